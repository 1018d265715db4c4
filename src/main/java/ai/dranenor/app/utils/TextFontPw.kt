/*
 * A focusable popup with minus and plus buttons for text size, closed by touches outside it. Each
 * press goes to the caller's OnTextFontChangeClick with the pressed view and action 0 for minus or
 * 1 for plus. Its arrow image is pinned to the right edge with a margin taken from marginRight.
 */
package ai.dranenor.app.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import cc.calraria.stormmedia.databinding.PwTextFontChangeBinding

class TextFontPw(
    context: Context,
    textFontChangeClick: OnTextFontChangeClick,
    marginRight: Int
) : PopupWindow(context) {

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置背景颜色
        setBackgroundDrawable(ColorDrawable(0x000000))
        // 设置可以使用外部
        isOutsideTouchable = true
        // 设置可以获取焦点
        isFocusable = true
        // 设置弹窗内容的布局
        val binding = PwTextFontChangeBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding.root

        // The arrow's size goes through dpToPx, but its margin does not: marginRight minus 10 is
        // applied as raw pixels. For example, marginRight 40 gives a 30 px right margin.
        val layoutParams =
            RelativeLayout.LayoutParams(dpToPx(context, 30), dpToPx(context, 30))
        layoutParams.setMargins(0, 0, marginRight - 10, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        binding.ivTriangle.layoutParams = layoutParams

        // The listeners never dismiss the popup, so several presses can be made in a row. Closing
        // is left to outside touches or the caller.
        binding.textMinusBtn.setOnClickListener {
            textFontChangeClick.onItemClick(binding.textMinusBtn, 0)
        }

        binding.textPlusBtn.setOnClickListener {
            textFontChangeClick.onItemClick(binding.textPlusBtn, 1)
        }
    }


    interface OnTextFontChangeClick {
        fun onItemClick(view: View, action: Int)
    }
}
