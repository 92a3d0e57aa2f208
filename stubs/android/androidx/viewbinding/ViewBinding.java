/*
 * Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which the package registry here
 * does not serve. Only what this app's generated binding classes use: the interface they
 * implement, with getRoot().
 */
package androidx.viewbinding;

import android.view.View;

/** A binding class: typed access to the views of one layout. */
public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
