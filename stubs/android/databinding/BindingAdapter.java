// Stand-in for the Android data-binding runtime (there is no binding compiler in this build).
package android.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a static method as the setter for the listed layout attributes. Without a binding
 * compiler nothing reads it: the binding classes call such methods directly.
 */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}
