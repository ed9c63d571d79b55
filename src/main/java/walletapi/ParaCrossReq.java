/*
 * Holds the parameters of a parachain cross-chain transfer as a Java proxy for a Go-side object,
 * identified by the integer handle refnum. Every getter and setter is native, so the field values
 * live on the Go side and each access crosses the language boundary. equals, hashCode and toString
 * are built only from those getters, so they reflect the Go object's current values, not any Java
 * state.
 */
package walletapi;

import go.Seq;

/**
 * parachain跨链转账接口参数
 */
public final class ParaCrossReq implements Seq.Proxy {
    static { Walletapi.touch(); }

    /**
     * Handle of the Go-side object; it is final, so a proxy refers to the same object for its
     * whole life.
     */
    private final int refnum;

    /**
     * Allocates a fresh Go object through __New and registers this proxy against its handle, so
     * the reference is tracked while the proxy is in use.
     */
    public ParaCrossReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Wraps an object that already exists on the Go side under the given handle, registering this
     * proxy for it instead of allocating a new one.
     */
    public ParaCrossReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    /**
     * Addr 待转入的地址
     */
    public final native String getAddr();
    public final native void setAddr(String v);

    /**
     * Amount 待转出主链的金额
     */
    public final native double getAmount();
    public final native void setAmount(double v);

    /**
     * Note 附加的备注信息
     */
    public final native String getNote();
    public final native void setNote(String v);

    /**
     * FromExecer 从哪个执行器取出资金
     */
    public final native String getFromExecer();
    public final native void setFromExecer(String v);

    /**
     * ToExecer 转移的资金到哪个执行器
     */
    public final native String getToExecer();
    public final native void setToExecer(String v);

    /**
     * ChainID 当前平行链的ID
     */
    public final native int getChainID();
    public final native void setChainID(int v);

    /**
     * Fee 交易费用
     */
    public final native double getFee();
    public final native void setFee(double v);

    /**
     * CoinToken 主链coin执行器时的币符
     */
    public final native String getCoinToken();
    public final native void setCoinToken(String v);

    /**
     * ExecerAddressID 跨链币种合约地址对应的id
     */
    public final native int getExecerAddressID();
    public final native void setExecerAddressID(int v);

    /**
     * Compares the nine fields in declaration order, fetching each pair through the native getters
     * and returning false at the first mismatch. Strings match when both are null or equal, and
     * numbers match with ==.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ParaCrossReq)) {
            return false;
        }
        ParaCrossReq that = (ParaCrossReq)o;
        boolean eq;
        String v1, v2;
        double f1, f2;
        int i1, i2;
        v1 = this.getAddr();
        v2 = that.getAddr();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        f1 = this.getAmount();
        f2 = that.getAmount();
        // Doubles are compared exactly, so amounts of 0.1+0.2 and 0.3 count as different.
        eq = f1==f2;
        if (!eq)
            return false;
        v1 = this.getNote();
        v2 = that.getNote();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getFromExecer();
        v2 = that.getFromExecer();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        v1 = this.getToExecer();
        v2 = that.getToExecer();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        i1 = this.getChainID();
        i2 = that.getChainID();
        eq = i1==i2;
        if (!eq)
            return false;
        f1 = this.getFee();
        f2 = that.getFee();
        eq = f1==f2;
        if (!eq)
            return false;
        v1 = this.getCoinToken();
        v2 = that.getCoinToken();
        eq = v1==null ? v2==null : v1.equals(v2);
        if (!eq)
            return false;
        i1 = this.getExecerAddressID();
        i2 = that.getExecerAddressID();
        eq = i1==i2;
        return eq;
    }

    @Override public int hashCode() {
        // Hashes the same nine getter values, in the same order, that equals compares.
        return java.util.Arrays.hashCode(new Object[] { this.getAddr(), this.getAmount(), this.getNote(), this.getFromExecer(), this.getToExecer(), this.getChainID(), this.getFee(), this.getCoinToken(), this.getExecerAddressID() });
    }

    /**
     * Every field, including the last, is followed by a comma, as in
     * ParaCrossReq{Addr:a,...,ExecerAddressID:3,}; a null string prints as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ParaCrossReq").append("{");
        b.append("Addr:").append(getAddr()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Note:").append(getNote()).append(",");
        b.append("FromExecer:").append(getFromExecer()).append(",");
        b.append("ToExecer:").append(getToExecer()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("CoinToken:").append(getCoinToken()).append(",");
        b.append("ExecerAddressID:").append(getExecerAddressID()).append(",");
        return b.append("}").toString();
    }

    /**
     * Adds a Go-side reference for this proxy and returns the handle, so the caller can pass
     * refnum into native code.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
