/*
 * Wraps an Account record held in Go and reached through an integer refnum from go.Seq. Its three
 * string fields exist only on the Go side. Getters, setters, equals, hashCode and toString
 * therefore all call across the bridge and see the current Go values.
 */
package walletapi;

import go.Seq;

public final class Account implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Handle to the Go object, fixed for the proxy's lifetime and passed to Seq.trackGoRef by both
     * constructors.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Account(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Account() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAccount();
    public final native void setAccount(String v);
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * Compares field values, not identity, so two proxies over different Go objects are equal when
     * all three strings match; a null field matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Account)) {
            return false;
        }
        Account that = (Account)o;
        {
        String v1 = this.getAccount();
        String v2 = that.getAccount();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getCointype();
        String v2 = that.getCointype();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getTokenSymbol();
        String v2 = that.getTokenSymbol();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same three fields that equals compares, so equal proxies hash alike.
        return java.util.Arrays.hashCode(new Object[] {this.getAccount(), this.getCointype(), this.getTokenSymbol()});
    }
    
    /**
     * Every field is followed by a comma; account x, cointype BTY and no symbol give
     * Account{Account:x,Cointype:BTY,TokenSymbol:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Account").append("{");
        b.append("Account:").append(this.getAccount()).append(",");
        b.append("Cointype:").append(this.getCointype()).append(",");
        b.append("TokenSymbol:").append(this.getTokenSymbol()).append(",");
        return b.append("}").toString();
    }
}
