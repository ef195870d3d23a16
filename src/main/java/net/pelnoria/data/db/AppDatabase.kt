/*
 * Room database holding the horoscope, celebrity, moon calendar, text, status, sign match and
 * RendaLia tables, with one DAO getter for each entity.
 */
package net.pelnoria.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import net.pelnoria.data.db.celebrities.CelebrityDao
import net.pelnoria.data.db.celebrities.CelebrityEntity
import net.pelnoria.data.db.horoscope.HoroscopeDao
import net.pelnoria.data.db.horoscope.HoroscopeEntity
import net.pelnoria.data.db.mooncalendar.MoonCalendarDao
import net.pelnoria.data.db.mooncalendar.MoonCalendarEntity
import net.pelnoria.data.db.mooncalendar.TextDao
import net.pelnoria.data.db.mooncalendar.TextEntity
import net.pelnoria.data.db.rendalia.RendaLiaDao
import net.pelnoria.data.db.rendalia.RendaLiaEntity
import net.pelnoria.data.db.rendalia.RendaLiaImageDao
import net.pelnoria.data.db.rendalia.RendaLiaImageEntity
import net.pelnoria.data.db.signmatch.SignMatchDao
import net.pelnoria.data.db.signmatch.SignMatchEntity
import net.pelnoria.data.db.status.StatusDao
import net.pelnoria.data.db.status.StatusEntity

/**
 * Every entity listed here gets a table; adding one or changing a schema means raising version,
 * which Room compares with the stored database when it opens.
 */
@Database(
    entities = [HoroscopeEntity::class,
        RendaLiaEntity::class,
        CelebrityEntity::class,
        MoonCalendarEntity::class,
        StatusEntity::class,
        TextEntity::class,
        SignMatchEntity::class,
        RendaLiaImageEntity::class],
    version = 11
)
/**
 * Room generates the concrete subclass and implements each abstract DAO getter, so instances come
 * from Room's builder rather than direct construction.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun horoscopeDao(): HoroscopeDao
    abstract fun rendaLiaDao(): RendaLiaDao
    abstract fun celebrityDao(): CelebrityDao
    abstract fun moonCalendarDao(): MoonCalendarDao
    abstract fun statusDao(): StatusDao
    abstract fun textDao(): TextDao
    abstract fun signMatchDao(): SignMatchDao
    abstract fun rendaLiaImageDao(): RendaLiaImageDao
}
