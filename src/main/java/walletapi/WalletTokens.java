/*
 * Holds a coin type, an address and a token symbol for an object stored natively under an integer
 * refnum. All six accessors are native calls on the instance, so the wrapper keeps nothing but
 * refnum. equals, hashCode and toString are built from the three strings, read through the getters
 * each time.
 */
package walletapi;

import go.Seq;

public final class WalletTokens implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Identifies the native object; it takes no part in equals or hashCode.
     */
    private final int refnum;
    
    /**
     * Asks Seq to add a reference for refnum, tied to this wrapper, and returns the number.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WalletTokens(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates through __New, then registers with trackGoRef, the same as the wrapping
     * constructor.
     */
    public WalletTokens() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * Compares Cointype, Address and TokenSymbol in turn and returns false at the first pair that
     * differs. A null equals only a null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletTokens)) {
            return false;
        }
        WalletTokens that = (WalletTokens)o;
        String this_Cointype = getCointype();
        String that_Cointype = that.getCointype();
        if (this_Cointype == null) {
            if (that_Cointype != null) {
                return false;
            }
        } else if (!this_Cointype.equals(that_Cointype)) {
        return false;
        }
        String this_Address = getAddress();
        String that_Address = that.getAddress();
        if (this_Address == null) {
            if (that_Address != null) {
                return false;
            }
        } else if (!this_Address.equals(that_Address)) {
        return false;
        }
        String this_TokenSymbol = getTokenSymbol();
        String that_TokenSymbol = that.getTokenSymbol();
        if (this_TokenSymbol == null) {
            if (that_TokenSymbol != null) {
                return false;
            }
        } else if (!this_TokenSymbol.equals(that_TokenSymbol)) {
        return false;
        }
        return true;
    }
    @Override public int hashCode() {
        // Uses the same three values as equals, so equal wrappers hash alike.
        return java.util.Arrays.hashCode(new Object[]{getCointype(), getAddress(), getTokenSymbol()});
    }
    /**
     * Example output: WalletTokens{Cointype:c,Address:a,TokenSymbol:t,}, trailing comma included.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletTokens").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        return b.append("}").toString();
    }
}
