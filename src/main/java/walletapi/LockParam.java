/*
 * Proxy for a parameter object of two doubles, four strings, an int and a long, stored natively
 * and addressed by refnum. Every accessor is a native method, so values exist only on the native
 * side and each call fetches or replaces them there. equals, hashCode and toString each read all
 * eight fields again through the getters, so two proxies with different refnums compare equal when
 * their native values match.
 */
package walletapi;

import go.Seq;

/**
 * The Java object carries no field values, only the reference number.
 */
public final class LockParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number passed implicitly to every native accessor; it never changes after
     * construction.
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
    public LockParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new native object through __New and registers this proxy for the returned number.
     */
    public LockParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Amount and Fee are doubles, and equals compares them with !=, so 0.1 + 0.2 and 0.3 count as
     * different amounts.
     */
    public final native double getAmount();
    public final native void setAmount(double v);
    
    public final native String getEthReceiverAddr();
    public final native void setEthReceiverAddr(String v);
    
    public final native String getAssetContractAddr();
    public final native void setAssetContractAddr(String v);
    
    public final native String getBridgeBankContractAddr();
    public final native void setBridgeBankContractAddr(String v);
    
    public final native String getExecer();
    public final native void setExecer(String v);
    
    /**
     * ChainID is an int and Decimal a long; both are compared by plain value.
     */
    public final native int getChainID();
    public final native void setChainID(int v);
    
    public final native long getDecimal();
    public final native void setDecimal(long v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    /**
     * Checks run in declaration order and stop at the first difference. Strings are compared
     * null-safely, so two nulls are equal but null and "" are not.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof LockParam)) {
            return false;
        }
        LockParam that = (LockParam)o;
        double thisAmount = this.getAmount();
        double thatAmount = that.getAmount();
        if (thisAmount != thatAmount) { return false; }
        java.lang.String thisEthReceiverAddr = this.getEthReceiverAddr();
        java.lang.String thatEthReceiverAddr = that.getEthReceiverAddr();
        if (thisEthReceiverAddr == null) {
            if (thatEthReceiverAddr != null) return false;
        } else if (!thisEthReceiverAddr.equals(thatEthReceiverAddr)) { return false; }
        java.lang.String thisAssetContractAddr = this.getAssetContractAddr();
        java.lang.String thatAssetContractAddr = that.getAssetContractAddr();
        if (thisAssetContractAddr == null) {
            if (thatAssetContractAddr != null) return false;
        } else if (!thisAssetContractAddr.equals(thatAssetContractAddr)) { return false; }
        java.lang.String thisBridgeBankContractAddr = this.getBridgeBankContractAddr();
        java.lang.String thatBridgeBankContractAddr = that.getBridgeBankContractAddr();
        if (thisBridgeBankContractAddr == null) {
            if (thatBridgeBankContractAddr != null) return false;
        } else if (!thisBridgeBankContractAddr.equals(thatBridgeBankContractAddr)) { return false; }
        java.lang.String thisExecer = this.getExecer();
        java.lang.String thatExecer = that.getExecer();
        if (thisExecer == null) {
            if (thatExecer != null) return false;
        } else if (!thisExecer.equals(thatExecer)) { return false; }
        // The int and long fields need no null handling because they are primitives.
        if (this.getChainID() != that.getChainID()) { return false; }
        if (this.getDecimal() != that.getDecimal()) { return false; }
        double thisFee = this.getFee();
        double thatFee = that.getFee();
        if (thisFee != thatFee) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // Each primitive is boxed so Arrays.hashCode can mix all eight values in the same order
        // equals uses, keeping equal objects' hashes equal.
        return java.util.Arrays.hashCode(new Object[] {new Double(getAmount()), getEthReceiverAddr(), getAssetContractAddr(), getBridgeBankContractAddr(), getExecer(), new Integer(getChainID()), new Long(getDecimal()), new Double(getFee()) });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("LockParam").append("{");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("EthReceiverAddr:").append(getEthReceiverAddr()).append(",");
        b.append("AssetContractAddr:").append(getAssetContractAddr()).append(",");
        b.append("BridgeBankContractAddr:").append(getBridgeBankContractAddr()).append(",");
        b.append("Execer:").append(getExecer()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("Decimal:").append(getDecimal()).append(",");
        // The last field is followed by a comma as well, so the text ends with ",}".
        b.append("Fee:").append(getFee()).append(",");
        return b.append("}").toString();
    }
    
}
