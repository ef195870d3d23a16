/*
 * Models a function's parameters, return type and optional extension receiver, whose presence sets
 * hasExtensionReceiver.
 */
package descriptors

interface FunctionDeclaration : CallableDeclaration, ParameterizedDeclaration {
    val valueParameters: List<ParameterDeclaration>
    val returnType: TypeReference
    val extensionReceiverParameter: ValueReference?
    val hasExtensionReceiver: Boolean
        get() = extensionReceiverParameter != null
}
