/*
 * Keeps the paging state for a data-bound list: loadData adjusts page, then returns a Single that
 * unwraps the subclass's ServiceResult request and, on success, stores the fresh batch in loadData
 * and replaces or extends data. Observable fields report loading, whether the last call was
 * load-more, and the last error, which success clears. page changes as soon as loadData is called,
 * but the request and the updates run only once the caller subscribes.
 */
package com.dratavan.haha.base;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;

import java.util.List;

public abstract class BaseListViewModel<D> {
    public int page = 1;
    public int pageSize = 20;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean isLode = new ObservableBoolean(false);
    public ObservableArrayList<D> data = new ObservableArrayList<>();
    public ObservableArrayList<D> loadData = new ObservableArrayList<>();
    public ObservableField<Throwable> throwable = new ObservableField<>();

    public abstract Single<ServiceResult<List<D>>> getSingle();

    public Single<List<D>> loadData(boolean loadMore) {
        isLode.set(loadMore);
        // Load-more bumps the page before the request and steps it back if the request fails, for
        // example 3 becomes 4. Only a refresh sets loading.
        if (loadMore) {
            page++;
        } else {
            page = 1;
            loading.set(true);
        }

        // compose turns the ServiceResult-wrapped Single into a plain list Single; doFinally
        // clears loading after success or error.
        return getSingle().compose(RxHelper2.applySingleResult())
                .doFinally(() -> loading.set(false))
                .doOnSuccess(list -> {
                    throwable.set(null);
                    // loadData holds just the latest batch, while data gathers every batch since
                    // the last refresh.
                    loadData.clear();
                    loadData.addAll(list);
                    if (!loadMore) {
                        data.clear();
                    }
                    data.addAll(list);
                })
                .doOnError(new ErrorConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        if (loadMore) {
                            // Undoes the increment so the same page is requested on the next
                            // load-more.
                            BaseListViewModel.this.page--;
                        }
                        loading.set(false);
                        throwable.set(e);
                    }
                });
    }

}
