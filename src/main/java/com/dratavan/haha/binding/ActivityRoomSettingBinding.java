/*
 * Holds final references to the views of a room settings screen, plus a click listener variable,
 * all handed in by a subclass. The subclass finds the views and passes them to the constructor in
 * the order of its parameters. It also implements setClickListener, which decides what the
 * listener is attached to. This class only stores what it is given.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;

/** Base of UserSettingBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class ActivityRoomSettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final RelativeLayout giftLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView labelsText;

    @NonNull
    public final LabelsView labelsView;

    @NonNull
    public final View pwdDivider;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final TextView tvPwd;

    @NonNull
    public final RelativeLayout pwdLayout;

    @NonNull
    public final Switch switchGiftEffect;

    @NonNull
    public final Switch visibleSwitch;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    /**
     * This is null until an implementation of setClickListener stores a value, so readers must
     * allow for null.
     */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * The fifteen view arguments are stored exactly as given, with no null checks and no tag or
     * listener changes. A subclass must keep this parameter order: with many TextView parameters
     * and two adjacent Switch ones, a swapped pair still compiles and binds the wrong widget.
     */
    protected ActivityRoomSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout nameLayout,
            RelativeLayout giftLayout,
            LinearLayout tagLayout,
            TextView labelsText,
            LabelsView labelsView,
            View pwdDivider,
            TextView headerText,
            TextView roomName,
            TextView tvPwd,
            RelativeLayout pwdLayout,
            Switch switchGiftEffect,
            Switch visibleSwitch,
            TitleBar titleBar,
            TextView actionText,
            TextView footerText) {
        // localFieldCount is passed through unchanged; it is the number of observables the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.nameLayout = nameLayout;
        this.giftLayout = giftLayout;
        this.tagLayout = tagLayout;
        this.labelsText = labelsText;
        this.labelsView = labelsView;
        this.pwdDivider = pwdDivider;
        this.headerText = headerText;
        this.roomName = roomName;
        this.tvPwd = tvPwd;
        this.pwdLayout = pwdLayout;
        this.switchGiftEffect = switchGiftEffect;
        this.visibleSwitch = visibleSwitch;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
