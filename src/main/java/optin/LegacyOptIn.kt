/*
 * A deprecated annotation that carries a list of annotation classes and can go on classes,
 * members, parameters, files and type aliases; the deprecation points uses to OptIn.
 */
package optin

import kotlin.reflect.KClass

/**
 * BINARY retention keeps the annotation in class files but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE,
    AnnotationTarget.TYPEALIAS)
@Deprecated(
    message = "This annotation has been replaced by `@OptIn`",
    replaceWith = ReplaceWith("OptIn", "androidx.annotation.OptIn"),
)
annotation class LegacyOptIn(
    val markerClass: Array<KClass<out Annotation>>)
