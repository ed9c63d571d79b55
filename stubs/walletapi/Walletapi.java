// Stands in for the gomobile package class walletapi.Walletapi (the Go wallet library libgojni.so): the same functions on the JVM, crypto through web3j and BouncyCastle.
package walletapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.math.ec.ECPoint;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.TransactionEncoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import go.Seq;

/**
 * Package-level functions of the wallet library.
 *
 * <p>Chain calls post JSON-RPC 2.0 ({"jsonrpc":"2.0","id":1,"method":M,"params":[{...}]}) to the node URL
 * in the request's Util and return the node's reply unchanged, as bytes. Methods: Wallet.GetBalance,
 * Wallet.QueryTxsByAddr, Wallet.CreateRawTransaction, Wallet.SendRawTransaction.
 *
 * <p>Transactions: for ETH-family coin types the raw transaction is the 0x hex of an unsigned RLP
 * transaction and is signed with web3j. For BTY the library writes its own form: the hex of a UTF-8 JSON
 * object {"tx": {...}, "signature": {"addressID", "pubkey", "signature"}}, where signature is the DER
 * secp256k1 signature of sha256 of the tx object's JSON text; a fee-paid group is {"txs": [fee tx, transfer tx]}.
 */
public abstract class Walletapi {
    static {
        Seq.touch();
    }

    public static final String TypeBtyString = "BTY";

    private static final int BTY_COIN_TYPE = 13107;
    private static final int ETH_COIN_TYPE = 60;
    private static final long BTY_UNITS = 100000000L;
    private static final SecureRandom random = new SecureRandom();
    private static final Gson gson = new Gson();

    private Walletapi() {
    }

    public static void touch() {
    }

    // ---- mnemonic and HD keys ----

    /** BIP39 mnemonic from bits of fresh entropy: lang 1 in Chinese (simplified) words, else English. */
    public static String newMnemonicString(long lang, long bits) throws Exception {
        if (bits < 128 || bits > 256 || bits % 32 != 0) {
            throw new Exception("invalid entropy size " + bits);
        }
        byte[] entropy = new byte[(int) (bits / 8)];
        random.nextBytes(entropy);
        String words = MnemonicUtils.generateMnemonic(entropy);
        return lang == 1 ? translate(words, MnemonicUtils.getWords(), chineseWords()) : words;
    }

    private static java.util.List<String> chinese;

    /** BIP39's Chinese (simplified) word list, which the build copies from Debian's python3-mnemonic. */
    private static synchronized java.util.List<String> chineseWords() throws Exception {
        if (chinese == null) {
            try (InputStream in = Walletapi.class.getResourceAsStream("chinese_simplified.txt")) {
                if (in == null) {
                    throw new Exception("no Chinese word list (walletapi/chinese_simplified.txt)");
                }
                chinese = Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+"));
            }
        }
        return chinese;
    }

    /** Each word of words (space-separated) as the word at its index in the other list. */
    private static String translate(String words, java.util.List<String> from, java.util.List<String> to) {
        StringBuilder sb = new StringBuilder();
        for (String w : words.split(" ")) {
            int i = from.indexOf(w);
            sb.append(sb.length() == 0 ? "" : " ").append(i < 0 ? w : to.get(i));
        }
        return sb.toString();
    }

    /** HD wallet of coinType whose root seed is the BIP39 seed of mnemonic (no passphrase). */
    public static HDWallet newWalletFromMnemonic_v2(String coinType, String mnemonic) throws Exception {
        coinTypeIndex(coinType);
        String words = mnemonic == null ? "" : mnemonic.trim().replaceAll("\\s+", " ");
        if (words.isEmpty()) {
            throw new Exception("empty mnemonic");
        }
        // each word must be on a BIP39 list (lower-case English, or Chinese) and the checksum must hold
        if (!MnemonicUtils.validateMnemonic(words)
                && !MnemonicUtils.validateMnemonic(translate(words, chineseWords(), MnemonicUtils.getWords()))) {
            throw new Exception("invalid mnemonic");
        }
        HDWallet wallet = new HDWallet();
        wallet.setRootSeed(MnemonicUtils.generateSeed(words, ""));
        Seq.set(wallet.incRefnum(), "CoinType", coinType);
        return wallet;
    }

