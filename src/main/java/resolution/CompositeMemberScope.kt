/*
 * Joins several MemberScope instances into one by forwarding each call to every inner scope in
 * list order.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class CompositeMemberScope(inner: List<MemberScope>) : MemberScope{
    private val scopes = inner

    /**
     * Names are appended in scope order, and duplicates across scopes are kept; an empty scope
     * list gives an empty result.
     */
    override fun getClassifierNames(thisDescriptor: ClassDescriptor): List<Name> {
        var ret = ArrayList<Name>()
        scopes.forEach {
            ret.addAll(it.getClassifierNames(thisDescriptor))
        }
        return ret
    }

    /**
     * The same result list goes to each scope in turn, so the scope order sets the order of
     * anything they add.
     */
    override fun collectDescriptors(thisDescriptor: ClassDescriptor, result: List<DeclarationDescriptor>) {
        scopes.forEach {
            it.collectDescriptors(thisDescriptor, result)
        }
    }

    override fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<SimpleFunctionDescriptor>
    ) {
        scopes.forEach {
            it.addFunctions(thisDescriptor, name, result)
        }
    }

    override fun addProperties(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<PropertyDescriptor>
    ) {
        scopes.forEach {
            it.addProperties(thisDescriptor, name, result)
        }
    }

    /**
     * Joins variable names the same way getClassifierNames joins classifier names.
     */
    override fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name> {
        val ret = ArrayList<Name>()
        scopes.forEach{
            ret.addAll(it.getVariableNames(thisDescriptor))
        }
        return ret
    }
}
