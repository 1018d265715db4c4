/*
 * Binds search_rv_layout, whose FrameLayout root holds a RecyclerView, a RelativeLayout and a
 * TextView. inflate builds the tree detached and calls bind. bind looks the three children up by
 * id and throws with the resource name of the first one missing. It then exposes the root both as
 * rootView and as rootLayout.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class SearchRvLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRv;

  @NonNull
  public final RelativeLayout commonRvRootLayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final FrameLayout rootLayout;

  private SearchRvLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView commonRv,
      @NonNull RelativeLayout commonRvRootLayout, @NonNull TextView hintTv,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.commonRv = commonRv;
    this.commonRvRootLayout = commonRvRootLayout;
    this.hintTv = hintTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root rather than
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRvLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order common_rv, common_rv_root_layout, hint_tv. id is set first each
      // time, so a break leaves it on the missing one.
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

      // rootLayout is the root itself, cast rather than looked up. It is the same object as
      // rootView and needs no null check.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new SearchRvLayoutBinding((FrameLayout) rootView, commonRv, commonRvRootLayout, hintTv,
          rootLayout);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
