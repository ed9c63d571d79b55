/*
 * Carries a coin type, a transaction id, a token symbol and a Util reference for an object held
 * natively under an integer refnum. Each accessor is a native method on the instance, so every
 * read goes to the native side instead of a Java copy. equals calls up to eight getters and stops
 * at the first mismatch. hashCode and toString call all four getters once each.
 */
package walletapi;

import go.Seq;

public final class WalletQueryByTxid implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    /**
     * Asks Seq to add a reference for refnum, tied to this wrapper, and then returns the number.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WalletQueryByTxid(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletQueryByTxid() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Native allocator whose result becomes refnum in the no-argument constructor.
     */
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getTxid();
    public final native void setTxid(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    /**
     * Checks Cointype, Txid, TokenSymbol, then Util. A pair counts as equal when both sides are
     * null, or when the first equals the second.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletQueryByTxid)) {
            return false;
        }
        WalletQueryByTxid that = (WalletQueryByTxid)o;
        String this_Cointype = getCointype();
        String that_Cointype = that.getCointype();
        if (this_Cointype == null) {
            if (that_Cointype != null) {
                return false;
            }
        } else if (!this_Cointype.equals(that_Cointype)) {
        return false;
        }
        String this_Txid = getTxid();
        String that_Txid = that.getTxid();
        if (this_Txid == null) {
            if (that_Txid != null) {
                return false;
            }
        } else if (!this_Txid.equals(that_Txid)) {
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
        // Hashes the same four values that equals compares, so equal objects get the same hash.
        return java.util.Arrays.hashCode(new Object[]{getCointype(), getTxid(), getTokenSymbol(), getUtil()});
    }
    /**
     * Example output: WalletQueryByTxid{Cointype:c,Txid:t,TokenSymbol:s,Util:null,}, with the
     * comma kept after the last field.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletQueryByTxid").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Txid:").append(getTxid()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
