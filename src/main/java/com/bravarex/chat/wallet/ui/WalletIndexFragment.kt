/*
 * Wallet home fragment, showing the wallet name, the total assets, the asset tabs and a ViewPager
 * of asset lists. Clicks go to listener objects built with this fragment, and those can reach its
 * public methods and @JvmField fields (tabIndex, totalAssets, companion). onResume asks the view
 * model to load assets, and the coins LiveData then feeds the observers and the chain sheet.
 * hideBalance is shared state: it governs the total text, the chain sheet's balances and every
 * AssetsListFragment child. The wallet to show is resolved in order: cached id, then the stored
 * id, then the current wallet.
 */
package com.bravarex.chat.wallet.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.base.EmptyFeatureFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.FragmentWalletIndexBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallet.listeners.ChainSelectListener
import com.bravarex.chat.wallet.data.format4
import com.bravarex.chat.wallet.databinding.DialogChainCoinSheetBinding
import com.bravarex.chat.wallet.databinding.ItemChainSelectBinding
import kotlin.jvm.internal.Ref
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.ext.dp
import com.seltavex.architecture.util.other.BarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import org.litepal.extension.find
import kotlinx.coroutines.launch
import actions.WalletActionClickListener
import app.chat.conversation.SessionListActionClickListener
import app.chat.conversation.SessionListClickListener
import app.chat.conversation.SessionListMenuClickListener
import app.chat.conversation.SessionListNavClickListener
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import app.wallet.listeners.AddCustomCoinsClickListener
import app.wallet.listeners.EmptyClickListener
import app.wallet.listeners.WalletIndexClickListener
import app.wallet.listeners.WalletTabClickListener
import app.listeners.ObserverAdapter
import app.listeners.ObserverDispatcher
import app.wallet.prefs.WalletIdCache
import app.chat.codec.WalletCache

@Route(path = "/wallet/wallet_fragment")
class WalletIndexFragment : BizFragment() {

    /**
     * Filled by ARouter.inject in initView from the "showNFT" argument. It must be set before
     * setAdapter reads it, which is why inject runs first there.
     */
    @JvmField
    @Autowired
    var showNft: Boolean = true

    private val bindingDelegate = FragmentBindingDelegate(
        FragmentWalletIndexBinding::class.java, this
    )

    private val binding by bindingDelegate

    override fun getRootView(): View {
        return binding.root
    }

    companion object {
        /** The companion as the Java listeners name it. */
        @JvmField
        val companion = this
    }

