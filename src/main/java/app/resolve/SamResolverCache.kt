/*
 * Declares a SamConversionResolver whose only state is a descriptor-to-type cache built by the
 * supplied storage manager.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SamResolverCache(storageManager: StorageManager, private val samWithReceiverResolvers: Iterable<Any>) : SamConversionResolver {
    /**
     * Keyed by class descriptor; the nullable-values cache form allows a key to map to null.
     */
    private val resolverCache: CacheWithNullableValues<ClassDescriptor, SimpleType> = storageManager.createCacheWithNullableValues()

}
