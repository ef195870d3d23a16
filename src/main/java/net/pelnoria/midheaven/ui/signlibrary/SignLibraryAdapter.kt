/*
 * Renders one card per zodiac entry and reports taps to a listener. Each card shows the sign's
 * name, dates and planet label, plus texts and images looked up by the entry's key.
 * onCreateViewHolder inflates a binding into the shared field and shrinks some text sizes on small
 * screens. It then builds a holder that captures that binding as it is constructed, so inflation
 * must come before holder creation. Description and text-model lists are matched to entries by
 * key, and views that depend on them are written only when a match exists.
 */
package net.pelnoria.midheaven.ui.signlibrary

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.astrology.TextModel
import com.yandex.metrica.YandexMetrica
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setVisible
import app.ui.binding.DashboardSignBinding
import app.zodiac.ZodiacModel

class SignLibraryAdapter internal constructor(
    private val zodiac: List<ZodiacModel>,
    private val userSign: ZodiacModel,
    private val signText: List<SignDescriptionModel>?,
    private val listener: OnSignClickListener,
    private val model: List<TextModel>?
) : RecyclerView.Adapter<SignLibraryAdapter.SignViewHolder>() {
    /**
     * Set by every onCreateViewHolder call and read by adjustTextSizes and the holder's
     * initializer, so at any moment it refers only to the most recently inflated card.
     */
    private lateinit var binding: DashboardSignBinding
    /**
     * Resolved once when the adapter is built and used as the lookup key into the names, titles
     * and descriptions maps.
     */
    private val language = LocaleResolver.resolveLocale()

    interface OnSignClickListener {
        // zodiac is the tapped entry's key; userSign is true when that entry equals the user's own
        // sign.
        fun onSignSelected(zodiac: String, userSign: Boolean)
    }

    inner class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The binding inflated for this holder; the adapter's field moves on with every new holder
        private val itemBinding: DashboardSignBinding = binding

        /**
         * Fills this holder's binding from one entry; RecyclerView may call it many times on the
         * same holder with different entries.
         */
        fun bind(zodiac: ZodiacModel) {
            with(itemBinding) {
                zodiacNameText.text = itemView.context.getString(zodiac.zodiacName)
                zodiacDatesText.text =
                    itemView.context.getString(zodiac.zodiacDates.shortDate)
                planetText.text =
                    itemView.context.getStringRes(
                        if (UiHelper.isSmallScreen(itemView.context)) "about_sing_planet_short"
                        else "about_sing_planet"
                    )
                // Gives null when signText is null or has no matching key, which skips the whole
                // description block below.
                val signInfo = signText?.firstOrNull { it.key == zodiac.zodiacKey }
                if (zodiac == userSign) {
                    tvItemSignLibraryYourSign.setVisible()
                } else {
                    tvItemSignLibraryYourSign.setGone()
                }
                if (signInfo != null) {
                    root.background =
                        itemView.context.getDrawableRes("sign_library_${signInfo.key}")
                    // A language missing from the map gives null here.
                    signName.text = signInfo.names[language]
                    nameIcon.setImageDrawable(
                        itemView.context.getDrawableRes("ic_${signInfo.names["en"]!!.lowercase()}")
                    )
                    // Only the first content entry's subtitle is used; with no matching text model
                    // the subtitle is left unchanged.
                    if (model.isNullOrEmpty().not()) {
                        val text = model!!.firstOrNull { it.key == signInfo.key }
                        text?.let {
                            subtitleText.text =
                                text.content.text[0].subtitle
                        }
                    }
                    titleText.text = signInfo.titles[language]
                    descriptionText.text = signInfo.descriptions[language]
                    descriptionIcon.setImageDrawable(
                        itemView.context.getDrawableRes("ic_${signInfo.descriptions["en"]!!.lowercase()}")
                    )
                }
                // Looks the drawable up by name, the entry key followed by "_image".
                zodiacIcon.setImageResource(
                    UiHelper.getResourceId(
                        itemView.context,
                        "drawable",
                        "${zodiac.zodiacKey}_image"
                    )
                )
                // Reports an analytics event named after the key before passing the tap on.
                itemView.setOnSafeClick {
                    YandexMetrica.reportEvent("Sign Library ${zodiac.zodiacKey}")
                    listener.onSignSelected(zodiac.zodiacKey, userSign == zodiac)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        // Replaces the shared field; the holder built below copies this binding in its
        // initializer.
        binding = DashboardSignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Must follow the inflation above because it edits the new binding directly.
        adjustTextSizes(parent.context)
        return SignViewHolder(binding.root)
    }

    /**
     * Only small screens are changed; other sizes keep the layout's own text sizes.
     */
    private fun adjustTextSizes(context: Context) {
        if (UiHelper.isSmallScreen(context)) {
            binding.zodiacDatesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        }
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        holder.bind(zodiac[position])
    }

    override fun getItemCount(): Int {
        return zodiac.size
    }
}
