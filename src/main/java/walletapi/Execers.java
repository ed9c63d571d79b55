/*
 * Proxy for a Go-side object holding four execer name strings, read and written through native
 * accessors. Equality, hashing and printing are all derived from those four strings, fetched anew
 * on each call.
 */
package walletapi;

public final class Execers implements go.Seq.Proxy {
    static {
        // Triggers Walletapi's static initialization ahead of the first native call.
        Walletapi.touch();
    }
    
    /**
     * Creates a new counterpart from __New, then registers it with go.Seq so this wrapper is
     * tracked against it.
     */
    public Execers() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Wraps an existing counterpart identified by refnum.
     */
    public Execers(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public final native String getEvmExecer();
    public final native void setEvmExecer(String v);
    
    public final native String getXgoExecer();
    public final native void setXgoExecer(String v);
    
    public final native String getExchangeExecer();
    public final native void setExchangeExecer(String v);
    
    public final native String getNoneExecer();
    public final native void setNoneExecer(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Execers)) {
            return false;
        }
        // Two Execers are equal only if all four strings match, where null equals only null. For
        // example, EvmExecer "a" against null returns false before the other three strings are
        // read.
        Execers that = (Execers)o;
        { java.lang.String v1 = this.getEvmExecer(); java.lang.String v2 = that.getEvmExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getXgoExecer(); java.lang.String v2 = that.getXgoExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getExchangeExecer(); java.lang.String v2 = that.getExchangeExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getNoneExecer(); java.lang.String v2 = that.getNoneExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // Null strings hash as 0 inside Arrays.hashCode, which agrees with the null-equals-null
        // rule in equals.
        return java.util.Arrays.hashCode(new Object[] {getEvmExecer(), getXgoExecer(), getExchangeExecer(), getNoneExecer()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Prints Execers{EvmExecer:a,XgoExecer:b,ExchangeExecer:c,NoneExecer:d,}, showing a null
        // field as the text null.
        b.append("Execers").append("{");
        b.append("EvmExecer:").append(getEvmExecer()).append(",");
        b.append("XgoExecer:").append(getXgoExecer()).append(",");
        b.append("ExchangeExecer:").append(getExchangeExecer()).append(",");
        b.append("NoneExecer:").append(getNoneExecer()).append(",");
        return b.append("}").toString();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Adds a go.Seq reference for refnum first, so the returned number carries its own count.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
