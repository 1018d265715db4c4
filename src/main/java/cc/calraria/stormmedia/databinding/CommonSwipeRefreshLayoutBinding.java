/*
 * Exposes the views of common_swipe_refresh_layout as typed fields: a title, a divider frame, a
 * SwipeRefreshLayout, a RecyclerView, a hint text view and a progress frame. inflate builds the
 * view tree and hands it to bind. bind performs six id lookups in order and returns the binding
 * only when all of them succeed. Otherwise it throws with the name of the first absent id.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class CommonSwipeRefreshLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commonDivider;

  @NonNull
  public final SwipeRefreshLayout commonSwipeRL;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView refreshRv;

  private CommonSwipeRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commonDivider, @NonNull SwipeRefreshLayout commonSwipeRL,
      @NonNull TextView commonTitle, @NonNull TextView hintTv, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView refreshRv) {
    this.rootView = rootView;
    this.commonDivider = commonDivider;
    this.commonSwipeRL = commonSwipeRL;
    this.commonTitle = commonTitle;
    this.hintTv = hintTv;
    this.progressBar = progressBar;
    this.refreshRv = refreshRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only below and only when requested;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.common_swipe_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSwipeRefreshLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.common_divider;
      FrameLayout commonDivider = ViewBindings.findChildViewById(rootView, id);
      if (commonDivider == null) {
        break missingId;
      }

      // The id resource is common_swipe_r_l while the field is commonSwipeRL; renaming either side
      // must keep this pairing intact.
      id = R.id.common_swipe_r_l;
      SwipeRefreshLayout commonSwipeRL = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipeRL == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_rv;
      RecyclerView refreshRv = ViewBindings.findChildViewById(rootView, id);
      if (refreshRv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the constructor stores them without
      // further checks.
      return new CommonSwipeRefreshLayoutBinding((ConstraintLayout) rootView, commonDivider,
          commonSwipeRL, commonTitle, hintTv, progressBar, refreshRv);
    }
    // A NullPointerException is this class's only failure report, so callers never receive a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
