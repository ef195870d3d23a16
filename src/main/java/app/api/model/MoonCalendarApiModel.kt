/*
 * Mutable moon-calendar record in which every field can be reassigned through its matching
 * property; toMoonCalendarEntity copies all five fields into a MoonCalendarEntity.
 */
package app.api.model

data class MoonCalendarApiModel(
    private var date: String?,

    private var day: Int?,

    private var house: Int?, // Номер дома

    private var sign: String?,

    private var phase: String,
) {
    var dateValue: String?
        get() = date
        set(value) { date = value }
    var dayValue: Int?
        get() = day
        set(value) { day = value }
    var houseValue: Int?
        get() = house
        set(value) { house = value }
    var signValue: String?
        get() = sign
        set(value) { sign = value }
    /**
     * Non-null, unlike the other four fields.
     */
    var phaseValue: String
        get() = phase
        set(value) { phase = value }
}
