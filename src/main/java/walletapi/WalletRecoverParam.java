/*
 * Describes a recovery setup held natively under an integer refnum. It holds three public-key
 * strings, a relative delay time as a long, address and chain ids as ints, and a RecoverMemo.
 * WalletRecover keeps one of these as its Param, accepts one in encodeRecoverParam and returns one
 * from transportQueryRecoverInfo. All accessors are native. equals, hashCode and toString read the
 * seven values through them on each call.
 */
package walletapi;

import go.Seq;

public final class WalletRecoverParam implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    /**
     * The only Java-side state; it ties this wrapper to its native object and is left out of
     * equality and hashing.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native object, such as one handed back by a native call, without
     * allocating a new one.
     */
    public WalletRecoverParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletRecoverParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCtrPubKey();
    public final native void setCtrPubKey(String v);
    
    public final native String getRecoverPubKeys();
    public final native void setRecoverPubKeys(String v);
    
    public final native String getThirdPartyPubKey();
    public final native void setThirdPartyPubKey(String v);
    
    /**
     * Stored as a long, so equals compares it with != and hashCode boxes it to Long.
     */
    public final native long getRelativeDelayTime();
    public final native void setRelativeDelayTime(long v);
    
    /**
     * AddressID and ChainID are plain ints, compared by value and boxed to Integer for hashing.
     */
    public final native int getAddressID();
    public final native void setAddressID(int v);
    public final native int getChainID();
    public final native void setChainID(int v);
    
    public final native RecoverMemo getMemo();
    public final native void setMemo(RecoverMemo v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletRecoverParam)) {
            return false;
        }
        WalletRecoverParam that = (WalletRecoverParam)o;
        String this_CtrPubKey = getCtrPubKey();
        String that_CtrPubKey = that.getCtrPubKey();
        if (this_CtrPubKey == null) {
            if (that_CtrPubKey != null) {
                return false;
            }
        } else if (!this_CtrPubKey.equals(that_CtrPubKey)) {
        return false;
        }
        String this_RecoverPubKeys = getRecoverPubKeys();
        String that_RecoverPubKeys = that.getRecoverPubKeys();
        if (this_RecoverPubKeys == null) {
            if (that_RecoverPubKeys != null) {
                return false;
            }
        } else if (!this_RecoverPubKeys.equals(that_RecoverPubKeys)) {
        return false;
        }
        String this_ThirdPartyPubKey = getThirdPartyPubKey();
        String that_ThirdPartyPubKey = that.getThirdPartyPubKey();
        if (this_ThirdPartyPubKey == null) {
            if (that_ThirdPartyPubKey != null) {
                return false;
            }
        } else if (!this_ThirdPartyPubKey.equals(that_ThirdPartyPubKey)) {
        return false;
        }
        // The primitive fields are compared after the three key strings. A RelativeDelayTime
        // mismatch returns before AddressID or ChainID is read.
        if (getRelativeDelayTime() != that.getRelativeDelayTime()) {
            return false;
        }
        if (getAddressID() != that.getAddressID()) {
            return false;
        }
        if (getChainID() != that.getChainID()) {
            return false;
        }
        // Memo is compared last through RecoverMemo.equals; a null Memo matches only another null.
        RecoverMemo this_Memo = getMemo();
        RecoverMemo that_Memo = that.getMemo();
        if (this_Memo == null) {
            if (that_Memo != null) {
                return false;
            }
        } else if (!this_Memo.equals(that_Memo)) {
        return false;
        }
        return true;
    }
    @Override public int hashCode() {
        // Autoboxing places the long and the two ints in the Object array, and Arrays.hashCode
        // folds each element in as 31 times the running result plus that element's hash.
        return java.util.Arrays.hashCode(new Object[]{getCtrPubKey(), getRecoverPubKeys(), getThirdPartyPubKey(), getRelativeDelayTime(), getAddressID(), getChainID(), getMemo()});
    }
    /**
     * Numbers print in decimal, e.g. ...RelativeDelayTime:0,AddressID:3,ChainID:1,Memo:null,} with
     * the trailing comma kept.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletRecoverParam").append("{");
        b.append("CtrPubKey:").append(getCtrPubKey()).append(",");
        b.append("RecoverPubKeys:").append(getRecoverPubKeys()).append(",");
        b.append("ThirdPartyPubKey:").append(getThirdPartyPubKey()).append(",");
        b.append("RelativeDelayTime:").append(getRelativeDelayTime()).append(",");
        b.append("AddressID:").append(getAddressID()).append(",");
        b.append("ChainID:").append(getChainID()).append(",");
        b.append("Memo:").append(getMemo()).append(",");
        return b.append("}").toString();
    }
}
