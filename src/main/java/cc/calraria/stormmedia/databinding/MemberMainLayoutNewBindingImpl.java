/*
 * Fills the member page views with fixed placeholder values. The constructor has mapBindings
 * collect 28 views into an array, hands them to the parent binding, resets their tags and calls
 * invalidateAll, which sets dirty bit 0x10 and schedules a rebind. executeBindings takes and
 * clears the flags under the lock, then runs two groups keyed by masks 0x11 and 0x18, computing
 * values first and applying them afterwards. This class accepts no variable and tracks no
 * observable field, so within it only invalidateAll sets dirty bits, and each pass writes the same
 * result: empty title, description and image url, with the description, donation views and three
 * counters hidden.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.calraria.stormmedia.R;

public class MemberMainLayoutNewBindingImpl extends MemberMainLayoutNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id alone, each paired with the slot it fills in the bindings array, slots 10
     * to 27 here; slots 0 to 9 hold the root and the views that receive values. For example
     * R.id.donateRv lands in bindings[22], which the private constructor casts to RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 10);
        sViewsWithIds.put(R.id.mAppBar, 11);
        sViewsWithIds.put(R.id.memberTitleIcon, 12);
        sViewsWithIds.put(R.id.member_back_arw, 13);
        sViewsWithIds.put(R.id.buttons, 14);
        sViewsWithIds.put(R.id.memberSubscribedBtn, 15);
        sViewsWithIds.put(R.id.donate_count_tv, 16);
        sViewsWithIds.put(R.id.donate_price_tv, 17);
        sViewsWithIds.put(R.id.donate_people_count_tv, 18);
        sViewsWithIds.put(R.id.view_donater_msg_btn, 19);
        sViewsWithIds.put(R.id.hide_donater_msg_btn, 20);
        sViewsWithIds.put(R.id.ll_donate_message, 21);
        sViewsWithIds.put(R.id.donateRv, 22);
        sViewsWithIds.put(R.id.donateNowBtn, 23);
        sViewsWithIds.put(R.id.more_msg_from_donater, 24);
        sViewsWithIds.put(R.id.memberTabLayout, 25);
        sViewsWithIds.put(R.id.memberVp, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
    }
    /**
     * Root FrameLayout from bindings[0]; it is only used to reset its tag and never receives a
     * value.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MemberMainLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size and must exceed the highest slot index used, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MemberMainLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Each cast must match the class of the view in that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (ai.dranenor.app.ui.customui.HtmlTextView) bindings[3]
            , (ai.dranenor.app.ui.customui.HtmlTextView) bindings[4]
            , (ai.dranenor.app.ui.customui.HtmlTextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (ai.dranenor.app.ui.customui.HtmlTextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , (android.widget.Button) bindings[24]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.Button) bindings[19]);
        // Every view that receives a value in executeBindings has its tag reset to null once it is
        // held in its field.
        this.countArticlesTv.setTag(null);
        this.countFansTv.setTag(null);
        this.countFollowsTv.setTag(null);
        this.donateBtn.setTag(null);
        this.donateDetails.setTag(null);
        this.donaterMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberDescTv.setTag(null);
        this.memberImg.setTag(null);
        this.memberTitleTv.setTag(null);
        // invalidateAll comes last so the first rebind is scheduled only after every field has
        // been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them: 0x10 & 0x11 = 0x10 and 0x10 & 0x18 =
        // 0x10, so one call makes both groups in executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags; it reads under the
            // same lock that writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id, known or not, is refused, so callers are told nothing was consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Never reports a change, matching the zero local field count passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a dirty bit set while bindings run for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberDescText = null;
        java.lang.String memberTitleText = null;
        java.lang.String memberImgUrl = null;
        int memberDescVisibility = 0;
        int donateVisibility = 0;
        java.lang.String countArticlesText = null;
        java.lang.String countFansText = null;
        java.lang.String countFollowsText = null;
        int countArticlesVisibility = 0;
        int countFansVisibility = 0;
        int countFollowsVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                // the bound member values are constant null here, so these always report empty
                boolean memberDescEmpty = android.text.TextUtils.isEmpty(null);
                boolean donateInfoEmpty = android.text.TextUtils.isEmpty(null);
                // With both tests true, the description and the donation views resolve to
                // View.GONE.
                memberDescVisibility = memberDescEmpty ? View.GONE : View.VISIBLE;
                donateVisibility = donateInfoEmpty ? View.GONE : View.VISIBLE;
                // Empty strings, not null, go to the text setters and the image adapter below.
                memberDescText = "";
                memberTitleText = "";
                memberImgUrl = "";
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Each counter string is formatted with the number 0 as its argument, using the
                // resources of that counter's own view.
                countArticlesText = this.countArticlesTv.getResources().getString(R.string.count_articles, 0);
                countFollowsText = this.countFollowsTv.getResources().getString(R.string.count_follows, 0);
                countFansText = this.countFansTv.getResources().getString(R.string.count_fans, 0);
                // The counters stay hidden whatever text they receive.
                countArticlesVisibility = View.GONE;
                countFollowsVisibility = View.GONE;
                countFansVisibility = View.GONE;
        }
        // Same mask as the block above: values are computed there and applied here, text and
        // visibility for each of the three counters.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countArticlesTv, countArticlesText);
            this.countArticlesTv.setVisibility(countArticlesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countFansTv, countFansText);
            this.countFansTv.setVisibility(countFansVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countFollowsTv, countFollowsText);
            this.countFollowsTv.setVisibility(countFollowsVisibility);
        }
        // The three donation views share one visibility value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x11L) != 0) {
            this.donateBtn.setVisibility(donateVisibility);
            this.donateDetails.setVisibility(donateVisibility);
            this.donaterMessage.setVisibility(donateVisibility);
            this.memberDescTv.setVisibility(memberDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberDescTv, memberDescText);
            // Image loading goes through the project's adapter with an empty url.
            ai.dranenor.app.utils.BindingAdapters.setImageUrl(this.memberImg, memberImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberTitleTv, memberTitleText);
        }
    }
    /**
     * All bits start set, but this initializer runs before the constructor body, whose
     * invalidateAll narrows the value to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
