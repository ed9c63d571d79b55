/*
 * Wraps a Go client built from a Config. Its methods build, sign and decode transactions and
 * transaction groups and return strings, mostly through native calls. signTransaction is written
 * in Java and goes through Walletapi.signRawTransaction. The client exposes no fields, so its
 * value methods carry no data.
 */
package walletapi;

import go.Seq;

public final class ChainClient implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public ChainClient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a new ref from go.Seq and stores cfg under the key Cfg before the constructor registers
     * that ref with trackGoRef.
     */
    private static int __NewChainClient(Config cfg) { int r = go.Seq.newRef(); go.Seq.set(r, "Cfg", cfg); return r; }
    public ChainClient(Config cfg) { this.refnum = __NewChainClient(cfg); Seq.trackGoRef(refnum, this); }
    
    public native String sendRedPacketTx(SendRedPacket param) throws Exception;
    
    public native String receiveReadPacketTx(ReceiveRedPacket param) throws Exception;
    
    public native String backReadPacketTx(BackRedPacket param) throws Exception;
    
    public native String creatTxGroup(String tx1, String tx2, long fee) throws Exception;
    
    public native String signTxGroup(String wholeTx, int cointype, String priKey) throws Exception;
    
    public native String signNoBalanceTransaction(String txHex, String priKey, int cointype) throws Exception;
    
    /**
     * Builds a SignData with coin type Walletapi.TypeBtyString, the hex text's characters encoded
     * in the platform charset as data, and the key, then returns Walletapi.signRawTransaction's
     * result. A null txHex throws NullPointerException.
     */
    public String signTransaction(String txHex, String priKey, int cointype) throws Exception { SignData d = new SignData(); d.setCointype(Walletapi.TypeBtyString); d.setData(txHex.getBytes()); d.setPrivKey(priKey); return Walletapi.signRawTransaction(d); }
    
    public native String signTransactionGroup(int count, String txHex, String priKey, int cointype) throws Exception;
    
    public native String decodeTx(String hex) throws Exception;
    
    public native void setCfg(String title, String paraName, String symbol, int feeAddressID, int execAddressID);
    
    public native String transferToExec(long fee, long amount, String execaddr, String note, String tokenSymbol);
    
    public native String withdrawFromExec(long fee, long amount, String execaddr, String note, String tokenSymbol);
    
    public native String convertExectoAddr(String execer);
    
    /**
     * Having no fields, any two ChainClient instances compare equal, and hashCode is always 1.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ChainClient)) {
            return false;
        }
        ChainClient that = (ChainClient)o;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ChainClient").append("{");
        return b.append("}").toString();
    }
}
