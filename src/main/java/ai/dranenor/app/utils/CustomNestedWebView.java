/*
 * A nested-scrolling web view that passes each scroll-position change to one optional listener
 * after the parent class has handled it. It also exposes the protected vertical scroll range so
 * outside code can read the full scrollable content height.
 */
package ai.dranenor.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tobiasrohloff.view.NestedScrollWebView;

public class CustomNestedWebView extends NestedScrollWebView {
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public CustomNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int customContentHeight = 0;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scrolling still runs the parent's handling and no one else is
        // notified.
        if (mOnScrollChangedCallback != null)
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    // Method to set the callback
    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Callback interface you can use when instantiating a CustomNestedWebView to listen to
     * scroll changes
     */
    public static interface OnScrollChangedCallback {
        public void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * computeVerticalScrollRange is protected in View, so this public wrapper lets callers outside
     * the class hierarchy read it.
     */
    public int getComputeVerticalScrollRange() {
        return computeVerticalScrollRange();
    }
}
