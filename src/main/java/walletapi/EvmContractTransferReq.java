/*
 * Wraps a Go-side transfer request with six fields: Amount, Note, Execer, ParaName, ChainID and
 * Fee, accessed through native calls on the refnum handle. equals, hashCode and toString read all
 * six fields in the same fixed order each time they run, so their results follow the latest setter
 * calls.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct EvmContractTransferReq.
public final class EvmContractTransferReq implements Seq.Proxy {
	static { Walletapi.touch(); }
	
	/**
	 * Handle that Seq uses to locate the Go request.
	 */
	private final int refnum;

	/**
	 * Adds a Go-side reference through Seq before the handle is handed out.
	 */
	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	/**
	 * Adopts an existing Go value by handle and registers this proxy with Seq.
	 */
	public EvmContractTransferReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	/**
	 * Gets a fresh Go allocation's handle from __New and tracks it.
	 */
	public EvmContractTransferReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native double getAmount();
	public final native void setAmount(double v);
	
	public final native String getNote();
	public final native void setNote(String v);
	
	public final native String getExecer();
	public final native void setExecer(String v);
	
	public final native String getParaName();
	public final native void setParaName(String v);
	
	public final native int getChainID();
	public final native void setChainID(int v);
	
	public final native double getFee();
	public final native void setFee(double v);

	/**
	 * Returns false at the first mismatch, in the order Amount, Note, Execer, ParaName, ChainID,
	 * Fee; handles are ignored.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof EvmContractTransferReq)) {
			return false;
		}
		EvmContractTransferReq that = (EvmContractTransferReq)o;
		double thisAmount = this.getAmount();
		double thatAmount = that.getAmount();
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
		String thisExecer = this.getExecer();
		String thatExecer = that.getExecer();
		if (thisExecer == null) {
			if (thatExecer != null) {
				return false;
			}
		} else if (!thisExecer.equals(thatExecer)) {
			return false;
		}
		// A null ParaName equals only another null ParaName.
		String thisParaName = this.getParaName();
		String thatParaName = that.getParaName();
		if (thisParaName == null) {
			if (thatParaName != null) {
				return false;
			}
		} else if (!thisParaName.equals(thatParaName)) {
			return false;
		}
		int thisChainID = this.getChainID();
		int thatChainID = that.getChainID();
		if (thisChainID != thatChainID) {
			return false;
		}
		// Fee, like Amount, must match exactly as a double.
		double thisFee = this.getFee();
		double thatFee = that.getFee();
		if (thisFee != thatFee) {
			return false;
		}
		return true;
	}

	/**
	 * Amount and Fee are boxed as Double and ChainID as Integer before Arrays.hashCode folds all
	 * six values as 31*h + element.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getAmount(), getNote(), getExecer(), getParaName(), getChainID(), getFee()});
	}

	/**
	 * Fields print in equals' order, each followed by a comma, with nulls shown as "null".
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("EvmContractTransferReq").append("{");
		b.append("Amount:").append(getAmount()).append(",");
		b.append("Note:").append(getNote()).append(",");
		b.append("Execer:").append(getExecer()).append(",");
		b.append("ParaName:").append(getParaName()).append(",");
		b.append("ChainID:").append(getChainID()).append(",");
		b.append("Fee:").append(getFee()).append(",");
		return b.append("}").toString();
	}
}
