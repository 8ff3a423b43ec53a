// Stand-in for androidx.viewbinding (not served from the registries reached here): the type the app's bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
