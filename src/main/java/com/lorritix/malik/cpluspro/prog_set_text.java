package com.lorritix.malik.cpluspro;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

/**
 * Loads one program row off the UI thread, then fills the Programss screen and shows or hides the
 * previous and next buttons.
 */
public class prog_set_text extends AsyncTask {

    int lastId;
    @SuppressLint("StaticFieldLeak")
    final Programss programss;

    prog_set_text(Programss programss) {
        this.programss = programss;
    }

    @Override
    protected Object doInBackground(Object[] lists) {
        return load_program((Integer[]) lists);
    }

    @Override
    protected void onPostExecute(Object object) {
        set_text_from_cursor((Cursor) object);
    }

    private Cursor load_program(Integer... integers) {
        Cursor cursor = null;
        try {
            QuizDbHelper1 dbHelper = new QuizDbHelper1(programss);
            // The first parameter is the program id. If reading the last id fails, lastId stays 0,
            // so the next button stays visible.
            cursor = dbHelper.select_by_id("program", integers[0]);
            try {
                lastId = dbHelper.select_max_id("program");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cursor;
    }

    @SuppressLint({"RestrictedApi","SetTextI18n"})
    private void set_text_from_cursor(Cursor cursor) {
        programss.progressDialog.dismiss();
        // Runs on the UI thread. A failed load leaves the screen as it is; otherwise the cursor is
        // already on its row.
        if (cursor == null) return;
        programss.title.setText(cursor.getString(cursor.getColumnIndex("name")));
        programss.output.setText("Output:\n\n" + cursor.getString(cursor.getColumnIndex("output")));
        programss.desc.setText(fromHtml(cursor.getString(cursor.getColumnIndex("desc"))));
        programss.output.setTextSize(programss.fontSize);
        programss.desc.setTextSize(programss.fontSize);

        // programId starts at 1, so the first program hides previous and the last id hides next.
        if (programss.programId == 1) {
            programss.prev_fabb.setVisibility(View.GONE);
        } else {
            programss.prev_fabb.setVisibility(View.VISIBLE);
        }
        if (programss.programId == lastId) {
            programss.next_fabb.setVisibility(View.GONE);
        } else {
            programss.next_fabb.setVisibility(View.VISIBLE);
        }
        cursor.close();
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // The flags overload exists only from API 24, and FROM_HTML_MODE_LEGACY matches the older
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else return Html.fromHtml(html);
    }

}
