// Stands in for the chain's "chat" contract (profiles, friends, block lists, chat server lists) behind the contract node's JSON-RPC, state in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * JSON-RPC methods (errors as plain strings, like the chain node):
 * <ul>
 * <li>Chain33.Query {execer "chat", funcName, payload}: GetUser {targetAddress} -> {chatServers, groups, fields}
 * (an address that no record names, asked by another: the error "ErrNotFound");
 * GetServerGroups {mainAddress} -> {groups}; GetFriends / GetBlockList {mainAddress, count, index} -> {friends}, one
 * page of count entries in address order after the address index ("" = from the start).</li>
 * <li>chat.CreateRawUpdateUserTx {fields}, chat.CreateRawUpdateServerGroupTx {groups},
 * chat.CreateRawUpdateFriendTx {friends: [{friendAddress, type, groups}]}, chat.CreateRawUpdateBlockTx
 * {list: [{targetAddress, type}]} (type 1 add, 2 delete; server groups: 0 keep, 1 add, 2 delete) -> the unsigned
 * transaction: hex of the JSON {execer, actionName, payload, nonce}.</li>
 * <li>Chain33.SendTransaction {data}: data is the hex of the JSON {tx, signature {addressID, pubkey, signature}}
 * (a DER secp256k1 signature over sha256 of the tx JSON, the chain node's BTY form); the signer's address is the
 * one whose records change. Returns the transaction hash.</li>
 * </ul>
 */
final class ChatContract {

    static final class Account {
        final Map<String, Map<String, Object>> fields = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> serverGroups = new LinkedHashMap<>();
        final TreeMap<String, Map<String, Object>> friends = new TreeMap<>();
        final TreeMap<String, Map<String, Object>> blocked = new TreeMap<>();
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final AtomicLong nextServerGroup = new AtomicLong();
    private final AtomicLong nonce = new AtomicLong();

    private Account account(String address) {
        return accounts.computeIfAbsent(address, k -> new Account());
    }

    /** Adds a chat server to the server list of address directly (start-up setup). */
    synchronized void addServerGroup(String address, String name, String url) {
        Map<String, Object> entry = new LinkedHashMap<>();
        String id = String.valueOf(nextServerGroup.incrementAndGet());
        entry.put("id", id);
        entry.put("type", 0);
        entry.put("name", name);
        entry.put("value", url);
        account(address).serverGroups.put(id, entry);
    }

    /** Sets a profile field of address directly (start-up setup). */
    synchronized void setField(String address, String name, String value) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("name", name);
        f.put("value", value);
        f.put("level", 1);
        account(address).fields.put(name, f);
    }

    synchronized JsonElement call(String method, JsonArray params) throws Exception {
        switch (method) {
            case "Chain33.Query":
                return query(JsonRpc.obj(params, 0));
            case "chat.CreateRawUpdateUserTx":
                return raw("UpdateUser", JsonRpc.obj(params, 0));
            case "chat.CreateRawUpdateServerGroupTx":
                return raw("UpdateServerGroup", JsonRpc.obj(params, 0));
            case "chat.CreateRawUpdateFriendTx":
                return raw("UpdateFriend", JsonRpc.obj(params, 0));
            case "chat.CreateRawUpdateBlockTx":
                return raw("UpdateBlock", JsonRpc.obj(params, 0));
            case "Chain33.SendTransaction":
                return new JsonPrimitive(send(JsonRpc.field(JsonRpc.obj(params, 0), "", "data")));
            default:
                throw new JsonRpc.RpcError(-32601, "method not found: " + method);
        }
    }

    private JsonElement raw(String action, JsonObject payload) {
        JsonObject tx = new JsonObject();
        tx.addProperty("execer", "chat");
        tx.addProperty("actionName", action);
        tx.add("payload", payload);
        tx.addProperty("nonce", nonce.incrementAndGet());
        return new JsonPrimitive(Numeric.toHexStringNoPrefix(JsonRpc.GSON.toJson(tx).getBytes(StandardCharsets.UTF_8)));
    }

    private String send(String data) throws Exception {
        if (data.isEmpty()) {
            throw new JsonRpc.RpcError(-32602, "empty data");
        }
        JsonObject signed = JsonParser.parseString(new String(Numeric.hexStringToByteArray(data), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject tx = signed.getAsJsonObject("tx");
        JsonObject sig = signed.getAsJsonObject("signature");
        if (tx == null || sig == null) {
            throw new JsonRpc.RpcError(-32602, "unsigned transaction");
        }
        byte[] pub = Numeric.hexStringToByteArray(JsonRpc.field(sig, "", "pubkey"));
        byte[] hash = Hash.sha256(JsonRpc.GSON.toJson(tx).getBytes(StandardCharsets.UTF_8));
        if (!ChainNode.verifyDer(hash, Numeric.hexStringToByteArray(JsonRpc.field(sig, "", "signature")), pub)) {
            throw new JsonRpc.RpcError(-32000, "bad signature");
        }
        String from = walletapi.Walletapi.pubToAddress_v2("BTY", pub);
        Account a = account(from);
        JsonObject p = tx.getAsJsonObject("payload");
        long now = System.currentTimeMillis();
        // Changes apply here, as soon as the signed transaction arrives, so the next Chain33.Query
        // already shows them; on a real chain they apply only once the transaction is packed into
        // a block.
        switch (JsonRpc.field(tx, "", "actionName")) {
            case "UpdateUser":
                for (JsonElement e : array(p, "fields")) {
                    JsonObject f = e.getAsJsonObject();
                    a.fields.put(JsonRpc.field(f, "", "name"), map(f));
                }
                break;
            case "UpdateServerGroup":
                for (JsonElement e : array(p, "groups")) {
                    JsonObject g = e.getAsJsonObject();
                    int type = Integer.parseInt(JsonRpc.field(g, "0", "type"));
                    String id = JsonRpc.field(g, "", "id");
                    if (type == 2) {
                        a.serverGroups.remove(id);
                        continue;
                    }
                    if (type == 1 || id.isEmpty()) {
                        id = String.valueOf(nextServerGroup.incrementAndGet());
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", id);
                    entry.put("type", 0);
                    entry.put("name", JsonRpc.field(g, "", "name"));
                    entry.put("value", JsonRpc.field(g, "", "value"));
                    a.serverGroups.put(id, entry);
                }
                break;
            case "UpdateFriend":
                for (JsonElement e : array(p, "friends")) {
                    JsonObject f = e.getAsJsonObject();
                    String who = JsonRpc.field(f, "", "friendAddress");
                    relate(a.friends, who, Integer.parseInt(JsonRpc.field(f, "1", "type")), f.get("groups"), now);
                }
                break;
            case "UpdateBlock":
                for (JsonElement e : array(p, "list")) {
                    JsonObject f = e.getAsJsonObject();
                    String who = JsonRpc.field(f, "", "targetAddress");
                    relate(a.blocked, who, Integer.parseInt(JsonRpc.field(f, "1", "type")), null, now);
                }
                break;
            default:
                throw new JsonRpc.RpcError(-32000, "unknown action " + JsonRpc.field(tx, "", "actionName"));
        }
        return "0x" + Numeric.toHexStringNoPrefix(hash);
    }

    private static void relate(TreeMap<String, Map<String, Object>> list, String who, int type, JsonElement groups, long now) {
        if (who.isEmpty()) {
            return;
        }
        if (type == 2) {
            list.remove(who);
            return;
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("friendAddress", who);
        entry.put("createTime", now);
        List<String> gs = new ArrayList<>();
        if (groups != null && groups.isJsonArray()) {
            groups.getAsJsonArray().forEach(g -> gs.add(g.getAsString()));
        }
        entry.put("groups", gs);
        list.merge(who, entry, (old, neu) -> {
            neu.put("createTime", old.get("createTime"));
            return neu;
        });
    }

    private JsonElement query(JsonObject q) throws Exception {
        if (!"chat".equals(JsonRpc.field(q, "", "execer"))) {
            throw new JsonRpc.RpcError(-32000, "no executor " + JsonRpc.field(q, "", "execer"));
        }
        JsonObject p = q.has("payload") && q.get("payload").isJsonObject() ? q.getAsJsonObject("payload") : new JsonObject();
        String func = JsonRpc.field(q, "", "funcName");
        Map<String, Object> out = new LinkedHashMap<>();
        switch (func) {
            case "GetUser": {
                // An address no record names (its own, or another's friend or block entry) is no user to
                // others; an asker reading his own profile gets it, empty at first.
                String target = JsonRpc.field(p, "", "targetAddress");
                Account a = accounts.get(target);
                if (a == null && !target.equals(JsonRpc.field(p, "", "mainAddress"))
                        && accounts.values().stream().noneMatch(o -> o.friends.containsKey(target) || o.blocked.containsKey(target))) {
                    throw new JsonRpc.RpcError(-32000, "ErrNotFound");
                }
                a = a == null ? new Account() : a;
                List<Map<String, Object>> servers = new ArrayList<>();
                for (Map<String, Object> g : a.serverGroups.values()) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("id", g.get("id"));
                    s.put("name", g.get("name"));
                    s.put("address", g.get("value"));
                    servers.add(s);
                }
                out.put("chatServers", servers);
                out.put("groups", new ArrayList<>(a.serverGroups.keySet()));
                out.put("fields", new ArrayList<>(a.fields.values()));
                break;
            }
            case "GetServerGroups":
                out.put("groups", new ArrayList<>(accounts.getOrDefault(JsonRpc.field(p, "", "mainAddress"), new Account()).serverGroups.values()));
                break;
            case "GetFriends":
            case "GetBlockList": {
                Account a = accounts.getOrDefault(JsonRpc.field(p, "", "mainAddress"), new Account());
                TreeMap<String, Map<String, Object>> list = func.equals("GetFriends") ? a.friends : a.blocked;
                String index = JsonRpc.field(p, "", "index");
                int count = Integer.parseInt(JsonRpc.field(p, "20", "count"));
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> e : (index.isEmpty() ? list : list.tailMap(index, false)).values()) {
                    if (page.size() == count) {
                        break;
                    }
                    page.add(e);
                }
                out.put("friends", page);
                break;
            }
            default:
                throw new JsonRpc.RpcError(-32000, "no query " + func);
        }
        return JsonRpc.GSON.toJsonTree(out);
    }

    private static JsonArray array(JsonObject p, String name) {
        JsonElement e = p == null ? null : p.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static Map<String, Object> map(JsonObject o) {
        Map<String, Object> out = new LinkedHashMap<>();
        o.entrySet().forEach(e -> out.put(e.getKey(),
                e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()
                        ? e.getValue().getAsBigDecimal() : e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        return out;
    }
}
