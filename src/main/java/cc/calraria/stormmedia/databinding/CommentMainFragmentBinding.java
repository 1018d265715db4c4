/*
 * Exposes the views of the comment_main_fragment layout as typed fields, so callers can reach the
 * avatar, text input, tabs, pager, reply panels, progress frame and send button without searching
 * by id. A caller either uses inflate, which creates the layout and hands it to bind, or passes an
 * already inflated root to bind directly. bind looks up thirteen child views in a fixed order. It
 * returns a binding holding all of them, or throws with the resource name of the first id it could
 * not find.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.utils.EnhancedWrapContentViewPager;
import ai.dranenor.app.widget.CustomScrollView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

import com.google.android.material.tabs.TabLayout;

public final class CommentMainFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final EditText commentEdt;

  @NonNull
  public final ConstraintLayout commentReplyLayout;

  @NonNull
  public final CustomScrollView commentSv;

  @NonNull
  public final TabLayout commentTb;

  @NonNull
  public final TextView commentTotalCountTv;

  @NonNull
  public final EnhancedWrapContentViewPager commentVp;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout replyCancelLayout;

  @NonNull
  public final FrameLayout replySubCancelBtn;

  @NonNull
  public final TextView replySubNameTv;

  @NonNull
  public final ConstraintLayout replySubcommentLayout;

  @NonNull
  public final Button sendBtn;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private CommentMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentAvatar, @NonNull EditText commentEdt,
      @NonNull ConstraintLayout commentReplyLayout, @NonNull CustomScrollView commentSv,
      @NonNull TabLayout commentTb, @NonNull TextView commentTotalCountTv,
      @NonNull EnhancedWrapContentViewPager commentVp, @NonNull FrameLayout progressBar,
      @NonNull FrameLayout replyCancelLayout, @NonNull FrameLayout replySubCancelBtn,
      @NonNull TextView replySubNameTv, @NonNull ConstraintLayout replySubcommentLayout,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentEdt = commentEdt;
    this.commentReplyLayout = commentReplyLayout;
    this.commentSv = commentSv;
    this.commentTb = commentTb;
    this.commentTotalCountTv = commentTotalCountTv;
    this.commentVp = commentVp;
    this.progressBar = progressBar;
    this.replyCancelLayout = replyCancelLayout;
    this.replySubCancelBtn = replySubCancelBtn;
    this.replySubNameTv = replySubNameTv;
    this.replySubcommentLayout = replySubcommentLayout;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left false and done by hand below; when attachToParent is true, parent must
    // therefore not be null.
    View root = inflater.inflate(R.layout.comment_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMainFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when a break leaves the block below it
    // names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on a null result, and the return at its end is
    // reached only when all thirteen views were found. Lookups run in the order written, so with
    // several views absent only the first is reported; for example comment_avatar is reported
    // before send_btn.
    missingId: {
      id = R.id.comment_avatar;
      // findChildViewById searches below rootView, not the root itself, and the result is cast to
      // the local variable's type; a view with the right id but the wrong class fails here with a
      // ClassCastException instead of the missing-view message.
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_edt;
      EditText commentEdt = ViewBindings.findChildViewById(rootView, id);
      if (commentEdt == null) {
        break missingId;
      }

      id = R.id.comment_reply_layout;
      ConstraintLayout commentReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyLayout == null) {
        break missingId;
      }

      id = R.id.comment_sv;
      CustomScrollView commentSv = ViewBindings.findChildViewById(rootView, id);
      if (commentSv == null) {
        break missingId;
      }

      id = R.id.comment_tb;
      TabLayout commentTb = ViewBindings.findChildViewById(rootView, id);
      if (commentTb == null) {
        break missingId;
      }

      id = R.id.comment_total_count_tv;
      TextView commentTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTotalCountTv == null) {
        break missingId;
      }

      id = R.id.comment_vp;
      EnhancedWrapContentViewPager commentVp = ViewBindings.findChildViewById(rootView, id);
      if (commentVp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reply_cancel_layout;
      FrameLayout replyCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyCancelLayout == null) {
        break missingId;
      }

      id = R.id.reply_sub_cancel_btn;
      FrameLayout replySubCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (replySubCancelBtn == null) {
        break missingId;
      }

      id = R.id.reply_sub_name_tv;
      TextView replySubNameTv = ViewBindings.findChildViewById(rootView, id);
      if (replySubNameTv == null) {
        break missingId;
      }

      id = R.id.reply_subcomment_layout;
      ConstraintLayout replySubcommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replySubcommentLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new CommentMainFragmentBinding((ConstraintLayout) rootView, commentAvatar, commentEdt,
          commentReplyLayout, commentSv, commentTb, commentTotalCountTv, commentVp, progressBar,
          replyCancelLayout, replySubCancelBtn, replySubNameTv, replySubcommentLayout, sendBtn);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the message; throwing is the only failure signal, and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
