/*
 * Stores and reads Leaderboard rows in one SQLite table through Room. The constructor builds three
 * statement adapters once; the insert, delete and update methods wrap them in a transaction each,
 * and the adapters turn a model into bound arguments through the three converter fields. The two
 * reads turn cursor rows back into models through the same converters in the other direction. get
 * and getAll return LiveData that Room's invalidation tracker re-queries after any write to the
 * leaderboard table, so writes made here reach open observers. SQLite names are case-insensitive,
 * so `Leaderboard` in the writes and leaderboard in the reads are the same table.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.Leaderboard;
import com.beldavik.model.database.model.LeaderboardColumn;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.LeaderboardColumnListTypeConverter;
import com.beldavik.model.database.typeconverter.LocalDateTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeaderboardDao_Impl implements LeaderboardDao {
  // Database every adapter and query runs on; it also supplies the transactions and the
  // invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Compiled once and reused for every insert call; its bind indexes 1 to 13 follow the column
  // order in its INSERT statement.
  private final EntityInsertionAdapter<Leaderboard> __insertionAdapterOfLeaderboard;

  // Deletes by key only, so just the id of the passed model matters.
  private final EntityDeletionOrUpdateAdapter<Leaderboard> __deletionAdapterOfLeaderboard;

  // Rewrites all thirteen columns of the row matched by id, binding the id a second time as the
  // WHERE key.
  private final EntityDeletionOrUpdateAdapter<Leaderboard> __updateAdapterOfLeaderboard;

  // getModelValue turns a LocalDate into the stored string and getDBValue turns the string back
  // into a LocalDate.
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  // The direction is reversed here: getDBValue writes the column list as one string, and
  // getModelValue rebuilds the list when reading.
  private final LeaderboardColumnListTypeConverter __leaderboardColumnListTypeConverter = new LeaderboardColumnListTypeConverter();

  // Used for createdAt, updatedAt and cachedAt; getModelValue gives the stored string and
  // getDBValue the DateTime read back.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // All SQL text and bind logic sit in the adapters built here; the public methods only add
  // transactions around them.
  public LeaderboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaderboard = new EntityInsertionAdapter<Leaderboard>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `Leaderboard`(`id`,`branchBuildingId`,`name`,`dateFrom`,`dateTo`,`removed`,`suscriptionsCanAddRow`,`values`,`sortBy`,`leaderboardRowsCount`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Leaderboard value) {
        // Each nullable field binds SQL NULL instead of a value, so a null model field becomes a
        // NULL column and reads back as null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranchBuildingId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // When the converter gives null, dateFrom is stored as NULL; dateTo below follows the same
        // rule.
        _tmp = __localDateTypeConverter.getModelValue(value.getDateFrom());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __localDateTypeConverter.getModelValue(value.getDateTo());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final Integer _tmp_2;
        // Booleans are stored as integers: true as 1, false as 0, and null stays NULL. The read
        // side maps any nonzero value to true, so a stored 2 would also read as true.
        if (value.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getSuscriptionsCanAddRow() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSuscriptionsCanAddRow() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final String _tmp_4;
        // The whole list of columns goes into the single values column as one string.
        _tmp_4 = __leaderboardColumnListTypeConverter.getDBValue(value.getValues());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getSortBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSortBy());
        }
        // The Integer is widened to a long for binding; the reads take it back with getInt, and a
        // NULL stays null.
        if (value.getLeaderboardRowsCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLeaderboardRowsCount());
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
      }
    };
    // Only the id is bound. With a null id the WHERE clause compares with NULL, which SQL never
    // treats as equal, so no row is deleted.
    this.__deletionAdapterOfLeaderboard = new EntityDeletionOrUpdateAdapter<Leaderboard>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Leaderboard` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Leaderboard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // If the new values clash with a uniqueness constraint on another row, OR REPLACE makes SQLite
    // delete that other row so the update can go through.
    this.__updateAdapterOfLeaderboard = new EntityDeletionOrUpdateAdapter<Leaderboard>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Leaderboard` SET `id` = ?,`branchBuildingId` = ?,`name` = ?,`dateFrom` = ?,`dateTo` = ?,`removed` = ?,`suscriptionsCanAddRow` = ?,`values` = ?,`sortBy` = ?,`leaderboardRowsCount` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Leaderboard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranchBuildingId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        _tmp = __localDateTypeConverter.getModelValue(value.getDateFrom());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __localDateTypeConverter.getModelValue(value.getDateTo());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getSuscriptionsCanAddRow() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSuscriptionsCanAddRow() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __leaderboardColumnListTypeConverter.getDBValue(value.getValues());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getSortBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSortBy());
        }
        if (value.getLeaderboardRowsCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLeaderboardRowsCount());
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        // Argument 14 is the key that picks the row. Because it is the same id as argument 1, the
        // row keeps its key; a null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  // The transaction makes the write all or nothing: setTransactionSuccessful is reached only if
  // the adapter does not throw, and endTransaction in finally then either commits or rolls back.
  @Override
  public void insert(final Leaderboard item) {
    // Room rejects the call if this thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboard.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every item is written under one transaction, so if one insert throws none of them is kept. An
  // empty array commits without writing anything.
  @Override
  public void insert(final Leaderboard... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboard.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the array form, for a list; a row that shares an id with an earlier item is replaced
  // by the later one.
  @Override
  public void insert(final List<? extends Leaderboard> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboard.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the key-based delete in a transaction. A model with no stored row changes nothing and
  // does not throw.
  @Override
  public void delete(final Leaderboard item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLeaderboard.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the full-row update in a transaction. A model whose id is not stored changes nothing,
  // whereas insert would add it.
  @Override
  public void update(final Leaderboard item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLeaderboard.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound once here. Every re-query reuses this statement, so it stays bound until the
  // callable is collected.
  @Override
  public LiveData<Leaderboard> get(final String leaderboardId) {
    final String _sql = "SELECT * FROM leaderboard WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (leaderboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leaderboardId);
    }
    // The tracker watches the whole leaderboard table, not just this row, so any write to the
    // table re-runs the query and observers may get a result equal to the previous one. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboard"}, false, new Callable<Leaderboard>() {
      @Override
      public Leaderboard call() throws Exception {
        // false asks for a cursor that is not copied into memory; finally closes it whether the
        // read succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run, so a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfSuscriptionsCanAddRow = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionsCanAddRow");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortBy");
          final int _cursorIndexOfLeaderboardRowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardRowsCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Leaderboard _result;
          // Only the first row is read; when no row matches, the LiveData delivers null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final LocalDate _tmpDateFrom;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDateFrom);
            _tmpDateFrom = __localDateTypeConverter.getDBValue(_tmp);
            final LocalDate _tmpDateTo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDateTo);
            _tmpDateTo = __localDateTypeConverter.getDBValue(_tmp_1);
            final Boolean _tmpRemoved;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_2 == null) {
              _tmpRemoved = null;
            } else {
              // Example: a stored 0 gives false and a stored 1 gives true, while NULL was handled
              // just above and stays null.
              _tmpRemoved = _tmp_2 != 0;
            }
            final Boolean _tmpSuscriptionsCanAddRow;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSuscriptionsCanAddRow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSuscriptionsCanAddRow);
            }
            if (_tmp_3 == null) {
              _tmpSuscriptionsCanAddRow = null;
            } else {
              _tmpSuscriptionsCanAddRow = _tmp_3 != 0;
            }
            final List<LeaderboardColumn> _tmpValues;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfValues);
            _tmpValues = __leaderboardColumnListTypeConverter.getModelValue(_tmp_4);
            final String _tmpSortBy;
            _tmpSortBy = _cursor.getString(_cursorIndexOfSortBy);
            final Integer _tmpLeaderboardRowsCount;
            if (_cursor.isNull(_cursorIndexOfLeaderboardRowsCount)) {
              _tmpLeaderboardRowsCount = null;
            } else {
              _tmpLeaderboardRowsCount = _cursor.getInt(_cursorIndexOfLeaderboardRowsCount);
            }
            // The constructor takes the ten main fields; the three timestamps are filled in
            // afterwards through setters.
            _result = new Leaderboard(_tmpId,_tmpBranchBuildingId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpRemoved,_tmpSuscriptionsCanAddRow,_tmpValues,_tmpSortBy,_tmpLeaderboardRowsCount);
            final DateTime _tmpCreatedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_7);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after each call because re-queries reuse it, so it goes
      // back to Room's pool when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of every row whose branchBuildingId equals the argument, re-queried after
  // each write to the table. A null argument binds NULL, which equals nothing in SQL, so the list
  // is then empty.
  @Override
  public LiveData<List<Leaderboard>> getAll(final String branchBuildingId) {
    // The declared query leaves branchBuildingId unused. The caller fetches and stores
    // the leaderboards of one building, so the list is limited to that building.
    final String _sql = "SELECT * FROM leaderboard WHERE branchBuildingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboard"}, false, new Callable<List<Leaderboard>>() {
      @Override
      public List<Leaderboard> call() throws Exception {
        // Runs on each re-query with the statement bound once above; the cursor is closed in
        // finally on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfSuscriptionsCanAddRow = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionsCanAddRow");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortBy");
          final int _cursorIndexOfLeaderboardRowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardRowsCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from the row count; an empty result gives an empty list, never null.
          final List<Leaderboard> _result = new ArrayList<Leaderboard>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row once, in the order SQLite
          // returns them, which this query leaves unspecified.
          while(_cursor.moveToNext()) {
            final Leaderboard _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final LocalDate _tmpDateFrom;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDateFrom);
            _tmpDateFrom = __localDateTypeConverter.getDBValue(_tmp);
            final LocalDate _tmpDateTo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDateTo);
            _tmpDateTo = __localDateTypeConverter.getDBValue(_tmp_1);
            final Boolean _tmpRemoved;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_2 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_2 != 0;
            }
            final Boolean _tmpSuscriptionsCanAddRow;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSuscriptionsCanAddRow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSuscriptionsCanAddRow);
            }
            if (_tmp_3 == null) {
              _tmpSuscriptionsCanAddRow = null;
            } else {
              _tmpSuscriptionsCanAddRow = _tmp_3 != 0;
            }
            final List<LeaderboardColumn> _tmpValues;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfValues);
            _tmpValues = __leaderboardColumnListTypeConverter.getModelValue(_tmp_4);
            final String _tmpSortBy;
            _tmpSortBy = _cursor.getString(_cursorIndexOfSortBy);
            final Integer _tmpLeaderboardRowsCount;
            if (_cursor.isNull(_cursorIndexOfLeaderboardRowsCount)) {
              _tmpLeaderboardRowsCount = null;
            } else {
              _tmpLeaderboardRowsCount = _cursor.getInt(_cursorIndexOfLeaderboardRowsCount);
            }
            // As in get, the timestamps are set through setters after construction.
            _item = new Leaderboard(_tmpId,_tmpBranchBuildingId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpRemoved,_tmpSuscriptionsCanAddRow,_tmpValues,_tmpSortBy,_tmpLeaderboardRowsCount);
            final DateTime _tmpCreatedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_7);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the statement is tied to the callable's lifetime for the same reason as in get.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
