/*
 * Persists AutoTicket rows in a Room-managed SQLite table and reads them back as a paged list
 * ordered by a separate pagination index. The constructor builds one adapter for each kind of
 * write (insert-or-replace, delete by id, update-or-replace), plus a shared statement that empties
 * the table. Each public write method wraps its adapter call in its own transaction. Writes and
 * reads both pass dates, date-times and the wdays list through the three converter fields, so
 * those converters decide each column's stored text form. Reads go through get, which joins
 * autoticket to paginationindex for one pagination key and gives Room a limit/offset data source.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.AutoTicket;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.IntegerArrayListTypeConverter;
import com.beldavik.model.database.typeconverter.LocalDateTypeConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class AutoTicketDao_Impl implements AutoTicketDao {
  /**
   * Database that every adapter, shared statement and query is bound to; all transactions here are
   * opened and closed on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoTicket> __insertionAdapterOfAutoTicket;

  private final EntityDeletionOrUpdateAdapter<AutoTicket> __deletionAdapterOfAutoTicket;

  private final EntityDeletionOrUpdateAdapter<AutoTicket> __updateAdapterOfAutoTicket;

  /**
   * Reusable compiled statement for drop; it must be acquired before use and released afterwards
   * so a later caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  /**
   * Converter instances are created once per DAO and shared by every bind and every row mapping
   * below.
   */
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  private final IntegerArrayListTypeConverter __integerArrayListTypeConverter = new IntegerArrayListTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AutoTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: placeholder positions 1 to 12 follow the column order of the statement, and
    // bind must fill them in exactly that order.
    this.__insertionAdapterOfAutoTicket = new EntityInsertionAdapter<AutoTicket>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert: a row that conflicts on a unique key, such as an
        // already stored id, is replaced by the new values instead of failing the insert.
        return "INSERT OR REPLACE INTO `AutoTicket`(`id`,`suscriptionId`,`startingAt`,`startingTimeString`,`endingTimeString`,`activityId`,`professionalId`,`endingAt`,`wdays`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTicket value) {
        // Each nullable field binds SQL NULL rather than passing null to bindString; the same null
        // check repeats for every column below.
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
        final String _tmp;
        // startingAt is turned into text by the LocalDate converter's getModelValue; a null result
        // from the converter is stored as NULL in column 3.
        _tmp = __localDateTypeConverter.getModelValue(value.getStartingAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getStartingTimeString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartingTimeString());
        }
        if (value.getEndingTimeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndingTimeString());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivityId());
        }
        if (value.getProfessionalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfessionalId());
        }
        final String _tmp_1;
        _tmp_1 = __localDateTypeConverter.getModelValue(value.getEndingAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        // The wdays list is serialized by its converter's getDBValue, while the date columns use
        // getModelValue for this direction; a change to either converter must keep its write and
        // read methods paired.
        _tmp_2 = __integerArrayListTypeConverter.getDBValue(value.getWdays());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        // createdAt, updatedAt and cachedAt all pass through the same DateTime converter, so they
        // share one stored text format.
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
      }
    };
    // Delete adapter binds only the id, so rows are matched solely by id; a ticket with a null id
    // binds NULL, and because = NULL is never true in SQL, nothing is deleted.
    this.__deletionAdapterOfAutoTicket = new EntityDeletionOrUpdateAdapter<AutoTicket>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AutoTicket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTicket value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter binds 13 values: positions 1 to 12 are the new column values in the same
    // order as the insert adapter, and position 13 is the id used in the WHERE clause.
    this.__updateAdapterOfAutoTicket = new EntityDeletionOrUpdateAdapter<AutoTicket>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update overwrite a row that would otherwise hit a unique-key
        // conflict; because id is set and matched with the same value, the row keeps its id.
        return "UPDATE OR REPLACE `AutoTicket` SET `id` = ?,`suscriptionId` = ?,`startingAt` = ?,`startingTimeString` = ?,`endingTimeString` = ?,`activityId` = ?,`professionalId` = ?,`endingAt` = ?,`wdays` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTicket value) {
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
        final String _tmp;
        _tmp = __localDateTypeConverter.getModelValue(value.getStartingAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getStartingTimeString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartingTimeString());
        }
        if (value.getEndingTimeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndingTimeString());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivityId());
        }
        if (value.getProfessionalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfessionalId());
        }
        final String _tmp_1;
        _tmp_1 = __localDateTypeConverter.getModelValue(value.getEndingAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __integerArrayListTypeConverter.getDBValue(value.getWdays());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        // The WHERE id is bound last from the same getter as position 1, so the updated row is the
        // one whose stored id equals the ticket's id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    // Shared statement for drop deletes every row, since it has no WHERE clause; the unquoted
    // lowercase name still refers to AutoTicket because SQLite table names are case-insensitive.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM autoticket";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AutoTicket item) {
    // Room's guard against blocking use during a suspending transaction runs first; the single
    // insert then gets its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAutoTicket.insert(item);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AutoTicket... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so either every row of the batch is written or,
      // on an exception, none is.
      __insertionAdapterOfAutoTicket.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AutoTicket> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list form behaves like the varargs form, with one transaction covering the whole
      // batch.
      __insertionAdapterOfAutoTicket.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AutoTicket item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's id and runs the delete; when no row matches, nothing changes and
      // no error is raised.
      __deletionAdapterOfAutoTicket.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AutoTicket item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one ticket; if no row has its id, the statement affects
      // zero rows and nothing is inserted.
      __updateAdapterOfAutoTicket.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, AutoTicket> get(final String paginationKey) {
    // The inner join keeps only tickets that have an index row for the given key, and ordering by
    // paginationIndex fixes the order that pages are cut from; DISTINCT collapses fully identical
    // joined rows.
    final String _sql = "SELECT DISTINCT * FROM autoticket INNER JOIN paginationindex ON paginationIndex.id = autoticket.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // Pooled query with one argument slot; it is bound once here and reused by every data source
    // the returned factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and because paginationKey = NULL is never true in SQL, the result is
    // then empty.
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    return new DataSource.Factory<Integer, AutoTicket>() {
      @Override
      public LimitOffsetDataSource<AutoTicket> create() {
        // The data source adds LIMIT and OFFSET to the query for each page and watches both named
        // tables, so a write to either table invalidates it and a fresh one is created from this
        // factory.
        return new LimitOffsetDataSource<AutoTicket>(__db, _statement, false, "autoticket", "paginationindex") {
          @Override
          protected List<AutoTicket> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once for each page conversion; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
            final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(cursor, "startingAt");
            final int _cursorIndexOfStartingTimeString = CursorUtil.getColumnIndexOrThrow(cursor, "startingTimeString");
            final int _cursorIndexOfEndingTimeString = CursorUtil.getColumnIndexOrThrow(cursor, "endingTimeString");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
            final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(cursor, "professionalId");
            final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(cursor, "endingAt");
            final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(cursor, "wdays");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            final int _cursorIndexOfPaginationIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is pre-sized to the page's row count, and rows are appended in cursor
            // order, which keeps the paginationIndex ordering.
            final List<AutoTicket> _result = new ArrayList<AutoTicket>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AutoTicket _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpSuscriptionId;
              _tmpSuscriptionId = cursor.getString(_cursorIndexOfSuscriptionId);
              final LocalDate _tmpStartingAt;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfStartingAt);
              // Each stored text is read first and then turned back into its model type by the
              // matching converter, mirroring the binding done on write.
              _tmpStartingAt = __localDateTypeConverter.getDBValue(_tmp);
              final String _tmpStartingTimeString;
              _tmpStartingTimeString = cursor.getString(_cursorIndexOfStartingTimeString);
              final String _tmpEndingTimeString;
              _tmpEndingTimeString = cursor.getString(_cursorIndexOfEndingTimeString);
              final String _tmpActivityId;
              _tmpActivityId = cursor.getString(_cursorIndexOfActivityId);
              final String _tmpProfessionalId;
              _tmpProfessionalId = cursor.getString(_cursorIndexOfProfessionalId);
              final LocalDate _tmpEndingAt;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfEndingAt);
              _tmpEndingAt = __localDateTypeConverter.getDBValue(_tmp_1);
              final List<Integer> _tmpWdays;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfWdays);
              _tmpWdays = __integerArrayListTypeConverter.getModelValue(_tmp_2);
              final String _tmpPaginationIndexId;
              _tmpPaginationIndexId = cursor.getString(_cursorIndexOfPaginationIndexId);
              // The constructor takes the nine scheduling fields; the three timestamps are not
              // constructor arguments and are applied through setters right after.
              _item = new AutoTicket(_tmpId,_tmpSuscriptionId,_tmpStartingAt,_tmpStartingTimeString,_tmpEndingTimeString,_tmpActivityId,_tmpProfessionalId,_tmpEndingAt,_tmpWdays);
              final DateTime _tmpCreatedAt;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpCachedAt;
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfCachedAt);
              _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
              _item.setCachedAt(_tmpCachedAt);
              _result.add(_item);
            }
            // A page with no rows returns an empty list rather than null.
            return _result;
          }
        };
      }
    };
  }
}
