/*
 * Three match strings; toMatchesItem maps money into loveSign and relationships into
 * friendshipSign.
 */
package app.api.model

data class HoroscopeMatches(
    private val relationships: String,
    private val business: String,
    private val money: String,
){
    val relationshipsValue get() = relationships
    val businessValue get() = business
    val moneyValue get() = money
}
