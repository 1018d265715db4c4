/*
 * Lets the user replace or delete their avatar. A picked or captured image goes from
 * onActivityResult through doCropPhoto into UCrop. The cropped result is PNG-encoded, previewed as
 * Base64 and sent with memberModel.sendUserAvatar. The observers in initData wait for the server
 * reply, and on success they write "avatar" and "isDefaultPhoto" to the default SharedPreferences.
 * photoType records which action asked for a permission, so onPermissionsGranted can run that same
 * action again.
 */
package ai.dranenor.app.ui.activity

import cc.calraria.stormmedia.R
import ai.dranenor.app.aac.model.DeleteUserAvatar
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.databinding.ActivityUserPhotoBinding
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Base64
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import com.facebook.FacebookSdk
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.selector

import pub.devrel.easypermissions.EasyPermissions

class UserPhotoActivity : BaseActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityUserPhotoBinding
    private val preferences: SharedPreferences by lazy{ PreferenceManager.getDefaultSharedPreferences(this) }
    private val memberModel: MemberModel by lazy{ ViewModelProviders.of(this).get(MemberModel::class.java) }
    /**
     * Set by takePhoto and read by the TAKEPHOTOREQCODE result branch. From API 24 on, it keeps
     * its previous value (possibly null) if no camera app resolves or the file cannot be created.
     */
    private var photoURI: Uri? = null
    /**
     * These codes tell results apart in onActivityResult, and PHOTOREQUESTCODE and
     * TAKEPHOTOREQCODE also serve as EasyPermissions request codes.
     */
    private val PHOTOREQUESTCODE = 10
    private val CROPIMAGEREQUESTCODE = 11
    private val TAKEPHOTOREQCODE = 12
    /** Image file path */
    private var imageFilePath: String = ""
    /**
     * Holds "takePhoto" or "gallery" and is set before the permission check, so a grant that
     * arrives later re-runs the same action.
     */
    private var photoType: String = ""
    /**
     * The crop output uses this fixed name in the cache directory, so each crop overwrites the
     * previous file.
     */
    private val SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage"

    /**
     * binding and baseBinding are assigned before super.onCreate, so they are already set when the
     * base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityUserPhotoBinding.inflate(layoutInflater)
        baseBinding = binding
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
    }

    override fun initData() {
        // Null values are skipped, so only a real server reply clears the loading flag.
        memberModel.avatarData.observe(this,{ megBody ->
            if (megBody != null){
                binding.isLoad = false
                // The editor is opened in both branches but only committed on success.
                val editor = preferences.edit()
                if (megBody.status == "error"){
                    showStormMediaToastMsg(this, megBody.data.message)
                }else{
                    /** 修改本地的SharedPreferences中的imgdata還有籓幕上的圖片*/
                    val cropImgBitmap = megBody.data.result
                    // The stored copy is NO_WRAP Base64, which has no line breaks, unlike the
                    // DEFAULT encoding used for the preview in onActivityResult.
                    val str = Base64.encodeToString(cropImgBitmap, Base64.NO_WRAP)
                    binding.userimg = str
                    editor.putBoolean("isDefaultPhoto",false)
                    // One apply() commits both isDefaultPhoto and avatar, since they share the
                    // same editor.
                    editor.putString("avatar", str).apply()
                    MainActivity.avatarBitmap = BitmapFactory.decodeByteArray(cropImgBitmap, 0, cropImgBitmap.size)
                    memberModel.clearLiveDataValue()
                }
            }
        })
        // On success the avatar is marked as default and the screen closes; on error it stays open
        // and shows the server message.
        memberModel.deleteAvatarData.observe(this,{ megBody ->
            if (megBody != null){
                binding.isLoad = false
                val editor = preferences.edit()
                if (megBody.status == "error"){
                    showStormMediaToastMsg(this, megBody.data.message)
                }else{
                    editor.putBoolean("isDefaultPhoto",true).apply()
                    binding.isDefaultPhoto = true
                    finish()
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id){
            R.id.btn_back -> {
                finish()
            }
            R.id.btn_delete -> {
                // The dialog appears only when the current avatar is not the default; a missing
                // key counts as not default.
                if (!preferences.getBoolean("isDefaultPhoto",false)){
                    showDeleteDialog()
                }
            }
            R.id.btn_change -> {
                val array = listOf(resources.getString(R.string.take_photo),
                    resources.getString(R.string.gallery))
                val title = resources.getString(R.string.change_user_avatar_title)
                // The index follows the order of array: 0 is take_photo and 1 is gallery.
                selector(title,array){ dialog, i ->
                    when(i){
                        0 -> takePhoto()
                        1 -> openGallery()
                    }
                }
            }
        }
    }

    /** 刪除圖片前的提示*/
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)//创建提示框
        builder.setMessage(resources.getString(R.string.delete_userimg_msg))//设置提示框提示语
        //为提示框配置确认按钮
        builder.setPositiveButton(getString(R.string.confirm)) { dialog, id ->
            val deleteAvatar = DeleteUserAvatar(MainActivity.userMid, MainActivity.userToken)
            memberModel.action(deleteAvatar)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, id ->  }
        val alertDialog = builder.create()
        alertDialog.show()//显示AlertDialog提示框
    }

    /**發起拍照*/
    private fun takePhoto() {
        photoType = "takePhoto"
        val perms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(this, perms)) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Below API 24 a plain file URI is passed to the camera; from API 24 on a FileProvider
            // content URI is used, because exposing file URIs to other apps throws
            // FileUriExposedException there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURI = Uri.fromFile(createImageFile());
            } else {
                if (intent.resolveActivity(packageManager) != null) {
                    val photoFile: File? = try {
                        createImageFile()
                    } catch (ex: IOException) {
                        null
                    }
                    photoFile?.also {
                        photoURI = FileProvider.getUriForFile(
                            this,
                            "cc.calraria.stormmedia.provider",
                            it
                        )
                    }
                }
            }
            // EXTRA_OUTPUT makes the camera write the image to photoURI, which is why the result
            // branch reads photoURI and not the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(intent, TAKEPHOTOREQCODE)
        } else {
            val title = "需要取得相機權限"
            // After the user answers, onPermissionsGranted re-dispatches by photoType rather than
            // by this code.
            EasyPermissions.requestPermissions(this, title, TAKEPHOTOREQCODE, perms)
        }
    }

    /**創建影像檔案, 為了給手機一個路徑, 能夠保存照片檔案 !!*/
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(Date())
        // createTempFile adds random digits after this prefix, giving a name like
        // IMG_<timestamp>_<digits>.jpg. A null storageDir makes it use the system temp directory.
        val imageFileName = "IMG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        imageFilePath = image.absolutePath  //保存当前照片档案路径
        return image
    }

    /**打開相簿*/
    private fun openGallery() {
        photoType = "gallery"
        // API 32 (S_V2) and lower need READ_EXTERNAL_STORAGE; API 33 and higher need
        // READ_MEDIA_IMAGES.
        val perms:String = when (Build.VERSION.SDK_INT) {
            in 0..Build.VERSION_CODES.S_V2 -> Manifest.permission.READ_EXTERNAL_STORAGE
            else -> Manifest.permission.READ_MEDIA_IMAGES
        }
        if (EasyPermissions.hasPermissions(this, perms)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            val mimeTypes = arrayOf("image/jpeg", "image/png")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            startActivityForResult(intent, PHOTOREQUESTCODE)
        } else {
            val title = "需要取得相簿權限"
            EasyPermissions.requestPermissions(this, title, PHOTOREQUESTCODE, perms)
        }
    }

    /** 如果个人图像有更改,就重新把裁切好的圖片顯示在籓幕以及保存map*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var cropImgBitmap: Bitmap? = null
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                // Gallery and camera results both go to cropping, and UCrop reports back under
                // UCrop.REQUEST_CROP.
                PHOTOREQUESTCODE -> {
                    if (data != null && data.data != null){
                        doCropPhoto(data.data!!)
                    }
                }
                TAKEPHOTOREQCODE -> {
                    if (photoURI != null){
                        doCropPhoto(photoURI!!)
                    }
                }
                // This branch reads a Bitmap from the "data" extra, shrinks it with resizeBitmap,
                // then uploads it the same way as the UCrop branch.
                CROPIMAGEREQUESTCODE -> {
                    if (data != null){
                        cropImgBitmap = data.getParcelableExtra("data")
                        cropImgBitmap = resizeBitmap(cropImgBitmap)
                        if (cropImgBitmap != null){
                            val stream = ByteArrayOutputStream()
                            cropImgBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            val cropMapData = stream.toByteArray()
                            binding.userimg = Base64.encodeToString(cropMapData, Base64.DEFAULT)
                            // isLoad stays true until an avatarData reply resets it.
                            binding.isLoad = true
                            memberModel.sendUserAvatar(MainActivity.userMid ?: "", MainActivity.userToken ?: "", cropMapData)
                        }
                    }
                }
                UCrop.REQUEST_CROP -> {
                    if (data != null){
                        // This reads the PNG that UCrop wrote to the cache file, already limited
                        // to 200×200, so no resize is done here.
                        cropImgBitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, UCrop.getOutput(data))
                        if (cropImgBitmap != null){
                            val stream = ByteArrayOutputStream()
                            // PNG is lossless, so the quality value 100 has no effect.
                            cropImgBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            val cropMapData = stream.toByteArray()
                            binding.userimg = Base64.encodeToString(cropMapData, Base64.DEFAULT)
                            binding.isLoad = true
                            memberModel.sendUserAvatar(MainActivity.userMid ?: "",MainActivity.userToken ?: "", cropMapData)
                        }
                    }
                }
            }
        }
    }

    /**限制裁剪後的圖片大小代碼*/
    private fun resizeBitmap(bitmap: Bitmap?): Bitmap? {
        // Null gives null, and a width of 200 or less returns the bitmap unchanged. With width
        // 500, value = 500/200 = 2 (integer division) as 2f, newWidth = newHeight = 250, and a
        // 250×250 region from the top-left corner is taken with the matrix scale of 2 applied.
        bitmap?.apply {
            val maxImageSize = 200
            if(width > maxImageSize){
                val matrix = Matrix()
                val value = (width / maxImageSize).toFloat()
                matrix.preScale(value, value)
                val newWidth = width / value
                val newHeight = newWidth
                val newBitmap = Bitmap.createBitmap(
                    this, 0, 0,
                    newWidth.toInt(),
                    newHeight.toInt(),
                    matrix,
                    false
                )
                // createBitmap can return the source object itself, so the source is recycled only
                // when a separate bitmap was made.
                if (newBitmap == this)
                    return newBitmap
                recycle()
                return newBitmap
            }
            return this
        }
        return null
    }

    /**啟動裁圖功能*/
    private fun doCropPhoto(uri: Uri) {
        // The output goes to the Facebook SDK cache directory. The crop is fixed at 1:1 and capped
        // at 200×200 pixels.
        val cacheDir = FacebookSdk.getCacheDir()
        val name = "$SAMPLE_CROPPED_IMAGE_NAME.png"
        UCrop.of(uri, Uri.fromFile(File(cacheDir, name)))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
            .start(this)
    }

    /** 必須有此方法接受授權完成的結果*/
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /** 使用拒絕權限*/
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Every denial shows the same warning, whatever the request code.
        showStormMediaToastMsg(this, resources.getString(R.string.denial_permiss_warning_msg))
    }

    /** 使用获取权限*/
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The permission is now held, so the repeated call goes straight to launching the intent;
        // an empty photoType does nothing.
        when (photoType){
            "takePhoto" -> takePhoto()
            "gallery"   -> openGallery()
        }
    }

}
