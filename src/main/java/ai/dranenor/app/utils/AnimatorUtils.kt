/*
 * Spins a view from 0 to 720 degrees with an ObjectAnimator that cancels other animators on the
 * same target and property when it starts.
 */
package ai.dranenor.app.utils

import android.animation.ObjectAnimator
import android.view.View

object AnimatorUtils {
    enum class Property(val nameValue: String) {
        ROTATION("rotation")
    }
    fun start(view: View?, animatorProperty: Property, duration: Long): ObjectAnimator? {
        val animator = setProperty(view = view, animatorProperty = animatorProperty)
        return animator?.apply {
            this.setDuration(duration)
            // Counting the first run, this gives 1001 cycles of the given duration.
            this.repeatCount = 1000
            this.setAutoCancel(true)
            this.start()
        }
    }

    private fun setProperty(view: View?, animatorProperty: Property): ObjectAnimator? {
        return ObjectAnimator.ofFloat(view, animatorProperty.nameValue, 0f, 720f)
    }
}
