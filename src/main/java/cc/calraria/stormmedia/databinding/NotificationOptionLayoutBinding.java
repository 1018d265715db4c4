/*
 * Holds typed references to the notification-options views. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and wraps five toggle rows in their own
 * ToggleSetListitemBinding objects. The result exposes two block titles, the toggles, a progress
 * bar and the settings container, and getRoot returns the FrameLayout root.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class NotificationOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockOneTitle;

  @NonNull
  public final TextView blockTWoTitle;

  /**
   * Each toggle row is held as a nested binding rather than a View, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final ToggleSetListitemBinding newArticleSet;

  @NonNull
  public final ToggleSetListitemBinding newFollow;

  @NonNull
  public final ToggleSetListitemBinding noticeComment;

  @NonNull
  public final ToggleSetListitemBinding noticeFollow;

  @NonNull
  public final ToggleSetListitemBinding noticeThumbs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout setLayout;

  private NotificationOptionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blockOneTitle, @NonNull TextView blockTWoTitle,
      @NonNull ToggleSetListitemBinding newArticleSet, @NonNull ToggleSetListitemBinding newFollow,
      @NonNull ToggleSetListitemBinding noticeComment, @NonNull ToggleSetListitemBinding noticeFollow,
      @NonNull ToggleSetListitemBinding noticeThumbs, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout setLayout) {
    this.rootView = rootView;
    this.blockOneTitle = blockOneTitle;
    this.blockTWoTitle = blockTWoTitle;
    this.newArticleSet = newArticleSet;
    this.newFollow = newFollow;
    this.noticeComment = noticeComment;
    this.noticeFollow = noticeFollow;
    this.noticeThumbs = noticeThumbs;
    this.progressBar = progressBar;
    this.setLayout = setLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterward, so the returned root is the
    // inflated layout itself rather than the parent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.notification_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOptionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if
    // notice_comment is absent, the error names it even when later views are missing too.
    missingId: {
      id = R.id.block_one_title;
      TextView blockOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockOneTitle == null) {
        break missingId;
      }

      id = R.id.block_TWo_title;
      TextView blockTWoTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTWoTitle == null) {
        break missingId;
      }

      id = R.id.new_article_set;
      View newArticleSet = ViewBindings.findChildViewById(rootView, id);
      if (newArticleSet == null) {
        break missingId;
      }
      // The nested bind runs on the row view and can throw on its own if that row lacks its
      // required children.
      ToggleSetListitemBinding binding_newArticleSet = ToggleSetListitemBinding.bind(newArticleSet);

      id = R.id.new_follow;
      View newFollow = ViewBindings.findChildViewById(rootView, id);
      if (newFollow == null) {
        break missingId;
      }
      ToggleSetListitemBinding binding_newFollow = ToggleSetListitemBinding.bind(newFollow);

      id = R.id.notice_comment;
      View noticeComment = ViewBindings.findChildViewById(rootView, id);
      if (noticeComment == null) {
        break missingId;
      }
      ToggleSetListitemBinding binding_noticeComment = ToggleSetListitemBinding.bind(noticeComment);

      id = R.id.notice_follow;
      View noticeFollow = ViewBindings.findChildViewById(rootView, id);
      if (noticeFollow == null) {
        break missingId;
      }
      ToggleSetListitemBinding binding_noticeFollow = ToggleSetListitemBinding.bind(noticeFollow);

      id = R.id.notice_thumbs;
      View noticeThumbs = ViewBindings.findChildViewById(rootView, id);
      if (noticeThumbs == null) {
        break missingId;
      }
      ToggleSetListitemBinding binding_noticeThumbs = ToggleSetListitemBinding.bind(noticeThumbs);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.set_layout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new NotificationOptionLayoutBinding((FrameLayout) rootView, blockOneTitle,
          blockTWoTitle, binding_newArticleSet, binding_newFollow, binding_noticeComment,
          binding_noticeFollow, binding_noticeThumbs, progressBar, setLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
