/*
 * Carries the inputs for a parachain cross-chain withdraw transaction as a proxy over a Go object
 * reached through the handle refnum. Its eleven fields match those of the transfer parameters, and
 * every accessor is native, so values are held on the Go side. A proxy is either created with a
 * new Go object or wrapped around an existing handle, and in both cases it is registered with
 * trackGoRef. equals, hashCode and toString read through the getters on each call.
 */
package walletapi;

import go.Seq;

public final class ParaParacrossWithdrawTxParam implements Seq.Proxy {
    static { Walletapi.touch(); }

    /**
     * Handle of the wrapped Go object, set once in a constructor and never reassigned.
     */
    private final int refnum;

    /**
     * Creates the Go-side object with __New and then registers this proxy for the new handle.
     */
    public ParaParacrossWithdrawTxParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Binds this proxy to an existing handle without allocating, and registers it the same way as
     * a new object.
     */
    public ParaParacrossWithdrawTxParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getFromAddr();
    public final native void setFromAddr(String v);

    public final native String getToAddr();
    public final native void setToAddr(String v);

    public final native double getAmount();
    public final native void setAmount(double v);

    public final native double getFee();
    public final native void setFee(double v);

    public final native int getMainExecAddressID();
    public final native void setMainExecAddressID(int v);

    public final native int getParaExecAddressID();
    public final native void setParaExecAddressID(int v);

    public final native int getChainID();
    public final native void setChainID(int v);

    public final native String getNoneExecer();
    public final native void setNoneExecer(String v);

    public final native String getParaTitle();
    public final native void setParaTitle(String v);

    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);

    public final native String getNote();
    public final native void setNote(String v);

    /**
     * Checks the fields in declaration order: FromAddr and ToAddr, then the doubles Amount and
     * Fee, the three ints, and finally the four remaining strings. It returns false as soon as one
     * pair differs.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ParaParacrossWithdrawTxParam)) {
            return false;
        }
        ParaParacrossWithdrawTxParam that = (ParaParacrossWithdrawTxParam)o;
        boolean eq;
        String v1, v2;
        double f1, f2;
        int i1, i2;
        v1 = this.getFromAddr();
        v2 = that.getFromAddr();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getToAddr();
        v2 = that.getToAddr();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        f1 = this.getAmount();
        f2 = that.getAmount();
        // The double comparison is exact ==, so an amount computed as 0.1+0.2 does not equal a
        // stored 0.3.
        eq = f1==f2;
        if (!eq)
            return false;
        f1 = this.getFee();
        f2 = that.getFee();
        eq = f1==f2;
        if (!eq)
            return false;
        i1 = this.getMainExecAddressID();
        i2 = that.getMainExecAddressID();
        eq = i1==i2;
        if (!eq)
            return false;
        i1 = this.getParaExecAddressID();
        i2 = that.getParaExecAddressID();
        eq = i1==i2;
        if (!eq)
            return false;
        i1 = this.getChainID();
        i2 = that.getChainID();
        eq = i1==i2;
        if (!eq)
            return false;
        v1 = this.getNoneExecer();
        v2 = that.getNoneExecer();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getParaTitle();
        v2 = that.getParaTitle();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getTokenSymbol();
        v2 = that.getTokenSymbol();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getNote();
        v2 = that.getNote();
        eq = v1==null ? v2==null : v1.equals(v2);
        return eq;
    }

    @Override public int hashCode() {
        // Combines the same eleven getter values that equals compares, in the same order, through
        // Arrays.hashCode.
        return java.util.Arrays.hashCode(new Object[] { this.getFromAddr(), this.getToAddr(), this.getAmount(), this.getFee(), this.getMainExecAddressID(), this.getParaExecAddressID(), this.getChainID(), this.getNoneExecer(), this.getParaTitle(), this.getTokenSymbol(), this.getNote() });
    }

    /**
     * Builds a string such as ParaParacrossWithdrawTxParam{FromAddr:a,...,Note:n,}, with a comma
     * after every field including the last; a null string appears as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ParaParacrossWithdrawTxParam").append("{");
        b.append("FromAddr:").append(getFromAddr()).append(",");
        b.append("ToAddr:").append(getToAddr()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("MainExecAddressID:").append(getMainExecAddressID()).append(",");
        b.append("ParaExecAddressID:").append(getParaExecAddressID()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("NoneExecer:").append(getNoneExecer()).append(",");
        b.append("ParaTitle:").append(getParaTitle()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Note:").append(getNote()).append(",");
        return b.append("}").toString();
    }

    /**
     * Records one more Go-side reference to this object and gives back the handle for use in a
     * native call.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
