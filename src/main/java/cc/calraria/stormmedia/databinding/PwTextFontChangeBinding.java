/*
 * Binds the pw_text_font_change layout, whose RelativeLayout root holds a triangle image and a
 * LinearLayout with minus and plus buttons. inflate creates the tree and hands its root to bind.
 * bind checks each child ID in turn and throws a NullPointerException naming the first one
 * missing. The root is exposed twice, through getRoot and through textPwRoot, which refer to the
 * same object.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class PwTextFontChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout textChangeLayout;

  @NonNull
  public final Button textMinusBtn;

  @NonNull
  public final Button textPlusBtn;

  @NonNull
  public final RelativeLayout textPwRoot;

  private PwTextFontChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout textChangeLayout,
      @NonNull Button textMinusBtn, @NonNull Button textPlusBtn,
      @NonNull RelativeLayout textPwRoot) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.textChangeLayout = textChangeLayout;
    this.textMinusBtn = textMinusBtn;
    this.textPlusBtn = textPlusBtn;
    this.textPwRoot = textPwRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on parent when
   * the flag is true.
   */
  @NonNull
  public static PwTextFontChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root itself, which bind requires,
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.pw_text_font_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing iv_triangle, text_change_layout, text_minus_btn
   * and text_plus_btn. They are checked in that order, and the first absent one is reported.
   */
  @NonNull
  public static PwTextFontChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.text_change_layout;
      LinearLayout textChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textChangeLayout == null) {
        break missingId;
      }

      id = R.id.text_minus_btn;
      Button textMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (textMinusBtn == null) {
        break missingId;
      }

      id = R.id.text_plus_btn;
      Button textPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (textPlusBtn == null) {
        break missingId;
      }

      // No lookup is done for the root's own ID, because findChildViewById only searches
      // descendants; the root is cast instead.
      RelativeLayout textPwRoot = (RelativeLayout) rootView;

      // rootView and textPwRoot are the same object, passed once for getRoot and once for the
      // public field.
      return new PwTextFontChangeBinding((RelativeLayout) rootView, ivTriangle, textChangeLayout,
          textMinusBtn, textPlusBtn, textPwRoot);
    }
    // Only reached by a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
