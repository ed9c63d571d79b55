/*
 * Proxies a Go-side query object that mixes numbers and references: int Status, Count and
 * Direction, a long Index, a String Address and a nested Util proxy. Every getter is a native
 * call, so equals, hashCode and toString each cross into native code once per field for each
 * object they read. equals checks the fields in declaration order and stops at the first
 * difference; the Util field defers to Util's own equals.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryStatParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    /**
     * Required by Seq.Proxy: records one more Go reference for this proxy through Seq.incGoRef,
     * then hands back the unchanged refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryStatParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public QueryStatParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property Status
    public final native int getStatus();
    public final native void setStatus(int v);
    
    // property Address
    public final native String getAddress();
    public final native void setAddress(String v);
    
    // property Index
    public final native long getIndex();
    public final native void setIndex(long v);
    
    // property Count
    public final native int getCount();
    public final native void setCount(int v);
    
    // property Direction
    public final native int getDirection();
    public final native void setDirection(int v);
    
    // property Util
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryStatParam)) {
            return false;
        }
        QueryStatParam that = (QueryStatParam)o;
        // thisNumber and thatNumber are reused for Status, Count and Direction, all of which are
        // int.
        int thisNumber = this.getStatus();
        int thatNumber = that.getStatus();
        if (thisNumber != thatNumber) {
            return false;
        }
        String thisAddress = this.getAddress();
        String thatAddress = that.getAddress();
        if (thisAddress == null ? thatAddress != null : !thisAddress.equals(thatAddress)) {
            return false;
        }
        // Index is a long, so it gets its own locals instead of the int pair.
        long thisIndex = this.getIndex();
        long thatIndex = that.getIndex();
        if (thisIndex != thatIndex) {
            return false;
        }
        thisNumber = this.getCount();
        thatNumber = that.getCount();
        if (thisNumber != thatNumber) {
            return false;
        }
        thisNumber = this.getDirection();
        thatNumber = that.getDirection();
        if (thisNumber != thatNumber) {
            return false;
        }
        walletapi.Util thisUtil = this.getUtil();
        walletapi.Util thatUtil = that.getUtil();
        // Two null Utils count as equal; a null on only one side does not.
        if (thisUtil == null ? thatUtil != null : !thisUtil.equals(thatUtil)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The int and long values are boxed to Integer and Long here, and a small non-negative
        // long such as Index 5 hashes to 5, the same as Integer 5.
        return Arrays.hashCode(new Object[] {this.getStatus(), this.getAddress(), this.getIndex(), this.getCount(), this.getDirection(), this.getUtil()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryStatParam").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("Index:").append(getIndex()).append(",");
        b.append("Count:").append(getCount()).append(",");
        b.append("Direction:").append(getDirection()).append(",");
        // Util prints through its own toString, or as null when unset.
        b.append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
