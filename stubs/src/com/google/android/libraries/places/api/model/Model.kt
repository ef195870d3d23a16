// Places SDK stand-in (see api/Places.kt): the model types the app calls.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

enum class TypeFilter { CITIES }

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val fullText: String) {
    /**
     * The style is ignored here. The Places SDK applies it to the parts that match the query.
     */
    fun getPrimaryText(style: CharacterStyle?) = SpannableString(primaryText)

    fun getFullText(style: CharacterStyle?) = SpannableString(fullText)
}

class Place(val latLng: LatLng?) {
    enum class Field { ID, NAME, LAT_LNG }
}
