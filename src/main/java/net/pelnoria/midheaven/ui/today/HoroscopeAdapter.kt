/*
 * Renders a list of horoscope cards, one per TodayHoroscopeModel, in a RecyclerView.
 * onCreateViewHolder inflates a card and onBindViewHolder passes the model and its position to the
 * holder's bind. bind builds a title and subtitle for the horoscope type, shows or hides the lock
 * overlay, and picks a border for the clicked state and theme. It then loads a background image
 * chosen by type, sign and current date, and sends taps on the gradient view to the
 * HoroscopeClickListener. The list is fixed at construction and only read, and the zodiac
 * preferences supply the sign index used for the image.
 */
package net.pelnoria.midheaven.ui.today

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTodayHoroscopeBinding
import app.zodiac2.ZodiacPreferences
import java.text.SimpleDateFormat
import java.util.Locale
import net.pelnoria.data.HoroscopeType
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setVisible
import org.joda.time.DateTime
import timber.log.Timber

class HoroscopeAdapter(
  private val horoscopes: List<TodayHoroscopeModel>,
  private val listener: HoroscopeClickListener,
  private val zodiacProvider: ZodiacPreferences
) : RecyclerView.Adapter<HoroscopeAdapter.HoroscopeViewHolder>() {

  /**
   * Holds only the most recently inflated binding; each holder creates its own binding from its
   * root view.
   */
  private lateinit var binding: ItemTodayHoroscopeBinding

  override fun getItemCount(): Int = horoscopes.size

  override fun onBindViewHolder(holder: HoroscopeViewHolder, position: Int) {

    // Marks the holder as not recyclable, so RecyclerView does not return it to the pool for reuse
    // with another item.
    holder.setIsRecyclable(false)

    val item = horoscopes.get(position)
    holder.bind(item, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeViewHolder {

    val inflater = LayoutInflater.from(parent.context)
    // Inflating against the parent without attaching gives the root layout params from the
    // RecyclerView, which bind later casts to MarginLayoutParams and edits.
    binding = ItemTodayHoroscopeBinding.inflate(inflater, parent, false)

    return HoroscopeViewHolder(binding.root)
  }

  /**
   * Receives the model of the card whose gradient view was tapped.
   */
  interface HoroscopeClickListener {
    fun onItemClick(item: TodayHoroscopeModel)
  }

  inner class HoroscopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemTodayHoroscopeBinding.bind(itemView)

    private fun loadHoroscopeImage(position: Int, context: Context, zodiac: Int): Drawable? {
      // one of three image variants, varying with the sign and the current date
      val id = (DateTime().dayOfYear + zodiac) % 3
      // The image set follows the type id passed in (0..4); anything else reuses the today images.
      val imageDrawable = when (position) {
        0 -> getDrawableRes(context, "today_horoscope_image_$id")
        1 -> getDrawableRes(context, "tomorrow_horoscope_image_$id")
        2 -> getDrawableRes(context, "week_horoscope_image_$id")
        3 -> getDrawableRes(context, "month_horoscope_image_$id")
        4 -> getDrawableRes(context, "year_horoscope_image_$id")
        else -> getDrawableRes(context, "today_horoscope_image_$id")
      }
      return imageDrawable
    }

    fun bind(item: TodayHoroscopeModel, position: Int) {

      var title = ""
      var subtitle = ""
      // item.date goes through Joda's string constructor, so it must be in a form that constructor
      // can parse.
      val day = DateTime(item.date)

      when (item.type) {
        HoroscopeType.Today -> {
          title = itemView.context.getString(R.string.today)

          val outputFormat =
            SimpleDateFormat(itemView.context.getString(R.string.horoscope_item_date_format), Locale.getDefault())
          subtitle = outputFormat.format(day.toDate())
        }
        HoroscopeType.Tomorrow -> {
          title = itemView.context.getString(R.string.tomorrow)

          val outputFormat =
            SimpleDateFormat(itemView.context.getString(R.string.horoscope_item_date_format), Locale.getDefault())
          subtitle = outputFormat.format(day.toDate())
        }
        HoroscopeType.Weekly -> {
          title = itemView.context.getString(R.string.week)

          val outputFormat =
            SimpleDateFormat(itemView.context.getString(R.string.horoscope_item_date_format_week), Locale.getDefault())
          Timber.d(day.dayOfWeek.toString())
          // Shows the date seven days after item.date, for example the 3rd becomes the 10th,
          // prefixed by the week_item_first_word string.
          subtitle = "${itemView.context.getString(R.string.week_item_first_word)} ${outputFormat.format(day.plusDays(7).toDate())}"
        }
        HoroscopeType.Monthly -> {
          title = itemView.context.getString(R.string.month)

          val outputFormat =
            SimpleDateFormat(itemView.context.getString(R.string.month_item_pattern), Locale.getDefault())
          subtitle = outputFormat.format(day.toDate())
          // Capitalizes the first letter, because some locales format month names in lowercase.
          subtitle = subtitle.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
        HoroscopeType.Yearly -> {
          title = itemView.context.getString(R.string.year)

          val meta = item.meta
          // A "cardTitle" entry in meta overrides the year subtitle, and a null value for that key
          // gives an empty subtitle.
          if (meta != null && meta.containsKey("cardTitle")) {
            subtitle = meta["cardTitle"] ?: ""
          } else {
            // Without that meta entry, only two hard-coded years have a named subtitle, and any
            // other year leaves it empty.
            when (day.year) {
              2021 -> subtitle = itemView.context.getString(R.string.horoscope_year_ox)
              2022 -> subtitle = itemView.context.getString(R.string.horoscope_year_tiger)
              else -> subtitle = ""
            }
          }
        }
      }

      binding.tvItemTodayHoroscopeTitle.text = title
      binding.tvItemTodayHoroscopeSubtitle.text = subtitle


      // Only the last card gets a 16dp end margin. Every other card is set back to 0, so a rebound
      // holder does not keep a margin from an earlier position.
      if (position == horoscopes.size - 1) {
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMarginEnd(16.dpToPxInt())
        itemView.layoutParams = layoutParams
      } else {
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMarginEnd(0)
        itemView.layoutParams = layoutParams
      }

      if (item.locked) binding.rlTodayHoroscopeLock.setVisible()
      else binding.rlTodayHoroscopeLock.setGone()
      // The border is one of four drawables, chosen by the clicked flag and by whether the dark
      // theme is active.
      if (item.clicked)
        binding.root.background = ContextCompat.getDrawable(
          itemView.context, if (isDarkTheme(itemView.context)) R.drawable.today_horoscope_border_clicked_dark else
          R.drawable.today_horoscope_border_clicked
        )
      else
        binding.root.background = ContextCompat.getDrawable(
          itemView.context, if (isDarkTheme(itemView.context)) R.drawable.today_horoscope_border_active_dark else
          R.drawable.today_horoscope_border_active
        )

      // The image set follows item.type.typeId, not the adapter position, and the variant follows
      // the sign's index in the current zodiac system.
      binding.ivTodayHoroscopeBackground.setImageDrawable(
        loadHoroscopeImage(
          item.type.typeId,
          itemView.context,
          zodiacProvider.zodiacSystem.indexOfSignByKey(item.sign))
      )

      // Only the gradient view takes taps, and it passes the model bound at this time to the
      // listener.
      binding.ivTodayHoroscopeGradient.setOnSafeClick { _ ->
        listener.onItemClick(item)
      }
    }
  }
}
