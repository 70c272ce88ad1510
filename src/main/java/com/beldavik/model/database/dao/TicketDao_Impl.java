/*
 * Maps Ticket objects to and from rows of the ticket table in a Room database. It offers
 * single-row writes, a full-table delete, one blocking lookup, several observable LiveData lookups
 * and a paged listing. Writes go through adapters built once in the constructor, and each public
 * write method wraps its adapter call in its own transaction. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and turn each cursor row into a Ticket through the same column-by-column
 * steps: Boolean fields are stored as 1, 0 or NULL, and the six DateTime fields pass both ways
 * through the one shared DateTimeTypeConverter as text. Observable queries keep their bound
 * statement alive across re-runs and return it to the pool only when their callable is finalized,
 * while SQLite's case-insensitive table names let the lowercase ticket in queries and the quoted
 * `Ticket` in the adapters reach the same table.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.Ticket;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * All fields are final and set in the constructor, so per-call state lives only in local variables
 * and in the statements each method acquires and releases.
 */
public final class TicketDao_Impl implements TicketDao {
  /**
   * Database that every adapter, shared statement and query runs against; its begin,
   * setTransactionSuccessful and end calls bracket each write method below.
   */
  private final RoomDatabase __db;

  /**
   * Adapter holding the INSERT OR REPLACE statement; the three insert overloads all delegate to it
   * and differ only in how many tickets they pass.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTicket;

  /**
   * Adapter whose statement deletes by id alone; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTicket;

  /**
   * Adapter whose statement rewrites all 17 columns of the row matched by id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTicket;

  /**
   * Reusable parameterless statement that empties the table; drop acquires it and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  /**
   * Single converter for all six DateTime columns: getModelValue turns a DateTime into the stored
   * String on writes, and getDBValue turns stored text back into a DateTime on reads. Any change
   * to its text format changes both the stored values and how BETWEEN and ORDER BY on those
   * columns compare them.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public TicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique or primary key
        // constraint removes the old row first instead of failing the insert. The 17 column names
        // must stay in the same order as the indexes 1 to 17 used by bind below.
        return "INSERT OR REPLACE INTO `Ticket`(`id`,`admissionId`,`atQueue`,`canceled`,`suscriptionId`,`paid`,`confirmed`,`userDetails`,`centerId`,`activityId`,`startingAt`,`endingAt`,`cancelMaxTime`,`branchBuildingId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        // Each placeholder is filled by position. A null field is bound as SQL NULL instead of
        // being handed to bindString, so the column stores NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAdmissionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdmissionId());
        }
        // A nullable Boolean becomes an integer: true binds 1, false binds 0 and null binds NULL.
        // This keeps all three states, which the read path restores as NULL to null, 0 to false
        // and any other number to true.
        final Integer _tmp;
        if (value.getAtQueue() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAtQueue() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getCanceled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCanceled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // Text columns follow the same pattern as the id: either the value or NULL.
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSuscriptionId());
        }
        final Integer _tmp_2;
        if (value.getPaid() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPaid() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getConfirmed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getConfirmed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        if (value.getUserDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserDetails());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCenterId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivityId());
        }
        // Timestamps are converted to text before binding, and the null check applies to the
        // converter's result. Whatever the converter returns for a null DateTime therefore decides
        // whether the column gets NULL.
        final String _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getStartingAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getEndingAt());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getCancelMaxTime());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBranchBuildingId());
        }
        // createdAt, updatedAt and cachedAt are bound like the other timestamps, although the read
        // path restores them through setters rather than the Ticket constructor.
        final String _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
      }
    };
    // Deletion binds only the id, and other fields of the passed Ticket are ignored. A Ticket
    // carrying just the right id is enough to remove the row.
    this.__deletionAdapterOfTicket = new EntityDeletionOrUpdateAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        // Matching uses id = ?, and in SQL NULL equals nothing, so deleting a Ticket with a null
        // id removes no row.
        return "DELETE FROM `Ticket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update binds all 17 column values as parameters 1 to 17, then binds the id again as
    // parameter 18 for the WHERE clause.
    this.__updateAdapterOfTicket = new EntityDeletionOrUpdateAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values clash with a different row on a unique
        // constraint, that other row is removed rather than the update failing.
        return "UPDATE OR REPLACE `Ticket` SET `id` = ?,`admissionId` = ?,`atQueue` = ?,`canceled` = ?,`suscriptionId` = ?,`paid` = ?,`confirmed` = ?,`userDetails` = ?,`centerId` = ?,`activityId` = ?,`startingAt` = ?,`endingAt` = ?,`cancelMaxTime` = ?,`branchBuildingId` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        // Parameters 1 to 17 mirror the insert binding exactly, so a column added to one adapter
        // must be added to both at the same positions.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAdmissionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdmissionId());
        }
        final Integer _tmp;
        if (value.getAtQueue() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAtQueue() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getCanceled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCanceled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSuscriptionId());
        }
        final Integer _tmp_2;
        if (value.getPaid() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPaid() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getConfirmed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getConfirmed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        if (value.getUserDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserDetails());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCenterId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivityId());
        }
        final String _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getStartingAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getEndingAt());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getCancelMaxTime());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBranchBuildingId());
        }
        final String _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        // Parameter 18 feeds the WHERE clause. It comes from the same getId as parameter 1, so an
        // update never moves a row to a new id. A Ticket whose id matches no row, including a null
        // id, changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    // Prepared DELETE kept for reuse. It has no parameters, so each acquired copy can be executed
    // as is.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every ticket row is removed, whatever its state.
        final String _query = "DELETE FROM ticket";
        return _query;
      }
    };
  }

  /**
   * Each write runs inside its own transaction. setTransactionSuccessful is reached only if the
   * adapter call returns; endTransaction in finally then commits, or rolls back after an
   * exception.
   */
  @Override
  public void insert(final Ticket ticket) {
    // Throws before any work if the current thread is inside a suspending transaction, where a
    // blocking transaction here must not start.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicket.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every ticket in the array is written within one transaction, so a failure on any of them rolls
   * back the whole batch; an empty array writes nothing. Later elements with a clashing key
   * replace earlier ones.
   */
  @Override
  public void insert(final Ticket... ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicket.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch insert: the whole list is written in one transaction, with the same
   * replace-on-clash rule.
   */
  @Override
  public void insert(final List<? extends Ticket> ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicket.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals ticket's id. The count returned by handle is discarded, so a
   * missing row is not reported.
   */
  @Override
  public void delete(final Ticket ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicket.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every field of ticket over the row with the same id, inside its own transaction. The
   * count of changed rows is discarded.
   */
  @Override
  public void update(final Ticket ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTicket.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction. Once it commits, LiveData queries watching ticket re-run
   * and see empty results.
   */
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  /**
   * Runs the lookup on the calling thread and returns at once, or returns null when no row
   * matches. Room rejects such queries on the main thread unless the database was built to allow
   * them.
   */
  @Override
  public Ticket getSync(final String id) {
    final String _sql = "SELECT * FROM ticket WHERE id = ?";
    // Takes a query from Room's shared pool with room for one argument. It must go back through
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true, so getSync(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once per query instead of once per row.
      // getColumnIndexOrThrow throws if the result lacks a column, as it would if a column were
      // renamed or dropped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionId");
      final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueue");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
      final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
      final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
      final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
      final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxTime");
      final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final Ticket _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAdmissionId;
        _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
        // Stored integers go back to Boolean: NULL gives null, 0 gives false and any other value
        // gives true, so a stored 2 reads as true.
        final Boolean _tmpAtQueue;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAtQueue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
        }
        // The null test on _tmp comes before the comparison, so a NULL column does not become
        // false.
        _tmpAtQueue = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpCanceled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCanceled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        }
        _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpSuscriptionId;
        // Text columns come back through getString, which yields null for a NULL column. Nullable
        // String fields thus round-trip unchanged.
        _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
        final Boolean _tmpPaid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
        }
        _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpConfirmed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfConfirmed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
        }
        _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpUserDetails;
        _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
        final String _tmpCenterId;
        _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
        final String _tmpActivityId;
        _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        // Timestamp text goes back through the converter's getDBValue. Whatever it returns for
        // NULL text is what the Ticket receives.
        final DateTime _tmpStartingAt;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
        _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
        final DateTime _tmpEndingAt;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
        _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
        final DateTime _tmpCancelMaxTime;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
        _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
        final String _tmpBranchBuildingId;
        _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
        // The constructor takes the first 14 columns in schema order. The last three timestamps
        // are not constructor arguments and are set right after, so adding or reordering a
        // constructor parameter must be matched here and in every other reader in this class.
        _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        // The three setters run after construction, so they overwrite any default the constructor
        // gives these fields.
        _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
        final String _tmpCachedAt;
        _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
      } else {
        // No matching row yields null rather than an empty Ticket.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping throws.
      // getSync owns the statement for this one call only.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs the query on Room's background executor while observed, and runs it
   * again whenever a write invalidates the ticket table. The emitted value is null while no row
   * matches.
   */
  @Override
  public LiveData<Ticket> get(final String id) {
    final String _sql = "SELECT * FROM ticket WHERE id = ?";
    // Arguments are bound once here, and every re-run of call reuses this same bound statement, so
    // the id is fixed for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only ticket is watched; the false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket"}, false, new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the statement stays open
        // for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Ticket _result;
          // As in getSync, only the first matching row becomes the emitted value.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAdmissionId;
            _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            _tmpAtQueue = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            // Same constructor-then-setters order as getSync, so changes to Ticket's fields must
            // be mirrored here.
            _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            _result = null;
          }
          // A null here is emitted to observers as the new value, not skipped.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected. It has to
      // outlive every run of the query, and the LiveData gives no earlier signal that it is
      // finished.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every ticket of the given activity whose canceled column is 0, refreshed after each
   * write to ticket.
   */
  @Override
  public LiveData<List<Ticket>> getByActivity(final String activityId) {
    // canceled = 0 excludes rows stored as 1 and also rows whose canceled is NULL, because NULL =
    // 0 is not true in SQL; a ticket saved with canceled null never appears here. With no ORDER
    // BY, the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM ticket WHERE activityId = ? AND canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket"}, false, new Callable<List<Ticket>>() {
      @Override
      public List<Ticket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // The list is sized to the cursor's row count, then filled row by row. With no matches
          // observers get an empty list, never null.
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final Ticket _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAdmissionId;
            _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            _tmpAtQueue = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            // Built the same way as the single-row readers: 14 constructor arguments, then the
            // three timestamp setters.
            _item = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
            // Items are added in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement once this callable is collected, as in get.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one non-canceled ticket of the activity whose startingAt lies between the two bounds, or
   * null if there is none.
   */
  @Override
  public LiveData<Ticket> getActiveByDate(final String activityId, final String startingAtStart,
      final String startingAtEnd) {
    // BETWEEN is inclusive at both ends and compares stored text, not instants, since startingAt
    // holds converter text and the bounds are bound as strings. Bounds must use the same text form
    // the converter writes for the range to mean a time span. With no ORDER BY, which of several
    // matches comes first is up to SQLite.
    final String _sql = "SELECT * FROM ticket WHERE activityId = ? AND canceled = 0 AND startingAt BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    // Indexes are set explicitly per argument, so the ? marks in the SQL must stay in the order
    // activityId, lower bound, upper bound.
    _argIndex = 2;
    if (startingAtStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startingAtStart);
    }
    _argIndex = 3;
    // A null bound binds NULL, and BETWEEN with a NULL end is never true, so nothing matches.
    if (startingAtEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startingAtEnd);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket"}, false, new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Ticket _result;
          // Only the first matching row is mapped; further matches are dropped.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAdmissionId;
            _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            // canceled is read back even though the filter guarantees it is 0 here, so matched
            // tickets always carry canceled false.
            _tmpAtQueue = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            _result = null;
          }
          // null is emitted when no ticket falls in the range.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize rule for the three-argument statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same filter as getActiveByDate but returns every matching ticket as a list, which is
   * empty when nothing matches.
   */
  @Override
  public LiveData<List<Ticket>> getActivesByDate(final String activityId,
      final String startingAtStart, final String startingAtEnd) {
    // The SQL text matches getActiveByDate's, so for the same arguments and data, that method's
    // single result is one of this list's rows.
    final String _sql = "SELECT * FROM ticket WHERE activityId = ? AND canceled = 0 AND startingAt BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    // Arguments 2 and 3 are the lower and upper bounds, in that order; swapped bounds make BETWEEN
    // match nothing.
    _argIndex = 2;
    if (startingAtStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startingAtStart);
    }
    _argIndex = 3;
    if (startingAtEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startingAtEnd);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket"}, false, new Callable<List<Ticket>>() {
      @Override
      public List<Ticket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized to the match count; empty when no ticket is in range.
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ticket _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAdmissionId;
            _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            _tmpAtQueue = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            // Always false for rows from this query, since canceled = 0 is part of the filter.
            _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            _item = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
            _result.add(_item);
          }
          // The list keeps cursor order, which this SQL leaves to SQLite.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the newest ticket whose admissionId equals either of two given ids, appears in
   * admissionIds, or belongs to an admission row whose idForPhantom equals phantomId. It emits
   * null when none match.
   */
  @Override
  public LiveData<Ticket> getCurrentByAdmissions(final String firstAdmissionId,
      final String secondAdmissionId, final List<String> admissionIds, final String phantomId) {
    // The SQL is assembled at call time because the number of placeholders in the IN list depends
    // on admissionIds.size(). admissionIds must therefore be non-null.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ticket WHERE admissionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR admissionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR admissionId IN (");
    final int _inputSize = admissionIds.size();
    // Appends one ? per list element, separated by commas, so two elements give IN (?,?). An empty
    // list appends no placeholder.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR admissionId IN (SELECT id FROM admission WHERE idForPhantom = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY createdAt DESC");
    final String _sql = _stringBuilder.toString();
    // There are three fixed arguments plus one per list element. With two list ids the count is 3
    // + 2 = 5: index 1 is firstAdmissionId, 2 is secondAdmissionId, 3 and 4 are the list, and 5 is
    // phantomId.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each fixed argument binds NULL when null, and admissionId = NULL matches nothing, so a null
    // first or second id simply drops that condition.
    if (firstAdmissionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstAdmissionId);
    }
    _argIndex = 2;
    if (secondAdmissionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secondAdmissionId);
    }
    _argIndex = 3;
    // List elements fill indexes 3 onward in iteration order. A null element binds NULL and cannot
    // match any admissionId.
    for (String _item : admissionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Set explicitly to the last slot rather than trusting the loop's final value; both equal 3 +
    // size.
    _argIndex = 3 + _inputSize;
    if (phantomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phantomId);
    }
    // Watches admission as well as ticket because the subquery reads admission, so a change to an
    // admission's idForPhantom re-runs the query too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket","admission"}, false, new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Ticket _result;
          // With ORDER BY createdAt DESC, the first row is the ticket whose createdAt text sorts
          // highest. That is the newest only if the converter's text sorts in time order, and rows
          // with NULL createdAt sort last.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAdmissionId;
            _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            _tmpAtQueue = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            // Built with the same constructor-then-setters order as the other readers.
            _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            _result = null;
          }
          // Observers get null when no admission condition matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The variable-length statement stays alive until this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a factory for paged lists of tickets that belong to the given paginationKey, in the
   * order of their pagination index.
   */
  @Override
  public DataSource.Factory<Integer, Ticket> getAll(final String paginationKey) {
    // The inner join keeps only tickets that have a paginationindex row with this key and sorts
    // them by that row's paginationIndex, ascending. DISTINCT compares all columns of both tables,
    // so one ticket still appears twice if it has two index rows with different positions.
    final String _sql = "SELECT DISTINCT * FROM ticket INNER JOIN paginationindex ON paginationIndex.id = ticket.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // This one bound statement is shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    // The paging library calls create() whenever it needs a fresh source after invalidation. Each
    // call builds a new LimitOffsetDataSource over the same bound statement.
    return new DataSource.Factory<Integer, Ticket>() {
      @Override
      public LimitOffsetDataSource<Ticket> create() {
        // LimitOffsetDataSource runs the query with LIMIT and OFFSET per page plus a count query
        // for the total, and invalidates itself when ticket or paginationindex changes.
        return new LimitOffsetDataSource<Ticket>(__db, _statement, false, "ticket","paginationindex") {
          // Maps one page's cursor into Tickets. It runs once per page, so column indexes are
          // looked up again each time.
          @Override
          protected List<Ticket> convertRows(final Cursor cursor) {
            // After SELECT * both tables supply an id column, and a lookup by name returns one of
            // them. The join condition makes both ids equal, so either one yields the ticket id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(cursor, "admissionId");
            final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(cursor, "atQueue");
            final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(cursor, "canceled");
            final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
            final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(cursor, "paid");
            final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(cursor, "confirmed");
            final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(cursor, "userDetails");
            final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
            final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(cursor, "startingAt");
            final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(cursor, "endingAt");
            final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(cursor, "cancelMaxTime");
            final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(cursor, "branchBuildingId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized to the page's row count, not the whole result.
            final List<Ticket> _result = new ArrayList<Ticket>(cursor.getCount());
            // Visits each row of the page once, keeping the pagination order from the SQL.
            while(cursor.moveToNext()) {
              final Ticket _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpAdmissionId;
              _tmpAdmissionId = cursor.getString(_cursorIndexOfAdmissionId);
              final Boolean _tmpAtQueue;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfAtQueue)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfAtQueue);
              }
              // Same NULL, 0, nonzero to null, false, true mapping as the other readers.
              _tmpAtQueue = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpCanceled;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfCanceled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfCanceled);
              }
              _tmpCanceled = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpSuscriptionId;
              _tmpSuscriptionId = cursor.getString(_cursorIndexOfSuscriptionId);
              final Boolean _tmpPaid;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
              final Boolean _tmpConfirmed;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfConfirmed);
              }
              _tmpConfirmed = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpUserDetails;
              _tmpUserDetails = cursor.getString(_cursorIndexOfUserDetails);
              final String _tmpCenterId;
              _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
              final String _tmpActivityId;
              _tmpActivityId = cursor.getString(_cursorIndexOfActivityId);
              final DateTime _tmpStartingAt;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfStartingAt);
              // Timestamps are converted through the shared converter, exactly as in the non-paged
              // readers.
              _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
              final DateTime _tmpEndingAt;
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfEndingAt);
              _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
              final DateTime _tmpCancelMaxTime;
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfCancelMaxTime);
              _tmpCancelMaxTime = __dateTimeTypeConverter.getDBValue(_tmp_6);
              final String _tmpBranchBuildingId;
              _tmpBranchBuildingId = cursor.getString(_cursorIndexOfBranchBuildingId);
              final String _tmpId_1;
              _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
              // Built with the same 14 constructor arguments followed by the three timestamp
              // setters.
              _item = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpBranchBuildingId);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
              final String _tmpCachedAt;
              _tmpCachedAt = cursor.getString(_cursorIndexOfCachedAt);
              _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
              _result.add(_item);
            }
            // Returns this page's tickets; an empty page gives an empty list.
            return _result;
          }
        };
      }
    };
  }
}
