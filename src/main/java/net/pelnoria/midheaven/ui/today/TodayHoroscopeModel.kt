/*
 * Holds one horoscope card's data for HoroscopeAdapter, where locked and clicked are mutable flags
 * read on every bind.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.HoroscopeText
import net.pelnoria.data.HoroscopeType

/**
 * date must be parseable by Joda DateTime, and meta may carry a "cardTitle" for yearly cards.
 */
data class TodayHoroscopeModel(
  val id: Int,
  val date: String,
  val type: HoroscopeType,
  var locked: Boolean,
  var clicked: Boolean,
  val text: List<HoroscopeText>,
  val sign: String?,
  val meta: Map<String, String>?
)
