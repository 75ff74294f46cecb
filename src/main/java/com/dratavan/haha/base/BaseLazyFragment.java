package com.dratavan.haha.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A pager page that loads its data only once it is first shown: onLazyLoadData runs the first
 * time the page is both created and visible to the user.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean viewReady;
    private boolean loaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            onLazyLoadData();
        }
    }

    protected abstract void onLazyLoadData();
}
