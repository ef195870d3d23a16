/*
 * Declares the hooks a member scope offers for one class, each taking that class's
 * ClassDescriptor. Two calls return names, and the other three take a collection from the caller
 * to pass descriptors through.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Names and extra members that a scope adds to a class; CompositeMemberScope joins several.
 */
interface MemberScope {
    fun getClassifierNames(thisDescriptor: ClassDescriptor): List<Name>

    fun collectDescriptors(thisDescriptor: ClassDescriptor, result: List<DeclarationDescriptor>)

    /**
     * Adds to the caller's collection rather than returning a new one, so one collection can be
     * passed through several scopes.
     */
    fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<SimpleFunctionDescriptor>)

    fun addProperties(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<PropertyDescriptor>)

    fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name>
}
