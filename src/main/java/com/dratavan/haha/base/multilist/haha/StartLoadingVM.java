/*
 * Start-loading row whose text and frame ids come from a StartLoadingBean; with no bean it falls
 * back to a built-in message and 13 frames. Only playDrawable publishes the frame list to the
 * observable drawableList, and stopDrawable clears it, so a bound ImageView animates only between
 * those two calls.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.Context;
import android.databinding.ObservableField;

import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.BaseItem;
import com.dratavan.haha.base.multilist.lib.IStartListener;

public class StartLoadingVM extends BaseItem<StartLoadingBean> implements IStartListener {

    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<int[]> drawableList = new ObservableField<>();

    public StartLoadingVM(Context context, StartLoadingBean data, int spanSize) {
        super(context, data, spanSize);
        // super has already received null by this point, so this.data is reassigned below to the
        // fallback bean.
        if (data == null) {
            data = new StartLoadingBean();
            data.setText("正在加载中...");
            int[] drawableList = new int[]{R.drawable.jiazai1, R.drawable.jiazai2, R.drawable.jiazai3, R.drawable.jiazai4, R.drawable.jiazai5,
                    R.drawable.jiazai6, R.drawable.jiazai7, R.drawable.jiazai8, R.drawable.jiazai9, R.drawable.jiazai10,
                    R.drawable.jiazai11, R.drawable.jiazai12, R.drawable.jiazai13};

            data.setDrawableList(drawableList);
        }
        this.data = data;
        beanToVM();
    }

    public StartLoadingVM(Context context, int spanSize) {
        this(context, null, spanSize);
    }

    private void beanToVM() {
        text.set(data.getText());
    }

    @Override
    public void stopDrawable() {
        // Through the drawableList binding, a null list clears the image.
        drawableList.set(null);
    }

    @Override
    public void playDrawable() {
        // Does nothing while frames are already set, so a repeated call does not restart the
        // animation.
        if (drawableList.get() == null) {
            drawableList.set(data.getDrawableList());
        }
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getType() {
        return R.layout.item_common_start_loading;
    }


}
