/*
 * Loads program names from the bundled database off the main thread, then shows them in the
 * Program_list screen's list with type-to-filter on. onPostExecute, which AsyncTask runs on the
 * main thread, builds and attaches the adapter.
 */
package com.lorritix.malik.cpluspro;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class add_program_list extends AsyncTask {

    private final Program_list programList;

    add_program_list(Program_list programList) {
        this.programList = programList;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object doInBackground(Object[] params) {
        // params must be a String[] for this cast; read_program_names never reads the strings.
        return read_program_names((String[]) params);
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    protected void onPostExecute(Object result) {
        set_adapter((ArrayList<String>) result);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    private ArrayList<String> read_program_names(String... args) {

        ArrayList<String> values = new ArrayList<>();
        try {

            QuizDbHelper1 dbHelper = new QuizDbHelper1(programList.getActivity());

            try {
                dbHelper.createDatabase();
            } catch (IOException ioe) {
                // Wrapping the failure lets the outer catch take it, so a database that cannot be
                // created yields an empty list instead of a crash.
                throw new RuntimeException(ioe);
            }

            dbHelper.openDatabase();
            Cursor cursor = dbHelper.select_order_wise();

            // Reads the name column from the cursor's current row until it passes the last row; if
            // anything fails part way, the names read so far are still returned.
            while(!cursor.isAfterLast())
            {

                values.add(cursor.getString(cursor.getColumnIndex("name")));
                cursor.moveToNext();
            }
            cursor.close();
            dbHelper.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return values;
    }


    private void set_adapter(ArrayList programNames)
    {
                // The adapter goes into a static field on Program_list, so one adapter is shared
                // by every Program_list instance.
                Program_list.arrayAdapter = new ArrayAdapter<>(Objects.requireNonNull(programList.getActivity()), R.layout.list_single, R.id.faq_list_text, programNames);

        programList.listView.setAdapter(Program_list.arrayAdapter);
        programList.listView.setTextFilterEnabled(true);

    }

}
