/*
 * Draws the text itself instead of calling the superclass draw. It takes the line breaks already
 * computed by the TextView's layout and paints each line's substring at x = 1, moving down by
 * lineHeight after each line.
 */
package ai.dranenor.app.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomTextView : AppCompatTextView {
    private var mLineY = 0
    private var mViewWidth = 0

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        paint.setColor(getCurrentTextColor())
        paint.drawableState = drawableState
        mViewWidth = width - paddingRight - paddingLeft// 计算每行长度
        val text = text.toString()// 获取内容
        mLineY = 0
        // The first baseline sits textSize pixels below the top, with no padding added. For
        // example, 42 px text gives a first baseline at 42, and the next at 42 + lineHeight.
        mLineY += textSize.toInt()
        // Layout is null before the first layout pass, so nothing is drawn then.
        val layout = layout ?: return
        // 行数
        val mCount = layout.lineCount
        for (i in 0..mCount - 1) {
            val line = text.substring(layout.getLineStart(i), layout.getLineEnd(i))
            canvas.drawText(line, 1f, mLineY.toFloat(), paint)
            mLineY += lineHeight
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
