/*
 * Models a class by its optional class id, supertypes and companion; the expect and actual flags
 * default to false.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ClassReference : ModelElement {

    val isExpect: Boolean
        get() = false

    val classId: ClassId?

    val supertypes: Collection<ValueReference>

    val isActual: Boolean
        get() = false

    val companion: ClassDeclaration?
}
