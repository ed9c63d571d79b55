/*
 * Go-backed service without fields whose native methods build or send transactions from request
 * objects. Three create methods turn a request into a String and may throw. Three transportSend
 * methods return raw bytes and may also throw. Three xgo methods return a String without declaring
 * exceptions. Because there is no field state, equals, hashCode and toString describe only the
 * type.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

public final class Xgo implements Seq.Proxy {
    static { Walletapi.touch(); }
    
    public Xgo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Xgo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Xgo)) {
            return false;
        }
        final Xgo that = (Xgo) o;
        // With no fields to compare, any two Xgo proxies are equal, whatever refnum each one
        // holds.
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every Xgo hashes to 1, which agrees with
        // equals.
        return Arrays.hashCode(new Object[] {  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Xgo").append("{");
        // Always prints Xgo{}.
        return b.append("}").toString();
    }
    
    /**
     * Errors from the native side surface as a checked Exception that callers must catch or
     * declare.
     */
    public native String createEvmToExchangeTx(EvmLockToExchangeReq p0) throws Exception;
    
    public native String createExchangeToEvmTx(ExchangeWithdrawToEvmReq p0) throws Exception;
    
    public native String createExchangeToParacrossTx(ExchangeWithdrawToEvmReq p0) throws Exception;
    
    /**
     * p2 is a WithdrawParam and the other three arguments are plain strings; the reply comes back
     * as a byte array, not a decoded object.
     */
    public native byte[] transportSendExchangeToEvmTx(String p0, String p1, WithdrawParam p2, String p3) throws Exception;
    
    public native byte[] transportSendQueryBalance(String p0, String p1, QueryBalanceReq p2, String p3) throws Exception;
    
    public native byte[] transportSendSignedTx(String p0, String p1, String p2, String p3) throws Exception;
    
    public native String xgoBurnMap(XgoBurnMapParam p0);
    
    public native String xgoTransferToExec(XgoTransferToExecParam p0);
    
    public native String xgoWithdrawFromExchange(ExchangeWithdrawToEvmReq p0);
    
}
