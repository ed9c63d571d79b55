/*
 * Toggles the channel's output mode between 0 and 2, toasts which output is now in use and closes
 * the popup.
 */
package app.listener

import com.bravarex.chat.R
import com.seltavex.architecture.ext.toast

class SwitchAudioOutputAction(private val definition: MessageMenuContext) : (() -> Unit) {
    override fun invoke() {
        with(definition.viewModel) {
            val output = channelState().mode
            // Only 0 maps to 2; any other value, including 2 or an unexpected one, maps to 0.
            if (output == 0) {
                channelState().mode = 2
            } else {
                channelState().mode = 0
            }

            // The mode is read back after the write: 0 shows the speaker tip, anything else shows
            // the receiver tip.
            if (channelState().mode == 0) {
                definition.mContext.toast(R.string.chat_tips_switch_to_speaker)
            } else {
                definition.mContext.toast(R.string.chat_tips_switch_to_receiver)
            }
            definition.popup.dismiss()
        }
    }
}
