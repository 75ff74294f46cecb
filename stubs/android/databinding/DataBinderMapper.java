// Stand-in for android.databinding.DataBinderMapper of the data-binding runtime library
// (com.android.databinding:library), which is not served on Maven Central.
package android.databinding;

import android.view.View;

/** Maps a layout to the binding class generated for it, and BR ids to their names. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Returns the layout id for a root tag {@code layout/<name>_0}, or 0 if the tag is unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
