// Stands in for the wallet chain's JSON-RPC node (the "Wallet.*" methods the wallet library and the wallet data source post), ledger kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * JSON-RPC 2.0 at any path; replies {"jsonrpc","id","result","error"} with error a plain string.
 *
 * <p>Methods: Wallet.GetBalance, Wallet.CreateRawTransaction, Wallet.SendRawTransaction,
 * Wallet.QueryTxsByAddr / Wallet.QueryTransactionsByaddress, Wallet.QueryTransactionByTxid,
 * Wallet.GetContractorInfo, and the stand-in's own Stub.Fund / Stub.AddToken (test and start-up setup).
 * As the block explorer (the wallet.explorerUrl setting): GET ?module=proxy&action=eth_getTransactionByHash /
 * eth_getTransactionReceipt&txhash=, and JSON-RPC eth_getBlockByNumber (errors as {code, message}), from the ledger.
 *
 * <p>Balances are kept in coin units per asset (cointype + token symbol or contract). BTY-form transactions
 * (hex of JSON {"tx","signature"} or a group {"txs":[fee, transfer]}) carry amounts in 1e-8 units and
 * are checked against their DER secp256k1 signature; 0x-RLP transactions are EIP-155 signed and carry wei
 * (10^decimals for token transfer(address,uint256) calls).
 */
public final class ChainNode {

    private static final BigDecimal BTY_UNITS = BigDecimal.valueOf(100000000L);
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(1000000000L);
    private static final ECDomainParameters CURVE = new ECDomainParameters(
            Sign.CURVE_PARAMS.getCurve(), Sign.CURVE_PARAMS.getG(), Sign.CURVE_PARAMS.getN(), Sign.CURVE_PARAMS.getH());

    /** A token known to the node: symbol and decimals of a contract. */
    static final class Token {
        final String contract;
        final String symbol;
        final int decimals;

        Token(String contract, String symbol, int decimals) {
            this.contract = contract;
            this.symbol = symbol;
            this.decimals = decimals;
        }
    }

    /** A recorded transaction, in the field names of the app's TransactionInfo. */
    static final class Tx {
        String txId;
        long blockTime;
        String fee;
        String from;
        String to;
        long height;
        String status;
        String value;
        String note;
        String asset;
        String cointype;
        BigInteger gasUsed = BigInteger.ONE;
        BigInteger gasPrice;
    }

    private final Map<String, Map<String, BigDecimal>> balances = new HashMap<>();
    private final Map<String, Long> nonces = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<Tx> txs = new ArrayList<>();
    private long height = 1;
    private MiniHttp http;
    /** The BSC node whose ledger BNB and its tokens are read from (a BNB transfer is sent to it), when linked. */
    private BscNode bsc;
    private final boolean log;

    public ChainNode(boolean log) {
        this.log = log;
    }

    // ---- start / stop ----

