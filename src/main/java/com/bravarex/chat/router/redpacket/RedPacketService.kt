/*
 * ARouter provider interface with a single query for the platform name.
 */
package com.bravarex.chat.router.redpacket

import com.alibaba.android.arouter.facade.template.IProvider

interface RedPacketService : IProvider{
    /**
     * 获取平台
     * @return platform
     */
    fun getPlatform(): String
}
