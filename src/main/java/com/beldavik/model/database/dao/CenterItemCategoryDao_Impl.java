/*
 * Stores and reads CenterItemCategory rows in a Room database, mapping each model to seven columns
 * and back. The constructor builds three statement adapters for replace-insert, delete by id and
 * update by id, and each public write method runs one adapter inside its own transaction. The two
 * read methods return LiveData whose query, while observed, runs again after writes to the
 * centeritemcategory table, rebuilding each row through the four-argument constructor plus three
 * timestamp setters. The nullable Boolean is stored as 1, 0 or NULL, and the three timestamps are
 * stored as strings through one shared DateTimeTypeConverter.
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

import com.beldavik.model.database.model.CenterItemCategory;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CenterItemCategoryDao_Impl implements CenterItemCategoryDao {
  // Database that every statement, transaction and invalidation-tracked query in this class runs
  // against; the adapters below are bound to it in the constructor.
  private final RoomDatabase __db;

  // Each adapter holds its SQL and binds one model's fields into it per row; insert, delete and
  // update only choose which adapter to call.
  private final EntityInsertionAdapter<CenterItemCategory> __insertionAdapterOfCenterItemCategory;

  private final EntityDeletionOrUpdateAdapter<CenterItemCategory> __deletionAdapterOfCenterItemCategory;

  // Binds all seven columns for SET and then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<CenterItemCategory> __updateAdapterOfCenterItemCategory;

  // One instance shared by every bind and read callback in this class, turning DateTime values
  // into stored strings and back.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public CenterItemCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCenterItemCategory = new EntityInsertionAdapter<CenterItemCategory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `CenterItemCategory`(`id`,`branchBuildingId`,`name`,`removed`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterItemCategory value) {
        // Each nullable field picks bindNull or bindString, so an absent value becomes SQL NULL
        // rather than text.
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
        // The nullable Boolean becomes an integer, so all three states survive a round trip: true
        // gives 1, false gives 0, and null stays NULL.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final String _tmp_1;
        // getModelValue gives the stored text for a timestamp; a null result is written as NULL.
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfCenterItemCategory = new EntityDeletionOrUpdateAdapter<CenterItemCategory>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so a model whose other fields are stale still deletes the
        // right row; a null id binds NULL, and id = NULL matches no row.
        return "DELETE FROM `CenterItemCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterItemCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCenterItemCategory = new EntityDeletionOrUpdateAdapter<CenterItemCategory>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched. UPDATE OR REPLACE makes SQLite delete any other row
        // whose uniqueness the new values would break, instead of failing the statement.
        return "UPDATE OR REPLACE `CenterItemCategory` SET `id` = ?,`branchBuildingId` = ?,`name` = ?,`removed` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterItemCategory value) {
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
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Slot 8 is the WHERE key; binding the same id as slot 1 leaves the key unchanged, so at
        // most the one matching row is rewritten.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CenterItemCategory item) {
    // Room check that fails fast when a suspending transaction is active on this thread, which
    // this blocking transaction must not mix with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCenterItemCategory.insert(item);
      // Marks the work for commit; if insert throws, this line is skipped and endTransaction in
      // finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CenterItemCategory... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any row keeps none of them; an empty array
      // writes nothing and still commits.
      __insertionAdapterOfCenterItemCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends CenterItemCategory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as the varargs form, for callers holding a list.
      __insertionAdapterOfCenterItemCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CenterItemCategory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's id and runs the DELETE; a row that is already gone is not an
      // error.
      __deletionAdapterOfCenterItemCategory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CenterItemCategory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this item's id; when no row has that id nothing changes and, unlike
      // insert, no row is added.
      __updateAdapterOfCenterItemCategory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CenterItemCategory> get(final String centerItemCategoryId) {
    // SQLite matches table names without regard to case, so this reads the same table the adapters
    // write as CenterItemCategory.
    final String _sql = "SELECT * FROM centeritemcategory WHERE id = ?";
    // Acquired once per call to get and reused on every re-run of the LiveData query, so it cannot
    // be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (centerItemCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerItemCategoryId);
    }
    // While the LiveData is active, writes to centeritemcategory make it run call again and post
    // the new result; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"centeritemcategory"}, false, new Callable<CenterItemCategory>() {
      @Override
      public CenterItemCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name in the SELECT * result, so table column order does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final CenterItemCategory _result;
          // Only the first row is read; with no match the LiveData value becomes null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            // isNull is checked first because getInt alone cannot tell NULL from 0, which would
            // turn an unknown flag into false.
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              // Any nonzero value reads as true: 1 gives true, 0 gives false.
              _tmpRemoved = _tmp != 0;
            }
            // The constructor takes the four core fields; the timestamps are set afterwards.
            _result = new CenterItemCategory(_tmpId,_tmpBranchBuildingId,_tmpName,_tmpRemoved);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            // A NULL column yields a null string, which is handed to getDBValue unchanged.
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so that a failing conversion does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to Room only when the callback is garbage-collected,
        // since each re-run needs it still bound.
        _statement.release();
      }
    });
  }

  // Same observable pattern as get, with no argument and a list result; an empty table gives an
  // empty list rather than null.
  @Override
  public LiveData<List<CenterItemCategory>> getAll() {
    final String _sql = "SELECT * FROM centeritemcategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"centeritemcategory"}, false, new Callable<List<CenterItemCategory>>() {
      @Override
      public List<CenterItemCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from the row count, so adding rows never grows the list.
          final List<CenterItemCategory> _result = new ArrayList<CenterItemCategory>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final CenterItemCategory _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            _item = new CenterItemCategory(_tmpId,_tmpBranchBuildingId,_tmpName,_tmpRemoved);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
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
}
