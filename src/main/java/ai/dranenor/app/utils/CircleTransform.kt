package ai.dranenor.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that center-crops to a square and draws it as a circle.
 */
class CircleTransform : Transformation {

    /**
     * Picasso caches results under this key, so it must change if the output changes.
     */
    override fun key(): String = "circle"

    override fun transform(source: Bitmap): Bitmap? {

        // Set size of bitmap.
        val size = Math.min(source.width, source.height)
        // If bitmap is not in size, crops the bitmap to match the size. Anyway this avoids side-effects.
        val x = (source.width - size) / 2
        // E.g. 300x200 gives size 200, x 50, y 0.
        val y = (source.height - size) / 2

        // Crop it.
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return source itself when the crop covers it all. Recycling it then
        // would destroy the bitmap still being used.
        if (squaredBitmap !== source) {
            source.recycle()
        }

        // Initialize a new instance of Bitmap.
        val bitmap = Bitmap.createBitmap(size, size, squaredBitmap.config!!)

        // Initialize a new Canvas instance
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Set shader to paint
        paint.shader = shader
        paint.isAntiAlias = true
        val r = size / 2f
        // Draw circle
        canvas.drawCircle(r, r, r, paint)
        // The circle is already drawn into bitmap, so the square copy is no longer needed.
        squaredBitmap.recycle()
        return bitmap
    }
}
