/*
 * Finds a class by qualified name: the first class reference whose class id matches, else null.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ClassifierContainer : DeclarationContainer {
    override fun findClassByFqName(fqName: FqName): ClassReference? {
        return classReferences
            .firstOrNull {
                it.classId?.asSingleFqName() == fqName
            }
    }
}
