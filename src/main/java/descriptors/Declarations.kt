package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

// The parts of the declaration model that the interfaces in this package name, with only the
// members that they read.

interface ModelElement

interface ValueReference : ModelElement

interface ClassDeclaration : ModelElement {
    val fqNameSafe: FqName
    val isInterface: Boolean
}

interface DeclarationContainer : ModelElement {
    val classReferences: Collection<ClassReference>

    fun findClassByFqName(fqName: FqName): ClassReference?
}

interface CallableDeclaration : ModelElement {
    val name: Name
    val containingDeclaration: ClassDeclaration
}

interface ParameterizedDeclaration : ModelElement

interface ParameterDeclaration : ModelElement {
    val type: TypeReference
}

interface SimpleTypeReference : TypeReference {
    val classifier: ModelElement
}
