/*
 * Robolectric tests that open Flashcard with the intent the menu really starts, then tap its
 * buttons and read its views. They rely on the bundled database, whose card text reads "Deck N,
 * card M" and whose options read "Deck N, card M, option x". The last test drives
 * ExternalDatabaseHelper directly and checks that the database file is copied once and then left
 * alone.
 */
package com.test.nclexrnexamquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.nclexrnexamquestions.database.ExternalDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

    /** Opens a deck from the menu, as a user does. */
    private static Flashcard open(int entryId) {
        // The extras come from the menu's click handling, not from the test, so a change to what
        // the menu sends shows up here too.
        return Robolectric.buildActivity(Flashcard.class,
                FlashCardChoiceTest.tap(FlashCardChoiceTest.launch(), entryId)).setup().get();
    }

    private static String text(Flashcard card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static int visibility(Flashcard card, int id) {
        return card.findViewById(id).getVisibility();
    }

    /**
     * performClick runs the listener at once, so after the loop the activity has seen every tap.
     */
    private static void tap(Flashcard card, int id, int times) {
        for (int i = 0; i < times; i++) {
            card.findViewById(id).performClick();
        }
    }

    @Test
    public void cardShowsNumberQuestionAndImage() {
        Flashcard card = open(R.id.btnFlashcards3);

        assertEquals("Flashcards 3", card.getSupportActionBar().getTitle());
        assertEquals("Flashcard: 1 of 50", text(card, R.id.textQuestionNo));
        assertEquals("Deck 3, card 1", text(card, R.id.textQuestion));
        // Card 1 names no image, so its image view is gone.
        assertEquals(View.GONE, visibility(card, R.id.imageQuestion));
        assertEquals(View.VISIBLE, visibility(card, R.id.btnRevealAnswer));
        assertEquals(View.GONE, visibility(card, R.id.textAnswer));

        // Card 2 names the image "Chart_A".
        tap(card, R.id.btnNext, 1);
        assertEquals("Deck 3, card 2", text(card, R.id.textQuestion));
        ImageView image = card.findViewById(R.id.imageQuestion);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image is named "Chart_A" but loads R.drawable.chart_a, so the lookup must not fail
        // on the name's case.
        assertEquals(R.drawable.chart_a, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void revealListsEachCorrectOptionInOrder() {
        Flashcard card = open(R.id.btnFlashcards3);
        // From card 1, two Next taps reach card 3.
        tap(card, R.id.btnNext, 2); // card 3, answer "abd"
        tap(card, R.id.btnRevealAnswer, 1);

        assertEquals(View.GONE, visibility(card, R.id.btnRevealAnswer));
        assertEquals(View.VISIBLE, visibility(card, R.id.textAnswer));
        // For "abd", each of options a, b and d becomes a "- " line, joined by newlines with no
        // trailing one, and option c is left out.
        assertEquals("- Deck 3, card 3, option a\n- Deck 3, card 3, option b\n- Deck 3, card 3, option d",
                text(card, R.id.textAnswer));
    }

    @Test
    public void nextAndPreviousStayWithinDeckAndHideAnswer() {
        Flashcard card = open(R.id.btnFlashcards25);

        // Previous on card 1 stays there rather than wrapping to card 50.
        tap(card, R.id.btnPrevious, 1);
        assertEquals("Deck 25, card 1", text(card, R.id.textQuestion));

        tap(card, R.id.btnRevealAnswer, 1);
        // Moving on after a reveal must hide the answer and show the reveal button again.
        tap(card, R.id.btnNext, 1);
        assertEquals("Flashcard: 2 of 50", text(card, R.id.textQuestionNo));
        assertEquals(View.VISIBLE, visibility(card, R.id.btnRevealAnswer));
        assertEquals(View.GONE, visibility(card, R.id.textAnswer));

        // From card 2, 48 taps reach card 50, so the 49th proves Next stays on the last card.
        tap(card, R.id.btnNext, 49);
        assertEquals("Deck 25, card 50", text(card, R.id.textQuestion));
        tap(card, R.id.btnPrevious, 1);
        assertEquals("Flashcard: 49 of 50", text(card, R.id.textQuestionNo));
    }

    @Test
    public void randomDeckShowsTheCardOfOneOfTheDecks() {
        Flashcard card = open(R.id.btnFlashcardsRandom);

        assertEquals("Random Flashcards", card.getSupportActionBar().getTitle());
        String question = text(card, R.id.textQuestion);
        // The pattern accepts decks 1 to 25 and card 1 only; the question is also the failure
        // message, so a mismatch shows the actual text.
        assertTrue(question, question.matches("Deck ([1-9]|1[0-9]|2[0-5]), card 1"));
    }

    @Test
    public void upArrowClosesCard() {
        Flashcard card = open(R.id.btnFlashcards1);
        shadowOf(card).clickMenuItem(android.R.id.home);
        assertTrue(card.isFinishing());
    }

    @Test
    public void databaseIsCopiedOnFirstUseAndKeptAfterwards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
        assertFalse(context.getDatabasePath("flashcards.db").exists());

        helper.createDataBase();
        // Setting the time to 0 marks this copy; a second copy would give it a new time, so the
        // check that follows proves the second call returned early.
        assertTrue(context.getDatabasePath("flashcards.db").setLastModified(0));
        helper.createDataBase();
        assertEquals(0, context.getDatabasePath("flashcards.db").lastModified());
        // Table test_25 holds the 50 cards shown as "of 50".
        Cursor cursor = helper.openDataBase().rawQuery("select count(*) from test_25", null);
        cursor.moveToFirst();
        assertEquals(50, cursor.getInt(0));
        cursor.close();
        // close also closes the database kept from openDataBase.
        helper.close();
    }
}
