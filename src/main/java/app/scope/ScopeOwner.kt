package app.scope

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Implementers must expose scope as well as everything required by DeclarationDescriptor.
 */
interface ScopeOwner : DeclarationDescriptor {
    val scope: MemberScope
}