    /**
     * Used only by the two-page adapter's getCount; the single-page adapter returns 1.
     */
    private val pageCount: Int = 2
    @JvmField
    var tabIndex: Int = 0
    private var hideBalance: Boolean = false
    /**
     * The text showTotalAssets displays when balances are visible; it starts as "$0.00".
     */
    @JvmField
    var totalAssets: String = "$0.00"
    /**
     * Holds only the latest chain sheet, so opening a new one dismisses the old. onDestroyView
     * also dismisses it so no dialog outlives the view.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    val viewModel: WalletViewModel by viewModel()

    /**
     * The coins observer is tied to the fragment's lifecycle and the loading observer to the
     * view's. viewLifecycleOwner throws if there is no view, so this must run after the view
     * exists.
     */
    private fun observeData() {
        viewModel.coins.observe(this, ObserverAdapter(this))
        viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    /**
     * If the coins have not loaded yet, the adapter is left untouched. A null filter shows every
     * coin; the BNB filter keeps only coins whose chain equals "bnb" in any case.
     */
    fun updateCoinList(adapter: BaseQuickAdapter<Coin, BaseViewHolder>, filter: ((Coin) -> Boolean)?) {
        val items = viewModel.coins.value ?: return
        val filtered = if (filter == null) items else items.filter(filter)
        adapter.setList(filtered)
    }

    /**
     * The tab matching activeIndex gets dark text (0xFF191510) and the others grey (0xFF7A7268).
     * An index outside 0..2 leaves all three grey. Both branches jump to pager page 0 without
     * animation; index 0 also makes the pager visible.
     */
    fun openPage(activeIndex: Int) {
        val allTabs = listOf(binding.tabAssets, binding.tabFavorites, binding.tabWatchlist)
        allTabs.forEachIndexed { index, view ->
            view.setTextColor(if (index == activeIndex) 0xFF191510.toInt() else 0xFF7A7268.toInt())
        }
        if (activeIndex == 0) {

            binding.vpAssets.visibility = View.VISIBLE
            binding.vpAssets.setCurrentItem(0, false)
        } else {
            binding.vpAssets.setCurrentItem(0, false)
        }
    }

    fun openRenameDialog() {
        // Cached wallet id first, then the stored one, then the current wallet
        var walletId = WalletIdCache.cachedWalletId
        // -1 from the cache means no cached id, so the stored "id_key" is tried. A stored 0 means
        // none, so the current wallet's id is used, and the !! throws if there is no current
        // wallet.
        if (walletId == -1L) {
            walletId = WalletCache.store.getLong("id_key", 0)
        }
        if (walletId == 0L) {
            walletId = BWallet.get().currentWallet?.id!!
        }
        // The second argument asks LitePal for an eager load, so associated rows come with the
        // wallet.
        val wallet = LitePal.find<PWallet>(walletId, true)
        val container = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(20.dp, 8.dp, 20.dp, 16.dp)
        }
        val inputBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8.dp.toFloat()
            setColor(ContextCompat.getColor(requireContext(), R.color.biz_color_primary_dark))
            setStroke(1.dp, ContextCompat.getColor(requireContext(), R.color.biz_text_grey_light))
        }
        val editText = EditText(requireContext()).apply {
            setHint(R.string.wallet_hint_input_wallet_name)
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.biz_text_grey_light))
            setText(wallet.name)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.biz_text_grey_dark))
            textSize = 15f
            setPadding(14.dp, 14.dp, 14.dp, 14.dp)
            setSingleLine()
            // Placed after setText so the cursor lands at the end of the existing name, for
            // example at 8 for "Wallet 1".
            setSelection(text.length)
            background = inputBg
        }
        container.addView(editText)

        val dialogBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 12.dp.toFloat()
            setColor(Color.WHITE)
        }

        val builder = EasyDialog.Builder()
        builder.params.title = getString(R.string.wallet_modify_wallet_name)
        builder.params.titleColor = ContextCompat.getColor(requireContext(), R.color.biz_text_grey_dark)
        builder.params.contentView = container
        builder.params.background = dialogBg
        builder.params.leftText = getString(R.string.cancel)
        builder.params.leftTextColor = ContextCompat.getColor(requireContext(), R.color.biz_text_grey_light)
        // Cancel only closes the dialog; nothing is saved.
        builder.params.leftListener = DialogHandle.ButtonClickListener { dialog -> (dialog as EasyDialog).dismiss() }
        builder.params.rightText = getString(R.string.wallet_confirm)
        builder.params.rightTextColor = ContextCompat.getColor(requireContext(), R.color.biz_wallet_accent)
        // Confirm closes the dialog, then saves the trimmed input as the wallet name and updates
        // the header. All-space input is saved as an empty name. The coroutine is bound to the
        // fragment's lifecycle, so it is cancelled if the fragment is destroyed first.
        builder.params.rightListener = DialogHandle.ButtonClickListener { dialog ->
            (dialog as EasyDialog).dismiss()
            lifecycleScope.launch {

                wallet.name = editText.text.toString().trim()
                wallet.save()

                binding.tvWalletName.text = wallet.name
            }
        }
        builder.create(requireContext()).show()
    }

    /**
     * Uses the same three-step id lookup as openRenameDialog, but only puts the wallet's name in
     * the header.
     */
    private fun initWallet() {
        var walletId = WalletIdCache.cachedWalletId
        if (walletId == -1L) {
            walletId = WalletCache.store.getLong("id_key", 0)
        }
        if (walletId == 0L) {
            walletId = BWallet.get().currentWallet?.id!!
        }
        val wallet = LitePal.find<PWallet>(walletId, true)
        binding.tvWalletName.text = wallet.name
    }

    /**
     * While hidden, the total and the delta both show six asterisks, with letter spacing reset to
     * 0 so the mask is not squeezed. When shown, totalAssets gets a slightly tightened -0.02
     * spacing.
     */
    fun showTotalAssets() {
        if (hideBalance) {
            binding.tvTotal.text = "******"
            binding.tvTotal.letterSpacing = 0f
            binding.tvDelta.text = "******"
        } else {
            binding.tvTotal.text = totalAssets
            binding.tvTotal.letterSpacing = -0.02f
            binding.tvDelta.text = getString(R.string.wallet_today_delta)
        }
    }

    /**
     * Called from initData; it sets the header name and registers the LiveData observers.
     */
    private fun initAll() {
        initWallet()
        observeData()
    }

    /**
     * With showNft, the pager has two pages: page 0 is the token list titled with the asset
     * string, and page 1 is an EmptyFeatureFragment titled NFT. Without it, there is a single
     * token-list page and no titles. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the
     * visible page.
     */
    private fun setAdapter() {
        if (showNft) {
            binding.vpAssets.adapter = object :
                FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment =
                    when (position) {
                        0 -> TokenListFragment.newInstance(null)
                        else -> EmptyFeatureFragment()
                    }

                override fun getPageTitle(position: Int): CharSequence {
                    return if (position == 0) {
                        getString(R.string.asset_str)
                    } else {
                        getString(R.string.wallet_nft)
                    }
                }
                override fun getCount(): Int = pageCount
            }
            binding.vpAssets.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            binding.vpAssets.setPageTransformer(false, FadePageTransformer())

            // A limit of 1 keeps the neighbour page alive, so with two pages both stay created
            // while swiping.
            binding.vpAssets.offscreenPageLimit = 1
        } else {
            binding.vpAssets.adapter = object :
                FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment =
                    TokenListFragment.newInstance(null)
                override fun getCount(): Int = 1
            }
        }
    }

    /**
     * The row at index gets a white background and accent-coloured name; all others get #F5F6F8
     * and dark grey. The safe call skips rows that have no tv_chain_name view.
     */
    fun highlightChain(dots: List<View>, index: Int) {
        dots.forEachIndexed { i, dot ->
            val tvChainName = dot.findViewById<TextView>(R.id.tv_chain_name)
            if (i == index) {
                dot.setBackgroundColor(Color.WHITE)
                tvChainName?.setTextColor(ContextCompat.getColor(requireContext(), R.color.biz_color_accent))
            } else {
                dot.setBackgroundColor(Color.parseColor("#F5F6F8"))
                tvChainName?.setTextColor(ContextCompat.getColor(requireContext(), R.color.biz_text_grey_dark))
            }
        }
    }

    /**
     * A tap on the wallet name: rename the wallet.
     */
    fun handleDefaultAction() {
        openRenameDialog()
    }

    /**
     * Shows or hides the amounts, the total's and the coin rows' of the asset lists.
     */
    fun toggleBalance() {
        hideBalance = !hideBalance
        showTotalAssets()
        // Every AssetsListFragment child gets the new flag, but only those with a view are
        // redrawn. The rest just hold the flag.
        childFragmentManager.fragments.filterIsInstance<AssetsListFragment>().forEach {
            it.hideBalance = hideBalance
            if (it.view != null) it.adapter.notifyDataSetChanged()
        }
    }

    /**
     * The chain sheet: one row per chain over the coins of the chain picked (all at first, or
     * the last one picked).
     */
    fun showChainMenuPopup() {
        val sheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val sheetBinding = DialogChainCoinSheetBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        val coinAdapter = object : BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.item_coin) {
            override fun convert(holder: BaseViewHolder, item: Coin) {
                holder.setText(R.id.tv_coin, item.name)
                holder.setText(R.id.tv_name, item.nickname.orEmpty())
                // A null or non-numeric balance falls back to "0" instead of throwing. Hidden
                // balances show asterisks, just like the total.
                holder.setText(R.id.tv_balance, if (hideBalance) "******" else item.balance?.toDoubleOrNull()?.format4() ?: "0")
            }
        }
        sheetBinding.coinList.layoutManager = LinearLayoutManager(requireContext())
        sheetBinding.coinList.adapter = coinAdapter
        // a coin of the sheet opens its receive sheet
        coinAdapter.setOnItemClickListener { _, view, position ->
            WalletIndexClickListener(this, 2, coinAdapter.data[position]).onClick(view)
        }
        // Two chains: "All", whose null filter keeps every coin, and "BNB Chain", which keeps
        // coins whose chain is "BNB" ignoring case.
        val chains = listOf(
            ChainInfo(getString(R.string.wallet_chain_all), Color.parseColor("#FF7A7268"), null),
            ChainInfo("BNB Chain", Color.parseColor("#FFF0B90B")) { it.chain.equals("BNB", ignoreCase = true) }
        )
        // A shared IntRef, so each row's ChainSelectListener can change the selection the other
        // rows see. tabIndex is clamped first, e.g. 3 becomes 1.
        val selected = Ref.IntRef().apply { element = tabIndex.coerceIn(0, chains.size - 1) }
        // Rows are added to chainContainer in chain order, so chainViews[i] always pairs with
        // chains[i] below.
        val chainViews = chains.map { chain ->
            val item = ItemChainSelectBinding.inflate(layoutInflater)
            item.tvChainName.text = chain.label
            item.vChainIcon.setBackgroundColor(chain.iconBg)
            sheetBinding.chainContainer.addView(item.root)
            item.root
        }
        chains.forEachIndexed { index, chain ->
            chainViews[index].setOnClickListener(ChainSelectListener(selected, index, this, chainViews, coinAdapter, chain))
        }
        sheetBinding.closeIcon.setOnClickListener { sheet.dismiss() }
        // The initial highlight and coin list both come from the same clamped selection, so they
        // start in step.
        highlightChain(chainViews, selected.element)
        updateCoinList(coinAdapter, chains[selected.element].filter)
        // The previous sheet is dismissed before its reference is replaced; otherwise it would
        // stay on screen untracked.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = sheet
        sheet.show()
    }

    override fun initData() {
        initAll()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Pairs with the host activity's transparent status bar, keeping the header clear of it.
        BarUtils.addPaddingTopEqualStatusBarHeight(requireContext(), binding.llHeader)
        // Injection must come before setAdapter, which branches on showNft.
        ARouter.getInstance().inject(this)

        setAdapter()
        // Clicks go to listener objects; those built with this fragment and a number can call back
        // into its public methods.
        binding.llChainSelector.setOnClickListener(WalletTabClickListener(this, 0))
        binding.ivReceive.setOnClickListener(WalletTabClickListener(this, 2))
        binding.root.findViewById<View>(R.id.iv_notification).setOnClickListener(WalletIndexClickListener(this, 2))
        binding.ivWallet.setOnClickListener(SessionListActionClickListener.accountClick)
        binding.ivEye.setOnClickListener(WalletTabClickListener(this, 3))
        binding.tvWalletName.setOnClickListener(WalletIndexClickListener(this, 3))
        binding.ivEditName.setOnClickListener(WalletTabClickListener(this, 4))
        binding.actionSend.setOnClickListener(SessionListClickListener.walletClick)
        binding.actionReceive.setOnClickListener(SessionListMenuClickListener.walletClick)
        binding.actionSwap.setOnClickListener(SessionListNavClickListener.walletClick)
        binding.actionBuy.setOnClickListener(WalletActionClickListener.buyClick)
        binding.bannerStaking.setOnClickListener(EmptyClickListener.instance)
        binding.ivAddCoin.setOnClickListener(AddCustomCoinsClickListener.instance)
        binding.tabAssets.setOnClickListener(WalletIndexClickListener(this, 0))
        binding.tabFavorites.setOnClickListener(WalletTabClickListener(this, 1))
        binding.tabWatchlist.setOnClickListener(WalletIndexClickListener(this, 1))

        observeData()
    }

    override fun setEvent() {
    }

    data class ChainInfo(val label: String, val iconBg: Int, @JvmField val filter: ((Coin) -> Boolean)?)

    /**
     * Dismissed before the view goes away so the sheet never outlives the view it was built from.
     */
    override fun onDestroyView() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Assets reload on every resume, not only the first. The results arrive through the coins
        // LiveData registered in observeData.
        viewModel.launch {
            viewModel.loadAssets()
        }
    }

}
