/*
 * Keeps titleTv's text in step with mTitle. The constructor lets mapBindings fill a two-slot array
 * from layout tags, with the FrameLayout root in slot 0 and titleTv in slot 1. It then clears
 * those tags and calls invalidateAll. setTitle and setVariable mark bit 0x1 in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags and sets the text when bit 0x1 or
 * the invalidate-all bit 0x2 is present.
 */
package cc.calraria.stormmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cc.calraria.stormmedia.BR;

public class SearchPageTabItemBindingImpl extends SearchPageTabItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because both views are located through their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public SearchPageTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchPageTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping below, and it lies inside
                // executeBindings' 0x3 mask. So the first bind sets titleTv even if setTitle was
                // never called; in that case the text is set from a null title.
                mDirtyFlags = 0x2L;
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
        // Only BR.title is accepted. A non-String value for it throws ClassCastException at the
        // cast, and any other id returns false without changes.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Marking the bit before requestRebind ensures the scheduled pass sees the change.
            // notifyPropertyChanged informs listeners registered for BR.title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Example: after setTitle, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the text is set. A
        // pass with dirtyFlags 0 leaves titleTv as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
