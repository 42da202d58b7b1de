package com.lorritix.malik.cpluspro;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Serves a prebuilt SQLite file that is copied from assets into the app's databases directory.
 * onCreate is left empty because the tables come from that copied file.
 */
public class QuizDbHelper1 extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "CPPprog092.sqlite";
    private static final int DATABASE_VERSION = 1;
    private final Context mycontext;
    private final String DATABASE_PATH;
    private SQLiteDatabase db;

    QuizDbHelper1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mycontext = context;
        // The Android's pathway to application"s database directory

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the path is built from dataDir, so the file ends up where
            // SQLiteOpenHelper keeps its databases.
            DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";

        } else {
            DATABASE_PATH = context.getFilesDir().getParent() + "/databases/";

        }
    }


    public void createDatabase() throws IOException {
        boolean databaseOk = checkDataBase();

        // When the file is missing, opening once lets the helper create the directory and an empty
        // file, which is closed again before the asset copy overwrites it. An existing file is
        // never replaced here.
        if (!databaseOk) {
            // create an empty database
            this.getReadableDatabase();
            this.close();
            try {
                // copy exiting database
                copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown unchecked, so a failed copy reaches callers as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    private boolean checkDataBase() {
        // Return true: is exist or false: is not exist

        File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
        // Only existence is checked, so a zero-length or partly written file counts as present.
        return dbFile.exists();


    }

    private void copyDataBase() throws IOException {
        String outFileName = DATABASE_PATH + DATABASE_NAME;

        // Up to API 27 the copy writes to the computed path. Above that, it writes to the path
        // reported by an opened helper database instead.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O_MR1) {
            // Open your local database as the input stream
            InputStream myInput = mycontext.getAssets().open(DATABASE_NAME);
            // Open the empty database as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            // transfer bytes from the input file to the
            // output stream
            // The loop stops as soon as read returns 0 or -1 (end of asset).
            byte[] buffer = new byte[2024];
            while (true) {
                int length;
                if (!((length = myInput.read(buffer)) > 0)) break;
                myOutput.write(buffer, 0, length);
            }
            // Closing the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } else {
            // Open your local database as the input stream
            InputStream myInput = mycontext.getAssets().open(DATABASE_NAME);
            // A second helper is opened only to learn the real file path. It is closed before the
            // file is overwritten.
            QuizDbHelper1 dbHelper = new QuizDbHelper1(mycontext);
            SQLiteDatabase sdb = dbHelper.getReadableDatabase();

            String dbPath = sdb.getPath();
            sdb.close();
            // Open the empty database as the output stream
            OutputStream myOutput = new FileOutputStream(dbPath);
            // transfer bytes from the input file to the
            // output stream
            byte[] buffer = new byte[2024];
            while (true) {
                int length;
                if (!((length = myInput.read(buffer)) > 0)) break;
                myOutput.write(buffer, 0, length);
            }
            // Closing the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }
    }

    public void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
        }
    }

    public void openDatabase() throws SQLException {
        // Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // CREATE_IF_NECESSARY creates an empty database if the file is absent. The handle stays in
        // db and is released by close().
        db = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sdb) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Android 9 enables write-ahead logging by default. Turning it off keeps all data in the
        // single main file, the same layout as the copied asset.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sdb, int oldVersion, int newVersion) {

        // The old file is removed before the asset is copied again. A failed copy is raised as an
        // Error.
        db_delete();
        if (oldVersion < newVersion) {
            try {
                copyDataBase();

            } catch (IOException e) {
                throw new Error("Error upgrading database");

            }
        }

    }

    public int select_max_id(String table) {
        SQLiteDatabase db = this.getReadableDatabase();
        // table is spliced in as a table name, so it must be an existing table. The query returns
        // the highest _id. On an empty table moveToFirst fails and getInt throws.
        String query = "SELECT _id FROM " + table + " WHERE _id  = " + "(SELECT Max(_id) from " + table + ")";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        db.close();
        int id = Objects.requireNonNull(cursor).getInt(cursor.getColumnIndex("_id"));
        cursor.close();
        return id;

    }

    public Cursor select_by_id(String table, int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is inserted as an integer. The cursor comes back on its first row, so callers
        // must check getCount before reading an empty result.
        String query = "SELECT * FROM " + table + " WHERE _id=" + id;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        db.close();

        return cursor;
    }


    public int select_like(String s, String db_table) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The search text is bound as a parameter
        String q = "SELECT _id FROM " + db_table + " WHERE name LIKE ?";
        // Prefix match: a search for "ab" binds "ab%". Only the first matching _id is returned,
        // and no match makes getInt throw.
        Cursor cursor = db.rawQuery(q, new String[]{s + "%"});
        if (cursor != null) {
            cursor.moveToFirst();
        }
        db.close();

        int id = Objects.requireNonNull(cursor).getInt(cursor.getColumnIndex("_id"));
        cursor.close();
        return id;
    }

    public Cursor select_order_wise() {
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // Names come back in _id order from table program, with the cursor placed on the first
            // row.
            String q2 = "SELECT name FROM program ORDER BY _id";
            Cursor cursor = db.rawQuery(q2, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            db.close();

            return cursor;
        }
    }
}
