/*
 * Wraps a Go record of nine fields: token, receiver, bridge-bank and execer strings, a double
 * amount and fee, a long decimal, an int chain ID, and a nested WithdrawFee proxy. Every get and
 * set is a native call on the refnum. equals, hashCode and toString read all nine fields from Go
 * on each call.
 */
package walletapi;

import go.Seq;

public final class BurnParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public BurnParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public BurnParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getTokenAddr();
    public final native void setTokenAddr(String v);
    
    public final native String getEthReceiverAddr();
    public final native void setEthReceiverAddr(String v);
    
    public final native double getAmount();
    public final native void setAmount(double v);
    
    public final native String getBridgeBankContractAddr();
    public final native void setBridgeBankContractAddr(String v);
    
    public final native String getExecer();
    public final native void setExecer(String v);
    
    public final native long getDecimal();
    public final native void setDecimal(long v);
    
    public final native int getChainID();
    public final native void setChainID(int v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    public final native WithdrawFee getWithdrawFee();
    public final native void setWithdrawFee(WithdrawFee v);
    
    /**
     * Checks strings null-safely and numbers with !=; the nested WithdrawFee is compared by its
     * own equals, and a null one matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BurnParam)) {
            return false;
        }
        BurnParam that = (BurnParam)o;
        {
        String v1 = this.getTokenAddr();
        String v2 = that.getTokenAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getEthReceiverAddr();
        String v2 = that.getEthReceiverAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        // Doubles are compared exactly, so amounts 1.0 and 1.0000001 make the objects unequal.
        if (this.getAmount() != that.getAmount()) { return false; }
        {
        String v1 = this.getBridgeBankContractAddr();
        String v2 = that.getBridgeBankContractAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getExecer();
        String v2 = that.getExecer();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        if (this.getDecimal() != that.getDecimal()) { return false; }
        if (this.getChainID() != that.getChainID()) { return false; }
        if (this.getFee() != that.getFee()) { return false; }
        {
        WithdrawFee v1 = this.getWithdrawFee();
        WithdrawFee v2 = that.getWithdrawFee();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Boxes amount, decimal, chain ID and fee, and folds in WithdrawFee's hashCode, so it
        // matches the fields equals checks.
        return java.util.Arrays.hashCode(new Object[] {this.getTokenAddr(), this.getEthReceiverAddr(), this.getAmount(), this.getBridgeBankContractAddr(), this.getExecer(), this.getDecimal(), this.getChainID(), this.getFee(), this.getWithdrawFee()});
    }
    
    /**
     * WithdrawFee is printed through its own toString, or as null. A trailing comma follows each
     * field, e.g. ...ChainID:1,Fee:0.5,WithdrawFee:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BurnParam").append("{");
        b.append("TokenAddr:").append(this.getTokenAddr()).append(",");
        b.append("EthReceiverAddr:").append(this.getEthReceiverAddr()).append(",");
        b.append("Amount:").append(this.getAmount()).append(",");
        b.append("BridgeBankContractAddr:").append(this.getBridgeBankContractAddr()).append(",");
        b.append("Execer:").append(this.getExecer()).append(",");
        b.append("Decimal:").append(this.getDecimal()).append(",");
        b.append("ChainID:").append(this.getChainID()).append(",");
        b.append("Fee:").append(this.getFee()).append(",");
        b.append("WithdrawFee:").append(this.getWithdrawFee()).append(",");
        return b.append("}").toString();
    }
}
