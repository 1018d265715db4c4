/*
 * Declares the data binding base for search_page_tab_item: one TextView and the bindable mTitle
 * string, with the setter left to the subclass. Both inflate overloads inflate the layout and wrap
 * it in SearchPageTabItemBindingImpl. The shorter overload supplies DataBindingUtil's default
 * component.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.calraria.stormmedia.R;

public abstract class SearchPageTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @Bindable
  protected String mTitle;

  protected SearchPageTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the title and schedule a rebind so that titleTv shows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value passed to setTitle, or null before any call.
    return mTitle;
  }

  @NonNull
  public static SearchPageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is cast to DataBindingComponent, so it must be null or of that type.
   */
  @NonNull
  public static SearchPageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The binding is built on the inflated item directly. attachToRoot must be false, so the item
    // view itself comes back.
    return new SearchPageTabItemBindingImpl((DataBindingComponent) component, inflater.inflate(R.layout.search_page_tab_item, root, attachToRoot));
  }
}
