/*
 * Holds a root seed behind a go.Seq reference and derives keys and addresses from it on demand.
 * newAddress_v2 calls newKeyPub, which calls newKeyPriv, which passes the seed, the stored
 * CoinType and the index to Walletapi.hdChildPriv. Each step hands its result on to the next
 * Walletapi call. Nothing is cached, so every call derives again from the seed, and any Exception
 * from these calls reaches the caller.
 */
package walletapi;

import go.Seq;

public final class HDWallet implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Handle into the go.Seq reference table. The seed and CoinType are read through it.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public HDWallet(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a new reference from go.Seq.newRef() and registers this proxy for it with trackGoRef.
     */
    public HDWallet() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static int __New() { return go.Seq.newRef(); }
    
    public final byte[] getRootSeed() { return go.Seq.get(refnum, "RootSeed", null); }
    public final void setRootSeed(byte[] v) { go.Seq.set(refnum, "RootSeed", v); }
    
    /**
     * CoinType is read by key through go.Seq; this class has no getter or setter for it.
     */
    public String newAddress_v2(long index) throws Exception { return Walletapi.pubToAddress_v2(go.Seq.get(refnum, "CoinType", ""), newKeyPub(index)); }
    public byte[] newKeyPriv(long index) throws Exception { return Walletapi.hdChildPriv(getRootSeed(), go.Seq.get(refnum, "CoinType", ""), index); }
    public byte[] newKeyPub(long index) throws Exception { return Walletapi.privToPub(newKeyPriv(index)); }
    
    /**
     * Equality depends only on the seed's byte content; CoinType is not compared.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof HDWallet)) {
            return false;
        }
        HDWallet that = (HDWallet)o;
        byte[] thisRootSeed = this.getRootSeed();
        byte[] thatRootSeed = that.getRootSeed();
        if (thisRootSeed == null) {
            if (thatRootSeed != null) return false;
        } else if (!java.util.Arrays.equals(thisRootSeed, thatRootSeed)) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the seed by content, which matches the Arrays.equals check in
        // equals.
        return java.util.Arrays.deepHashCode(new Object[] {getRootSeed() });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("HDWallet").append("{");
        // StringBuilder.append(Object) writes the array's identity string here, not its bytes.
        b.append("RootSeed:").append(getRootSeed()).append(",");
        return b.append("}").toString();
    }
    
}
