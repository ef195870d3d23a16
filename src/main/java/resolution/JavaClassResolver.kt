package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import lookup.LookupOrigin
import structure.ClassOrigin
import structure.JavaClassModel

class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider, private val javaResolverCache: JavaResolverCache
) {

    /**
     * Returns null if a top-level class has no fqName, if no package fragment exists, or if the
     * outer class's scope yields no ClassDescriptor.
     */
    fun resolveClass(javaClass: JavaClassModel): ClassDescriptor? {
        val finqName = javaClass.fqName
        // Source classes with a name are answered by the resolver cache alone, without any package
        // or outer-class lookup.
        if (finqName != null && javaClass.origin === ClassOrigin.SOURCE) {
            return javaResolverCache.a(finqName)
        }
        val parentClass: JavaClassModel? = javaClass.outerClass
        if (parentClass == null) {
            if (finqName == null) {
                return null
            }
            val packageContents = packageFragmentProvider.a(finqName.parent()).firstOrNull() ?: return null
            return packageContents.U0(javaClass)
        }
        // A nested class resolves its outer class first, recursing up to the top-level class.
        val parentDescriptor = resolveClass(parentClass)
        val classifierName = javaClass.name

        val scope = parentDescriptor?.h0()
        val f = scope?.f(classifierName, LookupOrigin.FROM_JAVA_LOADER)
        if (f is ClassDescriptor) {
            return f
        }
        return null
    }
}
