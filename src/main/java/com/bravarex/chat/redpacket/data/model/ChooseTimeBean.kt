/*
 * Serializable pair of a Long value and the time text shown for it.
 */
package com.bravarex.chat.redpacket.data.model

import java.io.Serializable

class ChooseTimeBean(
    var data: Long,
    var showTime: String//显示的时间
) : Serializable
