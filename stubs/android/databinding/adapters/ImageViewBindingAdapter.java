// Stand-in for android.databinding.adapters.ImageViewBindingAdapter of the data-binding adapters
// library (com.android.databinding:adapters), which is not served on Maven Central.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
