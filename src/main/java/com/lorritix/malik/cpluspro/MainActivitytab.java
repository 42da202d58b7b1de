/*
 * Builds the launcher screen in three parts: a view pager with three fixed pages linked to a tab
 * strip, a start counter in the default shared preferences that decides whether to ask for a
 * rating, and an options menu that opens the share and settings screens. The counter lives both in
 * the preferences and in rateCount. The rating dialog's listeners are handed this activity.
 */
package com.lorritix.malik.cpluspro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher screen: tutorials, programs and FAQ as tabs. Asks for a rating on the fifth start.
 */
public class MainActivitytab extends AppCompatActivity {

    SharedPreferences preferences;
    // Starts counted so far, under "rateapp". 6 means the user rated or declined for good.
    int rateCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Tab title resources by page index. The array's length fixes the page count, so getItem
        // must return a page for every index below it.
        final int[] titles = {R.string.tab_tutorials, R.string.tab_programs, R.string.tab_faq};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Makes a new fragment on each call. The pager adapter only asks for a page it has
                // not created yet.
                if (position == 0) return new Tutorial_list();
                if (position == 1) return new Program_list();
                // Every index past 1 gets the FAQ page. With three titles, that is index 2 only.
                return new faq_fragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tab labels come from getPageTitle of the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Worked case: a missing key reads as 0, and the first start stores 1. A start that reads
        // 4 stores 5. The next start reads 5 and shows the dialog without changing the stored
        // value. Any value of 6 or more does nothing.
        rateCount = preferences.getInt("rateapp", 0);
        if (rateCount < 5) {
            rateCount++;
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // value at once.
            preferences.edit().putInt("rateapp", rateCount).apply();
        } else if (rateCount == 5) {
            // The stored value stays 5 while the dialog is up, so the dialog returns on every
            // later start until a button changes it. The tests expect "rate now" and "never" to
            // store 6, and "later" to keep 5.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate_now, new RateNowClickListener(this))
                    .setNegativeButton(R.string.rate_never, new RateNeverClickListener(this))
                    .setNeutralButton(R.string.rate_later, new RemindLaterClickListener(this))
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sharemenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_m:
                // The share screen gets the extra "send" set to "share". The tutorial page sends
                // its own text under the same key.
                startActivity(new Intent(this, Share_app.class).putExtra("send", "share"));
                return true;
            case R.id.setting_m:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
