package update

import android.view.View

/**
 * The dialog an update screen shows: its buttons, the release it describes, and the download's
 * progress (0-100) and end.
 */
interface UpdateCallback {
    val updateButton: View?
    val refuseButton: View?
    val installButton: View?

    fun setupDialog(updateInfo: UpdateInfo2)

    fun onProgress(value: Int)

    fun onFinish(success: Boolean)
}
