/*
 * Checks the launcher screen: its three tabs and pages, the share flow into a chooser, the start
 * counter and the three rating buttons. Each start builds the activity through Robolectric, with
 * AsyncTasks run inline and the main looper idled afterwards. The rating checks seed the counter
 * before starting, so the dialog shows on that very start.
 */
package com.lorritix.malik.cpluspro;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The same default store the activity reads, so writes made here set up the next start.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private MainActivitytab start() {
        MainActivitytab activity = Robolectric.setupActivity(MainActivitytab.class);
        // Idling runs posted work, such as fragment transactions and loader results, before any
        // check.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void opensWithThreeTabs() {
        MainActivitytab activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tutorials", tabs.getTabAt(0).getText());
        assertEquals("Programs", tabs.getTabAt(1).getText());
        assertEquals("FAQ", tabs.getTabAt(2).getText());
        // getItem makes a new fragment on each call, so these checks look only at the type.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        assertTrue(pages.getItem(0) instanceof Tutorial_list);
        assertTrue(pages.getItem(1) instanceof Program_list);
        assertTrue(pages.getItem(2) instanceof faq_fragment);
    }

    @Test
    public void shareHandsStockTextToChooser() {
        MainActivitytab activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share_m));
        Intent toShare = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_app.class.getName(), toShare.getComponent().getClassName());

        // Built from the captured intent, so Share_app receives the "send" extra set to "share".
        Share_app share = Robolectric.buildActivity(Share_app.class, toShare).create().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text is carried inside the chooser's wrapped intent, not on the chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("I am learning C++"));
        // The text must end with the store page id of this package.
        assertTrue(text.endsWith("details?id=com.lorritix.malik.cpluspro"));
    }

    @Test
    public void countsStartsAndAsksOnlyAtFive() {
        // From an empty store, the first start writes 1 and shows no dialog.
        start();
        assertEquals(1, prefs.getInt("rateapp", 0));
        assertNull(ShadowDialog.getLatestDialog());

        // commit writes at once, so the next onCreate reads 6 and neither counts nor asks.
        prefs.edit().putInt("rateapp", 6).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(6, prefs.getInt("rateapp", 0));

        // Only a stored value of exactly 5 brings up the dialog.
        prefs.edit().putInt("rateapp", 5).commit();
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private MainActivitytab clickRateButton(int which) {
        // Seeds 5 so this start shows the dialog. The chosen button's listener then runs, and its
        // posted work is flushed before returning.
        prefs.edit().putInt("rateapp", 5).commit();
        MainActivitytab activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void rateButtonsStoreTheChoice() {
        MainActivitytab activity = clickRateButton(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.lorritix.malik.cpluspro", store.getDataString());
        // "Rate now" sets both the field and the stored value to 6 and opens the store page for
        // this package.
        assertEquals(6, activity.rateCount);
        assertEquals(6, prefs.getInt("rateapp", 0));

        activity = clickRateButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(6, activity.rateCount);
        assertEquals(6, prefs.getInt("rateapp", 0));

        // "Later" sets the field to 6 for this run but leaves 5 stored, so the next start asks
        // again.
        activity = clickRateButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(6, activity.rateCount);
        assertEquals(5, prefs.getInt("rateapp", 0));
        Dialog later = ShadowDialog.getLatestDialog();
        start();
        // A different dialog object shows that the new start asked again, not that the old dialog
        // is still open.
        assertTrue(ShadowDialog.getLatestDialog() != later && ShadowDialog.getLatestDialog().isShowing());
    }
}
