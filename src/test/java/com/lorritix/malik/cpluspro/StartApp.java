/*
 * Finds the launcher activity through the package manager instead of naming it, then builds it
 * with the launch intent. It prints the title, each tab with the selected one marked, the tutorial
 * group titles and the program row count. Its output depends on the manifest and the bundled data,
 * and it asserts nothing.
 */
package com.lorritix.malik.cpluspro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start under Robolectric, its host here (see README): launches the manifest's launcher
 * activity, lets its background work finish and prints what the first screen shows. Not a test:
 * mvn test leaves it out unless it is named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // AsyncTasks run inline, so the lists are filled by the time the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Limiting the intent to this package means only this app's launcher entry can match.
        // resolveActivity returns null when none does.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The manifest gives a class name, which is loaded by reflection and checked to be an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();

        // The title is followed by the launcher's class name in parentheses.
        System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++)
            System.out.println((tabs.getSelectedTabPosition() == i ? "[*] " : "[ ] ") + tabs.getTabAt(i).getText());
        // lvExp is the tutorial list on the first page; the FAQ list uses expListView instead.
        ExpandableListView groups = activity.findViewById(R.id.lvExp);
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++)
            System.out.println("  " + groups.getExpandableListAdapter().getGroup(i));
        ListView programs = activity.findViewById(R.id.program_list);
        // Both null checks skip this line when the programs list or its adapter is absent.
        if (programs != null && programs.getAdapter() != null)
            System.out.println("(next tab, programs: " + programs.getAdapter().getCount() + " rows)");
    }
}
