/*
 * Sets up app-wide services when the process starts. It stores the Application as a static
 * instance and installs the fragment stack library. It gives Picasso an OkHttp client limited to
 * HTTP/1.1, registers for push notifications under a device-derived ID, and prepares preference
 * storage.
 */
package ai.dranenor.app

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.AESUtils
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.userdefault.UserDefaultService
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.provider.Settings
import com.jakewharton.picasso.OkHttp3Downloader
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.squareup.picasso.Picasso
import java.util.Locale
import java.util.UUID
import kotlin.properties.Delegates
import me.yokeyword.fragmentation.Fragmentation
import okhttp3.OkHttpClient
import okhttp3.Protocol

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first so later code can read MainApplication.instance; Delegates.notNull throws
        // if the property is read before this assignment.
        instance = this

        Fragmentation.builder()
            .stackViewMode(Fragmentation.BUBBLE)
            .debug(false)
            .handleException { e ->
                showDebugLog(" Fragmentation : ${e.message}")
            }.install()

        // Limiting the client to HTTP/1.1 means image downloads never negotiate HTTP/2.
        val okHttpClient = OkHttpClient.Builder().protocols(listOf(Protocol.HTTP_1_1)).build()
        val built = Picasso.Builder(this).downloader(OkHttp3Downloader(okHttpClient)).build()
        // Must run before any Picasso.get() call, because setSingletonInstance throws once a
        // singleton already exists.
        Picasso.setSingletonInstance(built)

        // OneSignal Initialization
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

        // Tapping a notification opens MainActivity; only a payload whose type is "news" also
        // passes its nid as the "nid" extra.
        OneSignal.Notifications.addClickListener(object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                val data = event.notification.additionalData
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.apply {
                    // NEW_TASK is required when starting from the application context;
                    // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
                    // another.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    data?.optString("type").takeIf { it == "news" }
                        ?.let { putExtra("nid", data?.optString("nid")) }
                }
                startActivity(intent)
            }
        })

        // Repeated launches on the same device log in under the same external ID.
        OneSignal.login(getUUID())

        AESUtils.getEncryptedSharedPreferences(applicationContext)

        UserDefaultService.init(applicationContext)
    }

    @SuppressLint("HardwareIds")
    private fun getUUID(): String {
        val uuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val uById = UUID.nameUUIDFromBytes(uuid.toByteArray())
        return uById.toString().uppercase()
    }

    companion object {
        var instance: MainApplication by Delegates.notNull()
    }
}
