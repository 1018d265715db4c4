/*
 * Drives the member screens against the API server whose base address is in the stormmedia.api
 * system property, and checks each result by reading the profile back over HTTP rather than
 * trusting the screen. Before every test, logInAFreshMember registers and logs in a new member and
 * keeps its mid and token in this class and in MainActivity, and profile() sends the same pair as
 * headers. Every UI step goes through tap(), which clicks and then runs the main looper's pending
 * work, so dialogs, popups and posted callbacks exist before the next line looks for them. The
 * tests then work through dialogs, popups, activity results and the Facebook link button, and
 * assert on the server's JSON.
 */
package ai.dranenor.app

import ai.dranenor.app.retrofit.apirequest.RegisterEmailApi
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.UserPhotoActivity
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.UserOptionFgtBinding
import com.facebook.internal.FacebookInitProvider
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class MemberTest : AppTest() {

    private lateinit var mid: String
    private lateinit var token: String

    /** A fresh member, logged in as a login stores it. */
    @Before
    fun logInAFreshMember() {
        // System.nanoTime makes the address unique per test and per run, so registration never
        // meets an address left on the server by an earlier run.
        val email = "member${System.nanoTime()}@example.com"
        // runBlocking makes registration and login finish before the fields below are read. The
        // login result is the member whose ids every test uses.
        val member = runBlocking {
            RegisterEmailApi.registerEmail(email, "secret123", "")
            UserInfoApi.loginWithEmail(UserInfoApi.UserInputData(email, "secret123"))
        }
        // The !! makes setup fail at once if login returned no mid or token, instead of letting
        // the tests run logged out.
        mid = member.mid!!
        token = member.accessToken!!
        // These are the same values that profile() sends as headers, so the screens and the direct
        // server reads act as one member.
        MainActivity.userMid = mid
        MainActivity.userToken = token
    }

    /** The member's profile as the server holds it. */
    private fun profile(): JSONObject {
        // If stormmedia.api is unset, the template yields the text null in front of the path, and
        // URL throws MalformedURLException. Each call opens a new connection, so a call repeated
        // inside waitFor sees the server's current state.
        val c = URL("${System.getProperty("stormmedia.api")}/v1/member/info").openConnection() as HttpURLConnection
        c.setRequestProperty("X-SMG-Mid", mid)
        c.setRequestProperty("X-SMG-Token", token)
        // HttpURLConnection.inputStream throws IOException on an error status, and getJSONObject
        // throws if data is absent, so a failed lookup fails the test rather than returning stale
        // values.
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("data")
    }

    /**
     * performClick runs the click listener synchronously. idle() then runs everything already
     * posted to the main looper, such as a dialog being shown, but it does not advance the clock
     * for delayed posts.
     */
    private fun View.tap() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * getButton returns null until the dialog is shown, so this is only used on dialogs that tap()
     * has already brought up.
     */
    private fun submit(dialog: AlertDialog) = dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()

    @Test
    fun editedNameBirthdayAndAddressReachTheServer() {
        val screen = single("fragmentName" to "login", "isLogin" to true).get()
        // getBinding returns null when the fragment's view was not inflated through data binding.
        // The !! turns that into an immediate failure.
        val binding = DataBindingUtil.getBinding<UserOptionFgtBinding>(screen.supportFragmentManager.fragments[0].view!!)!!
        binding.uoNameEdt.setText("Lin Mei")
        binding.uoNickNameEdt.setText("Mei")
        binding.uoBirthdayEdt.tap()
        val dateDialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dateDialog).view as DatePicker).updateDate(1990, 4, 20)
        // updateDate takes a zero-based month, so month 4 is May, which is why the server is later
        // expected to hold 1990-05-20.
        submit(dateDialog)

        // The city and district wheels are filled from the zipcode data.
        waitFor { binding.uoCityEdt.performClick(); ShadowAlertDialog.getLatestAlertDialog() != dateDialog }
        val addressDialog = ShadowAlertDialog.getLatestAlertDialog()
        // The address dialog's content is a LinearLayout whose first child is the city wheel and
        // whose second child is the district wheel. The zipcode expected later follows from the
        // two indexes set here.
        val wheels = shadowOf(addressDialog).view as LinearLayout
        (wheels.getChildAt(0) as NumberPicker).value = 0
        (wheels.getChildAt(1) as NumberPicker).value = 3
        // Confirming the wheels fills the district field, and its text is what the last assertion
        // compares with the server.
        submit(addressDialog)
        binding.uoAddressEdt.setText("No. 1, Section 2")
        // The test only checks that the password section becomes visible. No password is entered,
        // so the save below carries profile fields only.
        binding.showPwdBtn.tap()
        assertEquals(View.VISIBLE, binding.modifyPwdLayout.visibility)
        binding.uoSendBtn.tap()
        // The saved values are read only after the screen has finished, so the server already
        // holds the save when profile() runs.
        waitFor { screen.isFinishing }

        // All the assertions below read one snapshot, taken in a single request.
        val held = profile()
        assertEquals("Lin Mei", held.getString("name"))
        assertEquals("Mei", held.getString("nick_name"))
        assertEquals("1990-05-20", held.getString("birthday"))
        assertEquals("No. 1, Section 2", held.getString("address"))
        assertEquals("106", held.getString("zipcode"))
        // The district is compared with what the screen shows rather than with a literal, so the
        // test does not depend on the label at wheel index 3.
        assertEquals(binding.uoDistrictEdt.text.toString(), held.getString("district"))
    }

    @Test
    fun thePrivacyToggleSetsTheMembersFlag() {
        val screen = single("fragmentName" to "member_option").get()
        // Opening the privacy row is what makes the collect_privacy toggle visible. The assertion
        // on the next lines checks this before the toggle is used.
        screen.findViewById<View>(R.id.member_privacy).tap()
        val toggle = screen.findViewById<View>(R.id.collect_privacy).findViewById<View>(R.id.privacy_toggle)
        assertEquals(View.VISIBLE, toggle.visibility)

        // The first tap is expected to make collect_public true and the second to make it false
        // again. Every check inside waitFor makes a fresh profile request.
        toggle.tap()
        waitFor { profile().getBoolean("collect_public") }
        toggle.tap()
        waitFor { !profile().getBoolean("collect_public") }
    }

    @Test
    fun optionRowsOpenTheirScreens() {
        val screen = single("fragmentName" to "member_option").get()
        // Each pair is a row id and the fragmentName extra that the started activity must carry.
        for ((row, name) in listOf(R.id.member_set to "login", R.id.member_Favor to "favor",
                R.id.member_follower to "author_list", R.id.member_FCM to "cloud_message_set")) {
            screen.findViewById<View>(row).tap()
            // nextStartedActivity removes the intent it returns from the queue, so each loop pass
            // sees only the activity started by its own tap. If no activity was started, it
            // returns null and the test fails.
            assertEquals(name, shadowOf(screen).nextStartedActivity.getStringExtra("fragmentName"))
        }
    }

    @Test
    fun theVersionPopupCopiesTheDeviceId() {
        val screen = single("fragmentName" to "member_option").get()
        screen.findViewById<View>(R.id.version_info_tv).tap()
        // The popup is looked up through the application's shadow, which records the last
        // PopupWindow shown anywhere in the app.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(screen.getString(R.string.app_lobby), popup.contentView.findViewById<TextView>(R.id.link_to_update_tv).text.toString())

        // One tap on the id line is expected to do three things: show the picked_android_id toast,
        // put MainActivity.idfa on the clipboard, and dismiss the popup.
        popup.contentView.findViewById<View>(R.id.user_id_token_tv).tap()
        assertEquals(screen.getString(R.string.picked_android_id), toast())
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(MainActivity.idfa, clipboard.primaryClip!!.getItemAt(0).text)
        assertFalse(popup.isShowing)
    }

    @Test
    fun anUploadedAvatarIsInTheProfileUntilDeleted() {
        // The Facebook init provider is set up explicitly before the photo screen is built. The
        // Facebook test below does the same.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        // The image-read permission is granted up front, so a runtime check for it passes without
        // a request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(UserPhotoActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_change).tap()
        val choice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(screen.getString(R.string.take_photo), choice.listView.adapter.getItem(0))
        // The first list entry is the camera, as the assertion above checks, so entry 1 is the one
        // that the next lines answer as a gallery pick.
        shadowOf(choice).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()

        // The gallery answers with a picture; uCrop then writes the 200x200 crop where it was told.
        val gallery = shadowOf(screen).nextStartedActivityForResult
        // A real 400x400 PNG is written to the cache directory so that the returned file Uri
        // points at readable image data.
        val picture = File(app.cacheDir, "picked.png")
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(screen).nextStartedActivityForResult
        // The screen must pass the picked picture on to uCrop under UCrop.REQUEST_CROP.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        // The crop activity never runs under Robolectric, so the test itself writes the cropped
        // 200x200 image to the output Uri the screen asked for, then answers with that Uri.
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, File(output.path!!).outputStream())
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The upload is treated as done once MainActivity.avatarBitmap is set, and only then is
        // the server flag read.
        waitFor { MainActivity.avatarBitmap != null }

        assertFalse(profile().getBoolean("is_default_avatar"))
        // The uploaded avatar address is kept so the test can show that deleting the avatar
        // replaces it.
        val avatar = profile().getString("avatar")

        // The confirm dialog is an androidx AlertDialog, which
        // ShadowAlertDialog.getLatestAlertDialog does not track, so the next line finds it through
        // ShadowDialog and casts it.
        screen.findViewById<View>(R.id.btn_delete).tap()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitFor { screen.isFinishing }
        // Once the screen has finished, the profile must again report the default avatar under an
        // address different from the uploaded one.
        assertTrue(profile().getBoolean("is_default_avatar"))
        assertNotEquals(avatar, profile().getString("avatar"))
    }

    @Test
    fun facebookIsLinkedAndUnlinked() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val screen = single("fragmentName" to "login", "isLogin" to true).get()
        val binding = DataBindingUtil.getBinding<UserOptionFgtBinding>(screen.supportFragmentManager.fragments[0].view!!)!!
        binding.fbLinkBtn.tap()
        // answerFacebook stands in for the Facebook login answer that the link button waits for.
        answerFacebook(screen)
        waitFor { profile().getBoolean("fb_connected") }
        // The safe call makes a missing toast compare false, so waitFor keeps checking. startsWith
        // allows the toast to add text after the bindSuccess string.
        waitFor { toast()?.startsWith(screen.getString(R.string.bindSuccess)) == true }

        // With the linked account shown, the same button unlinks it.
        binding.fbAccTv.text = "Facebook"
        // The same button tap is now expected to unlink, so the server flag is polled until it
        // reads false.
        binding.fbLinkBtn.tap()
        waitFor { !profile().getBoolean("fb_connected") }
    }
}
