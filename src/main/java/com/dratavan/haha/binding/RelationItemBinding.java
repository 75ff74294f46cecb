/*
 * Abstract binding holder for a relation list item. It keeps a bindable FansItem view model and
 * final references to eleven views that a subclass finds in the inflated layout and hands to the
 * constructor. RelationItemBindingImpl is that subclass: it watches the model's observable fields
 * and routes clicks back to the model.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.relation.fans.FansItem;

public abstract class RelationItemBinding extends ViewDataBinding {

    // variable
    @Bindable
    protected FansItem relationViewModel;
    // view
    @NonNull
    public final TextView actionText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView charmImage;
    @NonNull
    public final ImageView expertImage;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView followText;

    /**
     * Each argument is assigned to the field of the same name. Because charmImage precedes
     * expertImage and nameText precedes nickText, a subclass must keep this order or views land in
     * the wrong fields. localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected RelationItemBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextView actionText,
                                  CircleImageView avatarImage,
                                  ImageView charmImage,
                                  ImageView expertImage,
                                  ImageView genderImage,
                                  LinearLayout extraLayout,
                                  RelativeLayout rootLayout,
                                  TextView nameText,
                                  TextView nickText,
                                  TextView levelText,
                                  TextView followText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.charmImage = charmImage;
        this.expertImage = expertImage;
        this.genderImage = genderImage;
        this.extraLayout = extraLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.nickText = nickText;
        this.levelText = levelText;
        this.followText = followText;
    }
}
