/*
 * Defines list view models tied to activity or fragment lifecycle events as inner classes;
 * isActivity and isFragment each construct one without keeping a reference. The shared base
 * returns null for both the data source and the item mapping, so these models supply only
 * RecyclerViewModel's status rows.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.dratavan.haha.base.multilist.lib.IItem;

import io.reactivex.Single;

import java.util.List;

public class TwoEventListViewModel {

    public void isActivity(Context context, LifecycleProvider<ActivityEvent> lifeProvider) {
        new ActivityEventListViewModel(context, lifeProvider);
    }

    public void isFragment(Context context, LifecycleProvider<FragmentEvent> lifeProvider) {
        new FragmentEventListViewModel(context, lifeProvider);
    }

    /**
     * This is an inner, non-static class, so each instance needs an enclosing
     * TwoEventListViewModel, and it fixes the list data type to String.
     */
    public abstract class BaseEventListViewModel<E> extends RecyclerViewModel<String, E> {

        public BaseEventListViewModel(Context context, LifecycleProvider<E> lifeProvider) {
            // Uses the two-argument RecyclerViewModel constructor, so the span size is 26.
            super(context, lifeProvider);
        }


        @Override
        public Single<List<String>> getSingle() {
            return null;
        }

        @Override
        public IItem createItem(String data) {
            return null;
        }
    }

    public class ActivityEventListViewModel extends BaseEventListViewModel<ActivityEvent> {

        public ActivityEventListViewModel(Context context, LifecycleProvider<ActivityEvent> lifeProvider) {
            super(context, lifeProvider);
        }
    }

    public class FragmentEventListViewModel extends BaseEventListViewModel<FragmentEvent> {

        public FragmentEventListViewModel(Context context, LifecycleProvider<FragmentEvent> lifeProvider) {
            super(context, lifeProvider);
        }
    }
}
