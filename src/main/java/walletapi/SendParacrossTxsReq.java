/*
 * Java side of a request whose five fields (coin type, address, signed raw transactions, para name
 * and a long cross type) live in native memory reached through the gomobile go.Seq bridge, while
 * the object itself holds only an integer reference. Both constructors register that reference
 * with Seq, and every getter and setter here is a native call against it. equals, hashCode and
 * toString are built only from fresh getter calls, so their results follow whatever the native
 * fields hold at the moment of the call.
 */
package walletapi;

import go.Seq;

public final class SendParacrossTxsReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference to the native value. It is final, so one proxy stays bound to the same native
     * object for its whole life.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side count for this reference before returning it, the step Seq.Proxy requires
     * when the object is passed to Go, so the native value is not released while Go still holds
     * it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a reference that already exists instead of allocating one. Tracking it lets Seq tie
     * the native value's lifetime to this Java object.
     */
    public SendParacrossTxsReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Allocates a fresh native value through __New and tracks it the same way, so the getters
     * start from whatever that native constructor set.
     */
    public SendParacrossTxsReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    public final native String getSignedRawTxs();
    public final native void setSignedRawTxs(String v);
    
    public final native String getParaName();
    public final native void setParaName(String v);
    
    public final native long getCrossType();
    public final native void setCrossType(long v);
    
    /**
     * Compares field by field in declaration order and returns at the first difference. A null
     * string equals only another null, and any argument that is not a SendParacrossTxsReq, null
     * included, gives false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SendParacrossTxsReq)) {
            return false;
        }
        SendParacrossTxsReq that = (SendParacrossTxsReq)o;
        Object thisCointype = this.getCointype();
        Object thatCointype = that.getCointype();
        if (thisCointype == null) {
            if (thatCointype != null) {
                return false;
            }
        } else if (!((String)thisCointype).equals(thatCointype)) {
            return false;
        }
        Object thisAddress = this.getAddress();
        Object thatAddress = that.getAddress();
        if (thisAddress == null) {
            if (thatAddress != null) {
                return false;
            }
        } else if (!((String)thisAddress).equals(thatAddress)) {
            return false;
        }
        Object thisSignedRawTxs = this.getSignedRawTxs();
        Object thatSignedRawTxs = that.getSignedRawTxs();
        if (thisSignedRawTxs == null) {
            if (thatSignedRawTxs != null) {
                return false;
            }
        } else if (!((String)thisSignedRawTxs).equals(thatSignedRawTxs)) {
            return false;
        }
        Object thisParaName = this.getParaName();
        Object thatParaName = that.getParaName();
        if (thisParaName == null) {
            if (thatParaName != null) {
                return false;
            }
        } else if (!((String)thisParaName).equals(thatParaName)) {
            return false;
        }
        // Cross type is a primitive long, so it is compared with != and needs no null case.
        if (this.getCrossType() != that.getCrossType()) { return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same five values that equals compares, with the long boxed to Long, so equal
        // objects hash alike. Arrays.hashCode starts at 1 and folds in each element as 31 * result
        // + hash, with null counting as 0.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getAddress(), getSignedRawTxs(), getParaName(), getCrossType()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SendParacrossTxsReq").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("SignedRawTxs:").append(getSignedRawTxs()).append(",");
        b.append("ParaName:").append(getParaName()).append(",");
        // Every field, the last one included, is followed by a comma, so the text ends ",}", for
        // example "...CrossType:0,}".
        b.append("CrossType:").append(getCrossType()).append(",");
        return b.append("}").toString();
    }
}
