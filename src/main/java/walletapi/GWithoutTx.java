/*
 * Proxy for a Go-side record of four strings, a double fee and three int address IDs, all reached
 * through native accessors. The Java instance stores nothing but refnum. As a result, equals,
 * hashCode and toString each call the eight getters and work on whatever values the counterpart
 * holds at that moment.
 */
package walletapi;

public final class GWithoutTx implements go.Seq.Proxy {
    static {
        // Forces Walletapi's class initialization before the first native call.
        Walletapi.touch();
    }
    
    /**
     * Allocates through __New and registers this wrapper with go.Seq for the returned number.
     */
    public GWithoutTx() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Wraps the existing counterpart numbered refnum.
     */
    public GWithoutTx(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public final native String getFeepriv();
    public final native void setFeepriv(String v);
    
    public final native String getTxpriv();
    public final native void setTxpriv(String v);
    
    public final native String getNoneExecer();
    public final native void setNoneExecer(String v);
    
    public final native String getRawTx();
    public final native void setRawTx(String v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    public final native int getTxAddressID();
    public final native void setTxAddressID(int v);
    
    public final native int getFeeAddressID();
    public final native void setFeeAddressID(int v);
    
    public final native int getExecerAddressID();
    public final native void setExecerAddressID(int v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GWithoutTx)) {
            return false;
        }
        // Strings are compared first, null-safely, then Fee and the three IDs by value. For
        // example, two instances that differ only in ExecerAddressID pass every earlier check and
        // fail at the last one.
        GWithoutTx that = (GWithoutTx)o;
        { java.lang.String v1 = this.getFeepriv(); java.lang.String v2 = that.getFeepriv(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getTxpriv(); java.lang.String v2 = that.getTxpriv(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getNoneExecer(); java.lang.String v2 = that.getNoneExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getRawTx(); java.lang.String v2 = that.getRawTx(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getFee() != that.getFee()) { return false;  }
        if (this.getTxAddressID() != that.getTxAddressID()) { return false;  }
        if (this.getFeeAddressID() != that.getFeeAddressID()) { return false;  }
        if (this.getExecerAddressID() != that.getExecerAddressID()) { return false;  }
        return true;
    }
    
    @Override public int hashCode() {
        // Fee is boxed to Double and the IDs to Integer, and the field order is the same as in
        // equals.
        return java.util.Arrays.hashCode(new Object[] {getFeepriv(), getTxpriv(), getNoneExecer(), getRawTx(), getFee(), getTxAddressID(), getFeeAddressID(), getExecerAddressID()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GWithoutTx").append("{");
        // Feepriv and Txpriv appear in the output as their getters return them, like every other
        // field.
        b.append("Feepriv:").append(getFeepriv()).append(",");
        b.append("Txpriv:").append(getTxpriv()).append(",");
        b.append("NoneExecer:").append(getNoneExecer()).append(",");
        b.append("RawTx:").append(getRawTx()).append(",");
        // Fee prints in Java's double form, so 0.01 stays 0.01 but 0.0001 becomes 1.0E-4.
        b.append("Fee:").append(getFee()).append(",");
        b.append("TxAddressID:").append(getTxAddressID()).append(",");
        b.append("FeeAddressID:").append(getFeeAddressID()).append(",");
        b.append("ExecerAddressID:").append(getExecerAddressID()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Assigned once, by whichever constructor ran.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Adds a counted go.Seq reference for refnum before returning it.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
