/*
 * Proxy describing a balance query: coin type, address and token symbol, plus nested Util and
 * ExtendInfo objects. All of them are kept on the Go side under a reference number and accessed by
 * name through go.Seq.get and go.Seq.set. The nested getters return proxies, so equals and
 * hashCode recurse into Util and ExtendInfo, and each field read is another Seq call.
 */
package walletapi;

import go.Seq;

public final class WalletBalance implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Identifies the backing value in every go.Seq.get and go.Seq.set call below; it never changes
     * after construction.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Used when Seq already holds a value under refnum; trackGoRef links this proxy to it.
     */
    public WalletBalance(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletBalance() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static int __New() { return go.Seq.newRef(); }
    
    public final String getCointype() { return go.Seq.get(refnum, "Cointype", ""); }
    public final void setCointype(String v) { go.Seq.set(refnum, "Cointype", v); }
    
    public final String getAddress() { return go.Seq.get(refnum, "Address", ""); }
    public final void setAddress(String v) { go.Seq.set(refnum, "Address", v); }
    
    public final String getTokenSymbol() { return go.Seq.get(refnum, "TokenSymbol", ""); }
    public final void setTokenSymbol(String v) { go.Seq.set(refnum, "TokenSymbol", v); }
    
    /**
     * Object-typed fields pass null as their default, unlike the "" used for strings.
     */
    public final Util getUtil() { return go.Seq.get(refnum, "Util", null); }
    public final void setUtil(Util v) { go.Seq.set(refnum, "Util", v); }
    
    public final ExtendInfo getExtendInfo() { return go.Seq.get(refnum, "ExtendInfo", null); }
    public final void setExtendInfo(ExtendInfo v) { go.Seq.set(refnum, "ExtendInfo", v); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletBalance))
            return false;
        WalletBalance that = (WalletBalance)o;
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
        // Util equality is delegated to Util.equals, which compares Node, AppSymbol and
        // PrivateKey.
        Util thisUtil = this.getUtil();
        Util thatUtil = that.getUtil();
        if (thisUtil == null) {
        	if (thatUtil != null)
        		return false;
        } else if (!thisUtil.equals(thatUtil))
        	return false;
        // ExtendInfo is compared with its own equals; a null on one side and a value on the other
        // makes the two proxies differ.
        ExtendInfo thisExtendInfo = this.getExtendInfo();
        ExtendInfo thatExtendInfo = that.getExtendInfo();
        if (thisExtendInfo == null) {
        	if (thatExtendInfo != null)
        		return false;
        } else if (!thisExtendInfo.equals(thatExtendInfo))
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        // Nested proxies contribute their own hashCode, so hashing also reads every field of Util.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getAddress(), getTokenSymbol(), getUtil(), getExtendInfo()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletBalance").append("{");
        // Nested objects print through their toString, e.g.
        // Util:Util{Node:n,AppSymbol:s,PrivateKey:k,} inside the braces.
        b.append("Cointype:").append(getCointype()).append(",").append("Address:").append(getAddress()).append(",").append("TokenSymbol:").append(getTokenSymbol()).append(",").append("Util:").append(getUtil()).append(",").append("ExtendInfo:").append(getExtendInfo()).append(",");
        return b.append("}").toString();
    }
}
