/*
 * Proxy for a natively stored object with one string, Address, and four longs: Index, Count,
 * Direction and Type. Each accessor is a native method keyed on refnum, so values are read from
 * and written to the native object on each call. equals, hashCode and toString are built from the
 * getters, so two proxies with different refnums compare equal when all five native values match.
 */
package walletapi;

import go.Seq;

public final class PageInfo implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number set once by a constructor; every native getter and setter works through it.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Raises the go.Seq reference count for refnum and returns it.
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and registers this proxy for it.
     */
    public PageInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a new native object from __New and registers this proxy for it.
     */
    public PageInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    public final native long getIndex();
    public final native void setIndex(long v);
    
    public final native long getCount();
    public final native void setCount(long v);
    
    public final native long getDirection();
    public final native void setDirection(long v);
    
    public final native long getType();
    public final native void setType(long v);
    
    /**
     * Address is compared null-safely. The four longs are compared by value in declaration order,
     * and the first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PageInfo)) {
            return false;
        }
        PageInfo that = (PageInfo)o;
        java.lang.String thisAddress = this.getAddress();
        java.lang.String thatAddress = that.getAddress();
        if (thisAddress == null) {
            if (thatAddress != null) return false;
        } else if (!thisAddress.equals(thatAddress)) { return false; }
        if (this.getIndex() != that.getIndex()) { return false; }
        if (this.getCount() != that.getCount()) { return false; }
        if (this.getDirection() != that.getDirection()) { return false; }
        if (this.getType() != that.getType()) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // Each long is boxed so that Arrays.hashCode sees all five values in the same order as
        // equals.
        return java.util.Arrays.hashCode(new Object[] {getAddress(), new Long(getIndex()), new Long(getCount()), new Long(getDirection()), new Long(getType()) });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PageInfo").append("{");
        // Fields appear in declaration order with a comma after each, for example
        // PageInfo{Address:a,Index:0,Count:10,Direction:0,Type:1,}.
        b.append("Address:").append(getAddress()).append(",");
        b.append("Index:").append(getIndex()).append(",");
        b.append("Count:").append(getCount()).append(",");
        b.append("Direction:").append(getDirection()).append(",");
        b.append("Type:").append(getType()).append(",");
        return b.append("}").toString();
    }
    
}
