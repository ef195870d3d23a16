package app.model

/**
 * Joins the elements of the collection with "/".
 */
fun ReadOnlyCollection.joinSegments(): String = elements.joinToString("/")
