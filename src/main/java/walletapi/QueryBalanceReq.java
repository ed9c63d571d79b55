/*
 * Holds the four string inputs of a balance query as a proxy whose native accessors read and write
 * a Go object through the handle refnum. equals, hashCode and toString are all derived from the
 * four getters, so they follow the Go-side values.
 */
package walletapi;

import go.Seq;

public final class QueryBalanceReq implements Seq.Proxy {
    static { Walletapi.touch(); }

    /**
     * Handle of the Go object behind this proxy; it never changes after construction.
     */
    private final int refnum;

    /**
     * Allocates the Go object through __New and registers this proxy with the handle it returns.
     */
    public QueryBalanceReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Wraps an existing Go object under the given handle instead of creating one.
     */
    public QueryBalanceReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getAddress();
    public final native void setAddress(String v);

    public final native String getExecer();
    public final native void setExecer(String v);

    public final native String getAssetExec();
    public final native void setAssetExec(String v);

    public final native String getAssetSymbol();
    public final native void setAssetSymbol(String v);

    /**
     * Compares Address, Execer, AssetExec and AssetSymbol in that order. A pair matches when both
     * are null or both are equal, and the first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryBalanceReq)) {
            return false;
        }
        QueryBalanceReq that = (QueryBalanceReq)o;
        boolean eq;
        String v1, v2;
        v1 = this.getAddress();
        v2 = that.getAddress();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getExecer();
        v2 = that.getExecer();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getAssetExec();
        v2 = that.getAssetExec();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getAssetSymbol();
        v2 = that.getAssetSymbol();
        eq = v1==null ? v2==null : v1.equals(v2);
        return eq;
    }

    @Override public int hashCode() {
        // Hashes the same four strings, in the same order, that equals compares.
        return java.util.Arrays.hashCode(new Object[] { this.getAddress(), this.getExecer(), this.getAssetExec(), this.getAssetSymbol() });
    }

    /**
     * Every field is followed by a comma, so the result ends in ",}", and a null field prints as
     * null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryBalanceReq").append("{");
        b.append("Address:").append(getAddress()).append(",");
        b.append("Execer:").append(getExecer()).append(",");
        b.append("AssetExec:").append(getAssetExec()).append(",");
        b.append("AssetSymbol:").append(getAssetSymbol()).append(",");
        return b.append("}").toString();
    }

    /**
     * Adds a Go-side reference and returns the handle for passing into native code.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
