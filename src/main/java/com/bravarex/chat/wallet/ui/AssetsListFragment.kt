/*
 * Shows the wallet's coin list as a swipe-to-refresh RecyclerView and lets subclasses supply the
 * coin source through coinsLiveData and loadData. initView builds the adapter, swipe gesture,
 * empty view and refresh handler once, then observes coinsLiveData for the view's lifetime.
 * showAssets applies the optional coinFilter before replacing the adapter data. While rows are
 * bound, missing price changes are fetched in the background, and the whole list is redrawn when
 * each fetch returns. A left swipe on a row opens the transfer route for that coin.
 */
package com.bravarex.chat.wallet.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.data.FROM
import com.bravarex.chat.wallet.data.FROM_WALLET
import com.bravarex.chat.wallet.data.format4
import com.bravarex.chat.wallet.ui.coins.CoinDiffCallback
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.ext.load
import callbacks.ItemClickCallback
import app.ui.callbacks.MultiActionListener
import listeners.CoinRefreshListener
import app.listeners.ObserverAdapter
import app.wallet.explorer.AveApi
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * 资产列表
 */
abstract class AssetsListFragment : BizFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Created in initView; showAssets checks isInitialized so data that arrives before the view
     * exists is ignored rather than crashing.
     */
    lateinit var adapter: BaseQuickAdapter<Coin, BaseViewHolder>

    /**
     * Observed from initView with the view lifecycle owner, so observation stops when the view is
     * destroyed.
     */
    abstract val coinsLiveData: LiveData<List<Coin>>

    /**
     * Called with false on every onResume.
     */
    abstract fun loadData(refresh: Boolean)

    // 资产隐藏
    var hideBalance: Boolean = false

    // 外部过滤条件
    var coinFilter: ((Coin) -> Boolean)? = null

    /**
     * Only receives coinFilter, and only when the filter was set before initView ran.
     */
    private val viewModel: WalletViewModel by viewModel()
    /**
     * Holds every contract address whose price change has been requested; add returns false for a
     * repeat, so each address is fetched at most once per fragment instance even though rows are
     * rebound many times. Addresses are never removed.
     */
    val pendingTokenIds: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * A null coinFilter shows the list unchanged. For example, a filter keeping chain "BSC" turns
     * [BSC coin, ETH coin] into [BSC coin].
     */
    fun showAssets(list: List<Coin>) {
        if (!::adapter.isInitialized) return
        val filtered = coinFilter?.let { filter -> list.filter(filter) } ?: list
        // Enables the empty layout only now, so the empty view is not shown before the first data
        // arrives (initView sets this to false).
        adapter.isUseEmpty = true
        adapter.setList(filtered)
    }

    /**
     * createRootView returns the same lazily inflated view each time, so both lookups search one
     * layout.
     */
    override fun initView(view: View, bundle: Bundle?) {
        val rvWallets = createRootView().findViewById<RecyclerView>(R.id.rv_assets)
        val refresh = createRootView().findViewById<SwipeRefreshLayout>(R.id.refresh)
        rvWallets.layoutManager = LinearLayoutManager(requireContext())
        adapter = object :
            BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.item_wallet_assets) {
            override fun convert(holder: BaseViewHolder, item: Coin) {
                try {
                    Log.v("wallet","name:" + item.name + ",balance: " + item.balance + ",contract_address: " + item.contract_address)
                    holder.setText(R.id.tv_coin, item.name.toString())
                    if (!item.nickname.isNullOrEmpty()) {
                        holder.setText(R.id.tv_nick_name, "(${item.nickname})")
                    } else {
                        holder.setText(R.id.tv_nick_name, "")
                    }
                    // Rounds to 8 decimals and strips zeros, so 1.234567891 shows as "$1.23456789"
                    // and 2.50 shows as "$2.5".
                    holder.setText(
                        R.id.tv_price, "$" + BigDecimal.valueOf(item.rmb)
                            .setScale(8, RoundingMode.HALF_UP)
                            .stripTrailingZeros().toPlainString()
                    )
                    // BNB 使用固定的合约地址查询涨跌幅
                    val effectiveAddress = if (item.name == "BNB") {
                        "0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c"
                    } else {
                        item.contract_address
                    }
                    // 涨跌幅
                    val priceChange = if (effectiveAddress.isNullOrEmpty()) null
                        else AveApi.priceCache["${effectiveAddress}-bsc"]
                    // The cache key is the address plus "-bsc". A hit is shown to two decimals, so
                    // -3.456 becomes "-3.46%" in the red colour; zero and above use green.
                    val tvChange = holder.getView<TextView>(R.id.tv_change)
                    if (priceChange != null) {
                        val text = String.format("%.2f%%", priceChange)
                        tvChange.text = text
                        tvChange.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                if (priceChange >= 0) R.color.biz_green_tips else R.color.biz_red_tips
                            )
                        )
                    } else {
                        // Clears any text left over from a recycled row before the fetch result is
                        // known.
                        tvChange.text = ""
                        // Fetch price change if not yet cached (once per token)
                        if (!effectiveAddress.isNullOrEmpty() && pendingTokenIds.add(effectiveAddress)) {
                            // Runs in the fragment lifecycle scope, so the fetch is cancelled when
                            // the fragment is destroyed. After it returns, the full redraw makes
                            // the cache lookup above run again for every row.
                            lifecycleScope.launch {
                                AveApi.getTokenMarket("${effectiveAddress}-bsc")
                                // posted: the list may be computing a layout (binding this row) right now
                                rvWallets.post { adapter.notifyDataSetChanged() }
                            }
                        }
                    }
                    // A null or unparsable balance shows as "0".
                    val balance = item.balance?.toDoubleOrNull()?.format4() ?: "0"
                    holder.setText(R.id.tv_balance, if (hideBalance) "******" else balance)
                    val ivCoin = holder.getView<ImageView>(R.id.ic_coin)
                    val tvCoin = holder.getView<TextView>(R.id.tv_icon_coin)
                    val netId = item.netId
                    // Without a netId the icon is replaced by the first letter of the name. Any
                    // exception while binding is caught below, leaving the row partly bound.
                    if (netId.isNullOrEmpty()) {
                        ivCoin.visibility = View.GONE
                        tvCoin.visibility = View.VISIBLE
                        tvCoin.text = item.name.substring(0, 1)
                    } else {
                        holder.getView<ImageView>(R.id.ic_coin).load(item.icon)
                        ivCoin.visibility = View.VISIBLE
                        tvCoin.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        adapter.setOnItemClickListener(ItemClickCallback(this))
        adapter.setOnItemLongClickListener(MultiActionListener(this))
        rvWallets.adapter = adapter
        // 左滑条目进入转账页
        rvWallets.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var startX = 0f
            private var startY = 0f
            private var isSwiping = false
            private val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
            private var touchedPosition = -1

            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                when(e.actionMasked) {
                    // Blocks ancestors from stealing the gesture until its direction is known.
                    // touchedPosition is -1 when the press is not on a row.
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.getX()
                        startY = e.getY()
                        isSwiping = false
                        touchedPosition = rv.findChildViewUnder(e.getX(), e.getY())
                            ?.let { rv.getChildAdapterPosition(it) } ?: -1
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.getX() - startX
                        val dy = e.getY() - startY
                        if (!isSwiping) {
                            // touchSlop / 2 is integer division. With a slop of 16, a swipe starts
                            // after more than 8px of horizontal movement that exceeds the vertical
                            // movement.
                            if (abs(dx) > touchSlop / 2 && abs(dx) > abs(dy)) {
                                isSwiping = true
                            } else if (abs(dy) > abs(dx)) {
                                // Once the drag is clearly vertical, the parent may intercept
                                // again, for example to scroll an enclosing container.
                                rv.parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        // Returning true hands the rest of the gesture to onTouchEvent, which is
                        // where the final UP is then handled.
                        return isSwiping
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        finishTouch(rv, e)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finishTouch(rv, e)
                }
            }

            // Reached from whichever callback receives UP or CANCEL, and always resets the swipe
            // state. A transfer needs a real UP, a row under the original press, and leftward
            // travel beyond the full slop (dx < -16 for a slop of 16).
            private fun finishTouch(rv: RecyclerView, e: MotionEvent) {
                rv.parent?.requestDisallowInterceptTouchEvent(false)
                val shouldTransfer = isSwiping && e.actionMasked == MotionEvent.ACTION_UP &&
                    touchedPosition != -1 && e.x - startX < -touchSlop

                isSwiping = false

                if (shouldTransfer) {
                    // The position was taken at ACTION_DOWN, so getOrNull guards against the data
                    // having shrunk since then.
                    val coin = adapter.data.getOrNull(touchedPosition) ?: return
                    ARouter.getInstance().build("/wallet/transfer")
                        .withString(FROM, FROM_WALLET)
                        .withString("target", "")
                        .withString("symbol", coin.name)
                        .withString("chain", coin.chain)
                        .withString("platform", coin.platform)
                        .navigation()
                }
            }
        })
        adapter.setEmptyView(R.layout.layout_empty_assets)
        adapter.isUseEmpty = false
        adapter.setDiffCallback(CoinDiffCallback())


        refresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.biz_wallet_accent
            )
        )
        // Colours the spinner with the wallet accent, then hands pull-to-refresh handling to
        // CoinRefreshListener.
        refresh.setOnRefreshListener(CoinRefreshListener(this, refresh))

        coinFilter?.let { viewModel.coinFilter = it }
        coinsLiveData.observe(viewLifecycleOwner, ObserverAdapter(this))
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun setEvent() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads without forcing a refresh each time the fragment becomes visible.
        loadData(false)
    }


    override fun createRootView(): View  = rootView

    @get:JvmName("getAssetsRootView")
    private val rootView by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.fragment_wallets, null)
    }
}
