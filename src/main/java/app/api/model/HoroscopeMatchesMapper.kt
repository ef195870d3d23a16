package app.api.model

import app.astrology.SignMatch

/**
 * All three position flags are always false here; only the sign argument identifies the entry.
 */
fun HoroscopeMatches.toMatchesItem(sign: String) = SignMatch(
    sign = sign,
    relationships = relationshipsValue,
    business = businessValue,
    money = moneyValue,
    prevSign = false,
    nextSign = false,
    currentSign = false,
)
