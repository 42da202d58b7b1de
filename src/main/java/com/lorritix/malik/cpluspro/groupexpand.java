/*
 * Expand listener for the FAQ list; it holds the fragment but takes no action when a question
 * opens.
 */
package com.lorritix.malik.cpluspro;

import android.widget.ExpandableListView;

class groupexpand implements ExpandableListView.OnGroupExpandListener {
    final faq_fragment faqFragment;

    groupexpand(faq_fragment faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }
}
