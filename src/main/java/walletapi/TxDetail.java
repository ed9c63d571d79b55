/*
 * Java proxy for a transaction record held on the Go side and reached through go.Seq by an integer
 * reference number. Every getter and setter is native, so no field value lives in Java. equals,
 * hashCode and toString each read all four fields through those getters, so every call to them
 * crosses into native code.
 */
package walletapi;

import go.Seq;

public final class TxDetail implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number naming the Go-side value; it is final, so a proxy stays bound to one value
     * for its whole life.
     */
    private final int refnum;
    
    /**
     * Registers one more reference with Seq through incGoRef, then returns the same number.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps a reference number created elsewhere instead of making a new value.
     */
    public TxDetail(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TxDetail() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getFrom();
    public final native void setFrom(String v);
    
    public final native String getTo();
    public final native void setTo(String v);
    
    public final native String getTxid();
    public final native void setTxid(String v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    /**
     * A null field matches only null. Fee is compared with !=, so a NaN fee never matches, even
     * against the same object.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TxDetail))
            return false;
        TxDetail that = (TxDetail)o;
        String thisFrom = this.getFrom();
        String thatFrom = that.getFrom();
        if (thisFrom == null) {
        	if (thatFrom != null)
        		return false;
        } else if (!thisFrom.equals(thatFrom))
        	return false;
        String thisTo = this.getTo();
        String thatTo = that.getTo();
        if (thisTo == null) {
        	if (thatTo != null)
        		return false;
        } else if (!thisTo.equals(thatTo))
        	return false;
        String thisTxid = this.getTxid();
        String thatTxid = that.getTxid();
        if (thisTxid == null) {
        	if (thatTxid != null)
        		return false;
        } else if (!thisTxid.equals(thatTxid))
        	return false;
        double thisFee = this.getFee();
        double thatFee = that.getFee();
        if (thisFee != thatFee)
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getFrom(), getTo(), getTxid(), getFee()});
    }
    
    /**
     * For From "a", To "b", Txid "c" and Fee 0.5 this yields
     * TxDetail{From:a,To:b,Txid:c,Fee:0.5,}, with a comma after the last field.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TxDetail").append("{");
        b.append("From:").append(getFrom()).append(",").append("To:").append(getTo()).append(",").append("Txid:").append(getTxid()).append(",").append("Fee:").append(getFee()).append(",");
        return b.append("}").toString();
    }
}
