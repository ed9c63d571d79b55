/*
 * Bundles a coin type, a signed transaction string, a token symbol and a Util reference under one
 * integer refnum. Every value is stored and fetched through go.Seq by field name, and new
 * instances draw their refnum from go.Seq.newRef. The three string getters pass an empty string as
 * the third argument to go.Seq.get, while getUtil passes null. equals, hashCode and toString are
 * built from the four getters, read fresh on every call.
 */
package walletapi;

import go.Seq;

public final class WalletSendTx implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Fixed for the wrapper's life; it is the key every go.Seq.get and go.Seq.set call in this
     * class uses.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WalletSendTx(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletSendTx() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Takes the refnum from go.Seq instead of a native allocator. Both constructors then register
     * the wrapper with trackGoRef.
     */
    private static int __New() { return go.Seq.newRef(); }
    
    /**
     * Reads by the field name Cointype, so renaming the string would make this getter and its
     * setter point at a different entry.
     */
    public final String getCointype() { return go.Seq.get(refnum, "Cointype", ""); }
    public final void setCointype(String v) { go.Seq.set(refnum, "Cointype", v); }
    
    public final String getSignedTx() { return go.Seq.get(refnum, "SignedTx", ""); }
    public final void setSignedTx(String v) { go.Seq.set(refnum, "SignedTx", v); }
    
    public final String getTokenSymbol() { return go.Seq.get(refnum, "TokenSymbol", ""); }
    public final void setTokenSymbol(String v) { go.Seq.set(refnum, "TokenSymbol", v); }
    
    /**
     * Unlike the string getters, this one passes null as the third argument.
     */
    public final Util getUtil() { return go.Seq.get(refnum, "Util", null); }
    public final void setUtil(Util v) { go.Seq.set(refnum, "Util", v); }
    
    /**
     * Compares Cointype, SignedTx, TokenSymbol and Util in that order, each with a null-aware
     * equals, and returns at the first difference.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletSendTx)) {
            return false;
        }
        WalletSendTx that = (WalletSendTx)o;
        String this_Cointype = getCointype();
        String that_Cointype = that.getCointype();
        if (this_Cointype == null) {
            if (that_Cointype != null) {
                return false;
            }
        } else if (!this_Cointype.equals(that_Cointype)) {
        return false;
        }
        String this_SignedTx = getSignedTx();
        String that_SignedTx = that.getSignedTx();
        if (this_SignedTx == null) {
            if (that_SignedTx != null) {
                return false;
            }
        } else if (!this_SignedTx.equals(that_SignedTx)) {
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
        Util this_Util = getUtil();
        Util that_Util = that.getUtil();
        if (this_Util == null) {
            if (that_Util != null) {
                return false;
            }
        } else if (!this_Util.equals(that_Util)) {
        return false;
        }
        return true;
    }
    @Override public int hashCode() {
        // Hashes the same four values as equals, in the same order.
        return java.util.Arrays.hashCode(new Object[]{getCointype(), getSignedTx(), getTokenSymbol(), getUtil()});
    }
    /**
     * Example output: WalletSendTx{Cointype:c,SignedTx:x,TokenSymbol:t,Util:null,}, ending in a
     * comma before the brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletSendTx").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("SignedTx:").append(getSignedTx()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
