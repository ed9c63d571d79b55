package app.scope

import oc.l_2
import zb.r0_2

/**
 * Implementers must expose scope as well as everything required by r0_2.
 */
interface ScopeOwner : r0_2 {
    val scope: l_2
}
