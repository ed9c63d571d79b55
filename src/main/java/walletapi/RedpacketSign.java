/*
 * Proxies a Go object that pairs an int Ty with a String Signature; ReceiveRedPacket holds one of
 * these as its sign. equals compares Ty first and reads Signature only when the Ty values match.
 * hashCode and toString read the same two fields.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class RedpacketSign implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public RedpacketSign(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RedpacketSign() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Ty
    public final native int getTy();
    public final native void setTy(int v);
    
    // property Signature
    public final native String getSignature();
    public final native void setSignature(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RedpacketSign)) {
            return false;
        }
        RedpacketSign that = (RedpacketSign)o;
        int thisTy = this.getTy();
        int thatTy = that.getTy();
        // Ty is an int, so it is compared by value and is never null.
        if (thisTy != thatTy) {
            return false;
        }
        String thisSignature = this.getSignature();
        String thatSignature = that.getSignature();
        if (thisSignature == null ? thatSignature != null : !thisSignature.equals(thatSignature)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Ty is boxed to Integer, whose hash is its value: Ty 2 with a null Signature gives
        // 31*(31*1+2)+0 = 1023.
        return Arrays.hashCode(new Object[] {this.getTy(), this.getSignature()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RedpacketSign").append("{");
        b.append("Ty:").append(getTy()).append(",");
        b.append("Signature:").append(getSignature()).append(",");
        // For example, Ty 2 and Signature "s" print as RedpacketSign{Ty:2,Signature:s,}.
        return b.append("}").toString();
    }
}
