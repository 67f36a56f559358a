/*
 * Drops the registry's held object by setting its element to null.
 */
package app.runtime

import kotlin.jvm.internal.Ref

suspend fun clearReference(registry: Ref.ObjectRef<Any?>) {
    registry.element = null
}
