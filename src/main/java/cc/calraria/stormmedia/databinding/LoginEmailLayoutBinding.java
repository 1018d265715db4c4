/*
 * Gives typed access to the views of the email login layout, so callers get its title, text
 * fields, buttons, label and divider without repeated lookups. `inflate` creates the view tree,
 * optionally adds it to a parent, and passes the tree to `bind`. `bind` finds each required child
 * by ID and hands all of them to the private constructor. Every reference is final, so one binding
 * describes one view tree for its whole life; a new tree needs a new `bind` call.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class LoginEmailLayoutBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; it has the ScrollView type because `bind` casts the given root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout emailDivider;

  @NonNull
  public final Button emailLoginBtn;

  @NonNull
  public final TextView emailOrTv;

  @NonNull
  public final TextView loginEmailTitle;

  @NonNull
  public final Button noPwdEmailBtn;

  @NonNull
  public final EditText noPwdEmaillEdt;

  @NonNull
  public final RelativeLayout noPwdLoginLayout;

  @NonNull
  public final TextView noPwdLoginTv;

  @NonNull
  public final EditText pwdEdit;

  /**
   * Private so that `bind` is the only way in; this guarantees each field was found and is
   * non-null.
   */
  private LoginEmailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout emailDivider, @NonNull Button emailLoginBtn,
      @NonNull TextView emailOrTv, @NonNull TextView loginEmailTitle,
      @NonNull Button noPwdEmailBtn, @NonNull EditText noPwdEmaillEdt,
      @NonNull RelativeLayout noPwdLoginLayout, @NonNull TextView noPwdLoginTv,
      @NonNull EditText pwdEdit) {
    this.rootView = rootView;
    this.emailDivider = emailDivider;
    this.emailLoginBtn = emailLoginBtn;
    this.emailOrTv = emailOrTv;
    this.loginEmailTitle = loginEmailTitle;
    this.noPwdEmailBtn = noPwdEmailBtn;
    this.noPwdEmaillEdt = noPwdEmaillEdt;
    this.noPwdLoginLayout = noPwdLoginLayout;
    this.noPwdLoginTv = noPwdLoginTv;
    this.pwdEdit = pwdEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters for the root's layout_ attributes, while adding the root to the parent is left to
    // the next step.
    View root = inflater.inflate(R.layout.login_email_layout, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing ID throws with the view already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static LoginEmailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block runs every lookup in order. A missing view breaks out with id still
    // holding the ID that failed, and the constructor call is skipped.
    missingId: {
      id = R.id.email_divider;
      FrameLayout emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_login_btn;
      Button emailLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginBtn == null) {
        break missingId;
      }

      id = R.id.email_or_tv;
      TextView emailOrTv = ViewBindings.findChildViewById(rootView, id);
      if (emailOrTv == null) {
        break missingId;
      }

      id = R.id.login_email_title;
      TextView loginEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTitle == null) {
        break missingId;
      }

      id = R.id.no_pwd_email_btn;
      Button noPwdEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (noPwdEmailBtn == null) {
        break missingId;
      }

      id = R.id.no_pwd_emaill_edt;
      EditText noPwdEmaillEdt = ViewBindings.findChildViewById(rootView, id);
      if (noPwdEmaillEdt == null) {
        break missingId;
      }

      id = R.id.no_pwd_login_layout;
      RelativeLayout noPwdLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPwdLoginLayout == null) {
        break missingId;
      }

      id = R.id.no_pwd_login_tv;
      TextView noPwdLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (noPwdLoginTv == null) {
        break missingId;
      }

      id = R.id.pwd_edit;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      // Runs only after all nine children were found; the cast throws ClassCastException if the
      // given root is not a ScrollView.
      return new LoginEmailLayoutBinding((ScrollView) rootView, emailDivider, emailLoginBtn,
          emailOrTv, loginEmailTitle, noPwdEmailBtn, noPwdEmaillEdt, noPwdLoginLayout, noPwdLoginTv,
          pwdEdit);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into its full
    // resource name, so a missing pwd_edit is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
