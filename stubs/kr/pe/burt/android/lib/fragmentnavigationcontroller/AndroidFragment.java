// Stand-in for the fragmentnavigationcontroller library's AndroidFragment, which no registry here
// serves: an android.app.Fragment whose view comes from onCreateContentView and which knows the
// controller that presented it.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidFragment extends Fragment {

    private FragmentNavigationController navigationController;

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public FragmentNavigationController getNavigationController() {
        return navigationController;
    }

    void setNavigationController(FragmentNavigationController navigationController) {
        this.navigationController = navigationController;
    }
}
