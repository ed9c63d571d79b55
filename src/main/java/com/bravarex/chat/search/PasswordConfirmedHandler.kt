/*
 * Acts as the password callback for a send-transaction request. It keeps the request's gas,
 * target, data, value and client, and starts the transaction work once a password arrives.
 */
package com.bravarex.chat.search

import androidx.lifecycle.lifecycleScope
import java.math.BigInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.web3j.protocol.Web3j

/**
 * 密码触发后于后台进行
 */
internal class PasswordConfirmedHandler (private val activity: DappActivity, private val gasPrice: Ref.ObjectRef<BigInteger>, private val gasLimitBI: Ref.ObjectRef<BigInteger>, private val to: String, private val data: String, private val value: String, private val web3j: Web3j, private val id: String) :
    Function1<String, Unit> {
    override fun invoke(password: String) {
        // The work runs on IO in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Builds a new EthSendTransactionCoroutine on each call and invokes it at once.
            EthSendTransactionCoroutine(password, activity, gasPrice, gasLimitBI, to, data, value, web3j, id)()
        }
    }}
