/*
 * Checks with the server whether the signed-in user may open the WSJ page, then opens the returned
 * address in WebViewActivity or shows a failure dialog that ends the activity. When isLogin
 * reports false, LoginActivity is started first and the check runs after it returns. The request
 * runs on Dispatchers.IO and posts its result into authResponse, which the observer set up in
 * initData handles on the main thread. The observer is registered before any request starts, so no
 * result arrives without a handler.
 */
package ai.dranenor.app.ui.activity

import cc.calraria.stormmedia.R
import ai.dranenor.app.retrofit.apirequest.WsjApi
import ai.dranenor.app.utils.isLogin
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class WsjActivity : BaseActivity() {

    companion object

    /**
     * Holds the server answer, or null after any exception; postValue lets the IO coroutine hand
     * it to the main-thread observer.
     */
    val authResponse = MutableLiveData<WsjApi.AuthResponse?>()

    private var authJob: Job? = null

    override fun initView(bundle: Bundle?) {
    }

    override fun initData() {
        // A granted answer opens the page the server returns in the in-app browser; a refusal, or
        // null when the request failed, shows the failure dialog, and dismissing that dialog
        // finishes the activity.
        authResponse.observe(this) {
            if (it?.data?.authorized == true) {
                startActivity<WebViewActivity>("webview_url" to it.data.redirect_url)
                finish()
            } else alertAuthFailed()
        }

        if (!isLogin(this, false)) {
            // Request code 1 ties the login result to the branch in onActivityResult.
            startActivityForResult<LoginActivity>(1)
            return
        }

        checkWsjMembership()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            // An empty token after login returns closes the activity without a check; any other
            // token runs it.
            if (MainActivity.userToken.isEmpty()) {
                finish()
            } else {
                checkWsjMembership()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // GlobalScope is not tied to this activity, so the pending job is cancelled here
        // explicitly.
        authJob?.cancel()
    }

    private fun checkWsjMembership() {
        // Each call overwrites authJob, so onDestroy cancels only the most recent job.
        authJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                authResponse.postValue(WsjApi.INSTANCE.memberAuth(
                    MainActivity.userMid,
                    MainActivity.userToken,
                    "https://www.wsj.com"
                ))
            } catch (e: Exception) {
                authResponse.postValue(null)
            }
        }
    }

    private fun alertAuthFailed() {
        alert(getString(R.string.wsj_auth_error)) {
            okButton {
                it.dismiss()
            }
        }.build().apply {
            // With back and outside touches disabled, the OK button is the way to dismiss the
            // dialog and reach finish.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnDismissListener {
                finish()
            }
            show()
        }
    }

}
