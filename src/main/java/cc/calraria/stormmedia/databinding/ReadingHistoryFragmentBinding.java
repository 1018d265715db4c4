/*
 * Declares the typed view references that the reading-history layout binding exposes: a
 * RecyclerView for the article list and a TextView shown for the no-history case. Construction and
 * binding logic sit in the ViewDataBinding subclass that supplies these views.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so instances come from a concrete subclass that locates the two views and passes them
 * to the constructor.
 */
public abstract class ReadingHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView articleListRv;

  @NonNull
  public final TextView noHistoryTv;

  /**
   * Forwards the binding component, root and observable-field count to ViewDataBinding, then
   * stores the two views for direct access.
   */
  protected ReadingHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articleListRv, TextView noHistoryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleListRv = articleListRv;
    this.noHistoryTv = noHistoryTv;
  }
}
