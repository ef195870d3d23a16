/*
 * Polls the interactor on the main dispatcher every checkDelay milliseconds for today's horoscope
 * in the resolved locale and current sign, and compares the result's hashCode with the last one
 * recorded. When it differs and the locale matches the one stored on the previous change, the
 * listener hears onHoroscopeChanged if the local hour is 0 or 1, and onHoroscopeUnchanged
 * otherwise. setListener should come before start. start does nothing while a job is active, and
 * stop cancels the loop and drops the listener.
 */
package net.pelnoria.midheaven.utils

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.ui.horoscope.HoroscopePresenter
import app.zodiac2.ZodiacPreferences

class HoroscopeChangeDetector(
    private val checkDelay: Long,
    val sharedPreferences: SharedPreferences,
    private val horoscopeInteractor: HoroscopeInteractor,
    private val zodiacProvider: ZodiacPreferences,
    private val scope: CoroutineScope,

) : CoroutineScope by scope {

    private var listener: ChangeListener? = null
    private var job: Job? = null
    private var lastHashCode: Int = 0
    private var lastSign: String = ""

    fun setListener(listener: ChangeListener) {
        this.listener = listener
    }

    /**
     * True only while a launched loop job exists and is active, so it is false before start and
     * after stop.
     */
    fun isRunning() = job?.isActive == true

    interface ChangeListener {
        fun onHoroscopeUnchanged()
        fun onHoroscopeChanged()
    }

    /**
     * A null horoscope maps to 0, the same as the initial lastHashCode, so it does not count as a
     * change.
     */
    private suspend fun requestTodayHoroscopeHashCode(): Int? {
        val locale = LocaleResolver.resolveLocale()

        return horoscopeInteractor
            .getHoroscopeByType(HoroscopePresenter.TYPE_TODAY, locale, zodiacProvider.currentSign.zodiacKey)
            ?.hashCode()
            ?: 0
    }

    fun start() {
        if (isRunning()) return

        job = launch(Dispatchers.Main) {
            while (true) {
                val now = org.joda.time.DateTime()
                val hashCode = requestTodayHoroscopeHashCode()
                if (hashCode != null && hashCode != lastHashCode) {
                    // The first result, and the first after a locale change, is only recorded.
                    if (!(lastSign != LocaleResolver.resolveLocale()) && listener != null) {
                        // 1 downTo 0 covers hours 0 and 1, so a change seen at 00:30 reports
                        // changed, while one seen at 09:00 reports unchanged.
                        if (now.hourOfDay in (1 downTo 0)) {
                            listener?.onHoroscopeChanged()
                        } else listener?.onHoroscopeUnchanged()
                    }
                    lastSign = LocaleResolver.resolveLocale()
                    lastHashCode = hashCode
                }

                // The wait comes after each check, so the first request fires as soon as start is
                // called.
                delay(checkDelay)
            }
        }
    }


    fun stop() {
        job?.cancel("Cancelled by stop")
        listener = null
        job = null
    }
}
