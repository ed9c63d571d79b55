/*
 * Wraps a Go-side parameter object with three strings, Cointype, Tokensymbol and Address, reached
 * only through native accessors keyed by refnum. The no-argument constructor makes a new Go object
 * through __New, while the int constructor adopts an existing one; either way Seq.trackGoRef
 * registers the pairing. Equality, hashing and the text form come from live field values, not from
 * refnum.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryRecoverParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryRecoverParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public QueryRecoverParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Cointype
    public final native String getCointype();
    public final native void setCointype(String v);
    
    // property Tokensymbol
    public final native String getTokensymbol();
    public final native void setTokensymbol(String v);
    
    // property Address
    public final native String getAddress();
    public final native void setAddress(String v);
    
    @Override public boolean equals(Object o) {
        // Because the class is final, instanceof admits only QueryRecoverParam itself, which keeps
        // equals symmetric.
        if (o == null || !(o instanceof QueryRecoverParam)) {
            return false;
        }
        QueryRecoverParam that = (QueryRecoverParam)o;
        String thisValue = this.getCointype();
        String thatValue = that.getCointype();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getTokensymbol();
        thatValue = that.getTokensymbol();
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
        // Fields are hashed in the same order that equals compares them, so equal objects get the
        // same hash.
        return Arrays.hashCode(new Object[] {this.getCointype(), this.getTokensymbol(), this.getAddress()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryRecoverParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Tokensymbol:").append(getTokensymbol()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        // The output keeps a comma after the last field, e.g.
        // QueryRecoverParam{Cointype:a,Tokensymbol:b,Address:c,}, and unset strings print as null.
        return b.append("}").toString();
    }
}
