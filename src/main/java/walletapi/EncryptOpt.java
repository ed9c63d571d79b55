/*
 * Wraps a Go-side value whose only field is an integer SignType, read and written through native
 * calls. Equality, hashing and printing all depend on that single number.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct EncryptOpt.
public final class EncryptOpt implements Seq.Proxy {
	static { Walletapi.touch(); }
	
	/**
	 * Handle that Seq uses to locate the Go value.
	 */
	private final int refnum;

	/**
	 * Adds a Go-side reference through Seq before returning the handle.
	 */
	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	/**
	 * Adopts an existing Go value by handle and registers it with Seq.
	 */
	public EncryptOpt(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	public EncryptOpt() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native int getSignType();
	public final native void setSignType(int v);

	/**
	 * Equal exactly when the SignType values are equal.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof EncryptOpt)) {
			return false;
		}
		EncryptOpt that = (EncryptOpt)o;
		int thisSignType = this.getSignType();
		int thatSignType = that.getSignType();
		if (thisSignType != thatSignType) {
			return false;
		}
		return true;
	}

	/**
	 * For one element the hash is 31 + element hash, so a SignType of 2 gives 33.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getSignType()});
	}

	/**
	 * A SignType of 2 prints as "EncryptOpt{SignType:2,}".
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("EncryptOpt").append("{");
		b.append("SignType:").append(getSignType()).append(",");
		return b.append("}").toString();
	}
}
