/*
 * Wraps a Go-side request object whose only field is the String Hash, read and set through native
 * calls on refnum; equality, hashing and printing all come down to that one value.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryTxStatusReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryTxStatusReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public QueryTxStatusReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Hash
    public final native String getHash();
    public final native void setHash(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryTxStatusReq)) {
            return false;
        }
        QueryTxStatusReq that = (QueryTxStatusReq)o;
        String thisValue = this.getHash();
        String thatValue = that.getHash();
        // Two instances are equal when both Hash values are null or both are equal strings,
        // whatever their refnums.
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // With Hash null this returns 31*1+0 = 31; otherwise it returns 31 plus the string's hash,
        // with int wraparound.
        return Arrays.hashCode(new Object[] {this.getHash()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryTxStatusReq").append("{");
        b.append("Hash:").append(getHash()).append(",");
        // For example, Hash "ab" prints as QueryTxStatusReq{Hash:ab,}.
        return b.append("}").toString();
    }
}
