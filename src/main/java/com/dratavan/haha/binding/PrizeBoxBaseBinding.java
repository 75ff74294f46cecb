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
    public final ImageButton view1;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final ImageView ivBoxBottom;

    @NonNull
    public final ImageView view7;

    @NonNull
    public final Placeholder placeHolder;

    @NonNull
    public final PrizeCover prizeCover;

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
    public final ConstraintLayout view0;

    @NonNull
    public final ImageView view6;

    @NonNull
    public final ImageView view4;

    @NonNull
    public final ImageView view5;

    @NonNull
    public final ImageView view8;

    @NonNull
    public final ImageView view3;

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

    protected PrizeBoxBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View bottomBgView,
            CheckBox checkBox,
            ImageButton view1,
            ImageView view2,
            ImageView ivBoxBottom,
            ImageView view7,
            Placeholder placeHolder,
            PrizeCover prizeCover,
            RadioButton rbAuto,
            RadioButton rbOpenHundred,
            RadioButton rbOpenOnce,
            RadioButton rbOpenTen,
            RadioGroup rgOpenType,
            ConstraintLayout view0,
            ImageView view6,
            ImageView view4,
            ImageView view5,
            ImageView view8,
            ImageView view3,
            TextView tvCoin,
            TextView tvCoinCount,
            TextView tvResidue,
            TextView tvResidueCount) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBgView = bottomBgView;
        this.checkBox = checkBox;
        this.view1 = view1;
        this.view2 = view2;
        this.ivBoxBottom = ivBoxBottom;
        this.view7 = view7;
        this.placeHolder = placeHolder;
        this.prizeCover = prizeCover;
        this.rbAuto = rbAuto;
        this.rbOpenHundred = rbOpenHundred;
        this.rbOpenOnce = rbOpenOnce;
        this.rbOpenTen = rbOpenTen;
        this.rgOpenType = rgOpenType;
        this.view0 = view0;
        this.view6 = view6;
        this.view4 = view4;
        this.view5 = view5;
        this.view8 = view8;
        this.view3 = view3;
        this.tvCoin = tvCoin;
        this.tvCoinCount = tvCoinCount;
        this.tvResidue = tvResidue;
        this.tvResidueCount = tvResidueCount;
    }

    public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
