/*
 * Holds a HeadWearInfo and four view references, avatar and badge images, a container and a
 * divider, passed in by a binding subclass; the constructor only stores them.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

public abstract class HeadWearBinding extends ViewDataBinding {
  @Bindable
  protected HeadWearInfo headWear;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final View viewDivider;

  protected HeadWearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imageAvatar, ImageView imageBadge, LinearLayout layoutContainer, View viewDivider) {
    super(bindingComponent, root, localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.layoutContainer = layoutContainer;
    this.viewDivider = viewDivider;
  }
}
