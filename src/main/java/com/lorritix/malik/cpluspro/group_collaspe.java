/*
 * Collapse listener for the FAQ list; it holds the fragment but takes no action when a question
 * closes.
 */
package com.lorritix.malik.cpluspro;

import android.widget.ExpandableListView;

class group_collaspe implements ExpandableListView.OnGroupCollapseListener {
    final faq_fragment faqFragment;

    group_collaspe(faq_fragment faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {

    }
}
