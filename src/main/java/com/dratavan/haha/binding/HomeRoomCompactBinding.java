/*
 * Binds one HomeRoom onto the compact room item layout: avatar, two images, title, an online count
 * label and two lock views. setRoom stores the room and sets dirty bit 1, and invalidateAll sets
 * bit 2; both request a rebind. When the binding library later calls executeBindings, it takes and
 * clears the flags under the lock and refreshes every view if either bit is set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

public class HomeRoomCompactBinding extends HomeRoomBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView tagIcon;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 2, so
     * the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public HomeRoomCompactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns its eight tagged views in one array; index 0 is
        // the root layout and 1 through 7 are handed out in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeRoomCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView)bindings[1], (ImageView)bindings[6], (ImageView)bindings[5], (CircleImageView)bindings[2], (TextView)bindings[7], (TextView)bindings[3]);

        // The tags that marked each view for mapBindings are cleared once the view is held in a
        // field.
        this.avatarView.setTag((Object)null);
        this.statusIcon.setTag((Object)null);
        this.badgeView.setTag((Object)null);
        this.tagView.setTag((Object)null);
        this.rootLayout= (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.tagIcon= (ImageView)bindings[4];
        this.tagIcon.setTag((Object)null);
        this.onlineCountView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (17 == variableId) {
            this.setRoom((HomeRoom)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRoom(@Nullable HomeRoom room) {
        super.room = room;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeRoom room = this.room;
        int dateEmpty;
        String onlineText;
        String date;
        // Mask 3 covers both setRoom (bit 1) and invalidateAll (bit 2); a null room leaves title,
        // images and password null and the count 0.
        if ((dirtyFlags & 3L) != 0L) {
            String title = null;
            String badge = null;
            int onlineNum = 0;
            String roomPwd = null;
            String tagPict = null;
            String avatar = null;
            if (room != null) {
                title = room.getTitle();
                badge = room.getBadge();
                onlineNum = room.getOnlineNum();
                roomPwd = room.getRoomPwd();
                tagPict = room.getTagPict();
                avatar = room.getAvatar();
            }

            onlineText = String.valueOf(onlineNum);
            int roomPwdSize = roomPwd != null ? roomPwd.length() : 0;
            // The count comes first, then the online_text resource, e.g. 12 users give "12"
            // followed by that text; a null room still shows "0" with it.
            onlineText = onlineText + this.onlineCountView.getResources().getString(R.string.online_text);
            // tagTitleEmpty is 1 when the password is null or empty, giving 8 (View.GONE) for both
            // lock views; a password such as "abc" gives 0 (View.VISIBLE).
            int tagTitleEmpty = roomPwdSize == 0 ? 1 : 0;
            if ((dirtyFlags & 3L) != 0L) {
                if (tagTitleEmpty != 0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // lock views are hidden when the room has no password
            dateEmpty = tagTitleEmpty != 0 ? 8 : 0;
            date = title;
            // The badge URL goes to statusIcon and the tag picture to badgeView, both loaded
            // through ViewAdapter with no placeholder drawable.
            ViewAdapter.setAvatarUrl(this.avatarView, avatar);
            ViewAdapter.setImgUrl(this.statusIcon, badge, (Drawable)null, false);
            ViewAdapter.setImgUrl(this.badgeView, tagPict, (Drawable)null, false);
            this.tagView.setVisibility(dateEmpty);
            this.tagIcon.setVisibility(dateEmpty);
            TextViewBindingAdapter.setText(this.onlineCountView, onlineText);
            TextViewBindingAdapter.setText(this.titleView, date);
        }

    }

    static {
        sIncludes = null;
    }
}
