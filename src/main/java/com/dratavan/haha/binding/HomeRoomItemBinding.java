/*
 * Binds one HomeRoom onto the full room item layout; its image and title views come from the
 * ItemHomeRoomBinding parent, and its name, online and tag views are held here. setRoom stores the
 * room in the parent's homeRoom field and sets dirty bit 1, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and rewrites every view when either
 * bit is set. The room id chooses between two sets of visible views, and the password chooses
 * whether ownerImage shows.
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

public class HomeRoomItemBinding extends ItemHomeRoomBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView onlineView;
    @NonNull
    private final ImageView tagIcon;
    private long mDirtyFlags = -1L;

    public HomeRoomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns ten tagged views; index 0 is the root, 5, 8 and 9 are kept in this
        // class, and the rest go to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView)bindings[1], (CircleImageView)bindings[2], (ImageView)bindings[7], (ImageView)bindings[6], (CircleImageView)bindings[3], (TextView)bindings[4]);

        // Each view's mapping tag is cleared once the view is held in a field.
        this.avatarImage.setTag((Object)null);
        this.roomImage.setTag((Object)null);
        this.coverImage.setTag((Object)null);
        this.lockImage.setTag((Object)null);
        this.ownerImage.setTag((Object)null);
        this.rootLayout= (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.nameView= (TextView)bindings[5];
        this.nameView.setTag((Object)null);
        this.onlineView= (TextView)bindings[8];
        this.onlineView.setTag((Object)null);
        this.tagIcon = (ImageView)bindings[9];
        this.tagIcon.setTag((Object)null);
        this.titleText.setTag((Object)null);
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
        // Only variable id 17 is handled; other ids return false.
        if (17 == variableId) {
            this.setRoom((HomeRoom)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRoom(@Nullable HomeRoom room) {
        super.homeRoom = room;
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
        // Flags are read and zeroed in one locked step, so a setRoom call during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A null room is bound like a room with id 0, no password, count 0 and null strings.
        HomeRoom room = this.homeRoom;
        int tagTitleEmpty;
        int badgeEmpty;
        String roomPwd;
        if ((dirtyFlags & 3L) != 0L) {
            long roomId = 0L;
            String title = null;
            String badge = null;
            int onlineNum = 0;
            roomPwd = null;
            String tagPict = null;
            String avatar = null;
            if (room != null) {
                roomId = room.getRoomId();
                title = room.getTitle();
                badge = room.getBadge();
                onlineNum = room.getOnlineNum();
                roomPwd = room.getRoomPwd();
                tagPict = room.getTagPict();
                avatar = room.getAvatar();
            }

            // An id of 0, including a null room, flips the layout: onlineView and titleText become
            // INVISIBLE (4) and roomImage and nameView VISIBLE (0). Any other id shows onlineView
            // and titleText and hides roomImage and nameView with GONE (8).
            boolean isEmptyId = roomId == 0L;
            // For 25 online users the label is "25" followed by the onlineNum string resource.
            String onlineNumText = onlineNum + this.onlineView.getResources().getString(R.string.onlineNum);
            if ((dirtyFlags & 3L) != 0L) {
                if (isEmptyId) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 64L;
                }
            }

            int roomPwdSize = roomPwd != null ? roomPwd.length() : 0;
            badgeEmpty = isEmptyId ? 4 : 0;
            tagTitleEmpty = isEmptyId ? 0 : 8;
            // tagViewEmpty is 1 for a null or empty password, so a null password yields 8 (GONE)
            // for ownerImage and "1234" yields 0 (VISIBLE).
            int tagViewEmpty = roomPwdSize == 0 ? 1 : 0;
            // hidden when the room has no password
            int onlineCountViewEmpty = tagViewEmpty != 0 ? 8 : 0;
            if ((dirtyFlags & 3L) != 0L) {
                if (tagViewEmpty != 0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            ViewAdapter.setAvatarUrl(this.avatarImage, avatar);
            this.roomImage.setVisibility(tagTitleEmpty);
            // The badge URL feeds both coverImage here and tagIcon below through different
            // ViewAdapter helpers, while tagPict goes to lockImage.
            ViewAdapter.setImgUrl(this.coverImage, badge, (Drawable)null, false);
            ViewAdapter.setImgUrl(this.lockImage, tagPict, (Drawable)null, false);
            this.ownerImage.setVisibility(onlineCountViewEmpty);
            this.nameView.setVisibility(tagTitleEmpty);
            TextViewBindingAdapter.setText(this.onlineView, onlineNumText);
            this.onlineView.setVisibility(badgeEmpty);
            ViewAdapter.setNomalItemUrl(this.tagIcon, badge);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(badgeEmpty);
        }

    }

    static {
        sIncludes = null;
    }
}
