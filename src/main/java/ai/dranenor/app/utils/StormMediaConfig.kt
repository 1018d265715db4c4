/*
 * Companion holds shared settings: a mutable fontLevel, starting at 1, and constant host strings.
 */
package ai.dranenor.app.utils

/**
 * @ClassName: StormMediaConfig
 * @PackageName: ai.dranenor.app.utils
 */
abstract class StormMediaConfig {

    companion object {
        var fontLevel = 1

        private val imageBaseUrl = "http://image.cache.sample-site.example"

        val smgHostName get() = "https://www.sample-site.example"

    }
}
