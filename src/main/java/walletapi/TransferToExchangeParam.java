/*
 * Proxy for a transfer-to-exchange request with seven string fields: coin type, token symbol,
 * chain, value, from address, receiving address and signed transactions. The fields are kept in
 * native memory behind an integer reference and reached only through native getters and setters.
 * Both constructors register the reference with go.Seq. equals, hashCode and toString read every
 * field afresh, so they reflect the native values at call time.
 */
package walletapi;

import go.Seq;

public final class TransferToExchangeParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference to the native value; being final, it ties this proxy to one native object for
     * good.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side count before returning the reference, as Seq.Proxy requires when the
     * object crosses to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing reference and tracks it so the native value's lifetime follows this
     * proxy.
     */
    public TransferToExchangeParam(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Allocates a new native value through __New, then tracks it the same way.
     */
    public TransferToExchangeParam() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getTokensymobl();
    public final native void setTokensymobl(String v);
    
    public final native String getChain();
    public final native void setChain(String v);
    
    /**
     * The value is a String, not a number, so every comparison below is textual.
     */
    public final native String getValue();
    public final native void setValue(String v);
    
    public final native String getFromAddr();
    public final native void setFromAddr(String v);
    
    public final native String getChain33RecvAddr();
    public final native void setChain33RecvAddr(String v);
    
    public final native String getSignedTxs();
    public final native void setSignedTxs(String v);
    
    /**
     * All seven fields are strings, so each check is null-safe String.equals in declaration order,
     * stopping at the first mismatch. A null or non-TransferToExchangeParam argument gives false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TransferToExchangeParam)) {
            return false;
        }
        TransferToExchangeParam that = (TransferToExchangeParam)o;
        Object thisCointype = this.getCointype();
        Object thatCointype = that.getCointype();
        if (thisCointype == null) {
            if (thatCointype != null) {
                return false;
            }
        } else if (!((String)thisCointype).equals(thatCointype)) {
            return false;
        }
        Object thisTokensymobl = this.getTokensymobl();
        Object thatTokensymobl = that.getTokensymobl();
        if (thisTokensymobl == null) {
            if (thatTokensymobl != null) {
                return false;
            }
        } else if (!((String)thisTokensymobl).equals(thatTokensymobl)) {
            return false;
        }
        Object thisChain = this.getChain();
        Object thatChain = that.getChain();
        if (thisChain == null) {
            if (thatChain != null) {
                return false;
            }
        } else if (!((String)thisChain).equals(thatChain)) {
            return false;
        }
        Object thisValue = this.getValue();
        Object thatValue = that.getValue();
        if (thisValue == null) {
            if (thatValue != null) {
                return false;
            }
        } else if (!((String)thisValue).equals(thatValue)) {
            return false;
        }
        Object thisFromAddr = this.getFromAddr();
        Object thatFromAddr = that.getFromAddr();
        if (thisFromAddr == null) {
            if (thatFromAddr != null) {
                return false;
            }
        } else if (!((String)thisFromAddr).equals(thatFromAddr)) {
            return false;
        }
        Object thisChain33RecvAddr = this.getChain33RecvAddr();
        Object thatChain33RecvAddr = that.getChain33RecvAddr();
        if (thisChain33RecvAddr == null) {
            if (thatChain33RecvAddr != null) {
                return false;
            }
        } else if (!((String)thisChain33RecvAddr).equals(thatChain33RecvAddr)) {
            return false;
        }
        Object thisSignedTxs = this.getSignedTxs();
        Object thatSignedTxs = that.getSignedTxs();
        if (thisSignedTxs == null) {
            if (thatSignedTxs != null) {
                return false;
            }
        } else if (!((String)thisSignedTxs).equals(thatSignedTxs)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same seven strings as equals; each null contributes 0 at its position.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getTokensymobl(), getChain(), getValue(), getFromAddr(), getChain33RecvAddr(), getSignedTxs()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TransferToExchangeParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Tokensymobl:").append(getTokensymobl()).append(",");
        b.append("Chain:").append(getChain()).append(",");
        b.append("Value:").append(getValue()).append(",");
        b.append("FromAddr:").append(getFromAddr()).append(",");
        b.append("Chain33RecvAddr:").append(getChain33RecvAddr()).append(",");
        b.append("SignedTxs:").append(getSignedTxs()).append(",");
        // The text lists every field followed by a comma and then closes with "}", giving ",}" at
        // the end.
        return b.append("}").toString();
    }
}
