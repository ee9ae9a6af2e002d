/* Stand-in for androidx.databinding:viewbinding (not served by the registry), which the image cropper's generated bindings use. */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    /** The first view with this id below rootView's direct children, searching each child's tree. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }
}
