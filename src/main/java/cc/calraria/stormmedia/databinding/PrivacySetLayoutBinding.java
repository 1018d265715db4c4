/*
 * Binds a small ConstraintLayout row holding a title text, a content text and a toggle. It offers
 * only bind, so instances come from an existing view, such as the rows OptionFgtLayoutBinding
 * finds under collect_privacy and sbuscribed_privacy.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class PrivacySetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final ToggleButton privacyToggle;

  private PrivacySetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyContent, @NonNull TextView privacyTitle,
      @NonNull ToggleButton privacyToggle) {
    this.rootView = rootView;
    this.privacyContent = privacyContent;
    this.privacyTitle = privacyTitle;
    this.privacyToggle = privacyToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the three child IDs in a fixed order and stops at the first one absent. rootView must
   * be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static PrivacySetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_toggle;
      ToggleButton privacyToggle = ViewBindings.findChildViewById(rootView, id);
      if (privacyToggle == null) {
        break missingId;
      }

      // Reached only when all three lookups found views, so no field of the new instance is null.
      return new PrivacySetLayoutBinding((ConstraintLayout) rootView, privacyContent, privacyTitle,
          privacyToggle);
    }
    // id still holds the failed lookup's ID, which is turned into a readable resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
