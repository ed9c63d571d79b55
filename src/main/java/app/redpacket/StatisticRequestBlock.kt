/*
 * Loads statistic records, attaches sender user info to each receive record, and on success posts
 * the result to the view model's LiveData.
 */
package app.redpacket

import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class StatisticRequestBlock(
    private val viewModel: RedPacketViewModel,
    private val map: Map<String, String>
) : (RequestDSL<StatisticInfo>) -> Unit {
    override fun invoke(dsl: RequestDSL<StatisticInfo>) {
        dsl.onRequest {
            val result = viewModel.repository.getStatisticRecordList(map)
            // A result with no data or no receive records is passed on unchanged.
            val data = result.dataOrNull() ?: return@onRequest result
            val receiveRecords = data.receiveRecords ?: return@onRequest result
            receiveRecords.forEach {
                // Each record's sender is looked up by its fromAddr, one call per record.
                it.sender = viewModel.manager.getUserInfo(it.fromAddr, true)
            }
            result
        }
        dsl.onSuccess {
            viewModel.statisticLiveData.value = it
        }
    }
}
