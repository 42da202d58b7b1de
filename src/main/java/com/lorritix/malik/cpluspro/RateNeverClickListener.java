/*
 * Handles the dialog button that stops rating prompts: it closes the dialog, sets the activity's
 * rateCount to 6 and saves that value in its preferences under "rateapp".
 */
package com.lorritix.malik.cpluspro;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateNeverClickListener implements DialogInterface.OnClickListener {
    final MainActivitytab activity;

    RateNeverClickListener(MainActivitytab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.rateCount = 6;
        SharedPreferences.Editor edit = activity.preferences.edit();
        edit.putInt("rateapp", activity.rateCount);
        edit.apply();
    }
}
