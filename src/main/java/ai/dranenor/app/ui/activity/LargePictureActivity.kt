/*
 * Shows one picture full screen. The image at the large_picture_url extra is loaded with Picasso
 * into a zoomable StormMediaStanScaleImageView, fitted to the view with zoom capped at 4×, and
 * R.drawable.head is shown on error. A 50dp banner ad is added below it, and leaving with back
 * returns RESULT_OK.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.ui.customui.StormMediaStanScaleImageView
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.NewsPictureDetailBinding
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.squareup.picasso.Picasso

class LargePictureActivity : Activity() {

    private var mStanScaleImageView: StormMediaStanScaleImageView? = null
    private lateinit var binding: NewsPictureDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, or the window feature can't be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = NewsPictureDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        initialView()

    }

    private fun initialView() {
        mStanScaleImageView = findViewById(R.id.idImgLargePic)
        mStanScaleImageView!!.setFit(true)
        mStanScaleImageView!!.setMaxZoom(4f)

        // The launching intent must carry extras; a missing or empty URL skips loading and leaves
        // the view blank.
        var picUrl: String? = intent.extras!!.getString("large_picture_url")
        if (picUrl != null && picUrl.isNotEmpty()) {
            Picasso.with(this)
                .load(picUrl)
                .error(R.drawable.head)
                .into(mStanScaleImageView)
        }

        // The ad placement ID comes from a string resource; the view is attached to adLayout
        // before loadAd is called.
        val adView = AdView(this, resources.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        binding.adLayout.addView(adView)
        adView.loadAd()
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
