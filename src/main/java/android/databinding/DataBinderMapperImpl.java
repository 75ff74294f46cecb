/*
 * Forwards each data binding look-up to one app mapper and adds no logic of its own: a binding
 * from a layout id for one root view or several, a layout id from a tag, and a name from a BR id.
 * Results come back exactly as that mapper gives them, including any answer for an unknown id.
 */
package android.databinding;

import android.view.View;

/** The app's mapper registration: hands every look-up on to the app's LayoutBinderMapper. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper mapper = new com.dratavan.haha.LayoutBinderMapper();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return mapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return mapper.getDataBinder(bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return mapper.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return mapper.convertBrIdToString(id);
    }
}
