/*
 * This Action carries mid, token, nid, content and messageId for replying to an article
 * sub-comment.
 */
package ai.dranenor.app.aac.model

data class ReplyArticleSubComment(val mid:String,val token:String,val nid:String, val content:String, val messageId:String): Action()
