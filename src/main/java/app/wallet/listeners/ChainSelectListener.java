/*
 * Handles a click on one chain entry. It writes that entry's index into an IntRef that other code
 * may also hold, and also stores the index in the fragment's tabIndex. It then highlights that
 * entry among chainViews and fills coinAdapter again using the chain's filter. The constructor
 * only stores the values that each click uses.
 */
package app.wallet.listeners;

import android.view.View;

import com.bravarex.chat.wallet.ui.WalletIndexFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ChainSelectListener implements View.OnClickListener {
    /**
     * A shared holder rather than an int, so that every listener given the same IntRef sees the
     * latest selection.
     */
    public final Ref.IntRef selectedChainIndex;

    public final int chainIndex;

    public final WalletIndexFragment fragment;

    public final List chainViews;

    public final BaseQuickAdapter coinAdapter;

    public final WalletIndexFragment.ChainInfo chain;

    @Override
    public final void onClick(View view) {
        Ref.IntRef selectedIndex = selectedChainIndex;
        int index = chainIndex;
        WalletIndexFragment fragment = this.fragment;
        List chainViews = this.chainViews;
        BaseQuickAdapter coinAdapter = this.coinAdapter;
        WalletIndexFragment.ChainInfo chain = this.chain;
        WalletIndexFragment.Companion companion = WalletIndexFragment.companion;
        // Both stores come before the calls, so highlightChain and updateCoinList run after the
        // new index is set.
        selectedIndex.element = index;
        fragment.tabIndex = index;
        fragment.highlightChain(chainViews, index);
        fragment.updateCoinList(coinAdapter, chain.filter);
    }

    public ChainSelectListener(Ref.IntRef selectedChainIndex, int chainIndex, WalletIndexFragment fragment, List chainViews, BaseQuickAdapter coinAdapter, WalletIndexFragment.ChainInfo chain) {
        this.selectedChainIndex = selectedChainIndex;
        this.chainIndex = chainIndex;
        this.fragment = fragment;
        this.chainViews = chainViews;
        this.coinAdapter = coinAdapter;
        this.chain = chain;
    }
}
