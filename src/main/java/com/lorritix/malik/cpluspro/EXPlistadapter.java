/*
 * Adapts a list of group titles and a map from each title to its List of topic strings for an
 * expandable list. Every lookup goes through the title: the group position picks a title from the
 * list, and that title is the key into the map, so the two collections must agree on their titles.
 * Ids are plain positions and are not declared stable, so rows are rebuilt by position whenever
 * the data changes.
 */
package com.lorritix.malik.cpluspro;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Tutorial groups and their topics: a group row shows the group title, a child row the topic.
 * Null lists show no groups.
 */
public class EXPlistadapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Titles in display order. Each title must be a key in childrenByGroup, and each value there a
     * List of Strings.
     */
    private final List groupTitles;
    private final HashMap childrenByGroup;

    public EXPlistadapter(Context context, List groupTitles, HashMap childrenByGroup) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public int getGroupCount() {
        // Only the title list is checked for null. getChildrenCount and getChild expect both
        // collections to exist once there are groups.
        return groupTitles != null ? groupTitles.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts by title, not by position. With titles ["Basics", "Loops"], position 1 reads the
        // size of the list stored under "Loops".
        return ((List) childrenByGroup.get(groupTitles.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) childrenByGroup.get(groupTitles.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since child 0 of every group has id 0. Because
        // hasStableIds returns false, the list does not rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row passed in by the list is reused. Only a fresh row is inflated.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        TextView header = convertView.findViewById(R.id.lblListHeader);
        header.setTypeface(null, Typeface.BOLD);
        // The cast requires every group title to be a String.
        header.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows use the same layout as group rows but write into lblListItem, so that layout
        // must contain both text views.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        ((TextView) convertView.findViewById(R.id.lblListItem)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on topics reach the list's child click listener.
        return true;
    }
}
