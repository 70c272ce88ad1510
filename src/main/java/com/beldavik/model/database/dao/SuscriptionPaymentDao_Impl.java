/*
 * Maps SuscriptionPayment objects to rows of the suscriptionpayment table in a Room database and
 * back. Writes go through three entity adapters and two shared statements, and each write runs in
 * its own transaction on the injected database. The adapters are insert-or-replace, delete by id
 * and update-or-replace by id; the shared statements delete by id and delete every row. Reads turn
 * a cursor row into a SuscriptionPayment the same way in four places: a blocking single lookup,
 * two LiveData lookups that rerun whenever the table changes, and a paged list joined with
 * paginationindex. One DateTimeTypeConverter instance turns DateTime fields into strings on write
 * and back into DateTime on read.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.SuscriptionPayment;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * The adapter fields below are declared with raw types, and that is where the unchecked warnings
 * silenced here come from.
 */
@SuppressWarnings("unchecked")
public final class SuscriptionPaymentDao_Impl implements SuscriptionPaymentDao {
  /**
   * Database that every statement runs against. Its transaction methods wrap each write, and its
   * invalidation tracker drives the LiveData and paged reads.
   */
  private final RoomDatabase db;
  
  /**
   * Writes all 17 columns with INSERT OR REPLACE. It is used by all three insert overloads.
   */
  private final EntityInsertionAdapter insertionAdapterOfSuscriptionPayment;
  
  /**
   * Deletes by the entity's id. It is used by delete(SuscriptionPayment).
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfSuscriptionPayment;
  
  /**
   * Rewrites all 17 columns of the row whose id matches the entity. It is used by update.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfSuscriptionPayment;
  
  /**
   * Holds one compiled statement that delete(String) reuses. Each acquire must be paired with a
   * release so the statement is free again for the next call.
   */
  private final SharedSQLiteStatement preparedStmtOfDelete;
  
  /**
   * Reused by drop to clear every row of the table.
   */
  private final SharedSQLiteStatement preparedStmtOfDrop;
  
