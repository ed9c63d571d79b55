/*
 * Proxy for a pair of share-key strings held in native memory under an integer reference. Both
 * constructors register that reference with go.Seq, and equality, hashing and the text form all
 * read the two strings afresh through native getters.
 */
package walletapi;

import go.Seq;

public final class SpliteKey implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    /**
     * Raises the Go-side count before returning the reference, as Seq.Proxy needs when the object
     * is passed to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing reference; the other constructor allocates one through __New. Both track
     * it with Seq.
     */
    public SpliteKey(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public SpliteKey() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getShareKey1();
    public final native void setShareKey1(String v);
    
    public final native String getShareKey2();
    public final native void setShareKey2(String v);
    
    /**
     * Equal only when both keys match, each null matching only null, with the first key checked
     * first.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SpliteKey)) {
            return false;
        }
        SpliteKey that = (SpliteKey)o;
        Object thisShareKey1 = this.getShareKey1();
        Object thatShareKey1 = that.getShareKey1();
        if (thisShareKey1 == null) {
            if (thatShareKey1 != null) {
                return false;
            }
        } else if (!((String)thisShareKey1).equals(thatShareKey1)) {
            return false;
        }
        Object thisShareKey2 = this.getShareKey2();
        Object thatShareKey2 = that.getShareKey2();
        if (thisShareKey2 == null) {
            if (thatShareKey2 != null) {
                return false;
            }
        } else if (!((String)thisShareKey2).equals(thatShareKey2)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // With both keys null, the hash is 31 * (31 * 1 + 0) + 0 = 961; any non-null key adds its
        // String hash at its position.
        return java.util.Arrays.hashCode(new Object[] {getShareKey1(), getShareKey2()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SpliteKey").append("{");
        b.append("ShareKey1:").append(getShareKey1()).append(",");
        b.append("ShareKey2:").append(getShareKey2()).append(",");
        // For keys "a" and "b" this yields "SpliteKey{ShareKey1:a,ShareKey2:b,}", with a trailing
        // comma before the brace.
        return b.append("}").toString();
    }
}
