/*
 * Wraps a native recovery object that holds one WalletRecoverParam as Param and offers native
 * operations around it. These cover encoding the parameter, signing recovery transactions with a
 * recover key or a ctr key, ECC encryption and decryption, hashing, signing and encrypting
 * contacts, and two transport calls that submit or query recovery info with a Util. Every
 * operation except calculateHash declares Exception, so callers must catch or propagate it.
 * Equality, hashing and the text form depend only on Param.
 */
package walletapi;

import go.Seq;

public final class WalletRecover implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public WalletRecover(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WalletRecover() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native WalletRecoverParam getParam();
    public final native void setParam(WalletRecoverParam v);
    
    /**
     * Takes a WalletRecoverParam object and returns a String, while the two signing methods below
     * take their recoverParam as a String.
     */
    public native String encodeRecoverParam(WalletRecoverParam recoverParam) throws Exception;
    
    /**
     * The key and hash arrive as raw bytes, while the result comes back as a String.
     */
    public native String signRecoverTxWithRecoverKey(byte[] key, String recoverParam, byte[] hash) throws Exception;
    
    public native String signRecoverTxWithCtrKey(byte[] key, String recoverParam) throws Exception;
    
    public native byte[] eccDecrypt(String pri, String code) throws Exception;
    
    public native String eccEncrypt(String s, String key) throws Exception;
    
    public native byte[] createNoneDelayTx(NoneDelayTxParam param) throws Exception;
    
    /**
     * The only operation in this class that declares no checked exception.
     */
    public native String calculateHash(byte[] s);
    
    public native String signContact(String cotype, Contact cntact) throws Exception;
    
    public native EncryptContactResult encryptContact(String cotype, Contact cntact, String eid) throws Exception;
    
    public native String getWalletRecoverAddr() throws Exception;
    
    public native String transportSubmitTxWithRecoverInfo(SubmitRecoverParam param, Util util) throws Exception;
    
    /**
     * Returns a WalletRecoverParam, the same type that getParam and setParam use.
     */
    public native WalletRecoverParam transportQueryRecoverInfo(QueryRecoverParam QueryByParm, Util util) throws Exception;
    
    /**
     * Only Param takes part, so two wrappers whose Params are equal are equal whatever their
     * refnums.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WalletRecover)) {
            return false;
        }
        WalletRecover that = (WalletRecover)o;
        WalletRecoverParam this_Param = getParam();
        WalletRecoverParam that_Param = that.getParam();
        if (this_Param == null) {
            if (that_Param != null) {
                return false;
            }
        } else if (!this_Param.equals(that_Param)) {
        return false;
        }
        return true;
    }
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{getParam()});
    }
    /**
     * Produces WalletRecover{Param:...,} with Param rendered by its own toString.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WalletRecover").append("{");
        b.append("Param:").append(getParam()).append(",");
        return b.append("}").toString();
    }
}
