/*
 * Gives typed access to a fragment layout made of a title bar, a back image, a CustomNestedWebView
 * for content, and an included loading view. `inflate` creates the tree and calls `bind`. `bind`
 * looks up the four children in order and wraps the included view in its own NewLoadingViewBinding
 * before building this object. All references are final, and the loading view is exposed as a
 * binding rather than as a raw View.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.utils.CustomNestedWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class MainNewStormHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final CustomNestedWebView cnwvContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding for the included loading view, so its children are reached through this
   * object rather than by ID from the fragment.
   */
  @NonNull
  public final NewLoadingViewBinding loadingView;

  private MainNewStormHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull CustomNestedWebView cnwvContent,
      @NonNull ImageView ivBack, @NonNull NewLoadingViewBinding loadingView) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.cnwvContent = cnwvContent;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewStormHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the same root object is both added and bound.
    View root = inflater.inflate(R.layout.main_new_storm_home_fragment, parent, false);
    // A null parent together with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewStormHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any missing child breaks out of the block, leaving id at the failed lookup so that the
    // message names it.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.cnwv_content;
      CustomNestedWebView cnwvContent = ViewBindings.findChildViewById(rootView, id);
      if (cnwvContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The include is looked up as a plain View, because its own binding class, not this one,
      // knows its type and children.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The view that was found is handed to NewLoadingViewBinding.bind, and the result replaces
      // the raw view in the constructor call.
      NewLoadingViewBinding binding_loadingView = NewLoadingViewBinding.bind(loadingView);

      return new MainNewStormHomeFragmentBinding((ConstraintLayout) rootView, clTitleBar, cnwvContent,
          ivBack, binding_loadingView);
    }
    // Reached only after a break; the failing ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
