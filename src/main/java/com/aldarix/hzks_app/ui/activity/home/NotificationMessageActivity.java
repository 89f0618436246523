/*
 * Shows the notification message layout and nothing else. Every hook except getContentView is
 * empty, so no data is loaded and no views are filled.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.base.BaseActivity;

public class NotificationMessageActivity extends BaseActivity {


    public NotificationMessageActivity() {
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_notification_message;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
}
