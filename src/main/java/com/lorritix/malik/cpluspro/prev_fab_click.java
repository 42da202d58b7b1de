/*
 * Steps back one program: it decrements the activity's programId, reloads the text through
 * prog_set_text, and advances progindx2 in a cycle.
 */
package com.lorritix.malik.cpluspro;

import android.view.View;

public class prev_fab_click implements View.OnClickListener {

    private final Programss programss;

    prev_fab_click(Programss programss) {
        this.programss = programss;
    }

    @Override
    public void onClick(View view)
    {
        try {

            programss.programId--;
            new prog_set_text(programss).execute((Object[]) new Integer[]{programss.programId});


            programss.progindx2++;
            // progindx2 cycles from 0 to 5: from 5 it becomes 6 and is reset to 0.
            if(programss.progindx2 >= 6)
                programss.progindx2 = 0;


        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
