/*
 * Holds the API response of transits, planet and sign placements and celebrities, and buildChart
 * turns it into a RendaLiaModel. Planets-in-signs entries become summary keys reordered so six
 * named keys lead the list, signs-in-houses entries become detail keys, and each celebrity is
 * wrapped with a position-based id. The two key lists go into an insertion-ordered map under fixed
 * names; buildChart does not read transits or planetsInHouses.
 */
package net.pelnoria.data.model

import app.api.model.PlanetsInHousesApiModel
import app.api.model.PlanetsInSignsApiModel
import app.api.model.SignsInHousesApiModel
import app.api.model.TransitsApiModel
import com.squareup.moshi.Json
import net.pelnoria.data.toCelebrityModel
import net.pelnoria.data.toDetailModel
import net.pelnoria.data.toSummaryModel
import app.astrology.Celebrity
import app.astrology.RendaLiaKey
import app.astrology.RendaLiaModel

data class RendaLiaKeysApiModel(
    val transits: List<TransitsApiModel>,
    @Json(name = "planets_in_signs") val planetsInSigns: List<PlanetsInSignsApiModel>,
    @Json(name = "signs_in_houses") val signsInHouses: List<SignsInHousesApiModel>,
    @Json(name = "planets_in_houses") val planetsInHouses: List<PlanetsInHousesApiModel>,
    val celebrities: List<CelebrityApiModel>
) {

    companion object {
        /**
         * Map keys under which the two key lists are stored in the chart.
         */
        private const val PLANETS_IN_SIGNS_KEY = "planetsInSigns"
        private const val SIGNS_IN_HOUSES_KEY = "signsInHouses"

        // Moves the given key to position i; the key must be present.
        private fun moveTo(
            list: MutableList<RendaLiaKey>,
            key: RendaLiaKey?,
            i: Int
        ) {
            list.remove(key)
            list.add(i, key!!)
        }

        /**
         * The six moves run in order, so each insert lands after the keys already placed; [sun,
         * moon, mars, venus, midheaven, ascendant] becomes ascendant, midheaven, sun, moon, venus,
         * mars, and any other keys follow in their original order.
         */
        fun RendaLiaKeysApiModel.buildChart(): RendaLiaModel {
            val result = planetsInSigns.map { it.toSummaryModel() } as MutableList<RendaLiaKey>
            // Keyed by first; if two entries share one, the later entry wins.
            val resultMap = result.associateBy { it.first }
            moveTo(result, resultMap["ascendant"], 0)
            moveTo(result, resultMap["midheaven"], 1)
            moveTo(result, resultMap["sun"], 2)
            moveTo(result, resultMap["moon"], 3)
            moveTo(result, resultMap["venus"], 4)
            moveTo(result, resultMap["mars"], 5)

            val signsInHouses = signsInHouses.map { it.toDetailModel() }
            val finalCelebrityList = ArrayList<Celebrity>()
            for(x in celebrities.indices) {
                // The id is the celebrity's position in the API list, and none is clicked yet.
                val model = Celebrity(x.toLong(), wasClicked = false, data = celebrities[x].toCelebrityModel())
                finalCelebrityList.add(model)
            }
            // LinkedHashMap keeps planetsInSigns ahead of signsInHouses when the map is iterated.
            val allData = LinkedHashMap<String, List<RendaLiaKey>>()

            allData[PLANETS_IN_SIGNS_KEY] = ArrayList()
            (allData[PLANETS_IN_SIGNS_KEY] as MutableList<RendaLiaKey>).addAll(result)

            allData[SIGNS_IN_HOUSES_KEY] = ArrayList()
            (allData[SIGNS_IN_HOUSES_KEY] as MutableList<RendaLiaKey>).addAll(signsInHouses)

            return RendaLiaModel(
                rendaLia = allData,
                celebrity = finalCelebrityList
            )
        }
    }
}
