// Stand-in for Fragmentation (not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;

public class SupportActivity extends AppCompatActivity {
    private final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /** Transactions here are never animated, so there is nothing to set. */
    public void setFragmentAnimator(DefaultNoAnimator fragmentAnimator) {
    }

    /** Pops the top entry of the back stack at once. */
    public void pop() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException e) {
            Fragmentation.onTransactionFailed(e);
        }
    }

    /** The first fragment of fragmentClass in this activity's fragment manager, or null. */
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Back goes first to the topmost resumed, shown SupportFragment; only when that returns false
     * does onBackPressedSupport() run.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the activity's own fragments are searched here. The library asks the deepest active
        // child fragment first, then each parent in turn.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && !fragment.isHidden()) {
                if (((SupportFragment) fragment).onBackPressedSupport()) {
                    return;
                }
                break;
            }
        }
        onBackPressedSupport();
    }

    /** The root fragment is the first back stack entry, so one entry or fewer finishes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
