/*
 * Proxy for a natively stored object with From and To strings and a double Fee, reached through
 * the integer refnum. All three fields are read and written only by native calls. equals, hashCode
 * and toString build on those getters, so their results follow the current native values.
 */
package walletapi;

import go.Seq;

public final class MutiTx implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Reference number for the native object; the accessors use it implicitly.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Raises the go.Seq count for refnum and returns it.
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing reference and registers this proxy for it.
     */
    public MutiTx(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a new native object from __New and registers this proxy for it.
     */
    public MutiTx() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getFrom();
    public final native void setFrom(String v);
    
    public final native String getTo();
    public final native void setTo(String v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    /**
     * From and To are compared null-safely and Fee with !=; the first field that differs ends the
     * check.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MutiTx)) {
            return false;
        }
        MutiTx that = (MutiTx)o;
        java.lang.String thisFrom = this.getFrom();
        java.lang.String thatFrom = that.getFrom();
        if (thisFrom == null) {
            if (thatFrom != null) return false;
        } else if (!thisFrom.equals(thatFrom)) { return false; }
        java.lang.String thisTo = this.getTo();
        java.lang.String thatTo = that.getTo();
        if (thisTo == null) {
            if (thatTo != null) return false;
        } else if (!thisTo.equals(thatTo)) { return false; }
        double thisFee = this.getFee();
        double thatFee = that.getFee();
        if (thisFee != thatFee) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // Fee is boxed so that all three values feed Arrays.hashCode in the order equals checks
        // them.
        return java.util.Arrays.hashCode(new Object[] {getFrom(), getTo(), new Double(getFee()) });
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MutiTx").append("{");
        b.append("From:").append(getFrom()).append(",");
        b.append("To:").append(getTo()).append(",");
        // A trailing comma stays before the closing brace, for example
        // MutiTx{From:a,To:b,Fee:0.5,}.
        b.append("Fee:").append(getFee()).append(",");
        return b.append("}").toString();
    }
    
}
