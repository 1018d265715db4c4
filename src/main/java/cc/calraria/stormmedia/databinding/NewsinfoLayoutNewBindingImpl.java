/*
 * Connects the news-info layout to its data-binding base class. The public constructor passes the
 * root view and the id-to-slot table to mapBindings, and the private constructor casts the filled
 * slots into the base-class view fields while keeping the root and the slot-61 text view itself.
 * Setters mark bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits and copies the emotion title into the slot-61 view. setEmotionTv is the only setter
 * that schedules work; setViewModel only stores its argument.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.calraria.stormmedia.R;

/**
 * Data-binding implementation for the news-info layout. Its one bound expression is the emotion
 * title (slot 61, tag binding_61); its main work is resolving the layout's views into the
 * base-class fields.
 */
public class NewsinfoLayoutNewBindingImpl extends NewsinfoLayoutNewBinding {

    /**
     * No included-layout table is passed to mapBindings, so only the id table below and the
     * binding tags decide where each view lands.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. mapBindings puts each view found with
     * one of these ids at that index, and the private constructor reads the same indices, so a
     * number changed here must be changed there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsAppBar, 1);
        sViewsWithIds.put(R.id.newsinfoToolBar, 2);
        sViewsWithIds.put(R.id.newsinfoBackAw, 3);
        sViewsWithIds.put(R.id.share_imgBtn, 4);
        sViewsWithIds.put(R.id.readlaterBtn, 5);
        sViewsWithIds.put(R.id.readlater_imgBtn, 6);
        sViewsWithIds.put(R.id.changeTextFontBtn, 7);
        sViewsWithIds.put(R.id.newsInfoCateTv, 8);
        sViewsWithIds.put(R.id.nidTv, 9);
        sViewsWithIds.put(R.id.newsInfoSv, 10);
        sViewsWithIds.put(R.id.newsInfoCL, 11);
        sViewsWithIds.put(R.id.newsInfoImg, 12);
        sViewsWithIds.put(R.id.newsInfoImgTvLayout, 13);
        sViewsWithIds.put(R.id.newsInfoImgTv, 14);
        sViewsWithIds.put(R.id.play_layout, 15);
        sViewsWithIds.put(R.id.videoPlayImg, 16);
        sViewsWithIds.put(R.id.imgDescLayout, 17);
        sViewsWithIds.put(R.id.newsImgDescTv, 18);
        sViewsWithIds.put(R.id.newsInfoContainer, 19);
        sViewsWithIds.put(R.id.newsInfoAuthorImg, 20);
        sViewsWithIds.put(R.id.newsInfoMediaTv, 21);
        sViewsWithIds.put(R.id.newsInfoAuthorTv, 22);
        sViewsWithIds.put(R.id.author_subscribed_tv, 23);
        sViewsWithIds.put(R.id.newInfoTitleLine, 24);
        sViewsWithIds.put(R.id.newsInfoTimeTv, 25);
        sViewsWithIds.put(R.id.newsInfoWv, 26);
        sViewsWithIds.put(R.id.newsNestedWv, 27);
        sViewsWithIds.put(R.id.adGuideLine, 28);
        sViewsWithIds.put(R.id.nativeAdViewLayout, 29);
        sViewsWithIds.put(R.id.author_container, 30);
        sViewsWithIds.put(R.id.authorDivider1, 31);
        sViewsWithIds.put(R.id.authorDivider2, 32);
        sViewsWithIds.put(R.id.relatedNewsTitle, 33);
        sViewsWithIds.put(R.id.newsInfoRcyView, 34);
        sViewsWithIds.put(R.id.commentTitle, 35);
        sViewsWithIds.put(R.id.comment_container, 36);
        sViewsWithIds.put(R.id.newsinfoActionBar, 37);
        sViewsWithIds.put(R.id.commentClickBtn, 38);
        sViewsWithIds.put(R.id.actionBarLinearLayout, 39);
        sViewsWithIds.put(R.id.actionbarDonate, 40);
        sViewsWithIds.put(R.id.donateImg, 41);
        sViewsWithIds.put(R.id.donateCount, 42);
        sViewsWithIds.put(R.id.thumbLayout, 43);
        sViewsWithIds.put(R.id.thumbsImg, 44);
        sViewsWithIds.put(R.id.thumbsCountTv, 45);
        sViewsWithIds.put(R.id.comment_btn, 46);
        sViewsWithIds.put(R.id.comment_btnImg, 47);
        sViewsWithIds.put(R.id.commentCount, 48);
        sViewsWithIds.put(R.id.newsinfoCommentLayout, 49);
        sViewsWithIds.put(R.id.newsinfoCommentEdt, 50);
        sViewsWithIds.put(R.id.newsinfoCommentBtn, 51);
        sViewsWithIds.put(R.id.progressBar, 52);
        sViewsWithIds.put(R.id.newsinfoPb, 53);
        sViewsWithIds.put(R.id.videoBg, 54);
        sViewsWithIds.put(R.id.becapTimeTv, 55);
        sViewsWithIds.put(R.id.disgustingTimeTv, 56);
        sViewsWithIds.put(R.id.emotionImg, 57);
        sViewsWithIds.put(R.id.likeTimeTv, 58);
        sViewsWithIds.put(R.id.sadTimeTv, 59);
        sViewsWithIds.put(R.id.surpriseTimeTv, 60);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 61 is not in sViewsWithIds, so mapBindings finds it by its binding tag; it is the only
     * view executeBindings writes to.
     */
    @NonNull
    private final android.widget.TextView mboundView61;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every view lookup happens once here; the private constructor receives the filled array and
     * only casts its entries.
     */
    public NewsinfoLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the array size: the root in slot 0, the 60 slots mapped above and the tagged slot
        // 61. It must grow if a slot is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private NewsinfoLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which agrees with onFieldChange ignoring
        // every change. The casts below must follow the base-class parameter order and match each
        // view's real type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (android.widget.Button) bindings[38]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ai.dranenor.app.utils.CustomTextView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (ai.dranenor.app.utils.CustomTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.webkit.WebView) bindings[26]
            , (ai.dranenor.app.utils.CustomNestedWebView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[51]
            , (android.widget.EditText) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ProgressBar) bindings[53]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.FrameLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that identified this view while mapBindings searched the tree.
        this.mboundView0.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        // Stores this binding on the root view so the library can return it for that root later.
        setRootTag(root);
        // Schedules the first pass, so the title is written once even if setEmotionTv is never
        // called. The 0x2 bit falls inside the 0x3 mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. This is harmless because
                // executeBindings tests 0x3, so 0x2 alone still writes the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setEmotionTv, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ai.dranenor.app.aac.model.NewsInfoModel ViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setEmotionTv(@Nullable String EmotionTv) {
        this.mEmotionTv = EmotionTv;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass copies this value to the slot-61
            // view. Several calls before one pass write only the latest value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so nothing set by id reaches mEmotionTv or
        // mViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is reported as not
        // affecting the bindings.
        return false;
    }

    /**
     * Executes pending data bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together makes hasPendingBindings false until the next
        // change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If setEmotionTv runs after the flags were cleared, it sets 0x1 again and requests
        // another pass, so the newer title is still written.
        java.lang.String emotionTv = mEmotionTv;
        // After the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title is written,
        // possibly as null. After only setEmotionTv the flags are 0x1, and the title is written
        // again. When neither bit is set, the text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView61.setText(emotionTv);
        }
    }
}