  /**
   * Converts between DateTime and the string stored in the five date columns: paidAt, refundedAt,
   * createdAt, updatedAt and cachedAt. Every bind and every read in this class shares this one
   * instance.
   */
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Builds every adapter and shared statement up front against the given database. Each compiles
   * its SQL only when a DAO method first acquires it.
   */
  public SuscriptionPaymentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The insert overloads only open and close the transaction; this adapter supplies the SQL text
    // and the binding order.
    this.insertionAdapterOfSuscriptionPayment = new EntityInsertionAdapter<SuscriptionPayment>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 17 follow this column list, and bind below must fill them in the same
        // order. With REPLACE, a row that would break a uniqueness constraint is deleted before
        // the new one is written, so a conflicting insert overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `SuscriptionPayment`(`id`,`suscriptionId`,`price`,`currencySymbol`,`currencyCode`,`paid`,`vat`,`paidAt`,`refundedAt`,`caption`,`resourceId`,`resourceType`,`stripeId`,`stripeSecret`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuscriptionPayment value) {
        // Each String field binds as SQL NULL when absent and as text otherwise, so a missing
        // value stays NULL in the row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSuscriptionId());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencySymbol());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyCode());
        }
        final Integer _tmp;
        // paid is stored as an integer: null stays NULL, true becomes 1 and false becomes 0. The
        // read side turns any non-zero value back into true.
        _tmp = value.getPaid() == null ? null : (value.getPaid() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getVat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVat());
        }
        final String _tmp_1;
        // Dates are bound through the converter, and when it returns null the column gets NULL.
        // For example, a payment with no paidAt is stored with NULL in column 8.
        _tmp_1 = dateTimeTypeConverter.getModelValue(value.getPaidAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = dateTimeTypeConverter.getModelValue(value.getRefundedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaption());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResourceType());
        }
        if (value.getStripeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStripeId());
        }
        if (value.getStripeSecret() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStripeSecret());
        }
        final String _tmp_3;
        // createdAt, updatedAt and cachedAt are written like the other dates, even though the read
        // side sets them through setters rather than the constructor.
        _tmp_3 = dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    // Only the id is bound, so the entity's other field values have no effect on which row is
    // removed.
    this.deletionAdapterOfSuscriptionPayment = new EntityDeletionOrUpdateAdapter<SuscriptionPayment>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL here, and because NULL = NULL is not true in SQL, nothing is
        // deleted in that case.
        return "DELETE FROM `SuscriptionPayment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuscriptionPayment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // update uses this adapter, and it binds every column the same way as the insert adapter, plus
    // the key at the end.
    this.updateAdapterOfSuscriptionPayment = new EntityDeletionOrUpdateAdapter<SuscriptionPayment>(__db) {
      @Override
      public String createQuery() {
        // There are 18 placeholders: 1 to 17 are the new column values in the insert's order, and
        // 18 is the id for the WHERE clause. Because id is also in the SET list with the same
        // value, the row keeps its id. OR REPLACE removes any other row whose uniqueness
        // constraint the update would break.
        return "UPDATE OR REPLACE `SuscriptionPayment` SET `id` = ?,`suscriptionId` = ?,`price` = ?,`currencySymbol` = ?,`currencyCode` = ?,`paid` = ?,`vat` = ?,`paidAt` = ?,`refundedAt` = ?,`caption` = ?,`resourceId` = ?,`resourceType` = ?,`stripeId` = ?,`stripeSecret` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuscriptionPayment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSuscriptionId());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencySymbol());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyCode());
        }
        final Integer _tmp;
        _tmp = value.getPaid() == null ? null : (value.getPaid() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getVat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVat());
        }
        final String _tmp_1;
        _tmp_1 = dateTimeTypeConverter.getModelValue(value.getPaidAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = dateTimeTypeConverter.getModelValue(value.getRefundedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaption());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResourceType());
        }
        if (value.getStripeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStripeId());
        }
        if (value.getStripeSecret() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStripeSecret());
        }
        final String _tmp_3;
        _tmp_3 = dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // The id is bound a second time, as parameter 18. It must come last because the WHERE
        // placeholder follows the 17 SET placeholders.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    // Deletes by id like the deletion adapter does, but callers need only the key, not a full
    // entity.
    this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so suscriptionPayment here names the
        // same table as SuscriptionPayment in the adapters.
        final String _query = "DELETE FROM suscriptionPayment WHERE id = ?";
        return _query;
      }
    };
    // Shared statement with no parameters that drop reuses.
    this.preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE with no WHERE clause removes every row but leaves the table and its schema in
        // place.
        final String _query = "DELETE FROM suscriptionpayment";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one payment. setTransactionSuccessful marks the transaction for commit;
   * endTransaction in the finally block then commits, or rolls back if the insert threw.
   */
  @Override
  public void insert(SuscriptionPayment item) {
    // Fails fast, before any database work starts, when this blocking call is made from inside a
    // suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSuscriptionPayment.insert(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All items go in one transaction, so if one insert fails, the earlier rows from the same call
   * are rolled back too. An empty array commits without writing anything.
   */
  @Override
  public void insert(SuscriptionPayment... items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSuscriptionPayment.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Works like the array form, but takes a list. The adapter reuses one compiled statement for
   * every element.
   */
  @Override
  public void insert(List<? extends SuscriptionPayment> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSuscriptionPayment.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the item's id. If no row matches, the transaction still
   * commits with nothing changed.
   */
  @Override
  public void delete(SuscriptionPayment item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapterOfSuscriptionPayment.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Finds the row by the item's id and overwrites every column. If no row has that id, nothing is
   * written and no new row is created, unlike insert.
   */
  @Override
  public void update(SuscriptionPayment item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfSuscriptionPayment.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes by key alone using the shared statement. A null id binds NULL, which matches no row.
   */
  @Override
  public void delete(String id) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The release in the
    // finally block returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every SuscriptionPayment row in one transaction, using the shared statement that takes
   * no arguments.
   */
  @Override
  public void drop() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDrop.acquire();
    db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored, so drop gives the caller no sign of how
      // many rows it removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDrop.release(_stmt);
    }
  }

  /**
   * Reads one payment on the calling thread and returns it, or returns null when no row has this
   * id. Only the first row of the result is used.
   */
  @Override
  public SuscriptionPayment getSync(String id) {
    final String _sql = "SELECT * FROM suscriptionPayment WHERE id = ?";
    // The query object comes from a shared pool and is sized for one argument. The release in the
    // finally block hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    // Runs the query at once on the caller's thread. get, by contrast, defers the same read to the
    // LiveData.
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Column positions are looked up by name before checking for rows, so a result missing any
      // of these 17 columns throws even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedAt");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfStripeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
      final int _cursorIndexOfStripeSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeSecret");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final SuscriptionPayment _result;
      // moveToFirst returns false for an empty result, and that is how a missing or null id ends
      // up returning null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSuscriptionId;
        _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        final String _tmpCurrencySymbol;
        _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        final String _tmpCurrencyCode;
        _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        final Boolean _tmpPaid;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPaid);
        }
        // Any non-zero stored value reads as true: 1 and 2 both give true, 0 gives false, and NULL
        // gives null.
        _tmpPaid = _tmp == null ? null : _tmp != 0;
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        final DateTime _tmpPaidAt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
        // Each date column is read as text and passed to the converter, which rebuilds the
        // DateTime.
        _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
        final DateTime _tmpRefundedAt;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRefundedAt);
        _tmpRefundedAt = dateTimeTypeConverter.getDBValue(_tmp_2);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        final String _tmpResourceType;
        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        final String _tmpStripeId;
        _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
        final String _tmpStripeSecret;
        _tmpStripeSecret = _cursor.getString(_cursorIndexOfStripeSecret);
        // The constructor takes the first 14 columns; the three timestamp columns are applied
        // through setters afterwards.
        _result = new SuscriptionPayment(_tmpId,_tmpSuscriptionId,_tmpPrice,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPaid,_tmpVat,_tmpPaidAt,_tmpRefundedAt,_tmpCaption,_tmpResourceId,_tmpResourceType,_tmpStripeId,_tmpStripeSecret);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that reads the payment with this id, and reads it again while observed
   * whenever the suscriptionpayment table changes through this database. It holds null when no row
   * matches.
   */
  @Override
  public LiveData<SuscriptionPayment> get(String id) {
    final String _sql = "SELECT * FROM suscriptionpayment WHERE id = ?";
    // The bound query is captured by the callable below and reused on every rerun, so it is not
    // released after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list decides which writes trigger a rerun: a change to any row of the table, not
    // just this id, causes a fresh query. The false flag means the read is not wrapped in a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"suscriptionpayment"}, false, new Callable<SuscriptionPayment>() {
      @Override
      public SuscriptionPayment call() throws Exception {
        // Cursor-to-object mapping here matches getSync; only the thread it runs on and the
        // delivery through LiveData differ.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          final int _cursorIndexOfRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedAt");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfStripeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
          final int _cursorIndexOfStripeSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeSecret");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final SuscriptionPayment _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            final Boolean _tmpPaid;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp == null ? null : _tmp != 0;
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            final DateTime _tmpPaidAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
            _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
            final DateTime _tmpRefundedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRefundedAt);
            _tmpRefundedAt = dateTimeTypeConverter.getDBValue(_tmp_2);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpStripeId;
            _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
            final String _tmpStripeSecret;
            _tmpStripeSecret = _cursor.getString(_cursorIndexOfStripeSecret);
            _result = new SuscriptionPayment(_tmpId,_tmpSuscriptionId,_tmpPrice,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPaid,_tmpVat,_tmpPaidAt,_tmpRefundedAt,_tmpCaption,_tmpResourceId,_tmpResourceType,_tmpStripeId,_tmpStripeSecret);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_5));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must survive for later reruns.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the garbage collector finalizes this
      // callable, which happens after the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the payment attached to a resource, given by its id and type, and reruns like get. If
   * several rows share that pair, only the first row returned is delivered.
   */
  @Override
  public LiveData<SuscriptionPayment> getByResource(String id, String type) {
    final String _sql = "SELECT * FROM suscriptionpayment WHERE resourceType = ? AND resourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders follow the SQL order, not the parameter order: type binds to 1 for
    // resourceType, and id binds to 2 for resourceId. Binding them the other way round would
    // compare each value against the wrong column.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Rows are mapped as in getSync. The query is kept alive for reruns and released in finalize.
    return db.getInvalidationTracker().createLiveData(new String[]{"suscriptionpayment"}, false, new Callable<SuscriptionPayment>() {
      @Override
      public SuscriptionPayment call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          final int _cursorIndexOfRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedAt");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfStripeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
          final int _cursorIndexOfStripeSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeSecret");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final SuscriptionPayment _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            final Boolean _tmpPaid;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPaid);
            }
            _tmpPaid = _tmp == null ? null : _tmp != 0;
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            final DateTime _tmpPaidAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
            _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
            final DateTime _tmpRefundedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRefundedAt);
            _tmpRefundedAt = dateTimeTypeConverter.getDBValue(_tmp_2);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpStripeId;
            _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
            final String _tmpStripeSecret;
            _tmpStripeSecret = _cursor.getString(_cursorIndexOfStripeSecret);
            _result = new SuscriptionPayment(_tmpId,_tmpSuscriptionId,_tmpPrice,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPaid,_tmpVat,_tmpPaidAt,_tmpRefundedAt,_tmpCaption,_tmpResourceId,_tmpResourceType,_tmpStripeId,_tmpStripeSecret);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_5));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a paging factory over the payments that paginationindex lists under the given key,
   * ordered by that table's paginationIndex column. Each data source it creates pages the query
   * with LIMIT and OFFSET, and is invalidated when either joined table changes.
   */
  @Override
  public DataSource.Factory<Integer, SuscriptionPayment> getAll(String paginationKey) {
    // The key is checked in the ON clause, so only payments with an index row for this key are
    // returned; a payment with no such row is left out. DISTINCT removes only rows that are
    // identical in every column, including the joined paginationindex columns.
    final String _sql = "SELECT DISTINCT * FROM suscriptionpayment INNER JOIN paginationindex ON paginationIndex.id = suscriptionpayment.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    // Every data source this factory creates shares one bound query object, so a refresh after
    // invalidation runs the same key again.
    return new DataSource.Factory<Integer, SuscriptionPayment>() {
      @Override
      public LimitOffsetDataSource<SuscriptionPayment> create() {
        // Both table names are watched, so changing either the payments or their pagination index
        // invalidates the current data source.
        return new LimitOffsetDataSource<SuscriptionPayment>(db, _statement, false, new String[]{"suscriptionpayment", "paginationindex"}) {
          @Override
          protected List<SuscriptionPayment> convertRows(Cursor _cursor) {
            // Column positions are found once per page rather than once per row. Both tables have
            // an id column, but the join requires the two to be equal, so whichever one the lookup
            // picks yields the same payment id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
            final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
            final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
            final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
            final int _cursorIndexOfRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedAt");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfStripeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
            final int _cursorIndexOfStripeSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeSecret");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
            // The joined paginationindex table also has an "id" column
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the cursor's row count, which with LIMIT is at most one page.
            final List<SuscriptionPayment> _res = new ArrayList<SuscriptionPayment>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row of the page
            // in the query's order.
            while(_cursor.moveToNext()) {
              final SuscriptionPayment _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpSuscriptionId;
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
              final String _tmpPrice;
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              final String _tmpCurrencySymbol;
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
              final String _tmpCurrencyCode;
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
              final Boolean _tmpPaid;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp == null ? null : _tmp != 0;
              final String _tmpVat;
              _tmpVat = _cursor.getString(_cursorIndexOfVat);
              final DateTime _tmpPaidAt;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
              _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
              final DateTime _tmpRefundedAt;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfRefundedAt);
              _tmpRefundedAt = dateTimeTypeConverter.getDBValue(_tmp_2);
              final String _tmpCaption;
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              final String _tmpResourceId;
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
              final String _tmpResourceType;
              _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
              final String _tmpStripeId;
              _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
              final String _tmpStripeSecret;
              _tmpStripeSecret = _cursor.getString(_cursorIndexOfStripeSecret);
              _cursor.getString(_cursorIndexOfId_1);
              // Each row becomes a payment the same way as in getSync, with the three timestamps
              // set through setters afterwards.
              _item = new SuscriptionPayment(_tmpId,_tmpSuscriptionId,_tmpPrice,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPaid,_tmpVat,_tmpPaidAt,_tmpRefundedAt,_tmpCaption,_tmpResourceId,_tmpResourceType,_tmpStripeId,_tmpStripeSecret);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_4));
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
              _item.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_5));
              // Rows are added in cursor order, which keeps the paginationIndex ordering of the
              // query.
              _res.add(_item);
            }
            // The returned list holds only the rows of one page; the paging library asks for later
            // pages as it needs them.
            return _res;
          }
        };
      }
    };
  }
}
