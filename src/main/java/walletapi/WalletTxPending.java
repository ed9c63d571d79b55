/*
 * Java proxy for a Go-side pending wallet transaction made of a coin type, a token symbol and a
 * TxDetail. Every field lives in Go and is reached through native accessors tied to the private
 * refnum. The no-argument constructor takes a fresh number from native __New, the int constructor
 * adopts an existing one, and both register the proxy with Seq.trackGoRef.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class WalletTxPending implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    // Fields:
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * Txinfo is a nested TxDetail, so equals and hashCode here rely on TxDetail's own equals and
     * hashCode for it.
     */
    public final native TxDetail getTxinfo();
    public final native void setTxinfo(TxDetail v);
    
    // Constructor
    public WalletTxPending() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    
    private static native int __New();
    
    // Seq-related machinery
    private final int refnum;
    
    /**
     * Adds one Go-side reference before returning the number.
     */
    @Override public final int incRefnum() { Seq.incGoRef(refnum, this); return refnum; }
    
    public WalletTxPending(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    // Object methods
    @Override
    public boolean equals(Object o) {
        // Compares Cointype, TokenSymbol and Txinfo in that order, treating two nulls as equal.
        if (o == null || !(o instanceof WalletTxPending)) {
            return false;
        }
        final WalletTxPending that = (WalletTxPending) o;
        { Object v1 = getCointype(), v2 = that.getCointype(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getTokenSymbol(), v2 = that.getTokenSymbol(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getTxinfo(), v2 = that.getTxinfo(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { getCointype(), getTokenSymbol(), getTxinfo() });
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Produces text such as WalletTxPending{Cointype:a,TokenSymbol:b,Txinfo:...,}, ending with
        // a comma before the closing brace.
        b.append("WalletTxPending").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Txinfo:").append(getTxinfo()).append(",");
        return b.append("}").toString();
    }
}
