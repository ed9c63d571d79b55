/*
 * Wraps a Go address object reached through a refnum. Raw bytes or a string are loaded by native
 * calls, and a base58 string is read back; each of these may throw. It exposes no fields, so the
 * value methods carry no data.
 */
package walletapi;

import go.Seq;

public final class Address implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Address(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Address() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native void setBytes(byte[] value) throws Exception;
    
    public native String base58String() throws Exception;
    
    public native void importAddrFromString(String value) throws Exception;
    
    /**
     * There are no fields to compare, so any two Address instances are equal, whatever their Go
     * contents.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Address)) {
            return false;
        }
        Address that = (Address)o;
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode of an empty array is always 1, which keeps every Address consistent with
        // equals.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Address").append("{");
        return b.append("}").toString();
    }
}
