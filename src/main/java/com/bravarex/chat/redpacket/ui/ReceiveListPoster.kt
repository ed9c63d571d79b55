/*
 * A function object that publishes a loaded receive list to the view model's LiveData; assigning
 * value requires the main thread.
 */
package com.bravarex.chat.redpacket.ui

import com.bravarex.chat.redpacket.data.bean.ReceiveInfo

class ReceiveListPoster(
    private val model: RedPacketViewModel
) : (List<ReceiveInfo>) -> Unit {

    override fun invoke(list: List<ReceiveInfo>) {
        model.receiveListLiveData.value = list
    }
}
