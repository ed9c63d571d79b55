package app.contract

import java.io.Serializable

/**
 * 通用合约返回结构
 * @property id Int
 * @property result T
 * @property error String?
 */
data class ContractResponse<T>(
    private val id: Int,
    val result: T,
    val error: String?
) : Serializable {

    /**
     * 判断请求是否成功
     * @return Boolean
     */
    val isSuccess: Boolean
        get() = error.isNullOrEmpty()
}
