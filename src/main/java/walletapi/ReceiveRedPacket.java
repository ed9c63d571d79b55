/*
 * Pairs a String PacketId with a nested RedpacketSign proxy, both held in a Go object reached
 * through refnum. Equality and hashing combine PacketId with RedpacketSign's own equals and
 * hashCode, which in turn compare and hash its Ty and Signature.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class ReceiveRedPacket implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts the Go object named by refnum; no new Go object is created.
     */
    public ReceiveRedPacket(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ReceiveRedPacket() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property PacketId
    public final native String getPacketId();
    public final native void setPacketId(String v);
    
    // property RedpacketSign
    public final native RedpacketSign getRedpacketSign();
    public final native void setRedpacketSign(RedpacketSign v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ReceiveRedPacket)) {
            return false;
        }
        ReceiveRedPacket that = (ReceiveRedPacket)o;
        String thisValue = this.getPacketId();
        String thatValue = that.getPacketId();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        // The nested sign is compared through RedpacketSign.equals, which reads Ty and Signature
        // from both sides.
        walletapi.RedpacketSign thisSign = this.getRedpacketSign();
        walletapi.RedpacketSign thatSign = that.getRedpacketSign();
        if (thisSign == null ? thatSign != null : !thisSign.equals(thatSign)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The RedpacketSign element adds its own field-based hash, or 0 when it is unset.
        return Arrays.hashCode(new Object[] {this.getPacketId(), this.getRedpacketSign()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReceiveRedPacket").append("{");
        b.append("PacketId:").append(getPacketId()).append(",");
        // The nested sign prints as RedpacketSign{Ty:...,Signature:...,} inside this object's
        // braces.
        b.append("RedpacketSign:").append(getRedpacketSign()).append(",");
        return b.append("}").toString();
    }
}
