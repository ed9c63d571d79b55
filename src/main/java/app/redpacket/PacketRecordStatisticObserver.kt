/*
 * Applies a statistics result or an error to a PacketRecordFragment, chosen by the type given at
 * construction. Type 0 casts the value to StatisticInfo, writes the header totals only for an
 * unfiltered list, then feeds the records into the adapter and refresh layout. Any other type
 * shows the error message as a toast.
 */
package app.redpacket

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.Observer
import com.bravarex.chat.biz.R
import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import com.bravarex.chat.redpacket.ui.PacketRecordFragment
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.FinanceUtils
import app.module.Constants

class PacketRecordStatisticObserver(
    private val fragment: PacketRecordFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(result: Any) {
        when (type) {
            0 -> {
                val statisticInfo = result as StatisticInfo
                // A result whose operation differs from the fragment's type is ignored entirely,
                // refresh state included.
                if (statisticInfo.operation == fragment.type) {
                    // type 2 shows received packets
                    val packetTypeText =
                        fragment.getString(if (2 == fragment.type) R.string.red_packet_receive else R.string.red_packet_send)
                    // Header totals are written only for the unfiltered list; a keyword search
                    // leaves them as they were.
                    if (fragment.keyword.isEmpty()) {
                        // A sum of -1 selects the count-only header; any other sum also shows the
                        // amount.
                        if (statisticInfo.sum != -1L) {
                            fragment.binding().typeTipsText.text = fragment.getString(
                                R.string.red_packet_total_count_tips,
                                packetTypeText,
                                statisticInfo.totalCount,
                                fragment.asset?.symbol ?: ""
                            )
                            // The sum is divided by Constants.UNIT_SCALE, formatted to the asset's
                            // decimal places, and the symbol is appended with no space, e.g.
                            // "12.5" and "USDT" give "12.5USDT".
                            val spannableString = SpannableStringBuilder(
                                "${
                                    FinanceUtils.getPlainNum(
                                        statisticInfo.sum.toDouble() / Constants.UNIT_SCALE,
                                        fragment.asset?.decimalPlaces ?: 0
                                    )
                                }${fragment.asset?.symbol ?: ""}"
                            )
                            // Sizes only the trailing symbol at 20dp, from length minus symbol
                            // length to the end: for "12.5USDT" that is characters 4 to 8.
                            spannableString.setSpan(
                                AbsoluteSizeSpan(20, true),
                                spannableString.length - (fragment.asset?.symbol?.length
                                    ?: 0),
                                spannableString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            fragment.binding().totalNumText.text = spannableString
                        } else {
                            fragment.binding().typeTipsText.text =
                                fragment.getString(R.string.red_packet_total_tips, packetTypeText)
                            fragment.binding().totalNumText.text = fragment.getString(
                                R.string.red_packet_total_count,
                                statisticInfo.totalCount
                            )
                        }
                    }

                    // Received records for type 2, created packets otherwise; a null list becomes
                    // empty.
                    val packetInfos =
                        (if (2 == fragment.type) statisticInfo.receiveRecords else statisticInfo.redPackets)
                            ?: listOf()
                    fragment.binding().refreshLayout.finishRefresh()
                    // Refresh stays enabled only when exactly 20 records arrived; 7 records, for
                    // example, disable it.
                    fragment.binding().refreshLayout.setEnableRefresh(packetInfos.size == 20)
                    // Keyword results replace the whole list and stop further loading, while
                    // unfiltered results are appended to what is shown.
                    if (fragment.keyword.isNotEmpty()) {
                        fragment.mAdapter.setList(packetInfos)
                        fragment.binding().refreshLayout.setNoMoreData(true)
                    } else {
                        fragment.mAdapter.addData(packetInfos)
                    }
                }
            }
            else -> {
                // The value must be a Throwable here; a null message falls back to the
                // unknown-error string.
                val error = result as Throwable
                fragment.toast(error.message ?: fragment.getString(R.string.red_packet_unknown_error))
            }
        }
    }
}
