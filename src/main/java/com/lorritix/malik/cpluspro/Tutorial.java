/*
 * Shows one C++ tutorial page read from an HTML asset and lets the user step forward and back
 * through a fixed ordered list of topics. The starting topic comes from the "note" extra. The
 * title text is the only record of position: each navigation step finds the current index by
 * matching the title against TYPE. Inline images in the HTML are resolved through getDrawable and
 * scaled to the screen. Text size follows a string preference that is re-read on each resume, and
 * the menu opens settings or passes the page text to Share_app.
 */
package com.lorritix.malik.cpluspro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Tutorial extends AppCompatActivity implements Html.ImageGetter {
    List list1;
    EXPlistadapter adapter;

    public TextView descp, title;
    @SuppressLint("StaticFieldLeak")
    NestedScrollView nsv;

    FloatingActionButton next_fab, prev_fab;
    /**
     * Topic titles in reading order. Each one is also the asset file name under tutorial/, so an
     * entry must match its file exactly. The 68 entries give a last index of 67, which the button
     * logic hard-codes.
     */
    String[] TYPE;
    /**
     * Position in TYPE, recomputed from the title before each use. If no entry matches, it keeps
     * its previous value, which starts at 0.
     */
    int index;
    Context context;
    SharedPreferences sharedPreferences;
    HashMap hashMap1;
    Float fontSize;
    View view;
    static int countert = 0;
    static String vercheck;
    static int countertnp = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adapter = new EXPlistadapter(context, list1, hashMap1);
        nsv = findViewById(R.id.nsv);
        title = findViewById(R.id.titlepp);
        descp = findViewById(R.id.descpp);

        next_fab = findViewById(R.id.next_fab);
        prev_fab = findViewById(R.id.prev_fab);

        TYPE = new String[]{
                "1.1 Intro to C++","1.2 C++  features","1.3  C vs  C++","1.4 Advantages vs Disadvantages","1.5 First Program","1.6  Preprocessor",
                "2.1 cout","2.2 cin","2.3 cerr","2.4 clog",
                "3.1 keywords","3.2 Variables","3.3 Variable scope","3.4 Constants or Literals","3.5 Variable Storage Classes","3.6 Operators","3.7  operator precedence","3.8 Increment & decrement Operator",
                "4.1 conditional statements","4.2 logical statements","4.3 switch statement","4.4 for loop","4.5 while loop","4.6 do while loop","4.7 Break and Continue",
                "5.1 Arrays Basic","5.2 Types of Arrays","5.3 Array Concepts","5.4 Summing Array Elements",
                "6.1 Strings Basics","6.2 String Function","6.3 String Class","6.4 Enumration","6.5 Typedef","6.6 Reference",
                "7.1  Pointer","7.2 NULL Pointer","7.3 Pointer Arithmetic","7.4 function returning pointer","7.5 Passing Pointers to Functions","7.6 Pointer to pointer",
                "7.7 Pointers vs Arrays","7.8  Structure",
                "8.1 Function Basics","8.2 Function Declaration","8.3 Function argument & Call",
                "8.4 Types of Function Call","8.5 Recursion","8.6 Inline function","8.7 Abstract data Type (ADT)",
                "9.1 Classes Basics","9.2 Constructor & Destructor","9.3 Function overloading","9.4  Inheritance","9.5 Polymorphism","9.6 Abstraction","9.7  Encapsulation",
                "10.1 Operator Overloading","10.2 Friend Function","10.3 Virtual function","10.4  Dynamic Memory","10.5 Templates","10.6 Stack","10.7 Queue",
                "11.1 Exception handling","11.2 User define Exception","11.3 File Intro","11.4 File operations"

        };
        // The extra must be present and equal a TYPE entry for navigation to start in the right
        // place; for example "2.1 cout" gives index 6.
        String topic = Objects.requireNonNull(getIntent().getExtras()).getString("note");
        String path = "tutorial/" + topic + ".html";
        try {
            // The title is set before the asset is opened, so a missing file still changes the
            // title while the body keeps its old text.
            title.setText(topic);
            InputStream in_s = getAssets().open(path);
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // with the platform default charset.
            byte[] buffer = new byte[in_s.available()];
            in_s.read(buffer);
            in_s.close();
            String htmls = new String(buffer);
            // Passing this as the image getter makes each img tag call getDrawable below while the
            // HTML is parsed.
            Spanned sp = fromHtml(htmls, this, null);
            descp.setText(sp);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Font size from the default preferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The size is stored as a string, and a non-numeric value makes parseFloat throw; onResume
        // reads it again and applies it.
        fontSize = Float.parseFloat(sharedPreferences.getString("Select Font Size", "16"));

        next_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextTutorial();
            }
        });

        prev_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviousTutorial();
            }
        });

        updateNavigationButtons();
    }

    // to  get html
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source, ImageGetter img, Html.TagHandler th) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, img, th);
        } else {
            return Html.fromHtml(source, img, th);
        }
    }

    @SuppressLint("RestrictedApi")
    void updateNavigationButtons() {
        //Get the current index
        for (int i = 0; i < TYPE.length; i++) {
            // If several entries matched, the last match would win.
            if (Objects.equals(title.getText(), TYPE[i])) {
                index = i;
            }
        }
        //Hide the previous button if we are at the first tutorial
        if (index == 0)
            prev_fab.setVisibility(View.GONE);
            //Hide the next button if we are at the last tutorial
        else if (index == 67)
            next_fab.setVisibility(View.GONE);
        else {
            // Only this branch makes a button visible again, so a hidden button returns once the
            // index moves inward. At index 0 the next button's visibility is left as it was, and
            // at 67 the previous button's is.
            prev_fab.setVisibility(View.VISIBLE);
            next_fab.setVisibility(View.VISIBLE);

        }
    }

    @SuppressLint("RestrictedApi")
    public void showNextTutorial() {
        for (int i = 0; i < TYPE.length; i++) {
            if (Objects.equals(title.getText(), TYPE[i])) {
                // Index becomes the match plus one; for example, from "1.6  Preprocessor" at 5 it
                // moves to 6, "2.1 cout". Nothing bounds it here, so the next button being hidden
                // at 67 is what keeps it inside the array.
                index = i;
                index++;
            }
        }
        //Hide the previous button if we are at the first tutorial
        if (index == 0)
            prev_fab.setVisibility(View.GONE);
            //Hide the next button if we are at the last tutorial
        else if (index == 67)
            next_fab.setVisibility(View.GONE);
        else {
            prev_fab.setVisibility(View.VISIBLE);
            next_fab.setVisibility(View.VISIBLE);

        }
        String path = "tutorial/" + TYPE[index] + ".html";
        try {

            // As in onCreate, the title changes even if the asset fails to load, and the next step
            // counts from that title.
            title.setText(TYPE[index]);
            InputStream in_s = getAssets().open(path);
            byte[] buffer = new byte[in_s.available()];
            in_s.read(buffer);
            in_s.close();
            String htmls = new String(buffer);
            Spanned sp = fromHtml(htmls, this, null);
            descp.setText(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("RestrictedApi")
    public void showPreviousTutorial() {
        for (int i = 0; i < TYPE.length; i++) {
            if (Objects.equals(title.getText(), TYPE[i])) {
                // Mirrors showNextTutorial: index becomes the match minus one, and hiding the
                // previous button at 0 is what keeps it from going negative.
                index = i;
                index--;
            }

        }

        //Hide the previous button if we are at the first tutorial
        if (index == 0)
            prev_fab.setVisibility(View.GONE);
            //Hide the next button if we are at the last tutorial
        else if (index == 67)
            next_fab.setVisibility(View.GONE);
        else {
            prev_fab.setVisibility(View.VISIBLE);
            next_fab.setVisibility(View.VISIBLE);

        }
        String path = "tutorial/" + TYPE[index] + ".html";
        try {

            title.setText(TYPE[index]);
            InputStream in_s = getAssets().open(path);
            byte[] buffer = new byte[in_s.available()];
            in_s.read(buffer);
            in_s.close();
            String htmls = new String(buffer);
            Spanned sp = fromHtml(htmls, this, null);
            descp.setText(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any exception while inflating returns false, so no menu is shown.
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.sharemenu, menu);
            if (menu == null)
                return true;
            // Both items are made visible regardless of the menu resource's defaults.
            menu.findItem(R.id.share_m).setVisible(true);
            menu.findItem(R.id.setting_m).setVisible(true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.setting_m:
                Intent intent = new Intent(Tutorial.this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.share_m:
                final Intent shareIntent = new Intent(this, Share_app.class);
                try {
                    // toString drops the HTML styling and images, so plain text is shared. Because
                    // this text is never just "share", Share_app sends it rather than its canned
                    // message.
                    shareIntent.putExtra("send", "\n\n" + title.getText().toString() + "\n\n" + descp.getText().toString() + "\n\nDownload for more knowledge");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading here lets a change made in SettingsActivity take effect on return.
        // setTextSize treats the value as sp, so the default gives 16sp. Only the description is
        // resized.
        fontSize = Float.parseFloat(sharedPreferences.getString("Select Font Size", "16"));
        descp.setTextSize(fontSize);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
        // Resolve the drawable resource by its name
        int id = getResources().getIdentifier(source, "drawable", getPackageName());
        LevelListDrawable d = new LevelListDrawable();
        // A name with no matching drawable gives id 0, for which getDrawable throws. The exception
        // leaves fromHtml and reaches the caller's catch, so the page text is not set.
        final Drawable drawable = getResources().getDrawable(id);
        d.addLevel(0, 0, drawable);


        // Uses the device display metrics, not the width of the text view.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // If the orientation is neither portrait nor landscape, no bounds are set here.
        if (portrait) {
            int screenWidth = metrics.widthPixels;
            // Scale the image to 88% of the screen width
            int imageWidth = screenWidth * 88 / 100;
            // Height keeps the aspect ratio; for example, a 1080-pixel-wide screen gives width
            // 950, and a 400 by 200 image becomes 950 by 475.
            int newImageHeight = drawable.getIntrinsicHeight() * imageWidth / drawable.getIntrinsicWidth();
            // The level-list wrapper d passes these bounds on to its current drawable, which is
            // the one returned.
            d.setBounds(0, 0, imageWidth, newImageHeight);
        } else if (landscape) {
            // In landscape the wrapper, and so the returned drawable, is set to half of its
            // intrinsic size.
            d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
        }
        // The returned drawable's bounds decide the size at which the image is laid out in the
        // text.
        return drawable;
    }
}
