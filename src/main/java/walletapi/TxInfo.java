/*
 * Proxy for a Go-side value carrying an exec name, a byte payload, a fee rate and a key string,
 * addressed through go.Seq by reference number. All accessors are native, and the Java object
 * stores only the number. Equality, hashing and printing are built from fresh getter reads.
 */
package walletapi;

import go.Seq;

public final class TxInfo implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    public TxInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Asks the native __New for a fresh reference, then registers this proxy with Seq for it.
     */
    public TxInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getExec();
    public final native void setExec(String v);
    
    public final native byte[] getPayload();
    public final native void setPayload(byte[] v);
    
    public final native long getFeeRate();
    public final native void setFeeRate(long v);
    
    public final native String getPrikey();
    public final native void setPrikey(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TxInfo))
            return false;
        TxInfo that = (TxInfo)o;
        String thisExec = this.getExec();
        String thatExec = that.getExec();
        if (thisExec == null) {
        	if (thatExec != null)
        		return false;
        } else if (!thisExec.equals(thatExec))
        	return false;
        // Payload is compared by content with Arrays.equals, so two distinct arrays holding the
        // same bytes count as equal.
        byte[] thisPayload = this.getPayload();
        byte[] thatPayload = that.getPayload();
        if (thisPayload == null) {
        	if (thatPayload != null)
        		return false;
        } else if (!java.util.Arrays.equals(thisPayload, thatPayload))
        	return false;
        long thisFeeRate = this.getFeeRate();
        long thatFeeRate = that.getFeeRate();
        if (thisFeeRate != thatFeeRate)
        	return false;
        String thisPrikey = this.getPrikey();
        String thatPrikey = that.getPrikey();
        if (thisPrikey == null) {
        	if (thatPrikey != null)
        		return false;
        } else if (!thisPrikey.equals(thatPrikey))
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the byte array by its contents, which matches the content comparison
        // in equals.
        return java.util.Arrays.deepHashCode(new Object[] {getExec(), getPayload(), getFeeRate(), getPrikey()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TxInfo").append("{");
        // Payload is appended as an array object, so it prints as its type and identity hash
        // rather than its bytes.
        b.append("Exec:").append(getExec()).append(",").append("Payload:").append(getPayload()).append(",").append("FeeRate:").append(getFeeRate()).append(",").append("Prikey:").append(getPrikey()).append(",");
        return b.append("}").toString();
    }
}
