/*
 * Routes LiveData values to a PacketRecordFragment by the type fixed at construction: type 0 feeds
 * loading state, and any other type treats the value as a packet id whose list row is redrawn.
 */
package app.redpacket

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.ui.PacketRecordFragment
import com.seltavex.architecture.mvvm.Loading

class PacketRecordLoadingObserver(
    private val fragment: PacketRecordFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (type) {
            0 -> {
                fragment.setupLoading(it as Loading)
            }
            else -> {
                val packetId = it as String
                // Only a fragment of type 1 reacts; for other fragment types the packet id is
                // ignored.
                if (1 == fragment.type) {
                    fragment.mAdapter.data.forEachIndexed { index, any ->
                        val data = any as RedPacketInfo
                        if (packetId == data.packetId) {
                            // The partial payload with status "3" lets the adapter update just
                            // that row; every matching index is notified.
                            fragment.mAdapter.notifyItemChanged(index, bundleOf("status" to "3"))
                        }
                    }
                }
            }
        }
    }
}
