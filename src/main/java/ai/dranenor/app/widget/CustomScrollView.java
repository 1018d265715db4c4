/*
 * A NestedScrollView that intercepts a touch stream only when the parent class would and a gesture
 * detector sees a scroll more vertical than horizontal, so sideways drags stay with child views.
 * Fading edges are off, and each scroll change computes the gap below the visible area.
 */
package ai.dranenor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

    private GestureDetector mGestureDetector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the detector is fed only the events the parent already wants
        // to intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = getChildAt(getChildCount() - 1);
        int d = view.getBottom();
        // d is the last child's bottom minus viewport height and scroll offset: bottom 2000,
        // height 800 and scrollY 1200 give 0, meaning the bottom is reached.
        d -= getHeight() + getScrollY();

        //其中d即为底部距离
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
    }

    public interface OnScrollBottomListener {

    }
}
