/*
 * Shows a chat file and switches between "download" and "open", depending on whether file.path
 * exists on the device. initView injects the extras first, because every later step reads file,
 * message and forwardPos. Download asks for storage permission; when onPermissionResult sees it
 * granted, download observes MediaDecryptor's LiveData. downloadCallback stores the resulting path
 * in file and refreshes the buttons. The options sheet's forward row runs
 * FileDetailForwardContinuation, and forwardFile opens the contact picker with the message.
 */
package com.bravarex.chat.ui

import android.Manifest
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.camera.core.impl.utils.futures.a_2
import app.chat.codec.FileSizeFormatter
import app.click.RouteClickListener
import app.click2.DialogOption
import app.download.MediaDecryptor
import app.download.openFile
import app.group.action.DialogItemClickListener
import app.listeners.ObserverAdapter
import app.model.SimpleFileBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivityFileDetailBinding
import com.bravarex.chat.widget.BottomListDialog
import com.permissionx.guolindev.PermissionX
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.toast
import java.io.File
import kotlinx.coroutines.launch

/**
 * A file of a chat (/main/file_detail): its name, size and type icon; "download" fetches it
 * (storage permission first, progress shown), then "open" shows it in an app for its type. The
 * title's right side offers forwarding it.
 */
@Route(path = "/main/file_detail")
class FileDetailActivity : BizActivity() {

    /**
     * Supplies the name, size and path; a successful download rewrites its path.
     */
    @JvmField
    @Autowired
    var file: SimpleFileBean? = null

    /**
     * Needed both to fetch and to forward the file; while it is null, download and forwardFile
     * return early.
     */
    @JvmField
    @Autowired
    var message: ChatMessage? = null

    /** The position of the file in a forwarded message, or -1 for the message itself. */
    @JvmField
    @Autowired
    var forwardPos: Int = -1

    val binding by init { ActivityFileDetailBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        // Must come before the reads of file below.
        ARouter.getInstance().inject(this)
        binding.tvFileName.text = file?.name
        // A missing file or size is formatted as 0.
        binding.tvFileSize.text = FileSizeFormatter.format(file?.size ?: 0L)
        binding.ivFileType.setImageResource(R.mipmap.icon_file_other)
        // Picks the starting buttons: "open" if the path already exists, else "download".
        showLocal(localFile())
    }

    override fun initData() {}

    override fun setEvent() {
        binding.tvDownload.setOnClickListener(RouteClickListener(this))
        binding.tvOpen.setOnClickListener(RouteClickListener(this))
        binding.ctbTitle.setOnRightClickListener { showOptions() }
    }

    /**
     * Null when there is no file, no path, or nothing on disk at that path, e.g. a file deleted
     * since it was downloaded.
     */
    private fun localFile(): File? = file?.path?.let { File(it) }?.takeIf { it.exists() }

    /** Open when the file is on the device, else download. */
    private fun showLocal(local: File?) {
        // Also runs after a download, so the progress bar is hidden whatever the outcome.
        binding.pbFile.visibility = View.GONE
        binding.llOpen.visibility = if (local != null) View.VISIBLE else View.GONE
        binding.tvDownload.visibility = if (local != null) View.GONE else View.VISIBLE
    }

    /** Fetches the file, then shows "open"; the result comes to [downloadCallback]. */
    private fun download() {
        val msg = message ?: return
        // Swaps the download button for the progress bar until the result arrives.
        binding.tvDownload.visibility = View.GONE
        binding.pbFile.visibility = View.VISIBLE
        // If forwardPos is 0 or more, loads that item of the forwarded record, e.g. 2 is the
        // third; otherwise decrypts the message itself.
        val data = if (forwardPos >= 0) MediaDecryptor.loadMessageAt(msg, forwardPos) else MediaDecryptor.decrypt(msg)
        // Observed with this activity as owner, so delivery stops once it is destroyed.
        data.observe(this, ObserverAdapter(this))
    }

    fun downloadCallback(result: Result<*>) {
        // Any result whose data is not a LocalFile, such as an error, counts as no file.
        val local = (result.dataOrNull() as? LocalFile)?.file
        if (local == null) {
            toast(R.string.chat_tips_file_not_exist)
        } else {
            // Storing the path lets localFile(), and so "open", find the download.
            file?.path = local.absolutePath
        }
        // On failure the download button comes back for another try.
        showLocal(local)
    }

    private fun showOptions() {
        // The only option; its action runs the forward flow in a coroutine tied to this activity.
        val options = listOf(DialogOption(getString(R.string.chat_file_detail_forward)) {
            lifecycleScope.launch { FileDetailForwardContinuation(this@FileDetailActivity).execute() }
        })
        BottomListDialog.create(this, options, getDp(360)).apply {
            setCancelVisible(true)
            setOnItemClickListener(DialogItemClickListener(this, 1))
            show()
        }
    }

    /** Forwards the file's message to a contact picked with /main/contact_select. */
    suspend fun forwardFile() {
        val msg = message ?: return
        val forward = if (forwardPos >= 0) {
            // forwardPos must be a valid index into forwardLogs.
            val log = msg.msg.forwardLogs[forwardPos]
            // Wraps the forwarded item in a message that keeps the outer message's sender, target
            // and channel type, with the item's own type and a copy() of its body.
            ChatMessage.create(msg.from, msg.target, msg.channelType, log.msgType, log.msg.copy())
        } else msg
        // With only "messages" among its extras, ContactSelectActivity opens
        // ForwardSelectFragment.
        ARouter.getInstance().build("/main/contact_select")
            .withSerializable("messages", arrayListOf(forward)).navigation(this)
    }

    companion object {
        @JvmStatic
        fun onViewClicked(activity: FileDetailActivity, view: View?) {
            when (view?.id) {
                R.id.tv_download -> PermissionX.init(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(a_2(activity))
                // Checks the disk again; if the file is gone, "download" comes back instead of
                // opening.
                R.id.tv_open -> {
                    val local = activity.localFile()
                    if (local == null) activity.showLocal(null)
                    else if (!activity.openFile(local)) activity.toast(R.string.chat_tips_no_app_for_file)
                }
            }
        }

        /** The storage permission for a download: granted, the download starts. */
        @JvmStatic
        fun onPermissionResult(
            activity: FileDetailActivity, granted: Boolean, grantedList: List<String>, deniedList: List<String>
        ) {
            // If permission is denied, only a toast is shown and nothing is fetched.
            if (granted) activity.download() else activity.toast(R.string.chat_conversation_permission_denied)
        }

        /** A row of the options sheet runs its action. */
        @JvmStatic
        fun onBottomDialogItemClick(dialog: BottomListDialog, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            (parent.getItemAtPosition(position) as DialogOption).action.invoke()
            // Dismissed after the action starts; the forward coroutine runs on its own.
            dialog.dismiss()
        }
    }
}
