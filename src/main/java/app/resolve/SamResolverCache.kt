package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.types.l0_2

class SamResolverCache(storageManager: StorageManager, private val samWithReceiverResolvers: Iterable<Any>) : SamResolver {
    /**
     * One cache per instance, built by the storage manager passed in.
     */
    private val resolverCache: b_2<e_2, l0_2> = storageManager.g()

}
