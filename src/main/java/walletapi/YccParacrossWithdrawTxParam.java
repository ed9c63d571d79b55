/*
 * Carries from and to addresses, amount, fee, exec address id, chain id, a none-execer string and
 * a note as a Java handle on a native object. Java holds only the refnum; every getter and setter
 * reads or writes the native object through a native call. A constructor creates or adopts that
 * object and registers it with Seq, and equals, hashCode and toString are derived entirely from
 * the getters.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class YccParacrossWithdrawTxParam implements Seq.Proxy {
    static {
        // Runs once when the class is first initialized, before any native method here is used.
        Walletapi.touch();
    }

    /**
     * The native object's handle, set once in a constructor and returned by incRefnum.
     */
    private final int refnum;

    /**
     * Increments the Seq reference for this proxy, then returns the refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Allocates a new native object and ties the returned refnum to this proxy.
     */
    public YccParacrossWithdrawTxParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Wraps an already existing native object identified by refnum; nothing new is allocated.
     */
    public YccParacrossWithdrawTxParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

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
     * Field-wise comparison through the getters. After the first mismatch, && prevents any further
     * native calls.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof YccParacrossWithdrawTxParam)) {
            return false;
        }
        YccParacrossWithdrawTxParam that = (YccParacrossWithdrawTxParam)o;
        boolean eq = true;
        // Null-safe: null matches only null, and otherwise String.equals decides.
        eq = eq && ((this.getFromAddr() == null) ? (that.getFromAddr() == null) : this.getFromAddr().equals(that.getFromAddr()));
        eq = eq && ((this.getToAddr() == null) ? (that.getToAddr() == null) : this.getToAddr().equals(that.getToAddr()));
        eq = eq && (this.getAmount() == that.getAmount());
        eq = eq && (this.getFee() == that.getFee());
        // Ids and chain ids are compared as plain ints.
        eq = eq && (this.getExecAddressID() == that.getExecAddressID());
        eq = eq && (this.getChainID() == that.getChainID());
        eq = eq && ((this.getNoneExecer() == null) ? (that.getNoneExecer() == null) : this.getNoneExecer().equals(that.getNoneExecer()));
        eq = eq && ((this.getNote() == null) ? (that.getNote() == null) : this.getNote().equals(that.getNote()));
        return eq;
    }

    /**
     * Hashes the same eight values as equals, in the same order, via Arrays.hashCode (1, then 31*h
     * plus each element's hash). A null string counts as 0.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                getFromAddr(),  getToAddr(),  getAmount(),  getFee(),  getExecAddressID(),  getChainID(),  getNoneExecer(),  getNote()
        });
    }

    /**
     * Produces, for example,
     * "YccParacrossWithdrawTxParam{FromAddr:a,...,ChainID:0,NoneExecer:null,Note:null,}". A
     * trailing comma comes before the closing brace.
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("YccParacrossWithdrawTxParam").append("{");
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
