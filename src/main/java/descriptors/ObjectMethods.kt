package descriptors

/**
 * True only for toString, hashCode or equals declared inside an interface.
 */
fun isObjectMethodOverride(callable: CallableDeclaration): Boolean =
    callable.containingDeclaration.isInterface && callable is FunctionDeclaration && isObjectMethod(callable)

private fun isObjectMethod(function: FunctionDeclaration): Boolean {
    val name = function.name.asString()

    // `toString` and `hashCode` only count when they take no parameters
    if (name == "toString" || name == "hashCode") {
        return function.valueParameters.isEmpty()
    }

    // `equals` only counts when its first parameter is java.lang.Object
    if (name == "equals") {
        // Decided by the first parameter's type alone; neither the return type nor the parameter
        // count is checked.
        return returnsObject(function)
    }

    return false
}

private fun returnsObject(function: FunctionDeclaration): Boolean {
    // An equals with no parameters gives null here, so the check yields false.
    val parameter = function.valueParameters.firstOrNull()
    return ((parameter?.type as? SimpleTypeReference)?.classifier as? ClassDeclaration)?.fqNameSafe?.asString() == "java.lang.Object"
}
