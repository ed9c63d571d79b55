/*
 * Wraps a Go-side value with no exposed fields; the no-argument constructor takes its handle from
 * Seq.newRef instead of a native allocator.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct Config; it exposes no fields.
public final class Config implements Seq.Proxy {
	static { Walletapi.touch(); }
	
	private final int refnum;

	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	public Config(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	public Config() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static int __New() { return go.Seq.newRef(); }
	

	/**
	 * With no fields to compare, any two Config proxies are equal, whatever their handles.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof Config)) {
			return false;
		}
		Config that = (Config)o;
		return true;
	}

	/**
	 * Arrays.hashCode of an empty array is 1, so every Config hashes to 1, which keeps it
	 * consistent with equals.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	/**
	 * Always produces "Config{}".
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Config").append("{");
		return b.append("}").toString();
	}
}
