/*
 * Declares a sink for name lookups, each tagged with file path, position, scope name, scope kind
 * and name, plus a disabled tracker that stores nothing.
 */
package app.position

import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupTracker {
    fun requiresPosition(): Boolean

    fun record(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    /** A [LookupTracker] which is disabled and does not record or store anything. */
    object DoNothingLookupTracker : LookupTracker {
        // Reports that this tracker needs no position.
        override fun requiresPosition(): Boolean = false

        override fun record(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {
        }
    }
}
