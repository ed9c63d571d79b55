/*
 * Wraps a go.Seq reference holding two strings, SignedTx and TxId, and identifies it only by the
 * integer refnum. Each accessor reads or writes the referenced object by field name through
 * go.Seq.get and go.Seq.set, so the Java object keeps no field values of its own. equals, hashCode
 * and toString all work from fresh getter calls.
 */
package walletapi;

import go.Seq;

public final class GsendTxResp implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Handle into the go.Seq reference table, fixed for this proxy's lifetime and used by every
     * accessor.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference number and registers this proxy for it with trackGoRef.
     */
    public GsendTxResp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a new reference from go.Seq.newRef() and then registers this proxy for it in the same
     * way.
     */
    public GsendTxResp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static int __New() { return go.Seq.newRef(); }
    
    public final String getSignedTx() { return go.Seq.get(refnum, "SignedTx", ""); }
    public final void setSignedTx(String v) { go.Seq.set(refnum, "SignedTx", v); }
    
    public final String getTxId() { return go.Seq.get(refnum, "TxId", ""); }
    public final void setTxId(String v) { go.Seq.set(refnum, "TxId", v); }
    
    /**
     * Two proxies with different refnums are still equal when both field values match; a null
     * field matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GsendTxResp)) {
            return false;
        }
        GsendTxResp that = (GsendTxResp)o;
        java.lang.String thisSignedTx = this.getSignedTx();
        java.lang.String thatSignedTx = that.getSignedTx();
        if (thisSignedTx == null) {
            if (thatSignedTx != null) return false;
        } else if (!thisSignedTx.equals(thatSignedTx)) { return false; }
        java.lang.String thisTxId = this.getTxId();
        java.lang.String thatTxId = that.getTxId();
        if (thisTxId == null) {
            if (thatTxId != null) return false;
        } else if (!thisTxId.equals(thatTxId)) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getSignedTx(), getTxId() });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        // The output keeps a comma after the last field, for example
        // GsendTxResp{SignedTx:ab,TxId:t1,}.
        b.append("GsendTxResp").append("{");
        b.append("SignedTx:").append(getSignedTx()).append(",");
        b.append("TxId:").append(getTxId()).append(",");
        return b.append("}").toString();
    }
    
}
