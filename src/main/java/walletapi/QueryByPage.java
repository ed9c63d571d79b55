/*
 * Holds paging parameters for a query: three strings and the four long values Index, Count,
 * Direction and Type. Unlike the other proxies, it has no native accessors. __New obtains a handle
 * from go.Seq.newRef, and each getter and setter reads or writes a value under a fixed string key
 * through go.Seq.get and go.Seq.set. The get calls pass "" or 0L as the default. equals, hashCode
 * and toString are built from those getters.
 */
package walletapi;

import go.Seq;

public final class QueryByPage implements Seq.Proxy {
    static { Walletapi.touch(); }

    /**
     * Handle that go.Seq.get and go.Seq.set use to locate this object's stored values.
     */
    private final int refnum;

    /**
     * New instances take their handle from __New, which here asks go.Seq.newRef for one rather
     * than calling native code.
     */
    public QueryByPage() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Reuses a handle the caller already holds and registers this proxy for it.
     */
    public QueryByPage(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * The only creation step is requesting a new reference; no field is set here, so each getter
     * relies on the default passed to go.Seq.get.
     */
    private static int __New() { return go.Seq.newRef(); }

    /**
     * The key string is the only link between a getter and its setter, so "Cointype" must match in
     * both calls or a set value would not be read back. The "" argument is the default passed for
     * the read.
     */
    public final String getCointype() { return go.Seq.get(refnum, "Cointype", ""); }
    public final void setCointype(String v) { go.Seq.set(refnum, "Cointype", v); }

    public final String getTokenSymbol() { return go.Seq.get(refnum, "TokenSymbol", ""); }
    public final void setTokenSymbol(String v) { go.Seq.set(refnum, "TokenSymbol", v); }

    /**
     * Address 隐私账户余额查询必填，普通币为空字符串
     */
    public final String getAddress() { return go.Seq.get(refnum, "Address", ""); }
    public final void setAddress(String v) { go.Seq.set(refnum, "Address", v); }

    /**
     * The numeric fields pass 0L as their default, and the long type fixes their range.
     */
    public final long getIndex() { return go.Seq.get(refnum, "Index", 0L); }
    public final void setIndex(long v) { go.Seq.set(refnum, "Index", v); }

    public final long getCount() { return go.Seq.get(refnum, "Count", 0L); }
    public final void setCount(long v) { go.Seq.set(refnum, "Count", v); }

    public final long getDirection() { return go.Seq.get(refnum, "Direction", 0L); }
    public final void setDirection(long v) { go.Seq.set(refnum, "Direction", v); }

    public final long getType() { return go.Seq.get(refnum, "Type", 0L); }
    public final void setType(long v) { go.Seq.set(refnum, "Type", v); }

    /**
     * Compares Cointype, TokenSymbol and Address as strings, treating two nulls as equal, and then
     * Index, Count, Direction and Type as longs with ==. It returns false at the first difference.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryByPage)) {
            return false;
        }
        QueryByPage that = (QueryByPage)o;
        boolean eq;
        String v1, v2;
        long n1, n2;
        v1 = this.getCointype();
        v2 = that.getCointype();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getTokenSymbol();
        v2 = that.getTokenSymbol();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getAddress();
        v2 = that.getAddress();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        n1 = this.getIndex();
        n2 = that.getIndex();
        eq = n1==n2;
        if (!eq)
            return false;
        n1 = this.getCount();
        n2 = that.getCount();
        eq = n1==n2;
        if (!eq)
            return false;
        n1 = this.getDirection();
        n2 = that.getDirection();
        eq = n1==n2;
        if (!eq)
            return false;
        n1 = this.getType();
        n2 = that.getType();
        eq = n1==n2;
        return eq;
    }

    @Override public int hashCode() {
        // The long values are boxed into the array in the same order equals checks them, and
        // Arrays.hashCode combines them.
        return java.util.Arrays.hashCode(new Object[] { this.getCointype(), this.getTokenSymbol(), this.getAddress(), this.getIndex(), this.getCount(), this.getDirection(), this.getType() });
    }

    /**
     * Produces text such as QueryByPage{Cointype:c,...,Type:0,}, with a comma after each field
     * including the last.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryByPage").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("Index:").append(getIndex()).append(",");
        b.append("Count:").append(getCount()).append(",");
        b.append("Direction:").append(getDirection()).append(",");
        b.append("Type:").append(getType()).append(",");
        return b.append("}").toString();
    }

    /**
     * Adds a reference for this handle and returns it, so the object can be passed on to Go code.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
