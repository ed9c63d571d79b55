/*
 * Imports a wallet from a mnemonic phrase. Typing in the phrase field fills a horizontal list with
 * mnemonic words that start with the partial word before the cursor, and tapping one replaces that
 * partial word with the full word. Text that starts with a CJK ideograph is instead stripped of
 * spaces and regrouped into blocks of three characters. A QR scan from the title bar can fill the
 * field, and the confirm button checks the name and passwords before the view model imports; its
 * loading and result LiveData drive the progress display and the outcome.
 */
package com.bravarex.chat.login.words

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import util.PasswordUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityImportAccountBinding
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.other.BarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.web3j.crypto.MnemonicUtils

@Route(path = "/main/import_account")
class ImportAccountActivity : BizActivity() {

    private val binding: ActivityImportAccountBinding by init {
        ActivityImportAccountBinding.inflate(layoutInflater)
    }

    private val viewModel: ImportAccountViewModel by viewModel()
    private lateinit var adapter: WordsAdapter
    /**
     * Passed to the scan screen in setEvent and matched again in onActivityResult, so only that
     * screen's result fills the phrase field.
     */
    private val REQUEST_CODE: Int = 1
    /**
     * Handed to the adapter, then cleared and refilled in place by the suggestion watcher before
     * notifyDataSetChanged.
     */
    private val wordsList: MutableList<String> = mutableListOf()
    /**
     * Set around the CJK watcher's own setText so that the change it causes is not regrouped again
     * inside the same handler.
     */
    private var block = false

    /**
     * 以空格分割字符串计算单词个数
     */
    private fun countWords(sentence: String): Int {
        if (sentence.isBlank()) {
            return 0
        }

        var count = 0;
        var word: String = sentence.trim();
        // Trimming first keeps empty pieces off both ends, so "  abandon   ability " splits into
        // two words and returns 2.
        val result = word.split("\\s+".toRegex())

        if (result.isNotEmpty()) {
            count = 0
            for (w in result) {
                if (!w.isBlank()) {
                    count++
                }
            }
        }
        return count;
    }

    /**
     * 是否存在多个空格
     */
    private fun hasMulSpaces(str: String): Boolean {
        // Needs two or more plain spaces in a row; tabs or a single space do not match.
        return "  +".toRegex().containsMatchIn(str)
    }

    override fun getRoot(): View = binding.root

    override fun initData() {
        binding.rvStartsWords.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = WordsAdapter(this)
        adapter.words = wordsList
        adapter.onItemClickListener = { index -> // 助记词
            val word: String = wordsList[index]
            val editableText = binding.etMnem.text
            if (editableText != null) {
                val selectionStart = binding.etMnem.selectionStart
                // Searches back from the character just before the cursor, so the range up to the
                // cursor is the partial word being typed.
                var spaceIndex = editableText.toString().lastIndexOf(' ', selectionStart - 1)

                // 判断助记词个数，输入完整后，不追加空格
                val len = countWords(editableText.toString())
                // The count includes the partial word, so when it is the twelfth word no trailing
                // space is added after it.
                val suffix = if (len == 12) {
                    word
                } else {
                    "$word "
                }
                // Worked example: text "abandon ab" with the cursor at 10 finds the space at 7, so
                // positions 8 to 10 ("ab") are replaced by "ability ".
                if (spaceIndex == -1) {
                    spaceIndex = 0
                } else {
                    spaceIndex++
                }
                editableText.replace(spaceIndex, selectionStart, suffix)

                // 若存在多个连续空格，则合并为一个空格
                val hasMulSpace = hasMulSpaces(editableText.toString())
                if (hasMulSpace) {
                    // The replacement builds a plain String from the current text, which is then
                    // written back over the whole Editable.
                    val newContent = editableText.replace(" +".toRegex(), " ")
                    editableText.replace(0, editableText.length, newContent)
                }
            }
        }
        binding.rvStartsWords.adapter = adapter

        // Both password fields mask their input, so they can be compared only through their text.
        binding.etWalletPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etWalletPasswordAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

    }

