/*
 * Serializable base class that holds a contract name (execer), a function name and an untyped
 * payload.
 */
package app.contract

import java.io.Serializable

abstract class ContractBase : Serializable {

    /**
     * 合约名
     */
    var execer: String = ""

    /**
     * 功能名
     */
    var funcName: String = ""

    /**
     * 获取 payload
     */
    var payload: Any? = null

}
