/*
 * Looks up the three views of the loading layout by id and holds them along with the root. bind is
 * the only way to build an instance, and it fails on the first absent view, so a returned binding
 * has every field non-null.
 */
package cc.calraria.stormmedia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class NewLoadingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLoadingContent;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivLoadingProgress;

    private NewLoadingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLoadingContent, @NonNull ImageView imageView2,
            @NonNull ImageView ivLoadingProgress) {
        this.rootView = rootView;
        this.clLoadingContent = clLoadingContent;
        this.imageView2 = imageView2;
        this.ivLoadingProgress = ivLoadingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that a break leaves it naming the view that was not
        // found; lookups run in field order and stop at the first miss.
        missingId: {
            id = R.id.cl_loading_content;
            ConstraintLayout clLoadingContent = ViewBindings.findChildViewById(rootView, id);
            if (clLoadingContent == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_loading_progress;
            ImageView ivLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingProgress == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new NewLoadingViewBinding((ConstraintLayout) rootView, clLoadingContent,
                    imageView2, ivLoadingProgress);
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
