package updater

import android.app.Activity
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.bravarex.update.service.DownloadService
import update.DownloadListener

/**
 * Hands the dialog's listener to the bound download service; the binding ends when the download
 * does, or when the activity is gone.
 */
class DownloadServiceConnection(
    private val listener: DownloadListener,
    private val activity: Activity
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as? DownloadService.DownloadBinder ?: return
        binder.setListener(object : DownloadListener by listener {
            override fun onSuccess(isFinish: Boolean, file: java.io.File) {
                listener.onSuccess(isFinish, file)
                unbind()
            }

            override fun onFailure(isFinish: Boolean, e: Throwable) {
                listener.onFailure(isFinish, e)
                unbind()
            }
        })
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    private fun unbind() {
        try {
            activity.unbindService(this)
        } catch (e: IllegalArgumentException) {
            // already unbound
        }
    }
}
