/*
 * Shows the file messages of one chat that match a search keyword, with a type icon, name, date,
 * size and uploader per row, and opens a file detail screen on tap. ARouter injection fills
 * chatTarget, and each text change in the search view goes through onKeywordChanged to
 * searchKeywordsCoroutine along with that target. Results come back through the LiveData in
 * SearchFileViewModel, and onSearchResultsChanged puts them into the adapter and switches between
 * the list and the empty view. The adapter is built in initData, so it has to exist before the
 * observers registered in initView deliver any data.
 */
package com.bravarex.chat.media

import chat.listeners.searchKeywordsCoroutine
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivitySearchFileBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import com.seltavex.architecture.util.FileUtils
import com.seltavex.architecture.util.KeyboardUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.model.SimpleFileBean
import app.chat.codec.FileSizeFormatter

@Route(path = "/main/search_file")
class SearchFileActivity : BizActivity() {

    /**
     * Filled by ARouter.inject in initView from the route extras; while it stays null, keyword
     * changes start no search.
     */
    @Autowired
    @JvmField
    var chatTarget: ChatTarget? = null

    private val binding by init { ActivitySearchFileBinding.inflate(layoutInflater) }

    /**
     * Assigned only in initData, so an observer or click callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>

    private val viewModel by viewModel<SearchFileViewModel>()

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {
        binding.rvSearchFile.layoutManager = LinearLayoutManager(this)
        binding.rvSearchFile.addItemDecoration(
            RecyclerViewDivider(
                this, ContextCompat.getColor(
                    this,
                    com.bravarex.chat.R.color.biz_color_divider
                ), 0.5f, 1
            )
        )
        // Rows use item_chat_file and start with a null data list; rows appear only once
        // setNewInstance supplies a list.
        mAdapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(
            com.bravarex.chat.R.layout.item_chat_file,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                // Picks the icon by an exact match on the string FileUtils.getExtension returns.
                // doc and docx share one icon and xls and xlsx another, four audio extensions
                // share the music icon and eight video extensions share the video icon. Anything
                // else, such as a returned "txt", gets icon_file_other.
                when (FileUtils.getExtension(item.msg.fileName)) {
                    "doc" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_doc
                    )
                    "docx" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_doc
                    )
                    "xls" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_xls
                    )
                    "xlsx" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_xls
                    )
                    "pdf" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_pdf
                    )
                    "ogg" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_music
                    )
                    "mp3" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_music
                    )
                    "wma" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_music
                    )
                    "wav" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_music
                    )
                    "avi" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "rmvb" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "mkv" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "flv" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "f4v" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "mp4" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "mov" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    "mpg" -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_video
                    )
                    else -> holder.setImageResource(
                        com.bravarex.chat.R.id.iv_file_type,
                        com.bravarex.chat.R.mipmap.icon_file_other
                    )
                }

                // The row layout's selection checkbox is hidden on this screen, and a message with
                // no sender leaves the uploader text null.
                holder.setText(com.bravarex.chat.R.id.tv_file_name, item.msg.fileName)
                    .setGone(com.bravarex.chat.R.id.cb_select, true)
                    .setText(
                        com.bravarex.chat.R.id.tv_file_date,
                        FileSizeFormatter.formatDate(item.datetime)
                    )
                    .setText(
                        com.bravarex.chat.R.id.tv_file_size,
                        FileSizeFormatter.formatFileSize(item.msg.size)
                    )
                    .setText(
                        com.bravarex.chat.R.id.tv_uploader,
                        item.sender?.displayName
                    )
            }

        }

        // Passes two serialized extras to the detail route: a SimpleFileBean built from the
        // message's file name, size, md5 and local URL, and the whole message.
        mAdapter.setOnItemClickListener { _, _, position ->
            val msg = mAdapter.data[position]
            ARouter.getInstance().build("/main/file_detail")
                .withSerializable(
                    "file",
                    SimpleFileBean(msg.msg.fileName, msg.msg.size, msg.msg.md5, msg.msg.localUrl)
                ).withSerializable("message", msg).navigation()
        }
        binding.rvSearchFile.adapter = mAdapter
    }

    override fun initView() {
        // Must run before any search starts, because onKeywordChanged reads chatTarget.
        ARouter.getInstance().inject(this)
        // Names the search view's transition view "searchView" so that a shared-element transition
        // can pair it with a view of the same name.
        binding.svSearch.transitionView.transitionName = "searchView"

        // Only an empty keyword is handled; a non-empty keyword changes nothing here.
        viewModel.keywordLiveData.observe(this) {
            // An empty keyword clears the results and hides the empty view
            if (it.isEmpty()) {
                binding.llEmpty.root.visibility = View.GONE
                binding.swipeLayout.visibility = View.VISIBLE
                // A null list resets the adapter to no rows.
                mAdapter.setNewInstance(null)
            }
        }
        viewModel.searchResultsLiveData.observe(this) {
            onSearchResultsChanged(this, it)
        }
    }

    override fun setEvent() {
        // 进入页面时，弹出软键盘
        binding.svSearch.postDelayed({
            showSearchKeyboard(this)
        }, 100)
        // Cancelling in the search view leaves the screen the same way the back key does.
        binding.svSearch.setOnSearchCancelListener {
            onBackPressed()
        }
        binding.svSearch.setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
            override fun onTextChanged(keyword: String) {
                onKeywordChanged(this@SearchFileActivity, keyword)
            }
        })
    }

    /**
     * Each text change launches a new call in viewModel's scope with the current keyword and
     * chatTarget; a null target starts nothing.
     */
    private fun onKeywordChanged(activity: SearchFileActivity, keyword: String) {
        activity.chatTarget?.let { chatTarget ->
            viewModel.launch {
                activity.viewModel.searchKeywordsCoroutine(keyword, chatTarget)
            }
        }
    }

    private fun showSearchKeyboard(activity: SearchFileActivity) {
        // The keyboard is shown for the search view's focusView, not for the search view itself.
        KeyboardUtils.showKeyboard(activity.binding.svSearch.focusView)
    }

    private fun onSearchResultsChanged(
        activity: SearchFileActivity,
        searchResults: List<ChatMessage>
    ) {
        // An empty list shows the empty view and hides the list, any other list does the reverse,
        // and in both cases the list then becomes the adapter's data.
        if (searchResults.isEmpty()) {
            activity.binding.llEmpty.root.visibility = View.VISIBLE
            activity.binding.swipeLayout.visibility = View.GONE
        } else {
            activity.binding.llEmpty.root.visibility = View.GONE
            activity.binding.swipeLayout.visibility = View.VISIBLE
        }
        activity.mAdapter.setNewInstance(searchResults as MutableList<ChatMessage>?)
    }

    /**
     * Static entry points that forward to the private methods of the activity they are given, so
     * code that holds only an activity reference can deliver results or keywords.
     */
    companion object {
        /** The results of the search as an observer gets them. */
        fun onSearchResultsChanged(activity: SearchFileActivity, searchResults: List<*>) {
            // The cast checks no elements, so a list holding other types fails only later, when
            // the adapter reads an item as a ChatMessage.
            @Suppress("UNCHECKED_CAST")
            activity.onSearchResultsChanged(activity, searchResults as List<ChatMessage>)
        }

        /** A new keyword as an observer gets it. */
        fun onKeywordChanged(activity: SearchFileActivity, keyword: String) {
            activity.onKeywordChanged(activity, keyword)
        }
    }
}
