/*
 * Holds the nine view references of a timer card layout, from the frame container to the
 * chronometer and title, with no bindable variable. The constructor stores each view a subclass
 * passes in and forwards the local field count to ViewDataBinding.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TimerCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageLimit;

  @NonNull
  public final ImageView imageCorner;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * No bindable variable drives this Chronometer, so any timing on it is set by code that holds
   * the binding.
   */
  @NonNull
  public final Chronometer timerChronometer;

  @NonNull
  public final TextView textTitle;

  protected TimerCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout frameContainer, ImageView imageBackground, ImageView imageLimit,
      ImageView imageCorner, ImageView imageAvatar, ImageView imageFlag,
      LinearLayout layoutBottom, Chronometer timerChronometer, TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.imageBackground = imageBackground;
    this.imageLimit = imageLimit;
    this.imageCorner = imageCorner;
    this.imageAvatar = imageAvatar;
    this.imageFlag = imageFlag;
    this.layoutBottom = layoutBottom;
    this.timerChronometer = timerChronometer;
    this.textTitle = textTitle;
  }
}
