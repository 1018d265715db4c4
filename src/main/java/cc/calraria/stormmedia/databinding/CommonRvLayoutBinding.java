/*
 * Exposes the common_rv_layout views as typed fields: a scrolling root, a RecyclerView, a
 * RelativeLayout around it and a hint text view. inflate creates the layout and passes it to bind.
 * bind looks up three children by id and throws with the name of the first one missing. The root
 * is never searched for; it is taken from the view handed to bind.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class CommonRvLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView commonRv;

  @NonNull
  public final RelativeLayout commonRvRootLayout;

  @NonNull
  public final TextView hintTv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  private CommonRvLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView commonRv, @NonNull RelativeLayout commonRvRootLayout,
      @NonNull TextView hintTv, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.commonRv = commonRv;
    this.commonRvRootLayout = commonRvRootLayout;
    this.hintTv = hintTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRvLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_rv;
      RecyclerView commonRv = ViewBindings.findChildViewById(rootView, id);
      if (commonRv == null) {
        break missingId;
      }

      id = R.id.common_rv_root_layout;
      RelativeLayout commonRvRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonRvRootLayout == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only among the given view's
      // descendants, so an id search would not reach the root itself.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new CommonRvLayoutBinding((NestedScrollView) rootView, commonRv, commonRvRootLayout,
          hintTv, rootLayout);
    }
    // id still holds the failed lookup, one of common_rv, common_rv_root_layout or hint_tv, and is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
