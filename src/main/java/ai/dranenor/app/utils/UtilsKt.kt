/*
 * Turns a raw resource into a content Uri that can be shared. The resource is copied once into a
 * share folder under the cache directory, named by its id, and later calls reuse that file.
 */
package ai.dranenor.app.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

/**
 * @ClassName: UtilsKt
 * @PackageName: ai.dranenor.app.utils
 */
object UtilsKt {
    fun getOrCreateShareImageUri(context: Context, id: Int): Uri {
        val shareDir = File(context.cacheDir, "share")
        if (!shareDir.exists()) {
            shareDir.mkdirs()
        }

        val imageFile = File(shareDir, "$id.png")
        // The copy is made only when the file is absent, so a changed resource with the same id
        // keeps serving the cached copy until the cache is cleared.
        if (!imageFile.exists()) {
            // only copy if file does not exist
            context.resources.openRawResource(id).use { inputStream ->
                imageFile.outputStream().use {
                    inputStream.copyTo(it)
                }
            }
        }

        // This authority must match a FileProvider declared for the app, and that provider's paths
        // must cover the share folder.
        return FileProvider.getUriForFile(context, "cc.calraria.stormmedia.provider", imageFile)
    }
}
