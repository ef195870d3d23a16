package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDashboardNatalChartBinding

/**
 * Placeholder cells for the natal chart grids, shown under the shimmer until the keys arrive.
 */
class SkeletonAdapter : RecyclerView.Adapter<SkeletonAdapter.ViewHolder>() {

    /**
     * A fixed six empty cells, with no data bound to them.
     */
    override fun getItemCount(): Int = 6

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDashboardNatalChartBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    inner class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
}
