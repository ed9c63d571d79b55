/*
 * Launches a note save when a note is given, then publishes the hash without waiting for it.
 */
package com.bravarex.chat.wallet.ui

import kotlinx.coroutines.launch

/**
 * 保存本地备注并更新[hash]。
 */
fun WalletViewModel.hashSuccess(hash: String, localNote: String?) {
    if (localNote != null) {
        launch { saveNote(hash, localNote) }
    }
    hashLiveData.value = hash
}
