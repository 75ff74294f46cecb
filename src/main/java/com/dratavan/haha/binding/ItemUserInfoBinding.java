/*
 * Abstract binding holder for a user-info list item. It carries two bindable inputs, a UserInfo
 * and a nullable online flag, plus final references to nine views that a subclass locates and
 * passes in. ItemUserInfoBindingImpl fills it: its bind pass reads both inputs to drive the
 * images, texts, colours and visibilities of these views.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public abstract class ItemUserInfoBinding extends ViewDataBinding {

  // variable
  @Bindable
  protected UserInfo userInfo;
  /**
   * Boxed so it can be null; the implementation's bind pass unboxes null to false.
   */
  @Bindable
  protected Boolean online;
  // view
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final CircleImageView avatarImage;
  @NonNull
  public final ImageView expertImage;
  @NonNull
  public final ImageView charmImage;
  @NonNull
  public final ImageView genderImage;
  @NonNull
  public final LinearLayout extraLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView descText;

  /**
   * Implementations store the value and schedule a rebind; ItemUserInfoBindingImpl registers it
   * under variable id 24.
   */
  public abstract void setOnline(@Nullable Boolean online);

  /**
   * Each view is assigned to the field of the same name, and charmImage comes before expertImage
   * here, so a subclass must pass the views in exactly this order or the two badge images get
   * swapped.
   */
  protected ItemUserInfoBinding(DataBindingComponent bindingComponent,
                                View root,
                                int localFieldCount,
                                RelativeLayout rootLayout,
                                CircleImageView avatarImage,
                                ImageView charmImage,
                                ImageView expertImage,
                                ImageView genderImage,
                                LinearLayout extraLayout,
                                View divider,
                                TextView nameText,
                                TextView descText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.charmImage = charmImage;
    this.expertImage = expertImage;
    this.genderImage = genderImage;
    this.extraLayout = extraLayout;
    this.divider = divider;
    this.nameText = nameText;
    this.descText = descText;
  }
}
