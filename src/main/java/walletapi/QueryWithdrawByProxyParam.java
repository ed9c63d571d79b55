/*
 * Proxies a Go object holding four strings, Cointype, Chain, CoinToken and Address, with no
 * Java-side state beyond refnum. The constructors either allocate the Go object through __New or
 * adopt an existing refnum, and both register the pairing with Seq.trackGoRef before any accessor
 * can run. equals, hashCode and toString read the four fields through native getters on each call,
 * in the same fixed order.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryWithdrawByProxyParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    /**
     * Raises the Go reference held for this proxy through Seq.incGoRef, then returns the same
     * refnum the proxy was built with.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryWithdrawByProxyParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public QueryWithdrawByProxyParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Cointype
    public final native String getCointype();
    public final native void setCointype(String v);
    
    // property Chain
    public final native String getChain();
    public final native void setChain(String v);
    
    // property CoinToken
    public final native String getCoinToken();
    public final native void setCoinToken(String v);
    
    // property Address
    public final native String getAddress();
    public final native void setAddress(String v);
    
    @Override public boolean equals(Object o) {
        // Because the class is final, instanceof admits only QueryWithdrawByProxyParam, so equals
        // stays symmetric.
        if (o == null || !(o instanceof QueryWithdrawByProxyParam)) {
            return false;
        }
        QueryWithdrawByProxyParam that = (QueryWithdrawByProxyParam)o;
        // Each getter call crosses into native code, so this method makes up to eight such calls
        // and stops early at the first unequal pair.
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
        thisValue = this.getCoinToken();
        thatValue = that.getCoinToken();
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
        // This must cover the same four fields that equals compares so that equal objects hash
        // alike.
        return Arrays.hashCode(new Object[] {this.getCointype(), this.getChain(), this.getCoinToken(), this.getAddress()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryWithdrawByProxyParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Chain:").append(getChain()).append(",");
        b.append("CoinToken:").append(getCoinToken()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        return b.append("}").toString();
    }
}
