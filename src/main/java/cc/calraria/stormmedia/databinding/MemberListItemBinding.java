/*
 * Gives typed access to one member list row: an author icon, an image, a name label and a
 * subscribe button. Either `inflate` overload builds the row and funnels into `bind`, which finds
 * the four children by ID and throws naming the first one that is missing. The resulting object
 * keeps final references, so a row view that is reused keeps the same binding.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class MemberListItemBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; `bind` casts the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saAuthorIcon;

  @NonNull
  public final ImageView saImg;

  @NonNull
  public final TextView saNameTv;

  @NonNull
  public final Button subscribedBtn;

  /**
   * Private, so a binding exists only after `bind` has found all four views.
   */
  private MemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView saAuthorIcon, @NonNull ImageView saImg,
      @NonNull TextView saNameTv, @NonNull Button subscribedBtn) {
    this.rootView = rootView;
    this.saAuthorIcon = saAuthorIcon;
    this.saImg = saImg;
    this.saNameTv = saNameTv;
    this.subscribedBtn = subscribedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; layout_ attributes on the row's root then get no
   * parent to apply them to.
   */
  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.member_list_item, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the view that could not be
    // found.
    missingId: {
      id = R.id.sa_author_icon;
      AppCompatImageView saAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (saAuthorIcon == null) {
        break missingId;
      }

      id = R.id.sa_img;
      ImageView saImg = ViewBindings.findChildViewById(rootView, id);
      if (saImg == null) {
        break missingId;
      }

      id = R.id.sa_name_tv;
      TextView saNameTv = ViewBindings.findChildViewById(rootView, id);
      if (saNameTv == null) {
        break missingId;
      }

      id = R.id.subscribed_btn;
      Button subscribedBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribedBtn == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MemberListItemBinding((ConstraintLayout) rootView, saAuthorIcon, saImg, saNameTv,
          subscribedBtn);
    }
    // Resolves the failing ID to its resource name so that the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
