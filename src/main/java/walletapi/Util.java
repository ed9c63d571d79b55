/*
 * Proxy holding a node string, an app symbol and a private key string for a Go-side value, read
 * and written with go.Seq.get and go.Seq.set by field name. WalletBalance, WalletBtyToken,
 * WalletCheckAddr and WalletImporAddr carry a Util and compare it through this class's equals.
 */
package walletapi;

import go.Seq;

public final class Util implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    public Util(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Util() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Reference comes from go.Seq.newRef.
     */
    private static int __New() { return go.Seq.newRef(); }
    
    public final String getNode() { return go.Seq.get(refnum, "Node", ""); }
    public final void setNode(String v) { go.Seq.set(refnum, "Node", v); }
    
    public final String getAppSymbol() { return go.Seq.get(refnum, "AppSymbol", ""); }
    public final void setAppSymbol(String v) { go.Seq.set(refnum, "AppSymbol", v); }
    
    public final String getPrivateKey() { return go.Seq.get(refnum, "PrivateKey", ""); }
    public final void setPrivateKey(String v) { go.Seq.set(refnum, "PrivateKey", v); }
    
    /**
     * Compares Node, AppSymbol and PrivateKey in that order and returns false at the first
     * mismatch; a null string equals only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Util))
            return false;
        Util that = (Util)o;
        String thisNode = this.getNode();
        String thatNode = that.getNode();
        if (thisNode == null) {
        	if (thatNode != null)
        		return false;
        } else if (!thisNode.equals(thatNode))
        	return false;
        String thisAppSymbol = this.getAppSymbol();
        String thatAppSymbol = that.getAppSymbol();
        if (thisAppSymbol == null) {
        	if (thatAppSymbol != null)
        		return false;
        } else if (!thisAppSymbol.equals(thatAppSymbol))
        	return false;
        String thisPrivateKey = this.getPrivateKey();
        String thatPrivateKey = that.getPrivateKey();
        if (thisPrivateKey == null) {
        	if (thatPrivateKey != null)
        		return false;
        } else if (!thisPrivateKey.equals(thatPrivateKey))
        	return false;
        return true;
    }
    
    @Override public int hashCode() {
        // The hash covers the same three fields that equals compares, so equal proxies hash alike.
        return java.util.Arrays.hashCode(new Object[] {getNode(), getAppSymbol(), getPrivateKey()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Util").append("{");
        // All three fields, PrivateKey included, appear in the output, e.g.
        // Util{Node:n,AppSymbol:s,PrivateKey:k,}.
        b.append("Node:").append(getNode()).append(",").append("AppSymbol:").append(getAppSymbol()).append(",").append("PrivateKey:").append(getPrivateKey()).append(",");
        return b.append("}").toString();
    }
}
