package actions

/**
 * The names the password dialogs use for the security view model's request blocks: the password
 * check that opens the security settings, and the private key fetch.
 */
typealias SecuritySettingRequest = app.viewmodel.actions.SecuritySettingRequestBlock

internal typealias PrivateKeyRequest = app.viewmodel.actions.PrivateKeyRequestDsl
