/*
 * Creates a red packet on chain from a wallet mnemonic and then announces it in chat. run derives
 * the private key through the view model, opens a Web3j connection and shuts it down after
 * sendRedPacketOnChain returns or throws. That method checks divisibility and balance, and for
 * contract tokens it first sends an approve transaction. It then sends a signed create call to the
 * red packet contract, waits for the receipt, reads the packet id from the logs and passes it to
 * the view model's chat message sender. Failures up to the log parsing are thrown as exceptions,
 * while a failed chat message only triggers a list refresh.
 */
package app.redpacket

import redpacket.TokenInfo

import android.util.Log
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.utils.Numeric

// 完整的链上发红包流程
class SendOnChainCoroutine(

    viewModelSendRedPacket: BscRedPacketViewModel,

    private val mnemonic: String,
    private val amount: Double, // 总金额
    private val token: TokenInfo,
    private val packetType: Int, // 红包类型（1=拼手气）
    private val count: Int, // 份数
    private val privateAddresses: List<String>, // 专属钱包地址列表
    chatTarget: ChatTarget, // 发送给谁
    private val remark: String, // 备注
) {
    private val viewModel: BscRedPacketViewModel = viewModelSendRedPacket
    private val target: ChatTarget = chatTarget

    suspend fun run(): String? {
        val privateKey = viewModel.derivePrivateKey(mnemonic)
        // The empty-key check runs before getCurrentWeb3j, so no connection is opened when key
        // derivation fails.
        if (privateKey.isEmpty()) throw IllegalStateException("BSC 私钥派生失败")
        val web3j = viewModel.getCurrentWeb3j()
        return try {
            sendRedPacketOnChain(web3j, privateKey)
        } finally {
            web3j.shutdown() // 无论成功或失败都释放连接
        }
    }

    private suspend fun sendRedPacketOnChain(
        web3j: Web3j,
        privateKey: String,
    ): String? {
        val credentials = Credentials.create(privateKey)
        val senderAddress = credentials.address
        // Scales the entered amount to the token's smallest unit. For example, 1.5 with 18
        // decimals gives 1500000000000000000, and toBigInteger drops any digits beyond the token's
        // decimals.
        val amountWei = BigDecimal.valueOf(amount).multiply(BigDecimal.TEN.pow(token.decimals)).toBigInteger()

        // 固定金额红包的总金额必须能被个数整除
        if ((packetType == 2 || (packetType == 0 && count > 1)) &&
            amountWei.mod(BigInteger.valueOf(count.toLong())) != BigInteger.ZERO) {
            // Type 2, and type 0 with more than one share, must split evenly. For example, 10
            // units over 3 shares leaves a remainder of 1 and fails here, while type 0 with one
            // share skips the check.
            throw IllegalArgumentException("总金额无法被红包个数整除")
        }

        // Declared outside coroutineScope so that the transactions below can reuse it; it is
        // assigned exactly once inside the scope.
        val gasPrice: BigInteger
        // Both lookups run as children of this scope, so if the balance query throws, the scope
        // cancels the other child and rethrows before any transaction is sent.
        coroutineScope {
            // 固定 gasPrice
            val gasPriceDeferred = async(Dispatchers.IO) { BigInteger.valueOf(70000000) }
            val balanceDeferred = async(Dispatchers.IO) {
                if (token.isNative) {
                    web3j.ethGetBalance(senderAddress, DefaultBlockParameterName.LATEST)
                        .send().balance
                } else {
                    // Network IOExceptions are rethrown. Any other failure, such as an undecodable
                    // reply, yields a zero balance, which then fails the balance check for any
                    // positive amount.
                    runCatching {
                        val balanceOfFn = Function(
                            "balanceOf",
                            listOf(Address(senderAddress)),
                            listOf(TypeReference.create(Uint256::class.java)))
                        val res = web3j.ethCall(
                            Transaction.createEthCallTransaction(null, token.contract,
                                FunctionEncoder.encode(balanceOfFn)),
                            DefaultBlockParameterName.LATEST
                        ).send()
                        (FunctionReturnDecoder.decode(res.value, balanceOfFn.outputParameters)
                            .firstOrNull() as? Uint256)?.value ?: BigInteger.ZERO
                    }.onFailure { if (it is IOException) throw it }.getOrDefault(BigInteger.ZERO)
                }
            }
            val balance = balanceDeferred.await()
            gasPrice = gasPriceDeferred.await()
            val required = if (token.isNative) {
                val estimatedGas = BigInteger.valueOf(16_000_000L) // gasLimit 预估
                // Native transfers must also cover gas. With the fixed price of 70000000 and this
                // limit of 16000000, the reserve is 1120000000000000 on top of the amount.
                amountWei.add(gasPrice.multiply(estimatedGas))
            } else amountWei
            if (balance < required) throw IllegalStateException(
                if (token.isNative) "BNB 余额不足（含手续费）" else "${token.symbol} 余额不足"
            )
        }
        Log.i("RedPacket", "sendOnChain: gasPrice=$gasPrice 余额校验通过")

        // nonce 追踪：approve 用了第一个，红包合约用第二个
        var nonceUsed: BigInteger? = null

        // 1. ERC20 需要先 Approve，再调合约扣款
        if (!token.isNative) {
            // Lets the same contract that later receives the create call pull exactly amountWei
            // from the sender's token balance.
            val approveFn = Function("approve",
                listOf(
                    Address("0xED37a972DCC0C115222C45Eae08Ff451FD653716"),
                    org.web3j.abi.datatypes.generated.Uint256(amountWei)
                ),
                emptyList())

            val approveData = FunctionEncoder.encode(approveFn)
            // The pending count includes transactions still waiting in the pool, and this nonce is
            // kept so the create call can follow it.
            nonceUsed = web3j.ethGetTransactionCount(
                senderAddress, DefaultBlockParameterName.PENDING
            ).send().transactionCount

            val approveTx = RawTransaction.createTransaction(
                nonceUsed,
                gasPrice, BigInteger.valueOf(80_000L), token.contract,
                BigInteger.ZERO, approveData
            )
            // The chain id is part of the signature, which binds the transaction to one network.
            val signed = Numeric.toHexString(TransactionEncoder.signMessage(approveTx, 56L, credentials))
            val approveResp = web3j.ethSendRawTransaction(signed).send()
            // A rejected approve aborts here, so no create transaction is sent without an approval
            // having been broadcast.
            if (approveResp.hasError()) throw IllegalStateException(approveResp.error?.message ?: "授权交易发送失败")
            Log.i("RedPacket", "sendOnChain: approve 已广播 nonce=$nonceUsed")
        }

        // 2. 构建发包调用数据
        val expiry = System.currentTimeMillis() / 1000 + 86400L
        // Type 1 maps to the random function and every other type maps to the fixed one. The
        // expiry above is 86400 seconds after now, in Unix seconds, and is also passed to the chat
        // message.
        val funcName = if (packetType == 1) "createRandomRedPacket" else "createFixedRedPacket"
        val addrList = privateAddresses.map { Address(it) }

        val sendFn = Function(funcName,
            listOf(
                Address(if (token.isNative) "0x0000000000000000000000000000000000000000" else token.contract),
                org.web3j.abi.datatypes.generated.Uint256(amountWei),
                org.web3j.abi.datatypes.generated.Uint256(BigInteger.valueOf(count.toLong())),
                org.web3j.abi.datatypes.generated.Uint256(BigInteger.valueOf(expiry)),
                // web3j 4.8 names an array's type from its first element; an empty receiver list
                // (anyone may claim) is named here.
                object : DynamicArray<Address>(Address::class.java, addrList) {
                    // The type string is part of the signature hashed into the function selector,
                    // so fixing it keeps the selector the same whether or not the list has
                    // elements.
                    override fun getTypeAsString() = "address[]"
                }
            ),
            emptyList())

        val sendData = FunctionEncoder.encode(sendFn)

        // 3. 发送创建红包交易（原生币附带 value）
        val sendNonce = if (nonceUsed != null) {
            // The create call follows the approve without waiting for it to be mined, and the next
            // nonce orders it after the approval; for example, approve at 7 means create at 8.
            nonceUsed.add(BigInteger.ONE)
        } else {
            web3j.ethGetTransactionCount(
                senderAddress, DefaultBlockParameterName.PENDING
            ).send().transactionCount
        }
        // The gas limit is the same 16000000 reserved in the balance check. Native tokens send
        // amountWei as value, while contract tokens send zero and rely on the approval.
        val tx = RawTransaction.createTransaction(
            sendNonce, gasPrice, BigInteger.valueOf(16_000_000L),
            // 红包合约地址
            "0xED37a972DCC0C115222C45Eae08Ff451FD653716",
            // 原生币随交易转入
            if (token.isNative) amountWei else BigInteger.ZERO, sendData
        )
        val signed = Numeric.toHexString(TransactionEncoder.signMessage(tx, 56L, credentials))
        val result = web3j.ethSendRawTransaction(signed).send()
        if (result.hasError()) throw IllegalStateException(result.error?.message ?: "交易发送失败")
        Log.i("RedPacket","sendOnChain: 红包交易已广播 hash=${result.transactionHash} nonce=$sendNonce")
        // Status 2 is posted as soon as the create transaction is broadcast, before its receipt
        // arrives.
        viewModel.sendStatusLiveData.postValue(2)
        // A null receipt from waitForReceipt is treated as a timeout.
        val receipt = viewModel.waitForReceipt(web3j, result.transactionHash) ?: throw IllegalStateException("交易确认超时")
        // Status 0x1 marks successful execution, so a mined but reverted transaction throws here
        // after its gas has been spent.
        if (receipt.status != "0x1") throw IllegalStateException("红包合约执行失败")

        // 4. 从交易日志解析 redPacketId
        val redPacketId = viewModel.findRedPacketIdFromLogs(web3j, receipt, senderAddress)
            ?: throw IllegalStateException("解析红包ID失败")

        // 5. 发送聊天消息
        val success = viewModel.sendPacketMessage(target, redPacketId, packetType, token, remark, expiry)
        // 6. 消息发送失败时刷新红包列表
        if (!success) viewModel.packetListLiveData.postValue(true)
        // The id is returned even when the chat message failed, because the packet already exists
        // on chain.
        return redPacketId
    }
}
