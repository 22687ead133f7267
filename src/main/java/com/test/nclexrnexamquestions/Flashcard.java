/*
 * Steps through one flashcard set loaded from a bundled SQLite database, one row per card.
 * onCreate reads the set key, title and card count from the launching Intent, prepares the
 * database through ExternalDatabaseHelper, then calls fillAllFields for card 1. fillAllFields
 * opens the database, reads the row whose _id equals currentQuestion, fills the question text and
 * optional image, builds the answer text from the correct-option letters, and closes the database
 * again. Previous and Next move currentQuestion within 1 to totalQuestions and refill the screen,
 * while the answer stays hidden until the reveal button is tapped.
 */
package com.test.nclexrnexamquestions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.test.nclexrnexamquestions.database.ExternalDatabaseHelper;

import java.io.IOException;

public class Flashcard extends AppCompatActivity implements View.OnClickListener{
    /**
     * The _id of the card on screen; it starts at 1 and onClick keeps it between 1 and
     * totalQuestions.
     */
    private int currentQuestion = 1;
    private int totalQuestions;
    /**
     * tableName starts as the paper key but is replaced with a numbered table on each load when
     * paper is random.
     */
    private String paper = "", title = "", tableName = "";
    private String imageFileName = "", answer = "", displayAnswer = "";

    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;

    private TextView textQuestionNo, textQuestion, textAnswer;
    private ImageView imageQuestion;
    private Button btnPrevious, btnNext, btnRevealAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras is dereferenced without a check, so this activity must be started with an
        // Intent carrying these extras, as FlashCardChoice does.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        tableName = paper;

        setTitle(title);

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        btnRevealAnswer = findViewById(R.id.btnRevealAnswer);
        textAnswer = findViewById(R.id.textAnswer);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);

        btnRevealAnswer.setOnClickListener(this);
        textAnswer.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        // An IOException here is only printed, so startup goes on and the first query in
        // fillAllFields runs regardless.
        try {
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        fillAllFields();
        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Reloads every field for currentQuestion from the current table. Columns are read by
     * position: 1 question, 2 image name, 3 to 6 the options a to d, 7 the answer letters.
     */
    private void fillAllFields() {
        Cursor cursor = null;
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();

        // Because this runs on every load, a random set draws a new table for each card, so card 2
        // may come from test_14 and card 3 from test_3.
        if (paper.equals("random")){
            tableName = randomPaperUtility.getPaper();
        }

        try {
            databaseOperations = externalDatabaseHelper.openDataBase();
            cursor = databaseOperations.rawQuery("select * from " + tableName + " where _id =" + currentQuestion, null);
            cursor.moveToFirst();
            textQuestionNo.setText("Flashcard: " + currentQuestion + " of " + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            imageFileName = cursor.getString(2);
            if (imageFileName != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(imageFileName.toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            // Each letter found in the answer adds that option on its own line, e.g. ac gives the
            // a option, a newline, then the c option; the newline is added only when text already
            // exists. Output order is always a, b, c, d, whatever order the letters have in the
            // value.
            answer = cursor.getString(7);

            displayAnswer = "";
            if (answer.contains("a")) {
                displayAnswer = "- " + cursor.getString(3);
            }
            if (answer.contains("b")) {
                if (displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(4);
            }
            if (answer.contains("c")) {
                if (displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(5);
            }
            if (answer.contains("d")) {
                if (displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(6);
            }

        } finally {
            // Both the cursor and the helper are closed after each card, so every load opens the
            // database afresh.
            if (cursor != null) {
                cursor.close();
            }
            externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPrevious:
                if (currentQuestion > 1) {
                    currentQuestion = currentQuestion - 1;
                    fillAllFields();
                }
                // These run even when the index is already at a limit, so tapping Previous on card
                // 1 still hides a revealed answer.
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
            case R.id.btnNext:
                if (currentQuestion < totalQuestions) {
                    currentQuestion = currentQuestion + 1;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                textAnswer.setText(displayAnswer);
                break;
        }
    }

    /**
     * The name must match a drawable resource after the caller lower-cases it; getIdentifier
     * returns 0 when none matches, and getDrawable then throws Resources.NotFoundException.
     */
    void loadImage(String imageFileName) {
        String mDrawableName = "drawable/"+imageFileName;
        // With a null type argument, getIdentifier resolves the full "drawable/name" string
        // within this app's package.
        int resourceIdentifier = getResources().getIdentifier(mDrawableName , null, getPackageName());
        Drawable res = getResources().getDrawable(resourceIdentifier);
        imageQuestion.setImageDrawable(res);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
