/*
 * Binds the picture detail layout: a RelativeLayout root holding an ad container and a scale image
 * view. The inflate overloads create the view and delegate to bind, which resolves both children
 * by id and throws NullPointerException naming the first one absent.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.ui.customui.StormMediaStanScaleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

public final class NewsPictureDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final StormMediaStanScaleImageView idImgLargePic;

    private NewsPictureDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adLayout,
            @NonNull StormMediaStanScaleImageView idImgLargePic) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.idImgLargePic = idImgLargePic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so inflate returns the new view itself and attaching is done by
        // addView afterwards; when attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.news_picture_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsPictureDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, ad_layout first and then idImgLargePic, so after a break
        // it names the view that was missing.
        missingId: {
            id = R.id.ad_layout;
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.idImgLargePic;
            StormMediaStanScaleImageView idImgLargePic = ViewBindings.findChildViewById(rootView, id);
            if (idImgLargePic == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new NewsPictureDetailBinding((RelativeLayout) rootView, adLayout, idImgLargePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
