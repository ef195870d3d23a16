/*
 * Read-only strings linking a sign to a house, plus a key.
 */
package app.api.model

data class SignsInHousesApiModel(
    private val key: String,
    private val house: String,
    private val sign: String,
){
    val keyValue get() = key
    val houseValue get() = house
    val signValue get() = sign
}
