/*
 * Renders a PhotoItem list with BaseMultiItemQuickAdapter; the constructor maps item types 1, 2
 * and 3 to three layouts. For each row the library calls convert, which forwards to bindPhoto:
 * type 2 rows load the photo URL, type 3 rows show the item's text, and type 1 rows keep their
 * inflated layout unchanged.
 */
package com.dratavan.haha.ui.user.uiphoto;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;

import java.util.List;

/**
 * 资料页 - 照片适配器
 */
public class UserInfoPhotoAdapter extends BaseMultiItemQuickAdapter<PhotoItem, BaseViewHolder> {

    private Context context;

    public UserInfoPhotoAdapter(Context context, List<PhotoItem> data) {
        super(data);
        this.context = context;
        // These keys must match the values given to PhotoItem's itemType, or a row has no layout
        // to inflate.
        addItemType(1, R.layout.user_info_item_photo_add);
        addItemType(2, R.layout.user_info_item_photo_content);
        addItemType(3, R.layout.user_info_item_photo_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoItem item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder holder, PhotoItem item) {
        // The casts require type 2's layout root to be an ImageView and type 3's root to be a
        // TextView, else a ClassCastException is thrown.
        switch (holder.getItemViewType()) {
            case 2:
                ImageLoader.loadPhoto(context, item.getPhoto().getPhotoUrl(), ((ImageView) holder.itemView));
                break;
            case 3:
                TextView textView = ((TextView) holder.itemView);
                textView.setText(item.getText());
                break;
        }
    }

}
