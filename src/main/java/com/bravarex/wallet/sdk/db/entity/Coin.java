package com.bravarex.wallet.sdk.db.entity;

import com.bravarex.wallet.sdk.bean.NewChain;
import com.bravarex.wallet.sdk.utils.GoWallet;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One coin of a wallet, kept in LitePal (its wallet in the pwallet_id column). status is 1 while the
 * coin is shown and -1 once the user removed it; balance is the text the chain answered; rmb holds the
 * price. The server's coin list uses the same fields.
 */
public class Coin extends LitePalSupport implements Serializable {

    public static final int STATUS_ENABLE = 1;
    public static final int STATUS_DELETE = -1;

    private long id;
    private String name = "";
    private String nickname;
    private String optionalName;
    private String address = "";
    private String pubkey = "";
    private String platform = "";
    private String chain = "";
    private String contract_address = "";
    private String balance = "0";
    private int status;
    private String netId = "";
    private String icon;
    private double rmb;
    private String treaty = "";
    private int sort;
    private PWallet pWallet;

    /** Coin type, token symbol and executor the wallet library wants for this coin. */
    public NewChain getNewChain() {
        return GoWallet.INSTANCE.newCoinType(chain, name, platform, treaty, contract_address);
    }

    /** Hex private key of this coin's address under the mnemonic, derived on chain; null if that fails. */
    public String getPrivkey(String chain, String mnemonic) {
        return GoWallet.INSTANCE.getPrivkey(chain, mnemonic);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOptionalName() {
        return optionalName;
    }

    public void setOptionalName(String optionalName) {
        this.optionalName = optionalName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPubkey() {
        return pubkey;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getContract_address() {
        return contract_address;
    }

    public void setContract_address(String contract_address) {
        this.contract_address = contract_address;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public String getTreaty() {
        return treaty;
    }

    public void setTreaty(String treaty) {
        this.treaty = treaty;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /** Kotlin reads this as the property pWallet. */
    public PWallet getPWallet() {
        return pWallet;
    }

    public void setPWallet(PWallet pWallet) {
        this.pWallet = pWallet;
    }

    /** The same as {@link #getPWallet()}, under the name some callers use. */
    public PWallet getpWallet() {
        return pWallet;
    }
}