    public int start(int port) throws Exception {
        MiniHttp.Handler wallet = JsonRpc.handler(this::call, true, log, "chain");
        MiniHttp.Handler eth = JsonRpc.handler(this::call, false, log, "chain");
        http = new MiniHttp("chain", req -> "GET".equals(req.method) ? explorer(req)
                : (req.bodyText().contains("\"eth_") ? eth : wallet).handle(req), null, null);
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
        ChainNode node = new ChainNode(true);
        int port = node.start(args.length > 0 ? Integer.parseInt(args[0]) : 18545);
        System.out.println("chain JSON-RPC node at http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    // ---- setup API ----

    /** Adds amount (coin units) to address's balance of the asset and returns the new balance. */
    public synchronized BigDecimal fund(String cointype, String tokenSymbol, String address, BigDecimal amount) {
        Map<String, BigDecimal> m = balances.computeIfAbsent(assetKey(cointype, tokenSymbol), k -> new HashMap<>());
        BigDecimal v = m.getOrDefault(addrKey(address), BigDecimal.ZERO).add(amount);
        m.put(addrKey(address), v);
        return v;
    }

    public synchronized void addToken(String contract, String symbol, int decimals) {
        tokens.put(addrKey(contract), new Token(contract, symbol, decimals));
    }

    /** Balances of cointype BNB (the coin, and tokens by contract) are then the BSC node's. */
    public synchronized void linkBsc(BscNode node) {
        bsc = node;
    }

    public synchronized BigDecimal balanceOf(String cointype, String tokenSymbol, String address) {
        String asset = assetKey(cointype, tokenSymbol);
        if (bsc != null && (asset.equals("BNB") || asset.startsWith("BNB|0x"))) {
            return asset.equals("BNB") ? new BigDecimal(bsc.balanceOf(address)).movePointLeft(18)
                    : new BigDecimal(bsc.tokenBalanceOf(asset.substring(4), address)).movePointLeft(bsc.decimalsOf(asset.substring(4)));
        }
        return bal(asset, address);
    }

    // ---- keys ----

    static String addrKey(String address) {
        if (address == null) {
            return "";
        }
        String a = address.trim();
        return a.startsWith("0x") || a.startsWith("0X") ? a.toLowerCase(Locale.ROOT) : a;
    }

    /** Native coin of cointype when the symbol is empty or the cointype itself; a contract (after "X.") otherwise. */
    static String assetKey(String cointype, String tokenSymbol) {
        String c = cointype == null ? "" : cointype.trim().toUpperCase(Locale.ROOT);
        String t = tokenSymbol == null ? "" : tokenSymbol.trim();
        int dot = t.lastIndexOf('.');
        if (dot >= 0) {
            t = t.substring(dot + 1);
        }
        if (t.isEmpty() || t.equalsIgnoreCase(c)) {
            return c;
        }
        return c + "|" + (t.startsWith("0x") || t.startsWith("0X") ? t.toLowerCase(Locale.ROOT) : t.toUpperCase(Locale.ROOT));
    }

    // ---- dispatch ----

    synchronized JsonElement call(String method, JsonArray params) throws Exception {
        switch (method) {
            case "Wallet.GetBalance":
                return getBalance(JsonRpc.obj(params, 0));
            case "Wallet.CreateRawTransaction":
                return createRaw(JsonRpc.obj(params, 0));
            case "Wallet.SendRawTransaction":
                return new JsonPrimitive(sendRaw(JsonRpc.obj(params, 0)));
            case "Wallet.QueryTxsByAddr":
            case "Wallet.QueryTransactionsByaddress":
                return queryByAddr(JsonRpc.obj(params, 0));
            case "Wallet.QueryTransactionByTxid":
                return queryByTxid(JsonRpc.obj(params, 0));
            case "Wallet.GetContractorInfo":
                return contractInfo(JsonRpc.obj(params, 0));
            case "eth_getBlockByNumber":
                return block(JsonRpc.str(params, 0));
            case "Stub.Fund": {
                JsonObject p = JsonRpc.obj(params, 0);
                BigDecimal v = fund(JsonRpc.field(p, "", "cointype"), JsonRpc.field(p, "", "tokenSymbol", "tokensymbol"),
                        JsonRpc.field(p, "", "address"), new BigDecimal(JsonRpc.field(p, "0", "amount")));
                return new JsonPrimitive(v.toPlainString());
            }
            case "Stub.AddToken": {
                JsonObject p = JsonRpc.obj(params, 0);
                addToken(JsonRpc.field(p, "", "contract"), JsonRpc.field(p, "", "symbol"),
                        Integer.parseInt(JsonRpc.field(p, "18", "decimals")));
                return new JsonPrimitive(true);
            }
            default:
                throw new JsonRpc.RpcError(-32601, "method not found: " + method);
        }
    }

    private JsonElement getBalance(JsonObject p) {
        String cointype = JsonRpc.field(p, "", "cointype");
        String symbol = JsonRpc.field(p, "", "tokenSymbol", "tokensymbol");
        if (p.has("extend_info") && p.get("extend_info").isJsonObject()) {
            symbol = JsonRpc.field(p.getAsJsonObject("extend_info"), symbol, "Execer", "execer");
        }
        String address = JsonRpc.field(p, "", "address");
        JsonObject out = new JsonObject();
        out.addProperty("address", address);
        out.addProperty("balance", balanceOf(cointype, symbol, address).stripTrailingZeros().toPlainString());
        return out;
    }

    private int decimalsOf(String contract) {
        Token t = tokens.get(addrKey(contract));
        return t == null ? 18 : t.decimals;
    }

    private JsonElement createRaw(JsonObject p) throws Exception {
        String cointype = JsonRpc.field(p, "", "cointype");
        String symbol = JsonRpc.field(p, "", "tokenSymbol", "tokensymbol");
        if (p.has("transaction") && p.get("transaction").isJsonObject()) {
            // Contract-token form: answers the unsigned EVM transaction fields (CreateRaw).
            JsonObject t = p.getAsJsonObject("transaction");
            String from = JsonRpc.field(t, "", "from");
            String to = JsonRpc.field(t, "", "to");
            BigDecimal amount = new BigDecimal(JsonRpc.field(t, "0", "amount"));
            String tokenAddr = t.has("extend") && t.get("extend").isJsonObject()
                    ? JsonRpc.field(t.getAsJsonObject("extend"), "", "token_addr") : "";
            JsonObject raw = new JsonObject();
            raw.addProperty("from", from);
            raw.addProperty("nonce", nonces.getOrDefault(addrKey(from), 0L));
            raw.addProperty("gasPrice", GAS_PRICE);
            if (tokenAddr.isEmpty()) {
                raw.addProperty("gas", 21000);
                raw.addProperty("to", to);
                raw.addProperty("value", amount.movePointRight(18).toBigInteger());
                raw.addProperty("input", "0x");
            } else {
                BigInteger units = amount.movePointRight(decimalsOf(tokenAddr)).toBigInteger();
                raw.addProperty("gas", 80000);
                raw.addProperty("to", tokenAddr);
                raw.addProperty("value", 0);
                raw.addProperty("input", FunctionEncoder.encode(new Function("transfer",
                        Arrays.asList(new Address(to), new Uint256(units)), Collections.emptyList())));
            }
            raw.addProperty("leafPosition", 0);
            return raw;
        }
        String from = JsonRpc.field(p, "", "from");
        String to = JsonRpc.field(p, "", "to");
        BigDecimal amount = new BigDecimal(JsonRpc.field(p, "0", "amount"));
        BigDecimal fee = new BigDecimal(JsonRpc.field(p, "0", "fee"));
        if ("BTY".equalsIgnoreCase(cointype)) {
            // BTY form: the hex of the transaction object's JSON; the wallet signs that text.
            JsonObject tx = new JsonObject();
            tx.addProperty("execer", JsonRpc.field(p, "coins", "execer"));
            tx.addProperty("from", from);
            tx.addProperty("to", to);
            tx.addProperty("amount", amount.multiply(BTY_UNITS).longValue());
            tx.addProperty("tokenSymbol", symbol);
            tx.addProperty("note", JsonRpc.field(p, "", "note"));
            tx.addProperty("fee", fee.multiply(BTY_UNITS).longValue());
            tx.addProperty("nonce", nonces.getOrDefault(addrKey(from), 0L));
            return new JsonPrimitive(Numeric.toHexStringNoPrefix(JsonRpc.GSON.toJson(tx).getBytes(StandardCharsets.UTF_8)));
        }
        BigInteger nonce = BigInteger.valueOf(nonces.getOrDefault(addrKey(from), 0L));
        long gas = Long.parseLong(JsonRpc.field(p, "0", "gas"));
        RawTransaction raw;
        Token token = tokenBySymbol(cointype, symbol);
        if (token == null) {
            raw = RawTransaction.createEtherTransaction(nonce, GAS_PRICE, BigInteger.valueOf(gas > 0 ? gas : 21000), to,
                    amount.movePointRight(18).toBigInteger());
        } else {
            String data = FunctionEncoder.encode(new Function("transfer",
                    Arrays.asList(new Address(to), new Uint256(amount.movePointRight(token.decimals).toBigInteger())),
                    Collections.emptyList()));
            raw = RawTransaction.createTransaction(nonce, GAS_PRICE, BigInteger.valueOf(gas > 0 ? gas : 80000),
                    token.contract, BigInteger.ZERO, data);
        }
        return new JsonPrimitive(Numeric.toHexString(TransactionEncoder.encode(raw)));
    }

    private Token tokenBySymbol(String cointype, String symbol) {
        String key = assetKey(cointype, symbol);
        int bar = key.indexOf('|');
        if (bar < 0) {
            return null;
        }
        String t = key.substring(bar + 1);
        Token byContract = tokens.get(addrKey(t));
        if (byContract != null) {
            return byContract;
        }
        for (Token tk : tokens.values()) {
            if (tk.symbol.equalsIgnoreCase(t)) {
                return tk;
            }
        }
        return null;
    }

    private String sendRaw(JsonObject p) throws Exception {
        String cointype = JsonRpc.field(p, "", "cointype");
        String symbol = JsonRpc.field(p, "", "tokenSymbol", "tokensymbol");
        String signed = JsonRpc.field(p, "", "signedTx", "signedtx", "data").trim();
        if (signed.isEmpty()) {
            throw new JsonRpc.RpcError(-32602, "empty signedTx");
        }
        byte[] bytes = Numeric.hexStringToByteArray(signed);
        if (bytes.length > 0 && bytes[0] == '{') {
            return sendBty(cointype, symbol, JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return sendEvm(cointype, symbol, signed);
    }

    // ---- BTY form ----

    private String sendBty(String cointype, String symbol, JsonObject body) throws Exception {
        List<JsonObject> signedTxs = new ArrayList<>();
        if (body.has("txs")) {
            for (JsonElement e : body.getAsJsonArray("txs")) {
                signedTxs.add(e.getAsJsonObject());
            }
        } else {
            signedTxs.add(body);
        }
        // Check every signature before anything moves.
        for (JsonObject s : signedTxs) {
            verifyBty(s);
        }
        Map<String, BigDecimal> debits = new HashMap<>();
        JsonObject transfer = null;
        BigDecimal totalFee = BigDecimal.ZERO;
        for (JsonObject s : signedTxs) {
            JsonObject tx = s.getAsJsonObject("tx");
            String from = addrKey(JsonRpc.field(tx, "", "from"));
            BigDecimal fee = new BigDecimal(JsonRpc.field(tx, "0", "fee")).divide(BTY_UNITS);
            debits.merge(assetKey(cointype, "") + "\n" + from, fee, BigDecimal::add);
            totalFee = totalFee.add(fee);
            if (tx.has("to")) {
                transfer = tx;
                BigDecimal amount = new BigDecimal(JsonRpc.field(tx, "0", "amount")).divide(BTY_UNITS);
                String sym = JsonRpc.field(tx, symbol, "tokenSymbol");
                debits.merge(assetKey(cointype, sym) + "\n" + from, amount, BigDecimal::add);
            }
        }
        if (transfer == null) {
            throw new JsonRpc.RpcError(-32602, "no transfer in transaction");
        }
        for (Map.Entry<String, BigDecimal> d : debits.entrySet()) {
            String[] ka = d.getKey().split("\n", 2);
            BigDecimal have = balances.getOrDefault(ka[0], Collections.emptyMap()).getOrDefault(ka[1], BigDecimal.ZERO);
            if (have.compareTo(d.getValue()) < 0) {
                throw new JsonRpc.RpcError(-32000, "insufficient balance of " + ka[0] + " at " + ka[1]);
            }
        }
        String txId = "0x" + Numeric.toHexStringNoPrefix(Hash.sha256(JsonRpc.GSON.toJson(transfer).getBytes(StandardCharsets.UTF_8)));
        for (Tx t : txs) {
            if (t.txId.equals(txId)) {
                throw new JsonRpc.RpcError(-32000, "transaction already sent: " + txId);
            }
        }
        for (Map.Entry<String, BigDecimal> d : debits.entrySet()) {
            String[] ka = d.getKey().split("\n", 2);
            balances.computeIfAbsent(ka[0], k -> new HashMap<>()).merge(ka[1], d.getValue().negate(), BigDecimal::add);
        }
        String from = JsonRpc.field(transfer, "", "from");
        String to = JsonRpc.field(transfer, "", "to");
        BigDecimal amount = new BigDecimal(JsonRpc.field(transfer, "0", "amount")).divide(BTY_UNITS);
        String asset = assetKey(cointype, JsonRpc.field(transfer, symbol, "tokenSymbol"));
        balances.computeIfAbsent(asset, k -> new HashMap<>()).merge(addrKey(to), amount, BigDecimal::add);
        nonces.merge(addrKey(from), 1L, Long::sum);
        record(txId, cointype, asset, from, to, amount, totalFee, JsonRpc.field(transfer, "", "note"));
        return txId;
    }

    private static void verifyBty(JsonObject signed) throws Exception {
        JsonObject tx = signed.getAsJsonObject("tx");
        JsonObject sig = signed.getAsJsonObject("signature");
        if (tx == null || sig == null) {
            throw new JsonRpc.RpcError(-32602, "unsigned transaction");
        }
        byte[] pub = Numeric.hexStringToByteArray(JsonRpc.field(sig, "", "pubkey"));
        byte[] der = Numeric.hexStringToByteArray(JsonRpc.field(sig, "", "signature"));
        int addressID = Integer.parseInt(JsonRpc.field(sig, "0", "addressID"));
        byte[] hash = Hash.sha256(JsonRpc.GSON.toJson(tx).getBytes(StandardCharsets.UTF_8));
        if (!verifyDer(hash, der, pub)) {
            throw new JsonRpc.RpcError(-32000, "bad signature");
        }
        String signer = walletapi.Walletapi.pubToAddress_v2(addressID == 2 ? "ETH" : "BTY", pub);
        if (!addrKey(signer).equals(addrKey(JsonRpc.field(tx, "", "from")))) {
            throw new JsonRpc.RpcError(-32000, "signer " + signer + " is not the sender");
        }
    }

    /** secp256k1 ECDSA check of a DER signature over hash with a SEC-encoded public key. */
    static boolean verifyDer(byte[] hash, byte[] der, byte[] pub) {
        try (ASN1InputStream in = new ASN1InputStream(der)) {
            ASN1Sequence seq = (ASN1Sequence) in.readObject();
            BigInteger r = ((ASN1Integer) seq.getObjectAt(0)).getValue();
            BigInteger s = ((ASN1Integer) seq.getObjectAt(1)).getValue();
            ECDSASigner signer = new ECDSASigner();
            signer.init(false, new ECPublicKeyParameters(CURVE.getCurve().decodePoint(pub), CURVE));
            return signer.verifySignature(hash, r, s);
        } catch (Exception e) {
            return false;
        }
    }

    // ---- EVM form ----

    private String sendEvm(String cointype, String symbol, String signedHex) throws Exception {
        RawTransaction raw = TransactionDecoder.decode(signedHex);
        if (!(raw instanceof SignedRawTransaction)) {
            throw new JsonRpc.RpcError(-32000, "transaction is not signed");
        }
        String from = ((SignedRawTransaction) raw).getFrom();
        long expect = nonces.getOrDefault(addrKey(from), 0L);
        // Only the exact next nonce is accepted here. An Ethereum node also takes a higher nonce
        // and holds that transaction until the gap is filled.
        if (raw.getNonce().longValue() != expect) {
            throw new JsonRpc.RpcError(-32000, "bad nonce " + raw.getNonce() + ", expected " + expect);
        }
        String nativeAsset = assetKey(cointype, "");
        // The fee debited here is the whole gas limit times the gas price. An Ethereum node
        // charges only the gas actually used (21000 for a plain transfer) and leaves the unused
        // part of the limit with the sender.
        BigDecimal fee = new BigDecimal(raw.getGasPrice().multiply(raw.getGasLimit())).movePointLeft(18);
        String to = raw.getTo();
        String data = raw.getData() == null ? "" : Numeric.cleanHexPrefix(raw.getData());
        String asset;
        String receiver;
        BigDecimal amount;
        if (data.startsWith("a9059cbb") && data.length() >= 8 + 128) {
            Token token = tokens.get(addrKey(to));
            asset = assetKey(cointype, token != null ? token.contract : to);
            receiver = "0x" + data.substring(8 + 24, 8 + 64);
            amount = new BigDecimal(new BigInteger(data.substring(8 + 64, 8 + 128), 16)).movePointLeft(decimalsOf(to));
        } else {
            asset = nativeAsset;
            receiver = to;
            amount = new BigDecimal(raw.getValue()).movePointLeft(18);
        }
        Map<String, BigDecimal> need = new HashMap<>();
        need.merge(nativeAsset, fee, BigDecimal::add);
        need.merge(asset, amount, BigDecimal::add);
        for (Map.Entry<String, BigDecimal> n : need.entrySet()) {
            if (bal(n.getKey(), from).compareTo(n.getValue()) < 0) {
                throw new JsonRpc.RpcError(-32000, "insufficient balance of " + n.getKey() + " at " + from);
            }
        }
        for (Map.Entry<String, BigDecimal> n : need.entrySet()) {
            balances.computeIfAbsent(n.getKey(), k -> new HashMap<>()).merge(addrKey(from), n.getValue().negate(), BigDecimal::add);
        }
        balances.computeIfAbsent(asset, k -> new HashMap<>()).merge(addrKey(receiver), amount, BigDecimal::add);
        nonces.put(addrKey(from), expect + 1);
        String txId = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(signedHex)));
        record(txId, cointype, asset, from, receiver, amount, fee, "");
        txs.get(txs.size() - 1).gasUsed = raw.getGasLimit();
        txs.get(txs.size() - 1).gasPrice = raw.getGasPrice();
        return txId;
    }

    private void record(String txId, String cointype, String asset, String from, String to, BigDecimal amount,
            BigDecimal fee, String note) {
        Tx t = new Tx();
        t.txId = txId;
        t.blockTime = System.currentTimeMillis() / 1000;
        t.fee = fee.stripTrailingZeros().toPlainString();
        t.from = from;
        t.to = to;
        // Each recorded transaction gets a new height of its own, and its status is always "1". On
        // an Ethereum chain one block can hold many transactions or none, and a mined transaction
        // can fail with status 0.
        t.height = ++height;
        t.status = "1";
        t.value = amount.stripTrailingZeros().toPlainString();
        t.note = note;
        t.asset = asset;
        t.cointype = cointype;
        t.gasPrice = fee.movePointRight(18).toBigInteger().divide(t.gasUsed);
        txs.add(t);
        if (log) {
            System.out.println("[chain] tx " + txId + " " + asset + " " + t.value + " " + from + " -> " + to);
        }
    }

    // ---- queries ----

    private JsonElement queryByAddr(JsonObject p) {
        String cointype = JsonRpc.field(p, "", "cointype");
        String symbol = JsonRpc.field(p, "", "tokenSymbol", "tokensymbol");
        String contract = JsonRpc.field(p, "", "contractAddr");
        String asset = assetKey(cointype, contract.isEmpty() ? symbol : contract);
        String address = addrKey(JsonRpc.field(p, "", "address"));
        long index = Long.parseLong(JsonRpc.field(p, "0", "index"));
        long count = Long.parseLong(JsonRpc.field(p, "20", "count"));
        long direction = Long.parseLong(JsonRpc.field(p, "0", "direction"));
        int type = Integer.parseInt(JsonRpc.field(p, "0", "type"));
        List<Tx> hits = new ArrayList<>();
        for (Tx t : txs) {
            boolean out = addrKey(t.from).equals(address);
            boolean in = addrKey(t.to).equals(address);
            if (!t.asset.equals(asset) || !(out || in)) {
                continue;
            }
            // type 0: all, 1: sent, 2: received
            if ((type == 1 && !out) || (type == 2 && !in)) {
                continue;
            }
            hits.add(t);
        }
        if (direction == 0) {
            Collections.reverse(hits);
        }
        JsonArray arr = new JsonArray();
        for (long i = Math.max(0, index); i < hits.size() && arr.size() < count; i++) {
            arr.add(JsonRpc.GSON.toJsonTree(view(hits.get((int) i))));
        }
        return arr;
    }

    private static Map<String, Object> view(Tx t) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("txId", t.txId);
        m.put("blockTime", t.blockTime);
        m.put("fee", t.fee);
        m.put("from", t.from);
        m.put("to", t.to);
        m.put("height", t.height);
        m.put("status", t.status);
        m.put("value", t.value);
        m.put("note", t.note);
        return m;
    }

    private JsonElement queryByTxid(JsonObject p) throws JsonRpc.RpcError {
        String txid = JsonRpc.field(p, "", "txid", "txId", "hash");
        for (Tx t : txs) {
            if (t.txId.equalsIgnoreCase(txid)) {
                return JsonRpc.GSON.toJsonTree(view(t));
            }
        }
        throw new JsonRpc.RpcError(-32000, "transaction not found: " + txid);
    }

    // ---- block explorer ----

    /** The explorer's proxy answers: {"jsonrpc","id","result"}, result null for an unknown hash. */
    private synchronized MiniHttp.Response explorer(MiniHttp.Request req) {
        String action = req.query.getOrDefault("action", "");
        if (!"proxy".equals(req.query.get("module"))
                || !(action.equals("eth_getTransactionByHash") || action.equals("eth_getTransactionReceipt"))) {
            return null;
        }
        Tx found = null;
        for (Tx t : txs) {
            if (t.txId.equalsIgnoreCase(req.query.getOrDefault("txhash", ""))) {
                found = t;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("jsonrpc", "2.0");
        out.addProperty("id", 1);
        out.add("result", found == null ? null
                : action.equals("eth_getTransactionByHash") ? ethTx(found) : receipt(found));
        return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
    }

    private static String hex(BigInteger v) {
        return "0x" + v.toString(16);
    }

    /**
     * Only seven of the fields are filled in. An Ethereum node's eth_getTransactionByHash also
     * returns fields such as nonce, input, blockHash, transactionIndex and the signature values.
     */
    private JsonObject ethTx(Tx t) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", t.txId);
        o.addProperty("from", t.from);
        o.addProperty("to", contractOf(t) != null ? contractOf(t).contract : t.to);
        o.addProperty("value", hex(contractOf(t) != null ? BigInteger.ZERO : new BigDecimal(t.value).movePointRight(18).toBigInteger()));
        o.addProperty("gas", hex(t.gasUsed));
        o.addProperty("gasPrice", hex(t.gasPrice));
        o.addProperty("blockNumber", hex(BigInteger.valueOf(t.height)));
        return o;
    }

    /**
     * An Ethereum receipt also carries from, to, blockHash, cumulativeGasUsed, contractAddress and
     * logsBloom. Here gasUsed is the gas limit taken from an EVM transaction, or 1 for a BTY-form
     * one, rather than the gas the execution used.
     */
    private JsonObject receipt(Tx t) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionHash", t.txId);
        o.addProperty("status", "1".equals(t.status) ? "0x1" : "0x0");
        o.addProperty("blockNumber", hex(BigInteger.valueOf(t.height)));
        o.addProperty("gasUsed", hex(t.gasUsed));
        JsonArray logs = new JsonArray();
        Token token = contractOf(t);
        if (token != null) {
            // ERC-20 Transfer(from, to, value) of the token contract
            JsonObject log = new JsonObject();
            log.addProperty("address", token.contract);
            JsonArray topics = new JsonArray();
            topics.add("0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef");
            topics.add("0x" + "0".repeat(24) + Numeric.cleanHexPrefix(t.from).toLowerCase(Locale.ROOT));
            topics.add("0x" + "0".repeat(24) + Numeric.cleanHexPrefix(t.to).toLowerCase(Locale.ROOT));
            log.add("topics", topics);
            log.addProperty("data", hex(new BigDecimal(t.value).movePointRight(token.decimals).toBigInteger()));
            logs.add(log);
        }
        o.add("logs", logs);
        return o;
    }

    /** The token contract a transaction moved, null for the native coin. */
    private Token contractOf(Tx t) {
        int bar = t.asset.indexOf('|');
        return bar < 0 ? null : tokens.get(addrKey(t.asset.substring(bar + 1)));
    }

    /** The block at a height: its number and the time of the transaction recorded in it. */
    private JsonElement block(String number) throws JsonRpc.RpcError {
        // The second parameter of eth_getBlockByNumber is never read, and the reply holds only
        // number and timestamp. A height with no recorded transaction, including the starting
        // height 1, raises an error. An Ethereum node answers an existing block with all its
        // fields, even when it is empty, and answers null for a height past its head.
        long h = Numeric.toBigInt(number).longValue();
        for (Tx t : txs) {
            if (t.height == h) {
                JsonObject o = new JsonObject();
                o.addProperty("number", hex(BigInteger.valueOf(h)));
                o.addProperty("timestamp", hex(BigInteger.valueOf(t.blockTime)));
                return o;
            }
        }
        throw new JsonRpc.RpcError(-32000, "unknown block " + number);
    }

    private JsonElement contractInfo(JsonObject p) throws JsonRpc.RpcError {
        String contract = JsonRpc.field(p, "", "contractAddr", "contract", "address");
        if (p.has("extend_info") && p.get("extend_info").isJsonObject()) {
            contract = JsonRpc.field(p.getAsJsonObject("extend_info"), contract, "contractAddr", "contract_addr", "Execer");
        }
        Token t = tokens.get(addrKey(contract));
        if (t == null) {
            throw new JsonRpc.RpcError(-32000, "unknown contract " + contract);
        }
        JsonObject out = new JsonObject();
        out.addProperty("symbol", t.symbol);
        out.addProperty("decimals", t.decimals);
        out.addProperty("contractAddr", t.contract);
        return out;
    }

    private BigDecimal bal(String asset, String address) {
        return balances.getOrDefault(asset, Collections.emptyMap()).getOrDefault(addrKey(address), BigDecimal.ZERO);
    }
}
