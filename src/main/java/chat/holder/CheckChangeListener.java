/*
 * Reacts to a checkbox toggle in one of two modes, fixed by the constructor used. Kind 0, from the
 * chat provider, keeps a message's selected flag in step with its checkbox, caps the selection at
 * 50 messages and reports each outcome through ProviderArgs.onSelectionChanged. Kind 1, from the
 * media fragment, sets the message's selected flag and adds or removes the entity's content
 * message in the view model's message collection. Both modes act only when the tag equals the
 * bound message, so a callback from a view whose tag now holds another message is ignored.
 */
package chat.holder;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.media.ChatMediaFragment;
import com.bravarex.chat.vm.ChatFileViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.viewmodel.actions.ChatMediaEntity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                CheckBox select = (CheckBox) target;
                ChatMessage item = message;
                BaseChatProvider provider = (BaseChatProvider) holder;
                Intrinsics.checkNotNullParameter(select, "$select");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(provider, "this$0");
                // Kind 0 reads the tag of the stored CheckBox, not of the compoundButton passed to
                // the callback.
                if (Intrinsics.areEqual(((CheckBox) select).getTag(), item)) {
                    BaseQuickAdapter adapter = provider.getAdapter();
                    // list stays null when the provider has no adapter or the adapter has no data,
                    // and that counts as zero selected.
                    List<Object> list = null;
                    if (adapter != null) {
                        // The count covers every message in the adapter's data, not only the rows
                        // on screen.
                        Iterable<?> data = adapter.getData();
                        if (data != null) {
                            list = new ArrayList<>();
                            for (Object e : data) {
                                if (((ChatMessage) e).isSelected()) {
                                    list.add(e);
                                }
                            }
                        }
                    }
                    // at most 50 messages may be selected
                    boolean limitReached = (list == null ? 0 : list.size()) >= 50;
                    // The count is taken before item.setSelected runs. Example: with 50 already
                    // selected, checking a 51st box unchecks it and reports true. Unchecking is
                    // never blocked.
                    if (isChecked && limitReached) {
                        ((CheckBox) select).setChecked(false);
                        // true is passed only in the limit case; a normal change passes false.
                        provider.providerArgs.onSelectionChanged(item, true);
                        return;
                    }
                    item.setSelected(isChecked);
                    provider.providerArgs.onSelectionChanged(item, false);
                    return;
                }
                return;
            }
            default: {
                ChatMessage message = this.message;
                ChatMediaFragment fragment = (ChatMediaFragment) target;
                ChatMediaEntity item = (ChatMediaEntity) holder;
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Unlike kind 0, this mode reads the tag from the compoundButton given to the
                // callback.
                if (Intrinsics.areEqual(compoundButton.getTag(), message)) {
                    // The flag is set on the bound message, while the view model add and remove
                    // use item.getContent() cast to ChatMessage.
                    message.setSelected(isChecked);
                    if (isChecked) {
                        ChatFileViewModel viewModel = fragment.getViewModel();
                        ChatMessage message2 = (ChatMessage) item.getContent();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(message2, "message");
                        viewModel.getMessages().add(message2);
                        return;
                    }
                    ChatFileViewModel viewModel2 = fragment.getViewModel();
                    ChatMessage message3 = (ChatMessage) item.getContent();
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.checkNotNullParameter(message3, "message");
                    viewModel2.getMessages().remove(message3);
                }
                return;
            }
        }
    }

    public final int kind;
    public final ChatMessage message;
    /**
     * holder and target are stored as Object because each mode keeps different types here. The
     * casts in onCheckedChanged are valid only when kind matches the constructor that set them.
     */
    public final Object holder;
    public final Object target;

    /**
     * Kind 0: target holds the CheckBox and holder the provider.
     */
    public CheckChangeListener(CheckBox select, ChatMessage item, BaseChatProvider provider) {
        kind = 0;
        target = select;
        message = item;
        holder = provider;
    }

    /**
     * Kind 1: target holds the fragment and holder the media entity, the reverse of kind 0's
     * layout.
     */
    public CheckChangeListener(ChatMessage message, ChatMediaFragment fragment, ChatMediaEntity item) {
        kind = 1;
        this.message = message;
        target = fragment;
        holder = item;
    }
}
