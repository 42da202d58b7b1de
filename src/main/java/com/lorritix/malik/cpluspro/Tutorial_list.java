/*
 * Shows the C++ tutorial outline as an expandable list of eleven chapters, each opening to its
 * numbered topics, and opens the Tutorial screen for a tapped topic. loadExpandableData builds
 * groupTitles and childrenByGroup, the adapter is given both, and the child click listener reads
 * the same fields back to find the tapped topic's text. Setup runs twice: once in onCreateView and
 * again in onViewCreated, which the framework calls right after onCreateView returns. The expand
 * and collapse listeners take no action.
 */
package com.lorritix.malik.cpluspro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Raw List and HashMap types are used throughout, so lookups cast their results back to List and
 * String.
 */
@SuppressWarnings({"ALL", "ConstantConditions"})
public class Tutorial_list extends Fragment {

    ExpandableListView expandableList;
    EXPlistadapter listAdapter;
    // Chapter titles in display order; index i is the group position that listeners receive.
    List groupTitles;
    // Maps each chapter title to its list of topic strings, keyed by the same objects stored in
    // groupTitles.
    HashMap childrenByGroup;

    // The inflated layout, kept so onViewCreated can find the list view again.
    View rootview;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       rootview = inflater.inflate(R.layout.fragment_tutorial_list,container,false);
        expandableList = rootview.findViewById(R.id.lvExp);
        // On first creation groupTitles and childrenByGroup are still null here, because
        // loadExpandableData only runs at the end of this method; onViewCreated replaces this
        // adapter.
        listAdapter = new EXPlistadapter(Objects.requireNonNull(getActivity()),groupTitles,childrenByGroup);
        listAdapter.notifyDataSetChanged();
        expandableList.setAdapter(listAdapter);
        // Passing null removes the default expand arrow beside each chapter.
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupExpandListener(new TutorialGroupExpandListener(this));
        expandableList.setOnGroupCollapseListener(new TutorialGroupCollapseListener(this));
        expandableList.setOnChildClickListener(new TutorialChildClickListener(this));
        // Assigns fresh lists to the fields; the adapter above keeps the references it was given,
        // while the click listener reads the fields anew on each tap.
        loadExpandableData();
        return rootview;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        expandableList = rootview.findViewById(R.id.lvExp);
        // By now the fields hold the lists filled at the end of onCreateView, so this is the
        // adapter that actually shows the chapters.
        listAdapter = new EXPlistadapter(Objects.requireNonNull(getActivity()),groupTitles,childrenByGroup);
        listAdapter.notifyDataSetChanged();
        expandableList.setAdapter(listAdapter);
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupExpandListener(new TutorialGroupExpandListener(this));
        expandableList.setOnGroupCollapseListener(new TutorialGroupCollapseListener(this));
        expandableList.setOnChildClickListener(new TutorialChildClickListener(this));
        // Replaces the fields again with new lists of identical content; the adapter keeps the
        // previous ones, and taps still resolve to the same titles and topics.
        loadExpandableData();
    }


    // Builds the chapter titles and one topic list per chapter, then links them by title. Each
    // call creates new collections rather than clearing the old ones, so anything still holding
    // the old lists keeps them unchanged.
    private void loadExpandableData(){

        groupTitles = new ArrayList();
        childrenByGroup = new HashMap();

        // Title order sets group positions: position 0 is the first title here, position 10 the
        // last.
        groupTitles.add("1. Introduction to C++");
        groupTitles.add("2. IOStream");
        groupTitles.add("3. Data types & Operators");
        groupTitles.add("4. Conditionals & Loops");
        groupTitles.add("5. Arrays & Types");
        groupTitles.add("6. Strings & more");
        groupTitles.add("7  Pointers & Structure");
        groupTitles.add("8. Functions");
        groupTitles.add("9. OOP'S Concepts");
        groupTitles.add("10. More on OOp'S");
        groupTitles.add("11. Exception & File Handling");

        List topicList1 = new ArrayList();
        topicList1.add("1.1 Intro to C++");
        topicList1.add("1.2 C++  features");
        topicList1.add("1.3  C vs  C++");
        topicList1.add("1.4 Advantages vs Disadvantages");
        topicList1.add("1.5 First Program");
        topicList1.add("1.6  Preprocessor");


        List topicList2 = new ArrayList();
        topicList2.add("2.1 cout");
        topicList2.add("2.2 cin");
        topicList2.add("2.3 cerr");
        topicList2.add("2.4 clog");


        List topicList3 = new ArrayList();

        topicList3.add("3.1 keywords");
        topicList3.add("3.2 Variables");
        topicList3.add("3.3 Variable scope");
        topicList3.add("3.4 Constants or Literals");
        topicList3.add("3.5 Variable Storage Classes");
        topicList3.add("3.6 Operators");
        topicList3.add("3.7  operator precedence");
        topicList3.add("3.8 Increment & decrement Operator");



        List topicList4 = new ArrayList();
        topicList4.add("4.1 conditional statements");
        topicList4.add("4.2 logical statements");
        topicList4.add("4.3 switch statement");
        topicList4.add("4.4 for loop");
        topicList4.add("4.5 while loop");
        topicList4.add("4.6 do while loop");
        topicList4.add("4.7 Break and Continue");


        List topicList5 = new ArrayList();
        topicList5.add("5.1 Arrays Basic");
        topicList5.add("5.2 Types of Arrays");
        topicList5.add("5.3 Array Concepts");
        topicList5.add("5.4 Summing Array Elements");


        List topicList6 = new ArrayList();
        topicList6.add("6.1 Strings Basics");
        topicList6.add("6.2 String Function");
        topicList6.add("6.3 String Class");
        topicList6.add("6.4 Enumration");
        topicList6.add("6.5 Typedef");
        topicList6.add("6.6 Reference");


        List topicList7 = new ArrayList();
        topicList7.add("7.1  Pointer");
        topicList7.add("7.2 NULL Pointer");
        topicList7.add("7.3 Pointer Arithmetic");
        topicList7.add("7.4 function returning pointer");
        topicList7.add("7.5 Passing Pointers to Functions");
        topicList7.add("7.6 Pointer to pointer");
        topicList7.add("7.7 Pointers vs Arrays");
        topicList7.add("7.8  Structure");


        List topicList8 = new ArrayList();

        topicList8.add("8.1 Function Basics");
        topicList8.add("8.2 Function Declaration");
        topicList8.add("8.3 Function argument & Call");
        topicList8.add("8.4 Types of Function Call");
        topicList8.add("8.5 Recursion");
        topicList8.add("8.6 Inline function");
        topicList8.add("8.7 Abstract data Type (ADT)");


        List topicList9 = new ArrayList();
        topicList9.add("9.1 Classes Basics");
        topicList9.add("9.2 Constructor & Destructor");
        topicList9.add("9.3 Function overloading");
        topicList9.add("9.4  Inheritance");
        topicList9.add("9.5 Polymorphism");
        topicList9.add("9.6 Abstraction");
        topicList9.add("9.7  Encapsulation");


        List topicList10 = new ArrayList();
        topicList10.add("10.1 Operator Overloading");
        topicList10.add("10.2 Friend Function");
        topicList10.add("10.3 Virtual function");
        topicList10.add("10.4  Dynamic Memory");
        topicList10.add("10.5 Templates");
        topicList10.add("10.6 Stack");
        topicList10.add("10.7 Queue");


        List topicList11 = new ArrayList();
        topicList11.add("11.1 Exception handling");
        topicList11.add("11.2 User define Exception");
        topicList11.add("11.3 File Intro");
        topicList11.add("11.4 File operations");


        //Now map this to the "groupTitles" you have been collecting above
        childrenByGroup.put(groupTitles.get(0),topicList1);
        // Each put pairs position i with topicList(i+1); for example position 1, the IOStream
        // chapter, opens topicList2 with its four entries, cout to clog. A new chapter needs both
        // a title above and a matching put here, or the map returns null for its title.
        childrenByGroup.put(groupTitles.get(1),topicList2);
        childrenByGroup.put(groupTitles.get(2),topicList3);
        childrenByGroup.put(groupTitles.get(3),topicList4);
        childrenByGroup.put(groupTitles.get(4),topicList5);
        childrenByGroup.put(groupTitles.get(5),topicList6);
        childrenByGroup.put(groupTitles.get(6),topicList7);
        childrenByGroup.put(groupTitles.get(7),topicList8);
        childrenByGroup.put(groupTitles.get(8),topicList9);
        childrenByGroup.put(groupTitles.get(9),topicList10);
        childrenByGroup.put(groupTitles.get(10),topicList11);
     }

    // Takes no action when a chapter opens; it only holds the fragment.
    class TutorialGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        final Tutorial_list tutorialList;

        TutorialGroupExpandListener(Tutorial_list tutorialList) {
            this.tutorialList = tutorialList;
        }

        @Override
        public void onGroupExpand(int position) {
        }
    }

    // Likewise takes no action when a chapter closes.
    class TutorialGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        final Tutorial_list tutorialList;

        TutorialGroupCollapseListener(Tutorial_list tutorialList) {
            this.tutorialList = tutorialList;
        }

        @Override
        public void onGroupCollapse(int position) {
        }
    }

    // Opens the Tutorial activity for the tapped topic.
    class TutorialChildClickListener implements ExpandableListView.OnChildClickListener {
        final Tutorial_list tutorialList;
        /**
         * Text of the most recently tapped topic; each tap overwrites it.
         */
        String selectedItem;

        TutorialChildClickListener(Tutorial_list tutorialList) {
            this.tutorialList = tutorialList;
        }

        @SuppressWarnings("RedundantCast")
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {

            // Finds the chapter title by group position, then that title's topic list, and takes
            // the entry at the child position; group 1, child 2 gives "2.3 cerr".
            selectedItem = (String) ((List) tutorialList.childrenByGroup.get(tutorialList.groupTitles.get(group))).get(child);
            try {
                Intent intent = new Intent(tutorialList.getContext(), Tutorial.class);
                // The full display string, numbering included, is the only data passed to
                // Tutorial, under the "note" key.
                intent.putExtra("note", selectedItem);
                tutorialList.startActivity(intent);
            } catch (ActivityNotFoundException activityNotFound) {
                activityNotFound.printStackTrace();
            }

            // Returning false reports the tap as not handled, so the list's default click handling
            // still runs.
            return false;
        }
    }
}
