/*
 * Checks the FAQ tab against the bundled asset files: the question count and order, the number and
 * star badge on each question row, and the answer shown under a question. Line i of the questions
 * file is matched with group i, and line i of the answers file with that group's only child.
 */
package com.lorritix.malik.cpluspro;

import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Before
    public void setUp() {
        // Runs each AsyncTask on the calling thread, so background loading finishes before the
        // looper is idled and the lists are full when read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Reads an asset as a list of lines. Each line is one FAQ entry, matched by index.
     */
    private static List<String> lines(MainActivitytab activity, String asset) throws IOException {
        return Arrays.asList(new BufferedReader(new InputStreamReader(activity.getAssets().open(asset)))
                .lines().toArray(String[]::new));
    }

    @Test
    public void questionsAreNumberedWithStarsAndExpandToAnswers() throws IOException {
        MainActivitytab main = Robolectric.setupActivity(MainActivitytab.class);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Switching to page 2 creates the FAQ fragment. Idling the looper lets its view and loader
        // settle.
        ShadowLooper.idleMainLooper();
        ExpandableListView list = main.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> questions = lines(main, "faq/questions.html");
        List<String> answers = lines(main, "faq/answers.html");
        // Expects one group per question line.
        assertEquals(questions.size(), adapter.getGroupCount());

        List<Integer> stars = Arrays.asList(R.drawable.greenstar, R.drawable.bluestar, R.drawable.goldstar,
                R.drawable.redstar, R.drawable.greystar, R.drawable.yellowstar);
        // 0 is never a drawable resource id, so the first row always passes the not-equal check.
        int previousStar = 0;
        for (int i = 0; i < questions.size(); i++) {
            // Passing null forces a fresh row, so each check sees what getGroupView sets rather
            // than a recycled view.
            View row = adapter.getGroupView(i, false, null, new FrameLayout(main));
            TextView badge = row.findViewById(R.id.circle);
            assertEquals(questions.get(i), ((TextView) row.findViewById(R.id.lblListHeader)).getText().toString());
            // Badges count from 1: row index 3 shows "4".
            assertEquals(String.valueOf(i + 1), badge.getText().toString());
            int star = shadowOf(badge.getBackground()).getCreatedFromResId();
            assertTrue(stars.contains(star));
            // Neighbouring rows must have different stars, though a colour may repeat further
            // down.
            assertNotEquals(previousStar, star);
            previousStar = star;
        }

        // Group 3 has one child, the fourth answer line. It is compared as the plain text
        // Html.fromHtml yields.
        list.expandGroup(3);
        assertEquals(1, adapter.getChildrenCount(3));
        View answer = adapter.getChildView(3, 0, true, null, new FrameLayout(main));
        assertEquals(Html.fromHtml(answers.get(3)).toString(),
                ((TextView) answer.findViewById(R.id.lblListItem)).getText().toString());
    }
}
