/*
 * Proxy for a Go-side record with three strings and a long, all reached through native getters and
 * setters. The Java object keeps only refnum, and its value-based equals, hashCode and toString
 * re-read those four fields on each call.
 */
package walletapi;

public final class Extend implements go.Seq.Proxy {
    static {
        // Makes sure Walletapi is initialized before this class's natives are used.
        Walletapi.touch();
    }
    
    /**
     * Creates a fresh counterpart via __New, tracked by go.Seq under the returned number.
     */
    public Extend() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Tracks an already existing counterpart rather than creating one.
     */
    public Extend(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public final native String getMethod();
    public final native void setMethod(String v);
    
    public final native String getTokenAddr();
    public final native void setTokenAddr(String v);
    
    public final native String getChain33Reciver();
    public final native void setChain33Reciver(String v);
    
    public final native long getDecimal();
    public final native void setDecimal(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Extend)) {
            return false;
        }
        Extend that = (Extend)o;
        { java.lang.String v1 = this.getMethod(); java.lang.String v2 = that.getMethod(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getTokenAddr(); java.lang.String v2 = that.getTokenAddr(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getChain33Reciver(); java.lang.String v2 = that.getChain33Reciver(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        // Decimal is a long compared by value. It is checked last, after the three null-safe
        // string comparisons.
        if (this.getDecimal() != that.getDecimal()) { return false;  }
        return true;
    }
    
    @Override public int hashCode() {
        // Decimal is boxed to Long for Arrays.hashCode, and the field order matches equals.
        return java.util.Arrays.hashCode(new Object[] {getMethod(), getTokenAddr(), getChain33Reciver(), getDecimal()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Extend").append("{");
        // Example output: Extend{Method:m,TokenAddr:t,Chain33Reciver:c,Decimal:8,}, with a
        // trailing comma after the last field.
        b.append("Method:").append(getMethod()).append(",");
        b.append("TokenAddr:").append(getTokenAddr()).append(",");
        b.append("Chain33Reciver:").append(getChain33Reciver()).append(",");
        b.append("Decimal:").append(getDecimal()).append(",");
        return b.append("}").toString();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Counts one more go.Seq reference before returning refnum.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
