/*
 * Display callbacks the presenter calls on the main thread with the loaded chart image and
 * entries.
 */
package net.pelnoria.midheaven.ui.rendalia

import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaKey

interface RendaLiaView {

    fun showChartImage(chartImage: RendaLiaImageModel)

    fun showChartData(chartData: Map<String, List<RendaLiaKey>>)
}
