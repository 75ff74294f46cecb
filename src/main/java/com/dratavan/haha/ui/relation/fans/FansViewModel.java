/*
 * Supplies the RecyclerViewModel base with a fetch for the current user's fans, an item factory
 * and a divider. getSingle reads the base class's page counter and page size. It maps a missing
 * list to an empty one, and it toasts errors only when rows are already shown and the context is a
 * BaseActivity. Each FansInfo becomes a FansItem that carries the send-mode flag.
 */
package com.dratavan.haha.ui.relation.fans;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.multilist.haha.RecyclerViewModel;
import com.dratavan.haha.base.multilist.lib.IItem;
import com.dratavan.haha.base.multilist.lib.LineColorDecoration;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FansViewModel extends RecyclerViewModel {

    private boolean isSend;

    public FansViewModel(Context context, LifecycleProvider<FragmentEvent> lifecycle, boolean isSend) {
        super(context, lifecycle);
        this.isSend = isSend;
    }

    @Override
    public Single<List<FansInfo>> getSingle() {
        // A null fans list becomes an empty ArrayList, so later stages always receive a list.
        return AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), pageCounter, getPageSize())
                .map(new Function<FansListInfo, List<FansInfo>>() {
                    @Override
                    public List<FansInfo> apply(FansListInfo fansListInfo) throws Exception {
                        List<FansInfo> fansList = fansListInfo.getFansList();
                        return fansList == null ? new ArrayList<FansInfo>() : fansList;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No toast is shown while the list is still empty, or when the context is
                        // not a BaseActivity; the error still goes downstream either way.
                        if (getAdpter().getDataItems().size() > 0 && context instanceof BaseActivity) {
                            ((BaseActivity) context).toast(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public IItem createItem(Object current) {
        return buildItem((FansInfo) current);
    }

    public IItem buildItem(FansInfo data) {
        return new FansItem(context, data, isSend);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new LineColorDecoration(context, getAdpter(),
                R.color.gray_line_f0f0f0, 15, 0);
    }
}
