/*
 * Pairs a QueryByPage value and a Util value under one integer refnum. Both values are stored and
 * read through go.Seq by field name, not through Java fields, and each getter passes null as the
 * third argument to go.Seq.get. A new instance takes its refnum from go.Seq.newRef. Equality,
 * hashing and the text form are all built from the two getters.
 */
package walletapi;

import go.Seq;

public final class WalletQueryByAddr implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * The only state held in Java; equals and hashCode never look at it, only at the values stored
     * under it.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WalletQueryByAddr(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Draws the number from go.Seq.newRef instead of a native allocator, then registers this
     * wrapper with trackGoRef.
     */
    public WalletQueryByAddr() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static int __New() { return go.Seq.newRef(); }
    
    public final QueryByPage getQueryByPage() { return go.Seq.get(refnum, "QueryByPage", null); }
    public final void setQueryByPage(QueryByPage v) { go.Seq.set(refnum, "QueryByPage", v); }
    
    public final Util getUtil() { return go.Seq.get(refnum, "Util", null); }
    public final void setUtil(Util v) { go.Seq.set(refnum, "Util", v); }
    
    /**
     * Equal when both QueryByPage values and both Util values match under their own equals, with
     * null matching only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletQueryByAddr)) {
            return false;
        }
        WalletQueryByAddr that = (WalletQueryByAddr)o;
        QueryByPage this_QueryByPage = getQueryByPage();
        QueryByPage that_QueryByPage = that.getQueryByPage();
        if (this_QueryByPage == null) {
            if (that_QueryByPage != null) {
                return false;
            }
        } else if (!this_QueryByPage.equals(that_QueryByPage)) {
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
        return java.util.Arrays.hashCode(new Object[]{getQueryByPage(), getUtil()});
    }
    /**
     * Prints WalletQueryByAddr{QueryByPage:null,Util:null,} when both getters return null,
     * trailing comma included.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletQueryByAddr").append("{");
        b.append("QueryByPage:").append(getQueryByPage()).append(",");
        b.append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
