/*
 * Wraps a Go chain-settings record with four strings (fee key, fee address, title, base exec) and
 * two int address IDs. Each get and set is a native call on the refnum. equals, hashCode and
 * toString read all six fields, including the fee key string, from Go on each call.
 */
package walletapi;

import go.Seq;

public final class Chain implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Chain(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Chain() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getFeePrikey();
    public final native void setFeePrikey(String v);
    
    public final native String getFeeAddr();
    public final native void setFeeAddr(String v);
    
    public final native String getTitle();
    public final native void setTitle(String v);
    
    public final native String getBaseExec();
    public final native void setBaseExec(String v);
    
    public final native int getFeeAddressID();
    public final native void setFeeAddressID(int v);
    
    public final native int getExecAddressID();
    public final native void setExecAddressID(int v);
    
    /**
     * The four strings are compared with null-safe String.equals in declaration order, and the
     * first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Chain)) {
            return false;
        }
        Chain that = (Chain)o;
        {
        String v1 = this.getFeePrikey();
        String v2 = that.getFeePrikey();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getFeeAddr();
        String v2 = that.getFeeAddr();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getTitle();
        String v2 = that.getTitle();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        {
        String v1 = this.getBaseExec();
        String v2 = that.getBaseExec();
        if (!(v1==null ? v2==null : v1.equals(v2))) { return false; }
        }
        // The int IDs are compared by value, so an ID of 0 and an ID of 1 make two otherwise equal
        // chains differ.
        if (this.getFeeAddressID() != that.getFeeAddressID()) { return false; }
        if (this.getExecAddressID() != that.getExecAddressID()) { return false; }
        return true;
    }
    
    @Override public int hashCode() {
        // Boxes the two int IDs next to the four strings, so the hash covers exactly the fields
        // equals compares.
        return java.util.Arrays.hashCode(new Object[] {this.getFeePrikey(), this.getFeeAddr(), this.getTitle(), this.getBaseExec(), this.getFeeAddressID(), this.getExecAddressID()});
    }
    
    /**
     * Lists every field in order with a trailing comma, e.g.
     * Chain{FeePrikey:k,FeeAddr:f,Title:t,BaseExec:b,FeeAddressID:0,ExecAddressID:2,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Chain").append("{");
        b.append("FeePrikey:").append(this.getFeePrikey()).append(",");
        b.append("FeeAddr:").append(this.getFeeAddr()).append(",");
        b.append("Title:").append(this.getTitle()).append(",");
        b.append("BaseExec:").append(this.getBaseExec()).append(",");
        b.append("FeeAddressID:").append(this.getFeeAddressID()).append(",");
        b.append("ExecAddressID:").append(this.getExecAddressID()).append(",");
        return b.append("}").toString();
    }
}
