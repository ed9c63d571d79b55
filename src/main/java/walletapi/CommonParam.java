/*
 * Wraps a Go-side value holding an Execer string and a ChainID integer, reached only through the
 * integer handle in refnum. Each getter and setter is a native call, so equals, hashCode and
 * toString read live values on every call rather than cached copies.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct CommonParam.
public final class CommonParam implements Seq.Proxy {
	static { Walletapi.touch(); }
	
	/**
	 * Handle Seq uses to locate the Go value; it is fixed for the life of the proxy.
	 */
	private final int refnum;

	/**
	 * Records one more Go-side reference through Seq before the handle is given out.
	 */
	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	/**
	 * Adopts a Go value that already exists; trackGoRef registers this proxy with Seq under that
	 * handle.
	 */
	public CommonParam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	public CommonParam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getExecer();
	public final native void setExecer(String v);
	
	public final native int getChainID();
	public final native void setChainID(int v);

	/**
	 * Handles are never compared, so two proxies over different Go values are equal when Execer
	 * and ChainID match; a null Execer equals only another null.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof CommonParam)) {
			return false;
		}
		CommonParam that = (CommonParam)o;
		String thisExecer = this.getExecer();
		String thatExecer = that.getExecer();
		if (thisExecer == null) {
			if (thatExecer != null) {
				return false;
			}
		} else if (!thisExecer.equals(thatExecer)) {
			return false;
		}
		int thisChainID = this.getChainID();
		int thatChainID = that.getChainID();
		if (thisChainID != thatChainID) {
			return false;
		}
		return true;
	}

	/**
	 * The hash follows the setters, so changing a field of an instance used as a map key or set
	 * member breaks lookups.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getExecer(), getChainID()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("CommonParam").append("{");
		b.append("Execer:").append(getExecer()).append(",");
		b.append("ChainID:").append(getChainID()).append(",");
		return b.append("}").toString();
	}
}
