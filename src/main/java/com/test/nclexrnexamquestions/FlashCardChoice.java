/*
 * Presents a chooser screen of flashcard sets: one random set and twenty-five numbered sets, each
 * a TextView acting as a button. onCreate binds every one of these views to this activity as its
 * click listener, and onClick maps the tapped view's id to a table key and a screen title. Those
 * two values, plus a fixed card count of 50, travel as Intent extras to the Flashcard activity,
 * which reads them to decide which table to query and how far Next may go. The action bar's up
 * arrow behaves like the back button, and a banner ad is requested when the screen is built.
 */
package com.test.nclexrnexamquestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FlashCardChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Held as fields only so onCreate can look them up and register listeners; onClick identifies
     * the tapped view by its id rather than by comparing it with these references.
     */
    private TextView btnFlashcardsRandom, btnFlashcards1, btnFlashcards2,
            btnFlashcards3, btnFlashcards4, btnFlashcards5, btnFlashcards6,
            btnFlashcards7, btnFlashcards8, btnFlashcards9, btnFlashcards10,
            btnFlashcards11, btnFlashcards12, btnFlashcards13, btnFlashcards14,
            btnFlashcards15, btnFlashcards16, btnFlashcards17, btnFlashcards18,
            btnFlashcards19, btnFlashcards20, btnFlashcards21, btnFlashcards22,
            btnFlashcards23, btnFlashcards24, btnFlashcards25;

    /**
     * Builds the screen in a fixed order: the layout must be set before findViewById can return
     * these views, and the views must be found before listeners can be attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_choice);
        // Shows the up arrow; this needs a theme with an action bar, since getSupportActionBar
        // returns null without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each id must exist in activity_flashcard_choice, otherwise findViewById returns null and
        // the matching setOnClickListener call below throws a NullPointerException.
        btnFlashcardsRandom = findViewById(R.id.btnFlashcardsRandom);
        btnFlashcards1 = findViewById(R.id.btnFlashcards1);
        btnFlashcards2 = findViewById(R.id.btnFlashcards2);
        btnFlashcards3 = findViewById(R.id.btnFlashcards3);
        btnFlashcards4 = findViewById(R.id.btnFlashcards4);
        btnFlashcards5 = findViewById(R.id.btnFlashcards5);
        btnFlashcards6 = findViewById(R.id.btnFlashcards6);
        btnFlashcards7 = findViewById(R.id.btnFlashcards7);
        btnFlashcards8 = findViewById(R.id.btnFlashcards8);
        btnFlashcards9 = findViewById(R.id.btnFlashcards9);
        btnFlashcards10 = findViewById(R.id.btnFlashcards10);
        btnFlashcards11 = findViewById(R.id.btnFlashcards11);
        btnFlashcards12 = findViewById(R.id.btnFlashcards12);
        btnFlashcards13 = findViewById(R.id.btnFlashcards13);
        btnFlashcards14 = findViewById(R.id.btnFlashcards14);
        btnFlashcards15 = findViewById(R.id.btnFlashcards15);
        btnFlashcards16 = findViewById(R.id.btnFlashcards16);
        btnFlashcards17 = findViewById(R.id.btnFlashcards17);
        btnFlashcards18 = findViewById(R.id.btnFlashcards18);
        btnFlashcards19 = findViewById(R.id.btnFlashcards19);
        btnFlashcards20 = findViewById(R.id.btnFlashcards20);
        btnFlashcards21 = findViewById(R.id.btnFlashcards21);
        btnFlashcards22 = findViewById(R.id.btnFlashcards22);
        btnFlashcards23 = findViewById(R.id.btnFlashcards23);
        btnFlashcards24 = findViewById(R.id.btnFlashcards24);
        btnFlashcards25 = findViewById(R.id.btnFlashcards25);

        // Routing every button to this one listener means a new set needs three edits kept in
        // step: a lookup above, a registration here, and a case in onClick.
        btnFlashcardsRandom.setOnClickListener(this);
        btnFlashcards1.setOnClickListener(this);
        btnFlashcards2.setOnClickListener(this);
        btnFlashcards3.setOnClickListener(this);
        btnFlashcards4.setOnClickListener(this);
        btnFlashcards5.setOnClickListener(this);
        btnFlashcards6.setOnClickListener(this);
        btnFlashcards7.setOnClickListener(this);
        btnFlashcards8.setOnClickListener(this);
        btnFlashcards9.setOnClickListener(this);
        btnFlashcards10.setOnClickListener(this);
        btnFlashcards11.setOnClickListener(this);
        btnFlashcards12.setOnClickListener(this);
        btnFlashcards13.setOnClickListener(this);
        btnFlashcards14.setOnClickListener(this);
        btnFlashcards15.setOnClickListener(this);
        btnFlashcards16.setOnClickListener(this);
        btnFlashcards17.setOnClickListener(this);
        btnFlashcards18.setOnClickListener(this);
        btnFlashcards19.setOnClickListener(this);
        btnFlashcards20.setOnClickListener(this);
        btnFlashcards21.setOnClickListener(this);
        btnFlashcards22.setOnClickListener(this);
        btnFlashcards23.setOnClickListener(this);
        btnFlashcards24.setOnClickListener(this);
        btnFlashcards25.setOnClickListener(this);

        // Requests a banner for the adView in the layout; the request carries no targeting
        // options, only the builder's defaults.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Translates the tapped view into the set to open and launches Flashcard. An id without a case
     * leaves paper and title empty, and Flashcard is still started with those empty values.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String paper = "", title ="";
        switch (v.getId()){
            // The key random is not a table name; Flashcard checks for this exact string and picks
            // a numbered table itself.
            case R.id.btnFlashcardsRandom:
                paper = "random";
                title = "Random Flashcards";
                break;
            // Numbered buttons follow one pattern, e.g. btnFlashcards7 gives paper test_7 and
            // title Flashcards 7; the paper value is used directly as a database table name, so it
            // must match a table exactly.
            case R.id.btnFlashcards1:
                paper = "test_1";
                title = "Flashcards 1";
                break;
            case R.id.btnFlashcards2:
                paper = "test_2";
                title = "Flashcards 2";
                break;
            case R.id.btnFlashcards3:
                paper = "test_3";
                title = "Flashcards 3";
                break;
            case R.id.btnFlashcards4:
                paper = "test_4";
                title = "Flashcards 4";
                break;
            case R.id.btnFlashcards5:
                paper = "test_5";
                title = "Flashcards 5";
                break;
            case R.id.btnFlashcards6:
                paper = "test_6";
                title = "Flashcards 6";
                break;
            case R.id.btnFlashcards7:
                paper = "test_7";
                title = "Flashcards 7";
                break;
            case R.id.btnFlashcards8:
                paper = "test_8";
                title = "Flashcards 8";
                break;
            case R.id.btnFlashcards9:
                paper = "test_9";
                title = "Flashcards 9";
                break;
            case R.id.btnFlashcards10:
                paper = "test_10";
                title = "Flashcards 10";
                break;
            case R.id.btnFlashcards11:
                paper = "test_11";
                title = "Flashcards 11";
                break;
            case R.id.btnFlashcards12:
                paper = "test_12";
                title = "Flashcards 12";
                break;
            case R.id.btnFlashcards13:
                paper = "test_13";
                title = "Flashcards 13";
                break;
            case R.id.btnFlashcards14:
                paper = "test_14";
                title = "Flashcards 14";
                break;
            case R.id.btnFlashcards15:
                paper = "test_15";
                title = "Flashcards 15";
                break;
            case R.id.btnFlashcards16:
                paper = "test_16";
                title = "Flashcards 16";
                break;
            case R.id.btnFlashcards17:
                paper = "test_17";
                title = "Flashcards 17";
                break;
            case R.id.btnFlashcards18:
                paper = "test_18";
                title = "Flashcards 18";
                break;
            case R.id.btnFlashcards19:
                paper = "test_19";
                title = "Flashcards 19";
                break;
            case R.id.btnFlashcards20:
                paper = "test_20";
                title = "Flashcards 20";
                break;
            case R.id.btnFlashcards21:
                paper = "test_21";
                title = "Flashcards 21";
                break;
            case R.id.btnFlashcards22:
                paper = "test_22";
                title = "Flashcards 22";
                break;
            case R.id.btnFlashcards23:
                paper = "test_23";
                title = "Flashcards 23";
                break;
            case R.id.btnFlashcards24:
                paper = "test_24";
                title = "Flashcards 24";
                break;
            case R.id.btnFlashcards25:
                paper = "test_25";
                title = "Flashcards 25";
                break;
        }
        // The extra keys paper, title and totalQuestions must match the keys Flashcard reads in
        // its onCreate. The count is fixed at 50 for every set, and Flashcard uses it as the upper
        // limit for Next, so each table is expected to hold rows with _id 1 through 50.
        intent.setClass(getApplicationContext(), Flashcard.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("totalQuestions", 50);
        startActivity(intent);
    }

    /**
     * The home case calls onBackPressed, closing this screen like the back button, and then still
     * passes the item to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates no menu resource; returning true still lets the options menu be created, so it
     * stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
