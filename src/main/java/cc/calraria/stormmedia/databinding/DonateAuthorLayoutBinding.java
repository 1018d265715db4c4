/*
 * Exposes the donate_author_layout views as typed fields: two buttons, six text views, a help icon
 * with its ConstraintLayout, a RecyclerView and a LinearLayout. Instances come only from bind,
 * called either directly on an inflated root or through inflate, which creates the layout first.
 * bind makes twelve lookups in a fixed order, stops at the first missing view and throws with its
 * resource name. When all twelve succeed, it casts the root to NestedScrollView.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class DonateAuthorLayoutBinding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot; unlike CommonRvLayoutBinding, no public field exposes
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button donateBtn;

  @NonNull
  public final TextView donateCountTv;

  /**
   * Declared as AppCompatImageView, so the view under donate_help_icon must be that class or a
   * subclass, or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView donateHelpIcon;

  @NonNull
  public final ConstraintLayout donateHelpLayout;

  @NonNull
  public final TextView donateHelpTv;

  @NonNull
  public final TextView donateMonthPriceTv;

  @NonNull
  public final TextView donatePeopleCountTv;

  @NonNull
  public final TextView donatePriceTv;

  @NonNull
  public final RecyclerView donateRv;

  @NonNull
  public final TextView donaterTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final Button moreBtn;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DonateAuthorLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Button donateBtn,
      @NonNull TextView donateCountTv, @NonNull AppCompatImageView donateHelpIcon,
      @NonNull ConstraintLayout donateHelpLayout, @NonNull TextView donateHelpTv,
      @NonNull TextView donateMonthPriceTv, @NonNull TextView donatePeopleCountTv,
      @NonNull TextView donatePriceTv, @NonNull RecyclerView donateRv,
      @NonNull TextView donaterTitle, @NonNull LinearLayout listLayout, @NonNull Button moreBtn) {
    this.rootView = rootView;
    this.donateBtn = donateBtn;
    this.donateCountTv = donateCountTv;
    this.donateHelpIcon = donateHelpIcon;
    this.donateHelpLayout = donateHelpLayout;
    this.donateHelpTv = donateHelpTv;
    this.donateMonthPriceTv = donateMonthPriceTv;
    this.donatePeopleCountTv = donatePeopleCountTv;
    this.donatePriceTv = donatePriceTv;
    this.donateRv = donateRv;
    this.donaterTitle = donaterTitle;
    this.listLayout = listLayout;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params;
    // the view is added to the parent afterwards only when asked, and then parent cannot be null.
    View root = inflater.inflate(R.layout.donate_author_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateAuthorLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the error can name it after a break. For example, if
    // donate_rv were absent, the eight lookups before it succeed, id equals R.id.donate_rv, and
    // the message ends with that resource name.
    int id;
    missingId: {
      id = R.id.donate_btn;
      Button donateBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateBtn == null) {
        break missingId;
      }

      id = R.id.donate_count_tv;
      TextView donateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (donateCountTv == null) {
        break missingId;
      }

      id = R.id.donate_help_icon;
      AppCompatImageView donateHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (donateHelpIcon == null) {
        break missingId;
      }

      id = R.id.donate_help_layout;
      ConstraintLayout donateHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (donateHelpLayout == null) {
        break missingId;
      }

      id = R.id.donate_help_tv;
      TextView donateHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (donateHelpTv == null) {
        break missingId;
      }

      id = R.id.donate_month_price_tv;
      TextView donateMonthPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (donateMonthPriceTv == null) {
        break missingId;
      }

      id = R.id.donate_people_count_tv;
      TextView donatePeopleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (donatePeopleCountTv == null) {
        break missingId;
      }

      id = R.id.donate_price_tv;
      TextView donatePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (donatePriceTv == null) {
        break missingId;
      }

      id = R.id.donate_rv;
      RecyclerView donateRv = ViewBindings.findChildViewById(rootView, id);
      if (donateRv == null) {
        break missingId;
      }

      id = R.id.donater_title;
      TextView donaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (donaterTitle == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.more_btn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new DonateAuthorLayoutBinding((NestedScrollView) rootView, donateBtn, donateCountTv,
          donateHelpIcon, donateHelpLayout, donateHelpTv, donateMonthPriceTv, donatePeopleCountTv,
          donatePriceTv, donateRv, donaterTitle, listLayout, moreBtn);
    }
    // The label missingId and this local String are separate names in Java; the label exists only
    // for the break statements above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
