/*
 * Wraps a Go-side transfer request with eight fields: Amount, Note, FromExecer, ToExecer, ChainID,
 * Fee, ExecerAddressID and TokenSymbol. Java holds only the refnum handle, and every getter and
 * setter is a native call, so nothing is cached on this side. equals, hashCode and toString visit
 * all eight fields in one fixed order. A full equals on two matching instances therefore makes
 * sixteen native reads, and the results reflect whatever the setters last stored.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct ContractTransferReq.
public final class ContractTransferReq implements Seq.Proxy {
	static { Walletapi.touch(); }
	
	/**
	 * Handle that Seq uses to locate the Go request.
	 */
	private final int refnum;

	/**
	 * Adds a Go-side reference through Seq before the handle leaves this object.
	 */
	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	/**
	 * Adopts an existing Go value by handle and registers this proxy with Seq.
	 */
	public ContractTransferReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	/**
	 * __New allocates a fresh Go value, and its handle is tracked exactly like an adopted one.
	 */
	public ContractTransferReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native double getAmount();
	public final native void setAmount(double v);
	
	public final native String getNote();
	public final native void setNote(String v);
	
	public final native String getFromExecer();
	public final native void setFromExecer(String v);
	
	public final native String getToExecer();
	public final native void setToExecer(String v);
	
	public final native int getChainID();
	public final native void setChainID(int v);
	
	public final native double getFee();
	public final native void setFee(double v);
	
	public final native int getExecerAddressID();
	public final native void setExecerAddressID(int v);
	
	public final native String getTokenSymbol();
	public final native void setTokenSymbol(String v);

	/**
	 * Returns false at the first differing field, checking Amount first. Doubles and ints are
	 * compared with primitive !=, and strings with a null-safe equals.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof ContractTransferReq)) {
			return false;
		}
		ContractTransferReq that = (ContractTransferReq)o;
		double thisAmount = this.getAmount();
		double thatAmount = that.getAmount();
		// This is an exact comparison, so 0.1 and 0.1000001 differ.
		if (thisAmount != thatAmount) {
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
		String thisFromExecer = this.getFromExecer();
		String thatFromExecer = that.getFromExecer();
		if (thisFromExecer == null) {
			if (thatFromExecer != null) {
				return false;
			}
		} else if (!thisFromExecer.equals(thatFromExecer)) {
			return false;
		}
		String thisToExecer = this.getToExecer();
		String thatToExecer = that.getToExecer();
		if (thisToExecer == null) {
			if (thatToExecer != null) {
				return false;
			}
		} else if (!thisToExecer.equals(thatToExecer)) {
			return false;
		}
		int thisChainID = this.getChainID();
		int thatChainID = that.getChainID();
		if (thisChainID != thatChainID) {
			return false;
		}
		double thisFee = this.getFee();
		double thatFee = that.getFee();
		if (thisFee != thatFee) {
			return false;
		}
		int thisExecerAddressID = this.getExecerAddressID();
		int thatExecerAddressID = that.getExecerAddressID();
		if (thisExecerAddressID != thatExecerAddressID) {
			return false;
		}
		// An unset TokenSymbol (null) matches only another null, not an empty string.
		String thisTokenSymbol = this.getTokenSymbol();
		String thatTokenSymbol = that.getTokenSymbol();
		if (thisTokenSymbol == null) {
			if (thatTokenSymbol != null) {
				return false;
			}
		} else if (!thisTokenSymbol.equals(thatTokenSymbol)) {
			return false;
		}
		return true;
	}

	/**
	 * Arrays.hashCode boxes Amount and Fee as Double and the int fields as Integer, then folds
	 * them in equals' field order as 31*h + element, starting from 1.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getAmount(), getNote(), getFromExecer(), getToExecer(), getChainID(), getFee(), getExecerAddressID(), getTokenSymbol()});
	}

	/**
	 * Every field is followed by a comma, so the output ends ",}", e.g. "...TokenSymbol:null,}"
	 * when no symbol is set.
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("ContractTransferReq").append("{");
		b.append("Amount:").append(getAmount()).append(",");
		b.append("Note:").append(getNote()).append(",");
		b.append("FromExecer:").append(getFromExecer()).append(",");
		b.append("ToExecer:").append(getToExecer()).append(",");
		b.append("ChainID:").append(getChainID()).append(",");
		b.append("Fee:").append(getFee()).append(",");
		b.append("ExecerAddressID:").append(getExecerAddressID()).append(",");
		b.append("TokenSymbol:").append(getTokenSymbol()).append(",");
		return b.append("}").toString();
	}
}
