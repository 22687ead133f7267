/*
 * Copies a prebuilt SQLite file from the app's assets into the app's database folder once, then
 * opens that copy read-only. The SQLiteOpenHelper base serves only for close, since onCreate and
 * onUpgrade do nothing and openDataBase opens the file directly. Callers must run createDataBase
 * before openDataBase; without the copy, a read-only open cannot find the file and fails.
 */
package com.test.nclexrnexamquestions.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives access to the card database bundled in the app's assets: createDataBase copies it to the app's
 * database path on first use, openDataBase opens that copy and close closes it again.
 */
public class ExternalDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "flashcards.db";

    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the bundled database unless a copy is already in place.
     */
    public void createDataBase() throws IOException {
        File databaseFile = context.getDatabasePath(DATABASE_NAME);
        // Only existence is checked, so an existing copy is never replaced by the asset again.
        if (databaseFile.exists()) {
            return;
        }
        // The databases folder may not exist yet if no database has been opened before.
        databaseFile.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open(DATABASE_NAME);
             OutputStream output = new FileOutputStream(databaseFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    @Override
    public synchronized void close() {
        // The field stays null if openDataBase was never called.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
