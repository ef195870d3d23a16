package app.api.model

import app.astrology.TodaySongModel

// Uses only the first artist and the first image of the API model.
fun TodaySongApiModel.toTodaySong(): TodaySongModel {
    // An empty artists or images list throws IndexOutOfBoundsException here.
    return TodaySongModel(
        artists = artists[0],
        images = images[0].url,
        name = name,
        previewUrl = previewUrl,
        songId = songId,
        songUrl = songUrl
    )
}
