/*
 * Wraps the FrameLayout root of single_fragment_layout; inflate builds it with no parent, and bind
 * only casts it, with no child lookups.
 */
package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cc.calraria.stormmedia.R;

/**
 * Binding of single_fragment_layout: its root is the container of SingleFragmentActivity's fragment.
 */
public final class SingleFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SingleFragmentLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false attach flag return the new root unattached, so the caller must
        // add it itself.
        return bind(inflater.inflate(R.layout.single_fragment_layout, null, false));
    }

    @NonNull
    public static SingleFragmentLayoutBinding bind(@NonNull View rootView) {
        // A root of another type throws ClassCastException; apart from that, bind cannot fail.
        return new SingleFragmentLayoutBinding((FrameLayout) rootView);
    }
}
