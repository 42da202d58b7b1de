/*
 * Shows the programs tab. It inflates the list and wires a row tap to open the program page with
 * the tapped name. It then starts add_program_list, given this fragment and the argument
 * "program", to fill the list.
 */
package com.lorritix.malik.cpluspro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the program names of the bundled database; add_program_list fills the list. Tapping a
 * name opens Programss with it.
 */
public class Program_list extends Fragment {

    /**
     * Static, so all instances of this fragment share one adapter, and it outlives any single
     * view.
     */
    static ArrayAdapter arrayAdapter;
    ListView listView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_program_list, container, false);
        listView = rootview.findViewById(R.id.program_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), Programss.class);
                // Sends the row's item rather than its id, so the adapter's items must be Strings.
                intent.putExtra("name", (String) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
        // The cast to Object[] passes the String array as the varargs array itself, instead of
        // wrapping it as a single element.
        new add_program_list(this).execute((Object[]) new String[]{"program"});
        return rootview;
    }
}
