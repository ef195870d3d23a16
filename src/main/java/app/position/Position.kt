package app.position

import java.io.Serializable

/** A line and column; [invalid] stands for an unknown position. */
data class Position(val line: Int, val column: Int) : Serializable {
    companion object {
        /**
         * A single shared instance, where line and column -1 mark an unknown position.
         */
        private val INVALID: Position = Position(-1, -1)

        val invalid: Position
            get() = INVALID
    }
}
