package ai.dranenor.app.retrofit.apirequest

/**
 * Body of an author channel request: the app key, the member's channel token, the channel token of
 * the followed author, the push player id and their checksum.
 */
data class SubscribedAuthorObj(
    val appKey: String,
    val channelToken: String,
    val targetChannelToken: String,
    val playerId: String,
    val checksum: String
)
