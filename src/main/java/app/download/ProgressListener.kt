/*
 * Forwards download progress to the matching task's LiveData as a Loading result, skipping repeats
 * of the last value this listener saw.
 */
package app.download

import com.seltavex.architecture.data.Result

/**
 * 进度回调
 */
class ProgressListener : DownloadProgressInterceptor.Listener {

    private var progress = 0f

    override fun onProgress(key: Any, newProgress: Float) {
        // 仅在进度变化时更新
        if (newProgress != progress) {
            progress = newProgress
            // A key with no registered task still updates the stored progress but posts nothing.
            val task = DownloadManager2.tasks[key]
            task?.let {
                task.liveData.postValue(Result.Loading(newProgress))
            }
        }
    }
}
