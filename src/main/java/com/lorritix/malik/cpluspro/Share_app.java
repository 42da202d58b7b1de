/*
 * Builds a plain-text share from the "send" extra and opens the system chooser as soon as it is
 * created, with no layout of its own; it finishes itself once paused.
 */
package com.lorritix.malik.cpluspro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Objects;

public class Share_app extends AppCompatActivity {
    String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        // A missing extras bundle or missing "send" value makes requireNonNull throw.
        String sendText = Objects.requireNonNull(args).getString("send");
        // The keyword "share", in any letter case, swaps in a canned promotional message; any
        // other text is shared as given.
        if (Objects.requireNonNull(sendText).equalsIgnoreCase("share")) {
            shareText = "\nHey,\n" + "I am learning C++  programming with this amazing app\n"+"This is Best app with  many documented programs ,Viva ,Quiz ,tutorial and much more....  .\n"
                    + " Download it :\n";
        } else {
            shareText = sendText;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "C++ Programming");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\nhttps://play.google.com/store/apps/details?id=com.lorritix.malik.cpluspro");
        startActivity(Intent.createChooser(sharingIntent, "Share with..."));

    }
  @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
