package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cc.calraria.stormmedia.R;

/**
 * View binding of login_main_layout (LoginActivity), rooted at a ConstraintLayout.
 */
public final class LoginMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnFb;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final BottomNavigationView loginType0Navigation;

  @NonNull
  public final BottomNavigationView loginType1Navigation;

  private LoginMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEmail,
      @NonNull ImageView btnFb, @NonNull ImageView btnPhone, @NonNull ImageView imvBack,
      @NonNull BottomNavigationView loginType0Navigation,
      @NonNull BottomNavigationView loginType1Navigation) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFb = btnFb;
    this.btnPhone = btnPhone;
    this.imvBack = imvBack;
    this.loginType0Navigation = loginType0Navigation;
    this.loginType1Navigation = loginType1Navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the root itself is returned, then added below. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.login_main_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup this breaks out with id still holding that view's id, which the message
    // below reports.
    missingId: {
      id = R.id.btn_email;
      // Searches the root's descendants, never the root itself.
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_fb;
      ImageView btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      ImageView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.login_type0_navigation;
      BottomNavigationView loginType0Navigation = ViewBindings.findChildViewById(rootView, id);
      if (loginType0Navigation == null) {
        break missingId;
      }

      id = R.id.login_type1_navigation;
      BottomNavigationView loginType1Navigation = ViewBindings.findChildViewById(rootView, id);
      if (loginType1Navigation == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException.
      return new LoginMainLayoutBinding((ConstraintLayout) rootView, btnEmail, btnFb, btnPhone,
          imvBack, loginType0Navigation, loginType1Navigation);
    }
    // getResourceName gives the "package:id/name" form, e.g. "cc.calraria.stormmedia:id/btn_fb".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view, in the order above, is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
