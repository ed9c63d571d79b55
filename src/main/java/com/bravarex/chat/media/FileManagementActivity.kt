/*
 * Shows one chat's media and files in two tabs. Both tabs share one ChatFileViewModel with the
 * activity and receive the same target and channelType arguments. Clicks and LiveData updates go
 * to static companion handlers that take the activity, through dispatchers and observers built
 * from it. Select mode lives in the view model: toggleSelectMode flips it, and onDeleteChanged
 * rebuilds the title and bottom bar for the new mode. After a delete or a save, the selection is
 * cleared and select mode is left.
 */
package com.bravarex.chat.media

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.click.ClickDispatcher
import app.click.RouteClickListener
import app.viewmodel.actions.DeleteSelectedCoroutine
import app.viewmodel.actions.DownloadSelectedCoroutine
import chat.listeners.FileManagementLoadingObserver
import chat.listeners.FileManagementValueObserver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityFileManagementBinding
import com.bravarex.chat.vm.ChatFileViewModel
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The pictures, videos and files of one chat (/main/file_management): a tab of each, [index] the
 * tab shown first. "Select" on the title turns on select mode in both tabs; the selected messages
 * can then be saved to the device or deleted.
 */
@Route(path = "/main/file_management")
class FileManagementActivity : BizActivity() {

    /**
     * The chat whose media are listed. It is null when the route gives none, and is passed on to
     * both tabs as it is.
     */
    @JvmField
    @Autowired
    var target: String? = null

    @JvmField
    @Autowired
    var channelType: Int = 0

    /**
     * The tab to show first. A value out of range is clamped in initView.
     */
    @JvmField
    @Autowired
    var index: Int = 0

    /** Shared with the two tabs (they take it from the activity). */
    val viewModel: ChatFileViewModel by viewModel()

    val binding by init { ActivityFileManagementBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        // Injection comes before the tab arguments are built, because the tabs read target and
        // channelType from them.
        ARouter.getInstance().inject(this)
        val args = Bundle().apply {
            putString("target", target)
            putInt("channelType", channelType)
        }
        // The order of the pages fixes the tab indices: 0 is media and 1 is files.
        val pages = listOf<Fragment>(
            ChatMediaFragment().apply { arguments = args },
            ChatFileFragment().apply { arguments = args },
        )
        val titles = arrayOf(getString(R.string.chat_file_management_media), getString(R.string.chat_file_management_files))
        // With this behavior, only the visible tab reaches the resumed state.
        binding.vpFile.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setViewPager(binding.vpFile, titles)
        // Clamped to 0..1. For example, index 5 opens the files tab and -1 opens the media tab.
        binding.vpFile.currentItem = index.coerceIn(0, pages.size - 1)
        binding.ctbTitle.setRightText(getString(R.string.chat_file_management_select))
        // Select mode starts off, so the delete and save bar stays hidden until the first toggle.
        binding.llSelectOptions.visibility = View.GONE
    }

    override fun initData() {
        // The number tells each observer which update it carries, and is counted separately for
        // each observer class.
        viewModel.loading.observe(this, FileManagementLoadingObserver(this, 0))
        viewModel.messageList.observe(this, FileManagementLoadingObserver(this, 1))
        viewModel.selectModeLive.observe(this, FileManagementValueObserver(this, 0))
        viewModel.mediaList.observe(this, FileManagementValueObserver(this, 1))
    }

    override fun setEvent() {
        binding.ctbTitle.setOnRightClickListener(ClickDispatcher(this))
        // Delete and save share one listener, and onViewClicked tells them apart by view id.
        binding.llDelete.setOnClickListener(RouteClickListener(this))
        binding.llDownload.setOnClickListener(RouteClickListener(this))
    }

    companion object {
        /** "Select" / "Cancel" on the title. */
        @JvmStatic
        fun onFileManageClick(activity: FileManagementActivity, view: View?) {
            // Only flips the view model's mode. The title and bar change when the new mode reaches
            // onDeleteChanged.
            activity.viewModel.toggleSelectMode()
        }

        /** Delete or save the selected messages. */
        @JvmStatic
        fun onViewClicked(activity: FileManagementActivity, view: View?) {
            val model = activity.viewModel
            // An empty selection stops both delete and save with the same toast.
            if (model.messages.isEmpty()) {
                activity.toast(R.string.chat_tips_selected_message_empty)
                return
            }
            when (view?.id) {
                // Any view id other than these two does nothing once a selection exists.
                R.id.ll_delete -> model.launch { DeleteSelectedCoroutine(model).invoke() }
                R.id.ll_download -> model.launch { DownloadSelectedCoroutine(model).invoke() }
            }
        }

        /** The storage permission asked for before saving the selected files. */
        @JvmStatic
        fun onPermissionResult(activity: FileManagementActivity, granted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            val model = activity.viewModel
            // If the permission is refused, nothing is saved and the selection is kept.
            if (granted) model.launch { DownloadSelectedCoroutine(model).invoke() }
            else activity.toast(R.string.permission_not_granted)
        }

        @JvmStatic
        fun onLoadingChanged(activity: FileManagementActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** The selected messages were deleted: select mode ends. */
        @JvmStatic
        fun onMessagesChanged(activity: FileManagementActivity, deleted: List<*>) {
            // Clears the selection first. The check means a second delete update cannot turn
            // select mode back on.
            activity.viewModel.messages.clear()
            if (activity.viewModel.selectMode) activity.viewModel.toggleSelectMode()
        }

        /** Select mode on or off: the title and the bottom bar follow it. */
        @JvmStatic
        fun onDeleteChanged(activity: FileManagementActivity, selectMode: Boolean) {
            // The bar is visible only in select mode, and the title offers Cancel while the mode
            // is on and Select while it is off.
            activity.binding.llSelectOptions.visibility = if (selectMode) View.VISIBLE else View.GONE
            activity.binding.ctbTitle.setRightText(
                activity.getString(if (selectMode) R.string.chat_conversation_cancel else R.string.chat_file_management_select)
            )
        }

        /** The selected files were saved, in the folder [folder]. */
        @JvmStatic
        fun onChannelChanged(activity: FileManagementActivity, folder: String) {
            // The toast names the folder. Then, as after a delete, the selection is cleared and
            // select mode is left only if it is still on.
            activity.toast(activity.getString(R.string.chat_file_management_saved, folder))
            activity.viewModel.messages.clear()
            if (activity.viewModel.selectMode) activity.viewModel.toggleSelectMode()
        }
    }
}
