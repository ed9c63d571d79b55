/*
 * Serializable value holding a group id, an address, a mute time and a name. Equality and hashing
 * use all four fields, and the name can only be set from inside the class.
 */
package app.model

import java.io.Serializable

class MuteParams(val gid: Long, val address: String, var muteTime: Long, name: String?) : Serializable {
    var name: String? = name
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MuteParams) return false
        if (gid != o.gid) return false
        if (address != o.address) return false
        if (muteTime != o.muteTime) return false
        if (name != o.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each Long's high 32 bits into its low bits, keeping the sum as a Long until the
        // final toInt.
        var _result = gid xor (gid ushr 32)
        _result = 31 * _result + address.hashCode()
        _result = 31 * _result + (muteTime xor (muteTime ushr 32))
        _result = 31 * _result + (name?.hashCode() ?: 0)
        return _result.toInt()
    }

    override fun toString(): String {
        return "MuteParams(gid=$gid, address=$address, muteTime=$muteTime, name=$name)"
    }

}
