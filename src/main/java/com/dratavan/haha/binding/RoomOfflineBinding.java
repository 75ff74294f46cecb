/*
 * Binds a room layout whose root is a relative layout and whose offline section sits behind a view
 * stub. It has no variables of its own; its only binding work is to pass each pass on to the
 * stub's inner binding once the stub has been inflated.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.haha.R;

public class RoomOfflineBinding extends RoomBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // All six child views are found by id; with the root at slot 0, that makes the 7 slots
        // requested below.
        viewsWithIds.put(R.id.room_bg, 1);
        viewsWithIds.put(R.id.svga_image_view_bg, 2);
        viewsWithIds.put(R.id.tv_tip, 3);
        viewsWithIds.put(R.id.transparent_view, 4);
        viewsWithIds.put(R.id.main_container, 5);
        viewsWithIds.put(R.id.vs_room_offline, 6);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public RoomOfflineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RoomOfflineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The raw ViewStub at slot 6 is wrapped here in a ViewStubProxy, which tracks inflation
        // and the inflated layout's binding.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (ImageView) bindings[1], (SVGAImageView) bindings[2], (View) bindings[4], (TextView) bindings[3], new ViewStubProxy((ViewStub) bindings[6]));

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Linking the proxy to this binding lets the inflated stub layout's binding use this
        // binding's component and be driven from executeBindings.
        this.offlineStub.setContainingBinding(this);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlag = dirtyFlags;

            dirtyFlags = 0L;
        }

        // getBinding stays null until the stub is inflated into a binding layout, so nothing is
        // passed on before that; afterwards executeBindingsOn runs the inner binding's pending
        // work within this pass.
        if (offlineStub.getBinding() != null) {
            executeBindingsOn(offlineStub.getBinding());
        }
    }
}
