/*
 * Shared app helpers for views, resources, toasts, login state, analytics and networking. Login
 * checks read the static userToken and userMid on MainActivity. The login dialog and name2Login
 * both open SingleFragmentActivity with the same extras. The Retrofit await extension turns an
 * enqueued Call into a suspend function: success resumes with the body, while HTTP errors, null
 * bodies and transport failures resume with an exception the caller must catch.
 */
package ai.dranenor.app.utils

import cc.calraria.stormmedia.R
import ai.dranenor.app.aac.model.ErrorBody
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resumeWithException

/**
 *  Function AND Extension Function BEGIN
 */

// 任意值转为Unit
val Any?.unit: Unit
    get() = Unit

//隐藏或弹出软件盘
fun isShowSoftKeyboard(view: View, isShow: Boolean = false) {
    // Hides by default. Pass true to show instead.
    val inputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (isShow) {
        inputMethodManager.showSoftInput(view, 0)
    }
    if (!isShow) inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun setBackgroundDrawable(context: Context, redId: Int): Drawable = context.resources.getDrawable(redId, null)

fun getColor(context: Context, colorRes: Int): Int = context.resources.getColor(colorRes, null)

/**
 * showStormMediaToastMsg
 * Desc: 显示自定义布局的toast
 */
fun Context?.showStormMediaToastMsg(text: CharSequence?) {
    val view = LayoutInflater.from(this).inflate(R.layout.layout_toast, null, false)
    val textView = view.findViewById<TextView>(R.id.toastText)
    // A null text shows as the word null, since toString on null yields that.
    textView.text = text.toString()
    val toastStart = Toast(this)
    toastStart.view = view
    toastStart.show()
}

/**
 * Gives Java callers a distinct name, because the extension above compiles to the same static
 * signature taking Context and CharSequence.
 */
@JvmName("showStormMediaToastMsgIn")
fun showStormMediaToastMsg(context: Context?, text: CharSequence?) = context.showStormMediaToastMsg(text)

/**
 * Returns the message field of an ErrorBody JSON. Any parse failure returns the input unchanged.
 */
fun getErrorBody(string: String): String =
    try {
        Gson().fromJson(string, ErrorBody::class.java).message
    } catch (e: Exception) {
        string
    }

/**
 * ViewAvoidDoubleClick
 * desc:View 防止连续点击
 */
fun viewAvoidDoubleClick(view: View) {
    view.isClickable = false
    // Handler() binds to the calling thread's Looper, so call this on a thread with one, such as
    // the main thread. Clicks come back after 500 ms.
    Handler().postDelayed({ view.isClickable = true }, 500)
}

/**
 * Reads an XML resource built as a map element holding entry elements, each with a key attribute
 * and a text value. Setting linked to true picks a LinkedHashMap, which keeps entry order. An
 * entry without a key, an entry without text, or any parse error returns null. Entries before the
 * map element are dropped, and a later duplicate key overwrites an earlier one. For example, entry
 * key a with text 1 yields a to 1.
 */
fun getHashMapRes(context: Context, hashMapResId: Int): HashMap<String, String>? {
    val parser = context.resources.getXml(hashMapResId)
    var stringMap: HashMap<String, String>? = null
    var currentKey: String? = null
    var currentValue: String? = null
    try {
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_DOCUMENT -> Log.d("utils", "Start document")
                XmlPullParser.START_TAG ->
                    if (parser.name == "map")
                        stringMap = if (parser.getAttributeBooleanValue(null, "linked", false)) LinkedHashMap<String, String>() else HashMap<String, String>()
                    else if (parser.name == "entry")
                        if (parser.getAttributeValue(null, "key") == null) {
                            parser.close()
                            return null
                        } else
                            currentKey = parser.getAttributeValue(null, "key")
                XmlPullParser.END_TAG ->
                    if (parser.name == "entry") {
                        stringMap?.set(currentKey!! , currentValue!!)
                        currentKey = null
                        currentValue = null
                    }
                // Text only counts inside an entry, so whitespace between entries is ignored.
                XmlPullParser.TEXT -> if (currentKey != null) currentValue = parser.text
                else -> {
                }
            }
            event = parser.next()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return stringMap
}

fun showLoginDialog(context: Context) {
    // Wraps the caller's context in the dialog overlay theme. Login opens the login screen with
    // isLogin false, and Cancel only dismisses.
    val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dialog)).setMessage(context.resources.getString(R.string.warning_login)).setPositiveButton(context.getString(R.string.login)) { _, _ ->
        context.startActivity<SingleFragmentActivity>("fragmentName" to "login", "isLogin" to false)
    }
        .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
        }
    builder.show()
}

