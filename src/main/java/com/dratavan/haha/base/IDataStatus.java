package com.dratavan.haha.base;

import android.view.View;

/**
 * Status placeholders a screen shows in its R.id.status_layout (loading, reload, no data,
 * network error) and in the page footer R.id.loading_more.
 */
public interface IDataStatus {

    View.OnClickListener getLoadListener();

    View.OnClickListener getLoadMoreListener();

    View.OnClickListener getNoMobileLiveDataListener();

    void showLoading();

    void showLoading(View view);

    void showLoading(int img, int text);

    void showLoading(View view, int img, int text);

    void showReload();

    void showReload(int img, int text);

    void showReload(View view, int img, int text);

    void showNoData();

    void showNoData(int img);

    void showNoData(CharSequence text);

    void showNoData(int img, CharSequence text);

    void showNoData(View view, int img, CharSequence text);

    void showNetworkErr();

    void showNoLogin();

    void hideStatus();

    void showPageError(int type);

    void showPageError(View view, int type);

    void showPageLoading();
}
