/*
 * Edit-info view model that delegates login behaviour and exposes one lazily created untyped
 * LiveData.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import chat.session.LoginController
import com.seltavex.architecture.mvvm.LoadingViewModel

class EditInfoViewModel(val delegate: LoginController) : LoadingViewModel(), LoginController by delegate {

    val liveData by lazy { MutableLiveData<Any>() }
}
