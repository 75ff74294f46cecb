/*
 * Lists a user's photos in a RecyclerView; viewMode picks the row layout for every row, and
 * hasAddButton adds a leading add tile. With the tile, adapter positions shift by one: position 0
 * calls onAddClick and position n shows photos.get(n - 1). Photo taps reach
 * UserPhotoListener.onPhotoClick with the photo's index in the list, not the adapter position,
 * together with the photo itself.
 */
package com.dratavan.haha.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.RectRoundImageView;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.List;

public class UserPhotoRecyclerAdapter extends RecyclerView.Adapter<UserPhotoRecyclerAdapter.PhotoViewHolder> {
    private List<UserPhoto> photos;
    /**
     * A value of 0 inflates list_item_user_photo; any other value inflates
     * list_item_user_photo_edit.
     */
    private int viewMode;
    private boolean hasAddButton;

    private UserPhotoListener listener;

    public UserPhotoRecyclerAdapter(List<UserPhoto> photos, int viewMode) {
        this.photos = photos;
        this.viewMode = viewMode;
    }

    public void setListener(UserPhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives a single add tile when hasAddButton is set, otherwise no rows.
        if (photos == null) {
            return hasAddButton ? 1 : 0;
        }
        // The tile is only counted while fewer than 8 photos exist: 7 photos give 8 rows, and 8
        // photos also give 8 rows with no tile counted.
        if (hasAddButton && photos.size() < 8) {
            return photos.size() + 1;
        }
        return photos.size();
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewMode == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_photo, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_photo_edit, parent, false);
        }
        return new PhotoViewHolder(view);
    }

    public void bindHolder(PhotoViewHolder holder, final int position) {
        if (hasAddButton && position == 0) {
            //加号占位
            holder.photoView.setImageResource(R.drawable.icon_add_photo);
            // A click listener is assigned in both branches, so a recycled holder never keeps the
            // handler of its previous row.
            holder.photoView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        } else {
            final UserPhoto photo;
            if (hasAddButton) {
                // Skips the tile's slot: adapter position 1 reads photos.get(0).
                photo = photos.get(position - 1);
            } else {
                photo = photos.get(position);
            }
            ImageLoader.loadPhoto(holder.photoView.getContext(), photo.getPhotoUrl(), holder.photoView);

            // The photo is captured as final so the click reports the same photo that was drawn in
            // this row.
            holder.photoView.setOnClickListener(v -> {
                if (listener != null) {
                    if (hasAddButton) {
                        // Converts back to the list index: adapter position 3 is reported as index
                        // 2.
                        listener.onPhotoClick(position - 1, photo);
                    } else {
                        listener.onPhotoClick(position, photo);
                    }
                }
            });
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private RectRoundImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_user_photo);
        }
    }

    public interface UserPhotoListener {
        public void onPhotoClick(int position, UserPhoto photo);
        public void onAddClick();
    }
}
