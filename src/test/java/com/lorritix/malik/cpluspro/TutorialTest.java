/*
 * Checks the tutorial tab and the Tutorial page: tapping a topic, stepping through topics with the
 * arrows, the size of a picture in the text, the menu actions, the font size applied on return
 * from settings and a topic that has no page. Pages open with the topic title as the "note" extra,
 * the same value a tapped topic sends.
 */
package com.lorritix.malik.cpluspro;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void setUp() {
        // Runs AsyncTasks on the calling thread, so each page is filled before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the same
     * page.
     */
    private static ActivityController<Tutorial> open(String note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tutorial.class).putExtra("note", note);
        return Robolectric.buildActivity(Tutorial.class, intent).setup();
    }

    @Test
    public void tappingATopicOpensItsPage() {
        MainActivitytab main = Robolectric.setupActivity(MainActivitytab.class);
        ExpandableListView list = main.findViewById(R.id.lvExp);
        // The tutorial list is expected to have 11 groups.
        assertEquals(11, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(1);
        // A click needs a flat position, which counts group rows and any expanded children before
        // it. With only group 1 open, child 2 of group 1 is at flat position 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 2));
        list.performItemClick(null, flat, 2);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The "note" extra carries the topic's full title.
        assertEquals("2.3 cerr", started.getStringExtra("note"));

        Tutorial page = Robolectric.buildActivity(Tutorial.class, started).setup().get();
        assertEquals("2.3 cerr", page.title.getText().toString());
        // The page finds its text by that title and shows it in descp.
        assertTrue(page.descp.getText().toString().contains("unbuffered error stream"));
    }

    @Test
    public void nextAndPreviousStepThroughTopicsAndHideAtTheEnds() {
        Tutorial page = open("1.1 Intro to C++").get();
        assertEquals(View.GONE, page.prev_fab.getVisibility());
        page.next_fab.performClick();
        // The double space is part of the stored title and must match exactly.
        assertEquals("1.2 C++  features", page.title.getText().toString());
        assertTrue(page.descp.getText().toString().contains("templates"));
        assertEquals(View.VISIBLE, page.prev_fab.getVisibility());
        page.prev_fab.performClick();
        assertEquals("1.1 Intro to C++", page.title.getText().toString());
        // Stepping back to the first topic hides previous again.
        assertEquals(View.GONE, page.prev_fab.getVisibility());

        // 11.3 is the topic before the last, so next is visible. One step reaches 11.4, the last
        // topic, and hides it.
        page = open("11.3 File Intro").get();
        assertEquals(View.VISIBLE, page.next_fab.getVisibility());
        page.next_fab.performClick();
        assertEquals("11.4 File operations", page.title.getText().toString());
        assertEquals(View.GONE, page.next_fab.getVisibility());
    }

    @Test
    public void pictureGetsANonZeroSize() {
        // The text must hold exactly one ImageSpan. A drawable with empty bounds would draw
        // nothing, so both its width and height must be positive.
        Tutorial page = open("7.1  Pointer").get();
        Spanned text = (Spanned) page.descp.getText();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertTrue(images[0].getDrawable().getBounds().width() > 0);
        assertTrue(images[0].getDrawable().getBounds().height() > 0);
    }

    @Test
    public void menuSharesOpensSettingsAndGoesUp() {
        Tutorial page = open("2.1 cout").get();
        page.onOptionsItemSelected(new RoboMenuItem(R.id.share_m));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Share_app.class.getName(), share.getComponent().getClassName());
        // The share text is the title, a blank line, and then the page text.
        assertTrue(share.getStringExtra("send").contains("2.1 cout\n\ncout is the standard output stream"));

        page.onOptionsItemSelected(new RoboMenuItem(R.id.setting_m));
        // Settings opens as a separate activity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Up finishes the page rather than starting a parent screen.
        assertTrue(page.isFinishing());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void fontSizeChosenInSettingsAppliesOnReturn() {
        ActivityController<Tutorial> controller = open("2.2 cin");
        // Pausing first stands in for leaving to settings. The new size must be read again on
        // resume, since the page was created with the old one.
        controller.pause();
        PreferenceActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((ListPreference) settings.findPreference("Select Font Size")).setValue("24");
        controller.resume();
        // 24 sp converted to pixels with the test display metrics.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                controller.get().getResources().getDisplayMetrics());
        assertEquals(expected, controller.get().descp.getTextSize(), 0.01);
    }

    @Test
    public void topicWithNoPageShowsTitleOnly() {
        // A title with no matching page still shows the title, with empty text instead of a
        // failure.
        Tutorial page = open("12.1 Missing").get();
        assertEquals("12.1 Missing", page.title.getText().toString());
        assertEquals("", page.descp.getText().toString());
    }
}
