/*
 * Builds its whole view in code: a padded vertical layout holding the guidance text from the
 * launching intent and a button that closes the screen.
 */
package com.zq.caraunt.activity.carstop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Navigation screen opened by BaiduNaviManager.launchNavigator; shows the guidance the navigator
 * hands over in the extra "guidance".
 */
public class BNavigatorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16dp to pixels, so a density of 3.0 gives 48px of padding on each side.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView guidance = new TextView(this);
        // The one-argument setTextSize uses sp, so 18 follows the user's font scale.
        guidance.setTextSize(18);
        // A missing extra gives null, which setText shows as empty text.
        guidance.setText(getIntent().getStringExtra("guidance"));
        layout.addView(guidance);
        Button exit = new Button(this);
        exit.setText("退出导航");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(exit);
        setContentView(layout);
    }
}
