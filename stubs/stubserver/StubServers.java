// Stands in for the app's outside servers as one process: starts the chain node, the BSC node, the BUB node, the chat server and the object storage on 127.0.0.1.
package stubserver;

/** Starts the five stand-ins; static start/stop for in-process use by tests. */
public final class StubServers {

    public final ChainNode chain;
    public final BscNode bsc;
    /** The BUB chain (3345) the DApp browser switches to: an EVM node like the BSC one. */
    public final BscNode bub;
    public final ChatServer chat;
    public final OssServer oss;

    private StubServers(ChainNode chain, BscNode bsc, BscNode bub, ChatServer chat, OssServer oss) {
        this.chain = chain;
        this.bsc = bsc;
        this.bub = bub;
        this.chat = chat;
        this.oss = oss;
    }

    /** Ports 0 = any free port. */
    public static StubServers start(int chainPort, int bscPort, int chatPort, boolean log) throws Exception {
        return start(chainPort, bscPort, chatPort, 0, log);
    }

    /** Ports 0 = any free port. */
    public static StubServers start(int chainPort, int bscPort, int chatPort, int ossPort, boolean log) throws Exception {
        ChainNode chain = new ChainNode(log);
        BscNode bsc = new BscNode(log);
        BscNode bub = new BscNode(log, BscNode.RED_PACKET_CONTRACT, 3345);
        ChatServer chat = new ChatServer(log);
        chain.linkBsc(bsc);
        chain.start(chainPort);
        bsc.start(bscPort);
        bub.start(0);
        chat.start(chatPort);
        OssServer oss = new OssServer(log);
        oss.start(ossPort);
        return new StubServers(chain, bsc, bub, chat, oss);
    }

    public void stop() {
        oss.stop();
        chat.stop();
        bub.stop();
        bsc.stop();
        chain.stop();
    }

    /** Args: [chainPort [bscPort [chatPort [ossPort]]]], defaults 18545 18546 18080 18081; 0 = any free port. */
    public static void main(String[] args) throws Exception {
        int chainPort = args.length > 0 ? Integer.parseInt(args[0]) : 18545;
        int bscPort = args.length > 1 ? Integer.parseInt(args[1]) : 18546;
        int chatPort = args.length > 2 ? Integer.parseInt(args[2]) : 18080;
        int ossPort = args.length > 3 ? Integer.parseInt(args[3]) : 18081;
        StubServers s = start(chainPort, bscPort, chatPort, ossPort, true);
        System.out.println("chain JSON-RPC node: " + s.chain.url());
        System.out.println("BSC JSON-RPC node:   " + s.bsc.url() + " (chain id 56)");
        System.out.println("BUB JSON-RPC node:   " + s.bub.url() + " (chain id 3345)");
        System.out.println("chat server:         " + s.chat.url() + " (WebSocket " + s.chat.url().replace("http:", "ws:") + "/sub/)");
        System.out.println("object storage:      " + s.oss.url());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
