package com.bravarex.chat.router.wallet

import app.module.asset.ModuleAsset
import com.alibaba.android.arouter.facade.template.IProvider
import transaction.TransactionDetail

interface WalletService : IProvider {
    /**
     * 签名
     * @param unsignedHex 待签名数据
     * @return 签名后的数据
     */
    suspend fun signTransaction(unsignedHex: Map<String, String>): String

    /**
     * 查询余额
     */
    val balance: Double

    /**
     * The current wallet's address on [chain] (the default chain when null); null without a
     * wallet.
     */
    fun getAddress(chain: String?): String?

    /*
     * 转账
     * @param from 转出地址
     * @param to 转入地址
     * @param amount 转账金额
     * @param chainPaySymbol 转账币种
     * @return 转账结果
     */
    suspend fun transfer(from: String, to: String, amount: String, chainPaySymbol: String): Result<TransactionDetail>

    /**
     * 查询转账记录
     * @param address 钱包地址
     * @return 转账记录列表
     */
    suspend fun queryTransactions(address: String): List<ModuleAsset>

    /**
     * 调用交易中心支付
     * @param orderNumber 订单号
     * @param amount 金额
     * @param paymentAddress 钱包地址
     * @param paymentToken 币种
     * @throws Exception 异常
     */
    @Throws(Exception::class)
    suspend fun confirmPayment(orderNumber: String, paymentAddress: String, amount: String, paymentToken: String)
}
