// Stand-in for android.databinding.ObservableField of the data-binding runtime library
// (com.android.databinding:library), which is not served on Maven Central.
package android.databinding;

/** A value holder that notifies its callbacks when a different value is set. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
