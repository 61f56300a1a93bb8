/*
 * Room database implementation behind LocalDatabase. It builds the SQLite open helper whose
 * callback creates, drops, opens and checks the tables mst_ticket, mst_station and
 * mst_blocked_user. It registers those tables with the invalidation tracker so the LiveData
 * queries in Dao refresh after writes. It hands out one lazily built Dao_Impl. clearAllTables
 * empties all three tables in one transaction, then checkpoints and vacuums the file.
 */
package com.pelsatra.app.roomDataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Volatile so that the double-checked creation in Dao() makes the fully built instance visible
  // to other threads.
  private volatile Dao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2; Room compares it with the version stored in the file
    // to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The from and to columns are quoted with backticks because both are SQL keywords. Every
        // column except id is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_ticket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_bus` TEXT, `fk_route` TEXT, `allocated_id` TEXT, `fk_driver` TEXT, `from` TEXT, `qr_code` TEXT, `to` TEXT, `adult_quantity` TEXT, `price_for_adult` TEXT, `adult_total` TEXT, `child_quantity` TEXT, `price_for_child` TEXT, `child_total` TEXT, `amount` TEXT, `payment_type` TEXT, `phone` TEXT, `transaction_id` TEXT, `ticket_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `int_glcode` TEXT, `fk_route` TEXT, `start_place` TEXT, `end_place` TEXT, `route_price` TEXT, `children_price` TEXT, `route_time` TEXT, `bus_number` TEXT, `unique_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_blocked_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueCode` TEXT, `chrBlockcard` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The first hash passed to RoomOpenHelper below must equal this stored value, because Room
        // compares them when it opens the file. INSERT OR REPLACE keeps this to a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59fbf393ff342653264d879179ddb535')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; createAllTables rewrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `mst_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_station`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_blocked_user`");
        // mCallbacks is null when no callbacks were added to the builder. The size is read once,
        // before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The tables already exist at this point, because createAllTables runs first; this step
        // only notifies the registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so callbacks
        // that query the database see working tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration; none of these three tables is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo from the entity, reads the real one with
      // TableInfo.read and compares them, returning at the first mismatch. The Column arguments
      // are name, type, notNull, primary-key position, default and origin. For example, id is
      // ("INTEGER", true, 1): not null and the first primary-key column. The other columns use
      // (false, 0): nullable and not part of the key.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 19 matches the number of columns put into the map below.
        final HashMap<String, TableInfo.Column> _columnsMstTicket = new HashMap<String, TableInfo.Column>(19);
        _columnsMstTicket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("fk_bus", new TableInfo.Column("fk_bus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("fk_route", new TableInfo.Column("fk_route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("allocated_id", new TableInfo.Column("allocated_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("fk_driver", new TableInfo.Column("fk_driver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("qr_code", new TableInfo.Column("qr_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("adult_quantity", new TableInfo.Column("adult_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("price_for_adult", new TableInfo.Column("price_for_adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("adult_total", new TableInfo.Column("adult_total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("child_quantity", new TableInfo.Column("child_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("price_for_child", new TableInfo.Column("price_for_child", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("child_total", new TableInfo.Column("child_total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicket.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstTicket = new TableInfo("mst_ticket", _columnsMstTicket, _foreignKeysMstTicket, _indicesMstTicket);
        final TableInfo _existingMstTicket = TableInfo.read(_db, "mst_ticket");
        // TableInfo.equals compares columns, foreign keys and indices. A column that differs in
        // type, nullability or key position therefore fails validation.
        if (! _infoMstTicket.equals(_existingMstTicket)) {
          // The message names the entity class and prints both the expected and the found
          // structure, so the table that differs can be located.
          return new RoomOpenHelper.ValidationResult(false, "mst_ticket(com.pelsatra.app.roomDataBase.TicketRoomModul).\n"
                  + " Expected:\n" + _infoMstTicket + "\n"
                  + " Found:\n" + _existingMstTicket);
        }
        // Same check for mst_station, whose entity is AddressList in the Model package.
        final HashMap<String, TableInfo.Column> _columnsMstStation = new HashMap<String, TableInfo.Column>(10);
        _columnsMstStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("int_glcode", new TableInfo.Column("int_glcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("fk_route", new TableInfo.Column("fk_route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("start_place", new TableInfo.Column("start_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("end_place", new TableInfo.Column("end_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("route_price", new TableInfo.Column("route_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("children_price", new TableInfo.Column("children_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("route_time", new TableInfo.Column("route_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("bus_number", new TableInfo.Column("bus_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStation.put("unique_code", new TableInfo.Column("unique_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstStation = new TableInfo("mst_station", _columnsMstStation, _foreignKeysMstStation, _indicesMstStation);
        final TableInfo _existingMstStation = TableInfo.read(_db, "mst_station");
        if (! _infoMstStation.equals(_existingMstStation)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_station(com.pelsatra.app.Model.AddressList).\n"
                  + " Expected:\n" + _infoMstStation + "\n"
                  + " Found:\n" + _existingMstStation);
        }
        // Same check for mst_blocked_user, with its three columns.
        final HashMap<String, TableInfo.Column> _columnsMstBlockedUser = new HashMap<String, TableInfo.Column>(3);
        _columnsMstBlockedUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstBlockedUser.put("uniqueCode", new TableInfo.Column("uniqueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstBlockedUser.put("chrBlockcard", new TableInfo.Column("chrBlockcard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstBlockedUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstBlockedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstBlockedUser = new TableInfo("mst_blocked_user", _columnsMstBlockedUser, _foreignKeysMstBlockedUser, _indicesMstBlockedUser);
        final TableInfo _existingMstBlockedUser = TableInfo.read(_db, "mst_blocked_user");
        if (! _infoMstBlockedUser.equals(_existingMstBlockedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_blocked_user(com.pelsatra.app.roomDataBase.BlockedUserModel).\n"
                  + " Expected:\n" + _infoMstBlockedUser + "\n"
                  + " Found:\n" + _existingMstBlockedUser);
        }
        // Reached only when all three tables match their expected structure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59fbf393ff342653264d879179ddb535", "7dc507be16f39f04c2247647102a6e1c");
    // The file name comes from the configuration; in SupportSQLiteOpenHelper a null name means an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The three table names
    // listed are the ones whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mst_ticket","mst_station","mst_blocked_user");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mst_ticket`");
      _db.execSQL("DELETE FROM `mst_station`");
      _db.execSQL("DELETE FROM `mst_blocked_user`");
      super.setTransactionSuccessful();
    } finally {
      // In finally, so a failing delete still ends the transaction, without committing it.
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file. The cursor is closed at once
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which type converters Dao_Impl needs, so it can check that the builder supplies
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Dao.class, Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are used, so this set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared; any schema upgrade must come from migrations given to the
    // builder.
    return Arrays.asList();
  }

  @Override
  public Dao Dao() {
    // Fast path without locking once the Dao exists.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one
        // Dao_Impl.
        if(_dao == null) {
          _dao = new Dao_Impl(this);
        }
        return _dao;
      }
    }
  }
}
