/*
 * Lists the wallets stored in LitePal as accounts, marks the current one, and lets the user switch
 * to or delete an account. Rows use a custom swipe: the ItemTouchHelper callback never completes a
 * swipe, and instead drags only each row's llContent to the left, up to the delete button's width,
 * then snaps it open or shut on release. openPosition records the open row. Opening a row or
 * tapping an item closes the previous one first. Tapping another wallet opens a password
 * verification fragment. Deleting asks for confirmation, then removes the record from LitePal and
 * from both in-memory lists.
 */
package com.bravarex.chat.login

import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.impl.utils.futures.b_2
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.prefs.WalletIdCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.adapter.AccountManagerAdapter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.ActivityAccountManagerBinding
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.seltavex.architecture.ext.getDp
import org.koin.android.ext.android.inject
import org.litepal.LitePal
import app.chat.codec.WalletCache
import router.RouteService
import chat.session.LoginController

@Route(path = "/main/account_manager")
class AccountManagerActivity : BizActivity() {

    private val binding by init { ActivityAccountManagerBinding.inflate(layoutInflater) }

    val loginDelegate: LoginController by inject()
    val walletService: WalletService by RouteService("/wallet/service")

    private var pWallets = mutableListOf<PWallet>()
    /**
     * -1L marks that no current wallet could be resolved.
     */
    private var currentWalletId: Long = -1L
    private lateinit var adapter: AccountManagerAdapter

    /**
     * -1 means no row is open. closeOpenItem returns early on it.
     */
    private var openPosition = -1  // 当前滑开的item位置

    override fun getRoot(): View = binding.root

