package com.bravarex.chat.router.main

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface MainService : IProvider {


    /**
     * 打开应用主界面
     */
    fun openMainPage()

    /**
     * Suspends and returns nothing, so its outcome shows only through side effects; type may be
     * null.
     */
    suspend fun fetchRecord(type: String?, chainType: Long, page: Int)

    /**
     * 检查登录状态
     * @param activity 执行检查的Activity
     * @param callback 登录检查结果回调，参数为登录状态
     */
    fun checkLogin(activity: FragmentActivity, callback: (Boolean , String?) -> Unit)

    /**
     * Asks the server whether a newer app version exists and reports through [callback]
     * (whether an update is available, a message to show).
     */
    fun checkUpdate(activity: FragmentActivity, callback: (Boolean, String) -> Unit)

    /**
     * This account logged in on another device ([deviceType] 0 or 1 are reported to the UI).
     */
    suspend fun onOtherEndPointLogin(deviceName: String, datetime: Long, deviceType: Int)
}
