package com.lorritix.malik.cpluspro;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Looks up a program's index by name on a background thread behind a non-cancelable progress
 * dialog. It then hands the index to prog_set_text.
 */
public class load_programs extends AsyncTask {

    @SuppressLint("StaticFieldLeak")
    final Programss programss;

    load_programs(Programss programss) {
        this.programss = programss;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // params must be a String[] with the search text at index 0.
        return create_load_programs((String[]) params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {


        index_number_know((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Created on the main thread before doInBackground starts.
        programss.progressDialog = new ProgressDialog(programss);
        programss.progressDialog.setMessage("Loading Program...");
        programss.progressDialog.setIndeterminate(false);
        programss.progressDialog.setCancelable(false);
        programss.progressDialog.show();
    }

    protected Integer create_load_programs(String... args)
    {
        // Stays 1 if opening the database or running the query throws.
        int quest_number=1;

        try {
            QuizDbHelper1 dbHelper = new QuizDbHelper1(programss);


            try {
                dbHelper.createDatabase();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }

            dbHelper.openDatabase();
            // An empty args array throws here, which is caught below, so 1 is returned.
            quest_number = dbHelper.select_like(args[0], "program");
            dbHelper.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return quest_number;
    }


    protected void index_number_know(Integer progress_index1)
    {
        // Stored before prog_set_text starts, so the prev/next buttons step from this index.
        programss.progindx1 = progress_index1;

        prog_set_text set_text = new prog_set_text(programss);
        Integer[] value = new Integer[1];
        value[0] = programss.progindx1;
        set_text.execute(value);
    }

}
