/*
 * Wraps a Go token-info record with four strings (token, contract address, bridge-bank address,
 * oracle address) and a long decimal. Each get and set is a native call on the refnum. equals,
 * hashCode and toString read every field from Go on each call.
 */
package walletapi;

import go.Seq;

public final class CoinTokenInfo implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public CoinTokenInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public CoinTokenInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCoinToken();
    public final native void setCoinToken(String v);
    
    public final native String getCoinTokenContractAddr();
    public final native void setCoinTokenContractAddr(String v);
    
    public final native long getDecimal();
    public final native void setDecimal(long v);
    
    public final native String getXgoBridgeBankContractAddr();
    public final native void setXgoBridgeBankContractAddr(String v);
    
    public final native String getXgoOracleAddr();
    public final native void setXgoOracleAddr(String v);
    
    /**
     * Compares the four strings with null-safe String.equals and the decimal by value; the first
     * difference returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CoinTokenInfo)) {
            return false;
        }
        CoinTokenInfo that = (CoinTokenInfo)o;
        {
        String v1 = this.getCoinToken();
        String v2 = that.getCoinToken();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getCoinTokenContractAddr();
        String v2 = that.getCoinTokenContractAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        // The decimal is a long, so 18 and 8 differ even when every string matches.
        if (this.getDecimal() != that.getDecimal()) { return false; }
        {
        String v1 = this.getXgoBridgeBankContractAddr();
        String v2 = that.getXgoBridgeBankContractAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getXgoOracleAddr();
        String v2 = that.getXgoOracleAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Boxes the decimal among the four strings, covering exactly the fields equals checks, so
        // equal objects hash alike.
        return java.util.Arrays.hashCode(new Object[] {this.getCoinToken(), this.getCoinTokenContractAddr(), this.getDecimal(), this.getXgoBridgeBankContractAddr(), this.getXgoOracleAddr()});
    }
    
    /**
     * Each field is printed with a trailing comma, e.g.
     * CoinTokenInfo{CoinToken:T,CoinTokenContractAddr:c,Decimal:8,XgoBridgeBankContractAddr:null,XgoOracleAddr:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CoinTokenInfo").append("{");
        b.append("CoinToken:").append(this.getCoinToken()).append(",");
        b.append("CoinTokenContractAddr:").append(this.getCoinTokenContractAddr()).append(",");
        b.append("Decimal:").append(this.getDecimal()).append(",");
        b.append("XgoBridgeBankContractAddr:").append(this.getXgoBridgeBankContractAddr()).append(",");
        b.append("XgoOracleAddr:").append(this.getXgoOracleAddr()).append(",");
        return b.append("}").toString();
    }
}
