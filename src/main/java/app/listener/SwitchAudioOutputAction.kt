package app.listener

import com.bravarex.chat.R
import com.seltavex.architecture.ext.toast

class SwitchAudioOutputAction(private val definition: ChatFileDefinition) : (() -> Unit) {
    override fun invoke() {
        with(definition.viewModel) {
            val output = serverInfo.audioMode
            // Toggles between modes 0 and 2; any mode other than 0 becomes 0.
            if (output == 0) {
                serverInfo.audioMode = 2
            } else {
                serverInfo.audioMode = 0
            }

            // Mode 0 is announced as speaker, every other mode as receiver.
            if (serverInfo.audioMode == 0) {
                definition.mContext.toast(R.string.chat_tips_switch_to_speaker)
            } else {
                definition.mContext.toast(R.string.chat_tips_switch_to_receiver)
            }
            definition.popup.dismiss()
        }
    }
}
