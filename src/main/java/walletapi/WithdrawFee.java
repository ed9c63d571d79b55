/*
 * Proxy for a Go-side withdrawal fee made of a fee address string and a numeric fee. Both values
 * are read and written through native accessors on the refnum handle. Equality, hashing and the
 * text form are built from those two values.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class WithdrawFee implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Allocates through native __New, then registers with Seq.trackGoRef so the proxy and the Go
     * object are linked before the constructor returns.
     */
    public WithdrawFee() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WithdrawFee(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WithdrawFee)) {
            return false;
        }
        final WithdrawFee that = (WithdrawFee) o;
        { Object v1 = getToFeeAddr(), v2 = that.getToFeeAddr(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        // Fee is a primitive double, so it is compared with != instead of equals; 0.5 matches 0.5,
        // but 0.5 and 0.50001 differ.
        if (getFee() != that.getFee()) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // getFee is autoboxed to Double here, so Arrays.hashCode uses Double.hashCode for it.
        return Arrays.hashCode(new Object[] { getToFeeAddr(), getFee() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WithdrawFee").append("{");
        b.append("ToFeeAddr:").append(getToFeeAddr()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getToFeeAddr();
    public final native void setToFeeAddr(String v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
}
