// Stand-in for Fragmentation (not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivityDelegate {
    private final FragmentActivity activity;

    SupportActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds toFragment into the container, tagged with its class name, as the first back stack
     * entry, and runs the transaction at once.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = toFragment.getClass().getName();
        try {
            fragmentManager.beginTransaction()
                    .add(containerId, toFragment, tag)
                    .addToBackStack(tag)
                    .commit();
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            Fragmentation.onTransactionFailed(e);
        }
    }
}
