/*
 * Holds an app id, an app symbol, a MulAddr string and a Util reference for an object that lives
 * on the native side and is reached through an integer refnum. Every getter and setter is a native
 * call tied to that refnum, so the Java instance stores none of the values itself. equals,
 * hashCode and toString read all four values through the getters each time they run. Two wrappers
 * with different refnums therefore compare equal whenever their values match.
 */
package walletapi;

import go.Seq;

public final class WalletMulAddr implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a refnum that already exists and registers this wrapper with Seq under it; no new
     * native object is made.
     */
    public WalletMulAddr(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a fresh native object through __New, then registers it the same way the wrapping
     * constructor does.
     */
    public WalletMulAddr() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getMulAddr();
    public final native void setMulAddr(String v);
    
    public final native String getAppid();
    public final native void setAppid(String v);
    
    public final native String getAppSymbol();
    public final native void setAppSymbol(String v);
    
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    /**
     * Compares Appid, AppSymbol, MulAddr and Util in that order and returns at the first mismatch;
     * a null matches only another null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletMulAddr)) {
            return false;
        }
        WalletMulAddr that = (WalletMulAddr)o;
        String this_Appid = getAppid();
        String that_Appid = that.getAppid();
        if (this_Appid == null) {
            if (that_Appid != null) {
                return false;
            }
        } else if (!this_Appid.equals(that_Appid)) {
        return false;
        }
        String this_AppSymbol = getAppSymbol();
        String that_AppSymbol = that.getAppSymbol();
        if (this_AppSymbol == null) {
            if (that_AppSymbol != null) {
                return false;
            }
        } else if (!this_AppSymbol.equals(that_AppSymbol)) {
        return false;
        }
        String this_MulAddr = getMulAddr();
        String that_MulAddr = that.getMulAddr();
        if (this_MulAddr == null) {
            if (that_MulAddr != null) {
                return false;
            }
        } else if (!this_MulAddr.equals(that_MulAddr)) {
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
        return java.util.Arrays.hashCode(new Object[]{getAppid(), getAppSymbol(), getMulAddr(), getUtil()});
    }
    /**
     * Keeps a trailing comma before the closing brace, e.g.
     * WalletMulAddr{Appid:a,AppSymbol:b,MulAddr:c,Util:null,} when getUtil returns null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletMulAddr").append("{");
        b.append("Appid:").append(getAppid()).append(",");
        b.append("AppSymbol:").append(getAppSymbol()).append(",");
        b.append("MulAddr:").append(getMulAddr()).append(",");
        b.append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
