/*
 * Binds a list row whose ConstraintLayout root holds a ToggleButton, a TextView and an ImageView.
 * Only bind is offered, so the caller inflates the row and passes its root. bind resolves the
 * three children by id and constructs the binding only when all are found.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class ToggleSetListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton listToggle;

  @NonNull
  public final TextView listTv;

  @NonNull
  public final ImageView toggleBg;

  private ToggleSetListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton listToggle, @NonNull TextView listTv, @NonNull ImageView toggleBg) {
    this.rootView = rootView;
    this.listToggle = listToggle;
    this.listTv = listTv;
    this.toggleBg = toggleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSetListitemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it on the first missing view. The checks
    // run in the order list_toggle, list_tv, toggle_bg.
    int id;
    missingId: {
      id = R.id.list_toggle;
      ToggleButton listToggle = ViewBindings.findChildViewById(rootView, id);
      if (listToggle == null) {
        break missingId;
      }

      id = R.id.list_tv;
      TextView listTv = ViewBindings.findChildViewById(rootView, id);
      if (listTv == null) {
        break missingId;
      }

      id = R.id.toggle_bg;
      ImageView toggleBg = ViewBindings.findChildViewById(rootView, id);
      if (toggleBg == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A missing child therefore
      // reports a NullPointerException even when the root type is also wrong.
      return new ToggleSetListitemBinding((ConstraintLayout) rootView, listToggle, listTv,
          toggleBg);
    }
    // The missing id's resource name is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
