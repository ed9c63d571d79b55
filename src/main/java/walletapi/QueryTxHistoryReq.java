/*
 * Carries a transaction-history query stored in a Go object: four strings (CoinType, TokenSymbol,
 * From, To) and three longs (Direction, Count, Index). All reads and writes go through native
 * methods keyed by the final refnum, so the Java object holds no copy of the data. equals walks
 * the seven fields in declaration order and returns false at the first mismatch. hashCode mixes
 * the same seven values in the same order, and toString lists them in that order too.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class QueryTxHistoryReq implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryTxHistoryReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * The no-argument form allocates a new Go object; the int form above adopts one that already
     * exists.
     */
    public QueryTxHistoryReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    // property CoinType
    public final native String getCoinType();
    /**
     * Setters write to the Go object, so a later getter call, or equals and hashCode, sees the new
     * value.
     */
    public final native void setCoinType(String v);
    
    // property TokenSymbol
    public final native String getTokenSymbol();
    public final native void setTokenSymbol(String v);
    
    // property From
    public final native String getFrom();
    public final native void setFrom(String v);
    
    // property To
    public final native String getTo();
    public final native void setTo(String v);
    
    // property Direction
    public final native long getDirection();
    public final native void setDirection(long v);
    
    // property Count
    public final native long getCount();
    public final native void setCount(long v);
    
    // property Index
    public final native long getIndex();
    public final native void setIndex(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryTxHistoryReq)) {
            return false;
        }
        QueryTxHistoryReq that = (QueryTxHistoryReq)o;
        // One pair of String locals is reused for all four string fields.
        String thisValue = this.getCoinType();
        String thatValue = that.getCoinType();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getTokenSymbol();
        thatValue = that.getTokenSymbol();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getFrom();
        thatValue = that.getFrom();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        thisValue = this.getTo();
        thatValue = that.getTo();
        if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
            return false;
        }
        // Direction, Count and Index are longs and are compared by value with !=.
        long thisDirection = this.getDirection();
        long thatDirection = that.getDirection();
        if (thisDirection != thatDirection) {
            return false;
        }
        long thisCount = this.getCount();
        long thatCount = that.getCount();
        if (thisCount != thatCount) {
            return false;
        }
        long thisIndex = this.getIndex();
        long thatIndex = that.getIndex();
        if (thisIndex != thatIndex) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in each element as 31*h+hash. With all strings
        // null and all longs 0 the result is 31^7 = 27512614111, which wraps in int to 1742810335.
        return Arrays.hashCode(new Object[] {this.getCoinType(), this.getTokenSymbol(), this.getFrom(), this.getTo(), this.getDirection(), this.getCount(), this.getIndex()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryTxHistoryReq").append("{");
        b.append("CoinType:").append(getCoinType()).append(",");
        b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
        b.append("From:").append(getFrom()).append(",");
        b.append("To:").append(getTo()).append(",");
        b.append("Direction:").append(getDirection()).append(",");
        b.append("Count:").append(getCount()).append(",");
        b.append("Index:").append(getIndex()).append(",");
        // Longs print in decimal, and the text ends in ",}" because every field, Index included,
        // is followed by a comma.
        return b.append("}").toString();
    }
}
