/*
 * Declares typed references for a member page built on ViewDataBinding. The page has an app bar
 * with tabs and a ViewPager, three HTML-capable counters, donation controls with a RecyclerView
 * and message panels, and a progress overlay. The protected constructor receives every view from a
 * subclass and stores it in a final field. The static `inflate` builds the tree and returns
 * MemberMainLayoutNewBindingImpl, so callers work with this abstract type only.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.ui.customui.HtmlTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.calraria.stormmedia.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MemberMainLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HtmlTextView countArticlesTv;

  @NonNull
  public final HtmlTextView countFansTv;

  @NonNull
  public final HtmlTextView countFollowsTv;

  @NonNull
  public final Button donateBtn;

  @NonNull
  public final TextView donateCountTv;

  @NonNull
  public final LinearLayout donateDetails;

  @NonNull
  public final Button donateNowBtn;

  @NonNull
  public final TextView donatePeopleCountTv;

  @NonNull
  public final TextView donatePriceTv;

  @NonNull
  public final RecyclerView donateRv;

  @NonNull
  public final LinearLayout donaterMessage;

  @NonNull
  public final Button hideDonaterMsgBtn;

  @NonNull
  public final ConstraintLayout llDonateMessage;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final AppCompatImageView memberBackArw;

  /**
   * Typed as HtmlTextView here, while the field of the same name in MemberInfoLayoutBinding is a
   * plain TextView.
   */
  @NonNull
  public final HtmlTextView memberDescTv;

  /**
   * memberImg is a CircleImageView from the hdodenhof library rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView memberImg;

  @NonNull
  public final Button memberSubscribedBtn;

  @NonNull
  public final TabLayout memberTabLayout;

  @NonNull
  public final AppCompatImageView memberTitleIcon;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public final ViewPager memberVp;

  @NonNull
  public final Button moreMsgFromDonater;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button viewDonaterMsgBtn;

  /**
   * Views arrive as constructor arguments in alphabetical order of the field names, so a subclass
   * must pass them in exactly this order; two views of the same type swapped by mistake would
   * still compile.
   */
  protected MemberMainLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttons, CoordinatorLayout coordinator, HtmlTextView countArticlesTv,
      HtmlTextView countFansTv, HtmlTextView countFollowsTv, Button donateBtn,
      TextView donateCountTv, LinearLayout donateDetails, Button donateNowBtn,
      TextView donatePeopleCountTv, TextView donatePriceTv, RecyclerView donateRv,
      LinearLayout donaterMessage, Button hideDonaterMsgBtn, ConstraintLayout llDonateMessage,
      AppBarLayout mAppBar, AppCompatImageView memberBackArw, HtmlTextView memberDescTv,
      CircleImageView memberImg, Button memberSubscribedBtn, TabLayout memberTabLayout,
      AppCompatImageView memberTitleIcon, TextView memberTitleTv, ViewPager memberVp,
      Button moreMsgFromDonater, FrameLayout progressBar, Button viewDonaterMsgBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.coordinator = coordinator;
    this.countArticlesTv = countArticlesTv;
    this.countFansTv = countFansTv;
    this.countFollowsTv = countFollowsTv;
    this.donateBtn = donateBtn;
    this.donateCountTv = donateCountTv;
    this.donateDetails = donateDetails;
    this.donateNowBtn = donateNowBtn;
    this.donatePeopleCountTv = donatePeopleCountTv;
    this.donatePriceTv = donatePriceTv;
    this.donateRv = donateRv;
    this.donaterMessage = donaterMessage;
    this.hideDonaterMsgBtn = hideDonaterMsgBtn;
    this.llDonateMessage = llDonateMessage;
    this.mAppBar = mAppBar;
    this.memberBackArw = memberBackArw;
    this.memberDescTv = memberDescTv;
    this.memberImg = memberImg;
    this.memberSubscribedBtn = memberSubscribedBtn;
    this.memberTabLayout = memberTabLayout;
    this.memberTitleIcon = memberTitleIcon;
    this.memberTitleTv = memberTitleTv;
    this.memberVp = memberVp;
    this.moreMsgFromDonater = moreMsgFromDonater;
    this.progressBar = progressBar;
    this.viewDonaterMsgBtn = viewDonaterMsgBtn;
  }

  /**
   * The binding is built on the inflated page directly, without a parent.
   */
  @NonNull
  public static MemberMainLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No DataBindingComponent is passed. Because the tree is inflated without a parent, layout_
    // attributes on its root are not applied until a caller adds it to a container.
    return new MemberMainLayoutNewBindingImpl(null, inflater.inflate(R.layout.member_main_layout_new, null, false));
  }
}
