/*
 * Wraps a metadata BinaryVersion and decides whether it is compatible with release 1.5.1, with a
 * lenient mode that also accepts one minor release ahead.
 */
package signature

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class CompatibleVersion(
    versionArray: IntArray,
    private val lenient: Boolean
) : BinaryVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(numbers, false)

    /**
     * With lenient set, 1.6.0 gives true since 6 <= 5 + 1, while 1.7.0 and 2.5.0 give false; any
     * 1.0.x gives false in both modes.
     */
    fun isCompatibleWithRelease(): Boolean {
            if (major == 1 && minor == 0) {
                return false
            } else if (!lenient) {
                return isCompatibleTo(RELEASE_1_5_1)
            }
        // Reached only when lenient.
        return major == RELEASE_1_5_1.major && minor <= RELEASE_1_5_1.minor + 1
    }

    companion object {
        @JvmField
        val RELEASE_1_5_1 = CompatibleVersion(1,5,1)

        @JvmField
        val EMPTY: CompatibleVersion = CompatibleVersion()
    }
}
