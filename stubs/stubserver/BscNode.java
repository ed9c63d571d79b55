// Stands in for a BSC (chain id 56) JSON-RPC node, or another EVM chain's by its chain id (BUB, 3345): accounts, ERC-20 tokens and the red-packet contract the app calls, carried out in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * JSON-RPC 2.0 (errors as {code, message}). Methods: eth_chainId, net_version, eth_blockNumber, eth_gasPrice,
 * eth_maxPriorityFeePerGas, eth_getBalance, eth_getTransactionCount, eth_getCode, eth_estimateGas, eth_call,
 * eth_sendRawTransaction, eth_getTransactionReceipt, eth_getTransactionByHash, eth_getBlockByNumber, eth_getLogs;
 * setup: stub_fund(address, wei), stub_addToken(contract, symbol, decimals), stub_mint(token, to, units).
 *
 * <p>Every accepted transaction is mined at once in its own block. Contracts: ERC-20 tokens (balanceOf, decimals,
 * symbol, name, totalSupply, allowance, transfer, approve, transferFrom) and the red-packet contract
 * (createRedPacket, createRandomRedPacket, createFixedRedPacket, claim, withdraw, getRedPacket, getClaimRecords,
 * getRedPacketIdsByCreator/ByClaimer/ReceivedBy, isClaimed, getRedPacketTokenSymbol).
 *
 * <p>As the block explorer (the wallet.explorerUrl setting, Etherscan's GET form, from the mined blocks):
 * gastracker/gasoracle, account/txlist and account/tokentx (page, offset, sort=desc), proxy/eth_getTransactionByHash
 * and eth_getTransactionReceipt. As the market data service (the wallet.quotesUrl setting): GET
 * .../token/detail?token_id=CONTRACT-bsc answers the token's USD price set by stub_setPrice(contract, usd), with its
 * change in percent from the price set before.
 */
public final class BscNode {

    public static final long CHAIN_ID = 56;
    /** The red-packet contract address the app's callers use. */
    public static final String RED_PACKET_CONTRACT = "0xed37a972dcc0c115222c45eae08ff451fd653716";
    private static final String ZERO = "0x0000000000000000000000000000000000000000";
    /**
     * The gas price is fixed at 1 Gwei, and eth_gasPrice and the explorer's gas oracle always
     * report it. A live node's suggestion follows recent blocks instead.
     */
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(1000000000L);
    private static final long DEFAULT_EXPIRY = 86400;

    static final class Token {
        String symbol;
        String name;
        int decimals;
        BigInteger supply = BigInteger.ZERO;
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, BigInteger> allowances = new HashMap<>();
    }

    static final class Packet {
        BigInteger id;
        String creator;
        String token;
        int type;
        BigInteger total;
        long count;
        long remainCount;
        long expireTime;
        BigInteger remainAmount;
        BigInteger amountPerShare;
        boolean finished;
        List<String> receivers = new ArrayList<>();
        final List<String[]> claims = new ArrayList<>();
    }

    static final class Log {
        String address;
        List<String> topics;
        String data;
    }

    static final class Mined {
        String hash;
        SignedRawTransaction tx;
        String from;
        long block;
        boolean ok;
        BigInteger gasUsed;
        List<Log> logs;
        String signedHex;
    }

    static final class Revert extends Exception {
        Revert(String m) {
            super(m);
        }
    }

    private final Map<String, BigInteger> balances = new HashMap<>();
    private final Map<String, Long> nonces = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<BigInteger, Packet> packets = new LinkedHashMap<>();
    private final Map<String, Mined> mined = new HashMap<>();
    private final List<Mined> chain = new ArrayList<>();
    private final Map<Long, Long> blockTimes = new HashMap<>();
    /** USD prices by contract: the current one and the one set before it. */
    private final Map<String, double[]> prices = new HashMap<>();
    private long blockNumber = 1;
    private final String redPacket;
    private final long chainId;
    private final SecureRandom random = new SecureRandom();
    private final boolean log;
    private MiniHttp http;

    public BscNode(boolean log) {
        this(log, RED_PACKET_CONTRACT);
    }

    public BscNode(boolean log, String redPacketContract) {
        this(log, redPacketContract, CHAIN_ID);
    }

    public BscNode(boolean log, String redPacketContract, long chainId) {
        this.log = log;
        this.chainId = chainId;
        this.redPacket = key(redPacketContract);
        blockTimes.put(blockNumber, now());
    }

    public int start(int port) throws Exception {
        MiniHttp.Handler rpc = JsonRpc.handler(this::call, false, log, "bsc");
        http = new MiniHttp("bsc", req -> "GET".equals(req.method) ? explorer(req) : rpc.handle(req), null, null);
        return http.start(port);
    }

    public void stop() {
        if (http != null) {
            http.stop();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    public static void main(String[] args) throws Exception {
        BscNode node = new BscNode(true);
        int port = node.start(args.length > 0 ? Integer.parseInt(args[0]) : 18546);
        System.out.println("BSC JSON-RPC node at http://127.0.0.1:" + port + "/ (chain id 56)");
        Thread.currentThread().join();
    }

    // ---- setup API ----

    public synchronized void fund(String address, BigInteger wei) {
        balances.merge(key(address), wei, BigInteger::add);
    }

    public synchronized void addToken(String contract, String symbol, int decimals) {
        Token t = tokens.computeIfAbsent(key(contract), k -> new Token());
        t.symbol = symbol;
        t.name = symbol;
        t.decimals = decimals;
    }

    public synchronized void mint(String contract, String to, BigInteger units) {
        Token t = tokens.get(key(contract));
        if (t == null) {
            throw new IllegalArgumentException("unknown token " + contract);
        }
        t.balances.merge(key(to), units, BigInteger::add);
        t.supply = t.supply.add(units);
    }

    /** The USD price of a token (by contract); the price it replaces is the base of its change. */
    public synchronized void setPrice(String contract, double usd) {
        double[] old = prices.get(key(contract));
        prices.put(key(contract), new double[] {usd, old == null ? usd : old[0]});
    }

    public synchronized BigInteger balanceOf(String address) {
        return balances.getOrDefault(key(address), BigInteger.ZERO);
    }

    public synchronized int decimalsOf(String contract) {
        Token t = tokens.get(key(contract));
        return t == null ? 18 : t.decimals;
    }

    public synchronized BigInteger tokenBalanceOf(String contract, String address) {
        Token t = tokens.get(key(contract));
        return t == null ? BigInteger.ZERO : t.balances.getOrDefault(key(address), BigInteger.ZERO);
    }

    // ---- helpers ----

    static String key(String address) {
        return address == null ? "" : address.trim().toLowerCase(Locale.ROOT);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String hex(BigInteger v) {
        return Numeric.encodeQuantity(v);
    }

    private static String hex(long v) {
        return Numeric.encodeQuantity(BigInteger.valueOf(v));
    }

    private static BigInteger quantity(String s) {
        if (s == null || s.isEmpty()) {
            return BigInteger.ZERO;
        }
        return s.startsWith("0x") || s.startsWith("0X") ? Numeric.decodeQuantity(s) : new BigInteger(s);
    }

    private static String selector(String signature) {
        return Numeric.toHexStringNoPrefix(Hash.sha3(signature.getBytes(StandardCharsets.UTF_8))).substring(0, 8);
    }

    private static String topic(String signature) {
        return Numeric.toHexString(Hash.sha3(signature.getBytes(StandardCharsets.UTF_8)));
    }

    private static String word(BigInteger v) {
        return Numeric.toHexStringNoPrefixZeroPadded(v, 64);
    }

    private static String addrWord(String address) {
        return "0x" + word(Numeric.toBigInt(address));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<Type> args(String data, TypeReference<?>... types) throws Revert {
        try {
            List list = Arrays.asList(types);
            return FunctionReturnDecoder.decode("0x" + data.substring(8), list);
        } catch (RuntimeException e) {
            throw new Revert("bad call data");
        }
    }

    private static String ret(Type<?>... values) {
        return "0x" + FunctionEncoder.encodeConstructor(Arrays.asList(values));
    }

    private static TypeReference<Address> tAddr() {
        return TypeReference.create(Address.class);
    }

    private static TypeReference<Uint256> tU256() {
        return TypeReference.create(Uint256.class);
    }

    private static TypeReference<Uint8> tU8() {
        return TypeReference.create(Uint8.class);
    }

    private static TypeReference<DynamicArray<Address>> tAddrArray() {
        return new TypeReference<DynamicArray<Address>>() {
        };
    }

    private static String addr(Type<?> t) {
        return key(((Address) t).getValue());
    }

    private static BigInteger num(Type<?> t) {
        return (BigInteger) t.getValue();
    }

    private static Log log(String address, String data, String... topics) {
        Log l = new Log();
        l.address = address;
        l.topics = Arrays.asList(topics);
        l.data = data;
        return l;
    }

    // ---- dispatch ----

    synchronized JsonElement call(String method, JsonArray p) throws Exception {
        switch (method) {
            case "eth_chainId":
                return new JsonPrimitive(hex(chainId));
            case "net_version":
                return new JsonPrimitive(String.valueOf(chainId));
            case "eth_blockNumber":
                return new JsonPrimitive(hex(blockNumber));
            case "eth_gasPrice":
                return new JsonPrimitive(hex(GAS_PRICE));
            case "eth_maxPriorityFeePerGas":
                // The priority fee suggestion is always zero. A real node suggests a tip taken
                // from recent blocks.
                return new JsonPrimitive(hex(BigInteger.ZERO));
            case "eth_getBalance":
                // The block tag parameter is ignored here and in eth_getTransactionCount and
                // eth_call, so the current state is always used. On a real node, a past block
                // gives that block's balance, nonce or call result.
                return new JsonPrimitive(hex(balanceOf(JsonRpc.str(p, 0))));
            case "eth_getTransactionCount":
                return new JsonPrimitive(hex(nonces.getOrDefault(key(JsonRpc.str(p, 0)), 0L)));
            case "eth_getCode": {
                String a = key(JsonRpc.str(p, 0));
                // A known token or the red-packet contract gets a fixed short placeholder instead
                // of real deployed bytecode. Only the empty versus non-empty difference is
                // meaningful.
                return new JsonPrimitive(a.equals(redPacket) || tokens.containsKey(a) ? "0x6080604052" : "0x");
            }
            case "eth_estimateGas": {
                JsonObject tx = JsonRpc.obj(p, 0);
                String data = JsonRpc.field(tx, "", "data", "input");
                // Nothing is executed here: a call without data always estimates 21000 and any
                // call with data estimates 150000, and a call that would revert still gets an
                // estimate. A real node simulates the call and returns an error when it reverts.
                return new JsonPrimitive(hex(Numeric.cleanHexPrefix(data).isEmpty() ? 21000 : 150000));
            }
            case "eth_call": {
                JsonObject tx = JsonRpc.obj(p, 0);
                String to = key(JsonRpc.field(tx, "", "to"));
                String data = Numeric.cleanHexPrefix(JsonRpc.field(tx, "", "data", "input"));
                try {
                    return new JsonPrimitive(view(to, data, key(JsonRpc.field(tx, ZERO, "from"))));
                } catch (Revert r) {
                    throw new JsonRpc.RpcError(3, "execution reverted: " + r.getMessage());
                }
            }
            case "eth_sendRawTransaction":
                return new JsonPrimitive(sendRaw(JsonRpc.str(p, 0)));
            case "eth_getTransactionReceipt": {
                Mined m = mined.get(key(JsonRpc.str(p, 0)));
                return m == null ? JsonNull.INSTANCE : receipt(m);
            }
            case "eth_getTransactionByHash": {
                Mined m = mined.get(key(JsonRpc.str(p, 0)));
                return m == null ? JsonNull.INSTANCE : txView(m);
            }
            case "eth_getBlockByNumber":
                return block(JsonRpc.str(p, 0), p.size() > 1 && p.get(1).getAsBoolean());
            case "eth_getLogs":
                return logs(JsonRpc.obj(p, 0));
            case "stub_fund":
                fund(JsonRpc.str(p, 0), quantity(JsonRpc.str(p, 1)));
                return new JsonPrimitive(hex(balanceOf(JsonRpc.str(p, 0))));
            case "stub_setPrice":
                setPrice(JsonRpc.str(p, 0), Double.parseDouble(JsonRpc.str(p, 1)));
                return new JsonPrimitive(true);
            case "stub_addToken":
                addToken(JsonRpc.str(p, 0), JsonRpc.str(p, 1), Integer.parseInt(JsonRpc.str(p, 2)));
                return new JsonPrimitive(true);
            case "stub_mint":
                mint(JsonRpc.str(p, 0), JsonRpc.str(p, 1), quantity(JsonRpc.str(p, 2)));
                return new JsonPrimitive(hex(tokenBalanceOf(JsonRpc.str(p, 0), JsonRpc.str(p, 1))));
            default:
                throw new JsonRpc.RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    // ---- views ----

    private String view(String to, String data, String from) throws Revert {
        if (data.length() < 8) {
            return "0x";
        }
        String sel = data.substring(0, 8);
        Token t = tokens.get(to);
        if (t != null) {
            if (sel.equals(selector("balanceOf(address)"))) {
                return ret(new Uint256(t.balances.getOrDefault(addr(args(data, tAddr()).get(0)), BigInteger.ZERO)));
            } else if (sel.equals(selector("decimals()"))) {
                return ret(new Uint8(t.decimals));
            } else if (sel.equals(selector("symbol()"))) {
                return ret(new Utf8String(t.symbol));
            } else if (sel.equals(selector("name()"))) {
                return ret(new Utf8String(t.name));
            } else if (sel.equals(selector("totalSupply()"))) {
                return ret(new Uint256(t.supply));
            } else if (sel.equals(selector("allowance(address,address)"))) {
                List<Type> a = args(data, tAddr(), tAddr());
                return ret(new Uint256(t.allowances.getOrDefault(addr(a.get(0)) + "|" + addr(a.get(1)), BigInteger.ZERO)));
            }
            throw new Revert("unknown token function " + sel);
        }
        if (to.equals(redPacket)) {
            return redPacketView(sel, data);
        }
        return "0x";
    }

    private String redPacketView(String sel, String data) throws Revert {
        if (sel.equals(selector("getRedPacket(uint256)"))) {
            Packet k = packets.get(num(args(data, tU256()).get(0)));
            if (k == null) {
                return ret(new Address(ZERO), new Address(ZERO), new Uint8(0), new Uint256(0), new Uint256(0),
                        new Uint256(0), new Uint256(0), new Uint256(0), new Uint256(0), new Bool(false));
            }
            return ret(new Address(k.creator), new Address(k.token), new Uint8(k.type), new Uint256(k.total),
                    new Uint256(k.count), new Uint256(k.remainCount), new Uint256(k.expireTime),
                    new Uint256(k.remainAmount), new Uint256(k.amountPerShare), new Bool(k.finished));
        } else if (sel.equals(selector("getClaimRecords(uint256)"))) {
            Packet k = packets.get(num(args(data, tU256()).get(0)));
            List<String[]> claims = k == null ? Collections.emptyList() : k.claims;
            StringBuilder sb = new StringBuilder("0x").append(word(BigInteger.valueOf(32)))
                    .append(word(BigInteger.valueOf(claims.size())));
            for (String[] c : claims) {
                sb.append(word(Numeric.toBigInt(c[0]))).append(word(new BigInteger(c[1])));
            }
            return sb.toString();
        } else if (sel.equals(selector("getRedPacketIdsByCreator(address)"))) {
            String who = addr(args(data, tAddr()).get(0));
            return idList(k -> k.creator.equals(who));
        } else if (sel.equals(selector("getRedPacketIdsByClaimer(address)"))) {
            String who = addr(args(data, tAddr()).get(0));
            return idList(k -> claimed(k, who));
        } else if (sel.equals(selector("getRedPacketIdsReceivedBy(address)"))) {
            String who = addr(args(data, tAddr()).get(0));
            return idList(k -> claimed(k, who) || k.receivers.contains(who));
        } else if (sel.equals(selector("isClaimed(uint256,address)"))) {
            List<Type> a = args(data, tU256(), tAddr());
            Packet k = packets.get(num(a.get(0)));
            return ret(new Bool(k != null && claimed(k, addr(a.get(1)))));
        } else if (sel.equals(selector("getRedPacketTokenSymbol(uint256)"))) {
            Packet k = packets.get(num(args(data, tU256()).get(0)));
            if (k == null) {
                throw new Revert("no such red packet");
            }
            Token t = tokens.get(k.token);
            return ret(new Utf8String(t == null ? "BNB" : t.symbol));
        }
        throw new Revert("unknown red-packet function " + sel);
    }

    private interface PacketFilter {
        boolean test(Packet k);
    }

    private String idList(PacketFilter f) {
        List<Uint256> ids = new ArrayList<>();
        for (Packet k : packets.values()) {
            if (f.test(k)) {
                ids.add(new Uint256(k.id));
            }
        }
        return ret(new DynamicArray<>(Uint256.class, ids));
    }

    private static boolean claimed(Packet k, String who) {
        for (String[] c : k.claims) {
            if (c[0].equals(who)) {
                return true;
            }
        }
        return false;
    }

    // ---- transactions ----

    private String sendRaw(String signedHex) throws Exception {
        RawTransaction raw;
        try {
            raw = TransactionDecoder.decode(signedHex);
        } catch (RuntimeException e) {
            throw new JsonRpc.RpcError(-32000, "rlp: invalid transaction");
        }
        if (!(raw instanceof SignedRawTransaction)) {
            throw new JsonRpc.RpcError(-32000, "transaction is not signed");
        }
        SignedRawTransaction tx = (SignedRawTransaction) raw;
        Long txChainId = tx.getChainId();
        // A transaction without a chain id (a pre-EIP-155 signature) is accepted here. By default,
        // geth refuses such unprotected transactions over RPC.
        if (txChainId != null && txChainId != chainId) {
            throw new JsonRpc.RpcError(-32000, "invalid chain id " + txChainId);
        }
        String from = key(tx.getFrom());
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(signedHex)));
        if (mined.containsKey(hash)) {
            throw new JsonRpc.RpcError(-32000, "already known");
        }
        long nonce = nonces.getOrDefault(from, 0L);
        if (tx.getNonce().longValue() < nonce) {
            throw new JsonRpc.RpcError(-32000, "nonce too low");
        }
        // A nonce above the next expected one is refused outright. A real node would keep the
        // transaction queued in its pool until the gap is filled.
        if (tx.getNonce().longValue() > nonce) {
            throw new JsonRpc.RpcError(-32000, "nonce too high: tx " + tx.getNonce() + ", state " + nonce);
        }
        BigInteger value = tx.getValue() == null ? BigInteger.ZERO : tx.getValue();
        BigInteger upfront = tx.getGasLimit().multiply(tx.getGasPrice()).add(value);
        if (balanceOf(from).compareTo(upfront) < 0) {
            throw new JsonRpc.RpcError(-32000, "insufficient funds for gas * price + value");
        }
        String data = tx.getData() == null ? "" : Numeric.cleanHexPrefix(tx.getData());
        // Gas use is a formula, not EVM metering: 21000 plus 16 per data byte plus 40000, capped
        // at the gas limit. For example, 68 bytes of data (136 hex digits) gives 21000 + 1088 +
        // 40000 = 62088. A transaction never runs out of gas, and a reverted one is charged the
        // same as a successful one.
        BigInteger gasUsed = BigInteger.valueOf(data.isEmpty() ? 21000 : Math.min(tx.getGasLimit().longValue(), 21000 + 16L * data.length() / 2 + 40000));
        nonces.put(from, nonce + 1);
        balances.put(from, balanceOf(from).subtract(gasUsed.multiply(tx.getGasPrice())));
        Mined m = new Mined();
        m.hash = hash;
        m.tx = tx;
        m.from = from;
        m.signedHex = signedHex;
        m.gasUsed = gasUsed;
        m.logs = new ArrayList<>();
        m.block = ++blockNumber;
        blockTimes.put(m.block, now());
        try {
            execute(from, key(tx.getTo()), value, data, m.logs);
            m.ok = true;
        } catch (Revert r) {
            m.ok = false;
            m.logs.clear();
            if (log) {
                System.out.println("[bsc] tx " + hash + " reverted: " + r.getMessage());
            }
        }
        mined.put(hash, m);
        chain.add(m);
        if (log) {
            System.out.println("[bsc] tx " + hash + " from " + from + " to " + tx.getTo() + " status " + (m.ok ? 1 : 0));
        }
        return hash;
    }

    /** Checks everything first and changes state only when the call succeeds. */
    private void execute(String from, String to, BigInteger value, String data, List<Log> logs) throws Revert {
        // Deploying a contract is not supported. Such a transaction is still mined as failed, and
        // its nonce and gas are still charged, whereas a real chain would create the contract.
        if (to.isEmpty()) {
            throw new Revert("contract creation is not supported");
        }
        Token t = tokens.get(to);
        if (t != null) {
            if (value.signum() > 0) {
                throw new Revert("token functions are not payable");
            }
            tokenCall(to, t, from, data, logs);
            return;
        }
        if (to.equals(redPacket)) {
            redPacketCall(from, value, data, logs);
            return;
        }
        moveNative(from, to, value);
    }

    private void moveNative(String from, String to, BigInteger value) throws Revert {
        if (balanceOf(from).compareTo(value) < 0) {
            throw new Revert("insufficient balance");
        }
        balances.put(from, balanceOf(from).subtract(value));
        balances.merge(to, value, BigInteger::add);
    }

    private void tokenMove(String contract, Token t, String from, String to, BigInteger amount, List<Log> logs) throws Revert {
        BigInteger have = t.balances.getOrDefault(from, BigInteger.ZERO);
        if (have.compareTo(amount) < 0) {
            throw new Revert("ERC20: transfer amount exceeds balance");
        }
        t.balances.put(from, have.subtract(amount));
        t.balances.merge(to, amount, BigInteger::add);
        logs.add(log(contract, "0x" + word(amount), topic("Transfer(address,address,uint256)"), addrWord(from), addrWord(to)));
    }

    private void tokenCall(String contract, Token t, String from, String data, List<Log> logs) throws Revert {
        if (data.length() < 8) {
            throw new Revert("no function");
        }
        String sel = data.substring(0, 8);
        if (sel.equals(selector("transfer(address,uint256)"))) {
            List<Type> a = args(data, tAddr(), tU256());
            tokenMove(contract, t, from, addr(a.get(0)), num(a.get(1)), logs);
        } else if (sel.equals(selector("approve(address,uint256)"))) {
            List<Type> a = args(data, tAddr(), tU256());
            t.allowances.put(from + "|" + addr(a.get(0)), num(a.get(1)));
            logs.add(log(contract, "0x" + word(num(a.get(1))), topic("Approval(address,address,uint256)"),
                    addrWord(from), addrWord(addr(a.get(0)))));
        } else if (sel.equals(selector("transferFrom(address,address,uint256)"))) {
            List<Type> a = args(data, tAddr(), tAddr(), tU256());
            spendAllowance(contract, t, addr(a.get(0)), from, addr(a.get(1)), num(a.get(2)), logs);
        } else {
            throw new Revert("unknown token function " + sel);
        }
    }

    private void spendAllowance(String contract, Token t, String owner, String spender, String to, BigInteger amount,
            List<Log> logs) throws Revert {
        BigInteger allowed = t.allowances.getOrDefault(owner + "|" + spender, BigInteger.ZERO);
        if (allowed.compareTo(amount) < 0) {
            throw new Revert("ERC20: insufficient allowance");
        }
        tokenMove(contract, t, owner, to, amount, logs);
        t.allowances.put(owner + "|" + spender, allowed.subtract(amount));
    }

    private void redPacketCall(String from, BigInteger value, String data, List<Log> logs) throws Revert {
        if (data.length() < 8) {
            throw new Revert("no function");
        }
        String sel = data.substring(0, 8);
        if (sel.equals(selector("createRedPacket(address,uint8,uint256,uint256,address[])"))) {
            List<Type> a = args(data, tAddr(), tU8(), tU256(), tU256(), tAddrArray());
            create(from, value, addr(a.get(0)), num(a.get(1)).intValue(), num(a.get(2)), num(a.get(3)),
                    now() + DEFAULT_EXPIRY, receivers(a.get(4)), logs);
        } else if (sel.equals(selector("createRandomRedPacket(address,uint256,uint256,uint256,address[])"))
                || sel.equals(selector("createFixedRedPacket(address,uint256,uint256,uint256,address[])"))) {
            List<Type> a = args(data, tAddr(), tU256(), tU256(), tU256(), tAddrArray());
            int type = sel.equals(selector("createRandomRedPacket(address,uint256,uint256,uint256,address[])")) ? 1 : 2;
            create(from, value, addr(a.get(0)), type, num(a.get(1)), num(a.get(2)), num(a.get(3)).longValue(),
                    receivers(a.get(4)), logs);
        } else if (sel.equals(selector("claim(uint256)"))) {
            claim(from, num(args(data, tU256()).get(0)), logs);
        } else if (sel.equals(selector("withdraw(uint256)"))) {
            withdraw(from, num(args(data, tU256()).get(0)), logs);
        } else {
            throw new Revert("unknown red-packet function " + sel);
        }
    }

    private static List<String> receivers(Type<?> t) {
        List<String> out = new ArrayList<>();
        for (Object o : ((DynamicArray<?>) t).getValue()) {
            out.add(key(((Address) o).getValue()));
        }
        return out;
    }

    private void create(String from, BigInteger value, String token, int type, BigInteger total, BigInteger count,
            long expire, List<String> receivers, List<Log> logs) throws Revert {
        if (count.signum() <= 0 || total.signum() <= 0) {
            throw new Revert("amount and count must be positive");
        }
        if (total.compareTo(count) < 0) {
            throw new Revert("amount below count");
        }
        if (type != 1 && total.mod(count).signum() != 0) {
            throw new Revert("amount not divisible by count");
        }
        boolean nativeCoin = token.equals(ZERO);
        if (nativeCoin) {
            if (!value.equals(total)) {
                throw new Revert("value must equal the amount");
            }
            moveNative(from, redPacket, value);
        } else {
            Token t = tokens.get(token);
            if (t == null) {
                throw new Revert("unknown token");
            }
            if (value.signum() != 0) {
                throw new Revert("no value for token packets");
            }
            spendAllowance(token, t, from, redPacket, redPacket, total, logs);
        }
        Packet k = new Packet();
        k.id = BigInteger.valueOf(packets.size() + 1);
        k.creator = from;
        k.token = token;
        k.type = type;
        k.total = total;
        k.count = count.longValue();
        k.remainCount = k.count;
        k.expireTime = expire;
        k.remainAmount = total;
        k.amountPerShare = type == 1 ? BigInteger.ZERO : total.divide(count);
        k.receivers = receivers;
        packets.put(k.id, k);
        StringBuilder receiversHash = new StringBuilder();
        for (String r : receivers) {
            receiversHash.append(r);
        }
        String dataHex = FunctionEncoder.encodeConstructor(Arrays.<Type>asList(new Address(token),
                new Bytes32(Hash.sha3(receiversHash.toString().getBytes(StandardCharsets.UTF_8))), new Uint8(type),
                new Uint256(total), new Uint256(count), new Uint256(expire), new Uint256(k.amountPerShare)));
        logs.add(log(redPacket, "0x" + dataHex,
                topic("RedPacketCreated(uint256,address,address,bytes32,uint8,uint256,uint256,uint256,uint256)"),
                "0x" + word(k.id), addrWord(from)));
    }

    private void payOut(Packet k, String to, BigInteger amount, List<Log> logs) throws Revert {
        if (k.token.equals(ZERO)) {
            moveNative(redPacket, to, amount);
        } else {
            tokenMove(k.token, tokens.get(k.token), redPacket, to, amount, logs);
        }
    }

    private void claim(String from, BigInteger id, List<Log> logs) throws Revert {
        Packet k = packets.get(id);
        if (k == null) {
            throw new Revert("no such red packet");
        }
        if (k.finished || k.remainCount <= 0) {
            throw new Revert("red packet is empty");
        }
        if (now() > k.expireTime) {
            throw new Revert("red packet expired");
        }
        if (claimed(k, from)) {
            throw new Revert("already claimed");
        }
        if (!k.receivers.isEmpty() && !k.receivers.contains(from)) {
            throw new Revert("not a receiver of this red packet");
        }
        BigInteger amount;
        if (k.type != 1) {
            amount = k.amountPerShare;
        } else if (k.remainCount == 1) {
            amount = k.remainAmount;
        } else {
            // Random share in [1, 2 * average - 1], leaving at least 1 unit for every later claimer.
            BigInteger avg2 = k.remainAmount.multiply(BigInteger.valueOf(2)).divide(BigInteger.valueOf(k.remainCount));
            BigInteger max = avg2.subtract(BigInteger.ONE).min(k.remainAmount.subtract(BigInteger.valueOf(k.remainCount - 1)));
            amount = max.signum() <= 0 ? BigInteger.ONE
                    : new BigInteger(max.bitLength() + 8, random).mod(max).add(BigInteger.ONE);
        }
        payOut(k, from, amount, logs);
        k.remainAmount = k.remainAmount.subtract(amount);
        k.remainCount--;
        k.claims.add(new String[] {from, amount.toString()});
        logs.add(log(redPacket, "0x" + word(amount), topic("Claimed(uint256,address,uint256)"), "0x" + word(id), addrWord(from)));
    }

    private void withdraw(String from, BigInteger id, List<Log> logs) throws Revert {
        Packet k = packets.get(id);
        if (k == null) {
            throw new Revert("no such red packet");
        }
        if (!k.creator.equals(from)) {
            throw new Revert("only the creator can withdraw");
        }
        if (k.finished || k.remainAmount.signum() == 0) {
            throw new Revert("nothing to withdraw");
        }
        if (now() <= k.expireTime) {
            throw new Revert("red packet not expired yet");
        }
        BigInteger amount = k.remainAmount;
        payOut(k, from, amount, logs);
        k.remainAmount = BigInteger.ZERO;
        k.finished = true;
        logs.add(log(redPacket, "0x" + word(amount), topic("Withdrawn(uint256,address,uint256)"), "0x" + word(id), addrWord(from)));
    }

    /** Test hook: a native-coin packet of {@code creator} (who pays it), anyone may claim; its id. */
    public synchronized BigInteger createPacket(String creator, int type, BigInteger total, long count) throws Revert {
        create(key(creator), total, ZERO, type, total, BigInteger.valueOf(count), now() + DEFAULT_EXPIRY,
                new ArrayList<>(), new ArrayList<>());
        return BigInteger.valueOf(packets.size());
    }

    /** Test hook: {@code who} claims packet {@code id} as its claim transaction would. */
    public synchronized void claimAs(String who, BigInteger id) throws Revert {
        claim(key(who), id, new ArrayList<>());
    }

    /** Test hook: moves a packet's expiry (e.g. to the past, so withdraw can run). */
    public synchronized void setExpiry(BigInteger id, long expireTime) {
        Packet k = packets.get(id);
        if (k != null) {
            k.expireTime = expireTime;
        }
    }

    // ---- block explorer and market data (GET) ----

    private synchronized MiniHttp.Response explorer(MiniHttp.Request req) {
        Map<String, String> q = req.query;
        if (req.path.endsWith("/token/detail")) {
            String id = q.getOrDefault("token_id", "");
            double[] price = prices.get(key(id.endsWith("-bsc") ? id.substring(0, id.length() - 4) : id));
            JsonObject out = new JsonObject();
            out.addProperty("status", price == null ? 0 : 1);
            out.addProperty("msg", price == null ? "token not found" : "SUCCESS");
            if (price != null) {
                JsonObject token = new JsonObject();
                token.addProperty("current_price_usd", String.valueOf(price[0]));
                token.addProperty("price_change_v2", String.valueOf(price[1] == 0 ? 0 : (price[0] - price[1]) * 100 / price[1]));
                JsonObject data = new JsonObject();
                data.add("token", token);
                out.add("data", data);
            }
            return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
        }
        String module = q.getOrDefault("module", "");
        String action = q.getOrDefault("action", "");
        if (module.equals("proxy")) {
            Mined m = mined.get(key(q.get("txhash")));
            JsonObject out = new JsonObject();
            out.addProperty("jsonrpc", "2.0");
            out.addProperty("id", 1);
            if (action.equals("eth_getTransactionByHash")) {
                out.add("result", m == null ? JsonNull.INSTANCE : txView(m));
            } else if (action.equals("eth_getTransactionReceipt")) {
                out.add("result", m == null ? JsonNull.INSTANCE : receipt(m));
            } else {
                return null;
            }
            return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
        }
        JsonObject out = new JsonObject();
        if (module.equals("gastracker") && action.equals("gasoracle")) {
            // the node's gas price (eth_gasPrice) in Gwei
            String gwei = new java.math.BigDecimal(GAS_PRICE).movePointLeft(9).stripTrailingZeros().toPlainString();
            JsonObject r = new JsonObject();
            r.addProperty("LastBlock", String.valueOf(blockNumber));
            r.addProperty("SafeGasPrice", gwei);
            r.addProperty("ProposeGasPrice", gwei);
            r.addProperty("FastGasPrice", gwei);
            out.addProperty("status", "1");
            out.addProperty("message", "OK");
            out.add("result", r);
            return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
        }
        if (!module.equals("account") || !(action.equals("txlist") || action.equals("tokentx"))) {
            return null;
        }
        String address = key(q.get("address"));
        String contract = key(q.getOrDefault("contractaddress", ""));
        String transferTopic = topic("Transfer(address,address,uint256)");
        JsonArray rows = new JsonArray();
        // The sort, startblock and endblock parameters are ignored: rows always come newest first,
        // one transaction per block, over the whole chain. Etherscan honours sort and the block
        // range.
        for (int i = chain.size() - 1; i >= 0; i--) {
            Mined m = chain.get(i);
            if (action.equals("txlist")) {
                if (m.from.equals(address) || key(m.tx.getTo()).equals(address)) {
                    rows.add(row(m, m.from, key(m.tx.getTo()), m.tx.getValue()));
                }
                continue;
            }
            for (Log l : m.logs) {
                // Without a contractaddress, the contract key is empty and no log matches, so
                // tokentx returns nothing. Etherscan lists the address's transfers of every token
                // when that parameter is omitted.
                if (!key(l.address).equals(contract) || l.topics.size() < 3 || !l.topics.get(0).equalsIgnoreCase(transferTopic)) {
                    continue;
                }
                String from = "0x" + l.topics.get(1).substring(26).toLowerCase(Locale.ROOT);
                String to = "0x" + l.topics.get(2).substring(26).toLowerCase(Locale.ROOT);
                if (from.equals(address) || to.equals(address)) {
                    JsonObject r = row(m, from, to, Numeric.toBigInt(l.data));
                    r.addProperty("contractAddress", contract);
                    r.addProperty("tokenSymbol", tokens.get(contract).symbol);
                    r.addProperty("tokenDecimal", String.valueOf(tokens.get(contract).decimals));
                    rows.add(r);
                }
            }
        }
        int offset = Math.max(1, Integer.parseInt(q.getOrDefault("offset", "10000")));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * offset; i < rows.size() && pageRows.size() < offset; i++) {
            pageRows.add(rows.get(i));
        }
        out.addProperty("status", pageRows.size() == 0 ? "0" : "1");
        out.addProperty("message", pageRows.size() == 0 ? "No transactions found" : "OK");
        out.add("result", pageRows);
        return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
    }

    /** A transaction as the explorer's account lists give it (decimal strings). */
    private JsonObject row(Mined m, String from, String to, BigInteger value) {
        // Each row carries only these fields. Etherscan's rows also include others, such as
        // blockHash, transactionIndex, input, cumulativeGasUsed and confirmations.
        JsonObject r = new JsonObject();
        r.addProperty("blockNumber", String.valueOf(m.block));
        r.addProperty("timeStamp", String.valueOf(blockTimes.getOrDefault(m.block, now())));
        r.addProperty("hash", m.hash);
        r.addProperty("nonce", m.tx.getNonce().toString());
        r.addProperty("from", from);
        r.addProperty("to", to);
        r.addProperty("value", (value == null ? BigInteger.ZERO : value).toString());
        r.addProperty("gas", m.tx.getGasLimit().toString());
        r.addProperty("gasPrice", m.tx.getGasPrice().toString());
        r.addProperty("gasUsed", m.gasUsed.toString());
        r.addProperty("isError", m.ok ? "0" : "1");
        r.addProperty("txreceipt_status", m.ok ? "1" : "0");
        return r;
    }

    // ---- views of mined data ----

    private static String blockHash(long n) {
        // A block hash is the Keccak hash of the text "block" followed by the number, not of a
        // block header. Hashes and parent hashes stay consistent with each other, but they cannot
        // be checked against the other header fields.
        return Numeric.toHexString(Hash.sha3(("block" + n).getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject logView(Mined m, Log l, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("address", l.address);
        JsonArray topics = new JsonArray();
        for (String t : l.topics) {
            topics.add(t);
        }
        o.add("topics", topics);
        o.addProperty("data", l.data);
        o.addProperty("blockNumber", hex(m.block));
        o.addProperty("blockHash", blockHash(m.block));
        o.addProperty("transactionHash", m.hash);
        o.addProperty("transactionIndex", "0x0");
        o.addProperty("logIndex", hex(index));
        o.addProperty("removed", false);
        return o;
    }

    private JsonObject receipt(Mined m) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionHash", m.hash);
        o.addProperty("transactionIndex", "0x0");
        o.addProperty("blockHash", blockHash(m.block));
        o.addProperty("blockNumber", hex(m.block));
        o.addProperty("from", m.from);
        o.addProperty("to", m.tx.getTo() == null ? null : key(m.tx.getTo()));
        o.addProperty("cumulativeGasUsed", hex(m.gasUsed));
        o.addProperty("gasUsed", hex(m.gasUsed));
        o.addProperty("effectiveGasPrice", hex(m.tx.getGasPrice()));
        o.add("contractAddress", JsonNull.INSTANCE);
        JsonArray logs = new JsonArray();
        for (int i = 0; i < m.logs.size(); i++) {
            logs.add(logView(m, m.logs.get(i), i));
        }
        o.add("logs", logs);
        // The logs bloom is always all zeros, even when the receipt has logs. A client that
        // screens receipts or blocks by bloom would therefore see no matches, although a real
        // receipt's bloom covers its logs.
        o.addProperty("logsBloom", "0x" + new String(new char[512]).replace('\0', '0'));
        o.addProperty("status", m.ok ? "0x1" : "0x0");
        // The type is always reported as legacy (0x0), here and in the transaction view, whatever
        // envelope was actually sent. A real node reports the transaction's own type.
        o.addProperty("type", "0x0");
        return o;
    }

    private JsonObject txView(Mined m) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", m.hash);
        o.addProperty("nonce", hex(m.tx.getNonce()));
        o.addProperty("blockHash", blockHash(m.block));
        o.addProperty("blockNumber", hex(m.block));
        o.addProperty("transactionIndex", "0x0");
        o.addProperty("from", m.from);
        o.addProperty("to", m.tx.getTo() == null ? null : key(m.tx.getTo()));
        o.addProperty("value", hex(m.tx.getValue()));
        o.addProperty("gasPrice", hex(m.tx.getGasPrice()));
        o.addProperty("gas", hex(m.tx.getGasLimit()));
        o.addProperty("input", m.tx.getData() == null || m.tx.getData().isEmpty() ? "0x" : Numeric.prependHexPrefix(m.tx.getData()));
        o.addProperty("v", hex(Numeric.toBigInt(m.tx.getSignatureData().getV())));
        o.addProperty("r", Numeric.toHexString(m.tx.getSignatureData().getR()));
        o.addProperty("s", Numeric.toHexString(m.tx.getSignatureData().getS()));
        o.addProperty("type", "0x0");
        o.addProperty("chainId", hex(chainId));
        return o;
    }

    private long blockParam(String tag) {
        if (tag == null || tag.equals("latest") || tag.equals("pending") || tag.equals("safe") || tag.equals("finalized")) {
            return blockNumber;
        }
        if (tag.equals("earliest")) {
            return 0;
        }
        // Besides hex quantities, a plain decimal string is taken as a block number here. A real
        // node rejects block numbers that are not hex.
        return quantity(tag).longValue();
    }

    private JsonElement block(String tag, boolean full) {
        long n = blockParam(tag);
        if (n > blockNumber || n < 0) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("number", hex(n));
        o.addProperty("hash", blockHash(n));
        o.addProperty("parentHash", n == 0 ? "0x" + word(BigInteger.ZERO) : blockHash(n - 1));
        o.addProperty("timestamp", hex(blockTimes.getOrDefault(n, now())));
        o.addProperty("gasLimit", hex(140000000L));
        o.addProperty("miner", ZERO);
        o.addProperty("difficulty", "0x2");
        o.addProperty("extraData", "0x");
        o.addProperty("nonce", "0x0000000000000000");
        o.addProperty("sha3Uncles", "0x" + word(BigInteger.ZERO));
        o.addProperty("logsBloom", "0x" + new String(new char[512]).replace('\0', '0'));
        o.add("uncles", new JsonArray());
        JsonArray txs = new JsonArray();
        BigInteger gasUsed = BigInteger.ZERO;
        for (Mined m : chain) {
            if (m.block == n) {
                txs.add(full ? txView(m) : new JsonPrimitive(m.hash));
                gasUsed = gasUsed.add(m.gasUsed);
            }
        }
        o.addProperty("gasUsed", hex(gasUsed));
        o.add("transactions", txs);
        return o;
    }

    private JsonElement logs(JsonObject filter) {
        // A blockHash in the filter is ignored and no cap on the block range is applied. A real
        // node can filter logs by a single block hash.
        long fromBlock = blockParam(JsonRpc.field(filter, "earliest", "fromBlock"));
        long toBlock = blockParam(JsonRpc.field(filter, "latest", "toBlock"));
        List<String> addresses = new ArrayList<>();
        JsonElement a = filter.get("address");
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                addresses.add(key(e.getAsString()));
            }
        } else if (a != null && !a.isJsonNull()) {
            addresses.add(key(a.getAsString()));
        }
        JsonArray topics = filter.has("topics") && filter.get("topics").isJsonArray() ? filter.getAsJsonArray("topics") : new JsonArray();
        JsonArray out = new JsonArray();
        for (Mined m : chain) {
            if (m.block < fromBlock || m.block > toBlock) {
                continue;
            }
            for (int i = 0; i < m.logs.size(); i++) {
                Log l = m.logs.get(i);
                if (!addresses.isEmpty() && !addresses.contains(key(l.address))) {
                    continue;
                }
                if (topicsMatch(topics, l.topics)) {
                    out.add(logView(m, l, i));
                }
            }
        }
        return out;
    }

    private static boolean topicsMatch(JsonArray want, List<String> have) {
        for (int i = 0; i < want.size(); i++) {
            JsonElement w = want.get(i);
            if (w.isJsonNull()) {
                continue;
            }
            if (i >= have.size()) {
                return false;
            }
            boolean ok = false;
            if (w.isJsonArray()) {
                for (JsonElement x : w.getAsJsonArray()) {
                    ok |= x.getAsString().equalsIgnoreCase(have.get(i));
                }
            } else {
                ok = w.getAsString().equalsIgnoreCase(have.get(i));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
