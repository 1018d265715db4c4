/*
 * Defines the data-binding type for the comment_tab_item layout. It holds the tab background
 * image, the tab text view and a title value, and leaves writing that title into the views to a
 * subclass through the abstract setTitle.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.calraria.stormmedia.R;

public abstract class CommentTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentTabBg;

  @NonNull
  public final TextView commentTabTv;

  /**
   * Last title given to setTitle; getTitle returns it, and it stays null until a title is set.
   */
  protected String mTitle;

  protected CommentTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentTabBg, TextView commentTabTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTabBg = commentTabBg;
    this.commentTabTv = commentTabTv;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CommentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component, so both inflate overloads end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentTabItemBinding>inflateInternal(inflater, R.layout.comment_tab_item, root, attachToRoot, component);
  }
}
