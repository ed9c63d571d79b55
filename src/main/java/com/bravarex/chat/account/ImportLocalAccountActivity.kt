/*
 * Lists the local accounts loaded by the view model, shows each with optional phone and email
 * rows, and imports one once the user proves ownership by mnemonic, phone code or email code.
 * initData asks the view model to load accounts, the localAccounts observer fills the adapter, and
 * row child clicks open a verification dialog. The mnemonic path calls importAccount directly,
 * while the code paths call verifyPhoneCode or verifyEmailCode and the resulting verifyResult
 * triple is passed on to importAccount. When importSuccess fires, the screen routes to the main
 * page and finishes itself.
 */
package com.bravarex.chat.account

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.LocalAccount
import com.bravarex.chat.databinding.ActivityImportLocalAccountBinding
import com.bravarex.chat.databinding.LayoutVerifyAddressMnemonicBinding
import com.bravarex.widget.verify.VerifyCodeDialog
import com.seltavex.architecture.ext.dp
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.KeyboardUtils
import app.widget.dialog.EasyDialog
import app.helper.BizUtils
import app.widget.dialog.DialogHandle
import org.koin.androidx.viewmodel.ext.android.viewModel
import transfer.TransferMode
import com.bravarex.widget.verify.CodeLength

/**
 * 导入本地账户页面
 *
 * UI：
 * - [initView]：初始化账户列表、列表头部、空视图，并观察加载状态与数据
 *
 * 事件管理器：
 * - [setEvent]：绑定标题栏左按钮返回事件
 *
 * 辅助类：
 * - [onItemChildClick]：处理列表项子视图点击事件，通过助记词、手机或邮箱验证账户
 * - [showMnemonicKeyboard]：显示助记词输入框的软键盘
 * - [onMnemonicConfirm]：用户确认助记词后触发导入逻辑
 * - [onAccountsChanged]：账户列表数据变化回调，刷新列表
 * - [handleVerifyCode]：验证结果回调，触发账户导入请求
 * - [viewModel]：本页面持有的业务逻辑层
 **/
@Route(path = "/main/import_local_account")
class ImportLocalAccountActivity : BizActivity() {

    /**
     * 业务逻辑层
     */
    private val viewModel: ImportLocalAccountViewModel by viewModel()

    /**
     * 视图绑定
     */
    private val binding: ActivityImportLocalAccountBinding by BizActivity.ViewBindingDelegate(
        ActivityImportLocalAccountBinding::class.java, this)

    override fun getRoot(): View = binding.root
    override fun initData() {
        viewModel.loadLocalAccounts()
    }

    /**
     * UI 管理器：初始化列表、列表头部及数据观察
     **/
    override fun initView() {
        // The adapter built here backs the lateinit field, so onAccountsChanged and
        // onItemChildClick rely on initView having run first.
        binding.rvLocalAccount.layoutManager = LinearLayoutManager(this)
        adapter = object :
            BaseQuickAdapter<LocalAccount, BaseViewHolder>(R.layout.item_import_local_account) {
            override fun convert(holder: BaseViewHolder, item: LocalAccount) {
                val address = BizUtils.maskAccount(item.address)
                // A blank nickname falls back to the masked address, so every row shows some name.
                holder.setText(R.id.tv_name,if(item.nickname.isNotEmpty()) item.nickname else address)
                holder.getView<ImageView>(R.id.avatar).load(item.avatar, R.mipmap.default_avatar_round)
                holder.setText(R.id.tv_address, address)

                // Both branches set visibility explicitly because holders are recycled, so a row
                // without a phone must not keep a visible phone row from an earlier item.
                if (item.phone.isNullOrEmpty()){
                    holder.setGone(R.id.rl_phone, true)
                }else {
                    holder.setGone(R.id.rl_phone, false)
                    holder.setText(R.id.tv_phone, item.phone)
                }
                if (item.email.isNullOrEmpty()){
                    holder.setGone(R.id.rl_email, true)
                }else {
                    holder.setGone(R.id.rl_email, false)
                    holder.setText(R.id.tv_email, item.email)
                }
            }

        }.apply {
            // Only these three child views report clicks, and onItemChildClick branches on exactly
            // these ids.
            addChildClickViewIds(R.id.rl_mnem, R.id.rl_phone, R.id.rl_email)
            setOnItemChildClickListener(::onItemChildClick)
        }

        val emptyTextView = TextView(this).apply {
            text = getString(R.string.chat_select_import_friends)
            setTextColor(ResourcesCompat.getColor(resources, R.color.biz_text_grey_light, null))
            height = 50.dp
            width = LinearLayout.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER_VERTICAL
            setPadding(15.dp,0,15.dp,0)
        }
        // This label is added as a header, so it sits above the rows; the empty state is the
        // separate layout set below.
        adapter.setHeaderView(emptyTextView)

        binding.rvLocalAccount.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_common)

