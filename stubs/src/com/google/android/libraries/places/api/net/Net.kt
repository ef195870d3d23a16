// Places SDK stand-in (see api/Places.kt): requests, responses and the client, which searches the
// city list in cities.tsv.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import java.text.Normalizer

class FindAutocompletePredictionsRequest private constructor(val query: String) {
    class Builder {
        private var query = ""
        /**
         * The filter is ignored. The Places SDK narrows predictions to that type, but this list
         * holds only cities anyway.
         */
        fun setTypeFilter(filter: TypeFilter?) = this
        /**
         * Session tokens are ignored here and by FetchPlaceRequest. The SDK uses them to group
         * requests for billing.
         */
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun setQuery(query: String?) = apply { this.query = query.orEmpty() }
        fun build() = FindAutocompletePredictionsRequest(query)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient {
    private class City(val id: String, val name: String, val fullName: String, val latLng: LatLng)

    /** At most this many predictions per query, best matches first. */
    private val maxPredictions = 5

    private val cities: List<City> by lazy {
        PlacesClient::class.java.getResourceAsStream("cities.tsv")!!.bufferedReader().readLines()
            .mapIndexed { i, line ->
                val (name, country, lat, lng) = line.split('\t')
                City("city-$i", name, "$name, $country", LatLng(lat.toDouble(), lng.toDouble()))
            }
    }

    /** Lower case without accents, so "sao" finds "São Paulo". */
    private fun fold(text: String) =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    /** Cities whose name starts with the query come first, then those with a later word or the country starting so. */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = fold(request.query.trim())
        val rank = { city: City ->
            val name = fold(city.name)
            when {
                query.isEmpty() -> -1
                name.startsWith(query) -> 0
                fold(city.fullName).split(' ', '-', ',').any { it.startsWith(query) } -> 1
                else -> -1
            }
        }
        val found = cities.map { it to rank(it) }.filter { it.second >= 0 }.sortedBy { it.second }
            .take(maxPredictions).map { (city, _) -> AutocompletePrediction(city.id, city.name, city.fullName) }
        // The task is already complete when it is returned. The SDK's task completes later, after
        // a network call.
        return Tasks.forResult(FindAutocompletePredictionsResponse(found))
    }

    /** The place's coordinates when LAT_LNG is asked for; an unknown id fails. */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val city = cities.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "No place with id ${request.placeId}")))
        return Tasks.forResult(FetchPlaceResponse(Place(city.latLng.takeIf { Place.Field.LAT_LNG in request.placeFields })))
    }
}
