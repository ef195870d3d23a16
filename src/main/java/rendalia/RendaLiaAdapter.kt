/*
 * A RecyclerView adapter that shows one card per RendaLiaKey. The adapter-wide chart type decides
 * whether each card's text and icon come from the key's first or second value, resolved to
 * resources by name. onCreateViewHolder inflates a chart card and a read-more card into shared
 * fields, then resizes both on tablets. Only the chart card becomes the holder's view. bind fills
 * the texts and icon, toggles the locked state, and sends taps to the listener.
 */
package rendalia

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDashboardNatalChartBinding
import app.ui.binding.ItemDashboardReadMoreBinding
import app.astrology.RendaLiaKey
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setVisible

/**
 * One row per RendaLiaKey; chartType is fixed for the whole adapter.
 */
class RendaLiaAdapter(private val natalCharts: List<RendaLiaKey>,
                        private val listener: ChartListener,
                        private val chartType: ChartType) : RecyclerView.Adapter<RendaLiaAdapter.ChartViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder call, so these fields hold only the latest inflated
     * cards; each holder keeps its own binding.
     */
    private lateinit var rendaLiaBinding: ItemDashboardNatalChartBinding
    private lateinit var readMoreBinding: ItemDashboardReadMoreBinding

    /**
     * On tablets, header text becomes 18sp, subheader text 14sp and both cards 154dp wide. It must
     * run after both lateinit bindings are set, or they throw.
     */
    private fun applyTabletSizing(context: Context) {
        if (UiHelper.isTablet(context)) {
            rendaLiaBinding.tvItemDashboardRendaLiaHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            rendaLiaBinding.tvItemDashboardRendaLiaSubheader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            readMoreBinding.tvItemDashboardRendaLiaHeaderReadMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            readMoreBinding.tvItemDashboardRendaLiaSubheaderReadMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // Reassigning the edited params, not just mutating them, makes the view lay out again
            // at the new width.
            val params = rendaLiaBinding.root.layoutParams
            params.width = 154.dpToPxInt()
            rendaLiaBinding.root.layoutParams = params
            val params2 = readMoreBinding.root.layoutParams
            params2.width = 154.dpToPxInt()
            readMoreBinding.root.layoutParams = params2
        }
    }

    override fun getItemCount(): Int {
        return natalCharts.size
    }

    /**
     * A non-recyclable holder is not reused for other positions, so state set in bind never
     * carries over.
     */
    override fun onBindViewHolder(holder: ChartViewHolder, i: Int) {
        holder.setIsRecyclable(false)
        holder.bind(natalCharts[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        rendaLiaBinding = ItemDashboardNatalChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        readMoreBinding = ItemDashboardReadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        applyTabletSizing(parent.context)
        return ChartViewHolder(rendaLiaBinding)
    }

    inner class ChartViewHolder(binding: ItemDashboardNatalChartBinding) : RecyclerView.ViewHolder(binding.root){

        private val rendaLiaBinding = binding

        private fun notifyChartSelected(rendaLia: RendaLiaKey, v: View){
            listener.onChartSelected(rendaLia, chartType)
        }

        /**
         * getIdentifier returns 0 for an unknown name, which getDrawable and getString reject with
         * an exception.
         */
        private fun getIconResId(sign: String): Int {
            return itemView.context.resources.getIdentifier("ic_${sign}", "drawable", itemView.context.packageName)
        }
        /**
         * For example, prefix natal_chart_first with key mars looks up the string
         * natal_chart_first_mars.
         */
        private fun getLocalizedString(prefix: String, key: String): String {
            val id = itemView.context.resources.getIdentifier(prefix + "_" + key, "string", itemView.context.packageName)
            return itemView.context.getString(id)
        }

        /**
         * Items must be non-null: every branch dereferences rendaLia with !!.
         */
        fun bind(rendaLia: RendaLiaKey?) {
            // PLANETS reads the key's first value and HOUSES its second; the two swap which string
            // prefix feeds the header and which feeds the subheader.
            when (chartType) {
                ChartType.PLANETS -> {
                    rendaLiaBinding.tvItemDashboardRendaLiaHeader.text =
                        getLocalizedString("natal_chart_first", rendaLia!!.first)
                    rendaLiaBinding.tvItemDashboardRendaLiaSubheader.text =
                        getLocalizedString("natal_chart_second", rendaLia.first)
                    rendaLiaBinding.ivItemDashboardRendaLia.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            getIconResId(rendaLia.first)
                        )
                    )
                }
                ChartType.HOUSES -> {
                    rendaLiaBinding.tvItemDashboardRendaLiaHeader.text =
                        getLocalizedString("natal_chart_second", rendaLia!!.second)
                    rendaLiaBinding.tvItemDashboardRendaLiaSubheader.text =
                        getLocalizedString("natal_chart_first", rendaLia.second)
                    rendaLiaBinding.ivItemDashboardRendaLia.setImageDrawable(
                        itemView.context.getDrawableRes("ic_house_" + rendaLia.second)
                    )
                }
                else -> {
                }
            }
            // The lock state applies to both chart types: a locked item hides its icon and shows
            // the subscribe stub in its place.
            if (rendaLia!!.locked) {
                rendaLiaBinding.ivItemDashboardRendaLia.setGone()
                rendaLiaBinding.rlRendaLiaItemSubscribeStub.setVisible()
            } else {
                rendaLiaBinding.ivItemDashboardRendaLia.setVisible()
                rendaLiaBinding.rlRendaLiaItemSubscribeStub.setGone()
            }
            // Each bind replaces the click listener, so a tap reports this item's key together
            // with the adapter's fixed chart type.
            itemView.setOnClickListener { v ->
                notifyChartSelected(
                    rendaLia, v
                )
            }
        }
    }

    /**
     * Fixed per adapter; it decides which value of each key bind reads.
     */
    enum class ChartType {
        PLANETS, HOUSES
    }
}
