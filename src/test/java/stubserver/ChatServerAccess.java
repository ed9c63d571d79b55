package stubserver;

/** Test access to the chat server's token check (package-private there). */
public final class ChatServerAccess {
    private ChatServerAccess() {
    }

    /** The address the token signs in as; throws when the server would refuse it. */
    public static String checkToken(String token) throws Exception {
        return ChatServer.checkToken(token);
    }

    /** The server takes this message as sent by [from] and pushes it to the recipients online. */
    public static void send(ChatServer server, String from, jalvatra.proto.Api.Proto proto) throws Exception {
        server.accept(from, proto);
    }
}
