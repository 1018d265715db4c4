package ai.dranenor.app.adapter

import ai.dranenor.app.aac.model.GetNotificationOriData

/**
 * Click callback of the notification list; NotificationMainFragment holds one.
 */
class NotificationAdapter {
    interface OnItemClickListener {
        fun onItemClick(item: GetNotificationOriData?, position: Int)
    }
}
