// Stands in for the chat server: the comet WebSocket at /sub/ (Socket.Proto frames) and a few HTTP API endpoints, state in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;

import chat33.comet.Socket;
import jalvatra.biz.Biz;
import jalvatra.biz.signal.Signaling;
import jalvatra.proto.Api;

import org.web3j.crypto.Hash;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Socket: every WebSocket frame is a 20-byte big-endian header (pack length, header length 20, ver, op, seq, ack)
 * and a body. Op 1 Auth (AuthMsg, token "base64(DER sig)#ts*nonce#hex pubkey", checked with secp256k1 over
 * sha256("ts*nonce"); the user is the BTY address of the key) is answered with op 2 (Biz.AuthReply); other open
 * connections of the same user get a Signaling EndPointLogin (op 9, event 2). Op 3 heartbeat -> op 4. Op 7 SendMsg
 * (Api.Proto wrapping Biz.Message) gets a logId and datetime, op 8 ack (Api.Proto event 1, Biz.SendMsgAck), and op 9
 * ReceiveMsg to the other connected members (private chat: the target; group: the group's members). Op 10 is the
 * client's receipt of a pushed frame (its ack names the frame's seq): a message receipted is marked received by that
 * user and the sender gets a Signaling Received (event 2, action 0) with its logId.
 *
 * <p>HTTP (replies {code, message, data}, code 0 = success): GET /disc/nodes, POST /app/modules/all,
 * GET /interface/banner, /interface/explore, /interface/explore/category, POST /app/version/check,
 * POST /record/push2 (multipart part "message": a Socket.Proto op 7 frame body), POST /app/record/revoke, POST /call/app/check-call (a call startCall made),
 * POST /app/record/focus, POST /api/v1/bindwallet/set and /get (wallet addresses bound per chain), the wallet's coin
 * lists POST /interface/wallet-coin (form names[]="name,platform") and GET /interface/recommend-coin/top, the backup
 * service POST /backup/* (see ChatBackup), the group API POST /group/app/* (see ChatGroups, which signals its changes), and a POST of a JSON-RPC request at
 * any other path goes to the chat contract (see ChatContract).
 */
public final class ChatServer {

    private static final int HEADER = 20;

    static final class Record {
        Biz.Message message;
        boolean revoked;
        final Set<String> focusedBy = new LinkedHashSet<>();
        final Set<String> receivedBy = ConcurrentHashMap.newKeySet();
    }

    private final boolean log;
    private MiniHttp http;
    private String contractNodeUrl = "";
    private final Map<String, List<MiniHttp.WsConnection>> online = new ConcurrentHashMap<>();
    private final ChatGroups groups = new ChatGroups(this::signal);
    private final ChatContract contract = new ChatContract();
    private final ChatBackup backup;
    /** Bound wallet addresses: chain -> user -> address. */
    private final Map<String, Map<String, String>> boundWallets = new ConcurrentHashMap<>();
    /** The coins the wallet's coin lists know, by "name,platform"; the recommended ones in their order. */
    private final Map<String, Map<String, Object>> coins = new ConcurrentHashMap<>();
    private final List<String> recommendedCoins = new CopyOnWriteArrayList<>();
    private final MiniHttp.Handler contractRpc = JsonRpc.handler(contract::call, true, false, "chat contract");
    private final Map<Long, Record> records = new ConcurrentHashMap<>();
    /** Messages not yet pushed, with the recipients still waiting for them. */
    private final Map<Biz.Message, Set<String>> pending = new ConcurrentHashMap<>();
    private final AtomicLong nextLogId = new AtomicLong(1000);
    private final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> explores = new CopyOnWriteArrayList<>();
    private volatile int latestVersionCode = 0;
    /** Calls started, by traceId: the check-call answers (traceId, caller, rtcType, groupId, invitees, createTime, deadline). */
    private final Map<Long, Map<String, Object>> calls = new ConcurrentHashMap<>();
    private final AtomicLong nextTraceId = new AtomicLong(5000);
    private volatile String latestVersionUrl = "";
    private volatile String latestVersionName = "";
    private volatile String latestVersionDescription = "";
    private volatile long latestVersionSize = 0;

