/*
 * Go-backed parameters for a burn request: a symbol, a decimal count, an amount and a fee as
 * doubles, a nested CommonParam and a recipient string. It has the same fields as XgoBurnParam
 * plus Recipient. Java holds only refnum, every accessor is native and works on the Go value
 * directly, and Xgo.xgoBurnMap takes an instance of this class.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class XgoBurnMapParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    public XgoBurnMapParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public XgoBurnMapParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof XgoBurnMapParam)) {
            return false;
        }
        final XgoBurnMapParam that = (XgoBurnMapParam) o;
        { Object v1 = getSymbol(), v2 = that.getSymbol(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        // Decimal (a long) and Amount and Fee (doubles) are primitives compared with !=, while
        // Symbol, CommonParam and Recipient go through the null-safe blocks.
        if (getDecimal() != that.getDecimal()) { return false; }
        if (getAmount() != that.getAmount()) { return false; }
        if (getFee() != that.getFee()) { return false; }
        { Object v1 = getCommonParam(), v2 = that.getCommonParam(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getRecipient(), v2 = that.getRecipient(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // The primitives are autoboxed to Long and Double before Arrays.hashCode, and the field
        // order matches equals.
        return Arrays.hashCode(new Object[] { getSymbol(), getDecimal(), getAmount(), getFee(), getCommonParam(), getRecipient() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("XgoBurnMapParam").append("{");
        b.append("Symbol:").append(getSymbol()).append(",");
        // Example output:
        // XgoBurnMapParam{Symbol:X,Decimal:8,Amount:1.5,Fee:0.01,CommonParam:...,Recipient:r,}.
        b.append("Decimal:").append(getDecimal()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("CommonParam:").append(getCommonParam()).append(",");
        b.append("Recipient:").append(getRecipient()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getSymbol();
    public final native void setSymbol(String v);
    
    /**
     * Decimal is stored apart from Amount; nothing in this class scales Amount by it.
     */
    public final native long getDecimal();
    public final native void setDecimal(long v);
    
    public final native double getAmount();
    public final native void setAmount(double v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    public final native CommonParam getCommonParam();
    public final native void setCommonParam(CommonParam v);
    
    /**
     * Recipient is the one field this class adds over XgoBurnParam.
     */
    public final native String getRecipient();
    public final native void setRecipient(String v);
    
}
