package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout for a member page tab holding one title text bound from the title variable.
 */
public abstract class MemberPageTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTv;
    @Bindable
    protected String mTitle;

    protected MemberPageTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        // The title view is final and set once by the generated subclass.
        this.titleTv = titleTv;
    }
}
