/*
 * An action pairing a mid with a NoticeSetData value.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.ui.fragment.NoticeSetData

data class SetNotificationSetData(
    val mid: String,
    val noticeSetData: NoticeSetData
) : Action()
