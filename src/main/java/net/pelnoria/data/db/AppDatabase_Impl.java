/*
 * Defines the app's Room database over eight tables. Its open-helper callbacks create, drop,
 * validate and open the schema at version 11, and the same table names are registered with the
 * invalidation tracker and emptied together by clearAllTables. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. onOpen then stores the live connection
 * and starts the tracker, so change notifications only work after the first open. Each DAO getter
 * builds its implementation once, passes it this object, and caches it in a volatile field shared
 * across threads.
 */
package net.pelnoria.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.pelnoria.data.db.celebrities.CelebrityDao;
import net.pelnoria.data.db.celebrities.CelebrityDaoImpl;
import net.pelnoria.data.db.horoscope.HoroscopeDao;
import net.pelnoria.data.db.horoscope.HoroscopeDaoImpl;
import net.pelnoria.data.db.mooncalendar.MoonCalendarDao;
import net.pelnoria.data.db.mooncalendar.MoonCalendarDaoImpl;
import net.pelnoria.data.db.mooncalendar.TextDao;
import net.pelnoria.data.db.mooncalendar.TextDaoImpl;
import net.pelnoria.data.db.rendalia.RendaLiaDao;
import net.pelnoria.data.db.rendalia.RendaLiaDaoImpl;
import net.pelnoria.data.db.rendalia.RendaLiaImageDao;
import net.pelnoria.data.db.rendalia.RendaLiaImageDaoImpl;
import net.pelnoria.data.db.signmatch.SignMatchDao;
import net.pelnoria.data.db.signmatch.SignMatchDao_Impl;
import net.pelnoria.data.db.status.StatusDao;
import net.pelnoria.data.db.status.StatusDao_Impl;

