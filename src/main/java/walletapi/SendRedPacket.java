/*
 * Java proxy for a red-packet send request whose state lives in native memory behind an integer
 * reference. It has ten paired getters and setters for asset exec and symbol, amount, size, type,
 * remark, the signing keys, expiry time and decimal places, plus a recipient address that can only
 * be set. Construction registers the reference with go.Seq. equals, hashCode and toString re-read
 * the ten paired fields through native getters on every call, so their results track the native
 * state at that moment.
 */
package walletapi;

import go.Seq;

public final class SendRedPacket implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * Final reference into native memory. Every native accessor below resolves its data through
     * it.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side count before returning the reference, as Seq.Proxy needs when the object
     * is handed to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing reference rather than allocating one, then tracks it so Seq links the
     * native value to this proxy.
     */
    public SendRedPacket(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Creates a new native value via __New and tracks it exactly like the wrapping constructor.
     */
    public SendRedPacket() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getAssetExec();
    public final native void setAssetExec(String v);
    
    public final native String getAssetSymbol();
    public final native void setAssetSymbol(String v);
    
    public final native long getAmount();
    public final native void setAmount(long v);
    
    public final native int getSize();
    public final native void setSize(int v);
    
    public final native int getType();
    public final native void setType(int v);
    
    public final native String getRemark();
    public final native void setRemark(String v);
    
    public final native String getSignPubkey();
    public final native void setSignPubkey(String v);
    
    public final native String getSignPrikey();
    public final native void setSignPrikey(String v);
    
    public final native long getExpiresTime();
    public final native void setExpiresTime(long v);
    
    public final native int getDecimalPlaces();
    public final native void setDecimalPlaces(int v);
    
    /**
     * This is the only setter with no getter, and it is not final. Because nothing here reads the
     * address back, it plays no part in equals, hashCode or toString. Two requests that differ
     * only in recipient therefore compare equal and hash alike.
     */
    public native void setToAddr(String addr);
    
    /**
     * Checks follow declaration order: the two asset strings, then amount, size and type, then
     * remark and both key strings, then expiry time and decimal places. The first mismatch returns
     * false, and a non-SendRedPacket or null argument is never equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SendRedPacket)) {
            return false;
        }
        SendRedPacket that = (SendRedPacket)o;
        Object thisAssetExec = this.getAssetExec();
        Object thatAssetExec = that.getAssetExec();
        if (thisAssetExec == null) {
            if (thatAssetExec != null) {
                return false;
            }
        } else if (!((String)thisAssetExec).equals(thatAssetExec)) {
            return false;
        }
        Object thisAssetSymbol = this.getAssetSymbol();
        Object thatAssetSymbol = that.getAssetSymbol();
        if (thisAssetSymbol == null) {
            if (thatAssetSymbol != null) {
                return false;
            }
        } else if (!((String)thisAssetSymbol).equals(thatAssetSymbol)) {
            return false;
        }
        // Primitive fields are compared with !=, so no null case arises. Amount and expiry time
        // are longs; size, type and decimal places are ints.
        if (this.getAmount() != that.getAmount()) { return false;
        }
        if (this.getSize() != that.getSize()) { return false;
        }
        if (this.getType() != that.getType()) { return false;
        }
        // String fields use the same null-safe pattern: null matches only null, otherwise
        // String.equals decides.
        Object thisRemark = this.getRemark();
        Object thatRemark = that.getRemark();
        if (thisRemark == null) {
            if (thatRemark != null) {
                return false;
            }
        } else if (!((String)thisRemark).equals(thatRemark)) {
            return false;
        }
        Object thisSignPubkey = this.getSignPubkey();
        Object thatSignPubkey = that.getSignPubkey();
        if (thisSignPubkey == null) {
            if (thatSignPubkey != null) {
                return false;
            }
        } else if (!((String)thisSignPubkey).equals(thatSignPubkey)) {
            return false;
        }
        Object thisSignPrikey = this.getSignPrikey();
        Object thatSignPrikey = that.getSignPrikey();
        if (thisSignPrikey == null) {
            if (thatSignPrikey != null) {
                return false;
            }
        } else if (!((String)thisSignPrikey).equals(thatSignPrikey)) {
            return false;
        }
        if (this.getExpiresTime() != that.getExpiresTime()) { return false;
        }
        if (this.getDecimalPlaces() != that.getDecimalPlaces()) { return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Uses the same ten values as equals, in the same order, so equal objects hash alike. The
        // longs are boxed to Long and the ints to Integer; for example, a size of 5 contributes 5
        // and a null remark contributes 0.
        return java.util.Arrays.hashCode(new Object[] {getAssetExec(), getAssetSymbol(), getAmount(), getSize(), getType(), getRemark(), getSignPubkey(), getSignPrikey(), getExpiresTime(), getDecimalPlaces()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SendRedPacket").append("{");
        b.append("AssetExec:").append(getAssetExec()).append(",");
        b.append("AssetSymbol:").append(getAssetSymbol()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("Size:").append(getSize()).append(",");
        b.append("Type:").append(getType()).append(",");
        b.append("Remark:").append(getRemark()).append(",");
        b.append("SignPubkey:").append(getSignPubkey()).append(",");
        b.append("SignPrikey:").append(getSignPrikey()).append(",");
        b.append("ExpiresTime:").append(getExpiresTime()).append(",");
        b.append("DecimalPlaces:").append(getDecimalPlaces()).append(",");
        // Each field ends with a comma, so the text closes with ",}" after DecimalPlaces.
        return b.append("}").toString();
    }
}
