/*
 * Proxy for a request object with six string fields and one long, CrossType, whose storage sits on
 * the native side and is reached through the integer refnum. Each getter and setter is a native
 * method, so each read crosses into native code and returns the value held there at that moment.
 * equals, hashCode and toString are built only from these getters, so they show the native
 * object's state at the time of the call.
 */
package walletapi;

import go.Seq;

/**
 * All state lives in the native object; the Java class holds only the reference number.
 */
public final class LmExchangeParacrossReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number used by every native accessor; it is set once in a constructor.
     */
    private final int refnum;
    
    /**
     * Raises the go.Seq reference count for refnum through incGoRef and returns refnum unchanged.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and registers this proxy for it with trackGoRef.
     */
    public LmExchangeParacrossReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Asks native code for a new reference through __New, then registers this proxy the same way.
     */
    public LmExchangeParacrossReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getCoinToken();
    public final native void setCoinToken(String v);
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    /**
     * Amount is kept as a string, so equals compares it as text: "1.0" and "1" count as different.
     */
    public final native String getAmount();
    public final native void setAmount(String v);
    
    public final native String getSignedRawTxs();
    public final native void setSignedRawTxs(String v);
    
    /**
     * CrossType is the only numeric field here; equals compares it with != instead of a null
     * check.
     */
    public final native long getCrossType();
    public final native void setCrossType(long v);
    
    public final native String getRecipient();
    public final native void setRecipient(String v);
    
    /**
     * Fields are checked in declaration order, and the method returns false at the first mismatch.
     * Strings use a null-safe equals, so two nulls match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof LmExchangeParacrossReq)) {
            return false;
        }
        LmExchangeParacrossReq that = (LmExchangeParacrossReq)o;
        java.lang.String thisCointype = this.getCointype();
        java.lang.String thatCointype = that.getCointype();
        if (thisCointype == null) {
            if (thatCointype != null) return false;
        } else if (!thisCointype.equals(thatCointype)) { return false; }
        java.lang.String thisCoinToken = this.getCoinToken();
        java.lang.String thatCoinToken = that.getCoinToken();
        if (thisCoinToken == null) {
            if (thatCoinToken != null) return false;
        } else if (!thisCoinToken.equals(thatCoinToken)) { return false; }
        java.lang.String thisAddress = this.getAddress();
        java.lang.String thatAddress = that.getAddress();
        if (thisAddress == null) {
            if (thatAddress != null) return false;
        } else if (!thisAddress.equals(thatAddress)) { return false; }
        java.lang.String thisAmount = this.getAmount();
        java.lang.String thatAmount = that.getAmount();
        if (thisAmount == null) {
            if (thatAmount != null) return false;
        } else if (!thisAmount.equals(thatAmount)) { return false; }
        java.lang.String thisSignedRawTxs = this.getSignedRawTxs();
        java.lang.String thatSignedRawTxs = that.getSignedRawTxs();
        if (thisSignedRawTxs == null) {
            if (thatSignedRawTxs != null) return false;
        } else if (!thisSignedRawTxs.equals(thatSignedRawTxs)) { return false; }
        if (this.getCrossType() != that.getCrossType()) { return false; }
        java.lang.String thisRecipient = this.getRecipient();
        java.lang.String thatRecipient = that.getRecipient();
        if (thisRecipient == null) {
            if (thatRecipient != null) return false;
        } else if (!thisRecipient.equals(thatRecipient)) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // CrossType is boxed so that Arrays.hashCode can combine all seven values in the order
        // equals checks them; equal objects therefore give equal hashes.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getCoinToken(), getAddress(), getAmount(), getSignedRawTxs(), new Long(getCrossType()), getRecipient() });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("LmExchangeParacrossReq").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("CoinToken:").append(getCoinToken()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("SignedRawTxs:").append(getSignedRawTxs()).append(",");
        b.append("CrossType:").append(getCrossType()).append(",");
        // A comma follows the last field too, so the output ends in ",}".
        b.append("Recipient:").append(getRecipient()).append(",");
        return b.append("}").toString();
    }
    
}