fun dpToPx(context: Context, dp: Int): Int {
    var displayMetrics: DisplayMetrics = context.resources.displayMetrics;
    // Scales by densityDpi over 160 and rounds: 10 dp at 480 dpi gives 30 px.
    return Math.round(dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT));
}

fun isLogin(context: Context, showLoginDialog:Boolean = true): Boolean {
    // Logged in only when both token and member id are non-empty. Otherwise the dialog shows
    // unless the caller turns it off.
    if (MainActivity.userToken.isNotEmpty()&&MainActivity.userMid.isNotEmpty()) return true
    if(showLoginDialog)
        showLoginDialog(context)
    return false
}

// Whether a member is logged in, as LiveData for observers
val isLogin: LiveData<Boolean>
    get() = MutableLiveData(MainActivity.userToken.isNotEmpty() && MainActivity.userMid.isNotEmpty())

// Goes straight to the login screen
fun name2Login(context: Context) {
    context.startActivity<SingleFragmentActivity>("fragmentName" to "login", "isLogin" to false)
}

/** 设置窗口背景透明度 */
fun darkBg(activity: Activity, isTran: Boolean) {
    val lp = activity.window.attributes
    // Dims the window to half opacity or restores it. Reassigning the attributes is what applies
    // the change.
    if (isTran) {
        lp.alpha = 0.5f
        activity.window.attributes = lp
    } else {
        lp.alpha = 1.0f
        activity.window.attributes = lp
    }
}

//获取默认头像
fun getDefaultPhoto(): String {
    return "https://static.example/member-resource/user.png"
}

fun openBrowser(mContext: Context, url: String) {
    // Throws ActivityNotFoundException if no app handles the URI.
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    mContext.startActivity(intent)
}

fun sendTrackToFirebase(mContext:Context?,event:String,params:JSONObject){
    try {
       mContext?.apply {
           // Each JSON value is stored as its toString text, so numbers and nested objects arrive
           // as strings. A null context logs nothing.
           val keys = params.keys()
           val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
           val bundle = Bundle()
           while (keys.hasNext()){
               val i = keys.next()
               bundle.putString(i,params.get(i).toString())
           }
           firebaseAnalytics.logEvent(event,bundle)
       }
    }catch (e:JSONException){

        e.printStackTrace()
    }
}

/**
 * The body is empty, so every call, such as the user-agent log in the web fragment, has no effect.
 */
fun showDebugLog(strValue: String) {
    // 日志输出已关闭
}
/**
 *  Function AND Extension Function END
 */

/**
 *  retrofit Extension
 * desc:接口返回的异常需要自己处理
 * */
suspend fun <T> Call<T>.await() = suspendCancellableCoroutine<T> { cancellableContinuation ->
    cancellableContinuation.invokeOnCancellation {
        // Cancelling the coroutine cancels the HTTP call too.
        cancel()
    }
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            // isActive keeps an already cancelled coroutine from being resumed.
            if (cancellableContinuation.isActive) cancellableContinuation.resumeWithException(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            try {
                if (cancellableContinuation.isActive) {
                    // A non-2xx response becomes an exception carrying the error body text, or for
                    // example Http error 500 when there is no error body. The catch below delivers
                    // it.
                    if (!response.isSuccessful) throw IllegalStateException(response.errorBody().checkErrorBody(response.code()))
                    cancellableContinuation.resume(response.body() ?: throw IllegalStateException("Response body is null")) {

                    }
                }
            } catch (e: Throwable) {
                cancellableContinuation.resumeWithException(e)
            }

        }

    })
}
private fun ResponseBody?.checkErrorBody(code:Int):String?{
    // string() reads and closes the body, so it can be consumed only once.
    return this?.string() ?: "Http error $code"

}
