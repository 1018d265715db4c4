package ai.dranenor.app.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Registers no overrides, so it keeps the default FirebaseMessagingService behaviour for incoming
 * messages and token refresh.
 */
public final class FirebaseService extends FirebaseMessagingService {
}
