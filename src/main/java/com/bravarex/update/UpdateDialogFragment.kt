/*
 * Base dialog fragment for app updates. It reads title, icon and serialized update info from its
 * arguments, lets a subclass build the dialog, and wires the update, refuse and install buttons. A
 * download is started and bound as a service at the same time; progress and the result come back
 * through a listener into the dialog, and a finished file is installed through a file provider
 * authority. onCreate has to run before onCreateDialog, because the latter reads updateInfo.
 */
package com.bravarex.update

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialogs.DialogClickListener
import com.bravarex.update.provider.UpdateProvider
import com.bravarex.update.service.DownloadService
import com.seltavex.architecture.util.InstallUtil
import updater.DownloadServiceConnection
import updater.UpdateArgs
import updater.UpdateClickListener
import update.DownloadListener
import update.UpdateCallback
import update.UpdateInfo2
import com.bravarex.chat.biz.bean.UpdateInfo
import checker.UpdateChecker
import java.io.File

abstract class UpdateDialogFragment : DialogFragment() {

    /**
     * Set in onCreate from the arguments; reading it before that throws, because it is lateinit.
     */
    lateinit var updateInfo: UpdateInfo2
    lateinit var updateDialog: UpdateCallback
    var dismissListener: DialogInterface.OnDismissListener? = null
    var title = ""
    var icon = DEFAULT_ICON
    /**
     * Holds the file from the last successful download and stays null until onSuccess runs.
     */
    var downloadedFile: File? = null

    companion object {
        const val DEFAULT_ICON = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title", "") ?: ""
        // getInt returns 0 for a missing key, which equals DEFAULT_ICON, so an absent icon and the
        // fallback give the same result.
        icon = arguments?.getInt("icon") ?: DEFAULT_ICON
        // The info argument must be present and be an UpdateInfo; a null value makes the non-null
        // cast throw.
        updateInfo = UpdateInfo2.from(arguments?.getSerializable("info") as UpdateInfo)
    }

    abstract fun createUpdateDialog(): UpdateCallback

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        updateDialog = createUpdateDialog()
        updateDialog.setupDialog(updateInfo)
        // Update and install share one listener class, built with 0 and 1 respectively.
        updateDialog.updateButton?.setOnClickListener(UpdateClickListener(this, 0))
        updateDialog.refuseButton?.visibility = if (updateInfo.isForceUpdate) View.GONE else View.VISIBLE
        updateDialog.refuseButton?.setOnClickListener(DialogClickListener(this))
        updateDialog.installButton?.setOnClickListener(UpdateClickListener(this, 1))

        // If the package is already downloaded, the dialog moves straight to its finished state
        // before it is shown.
        if (UpdateChecker.isDownloaded(requireContext(), updateInfo)) {
            updateDialog.onFinish(true)
        }

        // The subclass's callback object must itself be a Dialog, or this cast throws.
        // Cancelability is set on the fragment, because a DialogFragment overrides the dialog's
        // own setting.
        return (updateDialog as Dialog).apply {
            this@UpdateDialogFragment.setCancelable(!updateInfo.isForceUpdate)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    fun startDownload() {
        // The values are copied into the shared UpdateArgs holder, and the intent extras below are
        // read back from it.
        UpdateArgs.updateInfo = updateInfo
        UpdateArgs.title = title
        UpdateArgs.icon = icon

        val activity = requireActivity()
        val downloadListener = object : DownloadListener {
            override fun onStart() {
            }

            override fun onProgress(progress: Float) {
                // Progress arrives as a fraction; for example, 0.427 becomes 42 after multiplying
                // and truncating.
                updateDialog.onProgress((progress * 100).toInt())
            }

            override fun onSuccess(isFinish: Boolean, file: File) {
                downloadedFile = file
                updateDialog.onFinish(true)
                // Install failures are only logged, and the dialog still shows the finished state.
                try {
                    InstallUtil.install(requireContext(), file, UpdateProvider.authority(requireContext()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(isFinish: Boolean, e: Throwable) {
                updateDialog.onFinish(false)
                e.printStackTrace()
            }
        }
        val intent = Intent(activity, DownloadService::class.java)
                .putExtra("title", UpdateArgs.title)
                .putExtra("icon", UpdateArgs.icon)
                .putExtra("updateInfo", UpdateArgs.updateInfo)
        try {
            // From Android 8, a service started from the background must be a foreground service.
            // A failure to start is only logged, and binding still goes ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(intent)
            } else {
                activity.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // BIND_AUTO_CREATE creates the service even if the start above failed, and
        // downloadListener is handed to the connection.
        activity.bindService(intent, DownloadServiceConnection(downloadListener, activity), Context.BIND_AUTO_CREATE)
    }
}
