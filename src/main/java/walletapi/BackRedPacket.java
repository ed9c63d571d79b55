/*
 * Wraps a Go record with one string field, a packet id. It is read and written through native
 * calls on the refnum. This object is the argument ChainClient.backReadPacketTx takes.
 */
package walletapi;

import go.Seq;

public final class BackRedPacket implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public BackRedPacket(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public BackRedPacket() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getPacketId();
    public final native void setPacketId(String v);
    
    /**
     * Two proxies are equal exactly when their packet ids match, with null equal only to null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BackRedPacket)) {
            return false;
        }
        BackRedPacket that = (BackRedPacket)o;
        {
        String v1 = this.getPacketId();
        String v2 = that.getPacketId();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The packet id alone decides the hash; a null id still hashes without error.
        return java.util.Arrays.hashCode(new Object[] {this.getPacketId()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BackRedPacket").append("{");
        // Prints the id with a trailing comma, e.g. BackRedPacket{PacketId:p1,}.
        b.append("PacketId:").append(this.getPacketId()).append(",");
        return b.append("}").toString();
    }
}
