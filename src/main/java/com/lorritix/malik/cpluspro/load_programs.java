/*
 * Looks up a program's id by name in the bundled database behind a non-cancelable progress dialog,
 * then stores the id on the Programss activity and starts prog_set_text with it. The dialog
 * appears in onPreExecute on the main thread, the lookup runs in doInBackground, and onPostExecute
 * hands the result on.
 */
package com.lorritix.malik.cpluspro;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

public class load_programs extends AsyncTask {

    @SuppressLint("StaticFieldLeak")
    final Programss programss;

    load_programs(Programss programss) {
        this.programss = programss;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        return find_program_id((String[]) params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {


        show_program((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        programss.progressDialog = new ProgressDialog(programss);
        programss.progressDialog.setMessage("Loading Program...");
        programss.progressDialog.setIndeterminate(false);
        programss.progressDialog.setCancelable(false);
        programss.progressDialog.show();
    }

    protected Integer find_program_id(String... args)
    {
        // 1 is returned whenever the lookup fails, including a call with no name, where args[0]
        // throws and is caught below.
        int programId=1;

        try {
            QuizDbHelper1 dbHelper = new QuizDbHelper1(programss);


            try {
                dbHelper.createDatabase();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }

            dbHelper.openDatabase();
            // Searches by the first string passed to execute; the literal "program" is passed
            // through as select_like's second argument.
            programId = dbHelper.select_like(args[0], "program");
            dbHelper.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return programId;
    }


    protected void show_program(Integer programId)
    {
        // The id is saved on the activity before loading, so prev_fab_click later steps back from
        // this value.
        programss.programId = programId;

        new prog_set_text(programss).execute((Object[]) new Integer[]{programss.programId});
    }

}
