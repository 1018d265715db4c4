package cc.calraria.stormmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cc.calraria.stormmedia.R;

/**
 * Binding of comment_activity_layout: CommentActivity's back arrow and the container of its
 * comment fragment.
 */
public final class CommentActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flComment;

    @NonNull
    public final AppCompatImageView ivBackComment;

    private CommentActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flComment,
            @NonNull AppCompatImageView ivBackComment) {
        this.rootView = rootView;
        this.flComment = flComment;
        this.ivBackComment = ivBackComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until it is
        // added to one.
        return bind(inflater.inflate(R.layout.comment_activity_layout, null, false));
    }

    @NonNull
    public static CommentActivityLayoutBinding bind(@NonNull View rootView) {
        // No lookup here is checked: a missing id leaves its field null. The root cast throws
        // ClassCastException if the root is not a LinearLayout.
        return new CommentActivityLayoutBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fl_comment), rootView.findViewById(R.id.iv_back_comment));
    }
}
