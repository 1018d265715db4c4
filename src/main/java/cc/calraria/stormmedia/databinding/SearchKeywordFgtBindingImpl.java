/*
 * Builds SearchKeywordFgtBinding over an already inflated tree and keeps signUpBtn's visibility in
 * step with mIsLogin. The public constructor has mapBindings fill a 12-slot array, using
 * sViewsWithIds for views found by id and layout tags for the root and signUpBtn. It then hands
 * the slots to the base class. Changes are recorded as bits in mDirtyFlags. invalidateAll and
 * hasPendingBindings write and read those bits under the instance lock, and executeBindings
 * consumes them when a rebind runs.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.ui.customui.HtmlTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.calraria.stormmedia.R;

import com.google.android.flexbox.FlexboxLayout;

public class SearchKeywordFgtBindingImpl extends SearchKeywordFgtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices in the bindings array. Slot 0 (the NestedScrollView root)
        // and slot 1 (signUpBtn) are absent because they are reached through tags. The array size
        // of 12 covers indices 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_words_block, 2);
        sViewsWithIds.put(R.id.hot_tv, 3);
        sViewsWithIds.put(R.id.hot_flexbox, 4);
        sViewsWithIds.put(R.id.top_readers_block, 5);
        sViewsWithIds.put(R.id.top_readers_tv, 6);
        sViewsWithIds.put(R.id.top_readers_container, 7);
        sViewsWithIds.put(R.id.member_rank, 8);
        sViewsWithIds.put(R.id.articles_read_tv, 9);
        sViewsWithIds.put(R.id.reading_history_btn, 10);
        sViewsWithIds.put(R.id.reading_history_help_iv, 11);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public SearchKeywordFgtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchKeywordFgtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds. For example, articlesReadTv comes from slot 9 because
        // articles_read_tv maps to 9.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (FlexboxLayout) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[8]
            , (Button) bindings[10]
            , (ImageView) bindings[11]
            , (HtmlTextView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tags that mapBindings used to find the root and signUpBtn, so those views'
        // tag slot is free again.
        this.mboundView0.setTag(null);
        this.signUpBtn.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x5 mask in executeBindings,
                // so a full rebind reapplies the signUpBtn visibility.
                mDirtyFlags = 0x4L;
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
        // Returns false for every variable id, so mIsLogin cannot be assigned through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change marked while the views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLogin = mIsLogin;
        int isLoginViewGONEViewVISIBLE = 0;

        // 0x5 selects bit 0x1 and the invalidate-all bit 0x4. After invalidateAll, 0x4 & 0x5 =
        // 0x4, which is non-zero, so the block runs. With mIsLogin false the button gets
        // View.VISIBLE; with true it gets View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if((dirtyFlags & 0x5L) != 0) {
                    if(isLogin) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read IsLogin ? GONE : VISIBLE
                isLoginViewGONEViewVISIBLE = ((isLogin) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.signUpBtn.setVisibility(isLoginViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
