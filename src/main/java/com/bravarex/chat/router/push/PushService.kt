package com.bravarex.chat.router.push

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Interface for the Push module
 */
interface PushService : IProvider {
    
    /**
     * 启用推送SDK
     */
    fun enablePush(callBack:(Boolean)->Unit)
    
    /**
     * 同步推送Token到服务器
     * @param callBack 同步结果回调
     */
    fun syncPushToken(callBack: (Boolean) -> Unit)
}
