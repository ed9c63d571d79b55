package com.bravarex.chat.router.core

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Provider looked up through ARouter for the device ID and the encryption key.
 */
interface CoreService : IProvider {
    
    /**
     * 获取设备ID
     */
    fun getDeviceId(): String
    
    /**
     * 处理登录回复（其他设备登录的通知）
     * @param payload AuthReply 数据
     */
    fun parseAuthReply(payload: ByteArray)
    
    /**
     * 获取加密密钥
     * @return 密钥数据
     */
    fun getKey(regenerate: Boolean): ByteArray
    
    /**
     * 重置核心服务状态
     */
    fun reset()
}
