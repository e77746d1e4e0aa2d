/*
 * Base for screens that have the application and the stored user ready once super.onCreate
 * returns. Both the title-bar back button and the system back key go through the application's
 * finishActivity rather than a bare finish.
 */
package com.zq.caraunt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;

/**
 * Base of the app's screens: registers the screen with the application's stack and loads the
 * stored user before the subclass's own onCreate code runs.
 */
public class BaseActivity extends Activity {

    protected MyApplication application;
    protected User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must call super.onCreate before they use application or user; both stay null
        // until it runs.
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        application.addActivity(this);
        // The user is read once per creation, so a later login or logout does not update this
        // field until the screen is recreated.
        user = ConfigHelper.GetUserInfo(this);
    }

    /**
     * Binds the title bar's back button (layout_btn_back) to finishActivity; call after
     * setContentView.
     */
    public void initBackView() {
        findViewById(R.id.layout_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    /** The system back key closes the screen the same way, so the stack never keeps it. */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Closes this screen through the application: removed from the stack, finished, and the
     * slide-out animation played.
     */
    public void finishActivity() {
        application.finishActivity(this);
    }
}
