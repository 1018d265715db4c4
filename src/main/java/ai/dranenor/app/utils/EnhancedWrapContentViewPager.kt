/*
 * A ViewPager that does not intercept touches from its pages, and that sizes itself to one page
 * when its height is wrap-content. Each such measure pass measures every page at full content
 * height and records it in maps. resetHeightForComment later reads maps to fix the layout height
 * to one page, so a measure pass must have run before that call can change anything.
 */
package ai.dranenor.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import java.util.LinkedHashMap

/**
 * @ClassName: EnhancedWrapContentViewPager
 * @PackageName: ai.dranenor.app.utils
 */
class EnhancedWrapContentViewPager : ViewPager {
    /**
     * Only ever false in this class, so onInterceptTouchEvent always returns false and the pager
     * never takes a touch stream away from its pages.
     */
    private var swipeEnabled = false
    private var articleHeight = 0
    /**
     * Maps child index to measured height. Each wrap-content measure overwrites entries but never
     * clears them, so indices past a shrunken child count keep old heights.
     */
    private val maps = LinkedHashMap<Int, Int>()
    private var position = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled)
            super.onInterceptTouchEvent(event)
        else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // When the height is not fixed, size the pager to the page at `position`.
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var pageHeight = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // An UNSPECIFIED height spec lets each page report its full content height rather
                // than a height bounded by the pager.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (i == 0) articleHeight = h
                maps[i] = h
            }

            // Example: pages of 300, 800 and 500 px with position 1 give an EXACTLY spec of 800.
            // With no children the height is 0.
            if(childCount>0&&getChildAt(position)!=null){
                pageHeight = getChildAt(position).measuredHeight
            }else{
                pageHeight = 0
            }

            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY)
        }
        // In the wrap-content case this second super call re-measures the pages against the chosen
        // exact height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Stores position for the next measure pass, and writes the recorded height into the layout
     * params only if one exists. For example, position 5 with three recorded heights just stores
     * the position.
     */
    fun resetHeightForComment(position: Int,type: Int) {
        this.position = position
        if (maps.size > position) {
            var params = layoutParams
            if (params == null) {
                params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, maps[position]!!)
            } else {
                params.height = maps[position]!!
            }
            layoutParams = params
        }

    }

}