    override fun initView() {
        pWallets = LitePal.findAll(PWallet::class.java, true)

        // Tries the cached id first, where -1 means not cached. Next it tries the stored long,
        // where 0 means absent. Last it tries BWallet's current wallet. If that wallet is null, !!
        // throws and the catch yields -1.
        currentWalletId = try {
            var walletId = WalletIdCache.cachedWalletId
            if (walletId == -1L) {
                walletId = WalletCache.store.getLong("id_key", 0)
            }
            if (walletId == 0L) {
                walletId = BWallet.get().currentWallet?.id!!
            }
            walletId
        } catch (e: Exception) {
            -1L
        }
        // 初始化适配器
        adapter = AccountManagerAdapter(this)
        // The adapter gets its own copy of the list, so the delete path has to remove the same
        // index from both pWallets and adapter.wallets to keep them aligned.
        adapter.wallets = pWallets.toMutableList()
        adapter.selectedWalletId = currentWalletId
        adapter.notifyDataSetChanged()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        // 定义删除按钮的宽度（像素），删除按钮宽度为84dp
        val deleteWidth = getDp(84)

        // 创建 ItemTouchHelper 来处理滑动删除
        val touchHelper = ItemTouchHelper( object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            private var startTranslationX = 0f  // 记录滑动开始时的位置
            // Holds the clamped offset from the last active draw. clearView reads it to decide
            // between open and closed, then resets it to 0.
            private var currentTranslationX = 0f  // 记录当前位置

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // 不使用 onSwiped，我们手动处理滑动
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            // A threshold above 1 means a drag never counts as a completed swipe. Together with
            // the two MAX_VALUE velocity limits, which rule out flings, this keeps onSwiped from
            // firing.
            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 2f

            override fun getSwipeVelocityThreshold(defaultValue: Float): Float = Float.MAX_VALUE

            override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // 记录滑动开始时的位置
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val accountViewHolder = viewHolder as? AccountManagerAdapter.ViewHolder
                    // Starting from the current offset lets a row that is already open be dragged
                    // back from -deleteWidth instead of jumping to 0.
                    startTranslationX = accountViewHolder?.binding?.llContent?.translationX ?: 0f
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                val itemView = viewHolder.itemView
                // The superclass draw moves the whole itemView by dX. It is reset here so that
                // only llContent moves and the delete button behind it stays put.
                itemView.translationX = 0f  // 保持 itemView 不动

                // During ItemTouchHelper's recovery animation isCurrentlyActive is false, so the
                // content stays where the finger left it and clearView animates it instead.
                if (isCurrentlyActive) {
                    // 只移动 content 布局，不影响整个 itemView 和外部容器
                    val holder = viewHolder as AccountManagerAdapter.ViewHolder
                    // With deleteWidth 252: from closed, a dX of -80 gives -80, and a dX of -400
                    // clamps to -252. From open (-252), a dX of +100 gives -152.
                    val moveTo = (startTranslationX + dX).coerceIn(-deleteWidth.toFloat(), 0f)
                    holder.binding.llContent.translationX = moveTo
                    currentTranslationX = moveTo
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val holder = viewHolder as AccountManagerAdapter.ViewHolder
                val content = holder.binding.llContent
                
                // 获取当前 RecyclerView 的位置信息
                val adapterPosition = holder.bindingAdapterPosition
                // A row being removed or not yet bound has no position. It is only closed and is
                // never recorded as open.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // 如果 content 超过删除按钮宽度的一半，则自动打开删除按钮
                    if (currentTranslationX <= -deleteWidth * 0.5f) {
                        // 展开该项的删除按钮
                        content.animate().translationX(-deleteWidth.toFloat()).setDuration(150).start()
                        // -152 passes the half-width test (-126), so the row snaps open. openItem
                        // closes any other open row and stores this position.
                        openItem(deleteWidth, adapterPosition)
                        // 重置当前滑动位置
                        currentTranslationX = 0f
                    } else {
                        // 如果滑动距离不足，恢复到关闭状态
                        content.animate().translationX(0f).setDuration(150).start()
                        // Only clears the state when this very row was the open one, so dragging a
                        // different row closed does not forget the open row.
                        if (openPosition == adapterPosition) {
                            openPosition = -1  // 重置打开位置
                        }
                        // 重置当前滑动位置
                        currentTranslationX = 0f
                    }
                } else {
                    // 位置无效，恢复到关闭状态
                    content.animate().translationX(0f).setDuration(150).start()
                    // 重置当前滑动位置
                    currentTranslationX = 0f
                }
            }
        })

        touchHelper.attachToRecyclerView(binding.rvList)

        // 点击账号项，校验密码后切换钱包
        adapter.onItemClick = { position ->
            if (openPosition == position) {
                // 如果该 item 是打开状态，先关闭; 不跳转
                closeOpenItem()
            } else {
                // Any other open row is closed before acting on the click.
                closeOpenItem()
                val entity = pWallets[position]
                // 已是当前钱包且本地已存账号：不弹出密码校验，直接忽略点击
                val isCurrentWallet = (entity.id == currentWalletId)
                // A password check runs unless the tapped wallet is already current and a local
                // account exists. In that case the click does nothing.
                if (!isCurrentWallet || !loginDelegate.hasLocalAccount()) {
                    val args = bundleOf("type" to 0, "waletId" to entity.id)
                    // The fragment is looked up by route path. If it resolves to null, nothing is
                    // shown.
                    val fragment by RouteService<PasswordVerifyFragment?>("/main/verify_encrypt_password", args)
                    // The callback receives the tapped wallet entity to switch to after
                    // verification.
                    fragment?.listener = WalletSwitchCallback(this, entity)
                    fragment?.show(supportFragmentManager, "VERIFY_ENC_PWD")
                }
            }
        }

        // 点击编辑按钮，删除账号
        adapter.onEditClick = onEditClick@{ position ->
            closeOpenItem()
            // getOrNull ends the handler for an index outside the list instead of throwing.
            val wallet = pWallets.getOrNull(position) ?: return@onEditClick
            // The current wallet cannot be deleted, so only a toast is shown.
            if (wallet.id == currentWalletId) {
                Toast
                    .makeText(
                        this,
                        getString(R.string.cannot_delete_current_wallet),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            } else {
                showDeleteDialog(wallet, position)
            }
        }
    }

    /**
     * 收起当前打开的删除项
     */
    private fun closeOpenItem() {
        if (openPosition == -1) return
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The open
        // state is still cleared, but no view is animated.
        binding.rvList.findViewHolderForAdapterPosition(openPosition)
            ?.let { it as? AccountManagerAdapter.ViewHolder }
            ?.binding
            ?.llContent
            ?.animate()
            ?.translationX(0f)
            ?.setDuration(150)
            ?.start()
        openPosition = -1
    }

    /**
     * 打开指定项，展开删除按钮
     */
    private fun openItem(deleteWidth: Int, newPosition: Int) {
        // Reopening the same row does nothing. For any other row, the previous one is closed first
        // so that at most one row stays open.
        if (openPosition == newPosition) return

        // 关闭之前打开的项
        closeOpenItem()
        binding.rvList.findViewHolderForAdapterPosition(newPosition)
            ?.let { it as? AccountManagerAdapter.ViewHolder }
            ?.binding
            ?.llContent
            ?.animate()
            ?.translationX(-deleteWidth.toFloat())
            ?.setDuration(150)
            ?.start()


        openPosition = newPosition
    }

    private fun showDeleteDialog(entity: PWallet, position: Int) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.del_str))
            .setMessage(getString(R.string.del_tip_str))
            .setNegativeButton(getString(R.string.biz_cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(getString(R.string.biz_confirm)) { dialogInterface, _ ->
                LitePal.delete(PWallet::class.java, entity.id)
                // Removing the same index from both lists keeps them aligned, and
                // notifyItemRemoved animates only that row.
                pWallets.removeAt(position)
                adapter.wallets.removeAt(position)
                adapter.notifyItemRemoved(position)
                dialogInterface.dismiss()
            }
            .setOnCancelListener {
            }
            .show()
    }

    override fun initData() {

    }

    override fun setEvent() {
        // The left title button finishes the activity.
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.tvCreate.setOnClickListener { b_2.a("/main/create_wallet") }
        binding.tvImport.setOnClickListener { b_2.a("/main/import_account") }
    }

    override fun onDestroy() {
        // dismiss() runs before super.onDestroy().
        dismiss()
        super.onDestroy()
    }
}
