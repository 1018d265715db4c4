/*
 * Gson model for a list of notice setting items under "notice_type", which may be null.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.retrofit.apirequest.NotificationApi

import com.google.gson.annotations.SerializedName

data class NoticeSetData(
    @SerializedName("notice_type")
    val notice_type: List<NotificationApi.NoticeSetItem>?
)
