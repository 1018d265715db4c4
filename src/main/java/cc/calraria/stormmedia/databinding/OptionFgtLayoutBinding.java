/*
 * Wraps the view tree of the option_fgt_layout layout and exposes its child views and nested row
 * bindings as final fields, so callers reach them without repeated lookups. inflate builds the
 * tree and passes its root to bind. bind looks up each required ID in a fixed order and wraps
 * included rows in their own binding classes. It calls the private constructor only after every
 * lookup has succeeded. The first ID that cannot be found stops binding with a
 * NullPointerException naming that resource, so a layout edit that drops or renames a view fails
 * at bind time, not at first use.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: each field is set once in the constructor and is never null afterwards,
 * because bind throws before construction if any view is absent.
 */
public final class OptionFgtLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes it the same object it stores in
   * rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the collect_privacy view, which PrivacySetLayoutBinding.bind treats
   * as a ConstraintLayout holding its own title, content and toggle views.
   */
  @NonNull
  public final PrivacySetLayoutBinding collectPrivacy;

  /**
   * Nested binding around the contact_us view; the memberXxx row fields and ratingApp are built
   * the same way from their own IDs.
   */
  @NonNull
  public final OptionDefItemLayoutBinding contactUs;

  @NonNull
  public final CircleImageView editorImg;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginConstraintLayout;

  /**
   * Declared as a CardView, not a Button, so only CardView and View members are available on it.
   */
  @NonNull
  public final CardView logoutButton;

  @NonNull
  public final CircleImageView memAvatarImg;

  @NonNull
  public final ImageView memCoverImg;

  @NonNull
  public final OptionDefItemLayoutBinding memberChannel;

  @NonNull
  public final OptionDefItemLayoutBinding memberCoupon;

  @NonNull
  public final OptionDefItemLayoutBinding memberDonate;

  @NonNull
  public final OptionDefItemLayoutBinding memberFCM;

  @NonNull
  public final OptionDefItemLayoutBinding memberFavor;

  @NonNull
  public final OptionDefItemLayoutBinding memberFollower;

  @NonNull
  public final OptionDefItemLayoutBinding memberLine;

  @NonNull
  public final OptionDefItemLayoutBinding memberLogin;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final OptionDefItemLayoutBinding memberNotification;

  @NonNull
  public final OptionDefItemLayoutBinding memberPremium;

  @NonNull
  public final OptionDefItemLayoutBinding memberPrivacy;

  @NonNull
  public final OptionDefItemLayoutBinding memberSet;

  @NonNull
  public final LinearLayout myOptionListLayout;

  @NonNull
  public final AppCompatImageView optionItemVersionImg;

  @NonNull
  public final LinearLayout optionListLayout;

  @NonNull
  public final OptionDefItemLayoutBinding ratingApp;

  /**
   * Refers to the layout root itself, not to a descendant, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * The field name follows the ID R.id.sbuscribed_privacy that bind looks up; renaming one without
   * the other breaks the lookup.
   */
  @NonNull
  public final PrivacySetLayoutBinding sbuscribedPrivacy;

  @NonNull
  public final TextView versionInfoTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OptionFgtLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrivacySetLayoutBinding collectPrivacy,
      @NonNull OptionDefItemLayoutBinding contactUs, @NonNull CircleImageView editorImg,
      @NonNull Button loginButton, @NonNull ConstraintLayout loginConstraintLayout,
      @NonNull CardView logoutButton, @NonNull CircleImageView memAvatarImg,
      @NonNull ImageView memCoverImg, @NonNull OptionDefItemLayoutBinding memberChannel,
      @NonNull OptionDefItemLayoutBinding memberCoupon,
      @NonNull OptionDefItemLayoutBinding memberDonate, @NonNull OptionDefItemLayoutBinding memberFCM,
      @NonNull OptionDefItemLayoutBinding memberFavor,
      @NonNull OptionDefItemLayoutBinding memberFollower,
      @NonNull OptionDefItemLayoutBinding memberLine, @NonNull OptionDefItemLayoutBinding memberLogin,
      @NonNull TextView memberNameTv, @NonNull OptionDefItemLayoutBinding memberNotification,
      @NonNull OptionDefItemLayoutBinding memberPremium,
      @NonNull OptionDefItemLayoutBinding memberPrivacy, @NonNull OptionDefItemLayoutBinding memberSet,
      @NonNull LinearLayout myOptionListLayout, @NonNull AppCompatImageView optionItemVersionImg,
      @NonNull LinearLayout optionListLayout, @NonNull OptionDefItemLayoutBinding ratingApp,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull PrivacySetLayoutBinding sbuscribedPrivacy, @NonNull TextView versionInfoTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.collectPrivacy = collectPrivacy;
    this.contactUs = contactUs;
    this.editorImg = editorImg;
    this.loginButton = loginButton;
    this.loginConstraintLayout = loginConstraintLayout;
    this.logoutButton = logoutButton;
    this.memAvatarImg = memAvatarImg;
    this.memCoverImg = memCoverImg;
    this.memberChannel = memberChannel;
    this.memberCoupon = memberCoupon;
    this.memberDonate = memberDonate;
    this.memberFCM = memberFCM;
    this.memberFavor = memberFavor;
    this.memberFollower = memberFollower;
    this.memberLine = memberLine;
    this.memberLogin = memberLogin;
    this.memberNameTv = memberNameTv;
    this.memberNotification = memberNotification;
    this.memberPremium = memberPremium;
    this.memberPrivacy = memberPrivacy;
    this.memberSet = memberSet;
    this.myOptionListLayout = myOptionListLayout;
    this.optionItemVersionImg = optionItemVersionImg;
    this.optionListLayout = optionListLayout;
    this.ratingApp = ratingApp;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sbuscribedPrivacy = sbuscribedPrivacy;
    this.versionInfoTv = versionInfoTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static OptionFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return the layout's own root rather than parent,
    // and parent still supplies layout params. bind therefore always receives the ConstraintLayout
    // root.
    View root = inflater.inflate(R.layout.option_fgt_layout, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the returned root is the same whether or not it
      // was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of option_fgt_layout. A root that is not a ConstraintLayout fails
   * with ClassCastException at the casts near the end, after all ID checks have passed.
   */
  @NonNull
  public static OptionFgtLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the code below can name
    // exactly the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.collect_privacy;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no descendant has the ID.
      View collectPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (collectPrivacy == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, so a missing view inside collect_privacy
      // throws from PrivacySetLayoutBinding before any later ID here is checked.
      PrivacySetLayoutBinding binding_collectPrivacy = PrivacySetLayoutBinding.bind(collectPrivacy);

      id = R.id.contact_us;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_contactUs = OptionDefItemLayoutBinding.bind(contactUs);

      id = R.id.editor_img;
      // The generic result is cast to CircleImageView at this assignment. A view of another class
      // with this ID throws ClassCastException here instead of reaching the null check.
      CircleImageView editorImg = ViewBindings.findChildViewById(rootView, id);
      if (editorImg == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_constraintLayout;
      ConstraintLayout loginConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginConstraintLayout == null) {
        break missingId;
      }

      id = R.id.logout_button;
      CardView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.mem_avatar_img;
      CircleImageView memAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (memAvatarImg == null) {
        break missingId;
      }

      id = R.id.mem_cover_img;
      ImageView memCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (memCoverImg == null) {
        break missingId;
      }

      id = R.id.member_channel;
      View memberChannel = ViewBindings.findChildViewById(rootView, id);
      if (memberChannel == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberChannel = OptionDefItemLayoutBinding.bind(memberChannel);

      id = R.id.member_coupon;
      View memberCoupon = ViewBindings.findChildViewById(rootView, id);
      if (memberCoupon == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberCoupon = OptionDefItemLayoutBinding.bind(memberCoupon);

      id = R.id.member_donate;
      View memberDonate = ViewBindings.findChildViewById(rootView, id);
      if (memberDonate == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberDonate = OptionDefItemLayoutBinding.bind(memberDonate);

      id = R.id.member_FCM;
      View memberFCM = ViewBindings.findChildViewById(rootView, id);
      if (memberFCM == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberFCM = OptionDefItemLayoutBinding.bind(memberFCM);

      id = R.id.member_Favor;
      View memberFavor = ViewBindings.findChildViewById(rootView, id);
      if (memberFavor == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberFavor = OptionDefItemLayoutBinding.bind(memberFavor);

      id = R.id.member_follower;
      View memberFollower = ViewBindings.findChildViewById(rootView, id);
      if (memberFollower == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberFollower = OptionDefItemLayoutBinding.bind(memberFollower);

      id = R.id.member_line;
      View memberLine = ViewBindings.findChildViewById(rootView, id);
      if (memberLine == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberLine = OptionDefItemLayoutBinding.bind(memberLine);

      id = R.id.member_login;
      View memberLogin = ViewBindings.findChildViewById(rootView, id);
      if (memberLogin == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberLogin = OptionDefItemLayoutBinding.bind(memberLogin);

      id = R.id.member_name_tv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.member_notification;
      View memberNotification = ViewBindings.findChildViewById(rootView, id);
      if (memberNotification == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberNotification = OptionDefItemLayoutBinding.bind(memberNotification);

      id = R.id.member_premium;
      View memberPremium = ViewBindings.findChildViewById(rootView, id);
      if (memberPremium == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberPremium = OptionDefItemLayoutBinding.bind(memberPremium);

      id = R.id.member_privacy;
      View memberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (memberPrivacy == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberPrivacy = OptionDefItemLayoutBinding.bind(memberPrivacy);

      id = R.id.member_set;
      View memberSet = ViewBindings.findChildViewById(rootView, id);
      if (memberSet == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_memberSet = OptionDefItemLayoutBinding.bind(memberSet);

      id = R.id.my_option_list_layout;
      LinearLayout myOptionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (myOptionListLayout == null) {
        break missingId;
      }

      id = R.id.option_item_version_img;
      AppCompatImageView optionItemVersionImg = ViewBindings.findChildViewById(rootView, id);
      if (optionItemVersionImg == null) {
        break missingId;
      }

      id = R.id.option_list_layout;
      LinearLayout optionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionListLayout == null) {
        break missingId;
      }

      id = R.id.rating_app;
      View ratingApp = ViewBindings.findChildViewById(rootView, id);
      if (ratingApp == null) {
        break missingId;
      }
      OptionDefItemLayoutBinding binding_ratingApp = OptionDefItemLayoutBinding.bind(ratingApp);

      // Taken by casting the root rather than by lookup, because findChildViewById never matches
      // rootView's own ID.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.sbuscribed_privacy;
      View sbuscribedPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (sbuscribedPrivacy == null) {
        break missingId;
      }
      PrivacySetLayoutBinding binding_sbuscribedPrivacy = PrivacySetLayoutBinding.bind(sbuscribedPrivacy);

      id = R.id.version_info_tv;
      TextView versionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many are OptionDefItemLayoutBinding,
      // so swapping two of them would still compile but would silently attach rows to the wrong
      // fields.
      return new OptionFgtLayoutBinding((ConstraintLayout) rootView, binding_collectPrivacy,
          binding_contactUs, editorImg, loginButton, loginConstraintLayout, logoutButton,
          memAvatarImg, memCoverImg, binding_memberChannel, binding_memberCoupon,
          binding_memberDonate, binding_memberFCM, binding_memberFavor, binding_memberFollower,
          binding_memberLine, binding_memberLogin, memberNameTv, binding_memberNotification,
          binding_memberPremium, binding_memberPrivacy, binding_memberSet, myOptionListLayout,
          optionItemVersionImg, optionListLayout, binding_ratingApp, rootConstraintLayout,
          binding_sbuscribedPrivacy, versionInfoTv, versionTv);
    }
    // Reached only through a break. getResourceName gives package:type/entry, e.g.
    // cc.calraria.stormmedia:id/version_tv. If both editor_img and version_tv were absent,
    // editor_img would be reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so callers cannot tell it apart from other
    // null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
