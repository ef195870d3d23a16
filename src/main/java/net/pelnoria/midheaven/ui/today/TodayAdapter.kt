/*
 * Feeds a RecyclerView a fixed run of five skeleton horoscope items; view holders only wrap the
 * inflated layout and binding fills in nothing.
 */
package net.pelnoria.midheaven.ui.today

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTodayHoroscopeSkeletonBinding

class TodayAdapter : RecyclerView.Adapter<TodayAdapter.ViewHolder>() {
    /**
     * Overwritten by every onCreateViewHolder call, so it always refers to the most recently
     * inflated item.
     */
    private lateinit var binding: ItemTodayHoroscopeSkeletonBinding

    /**
     * Constant count: five skeleton rows appear regardless of data.
     */
    override fun getItemCount(): Int = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        binding = ItemTodayHoroscopeSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val root = binding.root
        return ViewHolder(root)
    }

    /**
     * Left empty since skeleton rows carry no per-position content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    inner class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
}
