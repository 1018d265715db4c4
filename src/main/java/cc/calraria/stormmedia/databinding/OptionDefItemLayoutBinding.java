/*
 * Wraps one option row whose root is a ConstraintLayout. bind looks up its four child views by id
 * in a fixed order and returns an instance holding them, or throws an exception naming the first
 * id it could not find.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class OptionDefItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accessoryImageView;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final AppCompatImageView optionItemImg;

  @NonNull
  public final TextView vvipTv;

  private OptionDefItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accessoryImageView, @NonNull TextView itemTv,
      @NonNull AppCompatImageView optionItemImg, @NonNull TextView vvipTv) {
    this.rootView = rootView;
    this.accessoryImageView = accessoryImageView;
    this.itemTv = itemTv;
    this.optionItemImg = optionItemImg;
    this.vvipTv = vvipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDefItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view and skips the
    // constructor. For example, with item_tv absent the error names item_tv, and the last two ids
    // are never searched.
    missingId: {
      id = R.id.accessory_image_view;
      AppCompatImageView accessoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (accessoryImageView == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.option_item_img;
      AppCompatImageView optionItemImg = ViewBindings.findChildViewById(rootView, id);
      if (optionItemImg == null) {
        break missingId;
      }

      id = R.id.vvip_tv;
      TextView vvipTv = ViewBindings.findChildViewById(rootView, id);
      if (vvipTv == null) {
        break missingId;
      }

      // rootView is cast without a check, so it must itself be a ConstraintLayout.
      return new OptionDefItemLayoutBinding((ConstraintLayout) rootView, accessoryImageView,
          itemTv, optionItemImg, vvipTv);
    }
    // The message uses the resource name of the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
