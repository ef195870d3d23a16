/*
 * Wraps a list of HoroscopeAPIModel items, exposed read-only as dataValue.
 */
package app.api.model

import net.pelnoria.data.model.HoroscopeAPIModel

data class HoroscopeApiList(
    private val data: List<HoroscopeAPIModel>,
){
    val dataValue get() = data
}
