/*
 * Wraps a Go-side value pairing two strings, OriginData and EncryptedData, reached through refnum.
 * Both accessors are native calls. equals and hashCode use both strings, so two results match only
 * when each string matches.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct EncryptContactResult.
public final class EncryptContactResult implements Seq.Proxy {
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
	 * Adopts an existing Go value by handle and registers this proxy with Seq.
	 */
	public EncryptContactResult(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	/**
	 * Allocates a new Go value through __New and tracks its handle.
	 */
	public EncryptContactResult() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getOriginData();
	public final native void setOriginData(String v);
	
	public final native String getEncryptedData();
	public final native void setEncryptedData(String v);

	/**
	 * Compares OriginData, then EncryptedData, each null-safely; handles are not compared.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof EncryptContactResult)) {
			return false;
		}
		EncryptContactResult that = (EncryptContactResult)o;
		String thisOriginData = this.getOriginData();
		String thatOriginData = that.getOriginData();
		if (thisOriginData == null) {
			if (thatOriginData != null) {
				return false;
			}
		} else if (!thisOriginData.equals(thatOriginData)) {
			return false;
		}
		String thisEncryptedData = this.getEncryptedData();
		String thatEncryptedData = that.getEncryptedData();
		if (thisEncryptedData == null) {
			if (thatEncryptedData != null) {
				return false;
			}
		} else if (!thisEncryptedData.equals(thatEncryptedData)) {
			return false;
		}
		return true;
	}

	/**
	 * Folds both strings in equals' order, and a null string adds 0 to the hash.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getOriginData(), getEncryptedData()});
	}

	/**
	 * Both strings are printed in full; a null prints as "null".
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("EncryptContactResult").append("{");
		b.append("OriginData:").append(getOriginData()).append(",");
		b.append("EncryptedData:").append(getEncryptedData()).append(",");
		return b.append("}").toString();
	}
}
