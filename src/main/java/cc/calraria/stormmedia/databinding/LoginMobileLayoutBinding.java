/*
 * Gives typed access to the views of the mobile login layout: a CountryCodePicker, the phone
 * number and SMS code fields, two nested ConstraintLayout groups, and their buttons and labels.
 * `inflate` builds the tree and may attach it to a parent before handing it to `bind`. `bind`
 * resolves every child by ID and throws on the first one that is absent, so a returned binding
 * always has all thirteen views set. The fields are final, so each binding stays tied to the one
 * tree it was built from.
 */
package cc.calraria.stormmedia.databinding;

import com.hbb20.CountryCodePicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class LoginMobileLayoutBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; `bind` requires the root to be a ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmCodeBtn;

  @NonNull
  public final TextView confirmCodeTv;

  /**
   * The two nested groups, confirmSmsCodeLayout and sendSmsCodeLayout, are found like any other
   * child; ViewBindings searches the root's descendants, not the root itself.
   */
  @NonNull
  public final ConstraintLayout confirmSmsCodeLayout;

  /**
   * The CountryCodePicker comes from the com.hbb20 library and is bound like any other view; its
   * ID is camel case, unlike the other IDs.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final FrameLayout mobileDivider;

  @NonNull
  public final TextView mobileTitleTv;

  @NonNull
  public final TextView phoneEdtLater;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final EditText phoneNoEdt;

  @NonNull
  public final TextView resendConfirmCodeTv;

  @NonNull
  public final ConstraintLayout sendSmsCodeLayout;

  @NonNull
  public final Button smsCodeBtn;

  @NonNull
  public final EditText smsCodeConfirmEdt;

  /**
   * Private, so instances come only from `bind` after every lookup has succeeded.
   */
  private LoginMobileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmCodeBtn, @NonNull TextView confirmCodeTv,
      @NonNull ConstraintLayout confirmSmsCodeLayout, @NonNull CountryCodePicker countryPicker,
      @NonNull FrameLayout mobileDivider, @NonNull TextView mobileTitleTv,
      @NonNull TextView phoneEdtLater, @NonNull TextView phoneHint, @NonNull EditText phoneNoEdt,
      @NonNull TextView resendConfirmCodeTv, @NonNull ConstraintLayout sendSmsCodeLayout,
      @NonNull Button smsCodeBtn, @NonNull EditText smsCodeConfirmEdt) {
    this.rootView = rootView;
    this.confirmCodeBtn = confirmCodeBtn;
    this.confirmCodeTv = confirmCodeTv;
    this.confirmSmsCodeLayout = confirmSmsCodeLayout;
    this.countryPicker = countryPicker;
    this.mobileDivider = mobileDivider;
    this.mobileTitleTv = mobileTitleTv;
    this.phoneEdtLater = phoneEdtLater;
    this.phoneHint = phoneHint;
    this.phoneNoEdt = phoneNoEdt;
    this.resendConfirmCodeTv = resendConfirmCodeTv;
    this.sendSmsCodeLayout = sendSmsCodeLayout;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeConfirmEdt = smsCodeConfirmEdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attachToRoot is false so that adding the
    // view stays under the caller's flag.
    View root = inflater.inflate(R.layout.login_mobile_layout, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If `bind` throws, the root has already been added to the parent when attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static LoginMobileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups go in alphabetical order of the ID names. When several views are missing, only the
    // first in that order is reported, because the break leaves id at that value.
    missingId: {
      id = R.id.confirm_code_btn;
      Button confirmCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_code_tv;
      TextView confirmCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeTv == null) {
        break missingId;
      }

      id = R.id.confirm_sms_code_layout;
      ConstraintLayout confirmSmsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmSmsCodeLayout == null) {
        break missingId;
      }

      // This lookup has a generic type, so its result is assigned straight to CountryCodePicker; a
      // view of another type under this ID would throw ClassCastException here.
      id = R.id.countryPicker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.mobile_divider;
      FrameLayout mobileDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobileDivider == null) {
        break missingId;
      }

      id = R.id.mobile_title_tv;
      TextView mobileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_edt_later;
      TextView phoneEdtLater = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdtLater == null) {
        break missingId;
      }

      id = R.id.phone_hint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.phone_no_edt;
      EditText phoneNoEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEdt == null) {
        break missingId;
      }

      id = R.id.resend_confirm_code_tv;
      TextView resendConfirmCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (resendConfirmCodeTv == null) {
        break missingId;
      }

      id = R.id.send_sms_code_layout;
      ConstraintLayout sendSmsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCodeLayout == null) {
        break missingId;
      }

      id = R.id.sms_code_btn;
      Button smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.sms_code_confirm_edt;
      EditText smsCodeConfirmEdt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeConfirmEdt == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new LoginMobileLayoutBinding((ConstraintLayout) rootView, confirmCodeBtn,
          confirmCodeTv, confirmSmsCodeLayout, countryPicker, mobileDivider, mobileTitleTv,
          phoneEdtLater, phoneHint, phoneNoEdt, resendConfirmCodeTv, sendSmsCodeLayout, smsCodeBtn,
          smsCodeConfirmEdt);
    }
    // Converts the ID that failed into its resource name for the exception message; getResources
    // comes from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
