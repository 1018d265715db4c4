/*
 * Declares the tab item binding: a final reference to the title TextView and a bindable title
 * string that the Impl subclass stores and writes into that view when bindings execute; inflate
 * always builds the Impl with a null binding component.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cc.calraria.stormmedia.R;

public abstract class MemberPageTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTv;
    /**
     * Held until the next executeBindings copies it into titleTv; null is allowed.
     */
    @Bindable
    protected String mTitle;

    protected MemberPageTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

    public abstract void setTitle(@Nullable String title);

    /**
     * The binding is built on the inflated tab directly; attachToRoot must be false, so the tab view
     * itself comes back.
     */
    @NonNull
    public static MemberPageTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new MemberPageTabItemBindingImpl(null, inflater.inflate(R.layout.member_page_tab_item, root, attachToRoot));
    }
}
