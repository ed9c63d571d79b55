/*
 * Wraps a Go-side value holding an Email and a Phone string, addressed through refnum. Each
 * accessor is a native call, and equals, hashCode and toString read both fields fresh each time.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct Contact.
public final class Contact implements Seq.Proxy {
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
	public Contact(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	/**
	 * Gets a handle for a freshly allocated value from __New.
	 */
	public Contact() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getEmail();
	public final native void setEmail(String v);
	
	public final native String getPhone();
	public final native void setPhone(String v);

	/**
	 * Checks Email, then Phone, stopping at the first mismatch; both null counts as equal, but
	 * exactly one null does not.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof Contact)) {
			return false;
		}
		Contact that = (Contact)o;
		String thisEmail = this.getEmail();
		String thatEmail = that.getEmail();
		if (thisEmail == null) {
			if (thatEmail != null) {
				return false;
			}
		} else if (!thisEmail.equals(thatEmail)) {
			return false;
		}
		String thisPhone = this.getPhone();
		String thatPhone = that.getPhone();
		if (thisPhone == null) {
			if (thatPhone != null) {
				return false;
			}
		} else if (!thisPhone.equals(thatPhone)) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the same fields in the same order as equals, so equal contacts hash alike; a null field
	 * adds 0.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getEmail(), getPhone()});
	}

	/**
	 * Null fields print as "null", and each field is followed by a comma, e.g.
	 * "Contact{Email:a,Phone:null,}".
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Contact").append("{");
		b.append("Email:").append(getEmail()).append(",");
		b.append("Phone:").append(getPhone()).append(",");
		return b.append("}").toString();
	}
}
