/*
 * Binds a list item whose ConstraintLayout root carries three TextViews and a NiceImageView.
 * inflate inflates search_article_list_item detached and passes it to bind. bind resolves the four
 * children by id and throws if one is missing. The root itself is exposed twice, as rootView and
 * as readlaterItem.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

import com.othershe.library.NiceImageView;

public final class SearchArticleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout readlaterItem;

  @NonNull
  public final TextView rlAuthorName;

  @NonNull
  public final TextView rlContentTv;

  @NonNull
  public final NiceImageView rlImg;

  @NonNull
  public final TextView rlPublicTimeTv;

  private SearchArticleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout readlaterItem, @NonNull TextView rlAuthorName,
      @NonNull TextView rlContentTv, @NonNull NiceImageView rlImg,
      @NonNull TextView rlPublicTimeTv) {
    this.rootView = rootView;
    this.readlaterItem = readlaterItem;
    this.rlAuthorName = rlAuthorName;
    this.rlContentTv = rlContentTv;
    this.rlImg = rlImg;
    this.rlPublicTimeTv = rlPublicTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the item root. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.search_article_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArticleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // readlaterItem is the root view itself, taken by cast rather than by lookup. It needs no id
      // check and is the same object as rootView. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout readlaterItem = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the first missing view. The
      // checks run in the order rl_author_name, rl_content_tv, rl_img, rl_public_time_tv.
      id = R.id.rl_author_name;
      TextView rlAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthorName == null) {
        break missingId;
      }

      id = R.id.rl_content_tv;
      TextView rlContentTv = ViewBindings.findChildViewById(rootView, id);
      if (rlContentTv == null) {
        break missingId;
      }

      id = R.id.rl_img;
      NiceImageView rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_public_time_tv;
      TextView rlPublicTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rlPublicTimeTv == null) {
        break missingId;
      }

      return new SearchArticleListItemBinding((ConstraintLayout) rootView, readlaterItem,
          rlAuthorName, rlContentTv, rlImg, rlPublicTimeTv);
    }
    // Reached only through a break. The resource name of the first missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
