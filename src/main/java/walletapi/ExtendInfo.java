/*
 * Proxy for a Go-side record of three strings (Execer, AssetExec, AssetSymbol), accessed natively.
 * The wrapper stores only refnum and compares, hashes and prints by fetching those strings.
 */
package walletapi;

public final class ExtendInfo implements go.Seq.Proxy {
    static {
        // Initializes Walletapi before any native call in this class.
        Walletapi.touch();
    }
    
    /**
     * Creates the counterpart with __New and registers the wrapper for it.
     */
    public ExtendInfo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Binds to an existing counterpart, so nothing new is allocated.
     */
    public ExtendInfo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public final native String getExecer();
    public final native void setExecer(String v);
    
    public final native String getAssetExec();
    public final native void setAssetExec(String v);
    
    public final native String getAssetSymbol();
    public final native void setAssetSymbol(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ExtendInfo)) {
            return false;
        }
        // All three strings must match, with null matching only null; the first difference ends
        // the comparison.
        ExtendInfo that = (ExtendInfo)o;
        { java.lang.String v1 = this.getExecer(); java.lang.String v2 = that.getExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getAssetExec(); java.lang.String v2 = that.getAssetExec(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getAssetSymbol(); java.lang.String v2 = that.getAssetSymbol(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // The fields and their order agree with equals, so equal instances give equal hashes.
        return java.util.Arrays.hashCode(new Object[] {getExecer(), getAssetExec(), getAssetSymbol()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Yields ExtendInfo{Execer:x,AssetExec:y,AssetSymbol:z,}, with a trailing comma.
        b.append("ExtendInfo").append("{");
        b.append("Execer:").append(getExecer()).append(",");
        b.append("AssetExec:").append(getAssetExec()).append(",");
        b.append("AssetSymbol:").append(getAssetSymbol()).append(",");
        return b.append("}").toString();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Increments the go.Seq count for refnum, then returns it.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
