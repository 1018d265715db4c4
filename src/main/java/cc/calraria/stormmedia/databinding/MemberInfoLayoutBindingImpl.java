/*
 * Fills the member info layout's views with values through binding adapters and tracks pending
 * work with dirty-flag bits. The public constructor maps the tree into an array of eight views,
 * hands seven of them to the superclass, clears the marker tags, and then calls `invalidateAll`.
 * `invalidateAll` sets a bit and requests a rebind; `executeBindings` later takes the flags under
 * the lock and, when the relevant bits are set, pushes the description, image URL and title to
 * their views. The flags are read and written only inside synchronized blocks.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.utils.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cc.calraria.stormmedia.R;

public class MemberInfoLayoutBindingImpl extends MemberInfoLayoutBinding  {

    /**
     * Maps view IDs to array slots 4 to 7, so mapBindings also collects these untagged views by
     * ID.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memberTb, 4);
        sViewsWithIds.put(R.id.memberTitleIcon, 5);
        sViewsWithIds.put(R.id.member_back_arw, 6);
        sViewsWithIds.put(R.id.memberSubscribedBtn, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MemberInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight slots: slot 0 is the root, slots 1 to 3 are views
        // tagged for binding, and slots 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MemberInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index has to match the slot mapBindings used; for example memberTitleTv is slot 1
        // and memberBackArw is slot 6.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The marker tags that mapBindings read are cleared from the root and the three bound
        // views.
        this.mboundView0.setTag(null);
        this.memberDescTv.setTag(null);
        this.memberImg.setTag(null);
        this.memberTitleTv.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Starts the first rebind, so the bound values reach the views once `executeBindings`
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0x9 mask that `executeBindings` tests, so every
                // invalidation ends with the adapters being called.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means changes are waiting for `executeBindings` to consume them.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a change that arrives
            // during binding sets new bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasValue = false;
        String memberImgUrl = null;
        String memberDesc = null;
        String memberTitle = null;

        // The mask 0x9 covers bits 0x1 and 0x8. After `invalidateAll`, dirtyFlags is 0x8, and 0x8
        // & 0x9 = 0x8, so this block runs.
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x20L;
            hasValue = true;
            dirtyFlags |= 0x80L;

            // hasValue was just set to true, so each of the three values becomes the empty string.
            memberImgUrl = hasValue ? "" : null;
            memberDesc = hasValue ? "" : null;
            memberTitle = hasValue ? "" : null;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The description goes through the HTML adapter and the image through the URL adapter,
            // both from BindingAdapters; the title uses the library's plain setText.
            BindingAdapters.setHtmlText(this.memberDescTv, memberDesc);
            BindingAdapters.setImageUrl(this.memberImg, memberImgUrl);
            TextViewBindingAdapter.setText(this.memberTitleTv, memberTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
