/*
 * Gives the label for the audio channel menu option: the receiver text when the channel mode is 0,
 * and the speaker text otherwise.
 */
package app.listener

import com.bravarex.chat.R

internal class AudioChannelLabel(private val owner: MessageMenuContext) : () -> Int {
    override fun invoke(): Int = when {
        owner.viewModel.channelState().mode == 0 -> R.string.chat_popup_option_audio_channel_receiver
        else -> R.string.chat_popup_option_audio_channel_speaker
    }
}
