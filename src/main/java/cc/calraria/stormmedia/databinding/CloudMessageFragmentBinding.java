/*
 * View binding for cloud_message_fragment, whose root is a ScrollView. bind resolves a
 * RecyclerView, a TextView, a ConstraintLayout and an ImageView by id. It also resolves the root
 * of an included layout and wraps it in its own ToggleSetListitemBinding, so the inner views are
 * reached through that object. inflate builds and optionally attaches the tree, and a missing id
 * ends in a NullPointerException naming it.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class CloudMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding, not a view; its getRoot() gives the included layout's root.
   */
  @NonNull
  public final ToggleSetListitemBinding enableNotificationSet;

  @NonNull
  public final RecyclerView fcmRv;

  @NonNull
  public final TextView fcmTv;

  @NonNull
  public final ConstraintLayout notificationConstraintLayout;

  @NonNull
  public final ImageView toggleBg;

  private CloudMessageFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ToggleSetListitemBinding enableNotificationSet, @NonNull RecyclerView fcmRv,
      @NonNull TextView fcmTv, @NonNull ConstraintLayout notificationConstraintLayout,
      @NonNull ImageView toggleBg) {
    this.rootView = rootView;
    this.enableNotificationSet = enableNotificationSet;
    this.fcmRv = fcmRv;
    this.fcmTv = fcmTv;
    this.notificationConstraintLayout = notificationConstraintLayout;
    this.toggleBg = toggleBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters here. The addView below attaches the root, and
    // throws if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.cloud_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMessageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.enableNotificationSet;
      // Kept as a plain View because only the nested binding knows the concrete type of the
      // included root.
      View enableNotificationSet = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationSet == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so an exception it raises
      // leaves this method before fcm_rv and the rest are looked up.
      ToggleSetListitemBinding binding_enableNotificationSet = ToggleSetListitemBinding.bind(enableNotificationSet);

      id = R.id.fcm_rv;
      RecyclerView fcmRv = ViewBindings.findChildViewById(rootView, id);
      if (fcmRv == null) {
        break missingId;
      }

      id = R.id.fcm_tv;
      TextView fcmTv = ViewBindings.findChildViewById(rootView, id);
      if (fcmTv == null) {
        break missingId;
      }

      id = R.id.notificationConstraintLayout;
      ConstraintLayout notificationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toggle_bg;
      ImageView toggleBg = ViewBindings.findChildViewById(rootView, id);
      if (toggleBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new CloudMessageFragmentBinding((ScrollView) rootView, binding_enableNotificationSet,
          fcmRv, fcmTv, notificationConstraintLayout, toggleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
