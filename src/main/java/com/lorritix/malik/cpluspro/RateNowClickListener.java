/*
 * Handles the dialog button that opens the app's store page through an ACTION_VIEW intent, then
 * sets rateCount to 6 and saves it under "rateapp". The never button saves the same value.
 */
package com.lorritix.malik.cpluspro;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateNowClickListener implements DialogInterface.OnClickListener {
    final MainActivitytab activity;

    RateNowClickListener(MainActivitytab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorritix.malik.cpluspro")));
        } catch (ActivityNotFoundException e) {
            // If no app can handle the link, the error is only logged and the count below is still
            // saved.
            e.printStackTrace();
        }
        activity.rateCount = 6;
        SharedPreferences.Editor edit = activity.preferences.edit();
        edit.putInt("rateapp", activity.rateCount);
        edit.apply();
    }
}
