/*
 * View interface that extends IMvpBaseView with a single refreshData callback.
 */
package com.dratavan.haha.home.view;

import com.dratavan.xchat_android_library.base.IMvpBaseView;

public interface HomeView extends IMvpBaseView {
    void refreshData();
}
