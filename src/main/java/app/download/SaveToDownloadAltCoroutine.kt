/*
 * Opens the local file referenced by result and hands it, with the target folder and name, to
 * DownloadManager2.saveStreamToFolder, storing the returned Result in the LiveData.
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
class SaveToDownloadAltCoroutine(private val liveData: MediatorLiveData<Result<LocalFile>>,
                              private val result: Result<LocalFile>,
                              private val folder: String,
                              private val name: String) {

    suspend operator fun invoke() {
        // Setting value directly requires the main thread.
        liveData.value = DownloadManager2.saveStreamToFolder(
                FileInputStream(File(result.data().absolutePath)), folder, name)
    }
}
