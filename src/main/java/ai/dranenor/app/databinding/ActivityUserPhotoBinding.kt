package ai.dranenor.app.databinding

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cc.calraria.stormmedia.R

/**
 * Binding of activity_user_photo (UserPhotoActivity). Setting a variable updates the views it
 * drives: the click listener of the three buttons, the progress, the shown picture (base64) and
 * the delete button, hidden for the default photo.
 */
class ActivityUserPhotoBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    private val btnBack: View = rootView.findViewById(R.id.btn_back)
    private val btnChange: View = rootView.findViewById(R.id.btn_change)
    private val btnDelete: View = rootView.findViewById(R.id.btn_delete)
    private val photo: ImageView = rootView.findViewById(R.id.photo_avatar_img)
    private val progress: View = rootView.findViewById(R.id.photo_progress)

    override fun getRoot(): ConstraintLayout = rootView

    var clickListener: View.OnClickListener? = null
        set(value) {
            field = value
            listOf(btnBack, btnChange, btnDelete).forEach { it.setOnClickListener(value) }
        }

    var isLoad: Boolean = false
        set(value) {
            field = value
            progress.visibility = if (value) View.VISIBLE else View.GONE
        }

    var userimg: String? = null
        set(value) {
            field = value
            val bytes = Base64.decode(value ?: "", Base64.DEFAULT)
            photo.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }

    var isDefaultPhoto: Boolean = false
        set(value) {
            field = value
            btnDelete.visibility = if (value) View.GONE else View.VISIBLE
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityUserPhotoBinding =
            ActivityUserPhotoBinding(inflater.inflate(R.layout.activity_user_photo, null, false) as ConstraintLayout)
    }
}