    /** Private key of m/44'/coin'/0'/0/index under seed, 32 bytes. */
    static byte[] hdChildPriv(byte[] seed, String coinType, long index) throws Exception {
        if (seed == null) {
            throw new Exception("wallet has no seed");
        }
        int h = Bip32ECKeyPair.HARDENED_BIT;
        int[] path = {44 | h, coinTypeIndex(coinType) | h, h, 0, (int) index};
        Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), path);
        return to32(key.getPrivateKey());
    }

    private static int coinTypeIndex(String coinType) throws Exception {
        if (TypeBtyString.equals(coinType)) {
            return BTY_COIN_TYPE;
        }
        if ("ETH".equals(coinType)) {
            return ETH_COIN_TYPE;
        }
        throw new Exception("unsupported coin type " + coinType);
    }

    /** Compressed (33-byte) secp256k1 public key of priv. */
    static byte[] privToPub(byte[] priv) {
        return Sign.publicPointFromPrivate(new BigInteger(1, priv)).getEncoded(true);
    }

    // ---- addresses ----

    /** BTY: base58check(0x00 + ripemd160(sha256(compressed pub))); ETH: checksummed keccak address. */
    public static String pubToAddress_v2(String coinType, byte[] pub) throws Exception {
        ECPoint point = Sign.CURVE_PARAMS.getCurve().decodePoint(pub);
        if (TypeBtyString.equals(coinType)) {
            return btyAddress(point.getEncoded(true));
        }
        if ("ETH".equals(coinType)) {
            return ethAddress(point);
        }
        throw new Exception("unsupported coin type " + coinType);
    }

    private static String btyAddress(byte[] compressedPub) {
        byte[] sha = Hash.sha256(compressedPub);
        RIPEMD160Digest ripemd = new RIPEMD160Digest();
        ripemd.update(sha, 0, sha.length);
        byte[] payload = new byte[21];
        ripemd.doFinal(payload, 1);
        byte[] check = Hash.sha256(Hash.sha256(payload));
        byte[] full = Arrays.copyOf(payload, 25);
        System.arraycopy(check, 0, full, 21, 4);
        return base58(full);
    }

    private static String ethAddress(ECPoint point) {
        byte[] uncompressed = point.getEncoded(false);
        BigInteger pub = new BigInteger(1, Arrays.copyOfRange(uncompressed, 1, 65));
        return Keys.toChecksumAddress(Keys.getAddress(pub));
    }

    /** Address of priv in the form addressID names: 2 is the 0x form, anything else the BTY form. */
    private static String addressOf(byte[] priv, int addressID) throws Exception {
        return pubToAddress_v2(addressID == 2 ? "ETH" : TypeBtyString, privToPub(priv));
    }

    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private static String base58(byte[] data) {
        BigInteger n = new BigInteger(1, data);
        BigInteger radix = BigInteger.valueOf(58);
        StringBuilder sb = new StringBuilder();
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(radix);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < data.length && data[i] == 0; i++) {
            sb.append('1');
        }
        return sb.reverse().toString();
    }

    // ---- passwords and seed encryption ----

    /** The 32-byte AES key of a password: sha256 of its UTF-8 bytes. */
    public static byte[] encPasswd(String passwd) throws Exception {
        if (passwd == null || passwd.isEmpty()) {
            throw new Exception("empty password");
        }
        return Hash.sha256(passwd.getBytes(StandardCharsets.UTF_8));
    }

    /** AES-256-GCM: 12-byte nonce, then ciphertext and tag. A wrong key fails the tag check on decrypt. */
    public static byte[] seedEncKey(byte[] key, byte[] seed) throws Exception {
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new GCMParameterSpec(128, nonce));
        return concat(nonce, cipher.doFinal(seed));
    }

    public static byte[] seedDecKey(byte[] key, byte[] enc) throws Exception {
        if (enc == null || enc.length < 12 + 16) {
            throw new Exception("encrypted seed too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new GCMParameterSpec(128, enc, 0, 12));
        try {
            return cipher.doFinal(enc, 12, enc.length - 12);
        } catch (javax.crypto.AEADBadTagException e) {
            throw new Exception("wrong password");
        }
    }

    private static SecretKeySpec aesKey(byte[] key) throws Exception {
        if (key == null || key.length != 32) {
            throw new Exception("key must be 32 bytes");
        }
        return new SecretKeySpec(key, "AES");
    }

    // ---- codecs ----

    public static byte[] hexTobyte(String hex) throws Exception {
        String s = hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
        if (s.length() % 2 != 0) {
            throw new Exception("odd length hex string");
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new Exception("invalid hex string");
            }
            out[i] = (byte) (hi << 4 | lo);
        }
        return out;
    }

    public static String byteTohex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String byteTostring(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] stringTobyte(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---- signatures and chat encryption ----

    /** DER-encoded, low-S, deterministic secp256k1 signature of the 32-byte hash. */
    public static byte[] chatSign(byte[] hash, byte[] privKey) throws Exception {
        if (hash == null || hash.length != 32) {
            throw new Exception("hash must be 32 bytes");
        }
        return derSign(hash, privKey);
    }

    private static byte[] derSign(byte[] hash, byte[] privKey) throws Exception {
        if (privKey == null || privKey.length != 32) {
            throw new Exception("private key must be 32 bytes");
        }
        ECDSASignature sig = ECKeyPair.create(privKey).sign(hash);
        return new DERSequence(new ASN1Integer[] {new ASN1Integer(sig.r), new ASN1Integer(sig.s)}).getEncoded();
    }

    /** ECDH on secp256k1 from hex keys: sha256 of the shared point's x coordinate, 32 bytes. Both sides get the same key. */
    public static byte[] generateDHSessionKey(String priKey, String pubKey) throws Exception {
        BigInteger priv = new BigInteger(1, hexTobyte(priKey));
        ECPoint shared = Sign.CURVE_PARAMS.getCurve().decodePoint(hexTobyte(pubKey)).multiply(priv).normalize();
        if (shared.isInfinity()) {
            throw new Exception("invalid public key");
        }
        return Hash.sha256(to32(shared.getAffineXCoord().toBigInteger()));
    }

    /** AES-256-CBC under the ECDH session key: a random 16-byte IV, then the ciphertext. */
    public static byte[] encryptWithDHKeyPair(String privKey, String pubKey, byte[] data) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(generateDHSessionKey(privKey, pubKey)), new IvParameterSpec(iv));
        return concat(iv, cipher.doFinal(data));
    }

    public static byte[] decryptWithDHKeyPair(String privKey, String pubKey, byte[] data) throws Exception {
        if (data == null || data.length < 32) {
            throw new Exception("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(generateDHSessionKey(privKey, pubKey)),
                new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    // ---- transactions ----

    public static ChainClient newChainClient(Config cfg) {
        return new ChainClient(cfg);
    }

    /** Group of a fee tx signed by Feepriv and the transfer signed by Txpriv; TxId is the transfer's hash. */
    public static GsendTxResp coinsTxGroup(GsendTx param) throws Exception {
        byte[] txPriv = hexTobyte(param.getTxpriv());
        byte[] feePriv = hexTobyte(param.getFeepriv());
        long nonce = random.nextLong() & Long.MAX_VALUE;

        JsonObject transfer = new JsonObject();
        transfer.addProperty("execer", param.getExecer());
        transfer.addProperty("from", addressOf(txPriv, param.getTxAddressID()));
        transfer.addProperty("to", param.getTo());
        transfer.addProperty("amount", units(param.getAmount()));
        transfer.addProperty("tokenSymbol", param.getTokenSymbol());
        transfer.addProperty("note", param.getNote());
        transfer.addProperty("fee", 0);
        transfer.addProperty("nonce", nonce);

        JsonObject fee = new JsonObject();
        fee.addProperty("execer", param.getExecer());
        fee.addProperty("from", addressOf(feePriv, param.getFeeAddressID()));
        fee.addProperty("fee", units(param.getFee()));
        fee.addProperty("coinsForFee", param.getCoinsForFee());
        fee.addProperty("nonce", nonce);

        JsonObject group = new JsonObject();
        com.google.gson.JsonArray txs = new com.google.gson.JsonArray();
        txs.add(signBty(fee, feePriv, param.getFeeAddressID()));
        txs.add(signBty(transfer, txPriv, param.getTxAddressID()));
        group.add("txs", txs);

        GsendTxResp resp = new GsendTxResp();
        resp.setSignedTx(byteTohex(stringTobyte(gson.toJson(group))));
        resp.setTxId("0x" + byteTohex(Hash.sha256(stringTobyte(gson.toJson(transfer)))));
        return resp;
    }

    private static long units(double coins) {
        return BigDecimal.valueOf(coins).multiply(BigDecimal.valueOf(BTY_UNITS)).longValue();
    }

    private static JsonObject signBty(JsonObject tx, byte[] priv, int addressID) throws Exception {
        JsonObject sig = new JsonObject();
        sig.addProperty("addressID", addressID);
        sig.addProperty("pubkey", byteTohex(privToPub(priv)));
        sig.addProperty("signature", byteTohex(derSign(Hash.sha256(stringTobyte(gson.toJson(tx))), priv)));
        JsonObject signed = new JsonObject();
        signed.add("tx", tx);
        signed.add("signature", sig);
        return signed;
    }

    /** Signs the raw transaction in data (UTF-8 text from createRawTransaction) and returns the signed hex. */
    public static String signRawTransaction(SignData param) throws Exception {
        String raw = byteTostring(param.getData()).trim();
        byte[] priv = hexTobyte(param.getPrivKey());
        if (TypeBtyString.equals(param.getCointype())) {
            JsonObject tx = gson.fromJson(byteTostring(hexTobyte(raw)), JsonObject.class);
            return byteTohex(stringTobyte(gson.toJson(signBty(tx, priv, param.getAddressID()))));
        }
        RawTransaction tx = TransactionDecoder.decode(raw);
        Credentials credentials = Credentials.create(ECKeyPair.create(priv));
        byte[] signed = param.getChainID() > 0
                ? TransactionEncoder.signMessage(tx, (long) param.getChainID(), credentials)
                : TransactionEncoder.signMessage(tx, credentials);
        return "0x" + byteTohex(signed);
    }

    public static byte[] createRawTransaction(WalletTx param) throws Exception {
        Txdata tx = param.getTx();
        JsonObject p = new JsonObject();
        p.addProperty("cointype", param.getCointype());
        p.addProperty("tokenSymbol", param.getTokenSymbol());
        p.addProperty("execer", param.getExecer());
        if (tx != null) {
            p.addProperty("from", tx.getFrom());
            p.addProperty("to", tx.getTo());
            p.addProperty("amount", tx.getAmount());
            p.addProperty("fee", tx.getFee());
            p.addProperty("note", tx.getNote());
            p.addProperty("gas", tx.getGas());
            p.addProperty("gasPrice", tx.getGasPrice());
        }
        return call(param.getUtil(), "Wallet.CreateRawTransaction", p);
    }

    public static byte[] sendRawTransaction(WalletSendTx param) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("cointype", param.getCointype());
        p.addProperty("tokenSymbol", param.getTokenSymbol());
        p.addProperty("signedTx", param.getSignedTx());
        return call(param.getUtil(), "Wallet.SendRawTransaction", p);
    }

    public static byte[] getbalance(WalletBalance param) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("cointype", param.getCointype());
        p.addProperty("address", param.getAddress());
        p.addProperty("tokenSymbol", param.getTokenSymbol());
        return call(param.getUtil(), "Wallet.GetBalance", p);
    }

    public static byte[] queryTransactionsByaddress(WalletQueryByAddr param) throws Exception {
        QueryByPage q = param.getQueryByPage();
        if (q == null) {
            throw new Exception("no query");
        }
        JsonObject p = new JsonObject();
        p.addProperty("cointype", q.getCointype());
        p.addProperty("tokenSymbol", q.getTokenSymbol());
        p.addProperty("address", q.getAddress());
        p.addProperty("index", q.getIndex());
        p.addProperty("count", q.getCount());
        p.addProperty("direction", q.getDirection());
        p.addProperty("type", q.getType());
        return call(param.getUtil(), "Wallet.QueryTxsByAddr", p);
    }

    /** Posts one JSON-RPC 2.0 request to util's node and returns the reply body. */
    private static byte[] call(Util util, String method, JsonObject params) throws Exception {
        if (util == null || util.getNode().isEmpty()) {
            throw new Exception("no node url");
        }
        JsonObject req = new JsonObject();
        req.addProperty("jsonrpc", "2.0");
        req.addProperty("id", 1);
        req.addProperty("method", method);
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        arr.add(params);
        req.add("params", arr);
        HttpURLConnection conn = (HttpURLConnection) new URL(util.getNode()).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(stringTobyte(gson.toJson(req)));
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new Exception("node answered " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream is = in) {
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            if (code >= 400) {
                throw new Exception("node answered " + code + ": " + body.toString("UTF-8"));
            }
            return body.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    // ---- helpers ----

    private static byte[] to32(BigInteger n) {
        byte[] b = n.toByteArray();
        byte[] out = new byte[32];
        int len = Math.min(b.length, 32);
        System.arraycopy(b, b.length - len, out, 32 - len, len);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
