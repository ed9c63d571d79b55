/*
 * Applies a chain switch chosen in a dialog. It writes the new chain id, RPC node index and RPC
 * url onto the activity reached through the bridge handler. Only then does it queue a task on the
 * WebView carrying the hex id, the decimal id and the original id. The activity fields are updated
 * synchronously, before the task is queued.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bravarex.chat.search.DappActivity;
import com.bravarex.chat.search.DappBridgeHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog click listener that switches {@link DappActivity} to the chain
 * {@code decimalId}: resets the RPC node index, picks the RPC url ("56" uses
 * the first BSC node) and posts {@link ChainSwitchedTask} to the WebView.
 */
public final class DappChainSwitchListener implements DialogInterface.OnClickListener {
    public final DappBridgeHandler owner;
    public final String chainId;
    public final String decimalId;
    public final String targetHex;

    public DappChainSwitchListener(DappBridgeHandler owner, String chainId, String decimalId, String targetHex) {
        this.owner = owner;
        this.chainId = chainId;
        this.decimalId = decimalId;
        this.targetHex = targetHex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DappBridgeHandler owner = this.owner;
        String chainId = this.chainId;
        String decimalId = this.decimalId;
        String targetHex = this.targetHex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(chainId, "$id");
        Intrinsics.checkNotNullParameter(decimalId, "$decimalId");
        Intrinsics.checkNotNullExpressionValue(targetHex, "targetHex");
        owner.activity.currentChainId = decimalId;
        // The index is reset to 0 to match the url below: for "56" that url is element 0 of
        // BSC_RPC_NODES, and for any other id, such as "1", it comes from getWEB3_BUB_NODE().
        owner.activity.rpcNodeIndex = 0;
        owner.activity.currentRpcUrl = Intrinsics.areEqual(decimalId, "56")
                ? DappActivity.BSC_RPC_NODES.get(0)
                : owner.activity.getWEB3_BUB_NODE();
        // post queues the task on the WebView's UI thread, so it runs only after this click
        // handler has returned.
        owner.activity.getBinding().webView.post(
                new ChainSwitchedTask(owner.activity, targetHex, decimalId, chainId));
    }
}
