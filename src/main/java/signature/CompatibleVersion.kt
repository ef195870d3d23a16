package signature

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2

class CompatibleVersion(
    versionArray: IntArray,
    private val lenient: Boolean
) : a_2(*versionArray) {

    /**
     * Versions built from varargs are never lenient.
     */
    constructor(vararg numbers: Int) : this(numbers, false)

    fun isCompatibleWithRelease(): Boolean {
            // Checked before lenient, so this case is rejected in both modes.
            if (a() == 1 && b() == 0) {
                return false
            } else if (lenient) {
                return f(RELEASE_1_5_1)
            }
        // Reached only when not lenient.
        return a() == RELEASE_1_5_1.a() && b() <= RELEASE_1_5_1.b() + 1
    }

    companion object {
        @JvmField
        val RELEASE_1_5_1 = CompatibleVersion(1,5,1)

        @JvmField
        val EMPTY: CompatibleVersion = CompatibleVersion()
    }
}
