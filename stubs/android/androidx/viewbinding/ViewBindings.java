/*
 * Stand-in for androidx.viewbinding:viewbinding (ViewBindings), which the package registry here
 * does not serve. Only the one member this app's generated binding classes call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Like rootView.findViewById(id) but never returns rootView itself: searches each direct
     * child's subtree in order and returns the first view with that id, or null (also when
     * rootView is not a ViewGroup).
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
