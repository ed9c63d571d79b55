/*
 * Proxy for a transfer record: addresses, amount, fee, note, gas figures and a nested Extend
 * value. Each accessor calls go.Seq.get or go.Seq.set with this object's refnum and the field's
 * name as a string key, so a getter and its setter reach the same entry only while their key
 * strings match exactly. Getters pass a default matching the field type: "", 0.0, 0L or null.
 */
package walletapi;

import go.Seq;

public final class Txdata implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    public Txdata(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * The new value's reference comes from go.Seq.newRef rather than a native call; it is then
     * tracked the same way as a wrapped one.
     */
    public Txdata() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static int __New() { return go.Seq.newRef(); }
    
    public final String getFrom() { return go.Seq.get(refnum, "From", ""); }
    public final void setFrom(String v) { go.Seq.set(refnum, "From", v); }
    
    public final String getTo() { return go.Seq.get(refnum, "To", ""); }
    public final void setTo(String v) { go.Seq.set(refnum, "To", v); }
    
    public final double getAmount() { return go.Seq.get(refnum, "Amount", 0.0); }
    public final void setAmount(double v) { go.Seq.set(refnum, "Amount", v); }
    
    public final double getFee() { return go.Seq.get(refnum, "Fee", 0.0); }
    public final void setFee(double v) { go.Seq.set(refnum, "Fee", v); }
    
    public final String getNote() { return go.Seq.get(refnum, "Note", ""); }
    public final void setNote(String v) { go.Seq.set(refnum, "Note", v); }
    
    /**
     * Gas is the only long field, read with default 0L, while Amount, Fee and GasPrice use 0.0.
     */
    public final long getGas() { return go.Seq.get(refnum, "Gas", 0L); }
    public final void setGas(long v) { go.Seq.set(refnum, "Gas", v); }
    
    public final double getGasPrice() { return go.Seq.get(refnum, "GasPrice", 0.0); }
    public final void setGasPrice(double v) { go.Seq.set(refnum, "GasPrice", v); }
    
    /**
     * Extend is an object field, so its default is null, and equals and hashCode defer to Extend's
     * own methods.
     */
    public final Extend getExtend() { return go.Seq.get(refnum, "Extend", null); }
    public final void setExtend(Extend v) { go.Seq.set(refnum, "Extend", v); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Txdata))
            return false;
        Txdata that = (Txdata)o;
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
        // Amount, Fee and GasPrice are compared with !=, so 0.0 and -0.0 match while NaN never
        // does.
        double thisAmount = this.getAmount();
        double thatAmount = that.getAmount();
        if (thisAmount != thatAmount)
        	return false;
        double thisFee = this.getFee();
        double thatFee = that.getFee();
        if (thisFee != thatFee)
        	return false;
        String thisNote = this.getNote();
        String thatNote = that.getNote();
        if (thisNote == null) {
        	if (thatNote != null)
        		return false;
        } else if (!thisNote.equals(thatNote))
        	return false;
        long thisGas = this.getGas();
        long thatGas = that.getGas();
        if (thisGas != thatGas)
        	return false;
        double thisGasPrice = this.getGasPrice();
        double thatGasPrice = that.getGasPrice();
        if (thisGasPrice != thatGasPrice)
        	return false;
        Extend thisExtend = this.getExtend();
        Extend thatExtend = that.getExtend();
        if (thisExtend == null) {
        	if (thatExtend != null)
        		return false;
        } else if (!thisExtend.equals(thatExtend))
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        // The doubles and the long are boxed into the array, so their hashes come from Double and
        // Long hashCode.
        return java.util.Arrays.hashCode(new Object[] {getFrom(), getTo(), getAmount(), getFee(), getNote(), getGas(), getGasPrice(), getExtend()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Txdata").append("{");
        // Extend is appended through its own toString, or as the text null when getExtend returns
        // null.
        b.append("From:").append(getFrom()).append(",").append("To:").append(getTo()).append(",").append("Amount:").append(getAmount()).append(",").append("Fee:").append(getFee()).append(",").append("Note:").append(getNote()).append(",").append("Gas:").append(getGas()).append(",").append("GasPrice:").append(getGasPrice()).append(",").append("Extend:").append(getExtend()).append(",");
        return b.append("}").toString();
    }
}
