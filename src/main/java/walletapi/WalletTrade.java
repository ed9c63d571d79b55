/*
 * Describes a trade held natively under an integer refnum. It holds a sell id, a private key, a
 * note, a token symbol, a token count, an address, an amount, a board lot count and a Util
 * reference. Every accessor is a native call, so the wrapper keeps only refnum. equals walks the
 * nine values in declaration order and returns at the first difference. hashCode and toString read
 * the same nine values in the same order.
 */
package walletapi;

import go.Seq;

public final class WalletTrade implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * The only Java-side state; equality and hashing ignore it and use the nine native values.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WalletTrade(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletTrade() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Native allocator whose result becomes refnum in the no-argument constructor.
     */
    private static native int __New();
    
    public final native String getSellId();
    public final native void setSellId(String v);
    
    public final native String getPrivkey();
    public final native void setPrivkey(String v);
    
    public final native String getNote();
    public final native void setNote(String v);
    
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    /**
     * TokenNum is a double, so equals compares it with != and hashCode boxes it to Double.
     */
    public final native double getTokenNum();
    public final native void setTokenNum(double v);
    
    public final native String getAddress();
    public final native void setAddress(String v);
    
    /**
     * Amount is also a double and is handled like TokenNum in equals and hashCode.
     */
    public final native double getAmount();
    public final native void setAmount(double v);
    
    /**
     * BoardlotCnt is an int, compared with != and boxed to Integer for hashing.
     */
    public final native int getBoardlotCnt();
    public final native void setBoardlotCnt(int v);
    
    public final native Util getUtil();
    public final native void setUtil(Util v);
    
    /**
     * String fields use a null-aware equals, while the two doubles and the int are compared with
     * != directly.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletTrade)) {
            return false;
        }
        WalletTrade that = (WalletTrade)o;
        String this_SellId = getSellId();
        String that_SellId = that.getSellId();
        if (this_SellId == null) {
            if (that_SellId != null) {
                return false;
            }
        } else if (!this_SellId.equals(that_SellId)) {
        return false;
        }
        String this_Privkey = getPrivkey();
        String that_Privkey = that.getPrivkey();
        if (this_Privkey == null) {
            if (that_Privkey != null) {
                return false;
            }
        } else if (!this_Privkey.equals(that_Privkey)) {
        return false;
        }
        String this_Note = getNote();
        String that_Note = that.getNote();
        if (this_Note == null) {
            if (that_Note != null) {
                return false;
            }
        } else if (!this_Note.equals(that_Note)) {
        return false;
        }
        String this_TokenSymbol = getTokenSymbol();
        String that_TokenSymbol = that.getTokenSymbol();
        if (this_TokenSymbol == null) {
            if (that_TokenSymbol != null) {
                return false;
            }
        } else if (!this_TokenSymbol.equals(that_TokenSymbol)) {
        return false;
        }
        // This is a numeric comparison, so a TokenNum of 2.0 on both sides passes and the check
        // moves on to Address.
        if (getTokenNum() != that.getTokenNum()) {
            return false;
        }
        String this_Address = getAddress();
        String that_Address = that.getAddress();
        if (this_Address == null) {
            if (that_Address != null) {
                return false;
            }
        } else if (!this_Address.equals(that_Address)) {
        return false;
        }
        if (getAmount() != that.getAmount()) {
            return false;
        }
        if (getBoardlotCnt() != that.getBoardlotCnt()) {
            return false;
        }
        // Util is checked last, so it is only read once all eight earlier values have matched.
        Util this_Util = getUtil();
        Util that_Util = that.getUtil();
        if (this_Util == null) {
            if (that_Util != null) {
                return false;
            }
        } else if (!this_Util.equals(that_Util)) {
        return false;
        }
        return true;
    }
    @Override public int hashCode() {
        // Boxing turns TokenNum and Amount into Double and BoardlotCnt into Integer, so all nine
        // values fit in one Object array.
        return java.util.Arrays.hashCode(new Object[]{getSellId(), getPrivkey(), getNote(), getTokenSymbol(), getTokenNum(), getAddress(), getAmount(), getBoardlotCnt(), getUtil()});
    }
    /**
     * Doubles print through StringBuilder.append(double), e.g. TokenNum:2.0, and the output ends
     * with a comma before the closing brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletTrade").append("{");
        b.append("SellId:").append(getSellId()).append(",");
        b.append("Privkey:").append(getPrivkey()).append(",");
        b.append("Note:").append(getNote()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("TokenNum:").append(getTokenNum()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        b.append("Amount:").append(getAmount()).append(",");
        b.append("BoardlotCnt:").append(getBoardlotCnt()).append(",");
        b.append("Util:").append(getUtil()).append(",");
        return b.append("}").toString();
    }
}
