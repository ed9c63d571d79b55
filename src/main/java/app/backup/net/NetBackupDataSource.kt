/*
 * Adapts a transaction-layer backup interface onto a remote API client for storing, updating,
 * finding and exporting a backup mnemonic by address, email or phone. Each override builds a
 * string-keyed map from its arguments, passes it to the matching call on the held api, and wraps
 * that call in apiCall to return a Result. The class keeps no state of its own, and no call order
 * is enforced here: code sending, binding and retrieval are independent calls.
 */
package app.backup.net

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.apiCall
import transfer.TransferMode

/**
 * Both the held client and the implemented interface are named BackupApi, so each is written fully
 * qualified to keep the two packages apart.
 */
class NetBackupDataSource(val api: app.api.BackupApi) : app.transaction.BackupApi {
    /**
     * A null query is not filtered out; it goes into the map as the value of "query".
     */
    override suspend fun getAddress(query: String?): Result<BackupMnemonic?> {
        return apiCall {
            api.getBackupAddress(
                mapOf(
                    Pair(
                        "query",
                        query
                    )
                )
            )
        }
    }

    /**
     * Nullable email and code are passed through unchanged, while the mnemonic is required to be
     * non-null by its type.
     */
    override suspend fun bindEmail(
        email: String?,
        code: String?,
        mnemonic: String
    ): Result<Any?> {
        return apiCall {
            api.bindEmail(
                mapOf(
                    Pair(
                        "email",
                        email
                    ),
                    Pair(
                        "code",
                        code
                    ),
                    Pair(
                        "mnemonic",
                        mnemonic
                    )
                )
            )
        }
    }

    /**
     * The interface name says update while the API call is editMnemonic; only the "mnemonic" key
     * is sent.
     */
    override suspend fun updateMnemonic(mnemonic: String?): Result<Any?> {
        return apiCall {
            api.editMnemonic(
                mapOf(
                    Pair(
                        "mnemonic",
                        mnemonic
                    )
                )
            )
        }
    }

    /**
     * Sends no parameters, so whatever identifies the backup must come from the api client's own
     * setup rather than from this method.
     */
    override suspend fun fetchBackupByAddress(): Result<BackupMnemonic?> {
        return apiCall {
            api.retrieveBackupAddress()
        }
    }

    /**
     * The TransferMode is not sent as an object; its getValue() result goes under "codeType", so
     * the server sees only that value.
     */
    override suspend fun sendEmailCodeV2(
        email: String,
        codeType: TransferMode
    ): Result<Any?> {
        return apiCall {
            api.sendEmailCode(
                mapOf(
                    Pair(
                        "email",
                        email
                    ), Pair(
                        "codeType",
                        codeType.getValue()
                    )
                )
            )
        }
    }

    /**
     * Email and code are both non-null here, unlike the nullable pair taken by bindEmail.
     */
    override suspend fun fetchBackupByEmail(
        email: String,
        code: String
    ): Result<BackupMnemonic?> {
        return apiCall {
            api.retrieveByEmail(
                mapOf(
                    Pair(
                        "email",
                        email
                    ),
                    Pair(
                        "code",
                        code
                    )
                )
            )
        }
    }

    /**
     * Phone may be null and is still sent as a "phone" entry, while the code must be non-null.
     */
    override suspend fun fetchBackupByPhone(
        phone: String?,
        code: String
    ): Result<BackupMnemonic?> {
        return apiCall {
            api.retrieveByPhone(
                mapOf(
                    Pair(
                        "phone",
                        phone
                    ),
                    Pair(
                        "code",
                        code
                    )
                )
            )
        }
    }

    /**
     * Exports by sending the address along with the email and code, which may each be null.
     */
    override suspend fun emailExport(
        email: String?,
        code: String?,
        address: String
    ): Result<Any?> {
        return apiCall {
            api.exportEmail(
                mapOf(
                    Pair(
                        "email",
                        email
                    ),
                    Pair(
                        "code",
                        code
                    ),
                    Pair(
                        "address",
                        address
                    )
                )
            )
        }
    }

    /**
     * Same three keys as bindEmail but all non-null, and routed to the api's separate bindEmailV2
     * call.
     */
    override suspend fun bindEmailV2(
        email: String,
        code: String,
        mnemonic: String
    ): Result<Any?> {
        return apiCall {
            api.bindEmailV2(
                mapOf(
                    Pair(
                        "email",
                        email
                    ), Pair("code", code),
                    Pair("mnemonic", mnemonic)
                )
            )
        }
    }

    /**
     * The reply type is an open map rather than BackupMnemonic, so callers must read its fields by
     * key.
     */
    override suspend fun emailQuery(
        email: String?
    ): Result<Map<String, Any?>?> {
        return apiCall {
            api.queryEmail(
                mapOf(
                    Pair(
                        "email",
                        email
                    )
                )
            )
        }
    }

    /**
     * The phone counterpart of emailQuery, with the same nullable input and map-shaped reply.
     */
    override suspend fun phoneQuery(
        phone: String?
    ): Result<Map<String, Any?>?> {
        return apiCall {
            api.queryPhone(
                mapOf(
                    Pair(
                        "phone",
                        phone
                    )
                )
            )
        }
    }

    /**
     * Mirrors sendEmailCodeV2, sending the phone and the mode's getValue() result as "codeType".
     */
    override suspend fun sendPhoneCodeV2(phone: String, codeType: TransferMode): Result<Any?> {
        return apiCall {
            api.sendPhoneCode(
                mapOf(
                    Pair("phone", phone),
                    Pair(
                        "codeType",
                        codeType.getValue()
                    )
                )
            )
        }
    }

    /**
     * Builds the same phone, code and mnemonic map as bindPhoneV2 but sends it to the api's
     * bindPhone call.
     */
    override suspend fun bindPhone(
        phone: String,
        code: String,
        mnemonic: String
    ): Result<Any?> {
        return apiCall {
            api.bindPhone(
                mapOf(
                    Pair("phone", phone),
                    Pair("code", code),
                    Pair(
                        "mnemonic", mnemonic
                    )
                )
            )
        }
    }

    /**
     * Unlike emailExport, all three values are non-null here.
     */
    override suspend fun phoneExport(
        phone: String,
        code: String,
        address: String
    ): Result<Any?> {
        return apiCall {
            api.exportPhone(
                mapOf(
                    Pair("phone", phone),
                    Pair("code", code),
                    Pair(
                        "address", address
                    )
                )
            )
        }
    }

    /**
     * Sends the identical map to bindPhone; only the api method chosen differs.
     */
    override suspend fun bindPhoneV2(
        phone: String,
        code: String,
        mnemonic: String
    ): Result<Any?> {
        return apiCall {
            api.bindPhoneV2(
                mapOf(
                    Pair("phone", phone),
                    Pair("code", code),
                    Pair("mnemonic", mnemonic)
                )
            )
        }
    }
}
