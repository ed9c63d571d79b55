/*
 * Drives one account through LoginRepository as resolved from rootScope. A fresh BTY wallet gives
 * the address and private key, saveAccount stores them with the mnemonic, and the listing, filter,
 * login, import and mnemonic lookup are then checked in that order against that single account.
 * Because the CoreDatabase comes from the Koin graph, stop closes it through rootScope before Koin
 * is stopped.
 */
package com.bravarex.chat.core.session

import com.bravarex.chat.core.di.CoreInjector
import com.seltavex.architecture.di.rootScope
import kotlinx.coroutines.runBlocking
import login.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletapi.Walletapi

/**
 * LoginRepository as the app's Koin builds it (CoreInjector, core.db): the account a login saves
 * is listed, and its mnemonic is recovered by the import from the local-account list.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    @Before
    fun start() {
        stopKoin() // the core module alone, as CoreInjector defines it
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(CoreInjector().inject()) }
    }

    @After
    fun stop() {
        rootScope.get<com.bravarex.chat.core.data.CoreDatabase>().close()
        stopKoin()
    }

    @Test
    fun savedAccountIsListedAndItsMnemonicRecovered() = runBlocking {
        val repository = rootScope.get<LoginRepository>()
        // The same mnemonic feeds the wallet and saveAccount, so the later login can be compared
        // with it word for word.
        val mnemonic = Walletapi.newMnemonicString(0, 128)
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, mnemonic)
        val address = wallet.newAddress_v2(0)
        val privateKey = Walletapi.byteTohex(wallet.newKeyPriv(0))

        repository.saveAccount(address, privateKey, mnemonic)

        val accounts = repository.getAccountList()
        assertEquals(listOf(address), accounts.map { it.address })
        // stored encrypted, not as the words
        assertTrue(!accounts[0].mnemonic.contains(mnemonic.split(" ")[0] + " "))
        // The predicate filter excludes the only saved address, so the list comes back empty.
        assertTrue(repository.getAccountList { it.address != address }.isEmpty())
        // Login with the stored addressHash returns the plain mnemonic, which shows the encrypted
        // copy decrypts back to the original words.
        assertEquals(mnemonic, repository.login(3, mnemonic, accounts[0].addressHash).data())
        assertTrue(repository.importAccount(address).isSucceed())
        // An address that was never saved cannot be imported.
        assertTrue(!repository.importAccount("1NotHere").isSucceed())
        // With only a local account saved, these arguments find no mnemonic and the call yields
        // null.
        assertNull(repository.fetchMnemonic("+100", 1))
    }
}
