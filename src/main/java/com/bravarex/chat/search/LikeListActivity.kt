/*
 * Shows the saved favourite dapp entries and lets the user open, rename or delete them. onCreate
 * wires the title bar, then initView builds the adapter around the shared mUrlList, and only then
 * initData fills that same list, so the adapter must exist before initData runs. Renames and
 * deletes change mUrlList in place, notify the adapter and write the whole list back as JSON under
 * "like_url_key". Stored data is read either as a list of items or as a plain list of URL strings,
 * which become items with an empty name and icon.
 */
package com.bravarex.chat.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import codec.ContextCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.adapter.LikeListAdapter
import com.bravarex.chat.databinding.ActivityExploreLikeBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import router.RouterProvider
import app.ui.PreferenceStore

@Route(path = "/main/app_dapp_like")
class LikeListActivity : AppCompatActivity() {
    private val binding:ActivityExploreLikeBinding by lazy {
        ActivityExploreLikeBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is given this same instance in initView, so every change here must be followed
     * by a matching adapter notify call and, to persist it, saveData.
     */
    private val mUrlList = ArrayList<DappActivity.DappItem>()
    private lateinit var adapter: LikeListAdapter


    /**
     * Opens the dapp page through the router, passing the entry's name, url and icon as string
     * extras.
     */
    private fun gotoDapp(name:String,url:String,icon:String){
        RouterProvider.getInstance().build("/main/app_dapp")
            .withString("name", name)
            .withString("url", url)
            .withString("icon", icon)
            .navigation()
    }

    /**
     * Overwrites the whole stored value with the current list, under the same key initData reads.
     */
    private fun saveData(){
        val json = Gson().toJson(mUrlList)
        PreferenceStore.writePreference(this,"like_url_key",json)
    }
    private  fun showDeleteConfirmDialog(position: Int) {
        // Drops a stale position: with 3 items the last valid index is 2, so position 3 returns
        // without showing a dialog.
        if (position<0 || position> mUrlList.size-1) return
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.del_str))
            .setMessage(getString(R.string.del_tip_str))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                mUrlList.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Rebinds the rows from the removed position onward, so the positions they hand
                // back to the click listeners match the shorter list.
                adapter.notifyItemRangeChanged(position, mUrlList.size)
                saveData()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    private fun showEditTitleDialog(position: Int) {
        // Same bounds guard as the delete dialog, since the position comes from an adapter
        // callback.
        if (position<0 || position> mUrlList.size-1) return
        val dappItem = mUrlList[position]
        val editText = EditText(this)
        editText.setText(dappItem.name)
        editText.setSelection(dappItem.name.length) // 将光标移到末尾
        editText.setPadding(40, 30, 40, 30) // 设置内边距

        AlertDialog.Builder(this)
            .setTitle(getString(R.string.chat_edit_title))
            .setView(editText)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                val name = editText.text.toString().trim()
                // A blank or unchanged name leaves the list and storage untouched, but the dialog
                // still closes.
                if (name.isNotEmpty() && name!=dappItem.name) {
                    // Builds a new item rather than changing the old one, keeping its url and
                    // icon.
                    mUrlList[position] = DappActivity.DappItem(name, dappItem.url, dappItem.icon)
                    adapter.notifyItemChanged(position)
                    saveData()
                }
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextCodec.wrap(newBase))
    }

    /**
     * Tries the item-list format first and returns if it succeeds. Otherwise it falls back to a
     * list of strings: stored text holding one quoted string fails the first parse, because Gson
     * expects an object, and the second parse yields one item with that url and an empty name and
     * icon. Parse failures are swallowed, leaving the list as it was.
     */
    fun initData(){
      val storedData = PreferenceStore.readPreference(this, "like_url_key")
      if(!TextUtils.isEmpty(storedData)){
        try{
            // 尝试解析当前DappItem
            val dappItemList: List<DappActivity.DappItem>? = Gson().fromJson(storedData, object : TypeToken<List<DappActivity.DappItem>>() {}.type)
            // An empty stored list "[]" fails this check and falls through, so the string parse
            // then clears the list and shows nothing.
            if(!dappItemList.isNullOrEmpty()&& dappItemList[0].url.isNotEmpty()){
                mUrlList.clear()
                mUrlList.addAll(dappItemList)
                adapter.notifyDataSetChanged()
                return
            }
        }catch (e:Exception) {
            // 解析失败，不做处理
        }
        //  尝试解析URL字符串列表
        try{
            val stringList: List<String>? = Gson().fromJson(storedData, object : TypeToken<List<String>>() {}.type)
            if (stringList != null) {
                mUrlList.clear()
                // 将字符串列表转换为DappItem列表
                val dappItems = stringList.map { DappActivity.DappItem("", it, "") }
                mUrlList.addAll(dappItems)
                // 立即更新UI
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // 解析失败，不做处理
        }
      }
    }
    /**
     * Must run before initData and before any listener fires, because adapter is lateinit; the
     * adapter is handed mUrlList itself, not a copy.
     */
    fun initView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LikeListAdapter(this)
        adapter.items= mUrlList
        binding.recyclerView.adapter = adapter
        // Despite the listener's name, this callback opens the entry, after first collapsing any
        // row that is swiped open.
        adapter.setOnDeleteClickListener { position ->
            adapter.resetSwipedItem()
            val dappItem = mUrlList[position]
            gotoDapp(dappItem.name,dappItem.url,dappItem.icon)
        }

        // 设置编辑回调 - 显示编辑标题对话框
        adapter.setOnEditClickListener { position ->
            showEditTitleDialog(position)
        }

        // 设置收藏回调 - 显示删除确认对话框
        adapter.setOnFavoriteClickListener { position ->
           showDeleteConfirmDialog(position)
        }
        // 释放左滑的事件
        binding.contentLayout.setOnClickListener {
            adapter.resetSwipedItem()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.contentLayout)
        RouterProvider.getInstance().inject(this)
        binding.titleBar.setOnLeftClickListener {
            finish() // 返回上一页
        }
        initObserver()
        initView()
        initData()

    }

    /**
     * Collapses a swiped row on leaving, so the list is not still half open when the user returns.
     */
    override fun onPause() {
        super.onPause()
        adapter.resetSwipedItem()
    }
    private fun initObserver(){
    }

    companion object {
        /** A tap outside the rows closes the row left swiped open. */
        @JvmStatic
        fun onLikeClick(target: LikeListActivity, view: View?) {
            // Reads the lateinit adapter, so calling this before initView throws
            // UninitializedPropertyAccessException.
            target.adapter.resetSwipedItem()
        }
    }
}
