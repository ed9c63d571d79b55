package com.bravarex.chat.router.biz

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 业务模块服务接口
 */
interface BizService : IProvider {
    /**
     * 初始化模块
     */
    fun initialize()
    
    /**
     * 释放模块
     */
    fun release()
    
    /**
     * 获取模块版本
     * @return 模块版本号
     */
    fun getVersion(): Int
}
