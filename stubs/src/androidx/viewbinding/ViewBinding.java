package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding (not served): the one member the generated bindings use. */
public interface ViewBinding {
    View getRoot();
}
