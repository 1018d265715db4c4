/*
 * View binding for bar_main_layout. Its ConstraintLayout root holds a blur view, a FrameLayout
 * container, a LinearLayout row, and four groups named home, members, video and vip. Each group is
 * an ImageButton, a second "bar" ImageButton, a ConstraintLayout and a TextView. inflate creates
 * the tree and optionally attaches it. bind resolves the nineteen child views by id in a fixed
 * order and builds the binding, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

import eightbitlab.com.blurview.BlurView;

public final class BarMainLayoutBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Looked up by the id main_bottom_navigation, so unlike the other fields its name does not
   * follow its id.
   */
  @NonNull
  public final LinearLayout mBottomNavigation;

  @NonNull
  public final ImageButton navHome;

  @NonNull
  public final ImageButton navHomeBar;

  @NonNull
  public final ConstraintLayout navHomeLayout;

  @NonNull
  public final TextView navHomeText;

  @NonNull
  public final ImageButton navMembers;

  @NonNull
  public final ImageButton navMembersBar;

  @NonNull
  public final ConstraintLayout navMembersLayout;

  @NonNull
  public final TextView navMembersText;

  @NonNull
  public final ImageButton navVideo;

  @NonNull
  public final ImageButton navVideoBar;

  @NonNull
  public final ConstraintLayout navVideoLayout;

  @NonNull
  public final TextView navVideoText;

  @NonNull
  public final ImageButton navVip;

  @NonNull
  public final ImageButton navVipBar;

  @NonNull
  public final ConstraintLayout navVipLayout;

  @NonNull
  public final TextView navVipText;

  /**
   * Not found by id: bind casts the root view itself into this field, so root and getRoot() return
   * one object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores references only. Many parameters share a type, so swapping two ImageButtons or
   * TextViews in the call inside bind would still compile yet wire the wrong views. The argument
   * order there must match this list.
   */
  private BarMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout mBottomNavigation,
      @NonNull ImageButton navHome, @NonNull ImageButton navHomeBar,
      @NonNull ConstraintLayout navHomeLayout, @NonNull TextView navHomeText,
      @NonNull ImageButton navMembers, @NonNull ImageButton navMembersBar,
      @NonNull ConstraintLayout navMembersLayout, @NonNull TextView navMembersText,
      @NonNull ImageButton navVideo, @NonNull ImageButton navVideoBar,
      @NonNull ConstraintLayout navVideoLayout, @NonNull TextView navVideoText,
      @NonNull ImageButton navVip, @NonNull ImageButton navVipBar,
      @NonNull ConstraintLayout navVipLayout, @NonNull TextView navVipText,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flContainer = flContainer;
    this.mBottomNavigation = mBottomNavigation;
    this.navHome = navHome;
    this.navHomeBar = navHomeBar;
    this.navHomeLayout = navHomeLayout;
    this.navHomeText = navHomeText;
    this.navMembers = navMembers;
    this.navMembersBar = navMembersBar;
    this.navMembersLayout = navMembersLayout;
    this.navMembersText = navMembersText;
    this.navVideo = navVideo;
    this.navVideoBar = navVideoBar;
    this.navVideoLayout = navVideoLayout;
    this.navVideoText = navVideoText;
    this.navVip = navVip;
    this.navVipBar = navVipBar;
    this.navVipLayout = navVipLayout;
    this.navVipText = navVipText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bar_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to the id
    // that failed. The single error path after it reports exactly that view, and lookups later in
    // the order are never tried.
    missingId: {
      id = R.id.blurView;
      // The result type comes from the variable it is assigned to, so a view of another class
      // carrying this id fails with ClassCastException.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation;
      LinearLayout mBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mBottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_home;
      ImageButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_home_bar;
      ImageButton navHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (navHomeBar == null) {
        break missingId;
      }

      id = R.id.nav_home_layout;
      ConstraintLayout navHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (navHomeLayout == null) {
        break missingId;
      }

      id = R.id.nav_home_text;
      TextView navHomeText = ViewBindings.findChildViewById(rootView, id);
      if (navHomeText == null) {
        break missingId;
      }

      id = R.id.nav_members;
      ImageButton navMembers = ViewBindings.findChildViewById(rootView, id);
      if (navMembers == null) {
        break missingId;
      }

      id = R.id.nav_members_bar;
      ImageButton navMembersBar = ViewBindings.findChildViewById(rootView, id);
      if (navMembersBar == null) {
        break missingId;
      }

      id = R.id.nav_members_layout;
      ConstraintLayout navMembersLayout = ViewBindings.findChildViewById(rootView, id);
      if (navMembersLayout == null) {
        break missingId;
      }

      id = R.id.nav_members_text;
      TextView navMembersText = ViewBindings.findChildViewById(rootView, id);
      if (navMembersText == null) {
        break missingId;
      }

      id = R.id.nav_video;
      ImageButton navVideo = ViewBindings.findChildViewById(rootView, id);
      if (navVideo == null) {
        break missingId;
      }

      id = R.id.nav_video_bar;
      ImageButton navVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (navVideoBar == null) {
        break missingId;
      }

      id = R.id.nav_video_layout;
      ConstraintLayout navVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (navVideoLayout == null) {
        break missingId;
      }

      id = R.id.nav_video_text;
      TextView navVideoText = ViewBindings.findChildViewById(rootView, id);
      if (navVideoText == null) {
        break missingId;
      }

      id = R.id.nav_vip;
      ImageButton navVip = ViewBindings.findChildViewById(rootView, id);
      if (navVip == null) {
        break missingId;
      }

      id = R.id.nav_vip_bar;
      ImageButton navVipBar = ViewBindings.findChildViewById(rootView, id);
      if (navVipBar == null) {
        break missingId;
      }

      id = R.id.nav_vip_layout;
      ConstraintLayout navVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (navVipLayout == null) {
        break missingId;
      }

      id = R.id.nav_vip_text;
      TextView navVipText = ViewBindings.findChildViewById(rootView, id);
      if (navVipText == null) {
        break missingId;
      }

      // The root itself fills the root field; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // rootView is passed twice, as the private root and again as root, and only after all
      // nineteen lookups have succeeded.
      return new BarMainLayoutBinding((ConstraintLayout) rootView, blurView, flContainer,
          mBottomNavigation, navHome, navHomeBar, navHomeLayout, navHomeText, navMembers,
          navMembersBar, navMembersLayout, navMembersText, navVideo, navVideoBar, navVideoLayout,
          navVideoText, navVip, navVipBar, navVipLayout, navVipText, root);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
