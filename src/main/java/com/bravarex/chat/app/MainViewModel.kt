/*
 * Keeps the wallet visibility flag in the SavedStateHandle so it survives process recreation,
 * defaulting to false.
 */
package com.bravarex.chat.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.seltavex.architecture.mvvm.LoadingViewModel

class MainViewModel(savedState: SavedStateHandle) : LoadingViewModel() {

    val walletVisibility: MutableLiveData<Boolean> = savedState.getLiveData("wallet", false)

    init {
        // The result is not kept; this only seeds the "bind" entry with true when it is absent.
        savedState.getLiveData("bind", true)
    }

}
