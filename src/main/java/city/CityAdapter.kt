/*
 * Shows a fixed list of cities in a RecyclerView, one inflated item_location row per city showing
 * its fullName; tapping a row vibrates the device through UiHelper and passes that row's city to
 * the CityClickListener.
 */
package city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper

class CityAdapter(
    private val cities: List<CityModel>,
    private val listener: CityClickListener
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLocation: TextView = itemView.findViewById(R.id.tv_item_location)

        fun bind(city: CityModel) {
            tvLocation.text = city.fullName
            // The click handler is set again on each bind, so a recycled row reports the city it
            // now shows, not the one it showed before.
            itemView.setOnClickListener {
                UiHelper.vibrate(itemView.context)
                listener.onCityClick(city = city)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_location, parent, false)
        return CityViewHolder(itemView = view)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(city = cities[position])
    }

    override fun getItemCount(): Int = cities.size
}
