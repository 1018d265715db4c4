/*
 * Exposes the favor_main_layout views as typed fields. These are the title, divider, swipe-refresh
 * container, list, hint and progress views also looked up by CommonSwipeRefreshLayoutBinding, plus
 * a second ConstraintLayout, an image, another text view and a button. inflate creates the layout
 * and passes it to bind. bind looks up ten children in order and throws with the name of the first
 * one absent. Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class FavorMainLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root must be a ConstraintLayout, or the cast in bind fails.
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
  public final AppCompatImageView defaultFavorImg;

  @NonNull
  public final TextView defaultFavorTv;

  @NonNull
  public final TextView hintTv;

  /**
   * Found by id like every other child, so it is a ConstraintLayout below the root and never the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout noFavorLayout;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView refreshRv;

  @NonNull
  public final Button startReadArticleBtn;

  private FavorMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commonDivider, @NonNull SwipeRefreshLayout commonSwipeRL,
      @NonNull TextView commonTitle, @NonNull AppCompatImageView defaultFavorImg,
      @NonNull TextView defaultFavorTv, @NonNull TextView hintTv,
      @NonNull ConstraintLayout noFavorLayout, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView refreshRv, @NonNull Button startReadArticleBtn) {
    this.rootView = rootView;
    this.commonDivider = commonDivider;
    this.commonSwipeRL = commonSwipeRL;
    this.commonTitle = commonTitle;
    this.defaultFavorImg = defaultFavorImg;
    this.defaultFavorTv = defaultFavorTv;
    this.hintTv = hintTv;
    this.noFavorLayout = noFavorLayout;
    this.progressBar = progressBar;
    this.refreshRv = refreshRv;
    this.startReadArticleBtn = startReadArticleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.favor_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorMainLayoutBinding bind(@NonNull View rootView) {
    // Records the id in progress for the error message. For example, if no_favor_layout is absent,
    // the six lookups before it pass, id is R.id.no_favor_layout at the break, and that name ends
    // up in the message.
    int id;
    missingId: {
      id = R.id.common_divider;
      FrameLayout commonDivider = ViewBindings.findChildViewById(rootView, id);
      if (commonDivider == null) {
        break missingId;
      }

      // common_divider, common_swipe_r_l, common_title, hint_tv, progress_bar and refresh_rv are
      // the same R.id constants that CommonSwipeRefreshLayoutBinding uses, each resolved here
      // within this layout's own view tree.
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

      id = R.id.default_favor_img;
      AppCompatImageView defaultFavorImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultFavorImg == null) {
        break missingId;
      }

      id = R.id.default_favor_tv;
      TextView defaultFavorTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultFavorTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.no_favor_layout;
      ConstraintLayout noFavorLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFavorLayout == null) {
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

      id = R.id.start_read_article_btn;
      Button startReadArticleBtn = ViewBindings.findChildViewById(rootView, id);
      if (startReadArticleBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FavorMainLayoutBinding((ConstraintLayout) rootView, commonDivider, commonSwipeRL,
          commonTitle, defaultFavorImg, defaultFavorTv, hintTv, noFavorLayout, progressBar,
          refreshRv, startReadArticleBtn);
    }
    // The only failure path: the id left by the last break is named in a NullPointerException, so
    // no partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
