/*
 * Picks a random star drawable for list badges, never repeating either of the two most recent
 * picks. Those last two choices are kept in static fields shared by every caller.
 */
package com.lorritix.malik.cpluspro;

import java.util.Random;

public class circle {

    public static int lastStarIndex;
    public static int previousStarIndex = 1;

    static int starIndex;

    public static int randomStarDrawable()
    {
        Random rand = new Random();
        starIndex = rand.nextInt(6);

        // pick again until the star differs from the last two shown
        while (lastStarIndex == starIndex || previousStarIndex == starIndex)
            starIndex = rand.nextInt(6);

        // Shifts the history. Before the first call the excluded indexes are 0 and 1, so the first
        // pick is 2 to 5. If it is 3, the next call excludes 0 and 3.
        previousStarIndex = lastStarIndex;
        lastStarIndex = starIndex;
        switch(starIndex)
        {
            case 0:
                return R.drawable.greenstar;

            case 1:
                return R.drawable.bluestar;

            case 2:
                return R.drawable.goldstar;

            case 3:
                return R.drawable.redstar;

            case 4:
                return R.drawable.greystar;

            case 5:
                return R.drawable.yellowstar;

            default:return 0;
        }
    }
}
