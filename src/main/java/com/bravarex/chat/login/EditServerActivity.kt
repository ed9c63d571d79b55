/*
 * Lets the user add or edit a server entry based on the routed extras. type picks which of two
 * server kinds the title names, and any other value closes the screen. A non-null node switches to
 * edit mode, with its name and address prefilled and a delete button shown. Submitting parses the
 * address with OkHttp, rejects a bad format, scheme or port with a toast, and hands valid input to
 * the view model. The view model's LiveData events then drive the loading state and a success
 * toast, after which the screen returns RESULT_OK and finishes.
 */
package com.bravarex.chat.login

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.databinding.ActivityEditServerBinding
import com.bravarex.chat.vm.ChooseServerViewModel
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import ext.textString
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/add_server")
class EditServerActivity : BizActivity() {

    /**
     * Null means a new entry is being added; non-null means this existing entry is edited or
     * deleted.
     */
    @Autowired
    @JvmField
    var node: ServerNode.Node? = null

    /**
     * Only 1 and 2 are accepted; initView finishes the activity for the default 0 or any other
     * value.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    val viewModel: ChooseServerViewModel by viewModel()

    private val binding by init {
        ActivityEditServerBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View = binding.root

    /**
     * Save success (onSelected) and delete success (onCancel) both end the screen with RESULT_OK.
     */
    override fun initData() {
        viewModel.loading.observe(this, {
            setupLoading(it)
        })
        viewModel.onSelected.observe(this, { onSaveSuccess(it) })
        viewModel.onCancel.observe(this, { onDeleteSuccess() })
    }

    override fun initView() {
        // Fills node and type from the intent extras; everything below reads them, so this call
        // must stay first.
        ARouter.getInstance().inject(this)
        //设置标题
        when (type) {
            1 -> {
                if (node != null) {
                    binding.titleBar.title = getString(R.string.chat_login_edit_chat_server)
                } else {
                    binding.titleBar.title = getString(R.string.chat_login_add_chat_server)
                }
            }
            2 -> {
                if (node != null) {
                    binding.titleBar.title = getString(R.string.chat_login_edit_contract_server)
                } else {
                    binding.titleBar.title = getString(R.string.chat_login_add_contract_server)
                }
            }
            else -> {
                // The early return skips prefilling the fields of a screen that is already
                // closing.
                finish()
                return
            }
        }
        node?.run {
            // The counter starts at the prefilled name's length, e.g. a 6-character name formats
            // with 6, so it matches before any typing.
            binding.tvNameCount.text = getString(R.string.chat_tips_num_15, name.length)
            binding.etName.setText(name)
            // Places the cursor at the end of each prefilled text.
            binding.etName.setSelection(name.length)
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(address.length)
        }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // The delete button appears only in edit mode.
        binding.titleBar.setRightVisible(node != null)
        binding.titleBar.setOnRightClickListener {
            node?.run {
                val builder = EasyDialog.Builder()
                builder.params.title = getString(R.string.biz_tips)
                builder.params.content = getString(R.string.chat_tip_confirm_to_del_server)
                builder.params.leftText = getString(R.string.biz_cancel)
                builder.params.rightText = getString(R.string.biz_confirm)
                // Deletion runs only after the user confirms; id is the edited node's id.
                builder.params.rightListener = DialogHandle.ButtonClickListener { dialog ->
                    viewModel.deleteHistory(id, type)
                }
                builder.create(this@EditServerActivity.getInstance()).show()
            }
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A cleared field shows 0 instead of reading a length from null.
                if (s == null || s.isEmpty()) {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_15, 0)
                } else {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_15, s.length)
                }
            }
        })
        binding.tvSubmit.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        //获取服务器名称
        val name = binding.etName.textString()
        //获取服务器网址
        val address = binding.etAddress.textString()
        // Any exception inside this block, including one from saveHistory, ends in the format
        // toast.
        try {
            // toHttpUrl throws on an unparsable address, which the catch below turns into the
            // format toast.
            val url: HttpUrl = address.toHttpUrl()
            if (url.scheme != "https" && url.scheme != "http") {
                toast(R.string.chat_tip_wrong_server_protocol)
                return
            }
            if (url.port > 65535 || url.port < 1) {
                toast(R.string.chat_tip_wrong_server_port)
                return
            }
            // A new entry passes -1 as id, and editing a node with id 7 passes 7. The raw address
            // text is saved, not the parsed URL.
            viewModel.saveHistory(node?.id ?: -1, name, address, type)
        } catch (e: Exception) {
            toast(R.string.chat_tip_wrong_server_format)
        }
    }

    /**
     * The toast wording depends on whether a node was being edited.
     */
    private fun onSaveSuccess(@Suppress("UNUSED_PARAMETER") result: Any?) {
        if (node == null) {
            toast(R.string.chat_tip_add_server_success)
        } else {
            toast(R.string.chat_tip_edit_server_success)
        }
        // RESULT_OK tells the caller that the stored entries changed.
        setResult(RESULT_OK)
        finish()
    }

    private fun onDeleteSuccess() {
        toast(R.string.chat_tip_del_server_success)
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * These static wrappers take the activity as their first argument and forward to its
         * instance methods; their result arguments are ignored.
         */
        @JvmStatic
        fun onLoadingChanged(activity: EditServerActivity, loading: Loading) = activity.setupLoading(loading)

        @JvmStatic
        fun onDeleteSuccess(activity: EditServerActivity, @Suppress("UNUSED_PARAMETER") result: Unit) = activity.onDeleteSuccess()

        @JvmStatic
        fun onViewClicked(activity: EditServerActivity, view: View?) = activity.onSubmitClick()

        @JvmStatic
        fun onSaveSuccess(activity: EditServerActivity, result: Any?) = activity.onSaveSuccess(result)
    }
}
