/*
 * Finds the descriptor for a Java class in one of three ways. Source classes come from the
 * resolver cache. Top-level classes come from the first package fragment for their package. Nested
 * classes are found by resolving the outer class first and looking the name up among its inner
 * classes.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider, private val javaResolverCache: JavaResolverCache
) {

    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val finqName = javaClass.fqName
        if (finqName != null && javaClass.lightClassOriginKind === LightClassOriginKind.SOURCE) {
            return javaResolverCache.getClassResolvedFromSource(finqName)
        }
        val parentClass: JavaClass? = javaClass.outerClass
        if (parentClass == null) {
            if (finqName == null) {
                return null
            }
            // The package is the parent of the fully qualified name; if no fragment exists, the
            // result is null.
            val packageContents = packageFragmentProvider.getPackageFragments(finqName.parent()).firstOrNull() ?: return null
            return packageContents.`findClassifierByJavaClass$descriptors_jvm`(javaClass)
        }
        val parentDescriptor = resolveClass(parentClass)
        val classifierName = javaClass.name

        val scope = parentDescriptor?.unsubstitutedInnerClassesScope
        val f = scope?.getContributedClassifier(classifierName, NoLookupLocation.FROM_JAVA_LOADER)
        // If the name matches a classifier that is not a class, or the outer class cannot be
        // resolved, the result is null.
        if (f is ClassDescriptor) {
            return f
        }
        return null
    }
}
