/*
 * Concrete data binding for the reading-history layout, whose LinearLayout root holds a
 * RecyclerView and a TextView. It declares no variables or observables, so its binding cycle only
 * clears dirty flags. The public constructor collects the views once through mapBindings and
 * places them in slots of an array, and the private constructor then unpacks that array.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, guarding it with the
 * instance lock.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReadingHistoryFragmentBindingImpl extends ReadingHistoryFragmentBinding {

    /**
     * Maps view IDs to array slots for mapBindings: article_list_rv goes to slot 1 and
     * no_history_tv to slot 2. Slot 0 is left for the tagged root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cc.calraria.stormmedia.R.id.article_list_rv, 1);
        sViewsWithIds.put(cc.calraria.stormmedia.R.id.no_history_tv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReadingHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a three-slot array: the root plus the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ReadingHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after its view has been collected, so the tag does not
        // linger on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit 0x1. Any nonzero value makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 under the same lock, with no views to update, leaving no
            // bindings pending.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll sets
     * it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
