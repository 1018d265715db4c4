// Stand-in for Fragmentation (not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    /** Visibility here simply follows the lifecycle: visible from onResume, invisible from onPause. */
    @Override
    public void onResume() {
        super.onResume();
        // Hiding or showing this fragment fires no visibility callback in this stub. The library
        // also calls these from onHiddenChanged.
        onSupportVisible();
    }

    @Override
    public void onPause() {
        onSupportInvisible();
        super.onPause();
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Return true when the press was handled here; false passes it on to the activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The first fragment of that class among this fragment's children, or null. */
    public <T extends Fragment> T findChildFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
