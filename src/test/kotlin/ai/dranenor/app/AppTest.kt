package ai.dranenor.app

import android.os.Looper
import android.provider.Settings
import androidkeystore.stub.AndroidKeyStoreProvider
import com.squareup.picasso.Picasso
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * Base of the app's tests. Before the Application starts (lazily, on first use), the device
 * keystore stand-in is installed, the device gets an Android ID as a phone has one, and the
 * replacement server runs on a free port with the app's hosts pointed at it (once per JVM: the API
 * objects keep the host they were built with).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AndroidKeyStoreProvider.install()
            if (System.getProperty("stormmedia.api") == null) {
                System.setProperty("stormmedia.api", "http://127.0.0.1:${StubServer.start(0)}")
            }
        }
    }

    @Before
    fun bootAsAPhone() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // One process runs many tests here: the app sets Picasso's singleton once per process.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    protected fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
