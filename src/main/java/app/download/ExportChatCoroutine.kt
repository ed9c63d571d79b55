/*
 * Copies a finished download from its local path into the shared Pictures folder under a
 * timestamped name and publishes the outcome through a LiveData.
 */
package app.download

import android.os.Environment
import androidx.lifecycle.MediatorLiveData
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.util.FileUtils
import java.io.File
import java.io.FileInputStream

/**
 * 导出聊天信息
 */
class ExportChatCoroutine(private val url: String,
                          private val liveData: MediatorLiveData<Result<LocalFile>>,
                          private val result: Result<LocalFile>) {

    suspend operator fun invoke() {
        // With System.currentTimeMillis() at 123 and an extension of png, the name becomes
        // chat_export_123.png.
        val name = "chat_export_" + System.currentTimeMillis() + "." + FileUtils.getExtension(url)
        // Assigning value uses setValue, so invoke must run on the main thread.
        liveData.value = DownloadManager2.saveStreamToFolder(
                FileInputStream(File(result.data().absolutePath)), Environment.DIRECTORY_PICTURES, name)
    }
}
