/*
 * Backs a photo grid from a Realm list in which the first cell is always an add-photo tile and
 * each later cell shows photos.get(position - 1). Cell views are recycled through a GridViewHolder
 * kept in the view's tag. Taps on a photo or on its delete icon reach the UserPhotoActionListener
 * with the raw grid position, so position 0 means the add tile and the listener must subtract one
 * to reach a photo. setEditable decides whether photo cells show their delete icon.
 */
package com.dratavan.haha.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.widget.SquareImageView;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import io.realm.RealmList;

public class UserPhotoGridAdapter extends BaseAdapter {
    private Context context;
    private RealmList<UserPhoto> photos;
    private UserPhotoActionListener listener;
    private boolean editable;

    public UserPhotoGridAdapter(Context context, RealmList<UserPhoto> photos, UserPhotoActionListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getCount() {
        // The extra cell is the add tile: a null list gives a grid of just that tile, and three
        // photos give four cells.
        if (photos == null) {
            return 1;
        } else {
            return photos.size() + 1;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GridViewHolder viewHolder;
        // A new cell inflates the layout and stores its holder in the tag; a recycled cell takes
        // the holder back from the tag.
        if (view == null) {
            viewHolder = new GridViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.list_item_user_photos_modify, null);
            viewHolder.photoView = view.findViewById(R.id.iv_user_photo);
            viewHolder.deleteView = view.findViewById(R.id.iv_photo_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) view.getTag();
        }

        // Listeners are set again on every call, not only at inflation, so a recycled cell reports
        // its current position.
        viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });

        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPhotoDelete(position);
                }
            }
        });

        // The add tile hides the delete icon, so only the photo tap can fire at position 0.
        if (position == 0) {
            viewHolder.photoView.setImageResource(R.drawable.icon_add_photo_new);
            viewHolder.deleteView.setVisibility(View.GONE);
        } else {
            // Offset by one to skip the add tile: grid position 1 reads photos.get(0).
            UserPhoto photo = photos.get(position-1);
            ImageLoader.loadGridPhoto(context, photo.getPhotoUrl(), viewHolder.photoView);
            // Visibility is set in both branches because a recycled cell may carry the previous
            // state.
            if (editable) {
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteView.setVisibility(View.GONE);
            }
        }

        return view;
    }

    class GridViewHolder {
        private SquareImageView photoView;
        private ImageView deleteView;
    }

    public interface UserPhotoActionListener {
        public void onPhotoDelete(int position);
        public void onPhotoClick(int position);
    }
}
