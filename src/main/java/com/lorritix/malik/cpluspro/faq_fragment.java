/*
 * Shows a FAQ as an expandable list where each question opens to one HTML-formatted answer.
 * loadQuestionsAndAnswers reads two asset files and pairs them line by line into questionList and
 * answersByQuestion. FaqAdapter reads both to draw each question with a numbered star badge and
 * its answer below. The list is set up in onCreateView and again in onViewCreated, which runs
 * right after it.
 */
package com.lorritix.malik.cpluspro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class faq_fragment extends Fragment {

    View rootView;
    ExpandableListView expandableListView;
    FaqAdapter faqAdapter;

    /**
     * Questions in file order; a question's index is its group position.
     */
    List<String> questionList;
    /**
     * Maps question text to a one-item list holding its answer line.
     */
    HashMap<String, List<String>> answersByQuestion;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_faq_fragment,container,false);
        expandableListView = rootView.findViewById(R.id.expListView);
        // On first creation questionList is still null here, which getGroupCount treats as zero
        // groups; the lists are only filled at the end of this method.
        faqAdapter = new FaqAdapter(Objects.requireNonNull(getActivity()),questionList,answersByQuestion);
        expandableListView.setAdapter(faqAdapter);
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupExpandListener(new groupexpand(this));
        expandableListView.setOnGroupCollapseListener(new group_collaspe(this));
        expandableListView.setOnChildClickListener(new chiild_click_lis(this));

        try {
            loadQuestionsAndAnswers();
        } catch (IOException e) {
            e.printStackTrace();
        }

      return rootView;

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expandableListView = rootView.findViewById(R.id.expListView);
        // This adapter gets the lists filled during onCreateView and is the one that displays the
        // questions; the load below then assigns new lists that this adapter never sees.
        faqAdapter = new FaqAdapter(Objects.requireNonNull(getActivity()),questionList,answersByQuestion);
        expandableListView.setAdapter(faqAdapter);
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupExpandListener(new groupexpand(this));
        expandableListView.setOnGroupCollapseListener(new group_collaspe(this));
        expandableListView.setOnChildClickListener(new chiild_click_lis(this));

        try {
            loadQuestionsAndAnswers();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads line i of questions.html as question i and line i of answers.html as its answer, so
     * both files must keep the same order, one entry per line. With three questions, only the
     * first three answer lines are used. If answers.html is shorter, readLine returns null and
     * those questions get a null answer. Two identical question lines share one map key, so both
     * show the later answer.
     */
    private void loadQuestionsAndAnswers()throws IOException {
        questionList = new ArrayList<>();
        answersByQuestion = new HashMap<>();


        int answerIndex = 0;
        // Counts the question lines read; it bounds the answer loop below.
        int questionCount = 0;
        InputStream is = null;
        BufferedReader bufferedReader = null;
        try {
            is =  Objects.requireNonNull(getActivity()).getAssets().open("faq/questions.html");
            bufferedReader = new BufferedReader(new InputStreamReader(is));

            try {
                String line;
                line = bufferedReader.readLine();
                while (line != null) {
                    try {
                        questionList.add(line);
                        line = bufferedReader.readLine();
                        questionCount++;
                    } catch (IOException ignored) {
                        // a failed read keeps the current line and tries again
                    }
                }

                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
                bufferedReader.close();
                is =  Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html");
                new BufferedReader(new InputStreamReader(is)).close();
                // A failure on the first read or while closing the questions reader lands here;
                // zeroing the count means no answers are paired with the lines already added.
                questionCount = 0;
            }
        } catch (IOException e) {
            // Reached when questions.html cannot be opened; the count is zeroed so the answer loop
            // pairs nothing.
            bufferedReader = null;
            e.printStackTrace();
            is =  Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html");
            new BufferedReader(new InputStreamReader(is)).close();
            questionCount = 0;
        }

        try {
            is =  Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html");
            bufferedReader = new BufferedReader(new InputStreamReader(is));

        }catch (IOException e)
        {
            e.printStackTrace();
        }


         // Each question gets its own single-item list, so every paired question has exactly one
         // child.
         while (answerIndex < questionCount)
        {
            String line = bufferedReader.readLine();
            List<String> answerList = new ArrayList<>();
            answerList.add(line);

            answersByQuestion.put(questionList.get(answerIndex), answerList);
            answerIndex++;
        }
        bufferedReader.close();


    }

    /**
     * Draws rows from the question list and answer map it was constructed with; it does not see
     * later reassignments of the fragment's fields.
     */
    public class FaqAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List questions;
        private HashMap answersByQuestion;

        public FaqAdapter(Context context, List questionList, HashMap answersByQuestion) {

            this.context = context;
            this.questions = questionList;
            this.answersByQuestion = answersByQuestion;
        }
        @Override
        public Object getChild(int groupPosition, int childPosition) {

            // The answer is found by the question's text, not by its position.
            return ((List<?>) answersByQuestion.get(questions.get(groupPosition))).get(childPosition);

        }


        @Override
        public long getChildId(int groupPosition, int childPosition) {

            // Ids are plain positions, consistent with hasStableIds returning false.
            return childPosition;
        }


        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            String answer = (String) getChild(groupPosition, childPosition);
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                // Answer rows use the same list_group layout as question rows and fill its
                // lblListItem view.
                convertView = inflater.inflate(R.layout.list_group, null);
            }

            TextView txtListChild = convertView.findViewById(R.id.lblListItem);
            // Html.fromHtml renders any markup in the answer line as styled text.
            txtListChild.setText(Html.fromHtml(answer));

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // The child count is the size of the question's answer list, one for each question
            // paired during loading.
            return ((List<?>) answersByQuestion.get(questions.get(groupPosition))).size();
        }


        @Override
        public Object getGroup(int groupPosition) {
            return questions.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // A null list counts as no groups, as with the adapter built in onCreateView before
            // loading.
            return questions != null ? questions.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            String question = (String) getGroup(groupPosition);
            TextView badge;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                convertView = inflater.inflate(R.layout.list_group, null);
            }

            TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);


            badge = convertView.findViewById(R.id.circle);
            // Badges count from 1: group position 0 shows "1".
            badge.setText("" + (groupPosition + 1));
            badge.setVisibility(View.VISIBLE);
            // A new random star is chosen each time a question row is drawn, so badge colours can
            // change as rows scroll or redraw.
            badge.setBackgroundResource(circle.randomStarDrawable());

            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(question);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

}
