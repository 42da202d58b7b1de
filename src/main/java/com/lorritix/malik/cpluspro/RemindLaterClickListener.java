/*
 * Handles the later button: it raises the activity's rateCount by one in memory only, writing
 * nothing to preferences, and closes the dialog.
 */
package com.lorritix.malik.cpluspro;

import android.content.DialogInterface;

class RemindLaterClickListener implements DialogInterface.OnClickListener {
    final MainActivitytab activity;

    RemindLaterClickListener(MainActivitytab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateCount++;
        dialog.dismiss();
    }
}
