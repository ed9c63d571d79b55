/*
 * Go-backed burn parameters without a recipient: a symbol, a decimal count, an amount, a fee and a
 * nested CommonParam. Each value is kept on the Go side and reached through native accessors on
 * the refnum handle. Construction either allocates through native __New or adopts a given number,
 * and both paths register with Seq.trackGoRef. Equality and hashing cover all five values in
 * declaration order.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class XgoBurnParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    public XgoBurnParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();
    
    private final int refnum;

    /**
     * Raises the Go-side count through Seq.incGoRef, then returns the same handle the accessors
     * use.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public XgoBurnParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof XgoBurnParam)) {
            return false;
        }
        final XgoBurnParam that = (XgoBurnParam) o;
        { Object v1 = getSymbol(), v2 = that.getSymbol(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        if (getDecimal() != that.getDecimal()) { return false; }
        // Amount and Fee are compared as exact doubles, so 0.1 and 0.10000000001 count as
        // different.
        if (getAmount() != that.getAmount()) { return false; }
        if (getFee() != that.getFee()) { return false; }
        { Object v1 = getCommonParam(), v2 = that.getCommonParam(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // Decimal is boxed to Long and Amount and Fee to Double; the order matches equals, so
        // equal params hash alike.
        return Arrays.hashCode(new Object[] { getSymbol(), getDecimal(), getAmount(), getFee(), getCommonParam() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("XgoBurnParam").append("{");
        b.append("Symbol:").append(getSymbol()).append(",");
        b.append("Decimal:").append(getDecimal()).append(",");
        // Output looks like XgoBurnParam{Symbol:X,Decimal:8,Amount:1.5,Fee:0.01,CommonParam:...,}.
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("CommonParam:").append(getCommonParam()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getSymbol();
    public final native void setSymbol(String v);
    
    public final native long getDecimal();
    public final native void setDecimal(long v);
    
    /**
     * Amount and Fee are binary doubles, so a decimal value such as 0.1 is stored as the nearest
     * double, not exactly.
     */
    public final native double getAmount();
    public final native void setAmount(double v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    public final native CommonParam getCommonParam();
    public final native void setCommonParam(CommonParam v);
    
}
