/*
 * Fixes the view set of a menu dialog binding: a root FrameLayout, a LinearLayout menu and five
 * option TextViews. All of them are passed in by a subclass constructor and kept as public final
 * fields. Its one variable is a click handler whose setter the subclass supplies.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dratavan.haha.R;

/** Base of DialogRoomMoreBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class RoomMoreDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout llMenu;

    @NonNull
    public final android.widget.TextView firstOption;

    @NonNull
    public final android.widget.TextView secondOption;

    @NonNull
    public final android.widget.TextView thirdOption;

    @NonNull
    public final android.widget.TextView fourthOption;

    @NonNull
    public final android.widget.TextView fifthOption;

    /**
     * Starts null; protected so the subclass that binds it can read it.
     */
    @Nullable
    protected View.OnClickListener clickHandler;

    /**
     * Views arrive in the subclass's order and are stored unchecked in the fields of the same
     * name.
     */
    protected RoomMoreDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout rootLayout,
            android.widget.LinearLayout llMenu,
            android.widget.TextView firstOption,
            android.widget.TextView secondOption,
            android.widget.TextView thirdOption,
            android.widget.TextView fourthOption,
            android.widget.TextView fifthOption) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.llMenu = llMenu;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    /**
     * Abstract so code holding this base type can set the handler without knowing the subclass.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
