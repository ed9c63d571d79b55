/*
 * Wraps an Addrinfo record held in Go, with three string fields: address, app id and app symbol.
 * Each get or set goes through a native call on the refnum. equals, hashCode and toString read all
 * three fields live from Go.
 */
package walletapi;

import go.Seq;

public final class Addrinfo implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Addrinfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Addrinfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAddr();
    public final native void setAddr(String v);
    
    public final native String getAppid();
    public final native void setAppid(String v);
    
    public final native String getAppSymbol();
    public final native void setAppSymbol(String v);
    
    /**
     * Equal when address, app id and app symbol each match by String.equals, with null matching
     * only null; identity of the Go objects does not matter.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Addrinfo)) {
            return false;
        }
        Addrinfo that = (Addrinfo)o;
        {
        String v1 = this.getAddr();
        String v2 = that.getAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getAppid();
        String v2 = that.getAppid();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getAppSymbol();
        String v2 = that.getAppSymbol();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Uses the same three fields as equals, so two equal proxies always give the same hash.
        return java.util.Arrays.hashCode(new Object[] {this.getAddr(), this.getAppid(), this.getAppSymbol()});
    }
    
    /**
     * Appends a comma after each field, e.g. Addrinfo{Addr:a1,Appid:7,AppSymbol:null,} when no
     * symbol is set.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Addrinfo").append("{");
        b.append("Addr:").append(this.getAddr()).append(",");
        b.append("Appid:").append(this.getAppid()).append(",");
        b.append("AppSymbol:").append(this.getAppSymbol()).append(",");
        return b.append("}").toString();
    }
}
