/*
 * Mirrors an object that lives on the Go side of a go.Seq binding. All eight accessors are native,
 * and two of them pass nested CoinTokenInfo and Execers proxies. The Java instance holds only the
 * int refnum. equals, hashCode and toString read every field through the getters, so they reflect
 * the current remote values.
 */
package walletapi;

public final class ExchangeWithdrawToXgo implements go.Seq.Proxy {
    static {
        // Forces Walletapi's class initialization before any native member of this class is
        // reached.
        Walletapi.touch();
    }
    
    /**
     * Allocates a new counterpart through __New and registers this wrapper with go.Seq under the
     * number it returns.
     */
    public ExchangeWithdrawToXgo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Adopts a counterpart that already exists under refnum instead of allocating one.
     */
    public ExchangeWithdrawToXgo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public final native String getAddr();
    public final native void setAddr(String v);
    
    public final native CoinTokenInfo getCoinTokenInfo();
    public final native void setCoinTokenInfo(CoinTokenInfo v);
    
    public final native double getAmount();
    public final native void setAmount(double v);
    
    public final native String getNote();
    public final native void setNote(String v);
    
    public final native double getFee();
    public final native void setFee(double v);
    
    public final native int getChainID();
    public final native void setChainID(int v);
    
    public final native Execers getExecers();
    public final native void setExecers(Execers v);
    
    public final native String getRecipient();
    public final native void setRecipient(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ExchangeWithdrawToXgo)) {
            return false;
        }
        // Checks run in declaration order and stop at the first mismatch. Strings and nested
        // proxies use null-safe equals, where null matches only null. Amount, Fee and ChainID are
        // compared by value with !=.
        ExchangeWithdrawToXgo that = (ExchangeWithdrawToXgo)o;
        { java.lang.String v1 = this.getAddr(); java.lang.String v2 = that.getAddr(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { walletapi.CoinTokenInfo v1 = this.getCoinTokenInfo(); walletapi.CoinTokenInfo v2 = that.getCoinTokenInfo(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getAmount() != that.getAmount()) { return false;  }
        { java.lang.String v1 = this.getNote(); java.lang.String v2 = that.getNote(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        if (this.getFee() != that.getFee()) { return false;  }
        if (this.getChainID() != that.getChainID()) { return false;  }
        { walletapi.Execers v1 = this.getExecers(); walletapi.Execers v2 = that.getExecers(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        { java.lang.String v1 = this.getRecipient(); java.lang.String v2 = that.getRecipient(); if (v1 == null) { if (v2 != null) return false; } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same eight values in the same order as equals, boxing the primitives; a null
        // field contributes 0.
        return java.util.Arrays.hashCode(new Object[] {getAddr(), getCoinTokenInfo(), getAmount(), getNote(), getFee(), getChainID(), getExecers(), getRecipient()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ExchangeWithdrawToXgo").append("{");
        // Output looks like
        // ExchangeWithdrawToXgo{Addr:a,CoinTokenInfo:null,Amount:1.5,...,Recipient:r,}, with a
        // comma after every field including the last.
        b.append("Addr:").append(getAddr()).append(",");
        b.append("CoinTokenInfo:").append(getCoinTokenInfo()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Note:").append(getNote()).append(",");
        b.append("Fee:").append(getFee()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("Execers:").append(getExecers()).append(",");
        b.append("Recipient:").append(getRecipient()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Final and set only by a constructor, this number is the wrapper's sole link to its
     * counterpart.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Increments the go.Seq reference count for refnum before handing the number out.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
