/*
 * Streams the file at the path held by result into the given folder under the given name, then
 * posts whatever Result saveStreamToFolder returns to the LiveData.
 */
package app.download

import androidx.lifecycle.MediatorLiveData
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import java.io.File
import java.io.FileInputStream

/**
 * 保存文件到下载目录
 */
class SaveToDownloadCoroutine(private val liveData: MediatorLiveData<Result<LocalFile>>,
                              private val result: Result<LocalFile>,
                              private val folder: String,
                              private val name: String) {

    suspend operator fun invoke() {
        // Because this is setValue, callers must invoke it on the main thread.
        liveData.value = DownloadManager2.saveStreamToFolder(
                FileInputStream(File(result.data().absolutePath)), folder, name)
    }
}
