package app.api.model

import app.astrology.SignMatch

/**
 * All three clicked flags are always false here; only the sign argument identifies the entry.
 */
fun HoroscopeMatches.toMatchesItem(sign: String) = SignMatch(
    key = sign,
    friendshipSign = relationshipsValue,
    businessSign = businessValue,
    loveSign = moneyValue,
    friendshipSignClicked = false,
    businessSignClicked = false,
    loveSignClicked = false,
)
