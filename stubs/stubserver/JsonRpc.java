// Stands in for the JSON-RPC 2.0 layer of the outside chain nodes: request parsing, dispatch and replies (single and batch).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Turns HTTP POST bodies into method calls on a Dispatcher and its answers into JSON-RPC replies. */
final class JsonRpc {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Dispatcher {
        JsonElement call(String method, JsonArray params) throws Exception;
    }

    /** A failure the caller should see as a JSON-RPC error. */
    static final class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** stringErrors: "error" is a plain string (the wallet node's form); otherwise {code, message}. */
    static MiniHttp.Handler handler(Dispatcher dispatcher, boolean stringErrors, boolean log, String name) {
        return req -> {
            if (!"POST".equals(req.method)) {
                return null;
            }
            JsonElement in;
            try {
                in = JsonParser.parseString(req.bodyText());
            } catch (RuntimeException e) {
                return MiniHttp.Response.json(GSON.toJson(reply(JsonNull.INSTANCE, null,
                        new RpcError(-32700, "parse error"), stringErrors)));
            }
            // An empty batch array gets an empty JSON array back here, whereas JSON-RPC 2.0
            // answers an empty batch with a single invalid-request error object.
            if (in.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement one : in.getAsJsonArray()) {
                    out.add(callOne(dispatcher, one, stringErrors, log, name));
                }
                return MiniHttp.Response.json(GSON.toJson(out));
            }
            return MiniHttp.Response.json(GSON.toJson(callOne(dispatcher, in, stringErrors, log, name)));
        };
    }

    private static JsonObject callOne(Dispatcher d, JsonElement el, boolean stringErrors, boolean log, String name) {
        if (!el.isJsonObject() || !el.getAsJsonObject().has("method")) {
            return reply(JsonNull.INSTANCE, null, new RpcError(-32600, "invalid request"), stringErrors);
        }
        JsonObject req = el.getAsJsonObject();
        // A request without "id" is still answered here, with a null id, while JSON-RPC 2.0 treats
        // it as a notification that gets no reply.
        JsonElement id = req.has("id") ? req.get("id") : JsonNull.INSTANCE;
        String method = req.get("method").getAsString();
        JsonArray params;
        JsonElement p = req.get("params");
        if (p == null || p.isJsonNull()) {
            params = new JsonArray();
        } else if (p.isJsonArray()) {
            params = p.getAsJsonArray();
        } else {
            params = new JsonArray();
            params.add(p);
        }
        try {
            JsonElement result = d.call(method, params);
            if (log) {
                System.out.println("[" + name + "] " + method + " ok");
            }
            return reply(id, result == null ? JsonNull.INSTANCE : result, null, stringErrors);
        } catch (RpcError e) {
            if (log) {
                System.out.println("[" + name + "] " + method + " error: " + e.getMessage());
            }
            return reply(id, null, e, stringErrors);
        } catch (Exception e) {
            if (log) {
                System.out.println("[" + name + "] " + method + " failed: " + e);
            }
            String msg = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
            return reply(id, null, new RpcError(-32000, msg), stringErrors);
        }
    }

    private static JsonObject reply(JsonElement id, JsonElement result, RpcError error, boolean stringErrors) {
        JsonObject out = new JsonObject();
        out.addProperty("jsonrpc", "2.0");
        out.add("id", id);
        if (error == null) {
            out.add("result", result);
            // In the stringErrors form a reply always carries both "result" and "error", one of
            // them null, whereas JSON-RPC 2.0 allows only one of the two members.
            if (stringErrors) {
                out.add("error", JsonNull.INSTANCE);
            }
        } else if (stringErrors) {
            out.add("result", JsonNull.INSTANCE);
            out.addProperty("error", error.getMessage());
        } else {
            JsonObject err = new JsonObject();
            err.addProperty("code", error.code);
            err.addProperty("message", error.getMessage());
            out.add("error", err);
        }
        return out;
    }

    static JsonObject obj(JsonArray params, int i) throws RpcError {
        if (params.size() <= i || !params.get(i).isJsonObject()) {
            throw new RpcError(-32602, "param " + i + " must be an object");
        }
        return params.get(i).getAsJsonObject();
    }

    static String str(JsonArray params, int i) throws RpcError {
        if (params.size() <= i || params.get(i).isJsonNull()) {
            throw new RpcError(-32602, "missing param " + i);
        }
        return params.get(i).getAsString();
    }

    /** First present, non-null string field among names, or def. */
    static String field(JsonObject o, String def, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return def;
    }

    private JsonRpc() {
    }
}
