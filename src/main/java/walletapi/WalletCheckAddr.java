/*
 * Proxy for an address check: coin type, address, token symbol and a Util, all held behind native
 * accessors on the Go-side value numbered refnum. It has the same fields as WalletBalance minus
 * ExtendInfo, but its accessors are native instead of using go.Seq.get.
 */
package walletapi;

import go.Seq;

public final class WalletCheckAddr implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Adopts a reference number created elsewhere instead of calling __New.
     */
    public WalletCheckAddr(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * A fresh value comes from native __New and is then registered with Seq.
     */
    public WalletCheckAddr() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    /**
     * Each field is fetched from both proxies before comparing, and the first differing field ends
     * the check; the order is Cointype, Address, TokenSymbol, Util.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletCheckAddr))
            return false;
        WalletCheckAddr that = (WalletCheckAddr)o;
        String thisCointype = this.getCointype();
        String thatCointype = that.getCointype();
        if (thisCointype == null) {
        	if (thatCointype != null)
        		return false;
        } else if (!thisCointype.equals(thatCointype))
        	return false;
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
        // Util comparison recurses into Util.equals, which reads three more fields on each side.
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
        // Arrays.hashCode over the four fields, where a null element contributes zero.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getAddress(), getTokenSymbol(), getUtil()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletCheckAddr").append("{");
        // The output ends with a comma before the brace, e.g.
        // WalletCheckAddr{Cointype:c,Address:a,TokenSymbol:t,Util:null,}.
        b.append("Cointype:").append(getCointype()).append(",").append("Address:").append(getAddress()).append(",").append("TokenSymbol:").append(getTokenSymbol()).append(",").append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
