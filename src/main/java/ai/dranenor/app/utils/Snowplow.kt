/*
 * Sends analytics events through the Snowplow tracker library. The first initAndroidTracker call
 * builds a Tracker with an HTTPS GET emitter, a subject and session, mobile and geolocation
 * contexts. Every call then hands its string map to trackUnstructuredEvent. That method wraps the
 * map in a SelfDescribingJson, puts last-known coordinates and the MainActivity ids into the map,
 * and tracks a SelfDescribing event.
 */
package ai.dranenor.app.utils

import ai.dranenor.app.ui.activity.MainActivity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.BufferOption
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.HashMap

/**
 * The namespace and appId given here are copied into fields when the tracker is first built and
 * handed to its builder.
 */
class Snowplow(mActivity: Activity, namespace: String, appId: String) {
    /**
     * These defaults are replaced by the constructor's namespace and appId inside the first
     * initAndroidTracker call, before the builder reads them.
     */
    private var snowplowNameSpace : String = "ExampleNameSpace"
    private var snowploAppId : String = "YOUR_SNOWPLOW_APP_ID"
    private val TAG : String = "Snowplow"
    private val trackUrl : String = "track.sample-site.example"

    private var namespace: String
    private var appId: String
    private var appCtx : Context
    private var track : Tracker? = null

    init {
        appCtx = mActivity.applicationContext
        this.namespace = namespace
        this.appId = appId
    }

    /**
     * Both outcomes are only logged, at error level; the success and failure counts are not used.
     */
    private fun getCallback(): RequestCallback {
        return object : RequestCallback {
            override fun onSuccess(successCount: Int) {
                Log.e(TAG, "onSuccessed")
            }

            override fun onFailure(successCount: Int, failureCount: Int) {
                Log.e(TAG, "onFailure")
            }
        }
    }

    /**
     * The tracker is built only on the first call; every call then sends one event through it.
     */
    fun initAndroidTracker(snowplowParam: HashMap<String, String>) {
        // Setup runs once per instance. Later calls go straight to tracking with the stored
        // tracker.
        if(track==null) {
            snowplowNameSpace = namespace
            snowploAppId = appId
            Tracker.close()
            val emitter = Emitter.EmitterBuilder(trackUrl, appCtx)
                .callback(getCallback())
                .security(RequestSecurity.HTTPS)
                .method(HttpMethod.GET)
                .tick(250)
                .build()
            // The buffer option is set on the built emitter rather than through its builder.
            emitter.bufferOption = BufferOption.HeavyGroup
            // init subject
            val mSubject = Subject.SubjectBuilder()
                .context(appCtx)
                .build()
            track = Tracker.TrackerBuilder(
                emitter,
                // tracker namespace
                snowplowNameSpace,
                // appId
                snowploAppId,
                // context
                appCtx
            )
                .base64(false)
                .platform(DevicePlatforms.Mobile)
                .subject(mSubject)
                .threadCount(20)
                .sessionContext(true)
                .mobileContext(true)
                .geoLocationContext(true)
                .build()
            Tracker.init(track)
            // The kept reference is whatever Tracker.instance() returns after init, and the
            // non-null assertion below relies on that call returning the tracker just registered.
            track = Tracker.instance()
        }
        trackUnstructuredEvent(track!!,snowplowParam)
    }

    /**
     * The map is the caller's own HashMap, so the keys put here stay in it. If the same map is
     * reused and a later call finds no location, the old Longitude and Latitude remain.
     */
    private fun trackUnstructuredEvent(
            track: Tracker,
            map: MutableMap<String, String>
        ) {
        val schema = "iglu:mg.storm"
        val sdj = SelfDescribingJson(schema, map)

        // Coordinates are added only when a location is found; see getLocation for the null cases.
        val loc = getLocation(appCtx)
        if (loc != null){
            map.put("Longitude",loc.longitude.toString())
            map.put("Latitude",loc.latitude.toString())
        }

        // Both ids are read from MainActivity on every call, so each event gets the values current
        // at that moment.
        map.put("IDFA",MainActivity.idfa)
        map.put("userId",MainActivity.userMid)
        val selfInt = SelfDescribing.builder()
            .eventData(sdj)
            .build()
        track.track(selfInt)
    }

    /**
     * Returns null when coarse location permission is not granted, when neither the GPS nor the
     * network provider is enabled, or when the chosen provider has no last fix. It only reads a
     * cached fix and never requests a new one.
     */
    private fun getLocation(context: Context): Location? {
        var locatio: Location? = null
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager // Location Manager
            // enabled providers, GPS preferred over network
            val providers = mLocationManager.getProviders(true)
            // Example: with both GPS and network enabled, GPS is chosen even if it has no last
            // fix. The network provider is then not tried, and the result is null.
            val locatioProvider = if (providers.contains(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else {
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    LocationManager.NETWORK_PROVIDER
                } else {
                    ""
                }
            }
            if (locatioProvider.isNotEmpty()) {
                locatio = mLocationManager.getLastKnownLocation(locatioProvider)
            }
        }
        return locatio
    }
}
