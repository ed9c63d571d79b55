/*
 * Proxy around a single method-name string that lives in native memory under an integer reference.
 * Construction registers the reference with go.Seq. equality, hashing and the text form all read
 * that string through its native getter, so two proxies over different native values compare equal
 * when their method names match.
 */
package walletapi;

import go.Seq;

public final class TransportRawData implements Seq.Proxy {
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
    
    public TransportRawData(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public TransportRawData() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getMethod();
    public final native void setMethod(String v);
    
    /**
     * A null method equals only null; otherwise String.equals decides.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TransportRawData)) {
            return false;
        }
        TransportRawData that = (TransportRawData)o;
        Object thisMethod = this.getMethod();
        Object thatMethod = that.getMethod();
        if (thisMethod == null) {
            if (thatMethod != null) {
                return false;
            }
        } else if (!((String)thisMethod).equals(thatMethod)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // With a null method, Arrays.hashCode gives 31 * 1 + 0 = 31; otherwise the result is 31
        // plus the string's hash.
        return java.util.Arrays.hashCode(new Object[] {getMethod()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TransportRawData").append("{");
        b.append("Method:").append(getMethod()).append(",");
        // For a method "x" the result is "TransportRawData{Method:x,}".
        return b.append("}").toString();
    }
}
