// Stand-in for the Android data-binding runtime (there is no binding compiler in this build).
package android.databinding.adapters;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Setter for android:text used by the binding classes' executeBindings.
 */
public class TextViewBindingAdapter {

    /**
     * Sets text only when its characters differ from what the view shows; null counts as empty.
     * Setting equal text again would fire the view's TextWatchers and reset an EditText's cursor,
     * which two-way bindings would turn into a loop.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(text == null ? "" : text, view.getText())) {
            return;
        }
        view.setText(text);
    }
}