    public ChatServer(boolean log) {
        this.log = log;
        this.backup = new ChatBackup(log);
    }

    public int start(int port) throws Exception {
        http = new MiniHttp("chat", this::http, "/sub", new MiniHttp.WsHandler() {
            @Override
            public void onOpen(MiniHttp.WsConnection conn) {
            }

            @Override
            public void onBinary(MiniHttp.WsConnection conn, byte[] data) {
                frame(conn, data);
            }

            @Override
            public void onClose(MiniHttp.WsConnection conn) {
                String user = (String) conn.attrs.get("user");
                if (user != null) {
                    online.getOrDefault(user, Collections.emptyList()).remove(conn);
                }
            }
        });
        return http.start(port);
    }

    public void stop() {
        if (http != null) {
            http.stop();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.port();
    }

    /** Where /disc/nodes points the contract (JSON-RPC) node; by default this server. */
    public void setContractNodeUrl(String url) {
        contractNodeUrl = url;
    }

    public static void main(String[] args) throws Exception {
        ChatServer server = new ChatServer(true);
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("chat server at http://127.0.0.1:" + port + " (WebSocket ws://127.0.0.1:" + port + "/sub/)");
        Thread.currentThread().join();
    }

    // ---- setup API ----

    /** Creates or replaces group gid with these member addresses. */
    public void setGroup(long gid, List<String> members) {
        groups.put(gid, members);
    }

    /** Member address to role (0 member, 1 admin, 2 owner) of group gid, or null when there is none. */
    public Map<String, Integer> groupRoles(long gid) {
        return groups.roles(String.valueOf(gid));
    }

    /** Sets a profile field (nickname, avatar, pubKey, chain.X ...) of address in the chat contract. */
    public void setProfileField(String address, String name, String value) {
        contract.setField(address, name, value);
    }

    /** Adds a chat server to the server list of address in the chat contract. */
    public void addChatServer(String address, String name, String url) {
        contract.addServerGroup(address, name, url);
    }

    /** The verification code last "sent" to this email or phone by the backup service, or null. */
    public String lastBackupCode(String emailOrPhone) {
        return backup.lastCode(emailOrPhone);
    }

    /** Adds a coin to the wallet's coin list (recommended: also on the top list). */
    public void addCoin(String name, String platform, String chain, String contract, String nickname, boolean recommended) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", coins.size() + 1);
        // the coin's id in the catalogue, by which the wallet's coin management tells its coins apart
        c.put("netId", String.valueOf(coins.size() + 1));
        c.put("name", name);
        c.put("nickname", nickname);
        c.put("platform", platform);
        c.put("chain", chain);
        c.put("contract_address", contract);
        c.put("icon", "");
        c.put("treaty", "1");
        c.put("sort", coins.size() + 1);
        c.put("status", 1);
        coins.put(name + "," + platform, c);
        if (recommended) {
            recommendedCoins.add(name + "," + platform);
        }
    }

