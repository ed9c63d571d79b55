/*
 * Proxy for a Go-side request holding an address string and a nested CoinTokenInfo proxy, both
 * reached through native accessors. Its value equality and printing are built on those two
 * getters.
 */
package walletapi;

public final class GetEvmBalanceReq implements go.Seq.Proxy {
    static {
        // Walletapi is initialized first so the natives below can be used.
        Walletapi.touch();
    }
    
    /**
     * Creates a counterpart through __New and registers the wrapper.
     */
    public GetEvmBalanceReq() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public GetEvmBalanceReq(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public final native String getAddr();
    public final native void setAddr(String v);
    
    public final native CoinTokenInfo getCoinTokenInfo();
    public final native void setCoinTokenInfo(CoinTokenInfo v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GetEvmBalanceReq)) {
            return false;
        }
        // Two requests are equal only when Addr matches null-safely and the two CoinTokenInfo
        // proxies are equal by their own equals. Two nulls count as equal.
        GetEvmBalanceReq that = (GetEvmBalanceReq)o;
        { java.lang.String v1 = this.getAddr(); java.lang.String v2 = that.getAddr(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { walletapi.CoinTokenInfo v1 = this.getCoinTokenInfo(); walletapi.CoinTokenInfo v2 = that.getCoinTokenInfo(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // The nested proxy contributes its own hashCode, or 0 when it is null.
        return java.util.Arrays.hashCode(new Object[] {getAddr(), getCoinTokenInfo()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GetEvmBalanceReq").append("{");
        // Prints, for example, GetEvmBalanceReq{Addr:a,CoinTokenInfo:null,} when no nested object
        // is returned.
        b.append("Addr:").append(getAddr()).append(",");
        b.append("CoinTokenInfo:").append(getCoinTokenInfo()).append(",");
        return b.append("}").toString();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Takes a further go.Seq reference on refnum before returning it.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
