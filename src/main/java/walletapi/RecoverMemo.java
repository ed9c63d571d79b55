/*
 * Wraps a Go-side memo made of two strings, ContactSigHash and EncryptedContact, reached only
 * through native getters and setters bound to refnum. Two memos are equal when both strings match,
 * with null matching null. hashCode is built from the same pair, so equal memos share a hash.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class RecoverMemo implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public RecoverMemo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new Go memo through __New and registers it with Seq.trackGoRef.
     */
    public RecoverMemo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property ContactSigHash
    public final native String getContactSigHash();
    public final native void setContactSigHash(String v);
    
    // property EncryptedContact
    public final native String getEncryptedContact();
    public final native void setEncryptedContact(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RecoverMemo)) {
            return false;
        }
        RecoverMemo that = (RecoverMemo)o;
        String thisValue = this.getContactSigHash();
        String thatValue = that.getContactSigHash();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getEncryptedContact();
        thatValue = that.getEncryptedContact();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // With ContactSigHash and EncryptedContact both null: 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[] {this.getContactSigHash(), this.getEncryptedContact()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RecoverMemo").append("{");
        b.append("ContactSigHash:").append(getContactSigHash()).append(",");
        // EncryptedContact is printed exactly as stored.
        b.append("EncryptedContact:").append(getEncryptedContact()).append(",");
        return b.append("}").toString();
    }
}
