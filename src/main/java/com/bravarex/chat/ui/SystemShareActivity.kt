/*
 * Takes a share sent by another app through the system, turns it into a PreSendParams for a text,
 * image, video or file message, and opens the contact picker with it. For a shared stream it first
 * works out a source filename, uses getFileStorePath to choose a folder and target name, and
 * copies the content into app storage with copyFile on the IO dispatcher. It then reads image
 * bounds, video duration and size, or file size and MD5 from the result. The param field is set by
 * at most one branch and read once intent.run finishes. Whatever the outcome, the screen waits one
 * second, hides loading and closes.
 */
package com.bravarex.chat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.PreSendParams
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.databinding.ActivitySystemShareBinding
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.FileUtils
import com.seltavex.architecture.util.isAndroidQ
import com.seltavex.architecture.util.logV
import media.VideoUtils
import router.RouterProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 此Activity用来做其他应用通过系统分发到我们app之后的中转站
 */

@Route(path = "/main/system_share")
class SystemShareActivity : BizActivity() {

    /**
     * The binding is built from layoutInflater, and getRoot hands its root view to the base
     * activity.
     */
    private val binding: ActivitySystemShareBinding by init {
        ActivitySystemShareBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View = binding.root

    override fun initData() {}

    override fun setEvent() {}

    /**
     * This stays null when nothing usable was shared, and then no navigation happens.
     */
    private var param: PreSendParams? = null

    @SuppressLint("MissingPermission")
    override fun initView() {
        // The whole flow runs in lifecycleScope once the activity is resumed.
        lifecycleScope.launchWhenResumed {
            try {
                loading(true)
                intent.run {
                    // Other actions, or a missing MIME type, leave param null, so the screen just
                    // closes after the delay.
                    if (action != Intent.ACTION_SEND) return@run
                    val fileType = type ?: return@run
                    val fileUri: Uri? = getParcelableExtra(Intent.EXTRA_STREAM)
                    // A share with no stream is treated as text, and empty text only shows the
                    // failure toast.
                    if (fileUri == null) {
                        val text = getStringExtra(Intent.EXTRA_TEXT)
                        if (text.isNullOrEmpty()) {
                            toast(R.string.biz_tips_shared_fail)
                        } else {
                            //文本
                            param = PreSendParams(1, MessageContent.text(text), null)
                        }
                        // This leaves the run block so a text share never reaches the file copy.
                        return@run
                    }
                    // The current time in millis is the fallback name, kept when the queries below
                    // find nothing or throw.
                    var filename = System.currentTimeMillis().toString()
                    try {
                        // On Android Q and later the display name is read. Before that, the last
                        // segment of the DATA path is used, so "/storage/emulated/0/DCIM/a.jpg"
                        // gives "a.jpg".
                        if (isAndroidQ()) {
                            contentResolver.query(
                                fileUri!!,
                                arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE),
                                null,
                                null,
                                null
                            )?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val nameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                                    filename = cursor.getString(nameIndex)
                                }
                            }
                        } else {
                            contentResolver.query(
                                fileUri!!,
                                arrayOf(MediaStore.MediaColumns.DATA),
                                null,
                                null,
                                null
                            )?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                                    val filePath = cursor.getString(pathIndex)
                                    filename = filePath.split("/").lastOrNull() ?: ""
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failed query is only logged, and the flow goes on with the fallback
                        // name.
                        logV(CoroutineScope::class.java.name, e.message)
                    }
                    val (folder, desFileName) = getFileStorePath(fileType, filename)
                    // The copy runs off the main thread. A null result shows the resource toast
                    // and stops the flow.
                    val file = withContext(Dispatchers.IO) {
                        copyFile(
                            folder,
                            desFileName,
                            fileUri!!
                        )
                    } ?: return@run toast(R.string.biz_tips_resource_fail)
                    when {
                        fileType.startsWith("image/") -> {
                            //图片
                            val options = BitmapFactory.Options()
                            // With inJustDecodeBounds set, decoding only fills outWidth and
                            // outHeight and allocates no pixels. It reads from the shared uri, not
                            // from the copy.
                            options.inJustDecodeBounds = true
                            contentResolver.openFileDescriptor(fileUri, "r")
                                ?.use { parcelFileDescriptor ->
                                BitmapFactory.decodeFileDescriptor(
                                    parcelFileDescriptor.fileDescriptor,
                                    null,
                                    options
                                )
                            }
                            // The size array is ordered height first, then width.
                            val size = intArrayOf(options.outHeight, options.outWidth)
                            param = PreSendParams(
                                3,
                                MessageContent.image(null, file.path, size),
                                null
                            )
                        }
                        fileType.startsWith("video/") -> {
                            //视频
                            val duration = VideoUtils.getVideoDuration(this@SystemShareActivity, file.path)
                            val size = VideoUtils.getVideoSize(this@SystemShareActivity, file.path)
                            // The duration is divided by 1000 and truncated, so 12,345 becomes 12.
                            param = PreSendParams(
                                4,
                                MessageContent.video(
                                    null,
                                    file.path,
                                    size,
                                    (duration / 1000).toInt()
                                ),
                                null
                            )
                        }
                        else -> {
                            //文件
                            FileUtils.queryFile(this@SystemShareActivity, file.path)?.let { map ->
                                val size = map.getLong(MediaStore.MediaColumns.SIZE)
                                // A zero-byte file gets its own toast. Because return@let yields
                                // Unit, the elvis below does not fire and param stays null. Only a
                                // null from queryFile shows the resource toast.
                                if (size == 0L) {
                                    toast(R.string.biz_tips_send_empty_file_error)
                                    return@let
                                }
                                // The first argument follows the branch: 1 text, 3 image, 4 video,
                                // 5 file.
                                param = PreSendParams(
                                    5,
                                    MessageContent.file(
                                        null,
                                        file.path,
                                        map.getString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "",
                                        size,
                                        FileUtils.getMd5(this@SystemShareActivity, file.path)
                                    ),
                                    null
                                )
                            } ?: return@run toast(R.string.biz_tips_resource_fail)
                        }
                    }
                }
                // The params go to the contact picker as the serializable extra "preSend".
                param?.run {
                    RouterProvider.router()
                        .build("/main/contact_select")
                        .withSerializable("preSend", this)
                        .navigation(this@SystemShareActivity)
                }
            } catch (e: Exception) {
                // Any exception escaping the flow shows the generic share failure toast.
                e.printStackTrace()
                toast(R.string.biz_tips_shared_fail)
            } finally {
                //延迟1S 关闭当前界面
                delay(1000)
                // Because this is in finally, it runs after success, an early return or an
                // exception, so the activity always closes about a second later.
                dismiss()
                finish()
            }
        }
    }

    /**
     * The app's external files directory for folder is preferred. When it is null, because
     * external storage is unavailable, the method falls back to folder under filesDir. Any
     * exception while opening or copying returns null.
     */
    fun copyFile(folder: String, filename: String, uri: Uri): File? {
        // 获取文件存储目录
        var storageDir = getExternalFilesDir(folder)

        // 检查外部存储是否可用
        if (storageDir == null) {
            storageDir = File(filesDir, folder)
        }

        // 创建存储目录（如果不存在）
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        // 创建输出文件，只取文件名部分，避免写到存储目录之外
        val outputFile = File(storageDir.absolutePath + File.separator + File(filename).name)

        // Only the last path segment of filename is used, so a name with directories still lands
        // inside storageDir.
        try {
            // 使用 ContentResolver 打开输入流
            contentResolver.openInputStream(uri)?.use { inputStream ->
                // 使用缓冲流提高效率
                BufferedOutputStream(FileOutputStream(outputFile)).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
            return outputFile
        } catch (e: Exception) {
            // 处理异常并返回 null
            return null
        }
    }

    /**
     * Images go to Pictures as IMG_<millis>_share.<ext>, and videos go to "Video" as
     * VID_<millis>_share.<ext>. Any other type goes to Documents and keeps its source name, so
     * "image/png" with "cat.png" gives Pictures and "IMG_<millis>_share.png".
     */
    private fun getFileStorePath(type: String, filename: String): Pair<String, String> {
        var fileType = Environment.DIRECTORY_DOCUMENTS
        var desFileName = filename
        when {
            type.startsWith("image/") -> {
                //图片
                fileType = Environment.DIRECTORY_PICTURES
                desFileName = "IMG_${System.currentTimeMillis()}_share.${FileUtils.getExtension(filename)}"
            }
            type.startsWith("video/") -> {
                //视频
                fileType = "Video"
                desFileName = "VID_${System.currentTimeMillis()}_share.${FileUtils.getExtension(filename)}"
            }
        }
        return Pair(fileType, desFileName)
    }
}
