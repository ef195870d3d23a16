/*
 * Represents a metadata binary version and checks it against 1.0.7; read expects a big-endian int
 * count, followed by that many int components.
 */
package version

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as MetadataBinaryVersion

class BinaryVersion(vararg numbers : Int) : MetadataBinaryVersion(*numbers) {

    fun isCompatibleWithLatest(): Boolean{
        return isCompatibleTo(VERSION_1_0_7)
    }

    companion object {
        @JvmField
        val VERSION_1_0_7 = BinaryVersion(1,0,7)


        @JvmField
        val EMPTY = BinaryVersion()

        @Throws(IOException::class)
        fun read(stream: InputStream): BinaryVersion {
            val input = DataInputStream(stream)
            // For a large count, reading continues until the stream runs out, and then readInt
            // throws EOFException.
            val size = input.readInt()
            // A count below 1 yields an empty version
            val array = (1..size).map { input.readInt() }.toIntArray()
            return BinaryVersion(*array)
        }
    }
}
