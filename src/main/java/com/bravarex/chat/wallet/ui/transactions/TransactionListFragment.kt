/*
 * Shows one coin's transactions of one type as a paged list with pull-to-refresh. The arguments
 * set by newInstance are injected into coin and type. The row adapter is built against that coin's
 * address, and initData subscribes to whichever of the shared WalletViewModel's three list streams
 * matches type, then asks for the first page. Every response passes through one observer that
 * either replaces or appends rows and keeps loadedCount, which load-more then sends as the next
 * offset. initView must run before initData, since both the observer and the cache step use
 * mAdapter.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.TxCache
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.chat.wallet.data.format4
import com.bravarex.chat.wallet.databinding.FragmentTransactionListBinding
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.db.entity.Coin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.seltavex.architecture.ext.format
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class TransactionListFragment : BizFragment() {

    /**
     * Every row's direction check, the detail navigation and every fetch read coin, and the fetch
     * and navigation paths dereference it with !!, so a fragment created without a coin fails
     * there.
     */
    @JvmField
    @Autowired
    var coin: Coin? = null
    /**
     * Selects the LiveData stream in initData: only 0, 1 and 2 are accepted, and any other value
     * throws.
     */
    @JvmField
    @Autowired
    var type = 0
    /**
     * Start index sent with the most recent fetch: 0 for the first load and after a refresh,
     * loadedCount after a load-more.
     */
    private var offset: Long = 0L
    /**
     * Scoped to the host activity, so sibling fragments of the same activity share one instance
     * and its three list streams.
     */
    private val viewModel by lazy {
        val activity = requireActivity()
        activity.getViewModel(null, null, { ViewModelOwner.from(activity, activity) }, WalletViewModel::class, null)
    }
    val binding by BizFragment.FragmentBindingDelegate(FragmentTransactionListBinding::class.java, this)

    /** How many transactions the list holds, counted by the shared list observer. */
    @JvmField
    var loadedCount: Long = 0L
    lateinit var mAdapter: BaseQuickAdapter<TransactionInfo, BaseViewHolder>


    companion object {
        // The keys "coin" and "type" must match the ones the ARouter injector reads back, and coin
        // goes into the bundle as a Serializable.
        fun newInstance(coin: Coin, type: Int) = TransactionListFragment().apply {
            arguments = bundleOf(
                    "coin" to coin,
                    "type" to type
            )
        }
    }

    override fun getContentView() = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Injection comes first so that coin and type hold their argument values before the
        // adapter or any fetch reads them.
        ARouter.getInstance().inject(this)
        binding.txList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object : BaseQuickAdapter<TransactionInfo, BaseViewHolder>(R.layout.item_transaction, null) {
            override fun convert(holder: BaseViewHolder, item: TransactionInfo) {
                // The comparison ignores case. If coin or its address is null, nothing matches, so
                // every row is treated as incoming with "+".
                val flag = if (item.from.lowercase(Locale.ROOT) == coin?.address?.lowercase(Locale.ROOT)) "-" else "+"
                val target = if (item.from.lowercase(Locale.ROOT) == coin?.address?.lowercase(Locale.ROOT)) {
                    item.to
                } else {
                    item.from
                }
                // Long addresses keep 6 characters at each end: a 42-character address becomes 6 +
                // "..." + 6, or 15 characters, while one of 12 or fewer is shown unchanged.
                val s = if (target.length > 12) {
                    target.take(6) + "..." + target.takeLast(6)
                } else {
                    target
                }
                holder.setText(R.id.tv_amount, s)
                // Only the status strings "0", "1" and "-1" map to labels; any other status gives
                // empty text.
                holder.setText(R.id.tv_address, when (item.status) {
                    "0" -> getString(R.string.wallet_confirming)
                    "1" -> getString(R.string.wallet_status_done)
                    "-1" -> getString(R.string.wallet_status_fail)
                    else -> ""
                })
                // Multiplies blockTime by 1000 before formatting, so 1,700,000,000 becomes
                // 1,700,000,000,000.
                holder.setText(R.id.tv_time, (item.blockTime * 1000).format("yyyy/MM/dd HH:mm"))

                // A value string longer than 30 characters is not shown as an amount; the row
                // shows the contract-transaction label instead, still colored by direction.
                if (item.value.length > 30){
                    holder.setText(R.id.tv_status, getString(R.string.wallet_contract_tx))
                    holder.setTextColorRes(R.id.tv_status, if (flag=="+"){
                            R.color.biz_color_accent
                        } else {
                            R.color.biz_green_tips
                        }
                    )

                }else {
                    // When value does not parse as a number, the raw string is shown after the
                    // sign, followed by the coin name or nothing.
                    val value = item.value.toDoubleOrNull()?.format4()
                    holder.setText(R.id.tv_status, "$flag${value?:item.value} ${coin?.name?:""}")
                    holder.setTextColorRes(R.id.tv_status, if (flag=="+"){
                        R.color.biz_color_accent
                    } else {
                        R.color.biz_green_tips
                    }
                    )
                }

                when (item.status) {
                    "0" -> holder.setTextColorRes(R.id.tv_address, R.color.biz_wallet_accent)
                    "1" -> holder.setTextColorRes(R.id.tv_address, R.color.biz_text_grey_light)
                    "-1" -> holder.setTextColorRes(R.id.tv_address, R.color.biz_red_tips)
                }
                // The remark view is shown only when the transaction carries a contact and is
                // hidden otherwise.
                item.contact?.let {
                    holder.setText(R.id.tv_remark, it.displayName)
                    holder.setGone(R.id.tv_remark, false)
                } ?: run {
                    holder.setGone(R.id.tv_remark, true)
                }

            }
        }.apply {
            addChildClickViewIds(R.id.iv_copy_addr)
            setOnItemChildClickListener { _, _, position ->
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This copies the address shown on the tapped row: the recipient on outgoing rows,
                // the sender otherwise.
                val item = getItem(position)
                val shown = if (item.from.lowercase(Locale.ROOT) == coin?.address?.lowercase(Locale.ROOT)) item.to else item.from
                clipboard.setPrimaryClip(ClipData.newPlainText(null, shown))
            }
            // a listed transaction opens its detail, as a sent one does
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/wallet/transaction_detail")
                    .withString("txId", getItem(position).txId)
                    .withString("chain", coin!!.chain)
                    .withString("platform", coin!!.platform)
                    .withString("symbol", coin!!.name)
                    .withString("contractAddress", coin!!.contract_address.orEmpty())
                    .navigation()
            }
        }
        binding.txList.adapter = mAdapter
    }

    override fun initData() {
        // One observer serves whichever stream was subscribed, and it stops both the refresh and
        // the load-more indicators on every response.
        val observer = Observer<TransactionInfo.Wrapper> {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A refresh (offset 0) replaces the list; a later page is appended after it.
            loadedCount = if (it.refresh) it.data.size.toLong() else loadedCount + it.data.size
            if (it.refresh) mAdapter.setList(it.data) else mAdapter.addData(it.data)
        }
        viewModel.run {
            when (type) {
                0 -> transactionList0.observe(viewLifecycleOwner, observer)
                1 -> transactionList1.observe(viewLifecycleOwner, observer)
                2 -> transactionList2.observe(viewLifecycleOwner, observer)
                else -> throw Exception("交易列表type类型错误")
            }
        }
        // Show cached transactions until the first request returns
        TxCache.get(coin!!.address, coin!!.contract_address, type)?.let {
            // An empty cached result leaves the adapter untouched, and rows from the cache do not
            // change loadedCount.
            if (it.data.isNotEmpty()) {
                mAdapter.setList(it.data)
            }
        }
        // The first fetch uses offset 0.
        viewModel.fetchTransactions(coin!!, type, offset)
    }

    override fun setEvent() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more continues from the number of rows received so far, so 40 rows give
                // offset 40.
                offset = loadedCount
                viewModel.fetchTransactions(coin!!, type, offset)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from offset 0.
                offset = 0L
                viewModel.fetchTransactions(coin!!, type, offset)
            }
        })
    }

}
