/*
 * Declares the base binding for the news detail screen: public final references to each view
 * passed to its constructor, plus two bindable values, a NewsInfoModel view model and an emotion
 * string. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores every view argument unchanged. Subclasses implement both
 * setters, and the getters return whatever was last stored in the protected fields, or null before
 * any call.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.aac.model.NewsInfoModel;
import ai.dranenor.app.utils.CustomNestedWebView;
import ai.dranenor.app.utils.CustomTextView;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so instances come from a subclass that supplies the views and implements setViewModel
 * and setEmotionTv.
 */
public abstract class NewsinfoLayoutNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionBarLinearLayout;
    @NonNull
    public final FrameLayout actionbarDonate;
    @NonNull
    public final FrameLayout adGuideLine;
    @NonNull
    public final FrameLayout authorContainer;
    @NonNull
    public final ImageView authorDivider1;
    @NonNull
    public final ImageView authorDivider2;
    @NonNull
    public final TextView authorSubscribedTv;
    @NonNull
    public final RelativeLayout changeTextFontBtn;
    @NonNull
    public final FrameLayout commentBtn;
    @NonNull
    public final AppCompatImageView commentBtnImg;
    @NonNull
    public final Button commentClickBtn;
    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView commentTitle;
    @NonNull
    public final TextView donateCount;
    @NonNull
    public final AppCompatImageView donateImg;
    @NonNull
    public final FrameLayout imgDescLayout;
    @NonNull
    public final RelativeLayout nativeAdViewLayout;
    /**
     * A ConstraintLayout Guideline is not drawn; changing it only moves the views constrained to
     * it.
     */
    @NonNull
    public final Guideline newInfoTitleLine;
    @NonNull
    public final AppBarLayout newsAppBar;
    @NonNull
    public final CustomTextView newsImgDescTv;
    @NonNull
    public final ImageView newsInfoAuthorImg;
    @NonNull
    public final TextView newsInfoAuthorTv;
    @NonNull
    public final RelativeLayout newsInfoCL;
    @NonNull
    public final TextView newsInfoCateTv;
    @NonNull
    public final ConstraintLayout newsInfoContainer;
    @NonNull
    public final ImageView newsInfoImg;
    @NonNull
    public final CustomTextView newsInfoImgTv;
    @NonNull
    public final ConstraintLayout newsInfoImgTvLayout;
    @NonNull
    public final TextView newsInfoMediaTv;
    @NonNull
    public final RecyclerView newsInfoRcyView;
    @NonNull
    public final NestedScrollView newsInfoSv;
    @NonNull
    public final TextView newsInfoTimeTv;
    /**
     * Two web views are held: a plain WebView here and a CustomNestedWebView in newsNestedWv, as
     * separate fields.
     */
    @NonNull
    public final WebView newsInfoWv;
    @NonNull
    public final CustomNestedWebView newsNestedWv;
    @NonNull
    public final ConstraintLayout newsinfoActionBar;
    @NonNull
    public final FrameLayout newsinfoBackAw;
    @NonNull
    public final Button newsinfoCommentBtn;
    @NonNull
    public final EditText newsinfoCommentEdt;
    @NonNull
    public final ConstraintLayout newsinfoCommentLayout;
    /**
     * This is the actual ProgressBar; the field named progressBar below is a ConstraintLayout.
     */
    @NonNull
    public final ProgressBar newsinfoPb;
    @NonNull
    public final RelativeLayout newsinfoToolBar;
    @NonNull
    public final TextView nidTv;
    @NonNull
    public final FrameLayout playLayout;
    /**
     * A ConstraintLayout, not a ProgressBar; code needing progress methods must use newsinfoPb.
     */
    @NonNull
    public final ConstraintLayout progressBar;
    @NonNull
    public final FrameLayout readlaterBtn;
    @NonNull
    public final AppCompatImageView readlaterImgBtn;
    @NonNull
    public final TextView relatedNewsTitle;
    @NonNull
    public final FrameLayout shareImgBtn;
    @NonNull
    public final FrameLayout thumbLayout;
    @NonNull
    public final TextView thumbsCountTv;
    @NonNull
    public final AppCompatImageView thumbsImg;
    @NonNull
    public final FrameLayout videoBg;
    @NonNull
    public final AppCompatImageView videoPlayImg;
    /**
     * This and the next five fields come after videoPlayImg in the constructor's parameter list,
     * so callers pass them last, in the order becapTimeTv, disgustingTimeTv, emotionImg,
     * likeTimeTv, sadTimeTv, surpriseTimeTv.
     */
    @NonNull
    public final TextView becapTimeTv;
    @NonNull
    public final TextView disgustingTimeTv;
    @NonNull
    public final ImageView emotionImg;
    @NonNull
    public final TextView likeTimeTv;
    @NonNull
    public final TextView sadTimeTv;
    @NonNull
    public final TextView surpriseTimeTv;
    @Bindable
    protected NewsInfoModel mViewModel;
    /**
     * Title of the chosen emotion, shown beside its emoji.
     */
    @Bindable
    protected String mEmotionTv;

    /**
     * Arguments map one to one onto the fields, in declaration order; swapping two parameters of
     * the same type, such as two TextViews, still compiles but binds the wrong view.
     */
    protected NewsinfoLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionBarLinearLayout, FrameLayout actionbarDonate,
            FrameLayout adGuideLine, FrameLayout authorContainer, ImageView authorDivider1,
            ImageView authorDivider2, TextView authorSubscribedTv,
            RelativeLayout changeTextFontBtn, FrameLayout commentBtn,
            AppCompatImageView commentBtnImg, Button commentClickBtn,
            FrameLayout commentContainer, TextView commentCount, TextView commentTitle,
            TextView donateCount, AppCompatImageView donateImg, FrameLayout imgDescLayout,
            RelativeLayout nativeAdViewLayout, Guideline newInfoTitleLine,
            AppBarLayout newsAppBar, CustomTextView newsImgDescTv, ImageView newsInfoAuthorImg,
            TextView newsInfoAuthorTv, RelativeLayout newsInfoCL, TextView newsInfoCateTv,
            ConstraintLayout newsInfoContainer, ImageView newsInfoImg,
            CustomTextView newsInfoImgTv, ConstraintLayout newsInfoImgTvLayout,
            TextView newsInfoMediaTv, RecyclerView newsInfoRcyView, NestedScrollView newsInfoSv,
            TextView newsInfoTimeTv, WebView newsInfoWv, CustomNestedWebView newsNestedWv,
            ConstraintLayout newsinfoActionBar, FrameLayout newsinfoBackAw,
            Button newsinfoCommentBtn, EditText newsinfoCommentEdt,
            ConstraintLayout newsinfoCommentLayout, ProgressBar newsinfoPb,
            RelativeLayout newsinfoToolBar, TextView nidTv, FrameLayout playLayout,
            ConstraintLayout progressBar, FrameLayout readlaterBtn,
            AppCompatImageView readlaterImgBtn, TextView relatedNewsTitle,
            FrameLayout shareImgBtn, FrameLayout thumbLayout, TextView thumbsCountTv,
            AppCompatImageView thumbsImg, FrameLayout videoBg, AppCompatImageView videoPlayImg,
            TextView becapTimeTv, TextView disgustingTimeTv, ImageView emotionImg,
            TextView likeTimeTv, TextView sadTimeTv, TextView surpriseTimeTv) {
        // The local field count sizes the base class's table of observed fields, and the
        // assignments below run only after ViewDataBinding's constructor has returned.
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull is an annotation for tools and is not checked here, so a null argument is
        // stored as is and fails only on first use.
        this.actionBarLinearLayout = actionBarLinearLayout;
        this.actionbarDonate = actionbarDonate;
        this.adGuideLine = adGuideLine;
        this.authorContainer = authorContainer;
        this.authorDivider1 = authorDivider1;
        this.authorDivider2 = authorDivider2;
        this.authorSubscribedTv = authorSubscribedTv;
        this.changeTextFontBtn = changeTextFontBtn;
        this.commentBtn = commentBtn;
        this.commentBtnImg = commentBtnImg;
        this.commentClickBtn = commentClickBtn;
        this.commentContainer = commentContainer;
        this.commentCount = commentCount;
        this.commentTitle = commentTitle;
        this.donateCount = donateCount;
        this.donateImg = donateImg;
        this.imgDescLayout = imgDescLayout;
        this.nativeAdViewLayout = nativeAdViewLayout;
        this.newInfoTitleLine = newInfoTitleLine;
        this.newsAppBar = newsAppBar;
        this.newsImgDescTv = newsImgDescTv;
        this.newsInfoAuthorImg = newsInfoAuthorImg;
        this.newsInfoAuthorTv = newsInfoAuthorTv;
        this.newsInfoCL = newsInfoCL;
        this.newsInfoCateTv = newsInfoCateTv;
        this.newsInfoContainer = newsInfoContainer;
        this.newsInfoImg = newsInfoImg;
        this.newsInfoImgTv = newsInfoImgTv;
        this.newsInfoImgTvLayout = newsInfoImgTvLayout;
        this.newsInfoMediaTv = newsInfoMediaTv;
        this.newsInfoRcyView = newsInfoRcyView;
        this.newsInfoSv = newsInfoSv;
        this.newsInfoTimeTv = newsInfoTimeTv;
        this.newsInfoWv = newsInfoWv;
        this.newsNestedWv = newsNestedWv;
        this.newsinfoActionBar = newsinfoActionBar;
        this.newsinfoBackAw = newsinfoBackAw;
        this.newsinfoCommentBtn = newsinfoCommentBtn;
        this.newsinfoCommentEdt = newsinfoCommentEdt;
        this.newsinfoCommentLayout = newsinfoCommentLayout;
        this.newsinfoPb = newsinfoPb;
        this.newsinfoToolBar = newsinfoToolBar;
        this.nidTv = nidTv;
        this.playLayout = playLayout;
        this.progressBar = progressBar;
        this.readlaterBtn = readlaterBtn;
        this.readlaterImgBtn = readlaterImgBtn;
        this.relatedNewsTitle = relatedNewsTitle;
        this.shareImgBtn = shareImgBtn;
        this.thumbLayout = thumbLayout;
        this.thumbsCountTv = thumbsCountTv;
        this.thumbsImg = thumbsImg;
        this.videoBg = videoBg;
        this.videoPlayImg = videoPlayImg;
        this.becapTimeTv = becapTimeTv;
        this.disgustingTimeTv = disgustingTimeTv;
        this.emotionImg = emotionImg;
        this.likeTimeTv = likeTimeTv;
        this.sadTimeTv = sadTimeTv;
        this.surpriseTimeTv = surpriseTimeTv;
    }

    /**
     * Declared abstract: storing the model and scheduling any rebind are left to the subclass.
     */
    public abstract void setViewModel(@Nullable NewsInfoModel ViewModel);

    /**
     * Reads mViewModel directly, so it reflects the last stored model even before bindings have
     * run.
     */
    @Nullable
    public NewsInfoModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the subclass like setViewModel; the annotation allows null.
     */
    public abstract void setEmotionTv(@Nullable String EmotionTv);

    /**
     * Returns the stored string, or null if it was never set.
     */
    @Nullable
    public String getEmotionTv() {
        return mEmotionTv;
    }
}
