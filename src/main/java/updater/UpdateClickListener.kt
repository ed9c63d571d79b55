package updater

import android.view.View
import com.bravarex.update.UpdateDialogFragment
import com.bravarex.update.provider.UpdateProvider
import com.seltavex.architecture.util.InstallUtil

/**
 * Buttons of the update dialog: kind 0 starts the download; kind 1 installs the downloaded
 * package, or downloads again when there is none (the retry after a failure).
 */
class UpdateClickListener(private val fragment: UpdateDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.startDownload()
            return
        }
        val context = fragment.requireContext()
        val file = fragment.downloadedFile ?: checker.UpdateChecker.apkFile(context, fragment.updateInfo).takeIf { it.exists() }
        if (file == null) {
            fragment.startDownload()
        } else {
            InstallUtil.install(context, file, UpdateProvider.authority(context))
        }
    }
}
