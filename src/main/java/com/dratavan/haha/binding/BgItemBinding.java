/*
 * Binds one BgInfo to a background-item card. setInfo, or setVariable with id 3, stores the
 * object, raises dirty bit 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead. On the
 * binding pass, executeBindings takes and clears the flags, derives the picture, name, label type
 * and price text from the info, and writes them to the views only when bit 0x1 or 0x2 was set. The
 * flag word is shared between the setters and the binding pass and is only touched under the
 * binding's lock.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class BgItemBinding extends BgItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views carry ids rather than binding tags, so mapBindings places them at slots
        // 6 and 7 of its eight-slot array; slots 0 to 5 come from tagged views.
        sViewsWithIds.put(R.id.tv_try_drive, 6);
        sViewsWithIds.put(R.id.view_select, 7);
    }

    @NonNull
    private final ImageView picImage;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final ImageView labelImage;

    @NonNull
    private final TextView priceText;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CardView) bindings[0]
                , (ImageView) bindings[6]
                , (View) bindings[7]
        );
        this.backgroundImage.setTag(null);
        this.picImage = (ImageView) bindings[1];
        this.picImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.labelImage = (ImageView) bindings[4];
        this.labelImage.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setInfo((BgInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable BgInfo Info) {
        this.info = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BgInfo info = this.info;
        String infoPriceText = null;
        String infoName;
        String infoPic;
        int infoLabelType;
        boolean infoLabelTypeEq0;

        // Bit 0x1 (info set) or 0x2 (invalidateAll) means the views must be refreshed; a null info
        // binds a null picture and name and label type 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoPic = info.getPic();
                infoName = info.getName();
                infoLabelType = info.getLabelType();
            } else {
                infoPic = null;
                infoName = null;
                infoLabelType = 0;
            }
            // Bits 0x10 and 0x20 only record which branch the label type took, so the later checks
            // can test for type 1 and type 2 without reading info again.
            infoLabelTypeEq0 = infoLabelType == 0;
            if (infoLabelTypeEq0) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            infoName = null;
            infoPic = null;
            infoLabelType = 0;
            infoLabelTypeEq0 = false;
        }

        // True for label type 0 or 1: type 0 is forced on below, and type 1 passes the 0x10 test.
        // Example: type 1 sets 0x10, so this is true and 0x200 is raised.
        boolean infoLabelTypeEq0Or1 = (dirtyFlags & 0x10L) != 0 && infoLabelType == 1;
        if ((dirtyFlags & 0x3L) != 0) {
            if (infoLabelTypeEq0) {
                infoLabelTypeEq0Or1 = true;
            }
            if (infoLabelTypeEq0Or1) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            infoLabelTypeEq0Or1 = false;
        }

        // the price is shown for label types 0, 1 and 2
        boolean showPrice = (dirtyFlags & 0x100L) != 0 && infoLabelType == 2;
        // For type 2, showPrice passes the 0x100 test; for type 3 it fails both tests, so
        // priceVisibility becomes GONE and the price text stays null.
        int priceVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            if (infoLabelTypeEq0Or1) {
                showPrice = true;
            }
            if (showPrice) {
                dirtyFlags = dirtyFlags | 0x8L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x40L;
            }
            priceVisibility = showPrice ? View.VISIBLE : View.GONE;
        } else {
            priceVisibility = 0;
            showPrice = false;
        }

        // Bit 0x80 is raised only when showPrice is true, so the price string is built only then;
        // with a null info the label type is 0, the price is shown, and the text is the string of
        // a zero price.
        String infoOriginalPriceText = (dirtyFlags & 0x80L) != 0
                ? String.valueOf(info != null ? info.getOriginalPrice() : 0) : null;
        if ((dirtyFlags & 0x3L) != 0 && showPrice) {
            infoPriceText = infoOriginalPriceText;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The label type also drives backgroundImage through ViewAdapter.setLimiteType, while
            // the visibility worked out above is applied to labelImage.
            ViewAdapter.setLimiteType(this.backgroundImage, infoLabelType);
            ViewAdapter.setNomalUrl(this.picImage, infoPic);
            TextViewBindingAdapter.setText(this.nameText, infoName);
            this.labelImage.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.priceText, infoPriceText);
        }
    }

    /**
     * Returns false because this binding observes no fields; the constructor passes a local field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
