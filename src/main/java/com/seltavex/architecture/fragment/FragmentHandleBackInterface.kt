package com.seltavex.architecture.fragment

/**
 * 功能描述 :Activity 中的 Fragment以及嵌套在 Fragment中的子 Fragment需要同时响应返回键信号，需要新增一个接口类
 */
interface FragmentHandleBackInterface {

    /**
     * Return true when the back press was consumed here.
     */
    fun onBackPressedSupport(): Boolean

}
