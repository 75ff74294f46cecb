/*
 * Checks that binding classes pick up the views of an inflated layout, by child position for
 * ItemTitleBinding and by id for BackRecyclerBinding. It also checks that setter values reach the
 * views once executePendingBindings runs. Each test inflates its own layout through the
 * Robolectric Application, after the backend is started once for the class.
 */
package com.dratavan.haha.binding;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.haha.R;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned view is the layout's own
     * root; the tests cast it to ViewGroup and read its children by index.
     */
    private View inflate(int layoutId) {
        Application app = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(app).inflate(layoutId, null, false);
    }

    @Test
    public void bindingTakesTheViewsItsLayoutTagsAndIdsName() {
        View root = inflate(R.layout.include_bills_header);
        ViewGroup group = (ViewGroup) root;

        // ItemTitleBinding is built over include_bills_header, and the asserts below tie its
        // fields to that layout's child order.
        ItemTitleBinding binding = new ItemTitleBinding(null, root);

        // Children 0, 1 and 2 must be the left icon, title and right icon; reordering the layout
        // breaks these asserts.
        assertSame(group.getChildAt(0), binding.leftIcon);
        assertSame(group.getChildAt(1), binding.titleText);
        assertSame(group.getChildAt(2), binding.rightIcon);
        assertSame(root, binding.getRoot());
        // The binding tags are consumed; the root keeps the binding for DataBindingUtil.
        assertNull(binding.titleText.getTag());
        assertSame(binding, DataBindingUtil.bind(root));

        // This layout is checked by id lookup rather than position, so view order in it does not
        // matter.
        View page = inflate(R.layout.activity_friend_black_list_manage);
        BackRecyclerBinding recycler = new BackRecyclerBinding(null, page);
        assertSame(page.findViewById(R.id.iv_back), recycler.backButton);
        assertSame(page.findViewById(R.id.recycler_view), recycler.recyclerView);
    }

    @Test
    public void setterThenExecutePendingBindingsShowsTheValue() {
        ItemTitleBinding binding = new ItemTitleBinding(null, inflate(R.layout.include_bills_header));
        View.OnClickListener listener = v -> { };

        // The setters only record values; the assertions rely on executePendingBindings to push
        // them into the views right away.
        binding.setTitle("Bills");
        binding.setClickListener(listener);
        binding.executePendingBindings();

        assertEquals("Bills", binding.titleText.getText().toString());
        // The single listener is expected on both icons, so one setClickListener call wires both
        // of them.
        assertEquals(true, binding.leftIcon.hasOnClickListeners());
        assertEquals(true, binding.rightIcon.hasOnClickListeners());
    }
}
