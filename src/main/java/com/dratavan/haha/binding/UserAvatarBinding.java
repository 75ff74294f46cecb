/*
 * Binds a NewUserInfo to a row with an avatar image and a nickname text that carries a gender icon
 * on its right. setUserInfo, or setVariable with id 44, stores the user, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits, reads gender, avatar and nick,
 * and picks the icon from the gender. The avatar goes through ViewAdapter.setNomalUrl, while the
 * nick and the icon use TextViewBindingAdapter.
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
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;

public class UserAvatarBinding extends AbstractUserAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nickText;
    // Bit 0x1: bound variable changed, bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

    public UserAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private UserAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickText = (TextView) bindings[2];
        this.nickText.setTag(null);

        setRootTag(root);
        // Schedules the first bind, so the row is filled even while userInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 44, the id this class also passes to notifyPropertyChanged, is handled, and
        // other ids return false.
        if (44 == variableId) {
            setUserInfo((NewUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable NewUserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset in one locked step, so a setUserInfo during the pass triggers a
            // further rebind instead of being cleared.
            this.dirtyFlags = 0;
        }

        int genderState = 0;
        boolean genderFlag = false;
        String avatarUrl = null;
        String nick = null;
        Drawable genderDrawable = null;
        NewUserInfo userInfo = this.userInfo;

        if ((dirtyFlags & 3L) != 0L) {
            if (userInfo != null) {
                // read userInfo.gender
                genderState = userInfo.getGender();
                // read userInfo.avatar
                avatarUrl = userInfo.getAvatar();
                // read userInfo.nick
                nick = userInfo.getNick();
            }
            // Only gender 1 picks new_user_man, and every other value picks new_user_female,
            // including the 0 left by a null user.
            genderFlag = genderState == 1;
            if ((dirtyFlags & 3L) != 0L) {
                if (genderFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (genderFlag) {
                genderDrawable = getDrawableFromResource(nickText, R.drawable.new_user_man);
            } else {
                genderDrawable = getDrawableFromResource(nickText, R.drawable.new_user_female);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {

            // Example: a user with gender 2 and nick "abc" shows "abc" with the new_user_female
            // drawable to the right of the text, and the avatar URL goes to setNomalUrl unchanged.
            ViewAdapter.setNomalUrl(avatarImage, avatarUrl);
            TextViewBindingAdapter.setText(nickText, nick);
            TextViewBindingAdapter.setDrawableRight(nickText, genderDrawable);

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
