/*
 * Binds the pw_version layout, a FrameLayout root holding a confirm button, a divider, an image
 * and several text views. Both inflate overloads end in bind, which checks each required child ID
 * in a fixed order. The private constructor runs only when every ID resolves. Otherwise a
 * NullPointerException names the first missing resource. textPwRoot and getRoot give the same root
 * object.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class PwVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Declared as a FrameLayout, so the view behind the divider ID must be a FrameLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView linkToUpdateTv;

  @NonNull
  public final FrameLayout textPwRoot;

  @NonNull
  public final TextView userIdTokenTv;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final TextView versionNameTv;

  @NonNull
  public final TextView versionTittleTv;

  private PwVersionBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBtn,
      @NonNull FrameLayout divider, @NonNull TextView linkToUpdateTv,
      @NonNull FrameLayout textPwRoot, @NonNull TextView userIdTokenTv,
      @NonNull TextView userIdTv, @NonNull ImageView versionImg, @NonNull TextView versionNameTv,
      @NonNull TextView versionTittleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.divider = divider;
    this.linkToUpdateTv = linkToUpdateTv;
    this.textPwRoot = textPwRoot;
    this.userIdTokenTv = userIdTokenTv;
    this.userIdTv = userIdTv;
    this.versionImg = versionImg;
    this.versionNameTv = versionNameTv;
    this.versionTittleTv = versionTittleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static PwVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PwVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the FrameLayout root itself rather than parent, and that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.pw_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up confirm_btn, divider, link_to_update_tv, user_id_token_tv, user_id_tv, version_img,
   * version_name_tv and version_tittle_tv in that order. The first one that is null aborts the
   * block.
   */
  @NonNull
  public static PwVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_to_update_tv;
      TextView linkToUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (linkToUpdateTv == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than found by ID, because findChildViewById
      // never matches rootView itself. A non-FrameLayout root throws ClassCastException before the
      // later IDs are checked.
      FrameLayout textPwRoot = (FrameLayout) rootView;

      id = R.id.user_id_token_tv;
      TextView userIdTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTokenTv == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.version_img;
      ImageView versionImg = ViewBindings.findChildViewById(rootView, id);
      if (versionImg == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      id = R.id.version_tittle_tv;
      TextView versionTittleTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTittleTv == null) {
        break missingId;
      }

      // All nine arguments are non-null at this point, so the new instance has no null fields.
      return new PwVersionBinding((FrameLayout) rootView, confirmBtn, divider, linkToUpdateTv,
          textPwRoot, userIdTokenTv, userIdTv, versionImg, versionNameTv, versionTittleTv);
    }
    // id holds the ID of the lookup that broke out, e.g. version_img if that one is absent, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
