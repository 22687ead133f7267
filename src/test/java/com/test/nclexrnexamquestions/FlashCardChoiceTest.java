/*
 * Robolectric tests that start the menu through the package's launcher intent, then check its up
 * arrow, its labels for the random deck and 25 numbered decks, its ad view, and the extras each
 * entry puts on the intent for Flashcard. launch and tap are shared with FlashcardTest, which
 * builds Flashcard from the intent that tap returns.
 */
package com.test.nclexrnexamquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashCardChoiceTest {

    /** Starts the activity that the manifest's launcher intent names, as the launcher does. */
    static FlashCardChoice launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A manifest whose launcher activity is not FlashCardChoice fails here, before any test
        // body runs.
        assertEquals(FlashCardChoice.class.getName(), launcher.getComponent().getClassName());
        // setup drives the activity through create, start, postCreate, resume and visible, so
        // click listeners set during creation are in place.
        return Robolectric.buildActivity(FlashCardChoice.class, launcher).setup().get();
    }

    /** Taps a menu entry and returns the intent that it starts. */
    static Intent tap(FlashCardChoice menu, int entryId) {
        menu.findViewById(entryId).performClick();
        // getNextStartedActivity takes the oldest started intent off the queue and gives null if
        // the click started nothing, so each tap sees only its own intent.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launcherOpensDeckMenu() {
        FlashCardChoice menu = launch();

        // Masks the display options to test the single up-arrow flag.
        assertTrue((menu.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Random Flashcards", ((TextView) menu.findViewById(R.id.btnFlashcardsRandom)).getText());
        for (int i = 1; i <= 25; i++) {
            // getIdentifier finds btnFlashcards1 to btnFlashcards25 by name; a missing id gives 0,
            // the lookup gives null and getText then throws.
            int id = menu.getResources().getIdentifier("btnFlashcards" + i, "id", menu.getPackageName());
            assertEquals("Flashcards " + i, ((TextView) menu.findViewById(id)).getText());
        }
        assertNotNull(menu.findViewById(R.id.adView));
    }

    @Test
    public void entriesOpenFlashcardWithTheirDeck() {
        FlashCardChoice menu = launch();

        Intent numbered = tap(menu, R.id.btnFlashcards7);
        assertEquals(Flashcard.class.getName(), numbered.getComponent().getClassName());
        // The deck entry sends the table name, in the same test_N form that FlashcardTest queries
        // as test_25.
        assertEquals("test_7", numbered.getStringExtra("paper"));
        assertEquals("Flashcards 7", numbered.getStringExtra("title"));
        assertEquals(50, numbered.getIntExtra("totalQuestions", 0));

        // The same menu is tapped again; the first intent was already taken off the queue.
        Intent random = tap(menu, R.id.btnFlashcardsRandom);
        assertEquals("random", random.getStringExtra("paper"));
        assertEquals("Random Flashcards", random.getStringExtra("title"));
        assertEquals(50, random.getIntExtra("totalQuestions", 0));
    }

    @Test
    public void upArrowClosesMenu() {
        FlashCardChoice menu = launch();
        // clickMenuItem with android.R.id.home acts as a press on the action bar's up arrow.
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertTrue(menu.isFinishing());
    }
}
