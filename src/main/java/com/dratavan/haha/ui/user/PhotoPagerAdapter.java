/*
 * Pages through a list of UserPhoto objects, building a new ImageView for each page in
 * instantiateItem and removing it in destroyItem. The ImageView itself is returned as the page
 * key, which is why isViewFromObject compares by identity. Every page tap goes to the single
 * OnPhotoClickListener set through setOnPhotoClickListener, so it needs to be set before pages can
 * be tapped.
 */
package com.dratavan.haha.ui.user;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<UserPhoto> photos;
    private OnPhotoClickListener listener;

    public PhotoPagerAdapter(Context context, ArrayList<UserPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for a position.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the same ImageView instance that instantiateItem returned as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        UserPhoto userPhoto = photos.get(position);
        ImageLoader.loadImage(context, userPhoto.getPhotoUrl(), imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback carries no position, so the listener cannot tell which photo was
                // tapped.
                listener.onClick();
            }
        });
        return imageView;
    }

    public interface OnPhotoClickListener {
        public void onClick();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener){
        this.listener = listener;
    }
}
