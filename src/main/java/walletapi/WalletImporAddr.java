/*
 * Proxy for an address import: coin type, token symbol, an Addrinfo and a Util, each reached
 * through native accessors on the Go-side value named by refnum. Two of the fields are proxies
 * themselves, so equals, hashCode and toString delegate to Addrinfo and Util for them.
 */
package walletapi;

import go.Seq;

public final class WalletImporAddr implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Binds to an existing reference instead of creating one with __New.
     */
    public WalletImporAddr(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletImporAddr() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * Returns an Addrinfo proxy; equals, hashCode and toString all accept it being null.
     */
    public final native Addrinfo getAddrinfo();
    public final native void setAddrinfo(Addrinfo v);
    
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    /**
     * Fields are compared in the order Cointype, TokenSymbol, Addrinfo, Util, stopping at the
     * first difference.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletImporAddr))
            return false;
        WalletImporAddr that = (WalletImporAddr)o;
        String thisCointype = this.getCointype();
        String thatCointype = that.getCointype();
        if (thisCointype == null) {
        	if (thatCointype != null)
        		return false;
        } else if (!thisCointype.equals(thatCointype))
        	return false;
        String thisTokenSymbol = this.getTokenSymbol();
        String thatTokenSymbol = that.getTokenSymbol();
        if (thisTokenSymbol == null) {
        	if (thatTokenSymbol != null)
        		return false;
        } else if (!thisTokenSymbol.equals(thatTokenSymbol))
        	return false;
        // Addrinfo.equals decides this field, so its comparison rules apply here.
        Addrinfo thisAddrinfo = this.getAddrinfo();
        Addrinfo thatAddrinfo = that.getAddrinfo();
        if (thisAddrinfo == null) {
        	if (thatAddrinfo != null)
        		return false;
        } else if (!thisAddrinfo.equals(thatAddrinfo))
        	return false;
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
        // Nested proxies hash through their own hashCode, and a null one counts as zero.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getTokenSymbol(), getAddrinfo(), getUtil()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletImporAddr").append("{");
        // Nested values print as their toString output, e.g. Addrinfo:null when the getter returns
        // null.
        b.append("Cointype:").append(getCointype()).append(",").append("TokenSymbol:").append(getTokenSymbol()).append(",").append("Addrinfo:").append(getAddrinfo()).append(",").append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
