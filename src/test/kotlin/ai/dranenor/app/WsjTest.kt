package ai.dranenor.app

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.WebViewActivity
import ai.dranenor.app.ui.activity.WsjActivity
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import cc.calraria.stormmedia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class WsjTest : AppTest() {

    private fun open(mid: String, token: String): Activity {
        MainActivity.userMid = mid
        MainActivity.userToken = token
        // Intent() carries no extras, so the page depends only on the login set above.
        return Robolectric.buildActivity(WsjActivity::class.java, Intent()).setup().get()
    }

    @Test
    fun memberWithWsjAccessGetsTheServersWsjPage() {
        val activity = open("m1002", "seed-token-m1002")
        // The access check has not finished when setup() returns, so this waits for the activity
        // to close itself.
        waitFor { activity.isFinishing }

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("webview_url")!!
        assertTrue(url, url.startsWith("https://www.wsj.com?token="))
    }

    private fun assertRefusedAndClosed(activity: Activity) {
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.wsj_auth_error), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // A refusal opens no page.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun memberWithoutWsjAccessIsRefused() = assertRefusedAndClosed(open("m1001", "seed-token-m1001"))

    /**
     * A token the server rejects is refused like a member without access.
     */
    @Test
    fun aLoginTheServerNoLongerAcceptsIsRefused() = assertRefusedAndClosed(open("m1001", "stale-token"))

    @Test
    fun guestIsSentToLoginAndLeavingItUnloggedCloses() {
        // An empty id and token count as a guest.
        val activity = open("", "")
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals("ai.dranenor.app.ui.activity.LoginActivity", login.intent.component!!.className)
        assertEquals(1, login.requestCode)

        // Cancelling the login closes the activity.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }
}
