/*
 * Proxy for a natively stored request of ten fields: six strings, two doubles (Amount and Fee) and
 * two ints (ChainID and ExecerAddressID). Values sit only on the native side and are reached
 * through native getters and setters keyed on refnum. equals, hashCode and toString each read all
 * ten fields through those getters, so the results always match the native state when they are
 * called, and proxies with different refnums can compare equal.
 */
package walletapi;

import go.Seq;

public final class ParaCrossCrossTransferReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number shared by every native accessor; it is assigned once.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Adds a go.Seq reference for refnum and returns the same number.
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and registers this proxy for it with trackGoRef.
     */
    public ParaCrossCrossTransferReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new native object through __New and registers this proxy for the returned number.
     */
    public ParaCrossCrossTransferReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAddr();
    public final native void setAddr(String v);
    
    /**
     * Amount and Fee are doubles compared with != in equals, so values that differ only by
     * rounding, such as 0.1 + 0.2 and 0.3, are not equal.
     */
    public final native double getAmount();
    public final native void setAmount(double v);
    
    public final native String getNote();
    public final native void setNote(String v);
    
    public final native String getFromExecer();
    public final native void setFromExecer(String v);
    
    public final native String getToExecer();
    public final native void setToExecer(String v);
    
    /**
     * ChainID and ExecerAddressID are ints and are compared by plain value.
     */
    public final native int getChainID();
    public final native void setChainID(int v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    public final native String getAssetExec();
    public final native void setAssetExec(String v);
    
    public final native String getAssetSymbol();
    public final native void setAssetSymbol(String v);
    
    public final native int getExecerAddressID();
    public final native void setExecerAddressID(int v);
    
    /**
     * Checks follow declaration order and stop at the first difference. Strings are compared
     * null-safely, so two nulls match but null and "" do not.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ParaCrossCrossTransferReq)) {
            return false;
        }
        ParaCrossCrossTransferReq that = (ParaCrossCrossTransferReq)o;
        java.lang.String thisAddr = this.getAddr();
        java.lang.String thatAddr = that.getAddr();
        if (thisAddr == null) {
            if (thatAddr != null) return false;
        } else if (!thisAddr.equals(thatAddr)) { return false; }
        double thisAmount = this.getAmount();
        double thatAmount = that.getAmount();
        if (thisAmount != thatAmount) { return false; }
        java.lang.String thisNote = this.getNote();
        java.lang.String thatNote = that.getNote();
        if (thisNote == null) {
            if (thatNote != null) return false;
        } else if (!thisNote.equals(thatNote)) { return false; }
        java.lang.String thisFromExecer = this.getFromExecer();
        java.lang.String thatFromExecer = that.getFromExecer();
        if (thisFromExecer == null) {
            if (thatFromExecer != null) return false;
        } else if (!thisFromExecer.equals(thatFromExecer)) { return false; }
        java.lang.String thisToExecer = this.getToExecer();
        java.lang.String thatToExecer = that.getToExecer();
        if (thisToExecer == null) {
            if (thatToExecer != null) return false;
        } else if (!thisToExecer.equals(thatToExecer)) { return false; }
        // Primitive fields need no null check, so they are compared directly.
        if (this.getChainID() != that.getChainID()) { return false; }
        double thisFee = this.getFee();
        double thatFee = that.getFee();
        if (thisFee != thatFee) { return false; }
        java.lang.String thisAssetExec = this.getAssetExec();
        java.lang.String thatAssetExec = that.getAssetExec();
        if (thisAssetExec == null) {
            if (thatAssetExec != null) return false;
        } else if (!thisAssetExec.equals(thatAssetExec)) { return false; }
        java.lang.String thisAssetSymbol = this.getAssetSymbol();
        java.lang.String thatAssetSymbol = that.getAssetSymbol();
        if (thisAssetSymbol == null) {
            if (thatAssetSymbol != null) return false;
        } else if (!thisAssetSymbol.equals(thatAssetSymbol)) { return false; }
        // ExecerAddressID is the last field checked; reaching the end means all ten matched.
        if (this.getExecerAddressID() != that.getExecerAddressID()) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // The four primitives are boxed so that Arrays.hashCode combines all ten values in the
        // order equals checks them, keeping equal objects' hashes equal.
        return java.util.Arrays.hashCode(new Object[] {getAddr(), new Double(getAmount()), getNote(), getFromExecer(), getToExecer(), new Integer(getChainID()), new Double(getFee()), getAssetExec(), getAssetSymbol(), new Integer(getExecerAddressID()) });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ParaCrossCrossTransferReq").append("{");
        b.append("Addr:").append(getAddr()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Note:").append(getNote()).append(",");
        b.append("FromExecer:").append(getFromExecer()).append(",");
        b.append("ToExecer:").append(getToExecer()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("AssetExec:").append(getAssetExec()).append(",");
        b.append("AssetSymbol:").append(getAssetSymbol()).append(",");
        // The last field is also followed by a comma, so the text ends with ",}".
        b.append("ExecerAddressID:").append(getExecerAddressID()).append(",");
        return b.append("}").toString();
    }
    
}
