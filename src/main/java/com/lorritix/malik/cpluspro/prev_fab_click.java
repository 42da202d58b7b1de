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

            // Decremented before prog_set_text runs, so the program shown is the new index.
            programss.progindx1--;
            prog_set_text set_text = new prog_set_text(programss);
            Integer[] value = new Integer[1];
            value[0] = programss.progindx1;
            set_text.execute(value);


            // Cycles through 0 to 5, wrapping from 5 back to 0.
            programss.progindx2++;
            if(programss.progindx2 >= 6)
                programss.progindx2 = 0;


        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
