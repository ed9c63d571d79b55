/*
 * Carries eight values (amount, decimal, to, note, coin token, target execer, fee and a nested
 * CommonParam) as a Java handle on an object held on the native side. Java keeps only the refnum,
 * and every getter and setter is a native call that reads or writes that object, so nothing is
 * cached here. A constructor either allocates a new native object or adopts an existing refnum,
 * and both register the handle with Seq. equals, hashCode and toString are built only from the
 * getters.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class XgoTransferToExecParam implements Seq.Proxy {
    static {
        // Runs once when the class is initialized, before any constructor or native method here
        // can be reached.
        Walletapi.touch();
    }

    /**
     * Identifies the native object; it is fixed for the life of this proxy and handed out by
     * incRefnum.
     */
    private final int refnum;

    /**
     * Records one more reference for this proxy with Seq before returning the refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Allocates a fresh native object and adopts its refnum; Seq.trackGoRef then ties that refnum
     * to this Java object.
     */
    public XgoTransferToExecParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Wraps a refnum for a native object that already exists instead of creating a new one.
     */
    public XgoTransferToExecParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native double getAmount();
    public final native void setAmount(double v);

    public final native long getDecimal();
    public final native void setDecimal(long v);

    public final native String getTo();
    public final native void setTo(String v);

    public final native String getNote();
    public final native void setNote(String v);

    public final native String getCoinToken();
    public final native void setCoinToken(String v);

    public final native String getToExecer();
    public final native void setToExecer(String v);

    public final native double getFee();
    public final native void setFee(double v);

    /**
     * CommonParam is itself a proxy, so reading or setting it goes through the same native path.
     */
    public final native CommonParam getCommonParam();
    public final native void setCommonParam(CommonParam v);

    /**
     * Compares field by field through the getters. Because && short-circuits, the getters after
     * the first mismatch are never called.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof XgoTransferToExecParam)) {
            return false;
        }
        XgoTransferToExecParam that = (XgoTransferToExecParam)o;
        boolean eq = true;
        eq = eq && (this.getAmount() == that.getAmount());
        eq = eq && (this.getDecimal() == that.getDecimal());
        // Null-safe string check: two nulls match, but null against non-null does not.
        eq = eq && ((this.getTo() == null) ? (that.getTo() == null) : this.getTo().equals(that.getTo()));
        eq = eq && ((this.getNote() == null) ? (that.getNote() == null) : this.getNote().equals(that.getNote()));
        eq = eq && ((this.getCoinToken() == null) ? (that.getCoinToken() == null) : this.getCoinToken().equals(that.getCoinToken()));
        eq = eq && ((this.getToExecer() == null) ? (that.getToExecer() == null) : this.getToExecer().equals(that.getToExecer()));
        eq = eq && (this.getFee() == that.getFee());
        // The nested value is compared with CommonParam.equals.
        eq = eq && ((this.getCommonParam() == null) ? (that.getCommonParam() == null) : this.getCommonParam().equals(that.getCommonParam()));
        return eq;
    }

    /**
     * Boxes the values in the same order as equals and folds them with Arrays.hashCode (start at
     * 1, then 31*h plus each element's hash). A null field contributes 0.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                getAmount(),  getDecimal(),  getTo(),  getNote(),  getCoinToken(),  getToExecer(),  getFee(),  getCommonParam()
        });
    }

    /**
     * Gives, for example,
     * "XgoTransferToExecParam{Amount:1.5,Decimal:8,To:null,...,CommonParam:null,}". Every field is
     * followed by a comma, including the last, and null strings print as "null".
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("XgoTransferToExecParam").append("{");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Decimal:").append(getDecimal()).append(",");
        b.append("To:").append(getTo()).append(",");
        b.append("Note:").append(getNote()).append(",");
        b.append("CoinToken:").append(getCoinToken()).append(",");
        b.append("ToExecer:").append(getToExecer()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("CommonParam:").append(getCommonParam()).append(",");
        return b.append("}").toString();
    }
}
