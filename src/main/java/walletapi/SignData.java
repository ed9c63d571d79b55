/*
 * Holder for data to be signed: a coin type, a byte array, a private key string and two int IDs.
 * Its values are kept in go.Seq under an integer reference plus a field name, rather than behind
 * native methods. Each getter passes Seq the field's name and a value of its type (an empty
 * string, null or 0), and each setter stores under the same name. equals compares the byte array
 * by content and hashCode hashes it by content, so the two stay consistent.
 */
package walletapi;

import go.Seq;

public final class SignData implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference that keys every go.Seq get and set in this class, together with the field name.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side count before returning the reference, as Seq.Proxy needs when the object
     * is handed to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and tracks it, so Seq ties that value's lifetime to this object.
     */
    public SignData(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public SignData() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * New references come from Seq.newRef rather than a native constructor. The no-argument
     * constructor then tracks them like any other.
     */
    private static int __New() { return go.Seq.newRef(); }
    
    /**
     * The getter and setter share the key "Cointype", and the other accessors follow the same
     * pattern, so a key renamed on one side only would stop them from meeting.
     */
    public final String getCointype() { return go.Seq.get(refnum, "Cointype", ""); }
    public final void setCointype(String v) { go.Seq.set(refnum, "Cointype", v); }
    
    public final byte[] getData() { return go.Seq.get(refnum, "Data", null); }
    public final void setData(byte[] v) { go.Seq.set(refnum, "Data", v); }
    
    public final String getPrivKey() { return go.Seq.get(refnum, "PrivKey", ""); }
    public final void setPrivKey(String v) { go.Seq.set(refnum, "PrivKey", v); }
    
    public final int getAddressID() { return go.Seq.get(refnum, "AddressID", 0); }
    public final void setAddressID(int v) { go.Seq.set(refnum, "AddressID", v); }
    
    public final int getChainID() { return go.Seq.get(refnum, "ChainID", 0); }
    public final void setChainID(int v) { go.Seq.set(refnum, "ChainID", v); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SignData)) {
            return false;
        }
        SignData that = (SignData)o;
        Object thisCointype = this.getCointype();
        Object thatCointype = that.getCointype();
        if (thisCointype == null) {
            if (thatCointype != null) {
                return false;
            }
        } else if (!((String)thisCointype).equals(thatCointype)) {
            return false;
        }
        // The byte array is compared with Arrays.equals, which checks length and each byte. Two
        // distinct arrays holding the same bytes are therefore equal, while a null array equals
        // only null.
        Object thisData = this.getData();
        Object thatData = that.getData();
        if (thisData == null) {
            if (thatData != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals((byte[])thisData, (byte[])thatData)) {
            return false;
        }
        Object thisPrivKey = this.getPrivKey();
        Object thatPrivKey = that.getPrivKey();
        if (thisPrivKey == null) {
            if (thatPrivKey != null) {
                return false;
            }
        } else if (!((String)thisPrivKey).equals(thatPrivKey)) {
            return false;
        }
        if (this.getAddressID() != that.getAddressID()) { return false;
        }
        if (this.getChainID() != that.getChainID()) { return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the byte array by its contents, matching Arrays.equals above. Plain
        // Arrays.hashCode would use the array's identity hash, and equal objects could then hash
        // differently.
        return java.util.Arrays.deepHashCode(new Object[] {getCointype(), getData(), getPrivKey(), getAddressID(), getChainID()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SignData").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Data:").append(getData()).append(",");
        b.append("PrivKey:").append(getPrivKey()).append(",");
        b.append("AddressID:").append(getAddressID()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        return b.append("}").toString();
    }
}
