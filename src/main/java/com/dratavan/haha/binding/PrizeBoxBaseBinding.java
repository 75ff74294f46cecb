/*
 * Holds the twenty-three views of the prize box dialog and one click listener variable for a
 * concrete subclass. The subclass passes the views in constructor order and implements
 * setClickListener. This class has no handlers of its own, so reading which radio button or
 * checkbox is set is left to the users of these fields.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Placeholder;
import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.treasurebox.PrizeCover;

/** Base of PrizeBoxBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class PrizeBoxBaseBinding extends ViewDataBinding {

    @NonNull
    public final View bottomBgView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView boxImage;

    @NonNull
    public final ImageView ivBoxBottom;

    @NonNull
    public final ImageView bottomBoxImage;

    /**
     * A ConstraintLayout Placeholder can take over the position of another view in the same
     * ConstraintLayout, named by its id.
     */
    @NonNull
    public final Placeholder placeHolder;

    @NonNull
    public final PrizeCover prizeCover;

    /**
     * The four radio buttons are declared auto, hundred, once, then ten. rgOpenType keeps only one
     * checked at a time, but only for those buttons that are its direct children.
     */
    @NonNull
    public final RadioButton rbAuto;

    @NonNull
    public final RadioButton rbOpenHundred;

    @NonNull
    public final RadioButton rbOpenOnce;

    @NonNull
    public final RadioButton rbOpenTen;

    @NonNull
    public final RadioGroup rgOpenType;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The five prize icons are adjacent ImageViews, and the same order is repeated in the
     * constructor, so a swap among them still compiles.
     */
    @NonNull
    public final ImageView prizeIconOne;

    @NonNull
    public final ImageView prizeIconTen;

    @NonNull
    public final ImageView prizeIconHundred;

    @NonNull
    public final ImageView prizeIconAuto;

    @NonNull
    public final ImageView prizeIconExtra;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinCount;

    @NonNull
    public final TextView tvResidue;

    @NonNull
    public final TextView tvResidueCount;

    @Nullable
    protected OnClickListener clickListener;

    /**
     * Twenty-three views follow localFieldCount. Many of them share a type, for example rbOpenOnce
     * and rbOpenTen, so an argument out of order compiles and silently binds the wrong button.
     */
    protected PrizeBoxBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View bottomBgView,
            CheckBox checkBox,
            ImageButton closeButton,
            ImageView boxImage,
            ImageView ivBoxBottom,
            ImageView bottomBoxImage,
            Placeholder placeHolder,
            PrizeCover prizeCover,
            RadioButton rbAuto,
            RadioButton rbOpenHundred,
            RadioButton rbOpenOnce,
            RadioButton rbOpenTen,
            RadioGroup rgOpenType,
            ConstraintLayout contentLayout,
            ImageView prizeIconOne,
            ImageView prizeIconTen,
            ImageView prizeIconHundred,
            ImageView prizeIconAuto,
            ImageView prizeIconExtra,
            TextView tvCoin,
            TextView tvCoinCount,
            TextView tvResidue,
            TextView tvResidueCount) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBgView = bottomBgView;
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.boxImage = boxImage;
        this.ivBoxBottom = ivBoxBottom;
        this.bottomBoxImage = bottomBoxImage;
        this.placeHolder = placeHolder;
        this.prizeCover = prizeCover;
        this.rbAuto = rbAuto;
        this.rbOpenHundred = rbOpenHundred;
        this.rbOpenOnce = rbOpenOnce;
        this.rbOpenTen = rbOpenTen;
        this.rgOpenType = rgOpenType;
        this.contentLayout = contentLayout;
        this.prizeIconOne = prizeIconOne;
        this.prizeIconTen = prizeIconTen;
        this.prizeIconHundred = prizeIconHundred;
        this.prizeIconAuto = prizeIconAuto;
        this.prizeIconExtra = prizeIconExtra;
        this.tvCoin = tvCoin;
        this.tvCoinCount = tvCoinCount;
        this.tvResidue = tvResidue;
        this.tvResidueCount = tvResidueCount;
    }

    /**
     * The subclass supplies the body, and null is accepted.
     */
    public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
