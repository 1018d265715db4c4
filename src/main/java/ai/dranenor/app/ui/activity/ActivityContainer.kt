package ai.dranenor.app.ui.activity

import android.app.Activity

/**
 * Singleton that keeps the activities BaseActivity has created.
 */
class ActivityContainer private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    companion object {
        private val instance = ActivityContainer()

        fun getInstance() = instance
    }
}
