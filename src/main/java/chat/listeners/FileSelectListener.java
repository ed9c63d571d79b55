package chat.listeners;

import android.widget.CompoundButton;

import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.media.ChatFileFragment;
import com.bravarex.chat.vm.ChatFileViewModel;

import java.util.Objects;

/**
 * Mirrors a checkbox into the message's selected flag and the view model's selected messages.
 */
public final class FileSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final ChatMessage item;
    public final ChatFileFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ChatMessage item = this.item;
        ChatFileFragment fragment = this.fragment;
        // the button may already be bound to another message
        if (Objects.equals(button.getTag(), item)) {
            // The flag and the selected messages are updated together, so they stay in step for this
            // message; a button tagged with another message changes neither.
            item.setSelected(isChecked);
            if (isChecked) {
                ChatFileViewModel model = fragment.getViewModel();
                model.getMessages().add(item);
            } else {
                ChatFileViewModel model = fragment.getViewModel();
                model.getMessages().remove(item);
            }
        }
    }

    public FileSelectListener(ChatMessage chatMessage, ChatFileFragment chatFileFragment) {
        this.item = chatMessage;
        this.fragment = chatFileFragment;
    }
}
