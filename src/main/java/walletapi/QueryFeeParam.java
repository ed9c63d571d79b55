/*
 * Holds the two string inputs of a fee query as a proxy over a Go object. Its native accessors
 * read and write the object through the handle refnum.
 */
package walletapi;

import go.Seq;

/**
 * QueryFeeParam 查询交易费用参数
 */
public final class QueryFeeParam implements Seq.Proxy {
    static { Walletapi.touch(); }

    /**
     * Handle of the wrapped Go object, set once in a constructor.
     */
    private final int refnum;

    /**
     * Creates the Go object with __New and registers this proxy for the new handle.
     */
    public QueryFeeParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Wraps an existing handle instead of allocating a new object.
     */
    public QueryFeeParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getCointype();
    public final native void setCointype(String v);

    public final native String getTokensymobl();
    public final native void setTokensymobl(String v);

    /**
     * Compares Cointype first and then Tokensymobl; each pair matches when both values are null or
     * both are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryFeeParam)) {
            return false;
        }
        QueryFeeParam that = (QueryFeeParam)o;
        boolean eq;
        String v1, v2;
        v1 = this.getCointype();
        v2 = that.getCointype();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getTokensymobl();
        v2 = that.getTokensymobl();
        eq = v1==null ? v2==null : v1.equals(v2);
        return eq;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { this.getCointype(), this.getTokensymobl() });
    }

    /**
     * Gives, for example, QueryFeeParam{Cointype:c,Tokensymobl:t,}; a null value prints as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryFeeParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Tokensymobl:").append(getTokensymobl()).append(",");
        return b.append("}").toString();
    }

    /**
     * Adds a Go-side reference and returns the handle so it can be passed into native code.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
