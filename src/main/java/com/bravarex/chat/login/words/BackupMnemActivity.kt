/*
 * Checks that the user can put a new mnemonic back in order before the wallet is imported. The
 * phrase is split once into words, which keeps the original order. Two WordsAdapter grids hold the
 * same words between them: the shuffled choices and the user's answer. A tap moves a word from one
 * grid to the end of the other. Confirming compares the answer with words, and only an exact match
 * calls importMnemonic; its result LiveData then opens the main screen or shows a failure.
 */
package com.bravarex.chat.login.words

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import bean.WalletInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityBackupMnemBinding
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Backup check of a new mnemonic: its words are shown shuffled, and the user taps them in their
 * order. When the order is right the wallet is imported under [walletname] with [password] and
 * the main screen opens.
 */
@Route(path = "/main/backup_mnem")
class BackupMnemActivity : BizActivity() {

    private val binding by init { ActivityBackupMnemBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<ImportAccountViewModel>()

    /**
     * These three autowired fields are read again from the intent in initData, so the intent
     * extras decide their values.
     */
    @Autowired @JvmField var wallet: WalletInfo? = null
    @Autowired @JvmField var password: String? = null
    @Autowired @JvmField var walletname: String? = null

    /**
     * Assigned in initData. Reading it before then throws, because it is lateinit.
     */
    private lateinit var words: List<String>
    private val choiceAdapter by init { WordsAdapter(this) }
    private val resultAdapter by init { WordsAdapter(this) }

    override fun getRoot(): View = binding.root

    override fun initData() {
        wallet = intent.getSerializableExtra("wallet") as? WalletInfo
        password = intent.getStringExtra("password")
        walletname = intent.getStringExtra("walletname")
        // Splits on any run of whitespace after trimming. For example, "  a  b\nc " gives [a, b,
        // c]. A missing wallet or mnemonic gives an empty list, which confirm always rejects.
        words = wallet?.mnemonic?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: emptyList()
        // The choice grid gets a shuffled copy, so words keeps the order the answer is checked
        // against.
        choiceAdapter.words = words.shuffled().toMutableList()
    }

    override fun initView() {
        binding.rvMnem.layoutManager = GridLayoutManager(this, COLUMNS)
        binding.rvMnem.adapter = choiceAdapter
        binding.mnemResult.layoutManager = GridLayoutManager(this, COLUMNS)
        binding.mnemResult.adapter = resultAdapter
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.getResultLiveData().observe(this) { onImportResult(it) }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // A tapped word moves to the end of the answer; a tapped answer word goes back.
        choiceAdapter.onItemClickListener = { moveWord(choiceAdapter, resultAdapter, it) }
        resultAdapter.onItemClickListener = { moveWord(resultAdapter, choiceAdapter, it) }
        binding.btnOk.setOnClickListener { onConfirmClick() }
    }

    private fun moveWord(from: WordsAdapter, to: WordsAdapter, position: Int) {
        // A position outside the source list is ignored.
        if (position !in from.words.indices) return
        // Removing from one list and appending to the other keeps each word in exactly one of the
        // two lists.
        to.words.add(from.words.removeAt(position))
        from.notifyDataSetChanged()
        to.notifyDataSetChanged()
    }

    private fun onConfirmClick() {
        // List equality compares the words and their order. With repeated words, either copy fits
        // its slot, because only the strings are compared.
        if (words.isEmpty() || resultAdapter.words != words) {
            toast(R.string.login_backup_mnem_wrong_order)
            return
        }
        // A null wallet name becomes an empty string. The words are joined again with single
        // spaces.
        viewModel.importMnemonic(walletname ?: "", words.joinToString(" "), password)
    }

    private fun onLoadingChanged(loading: Loading) {
        setupLoading(loading)
    }

    private fun onImportResult(result: Unit?) {
        // A non-null Unit marks a successful import.
        if (result != null) {
            applicationContext?.toast(R.string.chat_login_mnem_import_success)
            // Clears the task so that the main screen starts a new one. This activity finishes 500
            // ms later.
            ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
            binding.root.postDelayed({ finish() }, 500)
        } else {
            toast(R.string.chat_login_mnem_import_fail)
        }
    }

    companion object {
        /**
         * Runs the same order check as the confirm button.
         */
        @JvmStatic
        fun onBackupClick(activity: BackupMnemActivity, view: View?) = activity.onConfirmClick()

        /** A tapped word of the shuffled list moves to the end of the answer. */
        @JvmStatic
        fun onItemChildClick(activity: BackupMnemActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.moveWord(activity.choiceAdapter, activity.resultAdapter, position)

        /**
         * Both grids lay the words out in 4 columns.
         */
        private const val COLUMNS = 4
    }
}
