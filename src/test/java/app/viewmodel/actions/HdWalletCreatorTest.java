package app.viewmodel.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.List;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;

import walletapi.HDWallet;

/**
 * HdWalletCreator builds the BTY wallet from the BIP39 test-vector mnemonic; its keys and address are
 * checked against bitcoinj, which derives m/44'/13107'/0'/0/0 and the P2PKH (version 0) address on its own.
 */
public class HdWalletCreatorTest {
    private static final String MNEMONIC =
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Test
    public void walletFromMnemonicMatchesBip44AndBase58Address() throws Exception {
        HDWallet wallet = new HdWalletCreator(MNEMONIC).create();
        assertNotNull(wallet);

        List<String> words = Arrays.asList(MNEMONIC.split(" "));
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(words, ""));
        for (ChildNumber n : new ChildNumber[] {new ChildNumber(44, true), new ChildNumber(13107, true),
                new ChildNumber(0, true), new ChildNumber(0, false), new ChildNumber(0, false)}) {
            key = HDKeyDerivation.deriveChildKey(key, n);
        }

        assertArrayEquals(key.getPrivKeyBytes(), wallet.newKeyPriv(0));
        assertArrayEquals(key.getPubKey(), wallet.newKeyPub(0));
        assertEquals(key.toAddress(MainNetParams.get()).toString(), wallet.newAddress_v2(0));

        // the same mnemonic gives the same wallet again
        assertArrayEquals(wallet.newKeyPriv(0), new HdWalletCreator(MNEMONIC).create().newKeyPriv(0));
    }
}
