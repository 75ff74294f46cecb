/*
 * Holds seven views of a list page, among them a RecyclerView, a title layout, an empty-state
 * layout and a transparent view, as final fields, together with a bindable click handler. The
 * constructor initialises the ViewDataBinding part first, then stores each view once. A subclass
 * supplies the views and implements setClickHandler to store the handler and get it onto the
 * views.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View transparentView;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected RecyclerPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, LinearLayout emptyBackground, TextView titleText,
      RecyclerView recyclerView, ImageView moreIcon, RelativeLayout titleLayout,
      View transparentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.emptyBackground = emptyBackground;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.moreIcon = moreIcon;
    this.titleLayout = titleLayout;
    this.transparentView = transparentView;
  }

  /**
   * A null handler is allowed; the shown implementation then sets null as the listener on the next
   * bind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
