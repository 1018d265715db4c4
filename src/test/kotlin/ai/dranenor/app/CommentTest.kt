/*
 * Checks an article's comment screen against the server named by the stormmedia.api property. A
 * test opens CommentActivity for an article id, or uses a CommentModel of its own. It then polls
 * the main looper until the new tab's commentList or a LiveData changes. The server's
 * newest-comment listing is read directly, without the app, to confirm that a change reached it.
 * open returns only once the new tab is visible, so newTab and row are used after the first page
 * has arrived.
 */
package ai.dranenor.app

import ai.dranenor.app.aac.model.CommentModel
import ai.dranenor.app.aac.model.CommentThumbsCancel
import ai.dranenor.app.aac.model.CommentThumbsUp
import ai.dranenor.app.aac.model.DeleteArticleComment
import ai.dranenor.app.aac.model.ReportComment
import ai.dranenor.app.aac.model.SendArticleComment
import ai.dranenor.app.retrofit.apirequest.CommentApi
import ai.dranenor.app.ui.activity.CommentActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import ai.dranenor.app.ui.fragment.CommentMainFragment
import ai.dranenor.app.ui.fragment.CommentMainFragment.CommentItem
import ai.dranenor.app.ui.fragment.NewCommentFragment
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

class CommentTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the comments of an article and waits for the "new" tab's first page. */
    private fun open(nid: String, extra: Intent.() -> Unit = {}): CommentActivity {
        // extra runs after nid is set, so a caller can add further extras such as newComment.
        val intent = Intent(app, CommentActivity::class.java).putExtra("nid", nid).apply(extra)
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        // The safe call keeps the wait going while the fragment has no view yet.
        waitFor { activity.newTab().view?.visibility == View.VISIBLE }
        return activity
    }

    /**
     * Each single() throws unless there is exactly one CommentMainFragment and exactly one
     * NewCommentFragment among its children.
     */
    private fun CommentActivity.newTab() = supportFragmentManager.fragments.filterIsInstance<CommentMainFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<NewCommentFragment>().single()

    private fun CommentActivity.send(text: String) {
        findViewById<EditText>(R.id.comment_edt).setText(text)
        findViewById<View>(R.id.send_btn).performClick()
    }

    /** The row the "new" tab's list shows at position. */
    private fun CommentActivity.row(position: Int): View {
        val list = newTab().view!!.findViewById<RecyclerView>(R.id.common_rv)
        // The width is exactly 1080 and the height unspecified, so the list measures as tall as
        // its content and the layout binds a holder for each row. Without the layout,
        // findViewHolderForAdapterPosition finds none and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun server(path: String): JsonObject {
        val c = URL(System.getProperty("stormmedia.api") + path).openConnection() as HttpURLConnection
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /**
     * The trailing 0/10 asks for the first ten comments; the paging test asks 10/10 to get the
     * eleventh.
     */
    private fun newest(nid: String): JsonArray = server("/api/web/v1/article_comment/list/newest/$nid/0/10").getAsJsonArray("data")

    @Test
    fun memberPostsACommentThatShowsFirstUnderNew() {
        logIn()
        val activity = open("4920006")
        activity.send("第一則留言")
        waitFor { activity.newTab().commentList.firstOrNull()?.commentData?.content == "第一則留言" }
        assertEquals("第一則留言", activity.row(0).findViewById<TextView>(R.id.msgTv).text.toString())
        assertEquals("第一則留言", newest("4920006")[0].asJsonObject.get("content").asString)
    }

    @Test
    fun replyShowsUnderItsComment() {
        logIn()
        val activity = open("4920002")
        // Tapping the first comment shows the reply box, so the next send becomes a reply to it.
        activity.row(0).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reply_subcomment_layout).visibility)
        activity.send("回覆一下")
        waitFor { activity.newTab().commentList.getOrNull(1)?.commentData?.content == "回覆一下" }
        // The reply lands at index 1, right under its parent at 0.
        assertEquals(CommentItem.subComment, activity.newTab().commentList[1].itemType)
        val replies = server("/api/web/article_comment/list/subcomment/1006/0/11").getAsJsonArray("data")
        assertEquals("回覆一下", replies.last().asJsonObject.get("content").asString)
    }

    @Test
    fun loadMorePagesTheReplies() {
        val activity = open("4920001")
        // rows is the fragment's list object itself, so the waits below see a change only if the
        // fragment updates that list in place.
        val rows = activity.newTab().commentList
        val more = rows.indexOfFirst { it.itemType == CommentItem.moreSubComment }
        // The first page shows replies 1003 and 1004 plus a row offering more.
        assertEquals(listOf("1003", "1004"), rows.filter { it.itemType == CommentItem.subComment }.map { it.commentData!!.id })
        activity.row(more).findViewById<View>(R.id.loadMore).performClick()
        waitFor { rows.any { it.commentData?.id == "1005" } }
        assertEquals(listOf("1003", "1004", "1005"), rows.filter { it.itemType == CommentItem.subComment }.map { it.commentData!!.id })
        assertTrue(rows.none { it.itemType == CommentItem.moreSubComment })
    }

    @Test
    fun furtherCommentsArePagedByTheRowsShown() {
        val model = CommentModel()
        // Eleven comments are posted through the model as the seeded member, with no screen
        // involved. The wait below lasts until the server lists ten comments, then one.
        repeat(11) { model.action(SendArticleComment("m1001", "seed-token-m1001", "4920003", "留言 $it")) }
        waitFor { newest("4920003").size() == 10 && server("/api/web/v1/article_comment/list/newest/4920003/10/10").getAsJsonArray("data").size() == 1 }
        val tab = open("4920003").newTab()
        assertEquals(10, tab.commentList.size)
        // The next page starts at the number of rows shown, 10, and so brings the eleventh. The
        // list runs newest first, so that last row is the first comment sent.
        tab.loadMore()
        waitFor { tab.commentList.size == 11 }
        assertEquals("留言 0", tab.commentList.last().commentData!!.content)
    }

    @Test
    fun emptyCommentIsNotSent() {
        logIn()
        val activity = open("4920003")
        activity.send("")
        // This wait holds at once; it only idles the main looper.
        waitFor { true }
        // A null send response means no request was made.
        assertNull(ViewModelProviders.of(activity.newTab())[CommentModel::class.java].sendResponse.value)
    }

    @Test
    fun guestIsSentToLogIn() {
        val activity = open("4920003")
        activity.send("訪客留言")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(SingleFragmentActivity::class.java.name, login.component!!.className)
        assertEquals("login", login.getStringExtra("fragmentName"))
    }

    @Test
    fun commentTextHandedOverFromTheArticleIsPosted() {
        logIn()
        // The newComment extra is posted when the screen opens, so the test checks the server
        // listing for it.
        open("4920004") { putExtra("newComment", "從文章頁留言") }
        waitFor { newest("4920004").any { it.asJsonObject.get("content").asString == "從文章頁留言" } }
    }

    @Test
    fun thumbReportAndDeleteReachTheServer() {
        val member = arrayOf("m1001", "seed-token-m1001")
        val model = CommentModel()
        model.action(SendArticleComment(member[0], member[1], "4920005", "待刪除"))
        // Each LiveData gets an empty observer before its value is polled, which keeps it active
        // while the test waits.
        model.sendResponse.observeForever {}
        waitFor { model.sendResponse.value != null }
        // The new comment's id comes from the send response and is used for every later action.
        val id = (model.sendResponse.value as CommentApi.SendCommentResponse).data.commentId
        model.action(CommentThumbsUp(member[0], member[1], "4920005", id))
        waitFor { newest("4920005").any { it.asJsonObject.get("thumb_count").asInt == 1 } }
        model.action(CommentThumbsCancel(member[0], member[1], "4920005", id))
        waitFor { newest("4920005").all { it.asJsonObject.get("thumb_count").asInt == 0 } }
        model.message.observeForever {}
        // A wrong token makes the report fail, and the model shows this as the message
        // reportFailed.
        model.action(ReportComment(member[0], "wrong-token", id, "其他"))
        waitFor { model.message.value == "reportFailed" }
        model.reportResponse.observeForever {}
        model.action(ReportComment(member[0], member[1], id, "其他"))
        waitFor { model.reportResponse.value != null }
        model.deletedComment.observeForever {}
        model.action(DeleteArticleComment(member[0], member[1], "4920005", id))
        // deletedComment carries the removed id, and the server's listing no longer holds it.
        waitFor { model.deletedComment.value == id }
        assertTrue(newest("4920005").none { it.asJsonObject.get("id").asString == id })
    }
}
