/*
 * Builds one ViewPager page per moon-calendar day by inflating a fresh binding in instantiateItem
 * and filling it from the day's MoonCalendarModel and from TextModel entries found by key in
 * daysData. The keys come from the day's fields: "sign-<sign>-t" holds the good-day and bad-day
 * lines, while "sign-<sign>", "phase-<phase>" and "day-<day>" fill the cards and their block
 * lists. Each page's root view is added to the container and also returned as the page key, and
 * destroyItem and isViewFromObject depend on that. Share taps go to the ShareListener with the
 * sign's "-t" entry.
 */
package net.pelnoria.midheaven.ui.mooncalendar.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import app.ui.binding.MoonCalendarAboutBinding
import app.zodiac2.ZodiacPreferences
import app.astrology.MoonCalendarModel
import app.astrology.TextModel

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme

import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.TypefaceSpan
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setOnTouchDebounce

import org.joda.time.DateTime

import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("DEPRECATION")
class DayPagerAdapter(
    private val context: Context,
    private val days: List<MoonCalendarModel>,
    private val daysData: List<TextModel>?,
    private val listener: ShareListener,
    private val zodiacProvider: ZodiacPreferences
) : PagerAdapter() {

    /**
     * Reassigned on every instantiateItem call, so it points to the page inflated most recently,
     * which may not be the page on screen.
     */
    lateinit var binding: MoonCalendarAboutBinding
    var showMoonPhase = false
    var showZodiac = false
    var showShare = false

    /**
     * Both methods receive the sign's "-t" entry, the day, and the moon-day label built in
     * instantiateItem, which arrives as dayInfo; separate buttons trigger share and shareStory.
     */
    interface ShareListener {
        fun share(item: TextModel, day: MoonCalendarModel, dayInfo: String?)
        fun shareStory(item: TextModel, day: MoonCalendarModel, dayInfo: String?)
    }

    /**
     * The object is the root view that instantiateItem returned, so it can be removed from the
     * container directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return days.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        binding = MoonCalendarAboutBinding.inflate(LayoutInflater.from(context), container, false)

        val day = days[position]

        val infoAboutDay = binding.tvDashboardInfoText.text
        val firstIndex = infoAboutDay.indexOf("9")

        val str = SpannableString(binding.tvDashboardInfoText.text)

        val now = DateTime()
        val dayDate = DateTime(day.date)

        val dateFormat = SimpleDateFormat(context.getString(R.string.moon_calendar_date_pattern), Locale.getDefault())
        // The subtitle is the lunar_calendar_for string, a space, then the formatted date. For
        // yesterday, today or tomorrow, the lowercased word and a comma come before the date, so a
        // day equal to the current local date gives "<for> <today>, <date>". Only local dates are
        // compared, so the time of day is ignored.
        val dayInfo = context.getString(R.string.lunar_calendar_for) + " " + when {
            dayDate.toLocalDate() == now.minusDays(1).toLocalDate() -> context.getString(R.string.yesterday).lowercase(
                Locale.getDefault()
            ) + ", " + dateFormat.format(dayDate.toDate())
            dayDate.toLocalDate() == now.toLocalDate() -> context.getString(R.string.today).lowercase(
                Locale.getDefault()
            ) + ", " + dateFormat.format(dayDate.toDate())
            dayDate.toLocalDate() == now.plusDays(1).toLocalDate() -> context.getString(R.string.tomorrow).lowercase(
                Locale.getDefault()
            ) + ", " + dateFormat.format(dayDate.toDate())
            else -> dateFormat.format(dayDate.toDate())
        }

        binding.lunarSubtitle.text = dayInfo

        // The info text is shown in medium weight from its first "9" to the end
        val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        str.setSpan(
            TypefaceSpan(
                typeface
            ), firstIndex, binding.tvDashboardInfoText.text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvDashboardInfoText.text = str

        // Resource names cannot contain hyphens, so "new-moon" is looked up as "new_moon".
        // phase must be non-null.
        binding.moonPhaseText.text = getStringRes(context, day.phase!!.replace("-", "_"))

        // If no sign matches, the safe calls below yield null, and the resource names are built
        // with the text "null".
        val zodiacSign = zodiacProvider.zodiacSystem.findSignByKey(day.sign)
        binding.moonSignText.text =
            getStringRes(context, "lunar_calendar_" + zodiacSign?.zodiacKey)

        binding.signImage.setImageDrawable(
            getDrawableRes(
                context,
                "ic_navigation_" + zodiacSign?.zodiacKey
            )
        )

        // The "-t" entry for the sign supplies the good-day line at text[0] and the bad-day
        // line at text[1]. Both must exist and daysData must be non-null, or the lines below
        // throw.
        val currentSignModel = daysData?.find { item -> item.key == "sign-" + day.sign + "-t" }

        // Styles markdown list bullets to be 8 dp wide, coloured with the dark-theme onboarding
        // text colour or with skyBlue, depending on the theme.
        val bulletThemePlugin = object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.bulletWidth(dpToPxInt(8))
                    .listItemColor(
                        if (context.isDarkTheme()) ContextCompat.getColor(
                            context,
                            R.color.dark_theme_onboarding_text_view_text_color
                        )
                        else ContextCompat.getColor(context, R.color.skyBlue)
                    )
            }
        }

        val markwon: Markwon =
            Markwon.builder(context).usePlugin(bulletThemePlugin)
                .build()

        // The "* " prefix turns each line into a one-item bullet list, so the plugin's bullet
        // styling applies.
        markwon.setMarkdown(
            binding.goodDayText,
            "* " + currentSignModel!!.content.text[0].text[0]
        )
        markwon.setMarkdown(
            binding.badDayText,
            "* " + currentSignModel.content.text[0].text[1]
        )

        val currentDayModel = daysData?.find { item -> item.key == "day-" + day.day }

        // Keeps the first three space-separated words of the title and puts the third on its own
        // line, so "A B C D" becomes "A B\nC"; the title needs at least three words. With no
        // "day-" entry the label is empty.
        val dayText = if (currentDayModel != null) {
            currentDayModel.content.text[0].title!!.split(" ")
                .let { "${it[0]} ${it[1]}\n${it[2]}" }
        } else {
            ""
        }

        binding.moonDayText.text = dayText

        val currentPhaseModel = daysData?.find { item -> item.key == "phase-" + day.phase }
        val currentSignDropDownModel = daysData?.find { item -> item.key == "sign-" + day.sign }
        // Each card takes its title and subtitle from the entry's first text block, and a missing
        // entry leaves the text null. The day card uses a fixed header in place of the entry's
        // title.
        binding.phaseTextCard.titleText.text = currentPhaseModel?.content?.text?.get(0)?.title
        binding.phaseTextCard.subtitleText.text = currentPhaseModel?.content?.text?.get(0)?.subtitle
        binding.signTextCard.titleText.text = currentSignDropDownModel?.content?.text?.get(0)?.title
        binding.signTextCard.subtitleText.text = currentSignDropDownModel?.content?.text?.get(0)?.subtitle
        binding.dayTextCard.titleText.text = context.getString(R.string.lunar_calendar_day_dropdown_header)
        binding.dayTextCard.subtitleText.text = currentDayModel?.content?.text?.get(0)?.subtitle


        // Unlike the cards, the lists need the phase, sign and day entries to exist, because each
        // one is unwrapped with !!.
        binding.phaseTextList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.phaseTextList.adapter = TextBlockAdapter(currentPhaseModel!!.content.text, false)

        binding.signTextList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.signTextList.adapter = TextBlockAdapter(currentSignDropDownModel!!.content.text, false)

        binding.dayTextList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.dayTextList.adapter = TextBlockAdapter(currentDayModel!!.content.text, false)

        // The listener gets the moon-day label rather than the subtitle built from dayInfo.
        binding.shareImage.setOnTouchDebounce { listener.share(currentSignModel, day, dayText) }
        binding.shareStoryImage.setOnTouchDebounce { listener.shareStory(currentSignModel, day, dayText) }

        // PagerAdapter leaves adding the page view to the adapter, and the same root is then
        // returned as the page key.
        container.addView(binding.root)

        return binding.root
    }

    /**
     * The views match because instantiateItem returns the root view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
