/*
 * Wraps a Go-side withdrawal request with From and To strings, a nested CoinTokenInfo, Amount,
 * Note, Fee, ChainID and a nested Execers, all stored on the Go side under refnum. Each accessor
 * is a native call. equals, hashCode and toString visit the eight fields in one fixed order and
 * delegate to the nested objects' own methods for CoinTokenInfo and Execers. Changing any field
 * through a setter changes both equality and the hash.
 */
package walletapi;

import go.Seq;

import java.util.Arrays;

// Java proxy for the Go struct ExchangeWithdrawToEvmReq.
public final class ExchangeWithdrawToEvmReq implements Seq.Proxy {
	static { Walletapi.touch(); }
	
	/**
	 * Handle that Seq uses to locate the Go request.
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
	public ExchangeWithdrawToEvmReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	/**
	 * Tracks the handle of a value freshly allocated by __New.
	 */
	public ExchangeWithdrawToEvmReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getFrom();
	public final native void setFrom(String v);
	
	public final native String getTo();
	public final native void setTo(String v);
	
	public final native CoinTokenInfo getCoinTokenInfo();
	public final native void setCoinTokenInfo(CoinTokenInfo v);
	
	public final native double getAmount();
	public final native void setAmount(double v);
	
	public final native String getNote();
	public final native void setNote(String v);
	
	public final native double getFee();
	public final native void setFee(double v);
	
	public final native int getChainID();
	public final native void setChainID(int v);
	
	public final native Execers getExecers();
	public final native void setExecers(Execers v);

	/**
	 * Returns false at the first differing field, in the order From, To, CoinTokenInfo, Amount,
	 * Note, Fee, ChainID, Execers; handles are not compared.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof ExchangeWithdrawToEvmReq)) {
			return false;
		}
		ExchangeWithdrawToEvmReq that = (ExchangeWithdrawToEvmReq)o;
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
		// The nested token info must match by its own equals; a null here matches only a null on
		// the other side.
		CoinTokenInfo thisCoinTokenInfo = this.getCoinTokenInfo();
		CoinTokenInfo thatCoinTokenInfo = that.getCoinTokenInfo();
		if (thisCoinTokenInfo == null) {
			if (thatCoinTokenInfo != null) {
				return false;
			}
		} else if (!thisCoinTokenInfo.equals(thatCoinTokenInfo)) {
			return false;
		}
		// Amount is an exact double comparison, so 1.0 and 1.0000001 count as different.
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
		double thisFee = this.getFee();
		double thatFee = that.getFee();
		if (thisFee != thatFee) {
			return false;
		}
		int thisChainID = this.getChainID();
		int thatChainID = that.getChainID();
		if (thisChainID != thatChainID) {
			return false;
		}
		// Execers is compared last, so a mismatch there is found only after every other field has
		// matched.
		Execers thisExecers = this.getExecers();
		Execers thatExecers = that.getExecers();
		if (thisExecers == null) {
			if (thatExecers != null) {
				return false;
			}
		} else if (!thisExecers.equals(thatExecers)) {
			return false;
		}
		return true;
	}

	/**
	 * Folds all eight values in equals' order, with doubles boxed as Double and ChainID as
	 * Integer; a null nested object adds 0.
	 */
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {getFrom(), getTo(), getCoinTokenInfo(), getAmount(), getNote(), getFee(), getChainID(), getExecers()});
	}

	/**
	 * Prints every field followed by a comma, with the nested objects rendered by their own
	 * toString or as "null".
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("ExchangeWithdrawToEvmReq").append("{");
		b.append("From:").append(getFrom()).append(",");
		b.append("To:").append(getTo()).append(",");
		b.append("CoinTokenInfo:").append(getCoinTokenInfo()).append(",");
		b.append("Amount:").append(getAmount()).append(",");
		b.append("Note:").append(getNote()).append(",");
		b.append("Fee:").append(getFee()).append(",");
		b.append("ChainID:").append(getChainID()).append(",");
		b.append("Execers:").append(getExecers()).append(",");
		return b.append("}").toString();
	}
}
