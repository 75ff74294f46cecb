/*
 * Abstract holder for a room-list layout that keeps a bindable list of HomeRoom and the
 * RecyclerView the subclass passes to this constructor.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.xchat_android_core.home.bean.HomeRoom;

import java.util.List;

public abstract class RoomListBaseBinding extends ViewDataBinding {

    @Bindable
    protected List<HomeRoom> rooms;

    @NonNull
    public final RecyclerView recyclerView;

    protected RoomListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
