/*
 * View contract with switches that enable or disable swiping and refreshing.
 */
package com.dratavan.haha.ui.im.avtivity;

import com.dratavan.xchat_android_library.base.IMvpBaseView;

public interface ToggleView extends IMvpBaseView {

    void setSwipeEnabled(boolean isEnable);

    void setRefreshEnabled(boolean isEnable);
}
