/*
 * Runs BSC red packets for the chat screens: it sends, claims, withdraws and lists them against
 * one contract through web3j, and publishes each outcome to LiveData fields the UI observes.
 * Read-only contract calls go through withRpcRetry, which walks the RPC pool from the shared
 * rpcIndex and keeps the first node that answers. Signed transactions use only the current node,
 * and the public actions call rotateRpcNode after a failure, so the next attempt starts on another
 * node. Group members become wallet addresses through resolveBscWalletMap and
 * resolveWalletAddress, which both fill walletAddressCache. Each write action has its own
 * AtomicBoolean, so a repeat call while one is running is ignored; it posts status 1 on start, 2
 * once broadcast and 6 when done.
 */
package com.bravarex.chat.redpacket.ui

import chat.session.LoginController
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.isGroup
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.contact.BindWalletManager
import app.contact.ContactManager
import jalvatra.biz.Biz
import app.contract2.GroupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.logic.MessageSender
import okhttp3.OkHttpClient
import org.litepal.LitePal
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.generated.Uint8
import org.web3j.crypto.Credentials
import org.web3j.crypto.Hash
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric
import prefs.AppPrefs
import app.redpacket.BscPacketInfo
import app.redpacket.SendOnChainCoroutine
import app.redpacket.BscRecord
import redpacket.TokenInfo
import redpacket.ClaimRecord
import app.redpacket.UintArrayTypeReference
import app.wallet.prefs.WalletIdCache
import walletapi.Walletapi
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The login session supplies the wallet store and the current account. The contact manager is the
 * fallback for group members and chain addresses. The group repository gives member lists, and the
 * message sender delivers the chat message that announces a packet.
 */
