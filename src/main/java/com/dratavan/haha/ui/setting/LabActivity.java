package com.dratavan.haha.ui.setting;

import android.os.Bundle;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;

/**
 * 实验室: the settings page for trial features. No trial feature is offered, so it shows only its
 * title.
 */
public class LabActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        initTitleBar(getString(R.string.setting_lab));
    }
}
