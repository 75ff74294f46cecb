/*
 * Binds a decoration detail screen by resolving thirty view slots and accepting five variables;
 * selection, click listener, owned flag and tab index are mapped onto visibilities, tab icons, tab
 * text colors and click handlers, and rounded backgrounds are also set. Each of those four setters
 * stores its value in the inherited field, ors a dirty bit into dirtyFlags and schedules a rebind.
 * executeBindings later takes and clears the bits under the lock and recomputes only the groups
 * whose mask matches. Bit 1 is selection, 2 the listener, 8 ownership, 16 the tab index and 32 a
 * full rebind from invalidateAll.
 */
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

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.decoration.model.ShopItemViewModel;
import com.dratavan.haha.ui.widget.scale_view.ScaleImageView;
import com.dratavan.haha.ui.widget.scale_view.ScaleRelativeLayout;

public class CarDetailBinding extends DecorationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 17 to 29 are found by view id; slots 1 to 16 come from binding tags in the layout
        // and slot 0 is the root, which is why mapBindings is asked for 30 slots.
        viewsWithIds.put(R.id.rl_decoration_top, 17);
        viewsWithIds.put(R.id.iv_bg, 18);
        viewsWithIds.put(R.id.iv_avatar, 19);
        viewsWithIds.put(R.id.iv_head_wear, 20);
        viewsWithIds.put(R.id.viewpager, 21);
        viewsWithIds.put(R.id.tv_day, 22);
        viewsWithIds.put(R.id.rl_car_detail, 23);
        viewsWithIds.put(R.id.tv_title, 24);
        viewsWithIds.put(R.id.svga_car_play, 25);
        viewsWithIds.put(R.id.iv_close, 26);
        viewsWithIds.put(R.id.ll_car_detail_bottom, 27);
        viewsWithIds.put(R.id.tv_car_price, 28);
        viewsWithIds.put(R.id.tv_car_name, 29);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 32, the
     * full-rebind bit that every mask guarding a view update includes.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout decorationRoot;
    /**
     * The slot 9 view is kept private; executeBindings shows it only while nothing is selected.
     */
    @NonNull
    private final ImageView avatarBackground;

    public CarDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    private CarDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[19],
                (ImageView) bindings[1], (ScaleImageView) bindings[18],
                (ImageView) bindings[26], (ImageView) bindings[2],
                (ImageView) bindings[20], (ImageView) bindings[7],
                (ImageView) bindings[4], (LinearLayout) bindings[27], (LinearLayout) bindings[6],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[23],
                (ScaleRelativeLayout) bindings[17], (SVGAImageView) bindings[25],
                (TextView) bindings[13], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[29],
                (TextView) bindings[28], (TextView) bindings[8], (TextView) bindings[22],
                (TextView) bindings[12], (TextView) bindings[5],
                (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[14],
                (TextView) bindings[24], (ViewPager) bindings[21]);

        // Clearing the tags on the tag-located views removes the binding markers that mapBindings
        // matched, leaving each view's tag free.
        this.backgroundImage.setTag(null);
        this.previewImage.setTag(null);
        this.carTabIcon.setTag(null);
        this.headerTabIcon.setTag(null);
        this.avatarTab.setTag(null);
        this.bottomTab.setTag(null);
        this.decorationRoot = (FrameLayout) bindings[0];
        this.decorationRoot.setTag(null);
        this.avatarBackground = (ImageView) bindings[9];
        this.avatarBackground.setTag(null);
        this.carInfoContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.previewContainer.setTag(null);
        this.carTabText.setTag(null);
        this.headerTabText.setTag(null);
        this.infoBar.setTag(null);
        this.ownedBadge.setTag(null);
        this.titleBadge.setTag(null);
        this.tabContainer.setTag(null);

        // Registering this binding on the root lets DataBindingUtil.getBinding(root) return it;
        // invalidateAll then schedules the first full bind.
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Routes each variable id to its setter; a value of the wrong type fails the cast with
     * ClassCastException, and an unknown id returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (22 == variableId) {
            this.setIsSelected((Boolean) variable);
        } else if (7 == variableId) {
            this.setListener((View.OnClickListener) variable);
        } else if (45 == variableId) {
            this.setDecoration((ShopItemViewModel) variable);
        } else if (23 == variableId) {
            this.setIsOwned((Boolean) variable);
        } else {
            if (33 != variableId) {
                return false;
            }

            this.setTabIndex((Integer) variable);
        }

        return true;
    }

    /**
     * Each setter keeps the same order: store the field, or its bit into dirtyFlags under the
     * lock, notify observers of the property id, then request a rebind. The bit must be set before
     * requestRebind so that the scheduled executeBindings sees it.
     */
    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;

        synchronized (this) {
            // Bit 1 drives the selection-dependent visibility groups through masks 33 and 41.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(22);

        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {

        this.listener = listener;

        synchronized (this) {
            // Bit 2 feeds only mask 34, which reattaches this listener to seven views.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);

        super.requestRebind();
    }

    public void setDecoration(@Nullable ShopItemViewModel decoration) {
        this.decoration = decoration;
    }

    @Override
    public void setIsOwned(@Nullable Boolean isOwned) {
        this.isOwned = isOwned;

        synchronized (this) {
            // Bit 8 feeds masks 41 and 40, which set the preview image visibility and the info and
            // tab container visibilities.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(23);

        super.requestRebind();
    }

    @Override
    public void setTabIndex(@Nullable Integer tabIndex) {
        this.tabIndex = tabIndex;

        synchronized (this) {
            // Bit 16 feeds mask 48, the group for tab icons and tab text colors.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(33);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        Boolean isSelected = this.isSelected;
        View.OnClickListener listener = this.listener;
        Boolean isOwned = this.isOwned;
        Integer tabIndex = this.tabIndex;
        // Mask 33 is selection or a full rebind; the int locals start at 0, which is the value of
        // View.VISIBLE.
        long dirtyFlag = dirtyFlags & 33L;
        int isHiddenOwnedBadge = 0;
        int avatarBackgroundVisible = 0;
        if (dirtyFlag != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selection counts as not
            // selected.
            boolean selected = safeUnbox(isSelected);
            if (dirtyFlag != 0L) {
                if (selected) {
                    // Bits above 32 record which branch each boolean took; of these, only 512 and
                    // 262144 are tested later, and they show that the ownership block ran.
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 262689L) != 0L) {
                if (selected) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            // Example: if selected is true, the owned badge becomes INVISIBLE and the avatar
            // background GONE; if it is false, both are VISIBLE.
            isHiddenOwnedBadge = selected ? View.INVISIBLE : View.VISIBLE;
            avatarBackgroundVisible = selected ? View.GONE : View.VISIBLE;
        }
        boolean selectedIsOwned = false;
        // Mask 41 is ownership, selection or a full rebind, because the container visibilities at
        // the end combine the owned flag with the selection-based visibility.
        long dirtyFlag2 = dirtyFlags & 41L;
        int selectedShowIsOwnedIcon = 0;
        if (dirtyFlag2 != 0L) {
            selectedIsOwned = safeUnbox(isOwned);
            if (dirtyFlag2 != 0L) {
                if (selectedIsOwned) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 40L) != 0L) {
                if (selectedIsOwned) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            // Only the not-owned case hides the preview image; when owned it stays at 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 40L) != 0L && !selectedIsOwned) {
                selectedShowIsOwnedIcon = View.INVISIBLE;
            }
        }
        long dirtyFlag3 = dirtyFlags & 48L;
        // Names do not match contents: selectedDrawableHeader holds the header tab icon,
        // selectDrawableHeader the car tab icon, selectedDrawableCar the header tab text color and
        // selectDrawableColor the car tab text color.
        Drawable selectedDrawableHeader = null;
        Drawable selectDrawableHeader = null;
        int selectedDrawableCar = 0;
        int selectDrawableColor = 0;
        if (dirtyFlag3 != 0L) {
            // A null tab index unboxes to 0 and so selects the header tab; any index other than 0
            // or 1 leaves both tabs with their unselected icons and colors.
            boolean isSelectedHeaderTab = safeUnbox(tabIndex) == 0;
            boolean isSelectedCarTab = safeUnbox(tabIndex) == 1;
            if (dirtyFlag3 != 0L) {
                if (isSelectedHeaderTab) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 16384L;
                }
            }
            if ((dirtyFlags & 48L) != 0L) {
                if (isSelectedCarTab) {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 4194304L;
                }
            }

            selectedDrawableHeader = getDrawableFromResource(headerTabIcon,
                    isSelectedHeaderTab ? R.drawable.icon_header_tab_selected
                            : R.drawable.icon_header_tab_unselect);
            selectedDrawableCar = isSelectedHeaderTab ? getColorFromResource(headerTabText, R.color.blue_2097fb) : getColorFromResource(headerTabText, R.color.color_999999);
            selectDrawableHeader = isSelectedCarTab ? getDrawableFromResource(carTabIcon, R.drawable.icon_car_tab_selected) : getDrawableFromResource(carTabIcon, R.drawable.icon_car_tab_unselect);
            selectDrawableColor = isSelectedCarTab ? getColorFromResource(carTabText, R.color.blue_2097fb) : getColorFromResource(carTabText, R.color.color_999999);
        }
        // This runs whenever the ownership block ran, because that block always sets 512 or
        // 262144. If only ownership changed, the selection block was skipped and
        // avatarBackgroundVisible still holds 0, so this block recomputes it from the current
        // selection before the container visibilities use it.
        long dirtyFlag7 = dirtyFlags & 262656L;
        if (dirtyFlag7 != 0L) {
            boolean selected = safeUnbox(isSelected);
            if ((dirtyFlags & 33L) != 0L) {
                if (selected) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if ((dirtyFlags & 262689L) != 0L) {
                if (selected) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            avatarBackgroundVisible = selected ? View.GONE : View.VISIBLE;
        }
        long dirtyFlag5 = dirtyFlags & 41L;
        int isInVisibleOwnedBackGround = 0;
        int isVisibleOwnedBackGround = 0;
        // Example: if only setIsOwned(true) was called, the flags are 8. Mask 33 gives 0 and is
        // skipped. Mask 41 unboxes owned as true and sets 512. Mask 262656 then matches 512 and
        // recomputes avatarBackgroundVisible, which is VISIBLE when nothing is selected. The info
        // container takes that VISIBLE and the tab container becomes GONE.
        if (dirtyFlag5 != 0L) {
            isInVisibleOwnedBackGround = selectedIsOwned ? avatarBackgroundVisible : View.GONE;
            isVisibleOwnedBackGround = selectedIsOwned ? View.GONE : avatarBackgroundVisible;
        }
        // Mask 34 is a new listener or a full rebind; a null listener detaches the handler from
        // all seven views.
        if ((dirtyFlags & 34L) != 0L) {
            this.backgroundImage.setOnClickListener(listener);
            this.previewImage.setOnClickListener(listener);
            this.avatarTab.setOnClickListener(listener);
            this.bottomTab.setOnClickListener(listener);
            this.carInfoContainer.setOnClickListener(listener);
            this.infoBar.setOnClickListener(listener);
            this.tabContainer.setOnClickListener(listener);
        }
        if ((dirtyFlags & 40L) != 0L) {
            this.previewImage.setVisibility(selectedShowIsOwnedIcon);
        }
        if ((dirtyFlags & 48L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.carTabIcon, selectDrawableHeader);
            ImageViewBindingAdapter.setImageDrawable(this.headerTabIcon, selectedDrawableHeader);

            this.carTabText.setTextColor(selectDrawableColor);
            this.headerTabText.setTextColor(selectedDrawableCar);
        }
        // In the selection group, the avatar background, preview container and title badge follow
        // avatarBackgroundVisible, while the owned badge follows isHiddenOwnedBadge.
        if ((dirtyFlags & 33L) != 0L) {
            this.avatarBackground.setVisibility(avatarBackgroundVisible);
            this.previewContainer.setVisibility(avatarBackgroundVisible);
            this.ownedBadge.setVisibility(isHiddenOwnedBadge);
            this.titleBadge.setVisibility(avatarBackgroundVisible);
        }
        if ((dirtyFlags & 41L) != 0L) {
            this.carInfoContainer.setVisibility(isInVisibleOwnedBackGround);

            this.tabContainer.setVisibility(isVisibleOwnedBackGround);
        }
        // The backgrounds use only constant colors and sizes, so they are applied only on a full
        // rebind, which is bit 32 set by invalidateAll.
        if ((dirtyFlags & 32L) != 0L) {
            ViewAdapter.setViewBackground(this.carInfoContainer, getColorFromResource(carInfoContainer, R.color.blue_2097fb), 4, 0.0F, 0);
            ViewAdapter.setViewBackground(this.headerContainer, getColorFromResource(headerContainer, R.color.gray_e5e5e5), 100, 0.0F, 0);
            ViewAdapter.setViewBackground(this.previewContainer, getColorFromResource(previewContainer, R.color.blue_2097fb), 100, 0.0F, 0);
            ViewAdapter.setViewBackground(this.infoBar, getColorFromResource(infoBar, R.color.gray_e5e5e5), 4, 0.0F, 0);
            ViewAdapter.setViewBackground(this.tabContainer, getColorFromResource(tabContainer, R.color.gray_e5e5e5), 4, 0.0F, 0);
        }
    }

    /**
     * No observable fields are registered, since the super constructor got a local field count of
     * 0, so this returns false for any call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
