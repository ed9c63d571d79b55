/*
 * Holds a paged transaction query in a Go object: three strings (Cointype, Chain, Tokensymobl)
 * plus a nested PageInfo proxy. A constructor either creates the Go object through __New or wraps
 * one given by refnum, and Seq.trackGoRef links it to this Java instance in both cases.
 * Comparison, hashing and printing all pull the four fields through native getters at the moment
 * of the call.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryTxByPage implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Set once in a constructor; every native accessor acts on the Go object this number names.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryTxByPage(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a fresh Go-side object through __New and registers it under the returned number.
     */
    public QueryTxByPage() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Cointype
    public final native String getCointype();
    public final native void setCointype(String v);
    
    // property Chain
    public final native String getChain();
    public final native void setChain(String v);
    
    // property Tokensymobl
    public final native String getTokensymobl();
    public final native void setTokensymobl(String v);
    
    // property PageInfo
    public final native PageInfo getPageInfo();
    public final native void setPageInfo(PageInfo v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryTxByPage)) {
            return false;
        }
        QueryTxByPage that = (QueryTxByPage)o;
        String thisValue = this.getCointype();
        String thatValue = that.getCointype();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getChain();
        thatValue = that.getChain();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getTokensymobl();
        thatValue = that.getTokensymobl();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        // PageInfo equality is left to PageInfo.equals, so this check goes only as deep as that
        // method.
        walletapi.PageInfo thisPageInfo = this.getPageInfo();
        walletapi.PageInfo thatPageInfo = that.getPageInfo();
        if (thisPageInfo == null ? thatPageInfo != null : !thisPageInfo.equals(thatPageInfo)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The hash comes from current field values, so calling a setter after this object is
        // placed in a HashMap or HashSet changes its hash, and the entry can no longer be found
        // through it.
        return Arrays.hashCode(new Object[] {this.getCointype(), this.getChain(), this.getTokensymobl(), this.getPageInfo()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryTxByPage").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Chain:").append(getChain()).append(",");
        b.append("Tokensymobl:").append(getTokensymobl()).append(",");
        // The nested PageInfo prints through its own toString inside these braces.
        b.append("PageInfo:").append(getPageInfo()).append(",");
        return b.append("}").toString();
    }
}
