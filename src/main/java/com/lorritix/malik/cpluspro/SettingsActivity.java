/*
 * Shows the preference screen built from R.xml.preferences. The platform saves each choice into
 * the default shared preferences, where Tutorial and Programss read the font size.
 */
package com.lorritix.malik.cpluspro;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Stores "Select Font Size" in the default preferences, as a string that parses as a float.
 */
public class SettingsActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
