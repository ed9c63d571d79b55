/*
 * Holds the arguments of a withdrawal from an exchange in a Go-side object. It has seven string
 * fields (coin type, chain, source and target address, value, coin token, signed transactions) and
 * a long withdraw type. Java keeps only the refnum handle; native __New creates the Go object, and
 * each accessor crosses into Go on every call. equals, hashCode and toString walk the fields in
 * the same declared order, so proxies for two different Go objects are equal when their current
 * values match.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class WithdrawFromExchangeParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    public WithdrawFromExchangeParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * A proxy built from a given number shares that Go object with whoever handed out the number.
     */
    public WithdrawFromExchangeParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WithdrawFromExchangeParam)) {
            return false;
        }
        // The seven strings are compared null-safely and WithdrawType last by value. Evaluation
        // stops at the first difference, so later getters are not called.
        final WithdrawFromExchangeParam that = (WithdrawFromExchangeParam) o;
        { Object v1 = getCointype(), v2 = that.getCointype(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getChain(), v2 = that.getChain(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getFromAddr(), v2 = that.getFromAddr(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getToAddr(), v2 = that.getToAddr(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getValue(), v2 = that.getValue(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getCoinToken(), v2 = that.getCoinToken(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getSignedTxs(), v2 = that.getSignedTxs(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        if (getWithdrawType() != that.getWithdrawType()) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // The long WithdrawType is boxed to Long. The fields follow the equals order, so equal
        // objects give equal hashes.
        return Arrays.hashCode(new Object[] { getCointype(), getChain(), getFromAddr(), getToAddr(), getValue(), getCoinToken(), getSignedTxs(), getWithdrawType() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Output lists eight name:value pairs, each followed by a comma, inside
        // WithdrawFromExchangeParam{...}.
        b.append("WithdrawFromExchangeParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Chain:").append(getChain()).append(",");
        b.append("FromAddr:").append(getFromAddr()).append(",");
        b.append("ToAddr:").append(getToAddr()).append(",");
        b.append("Value:").append(getValue()).append(",");
        b.append("CoinToken:").append(getCoinToken()).append(",");
        b.append("SignedTxs:").append(getSignedTxs()).append(",");
        b.append("WithdrawType:").append(getWithdrawType()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getChain();
    public final native void setChain(String v);
    
    public final native String getFromAddr();
    public final native void setFromAddr(String v);
    
    public final native String getToAddr();
    public final native void setToAddr(String v);
    
    /**
     * Value is carried as a String, so equals compares it as text: "1.0" and "1" count as
     * different values.
     */
    public final native String getValue();
    public final native void setValue(String v);
    
    public final native String getCoinToken();
    public final native void setCoinToken(String v);
    
    /**
     * SignedTxs is a single String; nothing on the Java side parses any structure inside it.
     */
    public final native String getSignedTxs();
    public final native void setSignedTxs(String v);
    
    /**
     * WithdrawType is a 64-bit long and is compared with != in equals.
     */
    public final native long getWithdrawType();
    public final native void setWithdrawType(long v);
    
}
