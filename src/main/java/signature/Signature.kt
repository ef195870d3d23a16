/*
 * Models a member signature as a name plus a descriptor, in two text forms: joined directly or
 * joined with a colon; toString returns getDescriptor, so both print in their joined form.
 */
package signature

sealed class Signature {
    abstract fun getName(): String
    abstract fun getDesc(): String
    abstract fun getDescriptor(): String

    /**
     * Declared final, so the data-class subclasses do not generate their own toString.
     */
    final override fun toString(): String {
        return getDescriptor()
    }

    // Сигнатура вида nameDesc
    data class ConcatSignature(
        private val name: String,
        private val desc: String
    ) : Signature() {
        override fun getName(): String = name
        override fun getDesc(): String = desc
        override fun getDescriptor(): String = name + desc
    }

    // Сигнатура вида name:desc
    data class ColonSignature(
        private val name: String,
        private val desc: String
    ) : Signature() {
        override fun getName(): String = name
        override fun getDesc(): String = desc
        /**
         * For name foo and desc (I)V this gives foo:(I)V, while ConcatSignature gives foo(I)V.
         */
        override fun getDescriptor(): String = "$name:$desc"
        fun getMemberName(): String = getName()
        fun getMemberDesc(): String = getDesc()
    }
}
