/*
 * Bundles chart aspects, planet value lists keyed by string, and cusp positions as doubles;
 * Java-serializable.
 */
package app.astrology

data class RendaLiaImageModel(
        val aspects: List<ChartAspects>,
        val planets: Map<String, List<Double>>,
        val cusps: List<Double>
) : java.io.Serializable
