/*
 * Checks that MainTabLayout reports each tab choice by its index, whether the choice comes from a
 * tap on a child cell or from selectTab, and that the chosen cell's text is marked selected. The
 * listener appends to a list, so the asserted list also shows the order of the two choices.
 */
package com.dratavan.haha.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabLayoutTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Test
    public void clickingATabSelectsItAndTellsTheListenerItsIndex() {
        MainTabLayout layout = new MainTabLayout(RuntimeEnvironment.application);
        List<Integer> clicked = new ArrayList<>();
        layout.setOnTabClickListener(clicked::add);

        // Child 1 is a whole tab cell; clicking it goes through the layout's own click handling,
        // which must report index 1.
        ViewGroup findCell = (ViewGroup) layout.getChildAt(1);
        findCell.performClick();
        layout.selectTab(3);

        assertEquals(List.of(1, 3), clicked);
        // The test relies on cell 3 being a FrameLayout whose first child is the tab's TextView.
        assertTrue(((TextView) ((FrameLayout) layout.getChildAt(3)).getChildAt(0)).isSelected());
    }
}
