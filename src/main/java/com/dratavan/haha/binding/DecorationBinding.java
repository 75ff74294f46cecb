/*
 * Holds the views and variables of the decoration store screen for a subclass to bind. The
 * constructor takes 28 views in a fixed order, then stores five of them a second time under other
 * names, so those views can be reached through two fields. The five variables are @Bindable and
 * boxed. Four of them are set through abstract setters the subclass implements, and isSelected can
 * be read back through getIsSelected.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.decoration.model.ShopItemViewModel;
import com.dratavan.haha.ui.widget.scale_view.ScaleImageView;
import com.dratavan.haha.ui.widget.scale_view.ScaleRelativeLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Base binding of activity_decoration_store (the decoration store): the views in the order
 * CarDetailBinding hands them over, and the layout variables isSelected (a limited item: no price,
 * no buy), listener (click handler), isOwned (the store is the signed-in user's own), tabIndex
 * (0 headwear, 1 car) and decoration.
 */
public abstract class DecorationBinding extends ViewDataBinding {
    @NonNull public final CircleImageView avatarView;          // iv_avatar
    @NonNull public final ImageView backgroundImage;           // iv_back
    @NonNull public final ScaleImageView priceIcon;            // iv_bg
    @NonNull public final ImageView closeButton;               // iv_close
    @NonNull public final ImageView previewImage;              // iv_edit
    @NonNull public final ImageView headWearView;              // iv_head_wear
    @NonNull public final ImageView carTabIcon;
    @NonNull public final ImageView headerTabIcon;
    @NonNull public final LinearLayout detailMask;             // ll_car_detail_bottom
    @NonNull public final LinearLayout bottomTab;              // ll_tab_car
    @NonNull public final LinearLayout avatarTab;              // ll_tab_header
    @NonNull public final RelativeLayout detailLayout;         // rl_car_detail
    @NonNull public final ScaleRelativeLayout decorationTop;   // rl_decoration_top
    @NonNull public final SVGAImageView effectView;            // svga_car_play
    @NonNull public final TextView carInfoContainer;           // tv_buy
    @NonNull public final TextView headerContainer;
    @NonNull public final TextView previewContainer;           // the preview's buy button
    @NonNull public final TextView nameText;                   // tv_car_name
    @NonNull public final TextView priceText;                  // tv_car_price
    @NonNull public final TextView carTabText;
    @NonNull public final TextView dayText;                    // tv_day
    @NonNull public final TextView infoBar;                    // tv_go_send
    @NonNull public final TextView headerTabText;
    @NonNull public final TextView titleBadge;                 // original price
    @NonNull public final TextView ownedBadge;                 // tv_price
    @NonNull public final TextView tabContainer;               // tv_send
    @NonNull public final TextView titleText;                  // tv_title
    @NonNull public final ViewPager viewPager;
    /** The preview's buy button. */
    @NonNull public final TextView buyButton;
    /** Bottom bar: buy button, "give to a friend" button, price and struck original price. */
    @NonNull public final TextView buyText;
    /**
     * Like buyButton and buyText, these three are not separate views: the constructor assigns them
     * from infoBar, ownedBadge and titleBadge.
     */
    @NonNull public final TextView goSendText;
    @NonNull public final TextView priceValueText;
    @NonNull public final TextView originalPriceText;

    /**
     * All five start as null. Code that unboxes isSelected, isOwned or tabIndex must check for
     * null first, or it throws a NullPointerException; for tabIndex, null is a third state next to
     * 0 and 1.
     */
    @Bindable protected Boolean isSelected;
    @Bindable protected View.OnClickListener listener;
    @Bindable protected Boolean isOwned;
    @Bindable protected Integer tabIndex;
    @Bindable protected ShopItemViewModel decoration;

    /**
     * The 28 view arguments are stored in this order, and many share a type (ImageView,
     * LinearLayout, TextView). A subclass that swaps two of them still compiles and binds the
     * wrong widget.
     */
    protected DecorationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                CircleImageView avatarView, ImageView backgroundImage, ScaleImageView priceIcon,
                                ImageView closeButton, ImageView previewImage, ImageView headWearView,
                                ImageView carTabIcon, ImageView headerTabIcon, LinearLayout detailMask,
                                LinearLayout bottomTab, LinearLayout avatarTab, RelativeLayout detailLayout,
                                ScaleRelativeLayout decorationTop, SVGAImageView effectView,
                                TextView carInfoContainer, TextView headerContainer, TextView previewContainer,
                                TextView nameText, TextView priceText, TextView carTabText, TextView dayText,
                                TextView infoBar, TextView headerTabText, TextView titleBadge,
                                TextView ownedBadge, TextView tabContainer, TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.backgroundImage = backgroundImage;
        this.priceIcon = priceIcon;
        this.closeButton = closeButton;
        this.previewImage = previewImage;
        this.headWearView = headWearView;
        this.carTabIcon = carTabIcon;
        this.headerTabIcon = headerTabIcon;
        this.detailMask = detailMask;
        this.bottomTab = bottomTab;
        this.avatarTab = avatarTab;
        this.detailLayout = detailLayout;
        this.decorationTop = decorationTop;
        this.effectView = effectView;
        this.carInfoContainer = carInfoContainer;
        this.headerContainer = headerContainer;
        this.previewContainer = previewContainer;
        this.nameText = nameText;
        this.priceText = priceText;
        this.carTabText = carTabText;
        this.dayText = dayText;
        this.infoBar = infoBar;
        this.headerTabText = headerTabText;
        this.titleBadge = titleBadge;
        this.ownedBadge = ownedBadge;
        this.tabContainer = tabContainer;
        this.titleText = titleText;
        this.viewPager = viewPager;
        // The last five assignments reuse references already stored above: buyButton is
        // previewContainer, buyText is carInfoContainer, goSendText is infoBar, priceValueText is
        // ownedBadge and originalPriceText is titleBadge. Changing text, visibility or listeners
        // through either name changes the same widget, and if the argument order changes, both
        // names of each pair must follow.
        this.buyButton = previewContainer;
        this.buyText = carInfoContainer;
        this.goSendText = infoBar;
        this.priceValueText = ownedBadge;
        this.originalPriceText = titleBadge;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setIsOwned(@Nullable Boolean isOwned);

    public abstract void setTabIndex(@Nullable Integer tabIndex);

    /**
     * It returns the stored value as is, so null means isSelected was never set or was set to
     * null.
     */
    @Nullable
    public Boolean getIsSelected() {
        return isSelected;
    }
}
