/*
 * Checks the program list and program pages against the bundled database: list order and
 * filtering, what a tapped row opens, stepping with the arrows, the fallback for an unknown name
 * and the font size setting. Pages are opened with a "name" extra, just as Program_list sends, and
 * the looper is idled so the loading tasks have filled the views.
 */
package com.lorritix.malik.cpluspro;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Collects the adapter's rows as Strings, the same values Program_list passes on a tap.
     */
    private static List<String> rows(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add((String) adapter.getItem(i));
        return names;
    }

    private static Programss open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Programss.class).putExtra("name", name);
        // setup runs the lifecycle through resume, then idling delivers the task results to the
        // views.
        Programss page = Robolectric.buildActivity(Programss.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void listShowsNamesInIdOrderFiltersAndOpensAProgram() throws InterruptedException {
        MainActivitytab main = Robolectric.setupActivity(MainActivitytab.class);
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.program_list);
        // Names come in _id order, not alphabetical order: Hello World first, Reverse a String
        // last.
        assertEquals(Arrays.asList("Hello World", "Sum of Two Numbers", "Swap Two Numbers", "Even or Odd",
                "Factorial using Recursion", "Fibonacci Series", "Reverse a String"), rows(list.getAdapter()));

        // Position 2 is the third row, Swap Two Numbers. The listener reads the item there, not
        // the id.
        list.performItemClick(null, 2, 2);
        // Opens the page with the name the tap put into the intent, which ties the list and the
        // page together.
        Programss page = open(shadowOf(main).getNextStartedActivity().getStringExtra("name"));
        assertEquals("Swap Two Numbers", page.title.getText().toString());
        // The output text starts with an "Output:" label and a blank line before the printed
        // lines.
        assertEquals("Output:\n\nBefore: 3 9\nAfter: 9 3", page.output.getText().toString());
        assertTrue(page.desc.getText().toString().contains("temporary variable"));

        // Filtering runs off the main thread, so the loop polls up to 200 times, 10 ms apart
        // (about 2 s), until one row remains.
        list.setFilterText("Sw");
        for (int i = 0; i < 200 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("Swap Two Numbers"), rows(list.getAdapter()));
    }

    @Test
    public void nextAndPreviousStepByIdAndHideAtTheEnds() {
        Programss page = open("Hello World");
        // Hello World is the first program, so only next is visible.
        assertEquals(View.GONE, page.prev_fabb.getVisibility());
        assertEquals(View.VISIBLE, page.next_fabb.getVisibility());
        page.next_fabb.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sum of Two Numbers", page.title.getText().toString());
        assertEquals(View.VISIBLE, page.prev_fabb.getVisibility());

        // Reverse a String is the last program, so only previous is visible, and one step back
        // reaches Fibonacci Series.
        page = open("Reverse a String");
        assertEquals(View.GONE, page.next_fabb.getVisibility());
        page.prev_fabb.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Fibonacci Series", page.title.getText().toString());
        assertEquals(View.VISIBLE, page.next_fabb.getVisibility());
    }

    @Test
    public void unknownNameShowsTheFirstProgram() {
        // An unknown name falls back to the first program instead of an empty page.
        assertEquals("Hello World", open("No such program").title.getText().toString());
    }

    @Test
    public void fontSizeSettingReachesTheProgramText() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("Select Font Size", "20").commit();
        Programss page = open("Even or Odd");
        // The stored "20" is in sp, while getTextSize reports pixels, so the expected value is
        // converted with the test display metrics.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, page.getResources().getDisplayMetrics());
        assertEquals(expected, page.desc.getTextSize(), 0.01);
        assertEquals(expected, page.output.getTextSize(), 0.01);
    }
}
