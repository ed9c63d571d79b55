package bean;

import java.io.Serializable;

/**
 * A wallet being created: its mnemonic and the mnemonic's language (0 English, 1 Chinese), handed
 * from the mnemonic screen to the backup screen.
 */
public class WalletInfo implements Serializable {

    private String mnemonic;
    private int language;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
