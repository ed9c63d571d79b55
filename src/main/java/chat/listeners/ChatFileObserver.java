/*
 * Observes live data for a ChatFileFragment, and kind decides what the value is. With kind 0 the
 * value is a page wrapper: its list fills or extends the fragment's adapter, and then the swipe
 * layout's refresh and load-more state are set. With any other kind the value is a list of
 * messages, and the first equal adapter entry of each file message in it is removed.
 */
package chat.listeners;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.media.ChatFileFragment;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.actions.ChatFileWrapper;
import jalvatra.biz.Biz;

public final class ChatFileObserver implements Observer {
    /**
     * kind is fixed at construction; 0 selects the page handler and every other value the removal
     * handler.
     */
    public final int kind;
    public final ChatFileFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                ChatFileFragment fragment = this.fragment;
                ChatFileWrapper wrapper = (ChatFileWrapper) value;
                // A refresh replaces the whole list, while a later page is appended; both paths
                // end the refresh indicator the same way.
                if (wrapper.getRefresh()) {
                    BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter = fragment.mAdapter;
                    adapter.setList(wrapper.getList());
                    fragment.getBinding().swipeLayout.finishRefresh(true);
                } else {
                    BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter = fragment.mAdapter;
                    adapter.addData(wrapper.getList());
                    fragment.getBinding().swipeLayout.finishRefresh(true);
                }
                // While more data remains, the load-more indicator is stopped; otherwise the
                // footer switches to its no-more-data state.
                if (!wrapper.getNoMore()) {
                    fragment.getBinding().swipeLayout.finishLoadMore();
                } else {
                    fragment.getBinding().swipeLayout.setNoMoreData(true);
                }
                break;
            }
            default: {
                ChatFileFragment fragment = this.fragment;
                List messages = (List) value;
                // only messages of type 5 are shown in this list
                ArrayList<ChatMessage> files = new ArrayList<>();
                // Every item is cast to ChatMessage, so a list holding anything else throws
                // ClassCastException.
                for (Object item : messages) {
                    if (((ChatMessage) item).getMsgType() == Biz.MsgType.File_VALUE) {
                        files.add((ChatMessage) item);
                    }
                }
                for (ChatMessage message : files) {
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    // indexOf uses equals, so only the first equal entry is removed per message,
                    // and a message not in the adapter is skipped instead of reaching removeAt
                    // with -1.
                    int index = adapter.getData().indexOf(message);
                    if (index == -1) {
                        continue;
                    }
                    adapter.removeAt(index);
                }
                break;
            }
        }
    }

    public ChatFileObserver(ChatFileFragment chatFileFragment, int i) {
        this.kind = i;
        this.fragment = chatFileFragment;
    }
}
