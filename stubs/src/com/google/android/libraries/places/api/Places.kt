// Stand-in for the Places SDK client (its server can't be reached here, and the served 6.0.2 lacks
// the members the app calls): city autocomplete and place details answered from the small world
// city list shipped beside it (net/cities.tsv: name, country, latitude, longitude). Only the members
// the app calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic fun initialize(context: Context, apiKey: String) {}

    @JvmStatic fun createClient(context: Context) = PlacesClient()
}
