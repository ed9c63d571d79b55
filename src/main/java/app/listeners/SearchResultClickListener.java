/*
 * Opens the chat for a tapped search result and leaves search. It routes to /main/chat with the
 * result's target id, then sets a TabPosition on the chat message event bus, then finishes the
 * host activity. Kinds 0 and 1 differ in channelType, in the tab's second value, and in whether
 * the title is passed as name.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import bus.ChatEventSource;
import bus.LiveDataBus;

import com.bravarex.chat.core.data.bean.SearchResult;
import com.bravarex.chat.search.SearchResultFragment;

import kotlin.jvm.internal.Intrinsics;
import model.tabstate.TabPosition;
import router.RouterProvider;

/**
 * Click listener for a result in {@link SearchResultFragment}. Dispatches by
 * {@code kind}:
 * <ul>
 *   <li>kind 0: opens {@code /main/chat} with channelType=0 + address,
 *       emits TabPosition(1, 0) and finishes the hosting activity.</li>
 *   <li>kind 1: opens {@code /main/chat} with channelType=1 + name + address,
 *       emits TabPosition(1, 1) and finishes the hosting activity.</li>
 * </ul>
 */
public final class SearchResultClickListener implements View.OnClickListener {

    /**
     * 0 selects the channelType 0 path; every other value takes the channelType 1 path.
     */
    public final int kind;
    public final SearchResult result;
    public final SearchResultFragment fragment;

    public SearchResultClickListener(SearchResult result, SearchResultFragment fragment, int kind) {
        this.kind = kind;
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                SearchResult result = this.result;
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Routing comes before the event and the finish, so the chat screen is requested
                // while this activity still exists.
                RouterProvider.getInstance()
                        .build("/main/chat")
                        .withInt("channelType", 0)
                        .withString("address", result.getTargetId())
                        .navigation();
                LiveDataBus.Companion
                        .of(ChatEventSource.class)
                        .getMessageEvents()
                        .setValue(new TabPosition(1, 0));
                // getActivity returns null once the fragment is detached; the finish is then
                // skipped, but routing and the event have already happened.
                Activity host = fragment.getActivity();
                if (host != null) {
                    host.finish();
                }
                return;
            }
            default: {
                SearchResult result = this.result;
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same order as kind 0, with the result's title added as name.
                RouterProvider.getInstance()
                        .build("/main/chat")
                        .withInt("channelType", 1)
                        .withString("name", result.getTitle())
                        .withString("address", result.getTargetId())
                        .navigation();
                LiveDataBus.Companion
                        .of(ChatEventSource.class)
                        .getMessageEvents()
                        .setValue(new TabPosition(1, 1));
                Activity host = fragment.getActivity();
                if (host != null) {
                    host.finish();
                }
            }
        }
    }
}
