/*
 * Wraps a Go-side wallet transaction record that Java knows only by an integer reference number.
 * Its six fields are read and written by passing the field name to go.Seq.get or go.Seq.set.
 * Either constructor registers the wrapper with Seq.trackGoRef: the no-argument one takes a fresh
 * number from go.Seq.newRef, and the other adopts a number it is given. equals, hashCode and
 * toString all go through the getters, so each call sees the current Go-side values, not a Java
 * copy.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

/**
 * Loading the class runs Walletapi.touch() once, which forces Walletapi to be initialized before
 * any constructor or accessor here runs.
 */
public final class WalletTx implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * refnum is assigned before trackGoRef is called, because trackGoRef receives that number to
     * link this proxy to the Go object.
     */
    public WalletTx() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static int __New() { return go.Seq.newRef(); }
    
    /**
     * The only state held in Java is this handle, which every getter and setter passes to Seq. It
     * is final, so a proxy never switches to another Go object.
     */
    private final int refnum;

    /**
     * Raises the Go-side count through Seq.incGoRef before handing the number out, so the Go
     * object stays alive while another holder uses it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing reference number without allocating a new one, so this proxy shares the
     * Go object with whoever supplied the number.
     */
    public WalletTx(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Two wrappers are equal when all six fields match, checked in the order Cointype, Tx,
     * TokenSymbol, Util, Key, Execer. A null field matches only null, and the first mismatch
     * returns false without reading the remaining fields.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletTx)) {
            return false;
        }
        final WalletTx that = (WalletTx) o;
        { Object v1 = getCointype(), v2 = that.getCointype(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getTx(), v2 = that.getTx(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getTokenSymbol(), v2 = that.getTokenSymbol(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getUtil(), v2 = that.getUtil(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getKey(), v2 = that.getKey(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        { Object v1 = getExecer(), v2 = that.getExecer(); if (v1 == null) { if (v2 != null) { return false; } } else if (!v1.equals(v2)) { return false; } }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same six fields in the same order as equals, so equal wrappers hash alike.
        // The values are fetched again on each call, so the hash changes after a setter changes a
        // field.
        return Arrays.hashCode(new Object[] { getCointype(), getTx(), getTokenSymbol(), getUtil(), getKey(), getExecer() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Output has the form WalletTx{Cointype:x,Tx:...,Execer:z,}, with a comma after every
        // field including the last; null fields print as null.
        b.append("WalletTx").append("{");
        b.append("Cointype:").append(getCointype()).append(",");
        b.append("Tx:").append(getTx()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("Util:").append(getUtil()).append(",");
        b.append("Key:").append(getKey()).append(",");
        b.append("Execer:").append(getExecer()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * String fields pass an empty string as the fallback argument to go.Seq.get, while the object
     * fields Tx and Util pass null.
     */
    public final String getCointype() { return go.Seq.get(refnum, "Cointype", ""); }
    public final void setCointype(String v) { go.Seq.set(refnum, "Cointype", v); }
    
    public final Txdata getTx() { return go.Seq.get(refnum, "Tx", null); }
    public final void setTx(Txdata v) { go.Seq.set(refnum, "Tx", v); }
    
    public final String getTokenSymbol() { return go.Seq.get(refnum, "TokenSymbol", ""); }
    public final void setTokenSymbol(String v) { go.Seq.set(refnum, "TokenSymbol", v); }
    
    public final Util getUtil() { return go.Seq.get(refnum, "Util", null); }
    public final void setUtil(Util v) { go.Seq.set(refnum, "Util", v); }
    
    public final String getKey() { return go.Seq.get(refnum, "Key", ""); }
    public final void setKey(String v) { go.Seq.set(refnum, "Key", v); }
    
    public final String getExecer() { return go.Seq.get(refnum, "Execer", ""); }
    public final void setExecer(String v) { go.Seq.set(refnum, "Execer", v); }
    
}