    public void addBanner(String title, String image, String url) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", banners.size() + 1);
        b.put("title", title);
        b.put("image_url", image);
        b.put("banner_url", url);
        b.put("sort", String.valueOf(banners.size() + 1));
        banners.add(b);
    }

    /** Creates or renames explore category id; style is the app's layout code for its apps. */
    public void addCategory(int id, String name, int style) {
        Map<String, Object> c = category(id);
        c.put("name", name);
        c.put("style", style);
    }

    /** Adds a DApp to explore category id (created with an empty name when new). */
    @SuppressWarnings("unchecked")
    public void addExplore(int category, String name, String url, String icon) {
        List<Map<String, Object>> apps = (List<Map<String, Object>>) category(category).get("apps");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", category * 1000 + apps.size() + 1);
        e.put("name", name);
        e.put("icon", icon);
        e.put("slogan", "");
        e.put("app_url", url);
        apps.add(e);
    }

    private synchronized Map<String, Object> category(int id) {
        for (Map<String, Object> c : explores) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("name", "");
        c.put("style", 0);
        c.put("apps", new CopyOnWriteArrayList<Map<String, Object>>());
        explores.add(c);
        return c;
    }

    /** The release the version check offers: its code and name, notes (one per line), package URL and size in bytes. */
    public void setLatestVersion(int versionCode, String versionName, String description, String downloadUrl, long size) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
        latestVersionDescription = description;
        latestVersionUrl = downloadUrl;
        latestVersionSize = size;
    }

    /** A private call from caller to callee (rtcType 1 audio, 2 video): stored, and the callee's devices get the startCall signal. */
    public long startCall(String caller, String callee, int rtcType, long deadlineSeconds) {
        long traceId = nextTraceId.incrementAndGet();
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("traceId", traceId);
        call.put("caller", caller);
        call.put("rtcType", rtcType);
        call.put("groupId", 0);
        call.put("invitees", Collections.singletonList(callee));
        call.put("createTime", System.currentTimeMillis());
        call.put("deadline", deadlineSeconds);
        calls.put(traceId, call);
        signal(Collections.singleton(callee), Signaling.NotifyType.startCall_VALUE,
                Signaling.SignalStartCall.newBuilder().setTraceId(traceId).build());
        return traceId;
    }

    public Set<String> onlineUsers() {
        Set<String> out = new LinkedHashSet<>();
        online.forEach((u, l) -> {
            if (!l.isEmpty()) {
                out.add(u);
            }
        });
        return out;
    }

    // ---- frames ----

    static byte[] encodeFrame(int op, int seq, int ack, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(HEADER + body.length);
        b.putInt(HEADER + body.length).putShort((short) HEADER).putShort((short) 1).putInt(op).putInt(seq).putInt(ack).put(body);
        return b.array();
    }

    private int send(MiniHttp.WsConnection conn, int op, int ack, byte[] body) {
        int s = nextSeq(conn);
        conn.sendBinary(encodeFrame(op, s, ack, body));
        return s;
    }

    /** The seq of the next frame sent on conn. */
    private static int nextSeq(MiniHttp.WsConnection conn) {
        AtomicLong seq = (AtomicLong) conn.attrs.computeIfAbsent("seq", k -> new AtomicLong());
        return (int) seq.incrementAndGet();
    }

    /** The users who receipted the pushed message logId. */
    public Set<String> receivedBy(long logId) {
        Record r = records.get(logId);
        return r == null ? Collections.emptySet() : new LinkedHashSet<>(r.receivedBy);
    }

    /** Whether logId was revoked. */
    public boolean revoked(long logId) {
        Record r = records.get(logId);
        return r != null && r.revoked;
    }

    private void frame(MiniHttp.WsConnection conn, byte[] data) {
        if (data.length < HEADER) {
            return;
        }
        ByteBuffer b = ByteBuffer.wrap(data);
        int packLen = b.getInt();
        int headerLen = b.getShort();
        b.getShort();
        int op = b.getInt();
        int seq = b.getInt();
        int acked = b.getInt();
        int end = Math.min(data.length, Math.max(packLen, headerLen));
        byte[] body = new byte[Math.max(0, end - headerLen)];
        System.arraycopy(data, headerLen, body, 0, body.length);
        try {
            if (op == Socket.Command.Auth_VALUE) {
                auth(conn, seq, body);
            } else if (conn.attrs.get("user") == null) {
                conn.close();
            } else if (op == Socket.Command.Heartbeat_VALUE) {
                send(conn, Socket.Command.HeartbeatReply_VALUE, seq, new byte[0]);
            } else if (op == Socket.Command.SendMsg_VALUE) {
                Biz.SendMsgAck ack = accept((String) conn.attrs.get("user"), Api.Proto.parseFrom(body));
                send(conn, Socket.Command.SendMsgReply_VALUE, seq, Api.Proto.newBuilder()
                        .setEvent(Biz.ChannelType.messageReply_VALUE).setBody(ack.toByteString()).build().toByteArray());
            } else if (op == Socket.Command.ReceiveMsgReply_VALUE) {
                receipt((String) conn.attrs.get("user"), pushed(conn).remove(acked));
            }
        } catch (Exception e) {
            if (log) {
                System.out.println("[chat] bad frame op " + op + ": " + e.getMessage());
            }
        }
    }

    /** Checks the token and returns the user's address, or throws. */
    static String checkToken(String token) throws Exception {
        String[] parts = token.split("#", -1);
        if (parts.length != 3) {
            throw new Exception("token must be sig#content#pubkey");
        }
        byte[] sig = Base64.getDecoder().decode(parts[0]);
        byte[] pub = org.web3j.utils.Numeric.hexStringToByteArray(parts[2]);
        if (!ChainNode.verifyDer(Hash.sha256(parts[1].getBytes(StandardCharsets.UTF_8)), sig, pub)) {
            throw new Exception("bad signature");
        }
        return walletapi.Walletapi.pubToAddress_v2("BTY", pub);
    }

    private void auth(MiniHttp.WsConnection conn, int seq, byte[] body) throws InvalidProtocolBufferException {
        Socket.AuthMsg msg = Socket.AuthMsg.parseFrom(body);
        String user;
        try {
            user = checkToken(msg.getToken());
        } catch (Exception e) {
            if (log) {
                System.out.println("[chat] auth refused: " + e.getMessage());
            }
            conn.close();
            return;
        }
        Biz.AuthExt ext = msg.getExt().isEmpty() ? Biz.AuthExt.getDefaultInstance() : Biz.AuthExt.parseFrom(msg.getExt());
        conn.attrs.put("user", user);
        conn.attrs.put("uuid", ext.getUuid());
        long now = System.currentTimeMillis();
        Biz.AuthReply reply = Biz.AuthReply.newBuilder().setUuid(ext.getUuid()).setDevice(ext.getDevice())
                .setDeviceName(ext.getDeviceName()).setDatetime(now).build();
        List<MiniHttp.WsConnection> mine = online.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>());
        Signaling.SignalEndpointLogin login = Signaling.SignalEndpointLogin.newBuilder().setUuid(ext.getUuid())
                .setDeviceName(ext.getDeviceName()).setDatetime(now).setDevice(ext.getDeviceValue()).build();
        byte[] signal = Api.Proto.newBuilder().setEvent(Biz.ChannelType.signaling_VALUE)
                .setBody(Signaling.Msg.newBuilder().setAction(Signaling.NotifyType.EndPointLogin_VALUE)
                        .setBody(login.toByteString()).build().toByteString()).build().toByteArray();
        for (MiniHttp.WsConnection other : mine) {
            if (!ext.getUuid().equals(other.attrs.get("uuid"))) {
                send(other, Socket.Command.ReceiveMsg_VALUE, 0, signal);
            }
        }
        mine.add(conn);
        send(conn, Socket.Command.AuthReply_VALUE, seq, reply.toByteArray());
        if (log) {
            System.out.println("[chat] " + user + " signed in (" + ext.getDeviceName() + ")");
        }
        // Messages that arrived while the user had no connection.
        pending.forEach((m, waiting) -> {
            if (waiting.remove(user)) {
                push(conn, m);
            }
        });
        pending.values().removeIf(Set::isEmpty);
    }

    private Set<String> recipients(Biz.Message m) {
        Set<String> to = new LinkedHashSet<>();
        if (m.getChannelType() == 1) {
            Set<String> members = groups.members(m.getTarget());
            to.addAll(members == null ? Collections.emptySet() : members);
        } else {
            to.add(m.getTarget());
        }
        to.remove(m.getFrom());
        return to;
    }

    private void push(MiniHttp.WsConnection conn, Biz.Message m) {
        // recorded before the frame goes, so a receipt that comes back at once finds it
        int seq = nextSeq(conn);
        pushed(conn).put(seq, m.getLogId());
        conn.sendBinary(encodeFrame(Socket.Command.ReceiveMsg_VALUE, seq, 0, Api.Proto.newBuilder()
                .setEvent(Biz.ChannelType.message_VALUE).setBody(m.toByteString()).build().toByteArray()));
    }

    /** The messages pushed on conn and not yet receipted: frame seq -> logId. */
    @SuppressWarnings("unchecked")
    private static Map<Integer, Long> pushed(MiniHttp.WsConnection conn) {
        return (Map<Integer, Long>) conn.attrs.computeIfAbsent("pushed", k -> new ConcurrentHashMap<Integer, Long>());
    }

    /** user receipted the message logId: it is marked received and its sender told. */
    private void receipt(String user, Long logId) {
        Record r = logId == null ? null : records.get(logId);
        if (r == null || !r.receivedBy.add(user)) {
            return;
        }
        signal(Collections.singleton(r.message.getFrom()), Signaling.NotifyType.Received_VALUE,
                Signaling.SignalReceived.newBuilder().addLogId(logId).build());
    }

    /** Stores a sent message, pushes it to the recipients online (and the sender's other devices), returns the ack. */
    Biz.SendMsgAck accept(String user, Api.Proto proto) throws Exception {
        Biz.Message in = Biz.Message.parseFrom(proto.getBody());
        if (!in.getFrom().isEmpty() && !in.getFrom().equals(user)) {
            throw new Exception("sender " + in.getFrom() + " is not the signed-in user " + user);
        }
        if (in.getChannelType() == 1) {
            String refusal = groups.speakRefusal(in.getTarget(), user);
            if (refusal != null) {
                throw new Exception(refusal);
            }
        }
        long logId = nextLogId.incrementAndGet();
        long now = System.currentTimeMillis();
        Biz.Message m = in.toBuilder().setFrom(user).setLogId(logId).setDatetime(now).build();
        Record r = new Record();
        r.message = m;
        records.put(logId, r);
        Set<String> delivered = new LinkedHashSet<>();
        for (String to : recipients(m)) {
            for (MiniHttp.WsConnection c : online.getOrDefault(to, Collections.emptyList())) {
                push(c, m);
                delivered.add(to);
            }
        }
        Set<String> waiting = ConcurrentHashMap.newKeySet();
        waiting.addAll(recipients(m));
        waiting.removeAll(delivered);
        if (!waiting.isEmpty()) {
            pending.put(m, waiting);
        }
        if (log) {
            System.out.println("[chat] message " + logId + " " + user + " -> " + m.getTarget() + " delivered to " + delivered);
        }
        return Biz.SendMsgAck.newBuilder().setLogId(logId).setDatetime(now).build();
    }

    private void signal(Set<String> users, int action, com.google.protobuf.MessageLite body) {
        byte[] bytes = Api.Proto.newBuilder().setEvent(Biz.ChannelType.signaling_VALUE)
                .setBody(Signaling.Msg.newBuilder().setAction(action).setBody(body.toByteString()).build().toByteString())
                .build().toByteArray();
        for (String u : users) {
            for (MiniHttp.WsConnection c : online.getOrDefault(u, Collections.emptyList())) {
                send(c, Socket.Command.ReceiveMsg_VALUE, 0, bytes);
            }
        }
    }

    // ---- HTTP ----

    private static MiniHttp.Response result(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("msg", "");
        out.put("message", "");
        out.put("data", data);
        return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
    }

    private static MiniHttp.Response failure(int code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", message);
        out.put("message", message);
        out.put("data", null);
        return MiniHttp.Response.json(JsonRpc.GSON.toJson(out));
    }

    /** The signed-in user of an HTTP call: the one whose signed token the "Signature" header holds, else none. */
    private String userOf(MiniHttp.Request req) {
        String token = req.header("Signature");
        if (token == null) {
            return null;
        }
        try {
            return checkToken(token);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject jsonBody(MiniHttp.Request req) {
        try {
            JsonElement e = JsonParser.parseString(req.bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private MiniHttp.Response http(MiniHttp.Request req) throws Exception {
        String path = req.path.replaceAll("/+", "/");
        if (log) {
            System.out.println("[chat] " + req.method + " " + path);
        }
        switch (path) {
            case "/disc/nodes": {
                Map<String, Object> server = new LinkedHashMap<>();
                server.put("id", "1");
                server.put("name", "local");
                server.put("address", url());
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("id", "1");
                node.put("name", "local");
                node.put("address", contractNodeUrl.isEmpty() ? url() : contractNodeUrl);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("servers", Collections.singletonList(server));
                data.put("nodes", Collections.singletonList(node));
                return result(data);
            }
            case "/app/modules/all": {
                List<Map<String, Object>> modules = new ArrayList<>();
                for (String name : new String[] {"wallet", "oa", "shop", "live"}) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", name);
                    m.put("isEnabled", name.equals("wallet"));
                    // a list Gson can write without opening java.util (its empty-list singleton is private)
                    m.put("endPoints", new ArrayList<>(name.equals("wallet") ? Collections.singletonList(url()) : Collections.emptyList()));
                    modules.add(m);
                }
                return result(modules);
            }
            case "/api/v1/bindwallet/set": {
                String user = userOf(req);
                JsonObject b = jsonBody(req);
                String address = b.has("address") ? b.get("address").getAsString() : "";
                if (user == null || !address.matches("0[xX][0-9a-fA-F]{40}")) {
                    return failure(-1, user == null ? "not signed in" : "not an address: " + address);
                }
                String chain = b.has("chain") ? b.get("chain").getAsString() : "";
                boundWallets.computeIfAbsent(chain, k -> new ConcurrentHashMap<>()).put(user, address);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("chain", chain);
                data.put("address", address);
                return result(data);
            }
            case "/api/v1/bindwallet/get": {
                JsonObject b = jsonBody(req);
                Map<String, String> bound = boundWallets.getOrDefault(
                        b.has("chain") ? b.get("chain").getAsString() : "", Collections.emptyMap());
                Map<String, String> map = new LinkedHashMap<>();
                if (b.has("uids") && b.get("uids").isJsonArray()) {
                    for (JsonElement uid : b.getAsJsonArray("uids")) {
                        String a = bound.get(uid.getAsString());
                        if (a != null) {
                            map.put(uid.getAsString(), a);
                        }
                    }
                }
                return result(Collections.singletonMap("map", map));
            }
            case "/interface/wallet-coin": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String pair : req.bodyText().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("names[]")) {
                        String key = java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                        Map<String, Object> c = coins.get(key);
                        if (c == null) {
                            int comma = key.indexOf(',');
                            for (Map<String, Object> one : coins.values()) {
                                if (comma > 0 && key.substring(0, comma).equalsIgnoreCase((String) one.get("name"))
                                        && key.substring(comma + 1).equalsIgnoreCase((String) one.get("platform"))) {
                                    c = one;
                                }
                            }
                        }
                        if (c != null) {
                            out.add(c);
                        }
                    }
                }
                return result(out);
            }
            case "/interface/recommend-coin/top": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String key : recommendedCoins) {
                    out.add(coins.get(key));
                }
                return result(out);
            }
            case "/interface/banner":
                return result(banners);
            case "/interface/explore":
                return result(explores);
            case "/interface/explore/category": {
                String id = req.query.getOrDefault("id", "");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> e : explores) {
                    if (String.valueOf(e.get("id")).equals(id)) {
                        out.add(e);
                    }
                }
                return result(out);
            }
            case "/app/version/check": {
                JsonObject b = jsonBody(req);
                int current = b.has("versionCode") ? b.get("versionCode").getAsInt() : 0;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("versionCode", Math.max(current, latestVersionCode));
                info.put("forceUpdate", false);
                info.put("needUpdate", latestVersionCode > current);
                info.put("downloadUrl", latestVersionCode > current ? latestVersionUrl : "");
                info.put("versionName", latestVersionName);
                info.put("description", latestVersionDescription);
                info.put("size", latestVersionSize);
                return result(info);
            }
            case "/call/app/check-call": {
                JsonObject b = jsonBody(req);
                Map<String, Object> call = calls.get(b.has("traceId") ? b.get("traceId").getAsLong() : -1);
                return call == null ? failure(-1, "no such call") : result(call);
            }
            case "/record/push2": {
                String user = userOf(req);
                byte[] part = multipartPart(req, "message");
                if (user == null || part == null) {
                    return failure(-1, user == null ? "not signed in" : "no message part");
                }
                Socket.Proto frame = Socket.Proto.parseFrom(part);
                Biz.SendMsgAck ack = accept(user, Api.Proto.parseFrom(frame.getBody()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("logId", String.valueOf(ack.getLogId()));
                data.put("datetime", ack.getDatetime());
                return result(data);
            }
            case "/app/record/revoke": {
                String user = userOf(req);
                JsonObject b = jsonBody(req);
                Record r = records.get(b.has("logId") ? b.get("logId").getAsLong() : -1);
                if (r == null) {
                    return failure(-1, "no such record");
                }
                if (user == null || !user.equals(r.message.getFrom())) {
                    return failure(-1, "only the sender can revoke");
                }
                r.revoked = true;
                Set<String> to = recipients(r.message);
                to.add(user);
                signal(to, Signaling.NotifyType.Revoke_VALUE, Signaling.SignalRevoke.newBuilder()
                        .setLogId(r.message.getLogId()).setOperator(user).build());
                return result(null);
            }
            case "/app/record/focus": {
                String user = userOf(req);
                JsonObject b = jsonBody(req);
                Record r = records.get(b.has("logId") ? b.get("logId").getAsLong() : -1);
                if (r == null || user == null) {
                    return failure(-1, r == null ? "no such record" : "not signed in");
                }
                r.focusedBy.add(user);
                Set<String> to = recipients(r.message);
                to.add(r.message.getFrom());
                signal(to, Signaling.NotifyType.FocusMessage_VALUE, Signaling.SignalFocusMessage.newBuilder()
                        .setLogId(r.message.getLogId()).setUid(user).setDatetime(System.currentTimeMillis())
                        .setCurrentNum(r.focusedBy.size()).build());
                return result(null);
            }
            default:
                if (path.startsWith("/backup/")) {
                    try {
                        // a call with nothing to give back answers an empty object: the app's handlers of these take a value
                        Object data = backup.call(path.substring("/backup/".length()), userOf(req), jsonBody(req));
                        return result(data == null ? new LinkedHashMap<>() : data);
                    } catch (ChatGroups.Failure f) {
                        return failure(f.code, f.getMessage());
                    }
                }
                if (path.startsWith("/group/app/")) {
                    try {
                        return result(groups.call(path.substring("/group/app/".length()), userOf(req), jsonBody(req)));
                    } catch (ChatGroups.Failure f) {
                        return failure(f.code, f.getMessage());
                    }
                }
                if ("POST".equals(req.method) && jsonBody(req).has("method")) {
                    // The chat contract's JSON-RPC (the CONTRACT domain points here unless /disc/nodes names another node).
                    return contractRpc.handle(req);
                }
                return failure(404, "no handler for " + path);
        }
    }

    /** The bytes of the multipart/form-data part with this name, or null. */
    static byte[] multipartPart(MiniHttp.Request req, String name) {
        String ct = req.header("content-type");
        if (ct == null || !ct.contains("boundary=")) {
            return null;
        }
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] body = req.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) {
                return null;
            }
            if (head.contains("name=\"" + name + "\"")) {
                byte[] out = new byte[next - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, out, 0, out.length);
                return out;
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
