/*
 * Holds three strings, an app symbol, hardware info and an app id, for an object that lives
 * natively under an integer refnum. Unlike the request wrappers beside it, it has no Util field.
 * All accessors are native. Equality, hashing and the text form come from the three strings, read
 * fresh on each call.
 */
package walletapi;

import go.Seq;

public final class WalletSession implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Fixed for the wrapper's life and the only state kept in Java; equals and hashCode ignore it.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Registers this wrapper with Seq for a refnum that already exists, without allocating.
     */
    public WalletSession(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new native session through __New before registering it.
     */
    public WalletSession() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAppSymbol();
    public final native void setAppSymbol(String v);
    
    public final native String getHardinfo();
    public final native void setHardinfo(String v);
    
    public final native String getAppid();
    public final native void setAppid(String v);
    
    /**
     * Equal when AppSymbol, Hardinfo and Appid each match, with two nulls counting as a match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletSession)) {
            return false;
        }
        WalletSession that = (WalletSession)o;
        String this_AppSymbol = getAppSymbol();
        String that_AppSymbol = that.getAppSymbol();
        if (this_AppSymbol == null) {
            if (that_AppSymbol != null) {
                return false;
            }
        } else if (!this_AppSymbol.equals(that_AppSymbol)) {
        return false;
        }
        String this_Hardinfo = getHardinfo();
        String that_Hardinfo = that.getHardinfo();
        if (this_Hardinfo == null) {
            if (that_Hardinfo != null) {
                return false;
            }
        } else if (!this_Hardinfo.equals(that_Hardinfo)) {
        return false;
        }
        String this_Appid = getAppid();
        String that_Appid = that.getAppid();
        if (this_Appid == null) {
            if (that_Appid != null) {
                return false;
            }
        } else if (!this_Appid.equals(that_Appid)) {
        return false;
        }
        return true;
    }
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{getAppSymbol(), getHardinfo(), getAppid()});
    }
    /**
     * Example output: WalletSession{AppSymbol:s,Hardinfo:h,Appid:a,}; a null field prints as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletSession").append("{");
        b.append("AppSymbol:").append(getAppSymbol()).append(",");
        b.append("Hardinfo:").append(getHardinfo()).append(",");
        b.append("Appid:").append(getAppid()).append(",");
        return b.append("}").toString();
    }
}
