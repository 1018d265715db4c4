/*
 * Shows one news article, fetched by its nid through NewsInfoModel. Header views are filled from
 * the response, and the HTML body is rendered in a nested WebView whose client sends tapped links
 * to image, login, premium, external or membership flows. initData reads launch extras and wires
 * LiveData observers, initView attaches click, keyboard and pinch-zoom handlers, and
 * setNewsInfoData runs once the article arrives. Reading progress, leave time and read-later
 * changes are reported through Snowplow, thumbs go through ThumbModel, and history and logged-out
 * read-later entries go to local database helpers. Read-later toggles are committed only in
 * onPause, and the font level lives in StormMediaConfig and is saved to preferences when the page
 * closes.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.aac.model.AddFavorNews
import ai.dranenor.app.aac.model.ArticleThumbsCancel
import ai.dranenor.app.aac.model.ArticleThumbsUp
import ai.dranenor.app.aac.model.CheckFavorStatus
import ai.dranenor.app.aac.model.DeleteFavor
import ai.dranenor.app.aac.model.FavorModel
import ai.dranenor.app.aac.model.GetArticleThumbInfo
import ai.dranenor.app.aac.model.GetMemberShipData
import ai.dranenor.app.aac.model.NewsInfoModel
import ai.dranenor.app.aac.model.SetNewsInfoId
import ai.dranenor.app.aac.model.StormHomeModel
import ai.dranenor.app.aac.model.SwitchUrlObj
import ai.dranenor.app.aac.model.ThumbModel
import ai.dranenor.app.dao.HistoryData
import ai.dranenor.app.dao.ReadLaterData
import ai.dranenor.app.database.MemberDataBaseHelper
import ai.dranenor.app.database.NewsInfoDataBaseHelper
import ai.dranenor.app.retrofit.apirequest.FavorApi
import ai.dranenor.app.retrofit.apirequest.NewsInfoApi
import ai.dranenor.app.ui.adapter.RecyclerViewAdapter
import ai.dranenor.app.utils.CommonUtils
import ai.dranenor.app.utils.CustomNestedWebView
import ai.dranenor.app.utils.Snowplow
import ai.dranenor.app.utils.StormMediaConfig
import ai.dranenor.app.utils.StormMediaShareUtils
import ai.dranenor.app.utils.TextFontPw
import ai.dranenor.app.utils.array_emotion
import ai.dranenor.app.utils.darkBg
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.isShowSoftKeyboard
import ai.dranenor.app.utils.sendTrackToFirebase
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.showStormMediaToastMsg
import ai.dranenor.app.utils.viewAvoidDoubleClick
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.ScaleAnimation
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.NewsinfoLayoutNewBinding
import cc.calraria.stormmedia.databinding.NewsinfoLayoutNewBindingImpl
import com.facebook.ads.AdView
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject

@Suppress("DEPRECATION")
class NewsInfoActivity : BaseActivity() {
    private var index = 0
    /**
     * Launch type from the "type" extra; it chooses an extra page in switchPage() and is appended
     * to the share link.
     */
    private var type = ""
    private var nid = ""
    /**
     * Set from the launch extra and cleared in onResume on first use, so the comment page opens
     * only once even if the activity resumes again.
     */
    private var isGotoCommentPage = false
    private var newsInfoData: NewsInfoApi.NewsInfoData? = null
    private var newsInfoModel: NewsInfoModel? = null
    /**
     * Gate for switchPage(jumpUrl, urlType): it is false for 700 ms after each call, and calls
     * made during that time do nothing.
     */
    private var largePicEnable = true
    private var totalCommentCount = 0
    /**
     * Last reading position as a percent of the article WebView's height; scrollListener writes it
     * and sendLeaveAction() sends it.
     */
    private var currentPercentTage = 0f
    /**
     * Start time in milliseconds for the duration fields; onProgressChanged sets it each time load
     * progress is above 20.
     */
    private var readDuration: Long = 0
    private var algorithm = ""
    private var emotionType = ""
    /**
     * WebView text zoom percent, derived from StormMediaConfig.fontLevel in setFontLevel().
     */
    private var zoomLevel = 100
    private var isAccessRedirect = true
    private var nestedWvHeight = 0f
    private var currentWv: WebView? = null
    /**
     * Next progress threshold to report. scrollListener raises it by 25 after each report, so it
     * runs 25, 50, 75, 100 and beyond, and sendScrollPosition drops anything over 100.
     */
    private var scrollPercent = 25

    private var favorModel: FavorModel? = null

    private val thumbModel by lazy {
        ViewModelProviders.of(this)[ThumbModel::class.java]
    }

    private val stormHomeModel: StormHomeModel by lazy {
        ViewModelProviders.of(this)[StormHomeModel::class.java]
    }
    private var mAdView: AdView? = null
    private var adHandler: Handler? = null

    private val preferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }
    /**
     * Whether this member has thumbed up the article. Server thumb info sets it, and sendThumbs()
     * flips it locally until the refreshed info arrives.
     */
    private var isMemberThumb = false
    lateinit var binding: NewsinfoLayoutNewBinding
    private lateinit var gestureDetector: GestureDetector
    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    /**
     * Accumulated pan offset of newsInfoCL; dispatchTouchEvent clamps it and applies it as the
     * view's translation.
     */
    private var mPosX = 0f
    private var mPosY = 0f
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    /**
     * Pivot of the last scale animation in scroll-content coordinates; it also places the pan
     * bounds.
     */
    private var pivotX = 0f
    private var pivotY = 0f
    /**
     * Inverse of the visible zoom, kept between 0.5 and 1.0. At 1.0 the content shows at normal
     * size, and at 0.5 it shows at twice that size.
     */
    private var mScale = 1f
    /**
     * Target taken from the membership link's "url" query parameter. Non-empty means a membership
     * check is pending, and onResume retries it once the user is logged in.
     */
    private var wsjURLString = ""
    /**
     * True while a full-screen video view from webChromeClient is shown; a back press then closes
     * the video instead of the page.
     */
    private var isShowPW = false

    /**
     * Local view of whether the article is saved for later. The button toggles it, and it is
     * committed to storage only in changeReadLater().
     */
    private var readLaterStatus = false
    /**
     * Set by the first tap on the read-later button and never cleared in this class, so after any
     * tap each onPause runs changeReadLater() with the current state.
     */
    private var readLaterModifyFlag = false

    // Opens the page requested by the launch type
    private fun switchPage() {
        // Types "5" to "7" open comments and "8" opens the donation message list; any other value
        // opens nothing.
        when (type) {
            "5", "6", "7" -> startActivity<CommentActivity>("nid" to nid)
            "8" -> startActivity<SingleFragmentActivity>(
                "fragmentName" to "article_donate_msg_list", "nid" to nid
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and bound by hand and shown before super.onCreate runs; initData
        // later casts this same baseBinding to NewsinfoLayoutNewBinding.
        baseBinding = NewsinfoLayoutNewBindingImpl(null, layoutInflater.inflate(R.layout.newsinfo_layout_new, null))
        setContentView(baseBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        currentWv?.onResume()
        // The flag is cleared before CommentActivity opens, so coming back here does not open it
        // again; the draft text in the comment box is passed along.
        if (isGotoCommentPage) {
            isGotoCommentPage = false
            startActivity<CommentActivity>(
                "nid" to nid, "newComment" to binding.newsinfoCommentEdt.text.toString()
            )
        }
        // Retries a pending membership check, for example after shouldOverrideUrlLoading met a
        // membership link while the user was logged out.
        if (wsjURLString != "" && isLogin(this, false)) {
            val postParams =
                GetMemberShipData(MainActivity.userMid, MainActivity.userToken)
            stormHomeModel.action(postParams)
        }

    }

    fun setReadLaterStatus(isReadLtaer: Boolean) {
        readLaterStatus = isReadLtaer
    }

    /**
     * Reads launch extras, restores the saved font level and wires the observers. The article
     * request is sent before its observer is attached, and LiveData hands the latest value to an
     * observer when it attaches.
     */
    override fun initData() {
        nid = intent.extras?.getString("nid") ?: ""
        type = intent.extras?.getString("type") ?: ""
        algorithm = intent.extras?.getString("algorithm") ?: ""
        index = intent.extras?.getInt("index") ?: 0
        isGotoCommentPage = intent.extras?.getBoolean("isGotoCommentPage") ?: false
        StormMediaConfig.fontLevel = preferences.getInt("fontLevel", StormMediaConfig.fontLevel)
        binding = baseBinding as NewsinfoLayoutNewBinding
        binding.setLifecycleOwner(this)
        newsInfoModel = ViewModelProviders.of(this)[NewsInfoModel::class.java]
        showProgressBar(true)
        newsInfoModel?.action(SetNewsInfoId(nid))
        // Only a state of "200" shows the article. Any other state, including a null payload, is
        // reported to Firebase with the state (or "none 2000") and closes the page.
        newsInfoModel?.newsInfoData?.observe(this,
            Observer<NewsInfoApi.NewsInfoData> {
                if (it?.state == "200") {
                    newsInfoData = it
                    // The response's nid is overwritten with the requested one before rendering
                    // and saving history.
                    it.nid = nid
                    setNewsInfoData()
                    saveData("history")
                    binding.viewModel = newsInfoModel
                    // Caps the spinner at 5 seconds, even if neither WebView callback that hides
                    // it fires.
                    Handler().postDelayed({
                        showProgressBar(false)
                    }, 5000)
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("api", "v1/getArticleInfo")
                    jsonObject.put("nid", nid)
                    jsonObject.put("state", it?.state ?: "none 2000")
                    sendTrackToFirebase(this, "getArticleInfo", jsonObject)
                    showStormMediaToastMsg(this, getString(R.string.related_article_error))
                    finish()
                }
            })

        // A "wrongNid" message ends the page with the same report and toast as a failed response.
        newsInfoModel?.message?.observe(this, Observer {
            if (it == "wrongNid") {
                val jsonObject = JSONObject()
                jsonObject.put("api", "v1/getArticleInfo")
                jsonObject.put("nid", nid)
                jsonObject.put("state", "wrongNid")
                sendTrackToFirebase(this, "getArticleInfo", jsonObject)
                showStormMediaToastMsg(this, getString(R.string.related_article_error))
                finish()
            }
        })

        // Thumb observers and the first thumb info request start 300 ms after setup.
        Handler().postDelayed({
            initThumbModel()
        }, 300)

        // pageUrl carries links that webViewClient picks up, such as images, to the gated
        // switchPage(jumpUrl, urlType).
        newsInfoModel?.pageUrl?.observe(this, Observer {
            switchPage(it?.url, it?.urlType)
        })

        // A membership response clears the pending wsjURLString, so onResume stops retrying, and
        // opens the fixed premium plan page outside the app with ACTION_VIEW.
        stormHomeModel.memberShipData.observe(this, Observer {
            wsjURLString = ""
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://www.newsportal.example/premium/wsj-plan"
                    )
                )
            )
        })

        stormHomeModel.wsjAuthData.observe(this, Observer {
            showStormMediaToastMsg(
                this,
                null
            )
        })
        // Read-later state is loaded before any launch-type page opens.
        checkIsReadLater(nid)
        if (type.isNotEmpty()) {
            switchPage()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.changeTextFontBtn.setOnClickListener {
            showTextFontPw()
        }

        binding.newsinfoBackAw.setOnClickListener(backArwClick)
        binding.shareImgBtn.setOnClickListener(shareClick)
        binding.readlaterBtn.setOnClickListener(readlaterClcik)
        // The delay lets the tap settle before the comment box takes focus and the keyboard is
        // raised.
        binding.commentClickBtn.setOnClickListener {
            Handler().postDelayed({
                binding.newsinfoCommentEdt.requestFocus()
                isShowSoftKeyboard(binding.newsinfoCommentEdt, true)
            }, 200)
        }

        // Treats the keyboard as open when the hidden part of the window exceeds 500 px. A 2000 px
        // root with a 1200 px visible frame gives 800, so the comment input layout replaces the
        // action bar; under 500, the action bar comes back.
        binding.commentClickBtn.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.newsinfoCommentBtn.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.newsinfoCommentBtn.rootView.height
            val keypadHeight = screenHeight - (rect.bottom - rect.top)
            if (keypadHeight > 500) {
                binding.newsinfoActionBar.visibility = View.GONE
                binding.newsinfoCommentLayout.visibility = View.VISIBLE
            } else {
                binding.newsinfoActionBar.visibility = View.VISIBLE
                binding.newsinfoCommentLayout.visibility = View.GONE
            }
        }

        // Posting needs a login and non-empty text. The draft is handed to CommentActivity, then
        // the box is cleared and the keyboard hidden.
        binding.newsinfoCommentBtn.setOnClickListener {
            if (isLogin(this, true)) {
                if (binding.newsinfoCommentEdt.text.isNotEmpty()) {
                    startActivity<CommentActivity>(
                        "nid" to nid, "newComment" to binding.newsinfoCommentEdt.text.toString()
                    )
                    binding.newsinfoCommentEdt.setText("")
                    binding.newsinfoCommentEdt.clearFocus()
                    isShowSoftKeyboard(binding.newsinfoCommentEdt)
                }
            }
        }
        binding.nidTv.text = nid
        // The list order fixes the emotion positions 0 to 4 that adapterClick switches on.
        listOf(binding.likeTimeTv, binding.sadTimeTv, binding.surpriseTimeTv, binding.becapTimeTv, binding.disgustingTimeTv)
            .forEachIndexed { position, view -> view.setOnClickListener { adapterClick.onItemClick(it, position) } }

        // onDown returns true, so the detector keeps receiving the rest of each gesture; its
        // result is also what dispatchTouchEvent returns.
        gestureDetector = GestureDetector(this, object :
            GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }
        })

        // Pinch zoom works on the inverse scale mScale. Pinching out with a detector factor of 1.1
        // lowers mScale by 0.1, say from 1.0 to 0.9, so the view is drawn at 1/0.9, about 1.11
        // times its size.
        mScaleGestureDetector = ScaleGestureDetector(this, object :
            ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                var scaleFactor = 1 - detector.scaleFactor
                val oldScale = mScale
                mScale += scaleFactor
                if (mScale < 0.5f) {
                    mScale = 0.5f
                }
                if (mScale > 1.0f) {
                    mScale = 1.0f
                }
                // The pivot is the finger focus plus the scroll offset, so the zoom centres on the
                // touched content rather than on the screen point.
                pivotX = detector.focusX + binding.newsInfoSv.scrollX
                pivotY = detector.focusY + binding.newsInfoSv.scrollY
                // The animation runs from the previous visible scale to the new one with zero
                // duration and fillAfter, so the result stays applied as a static transform.
                scaleFactor = 1 / oldScale
                val scaleAni = ScaleAnimation(
                    scaleFactor, 1 / mScale,
                    scaleFactor, 1 / mScale,
                    pivotX, pivotY
                )
                scaleAni.duration = 0
                scaleAni.fillAfter = true
                scaleAni.isFillEnabled = true
                binding.newsInfoCL.startAnimation(scaleAni)
                return true
            }
        })
    }

    /**
     * super runs first so child views, including the WebView, still get every event. Both
     * detectors then see the event, and the pan below only moves the content when mScale is under
     * 1.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        mScaleGestureDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastTouchX = ev.x
                mLastTouchY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val dx = x - mLastTouchX
                val dy = y - mLastTouchY

                mPosX += dx
                mPosY += dy

                // Pan bounds come from the extra size at the current zoom. Width 1000 and mScale
                // 0.5 give maxDragX 1000; with pivotX 500 the left bound is 250 and the opposite
                // bound is 250 − 500 = −250, so mPosX stays within −250..250. At mScale 1, both
                // bounds are 0 and no pan happens.
                val maxDragX = ((binding.newsInfoCL.width / mScale) - binding.newsInfoCL.width)
                val maxDragY =
                    ((binding.newsInfoCL.height / mScale) - binding.newsInfoCL.height)
                val scaledLeftBound =
                    (pivotX / binding.newsInfoCL.width * maxDragX) * mScale
                val offsetLeftBoundary = scaledLeftBound - (maxDragX) * mScale
                val scaledTopBound =
                    (pivotY / binding.newsInfoCL.height * maxDragY) * mScale
                val offsetTopBoundary = scaledTopBound - (maxDragY) * mScale

                when {
                    mPosX > scaledLeftBound -> mPosX = scaledLeftBound
                    mPosX < offsetLeftBoundary -> mPosX = offsetLeftBoundary
                }
                when {
                    mPosY > scaledTopBound -> mPosY = scaledTopBound
                    mPosY < offsetTopBoundary -> mPosY = offsetTopBoundary
                }
                binding.newsInfoCL.translationX = mPosX
                binding.newsInfoCL.translationY = mPosY

                binding.newsInfoSv.invalidate()
                mLastTouchX = x
                mLastTouchY = y
            }

            MotionEvent.ACTION_UP -> {
            }

            MotionEvent.ACTION_CANCEL -> {
            }

            // Resets the anchor when a finger lifts, so the next move measures from this event's
            // position.
            MotionEvent.ACTION_POINTER_UP -> {
                mLastTouchX = ev.x
                mLastTouchY = ev.y
            }
        }
        // The result is the gesture detector's answer, not the one from super.
        return gestureDetector.onTouchEvent(ev)
    }

    // Reports reading progress in 25% steps
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        if (currentWv != null && currentWv?.y != null) {
            // Only one threshold is crossed per callback. With the WebView at y 400 and height
            // 4000, scrollY 1400 gives 25%, which sends 25 and moves the next threshold to 50.
            if ((((scrollY - currentWv!!.y) / currentWv!!.height) * 100) >= scrollPercent) {
                sendScrollPosition(scrollPercent)
                scrollPercent += 25
            }
        }
        // currentWv is set before this listener is installed, so the `!!` holds.
        currentPercentTage = ((scrollY - currentWv!!.y) / currentWv!!.height) * 100
    }

    /**
     * Routes taps on links inside the article. Rules are checked top-down, so a URL containing
     * "jpg" on a video host opens as a large picture, not externally.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            showDebugLog("shouldOverrideUrlLoading:: $url")
            val uri = Uri.parse(url)
            // A URL with a "404" path segment closes the article.
            if (uri.pathSegments.contains("404")) {
                showStormMediaToastMsg(this@NewsInfoActivity, resources.getString(R.string.related_article_error))
                finish()
                return true
            }
            // This is a plain substring test, so "jpg" or "png" anywhere in the URL counts,
            // including the query. The URL goes through pageUrl to LargePictureActivity.
            if (url.contains("jpg") || url.contains("png")) {
                newsInfoModel?.pageUrl?.postValue(SwitchUrlObj(url, "large_picture_url"))
                return true
            }
            // Links whose text mentions these video or social services leave the app through
            // ACTION_VIEW.
            if (url.contains("youtube") || url.contains("vimeo") || url.contains("facebook")
                || url.contains("twitter") || url.contains("instagram")
            ) {
                view!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            // Login links match with either http or https and open LoginActivity with request code
            // 1.
            if (url.startsWith("https://www.newsportal.example".replace("https", "http") + "/member/login")
                || url.startsWith("https://www.newsportal.example/member/login")
            ) {
                showDebugLog("startsWith:: https://www.newsportal.example/member/login")
                startActivityForResult<LoginActivity>(1)
                return true
            }
            if (url.startsWith("https://www.newsportal.example/premium/checkout/new")
                || url.endsWith("/member/premium-plan/")
            ) {
                startActivity<WebViewActivity>("webview_url" to url)
                return true
            }
            if (url.startsWith("https://www.newsportal.example/premium/trial")
                || url.startsWith("https://www.newsportal.example".replace("https", "http") + "/premium/trial")
            ) {
                startActivity<WebViewActivity>("webview_url" to url)
                val utmMedium = uri.getQueryParameter("utm_medium")
                val utmQ = uri.getQueryParameter("utm_q") ?: ""
                // Tracks which unlock module led here. With nid "123", utm_q "1_module_123" sends
                // status 1; a utm_q for another article or another module number sends nothing.
                if (utmMedium == "free_vip_unlock" && utmQ.isNotEmpty()) {
                    val status = when (utmQ) {
                        "0_module_$nid" -> 0
                        "1_module_$nid" -> 1
                        "2_module_$nid" -> 2
                        else -> null
                    }
                    if (status != null) {
                        val jsonObject = JSONObject()
                        jsonObject.put("status", status)
                        sendTrackToFirebase(this@NewsInfoActivity, "free_vip_unlock", jsonObject)
                    }
                }
                // The trial page is opened in WebViewActivity only.
                return true
            }
            // The match ignores the query, which holds the target in its "url" parameter. Without
            // that parameter, the tap is consumed and nothing else happens.
            if (uri.path != null
                && "${uri.scheme}://${uri.host}${uri.path}" == "https://www.newsportal.example/wsj"
            ) {
                showDebugLog("startsWith:: https://www.newsportal.example/wsj?url=")
                wsjURLString = uri.getQueryParameter("url") ?: return true
                // A logged-in user gets the membership check now; otherwise wsjURLString stays set
                // so onResume can retry it.
                if (isLogin(this@NewsInfoActivity, true)) {
                    stormHomeModel.action(
                        GetMemberShipData(MainActivity.userMid, MainActivity.userToken)
                    )
                }
                return true
            }
            newsInfoData!!.data
            // Anything not matched above gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            newsInfoData!!.data
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Network images are blocked while the page starts and released in onPageFinished, so
            // text renders first.
            currentWv?.settings?.blockNetworkImage = true
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // The first visible frame also hides the spinner.
            showProgressBar(false)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Handler().postDelayed({
                newsInfoData!!.data
            }, 800)
            currentWv?.settings?.blockNetworkImage = false
            if (currentWv?.settings!!.loadsImagesAutomatically) {
                currentWv?.settings?.blockNetworkImage = false
                currentWv?.settings?.loadsImagesAutomatically = true
            }
        }
    }

    /**
     * Handles full-screen video from the article. The video's view is laid over the window decor,
     * and the old UI flags and orientation are kept so they can be restored.
     */
    private val webChromeClient = object : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0

        override fun getDefaultVideoPoster(): Bitmap? {
            return BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.video_poster)
        }

        // Expects a prior onShowCustomView, since the callback is dereferenced with !!;
        // onBackPressedSupport only calls this while isShowPW is true.
        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requestedOrientation = mOriginalOrientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            isShowPW = false
            fullScreen()
        }

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            // A second show request while a view is up closes the current view instead.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = view
            mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
            mOriginalOrientation = requestedOrientation
            mCustomViewCallback = callback
            (window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // immersive sticky full screen
            window.decorView.systemUiVisibility = 3846
            // isShowPW makes the back key close the video first.
            isShowPW = true
            fullScreen()
        }

        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Past 20% progress the spinner hides and the reading timer restarts, so readDuration
            // ends up at the last such progress update.
            if (newProgress > 20) {
                showProgressBar(false)
                readDuration = System.currentTimeMillis()
                if (view is CustomNestedWebView) {
                    nestedWvHeight = view.computeVerticalScrollRange.toFloat()
                }
            }
        }

        // If any requested resource is protected media, the whole requested set is granted;
        // otherwise the default handling applies.
        override fun onPermissionRequest(request: PermissionRequest?) {
            val resources = request!!.resources
            for (resource in resources) {
                if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == resource) {
                    request.grant(resources)
                    return
                }
            }
            super.onPermissionRequest(request)
        }
    }

    /**
     * Renders the fetched article: the header views, the lead image when image_url is non-empty,
     * then the HTML body. The body is loaded with the article URL as base, so relative links
     * resolve against it and taps pass through webViewClient.
     */
    private fun setNewsInfoData() {
        if (newsInfoData == null) {
            return
        }
        currentWv = binding.newsNestedWv
        binding.newsInfoSv.visibility = View.VISIBLE
        binding.newsInfoSv.setOnScrollChangeListener(scrollListener)
        binding.newsInfoCL.visibility = View.VISIBLE

        // data must be non-null here; the !! throws otherwise.
        newsInfoData?.data!!.let {
            binding.newsInfoCateTv.text = it.cat_name
            binding.newsInfoImgTv.text = it.title
            binding.newsInfoAuthorTv.text = it.author
            binding.newsInfoTimeTv.text = it.publish_time
            binding.newsImgDescTv.text = it.image_desc
            if (it.image_url.isNotEmpty()) Picasso.with(this).load(it.image_url).into(binding.newsInfoImg)
            currentWv!!.webViewClient = webViewClient
            currentWv!!.webChromeClient = webChromeClient
            currentWv!!.loadDataWithBaseURL(it.url, it.content, "text/html", "UTF-8", null)
        }
        // Font settings are applied after loading, so the WebView gets the current text zoom.
        setFontLevel()
    }

    /**
     * Sends one pageScroll event. The duration is seconds since readDuration with one decimal, so
     * 12345 ms becomes "12.3".
     */
    private fun sendScrollPosition(scrollPercent: Int) {
        if (scrollPercent > 100) return
        val eventMap = HashMap<String, String>()
        val timeDuration = (System.currentTimeMillis() - readDuration) / 1000f
        val df = DecimalFormat("##0.0")
        with(eventMap) {
            put("type", "pageScroll")
            put("action", "")
            put("algorithm", "")
            put("aid", nid)
            put("seqNo", "")
            put("duration ", df.format(timeDuration))
            put("percentage", scrollPercent.toString())
        }
        Snowplow(this, "pageScroll", nid).initAndroidTracker(eventMap)
    }

    /**
     * Sends pageLeave with the last scroll percent truncated, so 67.8 becomes "67".
     */
    private fun sendLeaveAction() {
        val eventMap = HashMap<String, String>()
        val timeDuration = (System.currentTimeMillis() - readDuration) / 1000f
        val df = DecimalFormat("##0.0")
        with(eventMap) {
            put("type", "pageLeave")
            put("action", "")
            put("algorithm", "")
            put("aid", nid)
            put("seqNo", "")
            put("duration ", df.format(timeDuration))
            put("percentage", currentPercentTage.toInt().toString())
        }
        Snowplow(this, "pageLeave", nid).initAndroidTracker(eventMap)
    }

    /**
     * Commits the read-later toggle when the page pauses. Logged-in members update the server
     * through FavorModel, logged-out users use the local table, and a readlater event is tracked
     * either way.
     */
    private fun changeReadLater() {
        if (!readLaterModifyFlag) return

        if (favorModel == null) {
            favorModel = ViewModelProviders.of(this)[FavorModel::class.java]
        }
        if (isLogin(this, false) && readLaterStatus) {
            favorModel?.action(AddFavorNews(MainActivity.userMid, MainActivity.userToken, nid))
        } else if (isLogin(this, false) && !readLaterStatus) {
            favorModel?.action(DeleteFavor(MainActivity.userMid, MainActivity.userToken, nid))
        }

        val eventMap = HashMap<String, String>()
        with(eventMap) {
            put("type", "readlater")
            put("action", "")
            put("algorithm", algorithm)
            put("aid", nid)
            put("seqNo", "")
        }

        try {
            val snowPlow = Snowplow(this, "likeArticle", MainActivity.userMid)
            // saveData("readLater") writes locally only when logged out, so a member's save
            // touches only the server.
            if (readLaterStatus) {
                eventMap.put("action", "save")
                snowPlow.initAndroidTracker(eventMap)
                saveData("readLater")
            } else {
                eventMap.put("action", "delete")
                snowPlow.initAndroidTracker(eventMap)

                // Removal from the local table applies only to logged-out users, matching where
                // saveData stores their entries.
                if (!isLogin(this, false)) {
                    try {
                        NewsInfoDataBaseHelper.getInstance(this).deleteReadlaterData(nid)
                    } catch (e: Exception) {
                        showDebugLog("test : " + e.message)
                    }
                }
            }
        } catch (e: Exception) {
            showDebugLog("changeReadLater e :  $e")
        }
    }

    /**
     * Loads the initial button state. Members ask the server after 200 ms and observe
     * checkFavorStatus; others observe the local entry, where null means not saved.
     */
    private fun checkIsReadLater(readLaterId: String) {
        if (isLogin(this, false)) {
            Handler().postDelayed({
                if (favorModel == null) {
                    favorModel = ViewModelProviders.of(this)[FavorModel::class.java]
                }
                favorModel?.action(
                    CheckFavorStatus(
                        MainActivity.userMid,
                        MainActivity.userToken,
                        readLaterId
                    )
                )
                favorModel?.checkFavorStatus?.observe(
                    this@NewsInfoActivity,
                    Observer<FavorApi.FavorCheckData> {
                        // The button shows whether the server holds the article for this member.
                        binding.readlaterImgBtn.isSelected = it.data.is_collect
                        setReadLaterStatus(it.data.is_collect)
                    })
            }, 200)
        } else {
            NewsInfoDataBaseHelper.getInstance(this).getReadlaterById(readLaterId)
                .observe(this@NewsInfoActivity, Observer {
                    binding.readlaterImgBtn.isSelected = it != null
                    setReadLaterStatus(it != null)
                })
        }
    }

    /**
     * Flips orientation against the current configuration: portrait requests landscape, and
     * anything else requests portrait.
     */
    private fun fullScreen() {
        if (this.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Opens a link forwarded through pageUrl, using urlType itself as the bundle key.
     * "large_picture_url" targets LargePictureActivity and "webview_url" targets WebViewActivity
     * with url_type "video"; other types get no target class.
     */
    private fun switchPage(jumpUrl: String?, urlType: String?) {
        if (largePicEnable) {
            if (jumpUrl != null) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString(urlType, jumpUrl)
                if (urlType == "large_picture_url") {
                    intent.setClass(this, LargePictureActivity::class.java)
                } else if (urlType == "webview_url") {
                    bundle.putString("url_type", "video")
                    intent.setClass(this, WebViewActivity::class.java)
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // ignore repeated taps for a short while
            largePicEnable = false
            Handler().postDelayed({
                largePicEnable = true
            }, 700)
        }
    }

    /**
     * Stores the article either as a local read-later entry (only for logged-out users) or, for
     * any other type, as a history entry.
     */
    private fun saveData(type: String) {
        if (type == "readLater") {
            if (!isLogin(this, false)) {
                newsInfoData?.let { data ->
                    data.data!!.run {
                        NewsInfoDataBaseHelper.getInstance(this@NewsInfoActivity).insertReadlaterData(
                            ReadLaterData(nid, title, author, image_urls, image_url, publish_time)
                        )
                    }
                }
            }
        } else {
            newsInfoData?.let { data ->
                data.data?.let {
                    val historyData = HistoryData(
                        nid = nid,
                        title = it.title,
                        author = it.author,
                        imageUrls = it.image_urls,
                        imageUrl = it.image_url,
                        publishTime = it.publish_time,
                        readTime = System.currentTimeMillis()
                    )
                    // Existing history rows for this nid are deleted before inserting, so each
                    // article keeps one row with the latest readTime. The observer removes itself
                    // after the first delivery, so its own insert does not trigger it again.
                    val dbHistoryData = MemberDataBaseHelper.getInstance(this).getHistoryById(nid)
                    dbHistoryData.observe(this, object : Observer<List<HistoryData>> {
                        override fun onChanged(data: List<HistoryData>) {
                            MemberDataBaseHelper.getInstance(this@NewsInfoActivity).run {
                                data.forEach { deleteHistoryData(it) }
                                insertHistoryData(
                                    this@NewsInfoActivity,
                                    this@NewsInfoActivity,
                                    historyData
                                )
                            }
                            dbHistoryData.removeObserver(this)
                        }
                    })
                }
            }
        }
    }

    /**
     * Created on first use; the width passed is the sum of the two toolbar button widths as
     * measured at that time.
     */
    private val textFontPw: TextFontPw by lazy {
        TextFontPw(this, textFontClick, binding.changeTextFontBtn.width + binding.shareImgBtn.width)
    }

    /**
     * Saves the font level before closing, like the system back path.
     */
    private val backArwClick = View.OnClickListener {
        viewAvoidDoubleClick(it)
        saveTextFontSize()
        finish()
        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out)
    }

    /**
     * Shares the article with a title built from its category, the headline, and the header link
     * plus the launch type.
     */
    private val shareClick = View.OnClickListener {
        newsInfoData?.let { data ->
            data.data?.let {
                StormMediaShareUtils(this).getShareUrl(
                    getString(R.string.share_str, data.data!!.cat_name),
                    data.data!!.title,
                    CommonUtils(this).getStormMediaHeader() + "?type=" + type,
                    data.data!!.nid
                )
            }
        }
    }

    /**
     * Position 0 shrinks the text and 1 enlarges it, keeping fontLevel within 0 to 3; a tap at a
     * limit is ignored.
     */
    private val textFontClick = object : TextFontPw.OnTextFontChangeClick {
        override fun onItemClick(popup: View, positon: Int) {
            if (positon == 0) {
                if (StormMediaConfig.fontLevel > 0) {
                    StormMediaConfig.fontLevel--
                    setFontLevel()
                }
            } else if (positon == 1) {
                if (StormMediaConfig.fontLevel < 3) {
                    StormMediaConfig.fontLevel++
                    setFontLevel()
                }
            }
        }
    }

    /**
     * Only flips the local state and the button; storage waits for onPause.
     */
    private val readlaterClcik = View.OnClickListener {
        readLaterModifyFlag = true
        if (!readLaterStatus) {
            showStormMediaToastMsg(it.context, it.context.resources.getString(R.string.menu_save))
            binding.readlaterImgBtn.isSelected = true
        } else {
            showStormMediaToastMsg(
                it.context, it.context.resources.getString(R.string.menu_name_unsaved)
            )
            binding.readlaterImgBtn.isSelected = false
        }
        readLaterStatus = !readLaterStatus
    }

    private val authorSubscribedListener = View.OnClickListener {
        if (isLogin(this)) {
            newsInfoData?.data!!
        }
    }

    /**
     * Icons indexed by emotion position; positions 2 and 4 use emoji_btn_5 and emoji_btn_3, the
     * same pairing adapterClick uses.
     */
    private val emojiAry = arrayListOf(
        R.drawable.emoji_btn_1,
        R.drawable.emoji_btn_2,
        R.drawable.emoji_btn_5,
        R.drawable.emoji_btn_4,
        R.drawable.emoji_btn_3
    )

    /**
     * Handles emotion taps for logged-in users. The tapped count shows its tag value plus one, and
     * the chosen icon, label and array_emotion key are set; each tag must hold an integer string,
     * or toInt throws.
     */
    private val adapterClick =
        (@SuppressLint("SetTextI18n") object : RecyclerViewAdapter.OnItemClick {
            override fun onItemClick(view: View, position: Int) {
                if (!isLogin(view.context)) return
                for (i in 0 until emojiAry.size)
                    binding.emotionImg.setImageResource(emojiAry[i])
                when (position) {
                    0 -> {
                        binding.likeTimeTv.text = "${binding.likeTimeTv.tag.toString().toInt() + 1}"
                        emotionType = array_emotion[0]
                        binding.emotionImg.setImageResource(R.drawable.emoji_btn_1)
                        binding.emotionTv = getString(R.string.comment_emot_0)
                    }
                    1 -> {
                        binding.sadTimeTv.text = "${binding.sadTimeTv.tag.toString().toInt() + 1}"
                        emotionType = array_emotion[1]
                        binding.emotionImg.setImageResource(R.drawable.emoji_btn_2)
                        binding.emotionTv = getString(R.string.comment_emot_1)
                    }
                    2 -> {
                        binding.surpriseTimeTv.text =
                            "${binding.surpriseTimeTv.tag.toString().toInt() + 1}"
                        emotionType = array_emotion[2]
                        binding.emotionImg.setImageResource(R.drawable.emoji_btn_5)
                        binding.emotionTv = getString(R.string.comment_emot_2)
                    }
                    3 -> {
                        binding.becapTimeTv.text =
                            "${binding.becapTimeTv.tag.toString().toInt() + 1}"
                        emotionType = array_emotion[3]
                        binding.emotionImg.setImageResource(R.drawable.emoji_btn_4)
                        binding.emotionTv = getString(R.string.comment_emot_3)
                    }
                    4 -> {
                        binding.disgustingTimeTv.text =
                            "${binding.disgustingTimeTv.tag.toString().toInt() + 1}"
                        emotionType = array_emotion[4]
                        binding.emotionImg.setImageResource(R.drawable.emoji_btn_3)
                        binding.emotionTv = getString(R.string.comment_emot_4)
                    }
                }
                // Falls back to the default title when the chosen label is empty.
                if (binding.emotionTv == "")
                    binding.emotionTv = getString(R.string.emoji_def_title)
            }
        })

    /**
     * The background is dimmed while the popup shows and restored on dismiss.
     */
    private fun showTextFontPw() {
        textFontPw.showAsDropDown(binding.changeTextFontBtn, 0, 0, Gravity.END)
        if (textFontPw.isShowing) darkBg(this, true)
        textFontPw.setOnDismissListener { darkBg(this, false) }
    }

    /**
     * Maps fontLevel 0–3 to WebView zoom 100, 120, 140 or 160 and to a size offset of −2, 0, 2 or
     * 4 for the header texts. Level 2 gives a 20 sp title, a 14 sp description and 18 sp media and
     * author lines; an out-of-range level keeps the previous zoom and uses offset 0.
     */
    private fun setFontLevel() {
        var winFontSize = 0f
        when (StormMediaConfig.fontLevel) {
            0 -> {
                zoomLevel = 100
                winFontSize = -2f
            }
            1 -> zoomLevel = 120
            2 -> {
                zoomLevel = 140
                winFontSize = 2f
            }

            3 -> {
                zoomLevel = 160
                winFontSize = 4f
            }
        }
        currentWv?.settings?.setTextZoom(zoomLevel)
        binding.newsInfoImgTv.setTextSize(18f + winFontSize)
        binding.newsImgDescTv.setTextSize(12f + winFontSize)
        binding.newsInfoMediaTv.setTextSize(16f + winFontSize)
        binding.newsInfoAuthorTv.setTextSize(16f + winFontSize)
    }

    /**
     * Back closes the font popup first, then a full-screen video, and only then the page.
     */
    override fun onBackPressedSupport() {
        if (textFontPw.isShowing) {
            textFontPw.dismiss()
        } else if (isShowPW) {
            webChromeClient.onHideCustomView()
            binding.videoBg.visibility = View.GONE
        } else {
            saveTextFontSize()
            finish()
            overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out)
        }
    }

    /**
     * Pausing is where a read-later toggle is committed.
     */
    override fun onPause() {
        super.onPause()
        currentWv?.onPause()
        changeReadLater()
    }

    /**
     * Tears down ads and pending handler work, saves the font level, blanks and destroys the
     * WebView, then reports pageLeave before calling super.
     */
    override fun onDestroy() {
        mAdView?.destroy()
        binding.nativeAdViewLayout.removeAllViews()
        adHandler?.removeCallbacksAndMessages(null)
        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out)
        saveTextFontSize()

        currentWv?.run {
            onPause()
            loadUrl("about:blank")
            stopLoading()
            removeAllViews()
            destroy()
        }
        sendLeaveAction()
        super.onDestroy()
    }

    fun saveTextFontSize() {
        preferences.edit().putInt("fontLevel", StormMediaConfig.fontLevel).apply()
    }

    /**
     * thumbOn is the current state: true cancels the thumb and false adds one. The local flag
     * flips right away; the commonResponse observer then refetches thumb info, which sets it from
     * the server.
     */
    private fun sendThumbs(thumbOn: Boolean) {
        if (!isLogin(this)) return
        if (thumbOn)
            thumbModel.action(ArticleThumbsCancel(MainActivity.userMid, MainActivity.userToken, nid, 1))
        else
            thumbModel.action(
                ArticleThumbsUp(
                    MainActivity.userMid,
                    MainActivity.userToken,
                    nid,
                    1,
                    1
                )
            )
        isMemberThumb = !thumbOn
    }

    @SuppressLint("CheckResult")
    private fun getThumbsInfo() {
        if (!isLogin(this, false)) return
        thumbModel.action(GetArticleThumbInfo(MainActivity.userMid, MainActivity.userToken, nid))
    }

    /**
     * A tap calls sendThumbs, the server reply on commonResponse triggers getThumbsInfo, and
     * thumbInfo then updates the flag, icon and count.
     */
    private fun initThumbModel() {
        thumbModel.thumbInfo.observe(this, Observer {
            isMemberThumb = it.data.is_thumb
            binding.thumbsImg.isSelected = it.data.is_thumb
            binding.thumbsCountTv.text = it.data.count.toString()
        })

        thumbModel.commonResponse.observe(this, Observer {
            getThumbsInfo()
        })
        binding.thumbLayout.setOnClickListener {
            sendThumbs(isMemberThumb)
        }

        getThumbsInfo()
    }

    fun showProgressBar(isShow : Boolean) {
        if (isShow)
            binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    /**
     * count must parse as a decimal integer. "1200" shows "999+" on the badge while the title
     * keeps 1200, and "0" hides the badge, the list and the title.
     */
    fun setCommentCount(count : String) {
        totalCommentCount = Integer.parseInt(count)
        binding.commentCount.text = if (totalCommentCount >= 1000) "999+" else count
        binding.commentTitle.text = getString(R.string.comment_toolbar_title, totalCommentCount.toString())
        if (binding.commentCount.text == "0") {
            binding.commentCount.visibility = View.INVISIBLE
            binding.commentContainer.visibility = View.GONE
            binding.commentTitle.visibility = View.GONE
        } else {
            binding.commentCount.visibility = View.VISIBLE
            binding.commentContainer.visibility = View.VISIBLE
            binding.commentTitle.visibility = View.VISIBLE
        }
    }

    companion object
}
