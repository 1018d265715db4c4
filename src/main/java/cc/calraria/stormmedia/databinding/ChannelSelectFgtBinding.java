/*
 * View binding for channel_select_fgt, whose root view is itself the RecyclerView. bind performs
 * no id lookup, and getRoot and channelListRv return the same object. Only the inflate form that
 * takes a parent and an attach flag is offered.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cc.calraria.stormmedia.R;

public final class ChannelSelectFgtBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView channelListRv;

  private ChannelSelectFgtBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView channelListRv) {
    this.rootView = rootView;
    this.channelListRv = channelListRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSelectFgtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_select_fgt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectFgtBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a RecyclerView.
    RecyclerView channelListRv = (RecyclerView) rootView;

    return new ChannelSelectFgtBinding((RecyclerView) rootView, channelListRv);
  }
}
