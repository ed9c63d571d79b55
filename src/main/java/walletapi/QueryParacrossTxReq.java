/*
 * Wraps a Go-side object that holds two strings, Cointype and Address. Their values are not stored
 * in Java: they are read and written only through the native getters and setters, keyed by refnum.
 * equals, hashCode and toString all read the current values through those getters.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryParacrossTxReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Names the Go-side object this proxy stands for; final, so one proxy always refers to the
     * same object.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing Go object by its reference number instead of creating a new one.
     */
    public QueryParacrossTxReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public QueryParacrossTxReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Cointype
    public final native String getCointype();
    public final native void setCointype(String v);
    
    // property Address
    public final native String getAddress();
    public final native void setAddress(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryParacrossTxReq)) {
            return false;
        }
        QueryParacrossTxReq that = (QueryParacrossTxReq)o;
        String thisValue = this.getCointype();
        String thatValue = that.getCointype();
        // A null on one side matches only a null on the other side.
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getAddress();
        thatValue = that.getAddress();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // With both fields null this yields 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[] {this.getCointype(), this.getAddress()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryParacrossTxReq").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        return b.append("}").toString();
    }
}
