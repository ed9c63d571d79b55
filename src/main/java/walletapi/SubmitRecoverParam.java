/*
 * Java proxy for a recovery submission: coin type, token symbol, address, signed transaction, a
 * nested Contact, a contact signature and encoded recovery info, all stored in native memory
 * behind an integer reference. Construction registers that reference with go.Seq, and each
 * accessor is a native call. equals, hashCode and toString read all seven fields through those
 * getters each time. They rely on Contact's own equals, hashCode and toString for the nested
 * value, so a Contact can change this object's equality without any setter here being called.
 */
package walletapi;

import go.Seq;

public final class SubmitRecoverParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Final reference into native memory that every native accessor resolves against.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side count before returning the reference, as Seq.Proxy needs when this object
     * is handed to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and tracks it; the no-argument constructor below allocates a new
     * one via __New first.
     */
    public SubmitRecoverParam(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public SubmitRecoverParam() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getCointype();
    public final native void setCointype(String v);
    
    public final native String getTokensymbol();
    public final native void setTokensymbol(String v);
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    public final native String getSignedTx();
    public final native void setSignedTx(String v);
    
    /**
     * Returns a Contact proxy rather than a string. Comparisons and hashing below go through that
     * proxy's own methods.
     */
    public final native Contact getContact();
    public final native void setContact(Contact v);
    
    public final native String getContactSig();
    public final native void setContactSig(String v);
    
    public final native String getEncodeRecoverInfo();
    public final native void setEncodeRecoverInfo(String v);
    
    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Six are
     * strings, each null matching only null; null or a non-SubmitRecoverParam argument is never
     * equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SubmitRecoverParam)) {
            return false;
        }
        SubmitRecoverParam that = (SubmitRecoverParam)o;
        Object thisCointype = this.getCointype();
        Object thatCointype = that.getCointype();
        if (thisCointype == null) {
            if (thatCointype != null) {
                return false;
            }
        } else if (!((String)thisCointype).equals(thatCointype)) {
            return false;
        }
        Object thisTokensymbol = this.getTokensymbol();
        Object thatTokensymbol = that.getTokensymbol();
        if (thisTokensymbol == null) {
            if (thatTokensymbol != null) {
                return false;
            }
        } else if (!((String)thisTokensymbol).equals(thatTokensymbol)) {
            return false;
        }
        Object thisAddress = this.getAddress();
        Object thatAddress = that.getAddress();
        if (thisAddress == null) {
            if (thatAddress != null) {
                return false;
            }
        } else if (!((String)thisAddress).equals(thatAddress)) {
            return false;
        }
        Object thisSignedTx = this.getSignedTx();
        Object thatSignedTx = that.getSignedTx();
        if (thisSignedTx == null) {
            if (thatSignedTx != null) {
                return false;
            }
        } else if (!((String)thisSignedTx).equals(thatSignedTx)) {
            return false;
        }
        Object thisContact = this.getContact();
        Object thatContact = that.getContact();
        if (thisContact == null) {
            if (thatContact != null) {
                return false;
            }
        } else if (!((Contact)thisContact).equals(thatContact)) {
            return false;
        }
        Object thisContactSig = this.getContactSig();
        Object thatContactSig = that.getContactSig();
        if (thisContactSig == null) {
            if (thatContactSig != null) {
                return false;
            }
        } else if (!((String)thisContactSig).equals(thatContactSig)) {
            return false;
        }
        Object thisEncodeRecoverInfo = this.getEncodeRecoverInfo();
        Object thatEncodeRecoverInfo = that.getEncodeRecoverInfo();
        if (thisEncodeRecoverInfo == null) {
            if (thatEncodeRecoverInfo != null) {
                return false;
            }
        } else if (!((String)thisEncodeRecoverInfo).equals(thatEncodeRecoverInfo)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The hash covers the same seven values as equals, with Contact contributing its own
        // hashCode, so equal Contacts keep equal submissions hashing alike.
        return java.util.Arrays.hashCode(new Object[] {getCointype(), getTokensymbol(), getAddress(), getSignedTx(), getContact(), getContactSig(), getEncodeRecoverInfo()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SubmitRecoverParam").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Tokensymbol:").append(getTokensymbol()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("SignedTx:").append(getSignedTx()).append(",");
        // The nested Contact is rendered through its own toString, or as "null" when absent.
        b.append("Contact:").append(getContact()).append(",");
        b.append("ContactSig:").append(getContactSig()).append(",");
        b.append("EncodeRecoverInfo:").append(getEncodeRecoverInfo()).append(",");
        // Each field is followed by a comma, so the result ends ",}".
        return b.append("}").toString();
    }
}
