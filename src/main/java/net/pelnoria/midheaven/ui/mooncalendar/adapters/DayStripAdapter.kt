/*
 * Binds a strip of day cells, one per MoonCalendarModel, each showing a moon icon and a weekday
 * label. onCreateViewHolder inflates a binding for each holder and bind fills it; in skeleton mode
 * bind leaves the inflated layout as it is. The moon icon is looked up by drawable name from the
 * lunar day and the theme. The label is highlighted for the current date and tinted by theme for
 * other dates. Because getItemViewType returns the position, every position is its own view type,
 * so a holder is reused only for the position it was created for.
 */
package net.pelnoria.midheaven.ui.mooncalendar.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MoonCalendarItemBinding
import app.astrology.MoonCalendarModel

import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.isDarkTheme

import org.joda.time.DateTime

import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("DEPRECATION")
class DayStripAdapter(
    private val days: List<MoonCalendarModel>,
    private val isSkeletonAdapter: Boolean = false
): RecyclerView.Adapter<DayStripAdapter.DayViewHolder>() {

    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the cell inflated last; each
     * holder keeps its own binding.
     */
    lateinit var binding: MoonCalendarItemBinding

    init {
        this.setHasStableIds(false)
    }

    /**
     * Builds a drawable name from the day value and the theme, then resolves it to an ID through
     * UiHelper. For example, 7 in the dark theme gives "ic_moon7_dark", and 15 in the light theme
     * gives "ic_moon15".
     */
    private fun resolveMoonIcon(dayValue: Int, context: Context): Int {
        val darkSuffix = if (context.isDarkTheme()) "_dark" else ""
        val resourceName = "ic_moon$dayValue$darkSuffix"
        return UiHelper.getResourceId(context, "drawable", resourceName)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    /**
     * Uses the epoch milliseconds of the day's date as the item ID.
     */
    override fun getItemId(position: Int): Long {
        val day = DateTime(days[position].date).toDate()
        return day.time
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(days[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = MoonCalendarItemBinding.inflate(layoutInflater, parent, false)
        return DayViewHolder(binding)
    }

    // Each holder binds through the views it was inflated with.
    inner class DayViewHolder(private val binding: MoonCalendarItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(day: MoonCalendarModel) {

            // Skeleton adapters keep the layout as inflated, with no icon or text set.
            if (!isSkeletonAdapter) {

                val context = itemView.context

                // New and full moon use fixed icons, other phases follow the lunar day
                val moonIconId = resolveMoonIcon(
                    when (day.phase) {
                        "new-moon" -> 30
                        "full-moon" -> 15
                        else -> day.day!!
                    },
                    context
                )
                // For phases other than new moon and full moon, day.day is unwrapped with !!, so
                // it must be present.
                binding.moonCalendarItem.setImageResource(moonIconId)

                val simpleDateFormat = SimpleDateFormat("EEE", Locale.getDefault())

                val dayDate = DateTime(day.date)

                // The weekday abbreviation in the default locale, with its first letter
                // title-cased, so "mon" becomes "Mon".
                val dayInfo = simpleDateFormat.format(dayDate.toDate()).let { value ->
                    value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                }

                binding.weekDay.text = dayInfo

                // The current date gets a yellow tint and deepBlue text. Other dates get a
                // theme-dependent SRC_ATOP colour filter over the background and a matching text
                // colour.
                if (dayDate.toLocalDate() == DateTime().toLocalDate()) {
                    binding.weekDay.background.setTint(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.yellow
                        )
                    )
                    binding.weekDay.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.deepBlue)
                    )
                } else {
                    if (context.isDarkTheme()) {
                        // SRC_ATOP paints the colour only over the drawable's opaque pixels, so
                        // the background keeps its shape.
                        binding.weekDay.background.setColorFilter(
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.dark_theme_background_color
                                ), PorterDuff.Mode.SRC_ATOP
                            )
                        )
                        binding.weekDay.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.pureWhite)
                        )
                    } else {
                        binding.weekDay.background.setColorFilter(
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                ), PorterDuff.Mode.SRC_ATOP
                            )
                        )
                        binding.weekDay.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.deepBlue)
                        )
                    }

                }

                val now = DateTime()

                // The label reads yesterday, today or tomorrow from string resources when the date
                // is one day before, equal to, or one day after the current local date. Any other
                // date shows the capitalised weekday abbreviation.
                binding.weekDay.text = when {
                    dayDate.toLocalDate() == now.minusDays(1).toLocalDate() -> itemView.context.getString(R.string.yesterday)
                    dayDate.toLocalDate() == now.toLocalDate() -> itemView.context.getString(R.string.today)
                    dayDate.toLocalDate() == now.plusDays(1).toLocalDate() -> itemView.context.getString(R.string.tomorrow)
                    else -> simpleDateFormat.format(dayDate.toDate()).let { value ->
                        value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    }
                }

            }
        }
    }
}
