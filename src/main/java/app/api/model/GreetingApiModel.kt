/*
 * Read-only model of keyed greetings, an appointment date and a locale, exposed via getters.
 */
package app.api.model

data class GreetingApiModel(
    private val greetings: Map<String, String>,
    private val appointmentDate: String,
    private val locale: String,
){
    val greetingsValue get() = greetings
    val appointmentDateValue get() = appointmentDate
    val localeValue get() = locale
}
