package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.LoadingViewModel
import login.LoginRepository
import chat.session.LoginController

/**
 * Every LoginController member is forwarded to delegate, so this view model exposes login
 * behaviour without implementing it.
 */
class SecuritySettingViewModel(
    manager: LoginRepository,
    delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    /**
     * Each LiveData below is created on its first access.
     */
    val statusLiveData by lazy { MutableLiveData<Result<String>>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val errorLiveData by lazy { MutableLiveData<Exception>() }
    val resultLiveData by lazy { MutableLiveData<Result<String>>() }
    val serverListLiveData by lazy { MutableLiveData<Result<List<Server>>>() }
    val sendingLiveData by lazy { MutableLiveData<Boolean>() }

}
