// Stand-in for the fragmentnavigationcontroller library's FragmentNavigationController, which no
// registry here serves: a stack of AndroidFragments shown one at a time in a container. The
// transition animation (present style, interpolator) is not rebuilt.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.animation.Interpolator;

public class FragmentNavigationController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private Bundle arguments = new Bundle();
    private int size;

    public FragmentNavigationController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setPresentStyle(int presentStyle) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    /** Shows the fragment over the current one; the first one presented is the root. */
    public void presentFragment(AndroidFragment fragment) {
        fragment.setNavigationController(this);
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (size++ > 0) transaction.addToBackStack(null);
        transaction.commit();
    }

    /** Removes the top fragment; false when only the root is left. */
    public boolean dismissFragment() {
        if (size <= 1) return false;
        size--;
        fragmentManager.popBackStack();
        return true;
    }
}
