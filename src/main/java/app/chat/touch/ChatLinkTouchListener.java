/*
 * Touch listener shared by two kinds of chat rows, chosen by constructor: kind 0 for a
 * ForwardListenerHolder with a ForwardMsg, and kind 1 for a BaseChatProvider with a ChatMessage.
 * On each event it tells the owner of press down and of release or cancel, then offers the event
 * to the owner's onTouchChatMainView and, if that declines, usually to the gesture detector. For
 * the chat-provider kind, a press that lands on a clickable span inside a tagged link TextView
 * child is not consumed, so that TextView can handle it.
 */
package app.chat.touch;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravarex.chat.R;
import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.core.data.model.ForwardMsg;

import chat.holder.BaseChatProvider;

public final class ChatLinkTouchListener implements View.OnTouchListener {
    /**
     * Set only by the constructors; 0 selects the forward branch, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final View container;
    public final GestureDetector detector;

    public ChatLinkTouchListener(ForwardListenerHolder owner, ForwardMsg item, View container, GestureDetector detector) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.container = container;
        this.detector = detector;
    }

    public ChatLinkTouchListener(BaseChatProvider owner, ChatMessage item, View container, GestureDetector detector) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
        this.container = container;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Starts true so an event already taken by onTouchChatMainView returns true; the chat
        // branch reuses it to signal that a link was hit.
        boolean handled = true;
        switch (kind) {
            case 0: {
                ForwardListenerHolder forwardHolder = (ForwardListenerHolder) owner;
                ForwardMsg forwardMsg = (ForwardMsg) item;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // The skipRelease flag suppresses exactly one release or cancel notice and
                        // is then cleared, so the next one is reported again.
                        if (!forwardHolder.skipRelease) {
                            forwardHolder.onPressRelease(view, forwardMsg);
                        } else {
                            forwardHolder.skipRelease = false;
                        }
                    }
                } else {
                    forwardHolder.onPressDown(view, forwardMsg);
                }
                // Unlike the chat branch, the forward branch never checks for links and always
                // falls back to the detector.
                return !forwardHolder.listener.onTouchChatMainView(container, event) ? detector.onTouchEvent(event) : handled;
            }
            default: {
                BaseChatProvider provider = (BaseChatProvider) owner;
                ChatMessage message = (ChatMessage) item;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        if (!provider.skipRelease) {
                            provider.onPressRelease(view, message);
                        } else {
                            provider.skipRelease = false;
                        }
                    }
                } else {
                    provider.onPressDown(view, message);
                }
                if (!provider.providerArgs.onTouchChatMainView(container, event)) {
                    // Only ACTION_DOWN is tested for links; moves and releases go straight to the
                    // detector.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A press on a clickable span of a link TextView is left to that TextView
                        linkCheck: {
                            try {
                                // A container that is not a ViewGroup has no children to search,
                                // so handled becomes false and the detector takes the press.
                                ViewGroup group = container instanceof ViewGroup ? (ViewGroup) container : null;
                                if (group != null) {
                                    int childCount = group.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View child = group.getChildAt(i);
                                        if (child instanceof TextView
                                                && Boolean.TRUE.equals(child.getTag(R.id.tag_chat_link_textview))) {
                                            TextView textView = (TextView) child;
                                            float x = event.getX();
                                            float y = event.getY();
                                            // Child left and top are relative to the container, so
                                            // the event coordinates are used in that same space;
                                            // for example, a child at left 20 and top 40 with a
                                            // touch at (50, 70) passes the bounds test and is
                                            // queried at local point (30, 30).
                                            if (x >= textView.getLeft() && x <= textView.getLeft() + textView.getWidth()
                                                    && y >= textView.getTop() && y <= textView.getTop() + textView.getHeight()) {
                                                int offset = textView.getOffsetForPosition(x - textView.getLeft(),
                                                        y - textView.getTop());
                                                CharSequence text = textView.getText();
                                                Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
                                                if (spannable != null) {
                                                    // A zero-width range at the touched offset returns
                                                    // every ClickableSpan covering that character.
                                                    ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
                                                    if (spans.length != 0) {
                                                        // Leaving the block here skips the reset below, so
                                                        // handled stays true.
                                                        break linkCheck;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // Reached when no span was hit or any exception occurred during the
                            // search, which sends the press to the detector.
                            handled = false;
                        }
                        // Returning false without feeding the detector lets the link TextView
                        // receive the press.
                        if (handled) {
                            return false;
                        }
                    }
                    handled = detector.onTouchEvent(event);
                }
                return handled;
            }
        }
    }
}
