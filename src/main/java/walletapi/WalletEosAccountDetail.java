/*
 * Proxy for account resource figures: CPU, network and RAM availability and usage, plus a
 * delegated amount. Each figure is stored as a string on the Go side and reached through native
 * accessors keyed by refnum. Because the figures are strings, equals compares their text exactly,
 * so "1.0" and "1" differ even if they denote the same quantity. hashCode and toString read all
 * seven fields through the same getters.
 */
package walletapi;

import go.Seq;

public final class WalletEosAccountDetail implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Number of the Go-side value this proxy stands for.
     */
    private final int refnum;
    
    /**
     * Returns refnum after incGoRef records one more holder with Seq.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    public WalletEosAccountDetail(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a fresh Go-side value through native __New and registers it with Seq.
     */
    public WalletEosAccountDetail() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * All seven fields are strings, so this class does no numeric parsing.
     */
    public final native String getCpuAvailable();
    public final native void setCpuAvailable(String v);
    
    public final native String getCpuUsed();
    public final native void setCpuUsed(String v);
    
    public final native String getNetAvailable();
    public final native void setNetAvailable(String v);
    
    public final native String getNetUsage();
    public final native void setNetUsage(String v);
    
    public final native String getRamAvailable();
    public final native void setRamAvailable(String v);
    
    public final native String getRamUsage();
    public final native void setRamUsage(String v);
    
    public final native String getDelegated();
    public final native void setDelegated(String v);
    
    /**
     * Compares the seven strings in declaration order; a null field matches only another null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletEosAccountDetail))
            return false;
        WalletEosAccountDetail that = (WalletEosAccountDetail)o;
        // Each pair of reads is two native calls, so a full comparison makes up to fourteen of
        // them and stops early at the first mismatch.
        String thisCpuAvailable = this.getCpuAvailable();
        String thatCpuAvailable = that.getCpuAvailable();
        if (thisCpuAvailable == null) {
        	if (thatCpuAvailable != null)
        		return false;
        } else if (!thisCpuAvailable.equals(thatCpuAvailable))
        	return false;
        String thisCpuUsed = this.getCpuUsed();
        String thatCpuUsed = that.getCpuUsed();
        if (thisCpuUsed == null) {
        	if (thatCpuUsed != null)
        		return false;
        } else if (!thisCpuUsed.equals(thatCpuUsed))
        	return false;
        String thisNetAvailable = this.getNetAvailable();
        String thatNetAvailable = that.getNetAvailable();
        if (thisNetAvailable == null) {
        	if (thatNetAvailable != null)
        		return false;
        } else if (!thisNetAvailable.equals(thatNetAvailable))
        	return false;
        String thisNetUsage = this.getNetUsage();
        String thatNetUsage = that.getNetUsage();
        if (thisNetUsage == null) {
        	if (thatNetUsage != null)
        		return false;
        } else if (!thisNetUsage.equals(thatNetUsage))
        	return false;
        String thisRamAvailable = this.getRamAvailable();
        String thatRamAvailable = that.getRamAvailable();
        if (thisRamAvailable == null) {
        	if (thatRamAvailable != null)
        		return false;
        } else if (!thisRamAvailable.equals(thatRamAvailable))
        	return false;
        String thisRamUsage = this.getRamUsage();
        String thatRamUsage = that.getRamUsage();
        if (thisRamUsage == null) {
        	if (thatRamUsage != null)
        		return false;
        } else if (!thisRamUsage.equals(thatRamUsage))
        	return false;
        // Delegated is checked last, so reaching the return means all seven fields matched.
        String thisDelegated = this.getDelegated();
        String thatDelegated = that.getDelegated();
        if (thisDelegated == null) {
        	if (thatDelegated != null)
        		return false;
        } else if (!thisDelegated.equals(thatDelegated))
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        // The hash combines the seven strings in the same order that equals checks them.
        return java.util.Arrays.hashCode(new Object[] {getCpuAvailable(), getCpuUsed(), getNetAvailable(), getNetUsage(), getRamAvailable(), getRamUsage(), getDelegated()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletEosAccountDetail").append("{");
        // Prints each field as Name:value, e.g. CpuAvailable:10,CpuUsed:2 ahead of the rest, with
        // a null field printed as null.
        b.append("CpuAvailable:").append(getCpuAvailable()).append(",").append("CpuUsed:").append(getCpuUsed()).append(",").append("NetAvailable:").append(getNetAvailable()).append(",").append("NetUsage:").append(getNetUsage()).append(",").append("RamAvailable:").append(getRamAvailable()).append(",").append("RamUsage:").append(getRamUsage()).append(",").append("Delegated:").append(getDelegated()).append(",");
        return b.append("}").toString();
    }
}