    override fun initView() {
        // The companion wrappers are not used here; these lambdas call the private handlers
        // directly.
        viewModel.loading.observe(this, { it -> onLoadingChanged(it) })
        viewModel.getResultLiveData().observe(this, { it -> onImportResult(it) })
        binding.etMnem.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        val afterIndex = binding.etMnem.selectionStart
                        // 光标前的空格索引
                        val lastWordsIndex = s.toString().lastIndexOf(' ', afterIndex - 1)
                        val index = if (lastWordsIndex == -1) {
                            0
                        } else {
                            (lastWordsIndex + 1)
                        }

                        // 输入单个单词内容
                        val startsWith = s.subSequence(index, afterIndex).toString()
                        // An empty prefix, such as right after a space, leaves the previous
                        // suggestions in place instead of clearing them.
                        if (startsWith.isNotEmpty()) {
                            // 查找开头单词
                            val words: List<String> = startsWithWords(startsWith);
                            wordsList.clear()
                            wordsList.addAll(words)
                            adapter.notifyDataSetChanged()

                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
    }

    /**
     * A linear, case-sensitive scan of the web3j English mnemonic word list that keeps the list's
     * order; an empty prefix would match every word.
     */
    fun startsWithWords(prefix: String): List<String> {
        val allWords = MnemonicUtils.getWords()
        val newWords = mutableListOf<String>()
        for (w in allWords) {
            if (w.startsWith(prefix = prefix)) {
                newWords.add(w)
            }
        }
        return newWords
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing extra gives null, and setText(null) leaves the field empty.
            val url = data?.getStringExtra("SCAN_RESULT")
            binding.etMnem.setText(url)
        }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnRightClickListener {
            ARouter.getInstance()
                .build("/main/qr_scan")
                .withBoolean("forceReturn", true)
                .navigation(this, REQUEST_CODE)
        }
        binding.ctbTitle.setOnLeftClickListener {
            finish()
        }
        binding.etMnem.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This is a second watcher on the same field, separate from the suggestion
                    // watcher added in initView.
                    if (!block && s != null && s.isNotEmpty()) {
                        val mnemonicStr = s.replace(" ".toRegex(), "")
                        val subStr = s.subSequence(0, 1).toString()
                        // 验证是否输入中文
                        val matches = "[\\u4e00-\\u9fa5]+".toRegex().matches(subStr)
                        if (matches) {
                            val stringBuilder = StringBuilder()
                            val max = mnemonicStr.length - 1
                            // A space goes after every third character except the last, so five
                            // characters "ABCDE" become "ABC DE".
                            for (i in 0..max step 1) {
                                val index = i + 1
                                val c = mnemonicStr[i]
                                stringBuilder.append(c)
                                if (index % 3 == 0 && i != mnemonicStr.length - 1) {
                                    stringBuilder.append(" ")
                                }
                            }
                            block = true
                            binding.etMnem.setText(stringBuilder)
                            // Moves the cursor to the end, since setText replaces the whole
                            // content.
                            binding.etMnem.setSelection(stringBuilder.length)
                            block = false

                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        binding.btnImport.setOnClickListener(::onConfirmClick)
    }

    companion object {
        @JvmStatic
        fun onLoadingChanged(activity: ImportAccountActivity, loading: Loading) = activity.onLoadingChanged(loading)

        @JvmStatic
        fun onImportResult(activity: ImportAccountActivity, result: Any?) = activity.onImportResult(result as Unit?)

        @JvmStatic
        fun onConfirmClick(activity: ImportAccountActivity, view: View?) = activity.onConfirmClick(view)
    }

    private fun onConfirmClick(view: View?) {
        val walletName: String = binding.etWalletName.text.toString()
        val mnemonic: CharSequence = binding.etMnem.text.toString()
        val password: String = binding.etWalletPassword.text.toString()
        val walletAgainPassword: String = binding.etWalletPasswordAgain.text.toString()
        // An empty phrase returns without a message, unlike the checks that follow.
        if (mnemonic.isEmpty()) {
            return
        }
        if (password.isEmpty() || walletAgainPassword.isEmpty()) {
            Toast.makeText(this, getString(R.string.my_wallet_password_tips), Toast.LENGTH_SHORT).show()
            return
        }
        if (walletName.isEmpty()) {
            Toast.makeText(this, getString(R.string.str_wa_name), Toast.LENGTH_SHORT).show()
            return
        }
        // The checks run in order (empty fields, name, format, match), so only the first failure
        // is shown.
        if (!PasswordUtils.isValid(password) || !PasswordUtils.isValid(walletAgainPassword)) {
            Toast.makeText(this, getString(R.string.chat_tips_update_encrypt_pwd5), Toast.LENGTH_SHORT).show()
            return
        }
        if (password != walletAgainPassword) {
            Toast.makeText(this, getString(R.string.chat_tips_update_encrypt_pwd6), Toast.LENGTH_SHORT).show()
            return
        }
        // The phrase is read again from the field and sent as typed; its format is not checked
        // here.
        viewModel.importMnemonic(walletName, binding.etMnem.text.toString(), password)
    }

    override fun setSystemBar() {
        // A white status bar needs light mode so its icons are drawn dark enough to stay visible.
        BarUtils.setStatusBarColor(this, Color.WHITE, 0)
        BarUtils.setStatusBarLightMode(this, true)
        window?.navigationBarColor = Color.WHITE
    }

    private fun onLoadingChanged(loading: Loading) {
        setupLoading(loading)
    }

    private fun onImportResult(t: Unit?) {
        if (t != null) {
            Toast.makeText(this, getString(R.string.chat_login_mnem_import_success), Toast.LENGTH_SHORT).show()
            // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so Back
            // cannot return to the import form.
            ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            finish()
        } else {
            Toast.makeText(this, getString(R.string.chat_login_mnem_import_fail), Toast.LENGTH_SHORT).show()
        }
    }
}
