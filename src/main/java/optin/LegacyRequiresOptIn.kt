/*
 * A deprecated annotation for annotation classes, carrying a level that defaults to ERROR; uses
 * are pointed to RequiresOptIn.
 */
package optin

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Deprecated(
    message = "This annotation has been replaced by `@RequiresOptIn`",
    replaceWith = ReplaceWith("RequiresOptIn", "androidx.annotation.RequiresOptIn"),
)
annotation class LegacyRequiresOptIn(
    val level: Level = Level.ERROR)
{
    enum class Level {
        WARNING,

        ERROR
    }
}
