/*
 * A popup showing the installed version name and the idfa value from MainActivity, with an update
 * link whose look depends on needUpdate. Tapping the link or the id text passes that view's id to
 * OnItemClick with action 0, then dismisses the popup. The confirm button only dismisses.
 */
package ai.dranenor.app.utils

import ai.dranenor.app.ui.activity.MainActivity

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.PwVersionBinding

import org.jetbrains.anko.textColor

/**
 * @ClassName: VersionPw
 * @PackageName: ai.dranenor.app.utils
 */
class VersionPw(
    context: Context,
    needUpdate: Boolean,
    onItemClick: OnItemClick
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

        val binding = PwVersionBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root


        // The lookup is for this app's own package name, read from the context.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        binding.versionNameTv.text = packageInfo.versionName
        binding.userIdTokenTv.setText(MainActivity.idfa)

        // Both clickable views send action 0, so the caller tells them apart only by view id.
        binding.linkToUpdateTv.setOnClickListener {
            onItemClick.onItemClick(binding.linkToUpdateTv.id, 0)
            dismiss()
        }

        binding.userIdTokenTv.setOnClickListener {
            onItemClick.onItemClick(binding.userIdTokenTv.id, 0)
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            dismiss()
        }

        // needUpdate picks the style: red text with red icon when true, grey underlined text with
        // grey icon when false. The else-if covers exactly the remaining case.
        if (needUpdate) {
            binding.linkToUpdateTv.text = context.resources.getString(R.string.app_check)
            binding.linkToUpdateTv.textColor = getColor(context, R.color.red_ef112a)
            // Assigning 0 clears every paint flag on the view, underline included, not just the
            // underline bit.
            binding.linkToUpdateTv.paintFlags = 0
            binding.versionImg.setImageResource(R.drawable.ic_version_red)
        } else if (!needUpdate) {
            binding.linkToUpdateTv.text = context.resources.getString(R.string.app_lobby)
            binding.linkToUpdateTv.textColor = getColor(context, R.color.grey_aaaaaa)
            // The OR keeps the flags already set and adds only the underline.
            binding.linkToUpdateTv.paintFlags = binding.linkToUpdateTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.versionImg.setImageResource(R.drawable.ic_version_gray)
        }
    }


    interface OnItemClick {
        fun onItemClick(viewId: Int, action: Int)
    }
}
