/*
 * Holds the four string inputs for a cross-chain status query. It is a proxy whose native
 * accessors act on a Go object identified by refnum. The proxy is either created together with a
 * new Go object or attached to an existing handle. equals, hashCode and toString are derived from
 * the current values returned by the getters.
 */
package walletapi;

import go.Seq;

/**
 * QueryCrossStatusParam 跨链业务参数
 */
public final class QueryCrossStatusParam implements Seq.Proxy {
    static { Walletapi.touch(); }

    /**
     * Identifies the Go object; it is final, so a proxy never switches to another object.
     */
    private final int refnum;

    /**
     * Creates the Go-side object with __New and registers this proxy for its handle.
     */
    public QueryCrossStatusParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Attaches to an existing Go object by handle without creating a new one.
     */
    public QueryCrossStatusParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    /**
     * Cointype 币种名称
     */
    public final native String getCointype();
    public final native void setCointype(String v);

    public final native String getChain();
    public final native void setChain(String v);

    public final native String getJobId();
    public final native void setJobId(String v);

    public final native String getAddress();
    public final native void setAddress(String v);

    /**
     * Checks Cointype, Chain, JobId and Address in that order, with two nulls counting as equal,
     * and returns false at the first pair that differs.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryCrossStatusParam)) {
            return false;
        }
        QueryCrossStatusParam that = (QueryCrossStatusParam)o;
        boolean eq;
        String v1, v2;
        v1 = this.getCointype();
        v2 = that.getCointype();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getChain();
        v2 = that.getChain();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getJobId();
        v2 = that.getJobId();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getAddress();
        v2 = that.getAddress();
        eq = v1==null ? v2==null : v1.equals(v2);
        return eq;
    }

    @Override public int hashCode() {
        // Hashes the same four getter values, in the same order, that equals compares.
        return java.util.Arrays.hashCode(new Object[] { this.getCointype(), this.getChain(), this.getJobId(), this.getAddress() });
    }

    /**
     * Each field is followed by a comma, so the text ends in ",}".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryCrossStatusParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Chain:").append(getChain()).append(",");
        b.append("JobId:").append(getJobId()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        return b.append("}").toString();
    }

    /**
     * Increments the Go reference count and returns the handle for native calls.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
