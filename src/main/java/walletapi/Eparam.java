/*
 * Wraps a Go-side parameter record with eleven fields: From, To and Data strings, four longs (Gas,
 * GasPrice, Nonce, Value), ChainID, Execer, Fee and Note. Java holds only the refnum handle, and
 * each getter and setter crosses into Go. equals, hashCode and toString all visit the fields in
 * the same order, reading them live on every call. Setting any field therefore changes both
 * equality and the hash of an existing instance.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct Eparam.
public final class Eparam implements Seq.Proxy {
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
	public Eparam(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	/**
	 * Gets a fresh handle from __New; fields start at whatever the Go side allocates.
	 */
	public Eparam() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getFrom();
	public final native void setFrom(String v);
	
	public final native String getTo();
	public final native void setTo(String v);
	
	public final native String getData();
	public final native void setData(String v);
	
	public final native long getGas();
	public final native void setGas(long v);
	
	public final native long getGasPrice();
	public final native void setGasPrice(long v);
	
	public final native long getNonce();
	public final native void setNonce(long v);
	
	public final native long getValue();
	public final native void setValue(long v);
	
	public final native int getChainID();
	public final native void setChainID(int v);
	
	public final native String getExecer();
	public final native void setExecer(String v);
	
	public final native double getFee();
	public final native void setFee(double v);
	
	public final native String getNote();
	public final native void setNote(String v);

	/**
	 * Stops at the first differing field, checking the three strings first, then the four longs,
	 * ChainID, Execer, Fee and Note.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof Eparam)) {
			return false;
		}
		Eparam that = (Eparam)o;
		String thisFrom = this.getFrom();
		String thatFrom = that.getFrom();
		if (thisFrom == null) {
			if (thatFrom != null) {
				return false;
			}
		} else if (!thisFrom.equals(thatFrom)) {
			return false;
		}
		String thisTo = this.getTo();
		String thatTo = that.getTo();
		if (thisTo == null) {
			if (thatTo != null) {
				return false;
			}
		} else if (!thisTo.equals(thatTo)) {
			return false;
		}
		String thisData = this.getData();
		String thatData = that.getData();
		if (thisData == null) {
			if (thatData != null) {
				return false;
			}
		} else if (!thisData.equals(thatData)) {
			return false;
		}
		// The long fields are compared as exact 64-bit values, so no rounding applies.
		long thisGas = this.getGas();
		long thatGas = that.getGas();
		if (thisGas != thatGas) {
			return false;
		}
		long thisGasPrice = this.getGasPrice();
		long thatGasPrice = that.getGasPrice();
		if (thisGasPrice != thatGasPrice) {
			return false;
		}
		long thisNonce = this.getNonce();
		long thatNonce = that.getNonce();
		if (thisNonce != thatNonce) {
			return false;
		}
		long thisValue = this.getValue();
		long thatValue = that.getValue();
		if (thisValue != thatValue) {
			return false;
		}
		int thisChainID = this.getChainID();
		int thatChainID = that.getChainID();
		if (thisChainID != thatChainID) {
			return false;
		}
		String thisExecer = this.getExecer();
		String thatExecer = that.getExecer();
		if (thisExecer == null) {
			if (thatExecer != null) {
				return false;
			}
		} else if (!thisExecer.equals(thatExecer)) {
			return false;
		}
		// Fee is a double compared with !=, so even tiny differences make the records unequal.
		double thisFee = this.getFee();
		double thatFee = that.getFee();
		if (thisFee != thatFee) {
			return false;
		}
		String thisNote = this.getNote();
		String thatNote = that.getNote();
		if (thisNote == null) {
			if (thatNote != null) {
				return false;
			}
		} else if (!thisNote.equals(thatNote)) {
			return false;
		}
		return true;
	}

	/**
	 * Arrays.hashCode boxes the longs as Long, ChainID as Integer and Fee as Double, then folds
	 * all eleven in equals' order, starting from 1.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getFrom(), getTo(), getData(), getGas(), getGasPrice(), getNonce(), getValue(), getChainID(), getExecer(), getFee(), getNote()});
	}

	/**
	 * Data is printed in full, so the result grows with its length; each field is followed by a
	 * comma.
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Eparam").append("{");
		b.append("From:").append(getFrom()).append(",");
		b.append("To:").append(getTo()).append(",");
		b.append("Data:").append(getData()).append(",");
		b.append("Gas:").append(getGas()).append(",");
		b.append("GasPrice:").append(getGasPrice()).append(",");
		b.append("Nonce:").append(getNonce()).append(",");
		b.append("Value:").append(getValue()).append(",");
		b.append("ChainID:").append(getChainID()).append(",");
		b.append("Execer:").append(getExecer()).append(",");
		b.append("Fee:").append(getFee()).append(",");
		b.append("Note:").append(getNote()).append(",");
		return b.append("}").toString();
	}
}
