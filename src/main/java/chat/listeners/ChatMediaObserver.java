/*
 * Observes live data for a ChatMediaFragment whose adapter holds ChatMediaEntity rows: header rows
 * carry a String title and the other rows carry a ChatMessage. With kind 0 the value is a page
 * wrapper. A refresh replaces the rows, while a later page is appended after its first row is
 * dropped if that row's title equals the last header already shown; the swipe layout's refresh and
 * load-more state are then set. With any other kind the value is a list of messages, and each
 * non-header row whose message id matches an image or video message in it is removed.
 */
package chat.listeners;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.media.ChatMediaFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.viewmodel.actions.ChatMediaEntity;
import app.viewmodel.actions.ChatMediaWrapper;
import jalvatra.biz.Biz;

public final class ChatMediaObserver implements Observer {
    public final int kind;
    public final ChatMediaFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                ChatMediaFragment fragment = this.fragment;
                ChatMediaWrapper wrapper = (ChatMediaWrapper) value;
                if (wrapper.getRefresh()) {
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    adapter.setList(wrapper.getList());
                    fragment.getBinding().swipeLayout.finishRefresh(true);
                } else {
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    List data = adapter.getData();
                    // find the last header already shown
                    ListIterator iterator = data.listIterator(data.size());
                    ChatMediaEntity lastHeader;
                    do {
                        // The search walks back from the end; if the adapter holds no header,
                        // including when it is empty, it throws NoSuchElementException, so
                        // appending needs a header already shown.
                        if (!iterator.hasPrevious()) {
                            throw new NoSuchElementException("List contains no element matching the predicate.");
                        }
                        lastHeader = (ChatMediaEntity) iterator.previous();
                    } while (!lastHeader.isHeader());
                    // An empty page adds nothing, but the header search above has already run and
                    // can still throw.
                    if (!wrapper.getList().isEmpty()) {
                        // The first row of a page is cast to a String title, so this path expects
                        // every page to begin with a header row.
                        String firstTitle = (String) ((ChatMediaEntity) wrapper.getList().get(0)).getContent();
                        // skip the first header of the new page when it repeats the last one
                        if (Objects.equals((String) lastHeader.getContent(), firstTitle)) {
                            // For example, with last header "X" and a new page [header "X", a, b],
                            // only a and b are appended.
                            fragment.mAdapter.addData(wrapper.getList().subList(1, wrapper.getList().size()));
                        } else {
                            fragment.mAdapter.addData(wrapper.getList());
                        }
                    }
                    fragment.getBinding().swipeLayout.finishRefresh(true);
                }
                if (!wrapper.getNoMore()) {
                    fragment.getBinding().swipeLayout.finishLoadMore();
                } else {
                    fragment.getBinding().swipeLayout.setNoMoreData(true);
                }
                break;
            }
            default: {
                ChatMediaFragment fragment = this.fragment;
                List messages = (List) value;
                // only messages of type 3 or 4 are shown in this list
                ArrayList<ChatMessage> media = new ArrayList<>();
                for (Object item : messages) {
                    ChatMessage message = (ChatMessage) item;
                    if (message.getMsgType() == Biz.MsgType.Image_VALUE || message.getMsgType() == Biz.MsgType.Video_VALUE) {
                        media.add(message);
                    }
                }
                // For each matching message the whole row list is scanned again, every row with
                // that id is removed, and the list is handed back with setList.
                for (ChatMessage message : media) {
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    List data = adapter.getData();
                    Iterator iterator = data.iterator();
                    while (iterator.hasNext()) {
                        ChatMediaEntity entity = (ChatMediaEntity) iterator.next();
                        // Header rows are skipped before the cast, since their content is a title
                        // and not a ChatMessage; Objects.equals also lets two null ids match.
                        if (!entity.isHeader() && Objects.equals(((ChatMessage) entity.getContent()).getMsgId(), message.getMsgId())) {
                            iterator.remove();
                        }
                    }
                    // The adapter's own data list, already edited in place by the iterator, is
                    // passed back so the adapter takes up the removed rows.
                    fragment.mAdapter.setList(data);
                }
                break;
            }
        }
    }

    public ChatMediaObserver(ChatMediaFragment chatMediaFragment, int i) {
        this.kind = i;
        this.fragment = chatMediaFragment;
    }
}
