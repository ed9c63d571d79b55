/*
 * Inserts a LocalNote pairing the transaction hash with its note through the message DAO.
 */
package com.bravarex.chat.wallet.ui

import app.db.LocalNote

/**
 * 保存交易备注。
 */
suspend fun WalletViewModel.saveNote(hash: String, note: String) {
    databaseHolder.messageDao().insert(LocalNote(hash, note))
}
