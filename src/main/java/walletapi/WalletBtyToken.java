/*
 * Proxy for an address and a token symbol paired with a Util. Every accessor is a native method
 * bound to the Go-side value named by refnum. Equality and hashing combine the two strings with
 * Util's own equals and hashCode.
 */
package walletapi;

import go.Seq;

public final class WalletBtyToken implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    /**
     * Hands the same number back after Seq records another reference to it.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    public WalletBtyToken(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * __New is native here, so the backing value is created by native code rather than by
     * go.Seq.newRef.
     */
    public WalletBtyToken() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * Returns a Util proxy; equals, hashCode and toString all allow it to be null.
     */
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletBtyToken))
            return false;
        WalletBtyToken that = (WalletBtyToken)o;
        String thisAddress = this.getAddress();
        String thatAddress = that.getAddress();
        if (thisAddress == null) {
        	if (thatAddress != null)
        		return false;
        } else if (!thisAddress.equals(thatAddress))
        	return false;
        String thisTokenSymbol = this.getTokenSymbol();
        String thatTokenSymbol = that.getTokenSymbol();
        if (thisTokenSymbol == null) {
        	if (thatTokenSymbol != null)
        		return false;
        } else if (!thisTokenSymbol.equals(thatTokenSymbol))
        	return false;
        // Util is checked last, so both strings are read and compared before the nested Util
        // fields.
        Util thisUtil = this.getUtil();
        Util thatUtil = that.getUtil();
        if (thisUtil == null) {
        	if (thatUtil != null)
        		return false;
        } else if (!thisUtil.equals(thatUtil))
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getAddress(), getTokenSymbol(), getUtil()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletBtyToken").append("{");
        // E.g. Address "x", TokenSymbol "t" and a null Util give
        // WalletBtyToken{Address:x,TokenSymbol:t,Util:null,}.
        b.append("Address:").append(getAddress()).append(",").append("TokenSymbol:").append(getTokenSymbol()).append(",").append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
