/*
 * Carries the sender and receiver addresses, amount, fee, an exec address id, a chain id, a
 * none-execer string and a note as a Java handle on a native object. Only the refnum lives in
 * Java, and each accessor is a native call on the object it names. Both constructors register the
 * refnum with Seq, and equals, hashCode and toString read every value back through the getters.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class YccParacrossTransferTxParam implements Seq.Proxy {
    static {
        // Runs once at class initialization, ahead of any native call in this class.
        Walletapi.touch();
    }

    /**
     * Names the native object behind this proxy; it never changes after construction.
     */
    private final int refnum;

    /**
     * Adds a Seq reference for this proxy and then returns the refnum to the caller.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Creates a new native object via __New and links its refnum to this instance.
     */
    public YccParacrossTransferTxParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Adopts an existing native object by its refnum without allocating another.
     */
    public YccParacrossTransferTxParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getFromAddr();
    public final native void setFromAddr(String v);

    public final native String getToAddr();
    public final native void setToAddr(String v);

    public final native double getAmount();
    public final native void setAmount(double v);

    public final native double getFee();
    public final native void setFee(double v);

    public final native int getExecAddressID();
    public final native void setExecAddressID(int v);

    public final native int getChainID();
    public final native void setChainID(int v);

    public final native String getNoneExecer();
    public final native void setNoneExecer(String v);

    public final native String getNote();
    public final native void setNote(String v);

    /**
     * Checks the eight values in declaration order. && skips the remaining native getter calls
     * once one pair differs.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof YccParacrossTransferTxParam)) {
            return false;
        }
        YccParacrossTransferTxParam that = (YccParacrossTransferTxParam)o;
        boolean eq = true;
        // The string fields use a null-safe test in which two nulls count as equal.
        eq = eq && ((this.getFromAddr() == null) ? (that.getFromAddr() == null) : this.getFromAddr().equals(that.getFromAddr()));
        eq = eq && ((this.getToAddr() == null) ? (that.getToAddr() == null) : this.getToAddr().equals(that.getToAddr()));
        eq = eq && (this.getAmount() == that.getAmount());
        eq = eq && (this.getFee() == that.getFee());
        // The int ids are compared by value with ==.
        eq = eq && (this.getExecAddressID() == that.getExecAddressID());
        eq = eq && (this.getChainID() == that.getChainID());
        eq = eq && ((this.getNoneExecer() == null) ? (that.getNoneExecer() == null) : this.getNoneExecer().equals(that.getNoneExecer()));
        eq = eq && ((this.getNote() == null) ? (that.getNote() == null) : this.getNote().equals(that.getNote()));
        return eq;
    }

    /**
     * Uses the same eight values as equals, boxed to String, Double or Integer, and combines them
     * as 31*h plus each hash starting from 1. Null strings add 0.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                getFromAddr(),  getToAddr(),  getAmount(),  getFee(),  getExecAddressID(),  getChainID(),  getNoneExecer(),  getNote()
        });
    }

    /**
     * Output looks like
     * "YccParacrossTransferTxParam{FromAddr:a,ToAddr:b,Amount:2.0,...,Note:null,}". A comma
     * follows each field, the last one too.
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("YccParacrossTransferTxParam").append("{");
        b.append("FromAddr:").append(getFromAddr()).append(",");
        b.append("ToAddr:").append(getToAddr()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("ExecAddressID:").append(getExecAddressID()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("NoneExecer:").append(getNoneExecer()).append(",");
        b.append("Note:").append(getNote()).append(",");
        return b.append("}").toString();
    }
}
