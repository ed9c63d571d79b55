package com.bravarex.wallet.sdk.db.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * A wallet kept in LitePal. The mnemonic is stored encrypted with the password's key, and password
 * holds only the hash of that key (see GoWallet.encPasswd / encMenm / passwdHash). Its coins point to
 * it through their pwallet_id column.
 */
public class PWallet extends LitePalSupport implements Serializable {

    /** Mnemonic of English words. */
    public static final int MNEM_TYPE_ENGLISH = 0;
    /** Mnemonic of Chinese characters. */
    public static final int MNEM_TYPE_CHINESE = 1;
    /** Wallet made from a private key. */
    public static final int TYPE_PRIVATE_KEY = 1;
    /** Wallet made from a mnemonic. */
    public static final int TYPE_MNEMONIC = 2;

    private long id;
    private String name = "";
    private String password = "";
    private String mnem = "";
    private int mnemType = MNEM_TYPE_ENGLISH;
    private int type = TYPE_MNEMONIC;
    private String user = "";
    private List<Coin> coinList = new ArrayList<>();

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMnem() {
        return mnem;
    }

    public void setMnem(String mnem) {
        this.mnem = mnem;
    }

    public int getMnemType() {
        return mnemType;
    }

    public void setMnemType(int mnemType) {
        this.mnemType = mnemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public List<Coin> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<Coin> coinList) {
        this.coinList = coinList;
    }
}
