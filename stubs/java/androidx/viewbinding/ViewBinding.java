/* Stand-in for androidx.databinding:viewbinding (not served by the registry), which the image cropper's generated bindings use. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
