package com.dratavan.haha.ui.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.ArrayList;

/**
 * Full-screen photo pager: extras "photoList" (ArrayList of UserPhoto) and "position" (the page
 * shown first). A tap on a photo closes it.
 */
public class ShowPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        @SuppressWarnings("unchecked")
        ArrayList<UserPhoto> photos = (ArrayList<UserPhoto>) getIntent().getSerializableExtra("photoList");
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photos);
        adapter.setOnPhotoClickListener(this::finish);
        ViewPager pager = findViewById(R.id.photo_pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
