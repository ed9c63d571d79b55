/*
 * Acts as a second account on the chat server's websocket: builds a fresh key pair from a new
 * mnemonic, signs a timestamped text into a token, sends it in an Auth frame at connect, then
 * records every binary frame pushed back as an op and body pair.
 */
package stubserver;

import chat33.comet.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;
import walletapi.Walletapi;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Another account on the chat server's socket: signs in with its own token, keeps the frames pushed to it (op, body). */
public final class ChatPeer extends WebSocketListener {
    public final String address;
    public final String publicKey;
    /** The signed token of the socket's auth, also taken by the server's HTTP calls. */
    public final String token;
    /**
     * onMessage runs on OkHttp's reader thread while the test reads this list from its own thread,
     * hence a copy-on-write list.
     */
    public final List<Object[]> frames = new CopyOnWriteArrayList<>();
    private final WebSocket socket;

    public ChatPeer(String serverUrl) throws Exception {
        // A new mnemonic each time, so every peer is a separate account with its own address.
        String mnemonic = Walletapi.newMnemonicString(1, 128);
        walletapi.HDWallet wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, mnemonic);
        byte[] pub = wallet.newKeyPub(0);
        address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, pub);
        publicKey = Numeric.toHexStringNoPrefix(pub);
        // The signature covers the SHA-256 of this text's UTF-8 bytes: the time in ms, then
        // "*peer0001".
        String content = System.currentTimeMillis() + "*peer0001";
        byte[] sig = Walletapi.chatSign(Hash.sha256(content.getBytes(StandardCharsets.UTF_8)), wallet.newKeyPriv(0));
        // Base64 signature, signed text and hex public key without a 0x prefix, joined by '#'.
        token = Base64.getEncoder().encodeToString(sig) + "#" + content + "#" + publicKey;
        // Replacing "http" with "ws" turns an http URL into ws and an https one into wss.
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(serverUrl.replace("http", "ws") + "/sub/").build(), this);
        // Sent before the socket has opened: OkHttp queues it and writes it once the handshake
        // completes.
        send(Socket.Command.Auth_VALUE, Socket.AuthMsg.newBuilder().setToken(token).build().toByteArray());
    }

    public void send(int op, byte[] body) {
        socket.send(ByteString.of(ChatServer.encodeFrame(op, 1, 0, body)));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        ByteBuffer b = bytes.asByteBuffer();
        // The op is the big-endian int at byte 8; the body is everything from byte 20 on.
        b.position(8);
        int op = b.getInt();
        b.position(20);
        byte[] body = new byte[b.remaining()];
        b.get(body);
        frames.add(new Object[] {op, body});
    }

    public void close() {
        // 1000 is the WebSocket normal-closure code.
        socket.close(1000, null);
    }
}
