// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.common.activity.ToolBarOptions;

/** Toolbar with a back arrow and no title text of its own. */
public class NimToolBarOptions extends ToolBarOptions {
    public NimToolBarOptions() {
        titleString = "";
        navigateId = android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material;
        isNeedNavigate = true;
    }
}
