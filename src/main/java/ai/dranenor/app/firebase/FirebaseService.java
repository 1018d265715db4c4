package ai.dranenor.app.firebase;

import ai.dranenor.app.retrofit.apirequest.UserInfoApi;
import ai.dranenor.app.ui.activity.MainActivity;
import ai.dranenor.app.utils.CommonUtilsKt;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Keeps the default FirebaseMessagingService behaviour for incoming messages; a new token is
 * handed on to the member service under the current userMid, as LoginActivity does after a login.
 */
public final class FirebaseService extends FirebaseMessagingService {

    /** Runs on the service's background thread, so the request may block it. */
    @Override
    public void onNewToken(@NonNull String token) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> UserInfoApi.INSTANCE.sendFCMToken(MainActivity.Companion.getUserMid(), token, done));
        } catch (Exception e) {
            CommonUtilsKt.showDebugLog("SendFCMToken e : " + e);
        }
    }
}
