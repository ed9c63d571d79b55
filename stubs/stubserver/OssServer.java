// Stands in for the object storage (OSS) the app uploads chat media and avatars to: objects in memory, writes and signed reads checked.
package stubserver;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HTTP: GET /sts hands out a temporary access key ({"AccessKeyId", "AccessKeySecret", "Expiration"}, epoch seconds,
 * valid an hour). PUT /{bucket}/{key} stores the body and its Content-Type when the query signs it: OSSAccessKeyId a
 * key handed out and not expired, Expires (epoch seconds) not passed, Signature the hex HMAC-SHA256 under the key's
 * secret of "PUT\n{Expires}\n/{bucket}/{key}". GET /{bucket}/{key} answers the object: buckets are public-read, but a
 * GET that carries a Signature must carry a valid one ("GET\n..."). Refused: 403; no such object: 404.
 */
public final class OssServer {

    private static final class AccessKey {
        final String secret;
        final long expiration;

        AccessKey(String secret, long expiration) {
            this.secret = secret;
            this.expiration = expiration;
        }
    }

    private static final class StoredObject {
        final String contentType;
        final byte[] data;

        StoredObject(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final boolean log;
    private MiniHttp http;
    private final Map<String, AccessKey> keys = new ConcurrentHashMap<>();
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public OssServer(boolean log) {
        this.log = log;
    }

    public int start(int port) throws Exception {
        http = new MiniHttp("oss", this::http, null, null);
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

    public static void main(String[] args) throws Exception {
        OssServer server = new OssServer(true);
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("object storage at http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private MiniHttp.Response http(MiniHttp.Request req) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        if (req.method.equals("GET") && req.path.equals("/sts")) {
            String id = hex(bytes(12));
            String secret = hex(bytes(24));
            keys.put(id, new AccessKey(secret, now + 3600));
            return MiniHttp.Response.json("{\"AccessKeyId\":\"" + id + "\",\"AccessKeySecret\":\"" + secret
                    + "\",\"Expiration\":" + (now + 3600) + "}");
        }
        String path = URI.create(req.path).getPath();
        if (log) {
            System.out.println("[oss] " + req.method + " " + path);
        }
        if (req.method.equals("PUT")) {
            if (!signed(req, path, now)) {
                return refused(path);
            }
            String type = req.header("content-type");
            objects.put(path, new StoredObject(type == null ? "application/octet-stream" : type, req.body));
            return new MiniHttp.Response(200, "text/plain; charset=utf-8", new byte[0]);
        }
        if (req.method.equals("GET")) {
            if (req.query.containsKey("Signature") && !signed(req, path, now)) {
                return refused(path);
            }
            StoredObject o = objects.get(path);
            return o == null ? MiniHttp.Response.notFound(path) : new MiniHttp.Response(200, o.contentType, o.data);
        }
        return null;
    }

    /** Whether the query signs method and path with a live access key, unexpired. */
    private boolean signed(MiniHttp.Request req, String path, long now) throws Exception {
        AccessKey key = keys.get(req.query.getOrDefault("OSSAccessKeyId", ""));
        String expires = req.query.getOrDefault("Expires", "");
        if (key == null || key.expiration < now || !expires.matches("\\d+") || Long.parseLong(expires) < now) {
            return false;
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = hex(mac.doFinal((req.method + "\n" + expires + "\n" + path).getBytes(StandardCharsets.UTF_8)));
        return expected.equals(req.query.get("Signature"));
    }

    private static MiniHttp.Response refused(String path) {
        return new MiniHttp.Response(403, "text/plain; charset=utf-8", ("signature refused for " + path).getBytes(StandardCharsets.UTF_8));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
