/*
 * Shows the about page: it sets the layout and title, then writes the app name and the installed
 * version name, separated by one space, into the version text view.
 */
package com.dratavan.haha.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_library.utils.VersionUtil;

/**
 * "关于我们": the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBar("关于我们");
        TextView versionView = findViewById(R.id.tv_version);
        // The version name comes from VersionUtil for this context's package.
        versionView.setText(getString(R.string.app_name) + " " + VersionUtil.getLocalName(this));
    }
}
