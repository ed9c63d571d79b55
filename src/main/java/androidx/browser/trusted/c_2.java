package androidx.browser.trusted;

import com.bravarex.chat.biz.bus.ChatEventData;

import model.tabstate.TabPosition;

/**
 * Posted by the group list click: switches the main screen's tab once the chat has opened.
 */
public final class c_2 implements Runnable {
    public final ChatEventData<TabPosition> data;
    public final TabPosition event;

    public c_2(ChatEventData<TabPosition> data, TabPosition event) {
        this.data = data;
        this.event = event;
    }

    @Override
    public final void run() {
        data.setValue(event);
    }
}
