/*
 * Gives typed access to the views of webview_activity, whose root is a RelativeLayout holding a
 * web view, a toolbar with a back area and title text, and progress views. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by id and stops at the
 * first absent one, throwing an exception that names it. getRoot returns the root so the caller
 * can place it on screen.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.utils.CustomWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.calraria.stormmedia.R;

/**
 * Implements ViewBinding, whose one contract is getRoot; all other access goes through the public
 * final view fields.
 */
public final class WebviewActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout idIncProg;
    @NonNull
    public final CustomWebView mainWebview;
    @NonNull
    public final FrameLayout newsinfoBackAw;
    @NonNull
    public final ProgressBar newsinfoPb;
    @NonNull
    public final RelativeLayout newsinfoToolBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tbTv;

    /**
     * Private, so instances come only from bind, after every argument has been checked non-null.
     */
    private WebviewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout idIncProg, @NonNull CustomWebView mainWebview, @NonNull FrameLayout newsinfoBackAw, @NonNull ProgressBar newsinfoPb, @NonNull RelativeLayout newsinfoToolBar, @NonNull TextView tbTv) {
        this.rootView = rootView;
        this.idIncProg = idIncProg;
        this.mainWebview = mainWebview;
        this.newsinfoBackAw = newsinfoBackAw;
        this.newsinfoPb = newsinfoPb;
        this.newsinfoToolBar = newsinfoToolBar;
        this.tbTv = tbTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.webview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewActivityBinding bind(@NonNull View rootView) {
        // id tracks which lookup is in progress, so the failure message can name the view that was
        // not found.
        int id = R.id.id_inc_prog;
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when none matches.
        ConstraintLayout idIncProg = ViewBindings.findChildViewById(rootView, R.id.id_inc_prog);
        if (idIncProg != null) {
            id = R.id.mainWebview;
            CustomWebView mainWebview = ViewBindings.findChildViewById(rootView, R.id.mainWebview);
            if (mainWebview != null) {
                id = R.id.newsinfoBackAw;
                FrameLayout newsinfoBackAw = ViewBindings.findChildViewById(rootView, R.id.newsinfoBackAw);
                if (newsinfoBackAw != null) {
                    id = R.id.newsinfoPb;
                    ProgressBar newsinfoPb = ViewBindings.findChildViewById(rootView, R.id.newsinfoPb);
                    if (newsinfoPb != null) {
                        id = R.id.newsinfoToolBar;
                        RelativeLayout newsinfoToolBar = ViewBindings.findChildViewById(rootView, R.id.newsinfoToolBar);
                        if (newsinfoToolBar != null) {
                            id = R.id.tbTv;
                            TextView tbTv = ViewBindings.findChildViewById(rootView, R.id.tbTv);
                            if (tbTv != null) {
                                // Every lookup succeeded. The cast throws ClassCastException if
                                // the given root is not a RelativeLayout.
                                return new WebviewActivityBinding((RelativeLayout) rootView, idIncProg, mainWebview, newsinfoBackAw, newsinfoPb, newsinfoToolBar, tbTv);
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, if mainWebview is absent, id
        // still holds R.id.mainWebview and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
