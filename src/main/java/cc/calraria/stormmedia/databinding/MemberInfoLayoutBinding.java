/*
 * Declares typed references for the member info layout on top of ViewDataBinding. A concrete
 * subclass maps the views and passes them in through the protected constructor;
 * MemberInfoLayoutBindingImpl is that subclass.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MemberInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView memberBackArw;

  @NonNull
  public final TextView memberDescTv;

  @NonNull
  public final ImageView memberImg;

  @NonNull
  public final Button memberSubscribedBtn;

  @NonNull
  public final ConstraintLayout memberTb;

  @NonNull
  public final AppCompatImageView memberTitleIcon;

  @NonNull
  public final TextView memberTitleTv;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields.
   * MemberInfoLayoutBindingImpl passes 0 because it observes nothing.
   */
  protected MemberInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView memberBackArw, TextView memberDescTv, ImageView memberImg,
      Button memberSubscribedBtn, ConstraintLayout memberTb, AppCompatImageView memberTitleIcon,
      TextView memberTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberBackArw = memberBackArw;
    this.memberDescTv = memberDescTv;
    this.memberImg = memberImg;
    this.memberSubscribedBtn = memberSubscribedBtn;
    this.memberTb = memberTb;
    this.memberTitleIcon = memberTitleIcon;
    this.memberTitleTv = memberTitleTv;
  }
}
