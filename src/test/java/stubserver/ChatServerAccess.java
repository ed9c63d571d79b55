package stubserver;

/** Test access to the chat server's token check (package-private there). */
public final class ChatServerAccess {
    private ChatServerAccess() {
    }

    /** The address the token signs in as; throws when the server would refuse it. */
    public static String checkToken(String token) throws Exception {
        return ChatServer.checkToken(token);
    }
}
