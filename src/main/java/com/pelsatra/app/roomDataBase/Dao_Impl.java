/*
 * Stores and reads three SQLite tables through Room: tickets in mst_ticket, blocked-user records
 * in mst_blocked_user and stations in mst_station, implementing the Dao interface. The constructor
 * builds one statement object for each write: inserts, deletes by id, updates by id and table-wide
 * deletes, all tied to the same RoomDatabase. Each write method checks it is not inside a
 * suspending transaction, opens a transaction, runs one statement and marks success, so a thrown
 * SQL error rolls the write back. The three read methods return LiveData whose query re-runs
 * whenever its table changes, mapping each cursor row to a fresh model object.
 */
package com.pelsatra.app.roomDataBase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsatra.app.Model.AddressList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences compiler warnings for unchecked generic use and deprecated API calls in this class; it
 * has no runtime effect.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Dao_Impl implements Dao {
  // The one database that every adapter, shared statement and query below runs against; the
  // transactions opened through it wrap each write method.
  private final RoomDatabase __db;

  // Insert statement for tickets, reused across calls, so the positions in its bind method must
  // keep matching the column order of its query.
  private final EntityInsertionAdapter<TicketRoomModul> __insertionAdapterOfTicketRoomModul;

  // Insert statement for blocked-user rows, filled from a BlockedUserModel.
  private final EntityInsertionAdapter<BlockedUserModel> __insertionAdapterOfBlockedUserModel;

  // Insert statement for stations, filled from an AddressList.
  private final EntityInsertionAdapter<AddressList> __insertionAdapterOfAddressList;

  // Delete-by-id for tickets; only the model's id is read and every other field is ignored.
  private final EntityDeletionOrUpdateAdapter<TicketRoomModul> __deletionAdapterOfTicketRoomModul;

  // Delete-by-id for stations, with the same id-only matching as the ticket deleter.
  private final EntityDeletionOrUpdateAdapter<AddressList> __deletionAdapterOfAddressList;

  // Update-by-id for tickets; it has the same adapter type as the deleters and differs only in its
  // query and bindings.
  private final EntityDeletionOrUpdateAdapter<TicketRoomModul> __updateAdapterOfTicketRoomModul;

  // Update-by-id for stations, rewriting every column of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<AddressList> __updateAdapterOfAddressList;

  // Reusable statement that empties mst_ticket; deleteAllTicket acquires and releases it around
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTicket;

  // Reusable statement that empties mst_blocked_user, used by deleteAllTicketUser.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTicketUser;

  // Reusable statement that empties mst_station, used by deleteAllStation.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStation;

  // Only builds statement objects and runs no SQL; each adapter hands over its query text through
  // createQuery when its statement is first compiled.
  public Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter compiles the query from createQuery, then calls bind for each model
    // before executing the statement.
    this.__insertionAdapterOfTicketRoomModul = new EntityInsertionAdapter<TicketRoomModul>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unset id is not written literally; if the
        // key column is an INTEGER PRIMARY KEY, SQLite then assigns the next rowid. Any other id
        // is inserted as given. OR ABORT makes a conflicting row, such as a duplicate id, fail
        // with an exception instead of replacing data. The backticks are needed because from and
        // to are SQL keywords.
        return "INSERT OR ABORT INTO `mst_ticket` (`id`,`fk_bus`,`fk_route`,`allocated_id`,`fk_driver`,`from`,`qr_code`,`to`,`adult_quantity`,`price_for_adult`,`adult_total`,`child_quantity`,`price_for_child`,`child_total`,`amount`,`payment_type`,`phone`,`transaction_id`,`ticket_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketRoomModul value) {
        // Position 1 is the slot passed to nullif, so the primitive id is bound even when it is 0.
        // Each later position follows the column list in the query: 6 is from, 8 is to and 19 is
        // ticket_id.
        stmt.bindLong(1, value.getId());
        // Every text field uses the same pattern: a null getter result binds SQL NULL, otherwise
        // the string is bound as it is, so a null field reads back as null.
        if (value.getFk_bus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFk_bus());
        }
        if (value.getFk_route() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFk_route());
        }
        if (value.getAllocated_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAllocated_id());
        }
        if (value.getFk_driver() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFk_driver());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrom());
        }
        if (value.getQr_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQr_code());
        }
        if (value.getTo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTo());
        }
        // Quantities, prices and totals are bound as text, not numbers; a quantity of "2" is
        // stored as the string "2" and comes back through getString in getAllTicket.
        if (value.getAdult_quantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdult_quantity());
        }
        if (value.getPrice_for_adult() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrice_for_adult());
        }
        if (value.getAdult_total() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdult_total());
        }
        if (value.getChild_quantity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChild_quantity());
        }
        if (value.getPrice_for_child() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrice_for_child());
        }
        if (value.getChild_total() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChild_total());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAmount());
        }
        if (value.getPayment_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayment_type());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getTransaction_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransaction_id());
        }
        if (value.getTicket_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTicket_id());
        }
      }
    };
    // Blocked-user insert; this table has no delete-by-id or update here, only this insert, a
    // filtered read and a table-wide delete.
    this.__insertionAdapterOfBlockedUserModel = new EntityInsertionAdapter<BlockedUserModel>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule as the ticket insert: id 0 becomes NULL, any other id is inserted
        // as given, and a duplicate aborts with an exception.
        return "INSERT OR ABORT INTO `mst_blocked_user` (`id`,`uniqueCode`,`chrBlockcard`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedUserModel value) {
        // Bind order is id, uniqueCode, chrBlockcard, matching the three placeholders in the
        // query.
        stmt.bindLong(1, value.getId());
        if (value.getUniqueCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueCode());
        }
        if (value.getChrBlockcard() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChrBlockcard());
        }
      }
    };
    // Station insert adapter, paired with the station delete and update adapters further down.
    this.__insertionAdapterOfAddressList = new EntityInsertionAdapter<AddressList>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders; the id again passes through nullif, so an unset id of
        // 0 is not written literally.
        return "INSERT OR ABORT INTO `mst_station` (`id`,`int_glcode`,`fk_route`,`start_place`,`end_place`,`route_price`,`children_price`,`route_time`,`bus_number`,`unique_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressList value) {
        // Positions 2 to 10 follow the column list from int_glcode to unique_code. Adding a
        // station column means changing this query, this binder, the update binder and the reader
        // in getAllStation together.
        stmt.bindLong(1, value.getId());
        if (value.getInt_glcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInt_glcode());
        }
        if (value.getFk_route() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFk_route());
        }
        if (value.getStart_place() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStart_place());
        }
        if (value.getEnd_place() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnd_place());
        }
        if (value.getRoute_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoute_price());
        }
        if (value.getChildren_price() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChildren_price());
        }
        if (value.getRoute_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_time());
        }
        if (value.getBus_number() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBus_number());
        }
        if (value.getUnique_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnique_code());
        }
      }
    };
    this.__deletionAdapterOfTicketRoomModul = new EntityDeletionOrUpdateAdapter<TicketRoomModul>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id alone; a model whose id matches no row deletes nothing and raises
        // no error.
        return "DELETE FROM `mst_ticket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketRoomModul value) {
        // Only id is bound, so other fields of the passed ticket may be stale or null without
        // changing which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfAddressList = new EntityDeletionOrUpdateAdapter<AddressList>(__db) {
      @Override
      public String createQuery() {
        // The same id-only delete, here for stations.
        return "DELETE FROM `mst_station` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressList value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTicketRoomModul = new EntityDeletionOrUpdateAdapter<TicketRoomModul>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including id, and WHERE picks the row by id. Both
        // placeholders get the same id, so this statement never changes a row's key.
        return "UPDATE OR ABORT `mst_ticket` SET `id` = ?,`fk_bus` = ?,`fk_route` = ?,`allocated_id` = ?,`fk_driver` = ?,`from` = ?,`qr_code` = ?,`to` = ?,`adult_quantity` = ?,`price_for_adult` = ?,`adult_total` = ?,`child_quantity` = ?,`price_for_child` = ?,`child_total` = ?,`amount` = ?,`payment_type` = ?,`phone` = ?,`transaction_id` = ?,`ticket_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketRoomModul value) {
        // Positions 1 to 19 repeat the insert bindings, except that the id is bound directly
        // rather than through nullif, so an id of 0 targets a row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getFk_bus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFk_bus());
        }
        if (value.getFk_route() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFk_route());
        }
        if (value.getAllocated_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAllocated_id());
        }
        if (value.getFk_driver() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFk_driver());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrom());
        }
        if (value.getQr_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQr_code());
        }
        if (value.getTo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTo());
        }
        if (value.getAdult_quantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdult_quantity());
        }
        if (value.getPrice_for_adult() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrice_for_adult());
        }
        if (value.getAdult_total() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdult_total());
        }
        if (value.getChild_quantity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChild_quantity());
        }
        if (value.getPrice_for_child() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrice_for_child());
        }
        if (value.getChild_total() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChild_total());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAmount());
        }
        if (value.getPayment_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayment_type());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getTransaction_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransaction_id());
        }
        if (value.getTicket_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTicket_id());
        }
        // Position 20 is the WHERE placeholder; if a column is added to the SET list, this index
        // must move so that it stays last.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__updateAdapterOfAddressList = new EntityDeletionOrUpdateAdapter<AddressList>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, ten for SET and one for WHERE; OR ABORT raises an exception on a
        // constraint conflict.
        return "UPDATE OR ABORT `mst_station` SET `id` = ?,`int_glcode` = ?,`fk_route` = ?,`start_place` = ?,`end_place` = ?,`route_price` = ?,`children_price` = ?,`route_time` = ?,`bus_number` = ?,`unique_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressList value) {
        stmt.bindLong(1, value.getId());
        if (value.getInt_glcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInt_glcode());
        }
        if (value.getFk_route() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFk_route());
        }
        if (value.getStart_place() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStart_place());
        }
        if (value.getEnd_place() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnd_place());
        }
        if (value.getRoute_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoute_price());
        }
        if (value.getChildren_price() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChildren_price());
        }
        if (value.getRoute_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_time());
        }
        if (value.getBus_number() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBus_number());
        }
        if (value.getUnique_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnique_code());
        }
        // Position 11 fills the WHERE id. Position 1 also takes getId, so an update never moves a
        // station to another key.
        stmt.bindLong(11, value.getId());
      }
    };
    // Deletes every ticket row without a condition; the table name needs no backticks because it
    // is not a keyword.
    this.__preparedStmtOfDeleteAllTicket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_ticket";
        return _query;
      }
    };
    // Clears every blocked-user row, whatever its uniqueCode.
    this.__preparedStmtOfDeleteAllTicketUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_blocked_user";
        return _query;
      }
    };
    // Clears every station row.
    this.__preparedStmtOfDeleteAllStation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_station";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketRoomModul model) {
    // Fails fast if this thread is inside a Room suspending transaction, where blocking writes
    // like this one are not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // The statement is INSERT OR ABORT, so a duplicate key throws here; the new row id is not
      // passed back to the caller.
      __insertionAdapterOfTicketRoomModul.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      // Ending in finally closes the transaction whether or not the insert succeeded.
      __db.endTransaction();
    }
  }

  @Override
  public void insertUser(final BlockedUserModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; a duplicate id for a blocked user aborts with an
      // exception.
      __insertionAdapterOfBlockedUserModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStation(final AddressList model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Station rows follow the same abort-on-conflict rule.
      __insertionAdapterOfAddressList.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TicketRoomModul model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id and runs the delete. It reports how many rows were removed,
      // but that count is dropped here, so callers cannot tell whether anything was deleted.
      __deletionAdapterOfTicketRoomModul.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStation(final AddressList model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same id-only delete; zero matching rows is not an error.
      __deletionAdapterOfAddressList.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TicketRoomModul model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this model's id; if no row has that id, nothing changes and the
      // caller gets no exception.
      __updateAdapterOfTicketRoomModul.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStation(final AddressList model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites every column of the matching station with the model's current values, nulls
      // included.
      __updateAdapterOfAddressList.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTicket() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the same
    // compiled statement is reused across calls even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTicket.acquire();
    __db.beginTransaction();
    try {
      // Removes every ticket row; the count of affected rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally frees the shared statement for the next caller even after a failure.
      // If it were skipped, the statement would stay marked as in use, and later calls would
      // compile a fresh one each time.
      __preparedStmtOfDeleteAllTicket.release(_stmt);
    }
  }

  @Override
  public void deleteAllTicketUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTicketUser.acquire();
    __db.beginTransaction();
    try {
      // Deletes all blocked-user rows with one statement inside a transaction, with the same
      // acquire and release order as deleteAllTicket.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTicketUser.release(_stmt);
    }
  }

  @Override
  public void deleteAllStation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStation.acquire();
    __db.beginTransaction();
    try {
      // Deletes all station rows; observers of getAllStation then get an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStation.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TicketRoomModul>> getAllTicket() {
    // Rows come back in ascending id order.
    final String _sql = "SELECT * FROM mst_ticket ORDER BY id ASC";
    // The query has no arguments, so the pooled statement is acquired with 0 bind slots; it stays
    // held until the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time mst_ticket is invalidated, which the ticket writes above
    // cause. The false flag means the query is not wrapped in a transaction, and each run emits a
    // new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mst_ticket"}, false, new Callable<List<TicketRoomModul>>() {
      @Override
      public List<TicketRoomModul> call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor, and the null argument means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws, so
          // renaming a table column breaks this reader until the names here match.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFkBus = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_bus");
          final int _cursorIndexOfFkRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_route");
          final int _cursorIndexOfAllocatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated_id");
          final int _cursorIndexOfFkDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_driver");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfAdultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "adult_quantity");
          final int _cursorIndexOfPriceForAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "price_for_adult");
          final int _cursorIndexOfAdultTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "adult_total");
          final int _cursorIndexOfChildQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "child_quantity");
          final int _cursorIndexOfPriceForChild = CursorUtil.getColumnIndexOrThrow(_cursor, "price_for_child");
          final int _cursorIndexOfChildTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "child_total");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          // The list is sized from the row count, so an empty table gives an empty list, never
          // null.
          final List<TicketRoomModul> _result = new ArrayList<TicketRoomModul>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketRoomModul _item;
            _item = new TicketRoomModul();
            final int _tmpId;
            // The id is read with getInt, matching the int setter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFk_bus;
            // Each text column turns SQL NULL back into a null field, mirroring how the binders
            // stored null.
            if (_cursor.isNull(_cursorIndexOfFkBus)) {
              _tmpFk_bus = null;
            } else {
              _tmpFk_bus = _cursor.getString(_cursorIndexOfFkBus);
            }
            _item.setFk_bus(_tmpFk_bus);
            final String _tmpFk_route;
            if (_cursor.isNull(_cursorIndexOfFkRoute)) {
              _tmpFk_route = null;
            } else {
              _tmpFk_route = _cursor.getString(_cursorIndexOfFkRoute);
            }
            _item.setFk_route(_tmpFk_route);
            final String _tmpAllocated_id;
            if (_cursor.isNull(_cursorIndexOfAllocatedId)) {
              _tmpAllocated_id = null;
            } else {
              _tmpAllocated_id = _cursor.getString(_cursorIndexOfAllocatedId);
            }
            _item.setAllocated_id(_tmpAllocated_id);
            final String _tmpFk_driver;
            if (_cursor.isNull(_cursorIndexOfFkDriver)) {
              _tmpFk_driver = null;
            } else {
              _tmpFk_driver = _cursor.getString(_cursorIndexOfFkDriver);
            }
            _item.setFk_driver(_tmpFk_driver);
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            _item.setFrom(_tmpFrom);
            final String _tmpQr_code;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQr_code = null;
            } else {
              _tmpQr_code = _cursor.getString(_cursorIndexOfQrCode);
            }
            _item.setQr_code(_tmpQr_code);
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            _item.setTo(_tmpTo);
            final String _tmpAdult_quantity;
            if (_cursor.isNull(_cursorIndexOfAdultQuantity)) {
              _tmpAdult_quantity = null;
            } else {
              _tmpAdult_quantity = _cursor.getString(_cursorIndexOfAdultQuantity);
            }
            _item.setAdult_quantity(_tmpAdult_quantity);
            final String _tmpPrice_for_adult;
            if (_cursor.isNull(_cursorIndexOfPriceForAdult)) {
              _tmpPrice_for_adult = null;
            } else {
              _tmpPrice_for_adult = _cursor.getString(_cursorIndexOfPriceForAdult);
            }
            _item.setPrice_for_adult(_tmpPrice_for_adult);
            final String _tmpAdult_total;
            if (_cursor.isNull(_cursorIndexOfAdultTotal)) {
              _tmpAdult_total = null;
            } else {
              _tmpAdult_total = _cursor.getString(_cursorIndexOfAdultTotal);
            }
            _item.setAdult_total(_tmpAdult_total);
            final String _tmpChild_quantity;
            if (_cursor.isNull(_cursorIndexOfChildQuantity)) {
              _tmpChild_quantity = null;
            } else {
              _tmpChild_quantity = _cursor.getString(_cursorIndexOfChildQuantity);
            }
            _item.setChild_quantity(_tmpChild_quantity);
            final String _tmpPrice_for_child;
            if (_cursor.isNull(_cursorIndexOfPriceForChild)) {
              _tmpPrice_for_child = null;
            } else {
              _tmpPrice_for_child = _cursor.getString(_cursorIndexOfPriceForChild);
            }
            _item.setPrice_for_child(_tmpPrice_for_child);
            final String _tmpChild_total;
            if (_cursor.isNull(_cursorIndexOfChildTotal)) {
              _tmpChild_total = null;
            } else {
              _tmpChild_total = _cursor.getString(_cursorIndexOfChildTotal);
            }
            _item.setChild_total(_tmpChild_total);
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
            final String _tmpPayment_type;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPayment_type = null;
            } else {
              _tmpPayment_type = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPayment_type(_tmpPayment_type);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpTransaction_id;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransaction_id = null;
            } else {
              _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
            }
            _item.setTransaction_id(_tmpTransaction_id);
            final String _tmpTicket_id;
            if (_cursor.isNull(_cursorIndexOfTicketId)) {
              _tmpTicket_id = null;
            } else {
              _tmpTicket_id = _cursor.getString(_cursorIndexOfTicketId);
            }
            _item.setTicket_id(_tmpTicket_id);
            // One new TicketRoomModul per row, added in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when the callable is finalized, which ties its
        // lifetime to the LiveData rather than to any single run.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AddressList>> getAllStation() {
    // Station rows are ordered by ascending id.
    final String _sql = "SELECT * FROM mst_station ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever mst_station changes, including after insertStation, updateStation,
    // deleteStation and deleteAllStation.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mst_station"}, false, new Callable<List<AddressList>>() {
      @Override
      public List<AddressList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by column name; renaming a station column makes this throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIntGlcode = CursorUtil.getColumnIndexOrThrow(_cursor, "int_glcode");
          final int _cursorIndexOfFkRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_route");
          final int _cursorIndexOfStartPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "start_place");
          final int _cursorIndexOfEndPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "end_place");
          final int _cursorIndexOfRoutePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "route_price");
          final int _cursorIndexOfChildrenPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "children_price");
          final int _cursorIndexOfRouteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "route_time");
          final int _cursorIndexOfBusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bus_number");
          final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
          // An empty table yields an empty list.
          final List<AddressList> _result = new ArrayList<AddressList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressList _item;
            _item = new AddressList();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpInt_glcode;
            // NULL columns become null fields; a station stored without a bus number comes back
            // with a null bus number.
            if (_cursor.isNull(_cursorIndexOfIntGlcode)) {
              _tmpInt_glcode = null;
            } else {
              _tmpInt_glcode = _cursor.getString(_cursorIndexOfIntGlcode);
            }
            _item.setInt_glcode(_tmpInt_glcode);
            final String _tmpFk_route;
            if (_cursor.isNull(_cursorIndexOfFkRoute)) {
              _tmpFk_route = null;
            } else {
              _tmpFk_route = _cursor.getString(_cursorIndexOfFkRoute);
            }
            _item.setFk_route(_tmpFk_route);
            final String _tmpStart_place;
            if (_cursor.isNull(_cursorIndexOfStartPlace)) {
              _tmpStart_place = null;
            } else {
              _tmpStart_place = _cursor.getString(_cursorIndexOfStartPlace);
            }
            _item.setStart_place(_tmpStart_place);
            final String _tmpEnd_place;
            if (_cursor.isNull(_cursorIndexOfEndPlace)) {
              _tmpEnd_place = null;
            } else {
              _tmpEnd_place = _cursor.getString(_cursorIndexOfEndPlace);
            }
            _item.setEnd_place(_tmpEnd_place);
            final String _tmpRoute_price;
            if (_cursor.isNull(_cursorIndexOfRoutePrice)) {
              _tmpRoute_price = null;
            } else {
              _tmpRoute_price = _cursor.getString(_cursorIndexOfRoutePrice);
            }
            _item.setRoute_price(_tmpRoute_price);
            final String _tmpChildren_price;
            if (_cursor.isNull(_cursorIndexOfChildrenPrice)) {
              _tmpChildren_price = null;
            } else {
              _tmpChildren_price = _cursor.getString(_cursorIndexOfChildrenPrice);
            }
            _item.setChildren_price(_tmpChildren_price);
            final String _tmpRoute_time;
            if (_cursor.isNull(_cursorIndexOfRouteTime)) {
              _tmpRoute_time = null;
            } else {
              _tmpRoute_time = _cursor.getString(_cursorIndexOfRouteTime);
            }
            _item.setRoute_time(_tmpRoute_time);
            final String _tmpBus_number;
            if (_cursor.isNull(_cursorIndexOfBusNumber)) {
              _tmpBus_number = null;
            } else {
              _tmpBus_number = _cursor.getString(_cursorIndexOfBusNumber);
            }
            _item.setBus_number(_tmpBus_number);
            final String _tmpUnique_code;
            if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
              _tmpUnique_code = null;
            } else {
              _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
            }
            _item.setUnique_code(_tmpUnique_code);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query at finalize time, as in the ticket query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlockedUserModel>> getAllUser(final String uniqueCode) {
    // Filters on uniqueCode, so each list holds only rows whose uniqueCode equals the argument.
    final String _sql = "SELECT * FROM mst_blocked_user WHERE uniqueCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, before the LiveData is built, so every re-run of the query
    // reuses this value.
    int _argIndex = 1;
    // A null argument binds NULL, and uniqueCode = NULL is never true in SQL. A null code
    // therefore always yields an empty list, even when rows have a null uniqueCode.
    if (uniqueCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueCode);
    }
    // Re-runs when mst_blocked_user changes, through insertUser or deleteAllTicketUser, and
    // applies the same filter again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mst_blocked_user"}, false, new Callable<List<BlockedUserModel>>() {
      @Override
      public List<BlockedUserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
          final int _cursorIndexOfChrBlockcard = CursorUtil.getColumnIndexOrThrow(_cursor, "chrBlockcard");
          // No matching rows gives an empty list.
          final List<BlockedUserModel> _result = new ArrayList<BlockedUserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlockedUserModel _item;
            _item = new BlockedUserModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUniqueCode;
            if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
              _tmpUniqueCode = null;
            } else {
              _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
            }
            _item.setUniqueCode(_tmpUniqueCode);
            final String _tmpChrBlockcard;
            if (_cursor.isNull(_cursorIndexOfChrBlockcard)) {
              _tmpChrBlockcard = null;
            } else {
              _tmpChrBlockcard = _cursor.getString(_cursorIndexOfChrBlockcard);
            }
            _item.setChrBlockcard(_tmpChrBlockcard);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the one-argument pooled query, with its bound code, when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column here is bound and read as a long, an int
  // or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
