/*
 * Binds the music box layout to the views declared by MainContentBinding and sends one click
 * handler to five of them: the back, left, right and header icons and the subtitle text.
 * mapBindings fills a 13-slot array. Slots 6 to 12 come from the id table, and slot 0 is the root
 * RelativeLayout. setClickHandler stores the handler and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings clears both bits under the lock and attaches the handler when either bit was
 * set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;

public class MusicBoxBinding extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.transparent_view, 6);
        viewIds.put(R.id.title_layout, 7);
        viewIds.put(R.id.music_box_layout, 8);
        viewIds.put(R.id.song_name, 9);
        viewIds.put(R.id.artist_name, 10);
        viewIds.put(R.id.empty_bg, 11);
        viewIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags;

    public MusicBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 13 is the array size: the highest slot, 12, plus one.
        this(bindingComponent, v, ViewDataBinding
                .mapBindings(bindingComponent, v, 13, includes, viewIds));
    }

    private MusicBoxBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The arguments must follow the parameter order of MainContentBinding's constructor. Each
        // slot's view must match the cast at its position, or construction fails with
        // ClassCastException.
        super(bindingComponent, v, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[10] // 歌手名字
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[11] // 空白页
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8] // music box
                , (android.widget.ImageView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[12] // rv
                , (android.widget.TextView) bindings[9] // 歌曲名字
                , (android.widget.RelativeLayout) bindings[7] // title
                , (android.view.View) bindings[6] // 透明的view
        );
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.backIcon.setTag((Object)null);
        this.leftIcon.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.rightIcon.setTag((Object)null);
        this.headerIcon.setTag((Object)null);
        this.setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of merging them. Bit 2 alone still passes the mask
            // of 3 in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has read and cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, the same id that setClickHandler passes to notifyPropertyChanged.
        // A value of another type at id 7 fails the cast.
        if (7 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // The handler is stored before bit 1 is set under the lock, so the pass that sees the bit
        // reads this handler.
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are tracked, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs at the same time
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // For example, a flag of 1 after setClickHandler or 2 after invalidateAll both pass the
        // mask of 3. All five listeners are then reassigned, and a null handler clears them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(clickHandler);
            this.leftIcon.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.rightIcon.setOnClickListener(clickHandler);
            this.headerIcon.setOnClickListener(clickHandler);
        }
    }
}
