package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.decoration.model.ShopItemViewModel;
import com.dratavan.haha.ui.widget.scale_view.ScaleImageView;
import com.dratavan.haha.ui.widget.scale_view.ScaleRelativeLayout;
import com.opensource.svgaplayer.SVGAImageView;

/** Base of CarDetailBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class DecorationBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ScaleImageView ivBg;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView headWearView;

    @NonNull
    public final ImageView carTabIcon;

    @NonNull
    public final ImageView headerTabIcon;

    @NonNull
    public final LinearLayout llCarDetailBottom;

    @NonNull
    public final LinearLayout avatarTab;

    @NonNull
    public final LinearLayout bottomTab;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final ScaleRelativeLayout rlDecorationTop;

    @NonNull
    public final SVGAImageView effectView;

    @NonNull
    public final TextView carInfoContainer;

    @NonNull
    public final TextView headerContainer;

    @NonNull
    public final TextView previewContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView carTabText;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView headerTabText;

    @NonNull
    public final TextView infoBar;

    @NonNull
    public final TextView ownedBadge;

    @NonNull
    public final TextView titleBadge;

    @NonNull
    public final TextView tabContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    @Nullable
    protected Boolean isSelected;

    @Nullable
    protected View.OnClickListener listener;

    @Nullable
    protected ShopItemViewModel decoration;

    @Nullable
    protected Boolean isOwned;

    @Nullable
    protected Integer tabIndex;

    protected DecorationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CircleImageView avatarView,
            ImageView backgroundImage,
            ScaleImageView ivBg,
            ImageView closeButton,
            ImageView previewImage,
            ImageView headWearView,
            ImageView carTabIcon,
            ImageView headerTabIcon,
            LinearLayout llCarDetailBottom,
            LinearLayout avatarTab,
            LinearLayout bottomTab,
            RelativeLayout detailLayout,
            ScaleRelativeLayout rlDecorationTop,
            SVGAImageView effectView,
            TextView carInfoContainer,
            TextView headerContainer,
            TextView previewContainer,
            TextView nameText,
            TextView priceText,
            TextView carTabText,
            TextView tvDay,
            TextView headerTabText,
            TextView infoBar,
            TextView ownedBadge,
            TextView titleBadge,
            TextView tabContainer,
            TextView tvTitle,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.backgroundImage = backgroundImage;
        this.ivBg = ivBg;
        this.closeButton = closeButton;
        this.previewImage = previewImage;
        this.headWearView = headWearView;
        this.carTabIcon = carTabIcon;
        this.headerTabIcon = headerTabIcon;
        this.llCarDetailBottom = llCarDetailBottom;
        this.avatarTab = avatarTab;
        this.bottomTab = bottomTab;
        this.detailLayout = detailLayout;
        this.rlDecorationTop = rlDecorationTop;
        this.effectView = effectView;
        this.carInfoContainer = carInfoContainer;
        this.headerContainer = headerContainer;
        this.previewContainer = previewContainer;
        this.nameText = nameText;
        this.priceText = priceText;
        this.carTabText = carTabText;
        this.tvDay = tvDay;
        this.headerTabText = headerTabText;
        this.infoBar = infoBar;
        this.ownedBadge = ownedBadge;
        this.titleBadge = titleBadge;
        this.tabContainer = tabContainer;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setDecoration(@Nullable ShopItemViewModel decoration);

    public abstract void setIsOwned(@Nullable Boolean isOwned);

    public abstract void setTabIndex(@Nullable Integer tabIndex);
}
