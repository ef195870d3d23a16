/*
 * Maps string keys to lists of RendaLiaKey, alongside a list of Celebrity entries.
 */
package app.astrology

data class RendaLiaModel(
        val rendaLia: Map<String,List<RendaLiaKey>>,
        val celebrity: List<Celebrity>
)