        viewModel.loading.observe(this, ::handleLoading)
        viewModel.localAccounts.observe(this, ::onAccountsChanged)
        viewModel.verifyResult.observe(this,::handleVerifyCode)
        // The success path calls dismiss, shows a toast, opens the main route and then finishes
        // this screen.
        viewModel.importSuccess.observe(this) {
            dismiss()
            toast(R.string.chat_import_success)
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing main activity
            // instead of stacking a new copy on top of them.
            ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this)
            finish()
        }

    }

    /**
     * 事件管理器：注册标题栏返回点击事件
     **/
    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener {
            onBackPressedSupport()
        }
    }

    override val darkStatusColor: Boolean = true

    private lateinit var adapter: BaseQuickAdapter<LocalAccount, BaseViewHolder>

    /**
     * 处理列表项子视图点击事件，根据点击的视图 ID 执行对应操作
     *
     * - `rl_mnem`：弹出助记词验证对话框
     * - `rl_phone`：弹出手机验证码对话框
     * - `rl_email`：弹出邮箱验证码对话框
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {
        // The clicked account comes from the adapter's current data, so the dialogs always act on
        // the row's own address and hash.
        val item = this.adapter.data[position]
        when (view.id) {
            R.id.rl_mnem -> {
                val mdvb = LayoutVerifyAddressMnemonicBinding.inflate(layoutInflater).apply {
                    address.text = getString(R.string.chat_verify_addr_mnemonic, BizUtils.maskAddress(item.address))
                }
                EasyDialog.Builder().apply {
                    params.title = getString(R.string.chat_mnemonic_verify)
                    params.titleColor = ResourcesCompat.getColor(resources,R.color.biz_text_grey_dark,null)
                    params.cancelable = false
                    params.contentView = mdvb.root
                    params.leftText = getString(R.string.biz_cancel)
                    params.rightText = getString(R.string.biz_confirm)
                    params.rightListener = DialogHandle.ButtonClickListener { onMnemonicConfirm(mdvb, item) }
                }.create(this).show()
                // The keyboard request waits 300 ms, which gives the dialog time to show before
                // the input field is given the keyboard.
                mdvb.etMnem.postDelayed({ showMnemonicKeyboard(mdvb) }, 300)
            }
            R.id.rl_phone -> {
                val vcd = VerifyCodeDialog(this, this, CodeLength.MEDIUM, null).apply {
                    // The phone row is visible only when the phone is non-empty, so a click here
                    // comes with a phone set, and the non-null assertion depends on that rule.
                    val phone = item.phone!!
                    this.phone = phone
                    setOnSendCodeListenerSuspend {
                        // The code is sent with type 1 for the phone path and type 2 for the email
                        // path, both with TransferMode.EXPORT.
                        viewModel.sendCodeSuspend(item.phone!!, 1, TransferMode.EXPORT)
                    }
                    setOnCodeCompleteListener { _, _, code ->
                        viewModel.verifyPhoneCode(item.phone!!, code, item.address, item.addressHash)
                    }
                }
                vcd.show()

            }
            R.id.rl_email -> {
                val vcd = VerifyCodeDialog(this, this, CodeLength.MEDIUM, null).apply {
                    val email = item.email!!
                    // For email, the address is assigned to the dialog's phone property, so the
                    // same field carries the email address.
                    phone = email
                    setOnSendCodeListenerSuspend {
                        viewModel.sendCodeSuspend(item.email!!, 2, TransferMode.EXPORT)
                    }
                    setOnCodeCompleteListener { _, _, code ->
                        viewModel.verifyEmailCode(item.email!!, code, item.address, item.addressHash)
                    }
                }
                vcd.show()

            }
        }
    }

    private fun onMnemonicConfirm(
        mdvb: LayoutVerifyAddressMnemonicBinding,
        item: LocalAccount
    ) {
        // Given "a  b   c " as input, trim removes the outer spaces and the regex collapses each
        // run of spaces, yielding "a b c" before importAccount is called with type 3 and the
        // account's hash.
        val mnemonic = mdvb.etMnem.text.toString().trim()
        viewModel.importAccount(mnemonic.replace(Regex(" +"), " "),3,item.addressHash)
    }

    private fun showMnemonicKeyboard(mdvb: LayoutVerifyAddressMnemonicBinding) {
        val edt = mdvb.etMnem
        // The keyboard is requested for the mnemonic input field only, after the delay set when
        // the dialog opened.
        KeyboardUtils.showKeyboard(edt)
    }

    private fun handleLoading(it: Loading) {
        // Loading state is handed unchanged to the base activity's setupLoading.
        setupLoading(it)
    }

    private fun onAccountsChanged(list: List<LocalAccount>?) {
        // setList replaces the whole adapter data with the new list instead of appending to it.
        adapter.setList(list)
    }

    /**
     * The triple's elements are cast in the order String, Int, String to fit the importAccount
     * parameters. A verify result of any other shape throws a ClassCastException here.
     */
    private fun handleVerifyCode(it: Triple<*, *, *>) {
        viewModel.importAccount(
            (it.first as String),
            (it.second as Int),
            (it.third as String)
        )
    }
}