/**
 * Room database for eight tables: horoscope, rendaLia, celebrity, moonCalendar, status, text,
 * sign_match and rendaLiaImage. Each table name appears in five places: creation, drop,
 * validation, the invalidation tracker and clearAllTables. Adding or renaming a table means
 * changing all five.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs, then holds the single instance for the
   * life of this database. The fields are volatile so a thread that reads a non-null value sees a
   * fully constructed DAO without taking the lock.
   */
  private volatile HoroscopeDao _horoscopeDao;

  private volatile RendaLiaDao _rendaLiaDao;

  private volatile CelebrityDao _celebrityDao;

  private volatile MoonCalendarDao _moonCalendarDao;

  private volatile StatusDao _statusDao;

  private volatile TextDao _textDao;

  private volatile SignMatchDao _signMatchDao;

  private volatile RendaLiaImageDao _rendaLiaImageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 11, which the helper compares with the version stored in
    // the file to choose between creating and migrating. The first trailing string equals the
    // value createAllTables writes into room_master_table. On open, the helper checks the stored
    // value against it and throws when they differ.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this statement a no-op when the table is already present. Because
        // `type` alone is the primary key, only one horoscope row can exist per type value,
        // whatever its sign or locale.
        db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope` (`type` INTEGER NOT NULL, `text` TEXT, `date` TEXT NOT NULL, `sign` TEXT NOT NULL, `clicked` INTEGER NOT NULL, `locale` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rendaLia` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `celebrity` (`id` INTEGER NOT NULL, `wasClicked` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite gives each new row an id larger than any used before, even
        // after rows are deleted. For example, after ids 1 to 5 are inserted and row 5 is deleted,
        // the next row still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moonCalendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheDate` INTEGER NOT NULL, `date` TEXT, `day` INTEGER, `house` INTEGER, `sign` TEXT, `phase` TEXT)");
        // `id` is a plain integer key, so callers must supply it. Every other status column is
        // nullable, so a row may exist with only its id set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `status` (`id` INTEGER NOT NULL, `applicationVersion` TEXT, `compatibility` INTEGER, `horoscope` INTEGER, `moon` INTEGER, `sign` INTEGER, `natal` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `text` (`type` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`type`))");
        // One row per sign: the three matched signs and their clicked flags are all NOT NULL, so
        // every insert must provide each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sign_match` (`sign` TEXT NOT NULL, `relationshipSign` TEXT NOT NULL, `businessSign` TEXT NOT NULL, `moneySign` TEXT NOT NULL, `relationshipSignClicked` INTEGER NOT NULL, `businessSignClicked` INTEGER NOT NULL, `moneySignClicked` INTEGER NOT NULL, PRIMARY KEY(`sign`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rendaLiaImage` (`id` INTEGER NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        // The identity table is created after the entity tables. It keeps one row whose hash the
        // open helper reads back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the same id, so repeated creation overwrites the
        // hash instead of failing on the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '020e6dd0fd1d4ff6febe871a21c100bb')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The drop list names the same eight tables as createAllTables. A table left out here
        // would survive a destructive migration with its old shape and then fail validation.
        db.execSQL("DROP TABLE IF EXISTS `horoscope`");
        db.execSQL("DROP TABLE IF EXISTS `rendaLia`");
        db.execSQL("DROP TABLE IF EXISTS `celebrity`");
        db.execSQL("DROP TABLE IF EXISTS `moonCalendar`");
        db.execSQL("DROP TABLE IF EXISTS `status`");
        db.execSQL("DROP TABLE IF EXISTS `text`");
        db.execSQL("DROP TABLE IF EXISTS `sign_match`");
        db.execSQL("DROP TABLE IF EXISTS `rendaLiaImage`");
        // Callbacks are told about the destructive migration only after every drop has run.
        // mCallbacks is null when none were registered, hence the guard.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables, so registered callbacks can already write to the new tables.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up before user callbacks
        // run, so a callback that queries through a DAO finds both ready.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step so that FTS sync triggers do not fire while tables are
        // being rewritten.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Each table is checked in turn by building the expected TableInfo and comparing it with
      // what SQLite reports. The first mismatch returns at once with both shapes in the message,
      // so later tables are not examined. Only a result of true lets the open continue.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHoroscope = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, NOT NULL flag, and position in the primary key
        // (1 for the key column, 0 otherwise). Each must match what the CREATE statement above
        // produced.
        _columnsHoroscope.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, 1));
        _columnsHoroscope.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsHoroscope.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsHoroscope.put("sign", new TableInfo.Column("sign", "TEXT", true, 0, null, 1));
        _columnsHoroscope.put("clicked", new TableInfo.Column("clicked", "INTEGER", true, 0, null, 1));
        _columnsHoroscope.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
        _columnsHoroscope.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, 1));
        // The empty foreign-key and index sets mean validation also fails if the live table has
        // gained any foreign key or index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscope = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoroscope = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoroscope = new TableInfo("horoscope", _columnsHoroscope, _foreignKeysHoroscope, _indicesHoroscope);
        // TableInfo.read inspects the table as it exists in the file. For a missing table it
        // yields no columns, which never equals the expected info.
        final TableInfo _existingHoroscope = TableInfo.read(db, "horoscope");
        // If a file's horoscope table lacked `meta`, this comparison fails and the error reads
        // "horoscope(...HoroscopeEntity)" followed by the expected and found shapes.
        if (!_infoHoroscope.equals(_existingHoroscope)) {
          return new RoomOpenHelper.ValidationResult(false, "horoscope(net.pelnoria.data.db.horoscope.HoroscopeEntity).\n"
                  + " Expected:\n" + _infoHoroscope + "\n"
                  + " Found:\n" + _existingHoroscope);
        }
        final HashMap<String, TableInfo.Column> _columnsRendaLia = new HashMap<String, TableInfo.Column>(2);
        _columnsRendaLia.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsRendaLia.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRendaLia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRendaLia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRendaLia = new TableInfo("rendaLia", _columnsRendaLia, _foreignKeysRendaLia, _indicesRendaLia);
        final TableInfo _existingRendaLia = TableInfo.read(db, "rendaLia");
        if (!_infoRendaLia.equals(_existingRendaLia)) {
          return new RoomOpenHelper.ValidationResult(false, "rendaLia(net.pelnoria.data.db.rendalia.RendaLiaEntity).\n"
                  + " Expected:\n" + _infoRendaLia + "\n"
                  + " Found:\n" + _existingRendaLia);
        }
        final HashMap<String, TableInfo.Column> _columnsCelebrity = new HashMap<String, TableInfo.Column>(3);
        _columnsCelebrity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCelebrity.put("wasClicked", new TableInfo.Column("wasClicked", "INTEGER", true, 0, null, 1));
        _columnsCelebrity.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCelebrity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCelebrity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCelebrity = new TableInfo("celebrity", _columnsCelebrity, _foreignKeysCelebrity, _indicesCelebrity);
        final TableInfo _existingCelebrity = TableInfo.read(db, "celebrity");
        if (!_infoCelebrity.equals(_existingCelebrity)) {
          return new RoomOpenHelper.ValidationResult(false, "celebrity(net.pelnoria.data.db.celebrities.CelebrityEntity).\n"
                  + " Expected:\n" + _infoCelebrity + "\n"
                  + " Found:\n" + _existingCelebrity);
        }
        final HashMap<String, TableInfo.Column> _columnsMoonCalendar = new HashMap<String, TableInfo.Column>(7);
        // Declared NOT NULL with key position 1 to match the AUTOINCREMENT primary key created for
        // moonCalendar.
        _columnsMoonCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMoonCalendar.put("cacheDate", new TableInfo.Column("cacheDate", "INTEGER", true, 0, null, 1));
        _columnsMoonCalendar.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsMoonCalendar.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
        _columnsMoonCalendar.put("house", new TableInfo.Column("house", "INTEGER", false, 0, null, 1));
        _columnsMoonCalendar.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
        _columnsMoonCalendar.put("phase", new TableInfo.Column("phase", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoonCalendar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoonCalendar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoonCalendar = new TableInfo("moonCalendar", _columnsMoonCalendar, _foreignKeysMoonCalendar, _indicesMoonCalendar);
        final TableInfo _existingMoonCalendar = TableInfo.read(db, "moonCalendar");
        if (!_infoMoonCalendar.equals(_existingMoonCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "moonCalendar(net.pelnoria.data.db.mooncalendar.MoonCalendarEntity).\n"
                  + " Expected:\n" + _infoMoonCalendar + "\n"
                  + " Found:\n" + _existingMoonCalendar);
        }
        final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(7);
        // Only `id` is NOT NULL here. The six other columns are expected to be nullable, matching
        // the CREATE statement for status.
        _columnsStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStatus.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, 1));
        _columnsStatus.put("compatibility", new TableInfo.Column("compatibility", "INTEGER", false, 0, null, 1));
        _columnsStatus.put("horoscope", new TableInfo.Column("horoscope", "INTEGER", false, 0, null, 1));
        _columnsStatus.put("moon", new TableInfo.Column("moon", "INTEGER", false, 0, null, 1));
        _columnsStatus.put("sign", new TableInfo.Column("sign", "INTEGER", false, 0, null, 1));
        _columnsStatus.put("natal", new TableInfo.Column("natal", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatus = new TableInfo("status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final TableInfo _existingStatus = TableInfo.read(db, "status");
        if (!_infoStatus.equals(_existingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "status(net.pelnoria.data.db.status.StatusEntity).\n"
                  + " Expected:\n" + _infoStatus + "\n"
                  + " Found:\n" + _existingStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsText = new HashMap<String, TableInfo.Column>(2);
        // `type` is TEXT in this table, unlike horoscope's INTEGER `type`, so the two must not be
        // edited as one.
        _columnsText.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsText.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoText = new TableInfo("text", _columnsText, _foreignKeysText, _indicesText);
        final TableInfo _existingText = TableInfo.read(db, "text");
        if (!_infoText.equals(_existingText)) {
          return new RoomOpenHelper.ValidationResult(false, "text(net.pelnoria.data.db.mooncalendar.TextEntity).\n"
                  + " Expected:\n" + _infoText + "\n"
                  + " Found:\n" + _existingText);
        }
        final HashMap<String, TableInfo.Column> _columnsSignMatch = new HashMap<String, TableInfo.Column>(7);
        // `sign` is the sole key, and all six other columns are NOT NULL, matching the sign_match
        // CREATE statement.
        _columnsSignMatch.put("sign", new TableInfo.Column("sign", "TEXT", true, 1, null, 1));
        _columnsSignMatch.put("relationshipSign", new TableInfo.Column("relationshipSign", "TEXT", true, 0, null, 1));
        _columnsSignMatch.put("businessSign", new TableInfo.Column("businessSign", "TEXT", true, 0, null, 1));
        _columnsSignMatch.put("moneySign", new TableInfo.Column("moneySign", "TEXT", true, 0, null, 1));
        _columnsSignMatch.put("relationshipSignClicked", new TableInfo.Column("relationshipSignClicked", "INTEGER", true, 0, null, 1));
        _columnsSignMatch.put("businessSignClicked", new TableInfo.Column("businessSignClicked", "INTEGER", true, 0, null, 1));
        _columnsSignMatch.put("moneySignClicked", new TableInfo.Column("moneySignClicked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignMatch = new TableInfo("sign_match", _columnsSignMatch, _foreignKeysSignMatch, _indicesSignMatch);
        final TableInfo _existingSignMatch = TableInfo.read(db, "sign_match");
        if (!_infoSignMatch.equals(_existingSignMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "sign_match(net.pelnoria.data.db.signmatch.SignMatchEntity).\n"
                  + " Expected:\n" + _infoSignMatch + "\n"
                  + " Found:\n" + _existingSignMatch);
        }
        final HashMap<String, TableInfo.Column> _columnsRendaLiaImage = new HashMap<String, TableInfo.Column>(2);
        // `json` is nullable here, while celebrity's `json` is NOT NULL. Each entity is validated
        // against its own flag.
        _columnsRendaLiaImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRendaLiaImage.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRendaLiaImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRendaLiaImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRendaLiaImage = new TableInfo("rendaLiaImage", _columnsRendaLiaImage, _foreignKeysRendaLiaImage, _indicesRendaLiaImage);
        final TableInfo _existingRendaLiaImage = TableInfo.read(db, "rendaLiaImage");
        if (!_infoRendaLiaImage.equals(_existingRendaLiaImage)) {
          return new RoomOpenHelper.ValidationResult(false, "rendaLiaImage(net.pelnoria.data.db.rendalia.RendaLiaImageEntity).\n"
                  + " Expected:\n" + _infoRendaLiaImage + "\n"
                  + " Found:\n" + _existingRendaLiaImage);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "020e6dd0fd1d4ff6febe871a21c100bb", "608a2a6ed08de435ac574971d37ada78");
    // The file name and the callback come from the configuration. The factory decides how the
    // SQLite helper is built, and the file is opened later, when a database handle is first
    // requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the SQL table names exactly, since observers and queries are matched
    // to tables by these strings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "horoscope", "rendaLia", "celebrity", "moonCalendar", "status", "text", "sign_match", "rendaLiaImage");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the deletes, checkpoint and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so either all eight tables are emptied or, if one
      // statement throws, none are. Order does not matter because no table declares a foreign key.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `horoscope`");
      _db.execSQL("DELETE FROM `rendaLia`");
      _db.execSQL("DELETE FROM `celebrity`");
      _db.execSQL("DELETE FROM `moonCalendar`");
      _db.execSQL("DELETE FROM `status`");
      _db.execSQL("DELETE FROM `text`");
      _db.execSQL("DELETE FROM `sign_match`");
      _db.execSQL("DELETE FROM `rendaLiaImage`");
      // Without this call, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the WAL, then reclaim file space when no transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. inTransaction stays true when the caller had
      // already opened an outer transaction, and in that case the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares. Room can then
    // check that every required converter was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HoroscopeDao.class, HoroscopeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RendaLiaDao.class, RendaLiaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CelebrityDao.class, CelebrityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MoonCalendarDao.class, MoonCalendarDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TextDao.class, TextDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StatusDao.class, StatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SignMatchDao.class, SignMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RendaLiaImageDao.class, RendaLiaImageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unsynchronized read covers the common case, and the second null
   * check under the lock stops two racing first callers from each building a HoroscopeDaoImpl.
   */
  @Override
  public HoroscopeDao horoscopeDao() {
    if (_horoscopeDao != null) {
      return _horoscopeDao;
    } else {
      synchronized(this) {
        if(_horoscopeDao == null) {
          _horoscopeDao = new HoroscopeDaoImpl(this);
        }
        return _horoscopeDao;
      }
    }
  }

  /**
   * Same lazy pattern as horoscopeDao. Every caller receives the same RendaLiaDaoImpl bound to
   * this database.
   */
  @Override
  public RendaLiaDao rendaLiaDao() {
    if (_rendaLiaDao != null) {
      return _rendaLiaDao;
    } else {
      synchronized(this) {
        if(_rendaLiaDao == null) {
          _rendaLiaDao = new RendaLiaDaoImpl(this);
        }
        return _rendaLiaDao;
      }
    }
  }

  /**
   * First call builds CelebrityDaoImpl under the lock. Later calls return the cached field without
   * locking.
   */
  @Override
  public CelebrityDao celebrityDao() {
    if (_celebrityDao != null) {
      return _celebrityDao;
    } else {
      synchronized(this) {
        if(_celebrityDao == null) {
          _celebrityDao = new CelebrityDaoImpl(this);
        }
        return _celebrityDao;
      }
    }
  }

  /**
   * All getters lock on this same object, so a first call here can briefly wait on a first call to
   * another getter.
   */
  @Override
  public MoonCalendarDao moonCalendarDao() {
    if (_moonCalendarDao != null) {
      return _moonCalendarDao;
    } else {
      synchronized(this) {
        if(_moonCalendarDao == null) {
          _moonCalendarDao = new MoonCalendarDaoImpl(this);
        }
        return _moonCalendarDao;
      }
    }
  }

  /**
   * Returns the cached StatusDao_Impl, creating it only when the volatile field is still null
   * after taking the lock.
   */
  @Override
  public StatusDao statusDao() {
    if (_statusDao != null) {
      return _statusDao;
    } else {
      synchronized(this) {
        if(_statusDao == null) {
          _statusDao = new StatusDao_Impl(this);
        }
        return _statusDao;
      }
    }
  }

  /**
   * Same once-only construction for the text table's DAO.
   */
  @Override
  public TextDao textDao() {
    if (_textDao != null) {
      return _textDao;
    } else {
      synchronized(this) {
        if(_textDao == null) {
          _textDao = new TextDaoImpl(this);
        }
        return _textDao;
      }
    }
  }

  /**
   * The lock and second null check ensure that exactly one SignMatchDao_Impl is ever assigned to
   * the field.
   */
  @Override
  public SignMatchDao signMatchDao() {
    if (_signMatchDao != null) {
      return _signMatchDao;
    } else {
      synchronized(this) {
        if(_signMatchDao == null) {
          _signMatchDao = new SignMatchDao_Impl(this);
        }
        return _signMatchDao;
      }
    }
  }

  /**
   * Last of the eight lazily built DAOs. Its instance lives as long as this database object.
   */
  @Override
  public RendaLiaImageDao rendaLiaImageDao() {
    if (_rendaLiaImageDao != null) {
      return _rendaLiaImageDao;
    } else {
      synchronized(this) {
        if(_rendaLiaImageDao == null) {
          _rendaLiaImageDao = new RendaLiaImageDaoImpl(this);
        }
        return _rendaLiaImageDao;
      }
    }
  }
}
