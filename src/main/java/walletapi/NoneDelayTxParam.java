/*
 * Proxy for a natively stored parameter object with one string, Execer, two ints, AddressID and
 * ChainID, and a double Fee. Values are kept only on the native side and are reached by refnum
 * through native getters and setters. equals, hashCode and toString all call those getters, so
 * they reflect the native state when they run and not any Java copy.
 */
package walletapi;

import go.Seq;

public final class NoneDelayTxParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number fixed at construction and used by every native accessor.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Adds a go.Seq reference for refnum and returns the same number.
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and registers this proxy with trackGoRef.
     */
    public NoneDelayTxParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new native object through __New, then registers this proxy for it.
     */
    public NoneDelayTxParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getExecer();
    public final native void setExecer(String v);
    
    public final native int getAddressID();
    public final native void setAddressID(int v);
    
    public final native int getChainID();
    public final native void setChainID(int v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    /**
     * Only Execer needs a null-safe check. The two ints and Fee are compared with !=, and the
     * first difference returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NoneDelayTxParam)) {
            return false;
        }
        NoneDelayTxParam that = (NoneDelayTxParam)o;
        java.lang.String thisExecer = this.getExecer();
        java.lang.String thatExecer = that.getExecer();
        if (thisExecer == null) {
            if (thatExecer != null) return false;
        } else if (!thisExecer.equals(thatExecer)) { return false; }
        if (this.getAddressID() != that.getAddressID()) { return false; }
        if (this.getChainID() != that.getChainID()) { return false; }
        double thisFee = this.getFee();
        double thatFee = that.getFee();
        if (thisFee != thatFee) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // The ints and the double are boxed so that all four values go into Arrays.hashCode in the
        // order equals compares them.
        return java.util.Arrays.hashCode(new Object[] {getExecer(), new Integer(getAddressID()), new Integer(getChainID()), new Double(getFee()) });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NoneDelayTxParam").append("{");
        b.append("Execer:").append(getExecer()).append(",");
        b.append("AddressID:").append(getAddressID()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        // Fee is the last field and is still followed by a comma, so the text ends in ",}".
        b.append("Fee:").append(getFee()).append(",");
        return b.append("}").toString();
    }
    
}