class BscRedPacketViewModel internal constructor(
    private val delegate: LoginController,
    private val manager: ContactManager,
    /**群聊相关*/
    val groupRepository: GroupRepository,
    /**消息发送器*/
    private val messageSender: MessageSender,
) : LoadingViewModel() {

    companion object {
        //  getBlock 节点（首选）
        private const val GETBLOCK_LOCAL =
            "https://shared.us-east-1.getblock.io/YOUR_GETBLOCK_ACCESS_TOKEN"

        // ── RPC 节点池，按顺序轮换 ──
        // The setting "redpacket.bscRpcUrl" (a system property), when given, replaces the pool.
        val rpcUrls = System.getProperty("redpacket.bscRpcUrl")?.let { listOf(it) } ?: listOf(
            GETBLOCK_LOCAL,                          // ① getblock（首选）
            "https://bsc.publicnode.com",            // ② publicnode
            "https://bsc-dataseed1.binance.org",     // ③ 官方节点 1
            "https://bsc-dataseed.binance.org",      // ④ 官方节点 2
            "https://bsc-dataseed1.defibit.io",      // ⑤ defibit
            "https://bsc-dataseed1.ninicoin.io",     // ⑥ ninicoin
            "https://rpc.ankr.com/bsc",              // ⑦ ankr
            "https://1rpc.io/bnb",                   // ⑧ 1rpc.io
        )

        //  BSC 红包合约地址（BSC 主网，chainid=56）
        internal const val CONTRACT = "0xED37a972DCC0C115222C45Eae08Ff451FD653716"

        /**
         * Scales a smallest-unit amount to a display string with at most 8 fractional digits,
         * truncated and not rounded. For example, wei 1234500000000000000 with 18 decimals gives
         * 1.23450000, which strips to "1.2345". One wei at 18 decimals truncates to zero and
         * prints "0". A negative decimals value makes pow throw, and that also prints "0".
         */
        fun formatWeiToDecimal(wei: BigInteger, decimals: Int): String {
            return try {
                BigDecimal(wei)
                    .divide(BigDecimal.TEN.pow(decimals), 8, RoundingMode.DOWN)
                    .stripTrailingZeros()
                    .toPlainString()
            } catch (e: Throwable) { "" }.ifEmpty { "0" }
        }
    }

    /**
     * This is the index into rpcUrls of the preferred node, read and written by rotateRpcNode,
     * getCurrentWeb3j and withRpcRetry from both the IO and the launching coroutines, hence
     * volatile.
     */
    @Volatile
    private var rpcIndex = 0
    /**
     * Only loadRecords bumps this; a load may publish only while its number is still the latest
     * one, so a slower earlier load cannot overwrite a newer list.
     */
    private var refreshSeq = 0

    /**
     * These three flags are independent. A send, a claim and a withdraw may run at the same time,
     * but only one of each kind can run. Each flag is set by compareAndSet before launch and
     * cleared in the coroutine's finally block.
     */
    private val isSending = AtomicBoolean(false)
    private val isClaiming = AtomicBoolean(false)
    private val isWithdrawing = AtomicBoolean(false)

    /**
     * Filled by loadGroupMembers with the map from member uid to 0x address. Members who have no
     * resolvable address are absent from it.
     */
    val balanceLiveData by lazy { MutableLiveData<Map<String, String>>() }

    // ── 领取记录 ─────────────────────────────────────────────────────────────────────
    val recordsLiveData by lazy { MutableLiveData<List<BscRecord>>() }
    val recordsErrorLiveData by lazy { MutableLiveData<Exception>() }

    // ── 发包发送三态 ────────────────────────────────────────────────────────────────────
    val sendStatusLiveData by lazy { MutableLiveData<Int>() }
    /**
     * Receives the packet id that SendOnChainCoroutine returned for a finished send.
     */
    val sendResultLiveData by lazy { MutableLiveData<String>() }
    val sendErrorLiveData by lazy { MutableLiveData<Exception>() }

    val createdLiveData by lazy { MutableLiveData<List<ClaimRecord>>() }
    val packetListLiveData by lazy { MutableLiveData<Any>() }
    val holderLiveData by lazy { MutableLiveData<List<GroupUserTO>>() }

    // ── 加载状态 ─────────────────────────────────────────────────────────────────
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }

    // ── 红包详情 ────────────────────────────────────────────────────────────────────
    val packetInfoLiveData by lazy { MutableLiveData<BscPacketInfo>() }
    val packetInfoErrorLiveData by lazy { MutableLiveData<Exception>() }

    // ── 领取状态 ────────────────────────────────────────────────────────────────────
    val claimStatusLiveData by lazy { MutableLiveData<Int>() }
    val claimErrorLiveData by lazy { MutableLiveData<Exception>() }
    val claimResultLiveData by lazy { MutableLiveData<BscPacketInfo>() }

    val claimedPacketLiveData by lazy { MutableLiveData<Any>() }
    val infoLiveData by lazy { MutableLiveData<List<TokenInfo>>() }
    val walletLiveData by lazy { MutableLiveData<Any>() }

    init {
        ConcurrentHashMap.newKeySet<String>()
    }

    val detailLiveData by lazy { MutableLiveData<Any>() }
    val tokenLiveData by lazy { MutableLiveData<Any>() }
    val historyLiveData by lazy { MutableLiveData<Any>() }

    // ── 退回状态 ────────────────────────────────────────────────────────────────────
    val withdrawStatusLiveData by lazy { MutableLiveData<Int>() }
    val withdrawErrorLiveData by lazy { MutableLiveData<Exception>() }
    val withdrawResultLiveData by lazy { MutableLiveData<String>() }

    // ── 内部缓存：uid -> BSC 地址 ───────────────────────────────────────────────────
    private val walletAddressCache = ConcurrentHashMap<String, String>()

    /**
     * One client is shared by every Web3j that createWeb3j builds, so the short-lived per-call
     * instances reuse its connection pool.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Returns a fresh instance on every call, and the caller must shut it down. The false flag
     * tells HttpService not to keep raw response bodies.
     */
    fun createWeb3j(url: String): Web3j =
        JsonRpc2_0Web3j(HttpService(url, httpClient, false))

    /**
     * Advances the preferred node cyclically: with the eight-entry pool, index 7 becomes 0. When
     * the system property is set, the pool has one entry and the index stays 0.
     */
    fun rotateRpcNode() {
        rpcIndex = (rpcIndex + 1) % rpcUrls.size
        Log.i("RedPacket", "切换 BSC RPC 节点 -> ${rpcUrls[rpcIndex]}")
    }

    /**
     * This is the node the transaction paths use, with no retry. The caller owns the instance and
     * shuts it down in its own finally block.
     */
    fun getCurrentWeb3j(): Web3j =
        createWeb3j(rpcUrls[rpcIndex])

    /**
     * A target id that is not numeric cannot be a group id here, so the result is empty. Two uids
     * that resolve to the same wallet collapse to one receiver through distinct.
     */
    suspend fun collectGroupMemberAddresses(target: ChatTarget): List<String> {
        target.targetId.toLongOrNull() ?: return emptyList()
        val uids = fetchGroupMemberUids(target.targetId)
        return resolveBscWalletMap(uids).values.filter { addr ->
            addr.startsWith("0x", ignoreCase = true) && addr.length == 42
        }.distinct().toList()
    }

    /**
     * Prefers the repository's member list. When that call returns no data or throws, it uses the
     * members in the contact manager's group info. An exception thrown by that fallback inside the
     * catch block still propagates to the caller.
     */
    suspend fun fetchGroupMemberUids(groupId: String): List<String> {
        val userTOList: List<GroupUserTO> = try {
            groupRepository.getGroupUserList("", groupId.toLong())
                .dataOrNull()
                ?.map { po ->
                    GroupUserTO(
                        po.address,
                        po.role,
                        po.nickname,
                        po.muteTime
                    )
                } ?: manager.getGroupInfo(groupId).members.orEmpty()
        } catch (e: Exception) {
            manager.getGroupInfo(groupId).members.orEmpty()
        }

        // Member "address" values are used as uids. Blank ones are dropped and duplicates removed,
        // so resolveBscWalletMap receives each member once.
        return userTOList
            .map { mem -> mem.address.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    /**
     * 批量解析一批 UID 列表为链上地址，已知纯地址直接复用，未知先查缓存，再一次批量查询补齐。
     */
    private suspend fun resolveBscWalletMap(uids: List<String>): Map<String, String> {
        // Each result entry is keyed by the input uid. For example, ["0xAB…(42 chars)", "u1",
        // "u1"] puts the literal address under itself, takes u1 from the cache if present, and
        // otherwise asks BindWalletManager for u1 once.
        if (uids.isEmpty()) return emptyMap()
        val result = LinkedHashMap<String, String>()
        val need = mutableListOf<String>()
        for (u in uids.distinct()) {
            when {
                u.startsWith("0x", ignoreCase = true) && u.length == 42 -> result[u] = u
                walletAddressCache.containsKey(u) -> walletAddressCache[u]?.let { result[u] = it }
                else -> need += u
            }
        }
        if (need.isNotEmpty()) {
            // One batch request covers every uncached uid. A failed request counts as no answers,
            // and those uids are simply missing from the result. Only non-empty answers are
            // cached, so misses are asked for again next time.
            val resolved = runCatching { BindWalletManager.queryAddresses(need) }.getOrElse { emptyMap() }
            resolved.forEach { (u, addr) ->
                if (addr.isNotEmpty()) {
                    result[u] = addr
                    walletAddressCache[u] = addr
                }
            }
        }

        // 当前登录用户的地址取本地 BNB 地址
        val self = delegate.current.value?.address ?: ""
        // The signed-in account may have no bound address on the server. In that case its locally
        // known BNB chain address is used, if that address is a well-formed 42-character 0x
        // address.
        if (self.isNotEmpty() && !result.containsKey(self)) {
            val bnb = delegate.current.value?.chainAddresses?.get("BNB")
            val addr = (bnb ?: "").trim()
            if (addr.startsWith("0x", ignoreCase = true) && addr.length == 42) {
                result[self] = addr
                walletAddressCache[self] = addr
            }
        }

        // Values that came from the server or cache are not checked earlier. This filter
        // guarantees that every returned value has the 0x, 42-character form.
        return result.filterValues { it.startsWith("0x", ignoreCase = true) && it.length == 42 }
    }

    // ── RPC 重试 ────────────────────────────────────────────────────────────────
    suspend fun <T> withRpcRetry(block: suspend (Web3j) -> T): T {
        var lastEx: Exception? = null
        // Tries each node once, starting at the preferred one. For example, with 8 nodes and
        // rpcIndex 6 the order is 6, 7, 0, 1 … 5. Any exception from the block counts as a node
        // failure, including a non-RPC one.
        for (attempt in rpcUrls.indices) {
            val idx = (rpcIndex + attempt) % rpcUrls.size
            val web3j = createWeb3j(rpcUrls[idx])
            try {
                val result = block(web3j)
                // The node that answered becomes the preferred one, so later calls start there.
                rpcIndex = idx
                return result
            } catch (e: Exception) {
                lastEx = e
                Log.w("RedPacket", "RPC 节点 ${rpcUrls[idx]} 不可用: ${e.message}")
            } finally {
                // Runs on success and on failure alike, so no per-attempt client is left open.
                web3j.shutdown()
            }
        }
        // Rethrows the last node's exception. The fallback message only appears if the loop never
        // ran.
        throw lastEx ?: IllegalStateException("所有 BSC RPC 节点均不可用")
    }

    /**
     * Polls for up to about 60 seconds of elapsed time: the first wait is 800 ms and later waits
     * are 1200 ms, which is roughly 50 polls. An errored poll counts as "not yet". A null result
     * means the transaction was still unmined or unreadable, not that it failed.
     */
    suspend fun waitForReceipt(web3j: Web3j, txHash: String): TransactionReceipt? {
        val start = System.currentTimeMillis()
        var interval = 800L
        while (System.currentTimeMillis() - start < 60000L) {
            delay(interval)
            val receipt = runCatching {
                web3j.ethGetTransactionReceipt(txHash).send().transactionReceipt.orElse(null)
            }.getOrNull()
            if (receipt != null) return receipt
            interval = 1200L
        }
        return null
    }

    // ── 合约查询 ────────────────────────────────────────────────────────────────────

    // 查询领取记录
    internal fun getClaimRecords(web3j: Web3j, packetId: BigInteger): List<ClaimRecord> {
        // An IOException is rethrown so withRpcRetry can move to another node. Any other failure,
        // such as a malformed reply, yields an empty list. The declared output type only shapes
        // the call encoding, because the reply is decoded by hand below.
        return try {
            val function = Function(
                "getClaimRecords",
                listOf(Uint256(packetId)),
                listOf(object : TypeReference<DynamicArray<Uint256>>() {})
            )
            val data = FunctionEncoder.encode(function)
            val response = web3j.ethCall(Transaction.createEthCallTransaction(null, CONTRACT, data), DefaultBlockParameterName.LATEST).send()
            parseClaimRecords(response.value)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }

    // 解析合约返回的 ABI 数据，提取 ClaimRecord 列表
    internal fun parseClaimRecords(result: String): List<ClaimRecord> {
        // Reads the ABI-encoded return by hand. Word 0 holds the byte offset of the array, the
        // word at that offset holds its length, and each element is two 32-byte words: the
        // address, then the amount. Fewer than 128 hex characters cannot hold an offset and a
        // length.
        val clean = Numeric.cleanHexPrefix(result)
        if (clean.length < 128) return emptyList()
        // Converts bytes to hex characters. The usual offset 0x20 = 32 bytes gives 64, which
        // points at the second word.
        var offset = BigInteger(clean.substring(0, 64), 16).toInt() * 2
        if (offset < 64) return emptyList()
        if (offset + 64 > clean.length) return emptyList()
        val len = BigInteger(clean.substring(offset, offset + 64), 16).toInt()
        offset += 64
        // An empty array, or a length word over 1000, returns nothing, so a corrupt length cannot
        // drive a huge allocation.
        if (len <= 0 || len > 1000) return emptyList()
        val records = ArrayList<ClaimRecord>(len)
        repeat(len) {
            // When the reply is shorter than its stated length, the records parsed so far are
            // returned.
            if (offset + 128 > clean.length) return records
            val addrHex = clean.substring(offset, offset + 64)
            val amountHex = clean.substring(offset + 64, offset + 128)
            // An address occupies the low 20 bytes of its 32-byte word, so the first 24 hex
            // characters of padding are skipped.
            records.add(ClaimRecord("0x" + addrHex.substring(24), BigInteger(amountHex, 16)))
            offset += 128
        }
        return records
    }

    // 按合约方法名查询红包 ID 列表
    fun queryPacketIds(web3j: Web3j, method: String, params: List<Type<*>>): List<BigInteger> {
        // Generic reader for contract methods that return uint256[]. An IOException propagates for
        // node failover, while decoding or contract errors yield an empty list.
        return try {
            val function = Function(method, params, listOf(object : TypeReference<DynamicArray<Uint256>>() {}))
            val data = FunctionEncoder.encode(function)
            val response = web3j.ethCall(Transaction.createEthCallTransaction(null, CONTRACT, data), DefaultBlockParameterName.LATEST).send()
            val decoded = FunctionReturnDecoder.decode(response.value, function.outputParameters)
            (decoded.firstOrNull() as? DynamicArray<*>)?.value
                ?.filterIsInstance<Uint256>()
                ?.map { it.value }
                ?: emptyList()
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * Calls getRedPacket and maps its ten outputs by position: creator, token, type, total amount,
     * total count, remaining count, expiry, remaining amount, amount per share and finished flag.
     * Unlike the helpers below it, this method catches nothing, so a "not found" also makes
     * withRpcRetry try the next node.
     */
    fun queryPacketInfo(web3j: Web3j, packetId: BigInteger): BscPacketInfo {
        val function = Function(
            "getRedPacket",
            listOf(Uint256(packetId)),
            listOf<TypeReference<*>>(
                TypeReference.create(Address::class.java),
                TypeReference.create(Address::class.java),
                TypeReference.create(Uint8::class.java),
                TypeReference.create(Uint256::class.java),
                TypeReference.create(Uint256::class.java),
                TypeReference.create(Uint256::class.java),
                TypeReference.create(Uint256::class.java),
                TypeReference.create(Uint256::class.java),
                TypeReference.create(Uint256::class.java),
                TypeReference.create(Bool::class.java)
            )
        )
        val data = FunctionEncoder.encode(function)
        val response = web3j.ethCall(Transaction.createEthCallTransaction(null, CONTRACT, data), DefaultBlockParameterName.LATEST).send()
        val results = FunctionReturnDecoder.decode(response.value, function.outputParameters)
        // A reply with fewer than ten values, such as an empty or reverted call, is treated as a
        // missing packet.
        if (results.size < 10) throw IllegalStateException("红包不存在")
        val creator = results[0] as? Address
        val tokenAddress = (results[1] as? Address)?.value ?: "0x0000000000000000000000000000000000000000"
        val packetType = (results[2] as? Uint8)?.value?.toLong() ?: 0L
        val totalAmount = (results[3] as? Uint256)?.value ?: BigInteger.ZERO
        val totalCount = (results[4] as? Uint256)?.value?.toLong() ?: 0L
        val remainCount = (results[5] as? Uint256)?.value?.toLong() ?: 0L
        val expireTime = (results[6] as? Uint256)?.value?.toLong() ?: 0L
        // The claimed count passed below is totalCount − remainCount; for example, 10 shares with
        // 3 left gives 7.
        val amountPerShare = (results[8] as? Uint256)?.value ?: BigInteger.ZERO
        val finished = (results[9] as? Bool)?.value ?: false
        // An unknown id reads back with a zero creator, so that is treated as "does not exist" as
        // well.
        if (creator == null || creator.value.equals("0x0000000000000000000000000000000000000000", ignoreCase = true)) {
            throw IllegalStateException("红包不存在")
        }
        // What the current wallet took from it, from the packet's claim records.
        val me = getBnbAddress()
        // Finds the local wallet's entry among the claim records, comparing addresses without
        // regard to case. Without a local BNB address, the extra call is skipped and the packet
        // reads as unclaimed.
        val mine = if (me.isEmpty()) null else getClaimRecords(web3j, packetId).firstOrNull { it.address.equals(me, ignoreCase = true) }
        // The symbol falls back to "BNB" when the contract returns none. Decimals are read from
        // the token only when the token is not the zero address, and the native coin uses 18.
        return BscPacketInfo(
            totalAmount, totalCount, totalCount - remainCount, expireTime, packetType, amountPerShare, finished, mine != null,
            mine?.amount ?: BigInteger.ZERO, symbol = getTokenSymbol(web3j, packetId).ifEmpty { "BNB" }, token = tokenAddress,
            decimals = if (tokenAddress != "0x0000000000000000000000000000000000000000") getTokenDecimals(web3j, tokenAddress) else 18,
            creator = creator.value, remainAmount = (results[7] as? Uint256)?.value ?: BigInteger.ZERO
        )
    }

    /**
     * Asks the contract whether the address already claimed. An IOException propagates, and any
     * other error reads as "not claimed", so the transaction is still attempted.
     */
    fun hasClaimed(web3j: Web3j, packetId: BigInteger, address: String): Boolean {
        return try {
            val function = Function(
                "isClaimed",
                listOf<Type<*>>(Uint256(packetId), Address(address)),
                listOf(TypeReference.create(Bool::class.java))
            )
            val data = FunctionEncoder.encode(function)
            val response = web3j.ethCall(Transaction.createEthCallTransaction(null, CONTRACT, data), DefaultBlockParameterName.LATEST).send()
            val decoded = FunctionReturnDecoder.decode(response.value, function.outputParameters)
            (decoded.firstOrNull() as? Bool)?.value ?: false
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Calls the token contract's decimals(). A missing or undecodable value gives 18, while an
     * IOException propagates so the caller can switch nodes.
     */
    fun getTokenDecimals(web3j: Web3j, token: String): Int {
        return try {
            val function = org.web3j.abi.datatypes.Function(
                "decimals", emptyList(),
                listOf(org.web3j.abi.TypeReference.create(Uint8::class.java))
            )
            val data = FunctionEncoder.encode(function)
            val response = web3j.ethCall(Transaction.createEthCallTransaction(null, token, data), DefaultBlockParameterName.LATEST).send()
            val results = org.web3j.abi.FunctionReturnDecoder.decode(response.value, function.outputParameters)
            (results.firstOrNull() as? Uint8)?.value?.toInt() ?: 18
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure falls back to 18 decimals.
            18
        }
    }

    /**
     * Unlike the other readers, this one swallows IOException too. A node failure here only yields
     * "", which callers replace with "BNB".
     */
    fun getTokenSymbol(web3j: Web3j, packetId: BigInteger): String {
        return try {
            val function = Function(
                "getRedPacketTokenSymbol",
                listOf(Uint256(packetId)),
                listOf(object : TypeReference<Utf8String>() {})
            )
            val data = FunctionEncoder.encode(function)
            val response = web3j.ethCall(Transaction.createEthCallTransaction(null, CONTRACT, data), DefaultBlockParameterName.LATEST).send()
            val decoded = FunctionReturnDecoder.decode(response.value, function.outputParameters)
            (decoded.firstOrNull() as? Utf8String)?.value ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    // 从助记词派生 ETH 格式私钥，BSC 复用
    internal fun derivePrivateKey(mnemonic: String): String {
        // Derives the account key at index 0 from the mnemonic through Walletapi. Any failure
        // returns "", which claimOnChain and withdrawOnChain turn into an exception before any
        // network call.
        return try {
            val wallet = Walletapi.newWalletFromMnemonic_v2("ETH", mnemonic)
            Walletapi.byteTohex(wallet.newKeyPriv(0))
        } catch (e: Throwable) {
            ""
        }
    }

    // RedPacketCreated(uint256,address,address,bytes32,uint8,uint256,uint256,uint256,uint256)
    internal fun findRedPacketIdFromLogs(web3j: Web3j, receipt: TransactionReceipt, creatorAddress: String): String? {
        // An event log's first topic is the Keccak-256 hash of its signature, so this hash
        // identifies RedPacketCreated entries in the receipt.
        val topic = Numeric.toHexString(Hash.sha3("RedPacketCreated(uint256,address,address,bytes32,uint8,uint256,uint256,uint256,uint256)".toByteArray()))

        receipt.logs?.forEach { log ->
            if (log.topics.isNotEmpty() && log.topics[0].equals(topic, ignoreCase = true)) {
                // The packet id is the first indexed parameter, in topics[1], and it is returned
                // as a decimal string.
                return Numeric.toBigInt(log.topics[1]).toString()
            }
        }

        // Fallback：通过合约方法查询 creator 的红包 ID 列表，取最后一个
        return try {
            // When no matching log is found, the id is taken as the last entry of the creator's
            // packet list, read at the latest block. Any failure here returns null.
            val function = Function("getRedPacketIdsByCreator", listOf(Address(creatorAddress)), listOf(UintArrayTypeReference()))
            val encodedData = FunctionEncoder.encode(function)
            val response = web3j.ethCall(Transaction.createEthCallTransaction(null, CONTRACT, encodedData), DefaultBlockParameterName.LATEST).send()
            val decoded = FunctionReturnDecoder.decode(response.value, function.outputParameters)
            (decoded.firstOrNull() as? DynamicArray<*>)?.value?.lastOrNull()?.let { (it as? Uint256)?.value?.toString() }
        } catch (e: Throwable) {
            null
        }
    }

    // Claimed(uint256,address,uint256)：取当前地址领取到的金额
    fun parseClaimedAmount(receipt: TransactionReceipt, address: String): BigInteger {
        // Only the first Claimed log in the receipt is examined. Its recipient, in topics[2], must
        // equal the given address, and the claimed amount is the log's unindexed data.
        val topic = Numeric.toHexString(Hash.sha3("Claimed(uint256,address,uint256)".toByteArray()))
        val log = receipt.logs?.firstOrNull {
            it.topics.isNotEmpty() && it.topics[0].equals(topic, ignoreCase = true)
        }
        // Comparing as numbers makes the match ignore letter case and the 24 hex characters of
        // zero padding in the topic.
        if (log != null && log.topics.size > 2 &&
            Numeric.toBigInt(log.topics[2]) == Numeric.toBigInt(address)
        ) {
            return Numeric.toBigInt(log.data)
        }
        return BigInteger.ZERO
    }

    /**
     * Resolution order: an empty uid is returned as is, then a literal 42-character 0x address,
     * then the cache, then the contact manager's BNB chain address. A failed or empty lookup
     * returns "" and is not cached, so it is retried next time.
     */
    suspend fun resolveWalletAddress(uid: String): String {
        if (uid.isEmpty()) return uid
        if (uid.startsWith("0x", ignoreCase = true) && uid.length == 42) return uid
        val cached = walletAddressCache[uid]
        if (cached != null) return cached
        val address = runCatching { manager.getChainAddress(uid, "BNB").trim() }.getOrElse { "" }
        if (address.isNotEmpty()) walletAddressCache[uid] = address
        return address
    }

    // 当前钱包的 BNB 地址
    fun getBnbAddress(): String {
        // Any failure in the chain below, including the !! on a missing current wallet, is caught
        // by runCatching and gives "".
        return runCatching {
            var walletId = WalletIdCache.cachedWalletId
            // -1 means the cached wallet id is unset, so the id saved in preferences is tried. A 0
            // there falls through to the wallet SDK's current wallet.
            if (walletId == -1L) {
                walletId = AppPrefs.getLong("id_key", 0L)
            }
            if (walletId == 0L) {
                walletId = BWallet.get().currentWallet?.id!!
            }
            // Returns the address of the first active (status "1") BNB-chain coin row for that
            // wallet.
            LitePal.where("pwallet_id = ? and chain = ? and status = ?", walletId.toString(), "BNB", "1")
                .findFirst(Coin::class.java)
                ?.address
        }.getOrNull() ?: ""
    }

    fun hasMnemonic(): Boolean = delegate.getWalletStore().hasMnemonic()

    /** The session's account, as the red-packet helpers in app.redpacket name it. */
    val accountManager: LoginController get() = delegate

    /** Send time (ms) of the packet's chat message; set by loadLocalTimes. */
    val recordsCache by lazy { MutableLiveData<Long>() }
    /** The current account's BSC address; set by loadLocalTimes. */
    val decimalsCache by lazy { MutableLiveData<String>() }
    /** When the current account claimed the packet (ms, 0 if unknown); set by loadLocalTimes. */
    val claimedCache by lazy { MutableLiveData<Long>() }

    /** A wallet with a BSC address exists on this device. */
    fun hasWallet(): Boolean = getBnbAddress().isNotEmpty()

    /**
     * The current wallet's active BNB-chain coins as red-packet tokens (the native coin has no
     * contract, so it carries the zero address), posted to infoLiveData. Failures give an empty list.
     */
    suspend fun loadTokens() {
        // The work runs on the IO dispatcher, and only the final assignment touches the LiveData.
        // Any failure, including every RPC node failing, posts an empty list.
        val list = withContext(Dispatchers.IO) {
            runCatching {
                // The wallet id here comes only from the SDK's current wallet, not from the cache
                // and preferences that getBnbAddress consults.
                val walletId = BWallet.get().currentWallet?.id ?: return@runCatching emptyList<TokenInfo>()
                val coins = LitePal.where("pwallet_id = ? and chain = ? and status = ?", walletId.toString(), "BNB", "1")
                    .find(Coin::class.java)
                // Each coin's decimals and its balance as the BSC node holds it (the stored wallet
                // balance may lag the chain).
                val onChain = withRpcRetry { web3j ->
                    coins.associate { coin ->
                        val contract = coin.contract_address.orEmpty()
                        // The native coin has no contract and is fixed at 18 decimals. Each
                        // token's decimals come from its own contract.
                        val decimals = if (contract.isEmpty()) 18 else getTokenDecimals(web3j, contract)
                        contract to (decimals to formatWeiToDecimal(balanceOnChain(web3j, coin.address, contract), decimals))
                    }
                }
                // onChain is keyed by contract, with "" for the native coin. A coin missing from
                // it shows balance "0" and 18 decimals.
                coins.map { coin ->
                    val contract = coin.contract_address.orEmpty()
                    TokenInfo(
                        symbol = coin.name.orEmpty(),
                        isNative = contract.isEmpty(),
                        contract = contract.ifEmpty { "0x0000000000000000000000000000000000000000" },
                        balance = onChain[contract]?.second ?: "0",
                        icon = coin.icon.orEmpty(),
                        decimals = onChain[contract]?.first ?: 18
                    )
                }
            }.getOrElse { emptyList() }
        }
        // The LiveData is assigned with .value rather than posted, so this must be called from the
        // coroutine that owns the UI thread.
        infoLiveData.value = list
    }

    /** [address]'s BNB (no [contract]) or token balance on the node, in the smallest unit. */
    private fun balanceOnChain(web3j: Web3j, address: String, contract: String): BigInteger {
        // The native balance comes from eth_getBalance. Tokens use the ERC-20 balanceOf call on
        // the token contract, and an undecodable reply counts as zero.
        if (contract.isEmpty()) return web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send().balance
        val function = Function("balanceOf", listOf(Address(address)), listOf(TypeReference.create(Uint256::class.java)))
        val response = web3j.ethCall(Transaction.createEthCallTransaction(null, contract, FunctionEncoder.encode(function)),
            DefaultBlockParameterName.LATEST).send()
        return (FunctionReturnDecoder.decode(response.value, function.outputParameters).firstOrNull() as? Uint256)?.value ?: BigInteger.ZERO
    }

    /**
     * The group's members (holderLiveData), then their BSC wallet addresses by uid
     * (balanceLiveData): members without one cannot be picked for an exclusive packet.
     */
    suspend fun loadGroupMembers(groupId: String) {
        // Uses the same repository-then-contact-manager fallback as fetchGroupMemberUids. Here any
        // failure gives an empty member list instead of propagating.
        val members = withContext(Dispatchers.IO) {
            runCatching {
                groupRepository.getGroupUserList("", groupId.toLong()).dataOrNull()
                    ?.map { GroupUserTO(it.address, it.role, it.nickname, it.muteTime) }
                    ?: manager.getGroupInfo(groupId).members.orEmpty()
            }.getOrElse { emptyList() }
        }
        // The member list is published first, so the UI can show members before their wallet
        // addresses finish resolving.
        holderLiveData.value = members
        // The map from uid to address lets the exclusive-packet picker tell which members can
        // receive a packet.
        balanceLiveData.value = withContext(Dispatchers.IO) {
            resolveBscWalletMap(members.map { it.address.trim() }.filter { it.isNotEmpty() })
        }
    }

    suspend fun sendPacketMessage(
        target: ChatTarget,
        packetId: String,
        packetType: Int,
        token: TokenInfo,
        remark: String,
        expireTime: Long
    ): Boolean {
        // A direct chat loads the user's contact and a group loads the group's. In both cases the
        // message goes to the first server listed for that contact.
        val contact: Contact = if (!target.isGroup()) {
            manager.getUserInfo(target.targetId)
        } else {
            manager.getGroupInfo(target.targetId)
        }
        // Without a server address there is nowhere to send, so false is returned and nothing is
        // sent.
        val server = contact.serverList.firstOrNull()?.address
        if (server.isNullOrEmpty()) return false
        // coinType is 1 for a token and 0 for the native coin, and exec is always "BNB". No key is
        // carried in the message, only the packet id and its display data.
        val content = MessageContent(
            packetId = packetId, exec = "BNB", coinType = if (!token.isNative) 1 else 0, symbol = token.symbol,
            remark = remark, packetType = packetType, privateKey = "", expire = expireTime
        )
        val message = ChatMessage.create(
            delegate.current.value?.address.orEmpty(), target.targetId, target.channelType, Biz.MsgType.RedPacket.number, content
        )
        // True means the message was handed to the sender. The delivery result is not awaited
        // here.
        messageSender.send(server, message)
        return true
    }

    // ── 领取功能 ────────────────────────────────────────────────────────────────────
    private suspend fun claimOnChain(packetId: String, mnemonic: String): BscPacketInfo {
        // Runs the whole claim on the single current node. The order is: derive key, pre-check
        // claimed, build call, nonce, fee-balance check, sign, broadcast, wait for receipt, read
        // back display info.
        val privateKey = derivePrivateKey(mnemonic)
        if (privateKey.isEmpty()) throw IllegalStateException("BSC 私钥派生失败")
        val web3j = getCurrentWeb3j()
        try {
            val credentials = Credentials.create(privateKey)
            val from = credentials.address
            val id = BigInteger(packetId)
            // A pre-check so a repeat claim fails here with a clear message instead of as a
            // reverted transaction that costs gas.
            if (hasClaimed(web3j, id, from)) throw IllegalStateException("您已领取过该红包")
            val data = FunctionEncoder.encode(Function("claim", listOf(Uint256(id)), emptyList()))
            // The nonce is counted at the pending block, so transactions from this account that
            // are still queued are included.
            val nonce = web3j.ethGetTransactionCount(from, DefaultBlockParameterName.PENDING).send().transactionCount
            val gasPrice = BigInteger.valueOf(70000000L)
            val gasLimit = BigInteger.valueOf(16000000L)
            val balance = web3j.ethGetBalance(from, DefaultBlockParameterName.LATEST).send().balance
            // The balance must cover the worst-case fee, gasPrice × gasLimit = 70,000,000 ×
            // 16,000,000 = 1,120,000,000,000,000 wei, which formatWeiToDecimal shows as 0.00112
            // BNB.
            if (balance < gasPrice.multiply(gasLimit)) {
                throw IllegalStateException("BNB 余额不足，无法支付领取手续费（当前仅 " + formatWeiToDecimal(balance, 18) + " BNB）")
            }
            // Signs with chain id 56 so the transaction is only valid on that chain. The
            // transaction sends zero value to CONTRACT, and its data is the encoded claim(id).
            val send = web3j.ethSendRawTransaction(
                Numeric.toHexString(
                    TransactionEncoder.signMessage(
                        RawTransaction.createTransaction(nonce, gasPrice, gasLimit, CONTRACT, BigInteger.ZERO, data),
                        56L, credentials
                    )
                )
            ).send()
            if (send.hasError()) {
                throw IllegalStateException(send.error?.message ?: "交易发送失败")
            }
            // This runs on the IO dispatcher, hence postValue. Status 2 is reported as soon as the
            // node accepts the transaction, before it is mined.
            claimStatusLiveData.postValue(2)
            val receipt = waitForReceipt(web3j, send.transactionHash)
                ?: throw IllegalStateException("网络繁忙，结果请到红包记录中查看")
            // A mined but reverted claim has receipt status other than "0x1". The contract does
            // not say why, so the message covers every likely cause.
            if (receipt.status != "0x1") {
                throw IllegalStateException("红包已被抢完、已过期，或您不在领取范围内")
            }
            // The amount comes from the receipt's Claimed log, so it is known even if the
            // follow-up queries below fail.
            val amount = parseClaimedAmount(receipt, from)
            return runCatching {
                val info = queryPacketInfo(web3j, id)
                val symbol = getTokenSymbol(web3j, id)
                info.copy(
                    claimed = true,
                    claimAmount = amount,
                    symbol = if (symbol.isEmpty()) "BNB" else symbol,
                    decimals = if (info.token != "0x0000000000000000000000000000000000000000") {
                        getTokenDecimals(web3j, info.token)
                    } else {
                        18
                    }
                )
            }.getOrElse { e ->
                Log.w("RedPacket", "领取成功但展示信息查询失败: " + e.message)
                // Reports the claim as successful with its amount, while every packet field is
                // zeroed. The argument order is the same as in the BscPacketInfo that
                // queryPacketInfo builds.
                BscPacketInfo(BigInteger.ZERO, 0L, 0L, 0L, 0L, BigInteger.ZERO, false, true, amount)
            }
        } finally {
            web3j.shutdown()
        }
    }

    /**
     * The flag is checked and set atomically before launching, so concurrent calls start at most
     * one claim.
     */
    fun claimRedPacket(packetId: String, password: String?) {
        if (!isClaiming.compareAndSet(false, true)) return
        launch {
            claimStatusLiveData.value = 1
            // TimeoutCancellationException is itself an IllegalStateException and so an Exception,
            // which is why its catch must come first. A timeout gets its own message and does not
            // rotate the node.
            try {
                val mnemonic = delegate.getWalletStore().decryptMnemonic(password)
                    ?: throw IllegalStateException("助记词解密失败")
                val result = withContext(Dispatchers.IO) { claimOnChain(packetId, mnemonic) }
                claimStatusLiveData.value = 6
                // The claim time is stored locally only after the on-chain claim succeeded.
                delegate.getWalletStore().saveClaimedTime(packetId, System.currentTimeMillis())
                claimResultLiveData.value = result
            } catch (e: TimeoutCancellationException) {
                claimStatusLiveData.value = 6
                claimErrorLiveData.value = Exception("操作超时，结果请到红包记录中查看")
            } catch (e: Exception) {
                claimStatusLiveData.value = 6
                claimErrorLiveData.value = e
                // The next claim or send starts on another node after any failure, including a
                // failure that came from the contract.
                rotateRpcNode()
            } finally {
                isClaiming.set(false)
            }
        }
    }

    // ── 退回功能 ────────────────────────────────────────────────────────────────────
    private suspend fun withdrawOnChain(packetId: String, mnemonic: String) {
        // Follows the same sequence as claimOnChain, but without the already-claimed check or the
        // fee-balance check. It also builds no result object: success simply means the receipt
        // status is "0x1".
        val privateKey = derivePrivateKey(mnemonic)
        if (privateKey.isEmpty()) throw IllegalStateException("BSC 私钥派生失败")
        val web3j = getCurrentWeb3j()
        try {
            val credentials = Credentials.create(privateKey)
            val address = credentials.address
            val id = BigInteger(packetId)
            val data = FunctionEncoder.encode(Function("withdraw", listOf(Uint256(id)), emptyList()))
            // The gas price and limit match the claim values, with chain id 56. The nonce is again
            // counted at the pending block.
            val send = web3j.ethSendRawTransaction(
                Numeric.toHexString(
                    TransactionEncoder.signMessage(
                        RawTransaction.createTransaction(
                            web3j.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).send().transactionCount,
                            BigInteger.valueOf(70000000L), BigInteger.valueOf(16000000L),
                            CONTRACT, BigInteger.ZERO, data
                        ),
                        56L, credentials
                    )
                )
            ).send()
            if (send.hasError()) {
                throw IllegalStateException(send.error?.message ?: "交易发送失败")
            }
            // Posted from the IO dispatcher once the node accepts the transaction and before it is
            // mined.
            withdrawStatusLiveData.postValue(2)
            val receipt = waitForReceipt(web3j, send.transactionHash)
                ?: throw IllegalStateException("网络繁忙，结果请到红包记录中查看")
            if (receipt.status != "0x1") {
                throw IllegalStateException("红包退回失败，请稍后重试")
            }
        } finally {
            web3j.shutdown()
        }
    }

    /**
     * Mirrors claimRedPacket: a single in-flight guard, the timeout handled first, and node
     * rotation on any other error. On success it publishes the packet id.
     */
    fun withdrawRedPacket(packetId: String, password: String?) {
        if (!isWithdrawing.compareAndSet(false, true)) return
        launch {
            withdrawStatusLiveData.value = 1
            try {
                val mnemonic = delegate.getWalletStore().decryptMnemonic(password)
                    ?: throw IllegalStateException("助记词解密失败")
                withContext(Dispatchers.IO) { withdrawOnChain(packetId, mnemonic) }
                withdrawStatusLiveData.value = 6
                withdrawResultLiveData.value = packetId
            } catch (e: TimeoutCancellationException) {
                withdrawStatusLiveData.value = 6
                withdrawErrorLiveData.value = Exception("操作超时，结果请到红包记录中查看")
            } catch (e: Exception) {
                withdrawStatusLiveData.value = 6
                withdrawErrorLiveData.value = e
                rotateRpcNode()
            } finally {
                isWithdrawing.set(false)
            }
        }
    }

    // ── 查询功能 ────────────────────────────────────────────────────────────────────
    fun loadPacketInfo(packetId: String) {
        // Has no in-flight guard, so overlapping calls each toggle loadingLiveData independently.
        launch {
            loadingLiveData.value = true
            try {
                val info = withContext(Dispatchers.IO) {
                    // Parsing the id happens inside the retry block. A non-numeric id, or a packet
                    // that does not exist, therefore fails on every node before the last error
                    // reaches packetInfoErrorLiveData.
                    withRpcRetry { web3j -> queryPacketInfo(web3j, BigInteger(packetId)) }
                }
                packetInfoLiveData.value = info
            } catch (e: Exception) {
                packetInfoErrorLiveData.value = e
            } finally {
                loadingLiveData.value = false
            }
        }
    }

    fun loadRecords(asReceiver: Boolean) {
        // Taking the sequence number before launch means the latest call wins even if earlier
        // coroutines finish later.
        val seq = ++refreshSeq
        launch {
            loadingLiveData.value = true
            try {
                val address = getBnbAddress()
                if (address.isEmpty()) {
                    recordsErrorLiveData.value = IllegalStateException("钱包地址为空")
                    return@launch
                }
                // The whole list, with its ids and one getRedPacket call per id, is built inside
                // one retry block. A failure on any packet restarts the full list on the next
                // node.
                val list = withContext(Dispatchers.IO) {
                    withRpcRetry { web3j ->
                        val method = if (asReceiver) "getRedPacketIdsByClaimer" else "getRedPacketIdsByCreator"
                        queryPacketIds(web3j, method, listOf(Address(address)))
                            .map { id ->
                                val p = queryPacketInfo(web3j, id)
                                BscRecord(id.toString(), p.ptype, p.totalAmount, p.totalCount, p.claimedCount,
                                    p.expireAt, p.withdrawn, p.symbol, p.decimals, asReceiver)
                            }
                    }
                }
                // A newer call has started, so this result is stale and is dropped without
                // touching the LiveData.
                if (seq != refreshSeq) return@launch
                recordsLiveData.value = list
            } catch (e: Exception) {
                if (seq == refreshSeq) {
                    recordsErrorLiveData.value = e
                }
            } finally {
                // Only the latest call clears the spinner, so an early stale finish cannot hide a
                // load that is still running. The empty-address early return also passes through
                // here.
                if (seq == refreshSeq) {
                    loadingLiveData.value = false
                }
            }
        }
    }

    // ── 创建功能 ────────────────────────────────────────────────────────────────────
    fun sendRedPacket(
        target: ChatTarget,
        packetType: Int,
        token: TokenInfo,
        amount: Double,
        count: Int,
        remark: String,
        privateAddresses: List<String>,
        password: String?
    ) {
        // Guarded like claim and withdraw. All failures, except a timeout, rotate the RPC node for
        // the next attempt.
        if (!isSending.compareAndSet(false, true)) return
        launch {
            sendStatusLiveData.value = 1
            try {
                val mnemonic = delegate.getWalletStore().decryptMnemonic(password)
                    ?: throw IllegalStateException("助记词解密失败")
                val packetId = withContext(Dispatchers.IO) {
                    // Picked receivers are resolved from uid to address, and ones that cannot be
                    // resolved are silently dropped. With no picks, every group member with a
                    // resolvable address becomes a receiver.
                    val receivers = if (privateAddresses.isNotEmpty()) {
                        privateAddresses.map { resolveWalletAddress(it) }.filter { it.isNotEmpty() }
                    } else {
                        collectGroupMemberAddresses(target)
                    }
                    // A token packet approves the contract first; the chat message follows once the
                    // packet is on chain, and a message that could not go posts packetListLiveData.
                    SendOnChainCoroutine(this@BscRedPacketViewModel, mnemonic, amount, token, packetType, count,
                        receivers, target, remark).run()
                }
                // Reached only after SendOnChainCoroutine returned a packet id. Any exception it
                // throws goes to the catch blocks below instead.
                sendStatusLiveData.value = 6
                sendResultLiveData.value = packetId
            } catch (e: TimeoutCancellationException) {
                sendStatusLiveData.value = 6
                sendErrorLiveData.value = Exception("发送超时，交易结果请到红包记录中查看")
            } catch (e: Exception) {
                sendStatusLiveData.value = 6
                sendErrorLiveData.value = e
                rotateRpcNode()
            } finally {
                isSending.set(false)
            }
        }
    }
}
