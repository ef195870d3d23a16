/*
 * Callback that gets a tapped row's key and the adapter's chart type.
 */
package rendalia

import app.astrology.RendaLiaKey

interface ChartListener {
    fun onChartSelected(rendaLia: RendaLiaKey, chartType: RendaLiaAdapter.ChartType)
}
