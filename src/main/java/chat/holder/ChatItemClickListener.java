/*
 * Forwards a click on a chat item view to the owning provider's ProviderArgs.onItemClick, passing
 * the clicked view and the message bound at construction. Any kind value ends in the same
 * onItemClick call, through either the case 0 arm or the code after the switch.
 */
package chat.holder;

import android.view.View;

import com.bravarex.chat.core.data.model.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseChatProvider provider = adapter;
                ChatMessage item = message;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // providerArgs is read from the provider when the click happens, not cached in
                // this listener.
                BaseChatProvider.ProviderArgs providerArgs = provider.providerArgs;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                providerArgs.onItemClick(view, item);
                return;
            }
            default: {
            }
        }
        BaseChatProvider provider = adapter;
        ChatMessage item = message;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        BaseChatProvider.ProviderArgs providerArgs = provider.providerArgs;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        providerArgs.onItemClick(view, item);
    }

    public final int kind;
    public final BaseChatProvider adapter;
    public final ChatMessage message;

    /**
     * i is stored as kind and picks the switch arm in onClick: 0 takes the explicit case, and any
     * other value reaches the code after the switch.
     */
    public ChatItemClickListener(BaseChatProvider baseChatProvider, ChatMessage chatMessage, int i) {
        kind = i;
        this.adapter = baseChatProvider;
        this.message = chatMessage;
    }

}
