/*
 * Proxy holding a coin type and a token symbol in native memory behind an integer reference. Both
 * constructors register the reference with go.Seq, and every accessor is a native call. equals,
 * hashCode and toString read both strings afresh, so they follow the current native values.
 */
package walletapi;

import go.Seq;

public final class TransportReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    /**
     * Raises the Go-side count before returning the reference, as Seq.Proxy needs when the object
     * is handed to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and tracks it; the no-argument constructor allocates one via
     * __New first.
     */
    public TransportReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public TransportReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getCoinType();
    public final native void setCoinType(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * Equal only when both coin type and token symbol match, each null matching only null. Coin
     * type is checked first.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TransportReq)) {
            return false;
        }
        TransportReq that = (TransportReq)o;
        Object thisCoinType = this.getCoinType();
        Object thatCoinType = that.getCoinType();
        if (thisCoinType == null) {
            if (thatCoinType != null) {
                return false;
            }
        } else if (!((String)thisCoinType).equals(thatCoinType)) {
            return false;
        }
        Object thisTokenSymbol = this.getTokenSymbol();
        Object thatTokenSymbol = that.getTokenSymbol();
        if (thisTokenSymbol == null) {
            if (thatTokenSymbol != null) {
                return false;
            }
        } else if (!((String)thisTokenSymbol).equals(thatTokenSymbol)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // If both fields are null, the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return java.util.Arrays.hashCode(new Object[] {getCoinType(), getTokenSymbol()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TransportReq").append("{");
        b.append("CoinType:").append(getCoinType()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        // Both fields end with a comma, so the text closes ",}".
        return b.append("}").toString();
    }
}
