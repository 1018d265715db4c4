/*
 * Holds typed references to the ten child views of register_email_layout under its
 * ConstraintLayout root: four EditText fields, a CountryCodePicker, two TextViews, a FrameLayout,
 * a Button and a ProgressBar. inflate builds the view tree and hands it to bind. bind looks up
 * every child by id and only then calls the private constructor, so an instance exists only when
 * all ten views were found. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package cc.calraria.stormmedia.databinding;

import com.hbb20.CountryCodePicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class RegisterEmailLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ConstraintLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPwdEdt;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final Button emailLoginBtn;

  @NonNull
  public final ProgressBar emailPB;

  @NonNull
  public final TextView mobileTitleTv;

  @NonNull
  public final TextView registEmailTitle;

  @NonNull
  public final CountryCodePicker registerCountryPicker;

  @NonNull
  public final EditText registerEmailEdit;

  @NonNull
  public final EditText registerPhoneEdt;

  @NonNull
  public final EditText registerPwdEdit;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private RegisterEmailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPwdEdt, @NonNull FrameLayout divider, @NonNull Button emailLoginBtn,
      @NonNull ProgressBar emailPB, @NonNull TextView mobileTitleTv,
      @NonNull TextView registEmailTitle, @NonNull CountryCodePicker registerCountryPicker,
      @NonNull EditText registerEmailEdit, @NonNull EditText registerPhoneEdt,
      @NonNull EditText registerPwdEdit) {
    this.rootView = rootView;
    this.confirmPwdEdt = confirmPwdEdt;
    this.divider = divider;
    this.emailLoginBtn = emailLoginBtn;
    this.emailPB = emailPB;
    this.mobileTitleTv = mobileTitleTv;
    this.registEmailTitle = registEmailTitle;
    this.registerCountryPicker = registerCountryPicker;
    this.registerEmailEdit = registerEmailEdit;
    this.registerPhoneEdt = registerPhoneEdt;
    this.registerPwdEdit = registerPwdEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. Passing parent still lets the inflater build the
    // root's layout parameters, and bind works on the new item rather than on parent. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.register_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterEmailLayoutBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up before the lookup. When a lookup returns null
    // and the block is left, id still names the missing view for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the first missing id is
      // reported. For example, if both confirm_pwd_edt and divider were absent, the message names
      // confirm_pwd_edt.
      id = R.id.confirm_pwd_edt;
      EditText confirmPwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdEdt == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_login_btn;
      Button emailLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginBtn == null) {
        break missingId;
      }

      id = R.id.email_PB;
      ProgressBar emailPB = ViewBindings.findChildViewById(rootView, id);
      if (emailPB == null) {
        break missingId;
      }

      id = R.id.mobile_title_tv;
      TextView mobileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitleTv == null) {
        break missingId;
      }

      id = R.id.regist_email_title;
      TextView registEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (registEmailTitle == null) {
        break missingId;
      }

      id = R.id.register_country_picker;
      CountryCodePicker registerCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryPicker == null) {
        break missingId;
      }

      id = R.id.register_email_edit;
      EditText registerEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailEdit == null) {
        break missingId;
      }

      id = R.id.register_phone_edt;
      EditText registerPhoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneEdt == null) {
        break missingId;
      }

      id = R.id.register_pwd_edit;
      EditText registerPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerPwdEdit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new RegisterEmailLayoutBinding((ConstraintLayout) rootView, confirmPwdEdt, divider,
          emailLoginBtn, emailPB, mobileTitleTv, registEmailTitle, registerCountryPicker,
          registerEmailEdit, registerPhoneEdt, registerPwdEdit);
    }
    // Reached only by break missingId. getResourceName turns the numeric id into its
    // package:type/entry name, so the NullPointerException message names the view as it appears in
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
