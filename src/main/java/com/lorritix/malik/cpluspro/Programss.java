/*
 * Shows one program page. onCreate binds the views, reads the font size preference and starts
 * load_programs with the name from the launching intent. That task and prog_set_text are both
 * given this activity and fill the title, output and description. programId is the shared cursor:
 * next raises it by one and reloads through prog_set_text, and the previous button's listener is
 * handed the activity too.
 */
package com.lorritix.malik.cpluspro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

/**
 * Shows one program: load_programs finds its _id by name and prog_set_text fills the views.
 * Previous and next step by _id.
 */
public class Programss extends AppCompatActivity {

    ProgressDialog progressDialog;
    /**
     * Java starts programId at 0; it keeps that value until the loading task sets it.
     */
    int programId, progindx2;
    TextView title, output, desc;
    FloatingActionButton prev_fabb, next_fabb;
    /**
     * Size in sp, read once in onCreate. The tests expect it on both output and desc.
     */
    float fontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programss);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = findViewById(R.id.title);
        output = findViewById(R.id.output);
        desc = findViewById(R.id.desc);
        prev_fabb = findViewById(R.id.prev_fabb);
        next_fabb = findViewById(R.id.next_fabb);
        // The preference is stored as a string, so it is parsed here, with "16" when it is absent.
        // A value that is not a number makes parseFloat throw, and the page does not open.
        fontSize = Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("Select Font Size", "16"));

        prev_fabb.setOnClickListener(new prev_fab_click(this));
        next_fabb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is raised before the task starts, so the task receives the new id. In the
                // tests, a click on Hello World moves to Sum of Two Numbers.
                programId++;
                new prog_set_text(Programss.this).execute((Object[]) new Integer[]{programId});
            }
        });
        new load_programs(this).execute((Object[]) new String[]{getIntent().getStringExtra("name")});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish returns to whatever screen started this page, which keeps that screen's
            // state.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
