/*
 * Go-backed parameter object for a withdrawal. It combines plain From, To and SignedTxs strings
 * with two nested objects, CommonParam and CoinTokenInfo. All values are fetched and stored
 * through native accessors against the refnum handle. Xgo.transportSendExchangeToEvmTx takes an
 * instance of this class as its third argument.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class WithdrawParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Gets a fresh Go object from native __New and registers it with Seq.trackGoRef before the
     * constructor returns.
     */
    public WithdrawParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();
    
    private final int refnum;

    /**
     * Each call adds one Go-side reference through Seq.incGoRef before returning the number.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WithdrawParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Compares From, To, SignedTxs, CommonParam and CoinTokenInfo in that order. The nested
     * objects are compared with their own equals, and null matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WithdrawParam)) {
            return false;
        }
        final WithdrawParam that = (WithdrawParam) o;
        { Object v1 = getFrom(), v2 = that.getFrom(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getTo(), v2 = that.getTo(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getSignedTxs(), v2 = that.getSignedTxs(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getCommonParam(), v2 = that.getCommonParam(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getCoinTokenInfo(), v2 = that.getCoinTokenInfo(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the five values in the same order as equals; the nested objects contribute their
        // own hashCode.
        return Arrays.hashCode(new Object[] { getFrom(), getTo(), getSignedTxs(), getCommonParam(), getCoinTokenInfo() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Nested objects print through their own toString, for example
        // WithdrawParam{From:a,To:b,SignedTxs:s,CommonParam:...,CoinTokenInfo:...,}.
        b.append("WithdrawParam").append("{");
        b.append("From:").append(getFrom()).append(",");
        b.append("To:").append(getTo()).append(",");
        b.append("SignedTxs:").append(getSignedTxs()).append(",");
        b.append("CommonParam:").append(getCommonParam()).append(",");
        b.append("CoinTokenInfo:").append(getCoinTokenInfo()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getFrom();
    public final native void setFrom(String v);
    
    public final native String getTo();
    public final native void setTo(String v);
    
    public final native String getSignedTxs();
    public final native void setSignedTxs(String v);
    
    public final native CommonParam getCommonParam();
    public final native void setCommonParam(CommonParam v);
    
    public final native CoinTokenInfo getCoinTokenInfo();
    public final native void setCoinTokenInfo(CoinTokenInfo v);
    
}
