/*
 * Routes a back press through a fragment manager: visible fragments implementing
 * FragmentHandleBackInterface get the first chance, in reverse list order, and if none consumes it
 * the back stack is popped; the public overloads pick the activity's manager or a fragment's child
 * manager.
 */
package com.seltavex.architecture.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object FragmentHandleBackUtil {

    private fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        val fragments = fragmentManager.fragments
        if(fragments.isEmpty()){
            return false
        }
        // The last fragment in the list is asked first, and the first true ends the search.
        for (fragment in fragments.reversed()){
            if (isFragmentBackHandled(fragment)){
                return true
            }
        }
        //没有 Fragment 处理返回键时，弹出回退栈
        if(fragmentManager.backStackEntryCount > 0){
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    private fun isFragmentBackHandled(fragment: Fragment): Boolean{
        // The && order means onBackPressedSupport is called only on visible implementers.
        return fragment is FragmentHandleBackInterface &&
                fragment.isVisible &&
                fragment.onBackPressedSupport()
    }
    /**
     *拦截返回键事件，返回是否已处理
     */
    fun handleBackPress(fragment: Fragment): Boolean{
        return handleBackPress(fragment.childFragmentManager)
    }

    fun handleBackPress(fragmentActivity: FragmentActivity): Boolean{
        return handleBackPress(fragmentActivity.supportFragmentManager)
    }
}
