/*
 * Tap handler for FAQ answers: every answer tap is reported as handled, and nothing else happens.
 */
package com.lorritix.malik.cpluspro;

import android.view.View;
import android.widget.ExpandableListView;

@SuppressWarnings("ALL")
class chiild_click_lis implements ExpandableListView.OnChildClickListener {
    final faq_fragment faqFragment;

    chiild_click_lis(faq_fragment faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // Returning true consumes the tap, so the list skips its default click handling.
        return true;
    }
}
