package app.position

interface LookupTracker {
    fun requiresPosition(): Boolean

    fun record(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: Aspect,
        name: String
    )

    /** A [LookupTracker] which is disabled and does not record or store anything. */
    object DoNothingLookupTracker : LookupTracker {
        // Reports that no position is needed; record below ignores every argument.
        override fun requiresPosition(): Boolean = false

        override fun record(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: Aspect,
            name: String
        ) {
        }
    }
}
