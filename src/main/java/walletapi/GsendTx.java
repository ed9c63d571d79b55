/*
 * Unlike the other proxies, this class has no native methods. Each of its fourteen fields is
 * stored and fetched with go.Seq.get and go.Seq.set, using refnum plus the field's name as a
 * string key. The no-arg constructor obtains its number from go.Seq.newRef, and the int
 * constructor adopts one. After that, every accessor works against that number. equals, hashCode
 * and toString are built on the getters, so they see whatever go.Seq currently returns for each
 * key.
 */
package walletapi;

public final class GsendTx implements go.Seq.Proxy {
    static {
        // Initializes Walletapi before the class is used, as the other proxies do.
        Walletapi.touch();
    }
    
    /**
     * Registers this wrapper with go.Seq under the newly obtained number.
     */
    public GsendTx() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Supplies the number from go.Seq.newRef in Java, where the other proxies declare __New as
     * native.
     */
    private static int __New() { return go.Seq.newRef(); }
    
    
    /**
     * Adopts an existing number, and the getters then read whatever is stored under it.
     */
    public GsendTx(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Each getter passes its key and a default typed like the field: "" for strings, 0 for ints,
     * 0.0 for doubles and false for the boolean. The matching setter writes under the identical
     * key.
     */
    public final String getFeepriv() { return go.Seq.get(refnum, "Feepriv", ""); }
    public final void setFeepriv(String v) { go.Seq.set(refnum, "Feepriv", v); }
    
    public final String getTxpriv() { return go.Seq.get(refnum, "Txpriv", ""); }
    public final void setTxpriv(String v) { go.Seq.set(refnum, "Txpriv", v); }
    
    public final int getTxAddressID() { return go.Seq.get(refnum, "TxAddressID", 0); }
    public final void setTxAddressID(int v) { go.Seq.set(refnum, "TxAddressID", v); }
    
    public final int getFeeAddressID() { return go.Seq.get(refnum, "FeeAddressID", 0); }
    public final void setFeeAddressID(int v) { go.Seq.set(refnum, "FeeAddressID", v); }
    
    public final String getTo() { return go.Seq.get(refnum, "To", ""); }
    public final void setTo(String v) { go.Seq.set(refnum, "To", v); }
    
    public final double getAmount() { return go.Seq.get(refnum, "Amount", 0.0); }
    public final void setAmount(double v) { go.Seq.set(refnum, "Amount", v); }
    
    public final String getNote() { return go.Seq.get(refnum, "Note", ""); }
    public final void setNote(String v) { go.Seq.set(refnum, "Note", v); }
    
    public final String getTokenSymbol() { return go.Seq.get(refnum, "TokenSymbol", ""); }
    public final void setTokenSymbol(String v) { go.Seq.set(refnum, "TokenSymbol", v); }
    
    public final double getFee() { return go.Seq.get(refnum, "Fee", 0.0); }
    public final void setFee(double v) { go.Seq.set(refnum, "Fee", v); }
    
    public final String getExecer() { return go.Seq.get(refnum, "Execer", ""); }
    public final void setExecer(String v) { go.Seq.set(refnum, "Execer", v); }
    
    public final double getTokenFee() { return go.Seq.get(refnum, "TokenFee", 0.0); }
    public final void setTokenFee(double v) { go.Seq.set(refnum, "TokenFee", v); }
    
    public final String getTokenFeeAddr() { return go.Seq.get(refnum, "TokenFeeAddr", ""); }
    public final void setTokenFeeAddr(String v) { go.Seq.set(refnum, "TokenFeeAddr", v); }
    
    /**
     * CoinsForFee is the only boolean field, with false as its default argument.
     */
    public final boolean getCoinsForFee() { return go.Seq.get(refnum, "CoinsForFee", false); }
    public final void setCoinsForFee(boolean v) { go.Seq.set(refnum, "CoinsForFee", v); }
    
    public final String getTokenFeeSymbol() { return go.Seq.get(refnum, "TokenFeeSymbol", ""); }
    public final void setTokenFeeSymbol(String v) { go.Seq.set(refnum, "TokenFeeSymbol", v); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GsendTx)) {
            return false;
        }
        // Compares all fourteen fields in declaration order and returns at the first mismatch.
        // Strings are compared null-safely, while the two IDs, the three doubles and CoinsForFee
        // use !=.
        GsendTx that = (GsendTx)o;
        { java.lang.String v1 = this.getFeepriv(); java.lang.String v2 = that.getFeepriv(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getTxpriv(); java.lang.String v2 = that.getTxpriv(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getTxAddressID() != that.getTxAddressID()) { return false;  }
        if (this.getFeeAddressID() != that.getFeeAddressID()) { return false;  }
        { java.lang.String v1 = this.getTo(); java.lang.String v2 = that.getTo(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getAmount() != that.getAmount()) { return false;  }
        { java.lang.String v1 = this.getNote(); java.lang.String v2 = that.getNote(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getTokenSymbol(); java.lang.String v2 = that.getTokenSymbol(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getFee() != that.getFee()) { return false;  }
        { java.lang.String v1 = this.getExecer(); java.lang.String v2 = that.getExecer(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getTokenFee() != that.getTokenFee()) { return false;  }
        { java.lang.String v1 = this.getTokenFeeAddr(); java.lang.String v2 = that.getTokenFeeAddr(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getCoinsForFee() != that.getCoinsForFee()) { return false;  }
        { java.lang.String v1 = this.getTokenFeeSymbol(); java.lang.String v2 = that.getTokenFeeSymbol(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // Boxes the ints, doubles and boolean, then hashes all fourteen values in the same order
        // as equals; a null string adds 0.
        return java.util.Arrays.hashCode(new Object[] {getFeepriv(), getTxpriv(), getTxAddressID(), getFeeAddressID(), getTo(), getAmount(), getNote(), getTokenSymbol(), getFee(), getExecer(), getTokenFee(), getTokenFeeAddr(), getCoinsForFee(), getTokenFeeSymbol()});
    }
    
    @Override public String toString() {
        // Example: GsendTx{Feepriv:...,To:t,Amount:2.0,...,CoinsForFee:false,TokenFeeSymbol:s,}.
        // The boolean prints as true or false, and every field ends with a comma.
        StringBuilder b = new StringBuilder();
        b.append("GsendTx").append("{");
        b.append("Feepriv:").append(getFeepriv()).append(",");
        b.append("Txpriv:").append(getTxpriv()).append(",");
        b.append("TxAddressID:").append(getTxAddressID()).append(",");
        b.append("FeeAddressID:").append(getFeeAddressID()).append(",");
        b.append("To:").append(getTo()).append(",");
        // Amount prints via Double.toString, so 2 becomes 2.0 and 0.0005 becomes 5.0E-4.
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Note:").append(getNote()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("Execer:").append(getExecer()).append(",");
        b.append("TokenFee:").append(getTokenFee()).append(",");
        b.append("TokenFeeAddr:").append(getTokenFeeAddr()).append(",");
        b.append("CoinsForFee:").append(getCoinsForFee()).append(",");
        b.append("TokenFeeSymbol:").append(getTokenFeeSymbol()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Shared key for all go.Seq calls made by this instance; it never changes after construction.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Increments go.Seq's reference count for refnum and returns the same number.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
