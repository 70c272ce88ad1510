/*
 * Room data-access implementation for the accesstoken table, all sharing one RoomDatabase. Writes
 * go through three entity adapters and one reusable DELETE statement, each inside its own
 * transaction that commits only if the statement completes. get and getCurrentResourceId block and
 * return a snapshot. getLive, getCurrentUserId and hasAny return LiveData, which reruns its query
 * whenever Room's invalidation tracker sees the accesstoken table change. A write through any
 * method here therefore makes those LiveData emit again.
 */
package com.beldavik.model.database.dao;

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

import com.beldavik.model.database.model.AccessToken;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds at most one row in practice: every login path calls drop() before inserting
 * the new token.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessTokenDao_Impl implements AccessTokenDao {
  // Supplies the transactions for every write, the cursors for every read and the invalidation
  // tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Shared by all three insert overloads.
  private final EntityInsertionAdapter<AccessToken> __insertionAdapterOfAccessToken;

  // Matches on id only. Every other field of the passed model is ignored.
  private final EntityDeletionOrUpdateAdapter<AccessToken> __deletionAdapterOfAccessToken;

  // Rewrites a whole row found by its id.
  private final EntityDeletionOrUpdateAdapter<AccessToken> __updateAdapterOfAccessToken;

  // Keeps one compiled statement for reuse. Each acquire must be paired with a release, as drop
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Only defines the SQL and the bind logic for each statement.
  public AccessTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessToken = new EntityInsertionAdapter<AccessToken>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        // createdAt and updatedAt are kept as the server's text, with no converter.
        return "INSERT OR REPLACE INTO `AccessToken`(`id`,`serial`,`resourceId`,`resourceType`,`createdAt`,`updatedAt`,`apiAccessKeyId`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds fields to indexes 1–7 in the column order of the INSERT. Reordering either one
      // without the other puts values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccessToken value) {
        // Android's bindString rejects null, so each nullable field is checked first and bound as
        // SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerial());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourceType());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getApiAccessKeyId() == null) {
          stmt.bindNull(7);
        } else {
          // The Integer widens to long for SQLite. get reads it back with getInt.
          stmt.bindLong(7, value.getApiAccessKeyId());
        }
      }
    };
    this.__deletionAdapterOfAccessToken = new EntityDeletionOrUpdateAdapter<AccessToken>(__db) {
      @Override
      public String createQuery() {
        // SQL's `id = NULL` is never true, so a model whose id is null deletes nothing.
        return "DELETE FROM `AccessToken` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessToken value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAccessToken = new EntityDeletionOrUpdateAdapter<AccessToken>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: 1–7 set the new values and 8 selects the row. Both 1 and 8 get the
        // model's id, so the key itself never changes.
        return "UPDATE OR REPLACE `AccessToken` SET `id` = ?,`serial` = ?,`resourceId` = ?,`resourceType` = ?,`createdAt` = ?,`updatedAt` = ?,`apiAccessKeyId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessToken value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerial());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourceType());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getApiAccessKeyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getApiAccessKeyId());
        }
        // Same id as index 1. Without it the WHERE would compare against an unbound parameter and
        // match no row.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed. SQLite table names ignore case, so this is the
        // same table as `AccessToken`.
        final String _query = "DELETE FROM accesstoken";
        return _query;
      }
    };
  }

  // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final AccessToken item) {
    // Room throws here if the call happens inside a coroutine-based transaction, where this
    // blocking transaction would conflict.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessToken.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items share one transaction, so either every row is written or none is. An empty array
  // commits without writing anything.
  @Override
  public void insert(final AccessToken... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessToken.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behaviour as the varargs overload.
  @Override
  public void insert(final List<? extends AccessToken> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessToken.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A model with no matching row is not an error. The deleted count from handle is discarded.
  @Override
  public void delete(final AccessToken item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccessToken.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An id absent from the table updates nothing. No row is inserted.
  @Override
  public void update(final AccessToken item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccessToken.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LIMIT 1 has no ORDER BY, so if several rows existed, which one comes back is up to SQLite.
  @Override
  public AccessToken get() {
    // Blocking read, used for the session header; null when no token is stored.
    final String _sql = "SELECT * FROM accesstoken LIMIT 1";
    // Zero bound arguments. The query object comes from Room's pool and goes back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws IllegalArgumentException if a column is missing, so a schema mismatch fails here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfApiAccessKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiAccessKeyId");
      final AccessToken _result;
      // On an empty table moveToFirst is false, which leads to the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        final String _tmpResourceType;
        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final Integer _tmpApiAccessKeyId;
        // getInt returns 0 for SQL NULL. Without this check, a token with no key id would come
        // back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfApiAccessKeyId)) {
          _tmpApiAccessKeyId = null;
        } else {
          _tmpApiAccessKeyId = _cursor.getInt(_cursorIndexOfApiAccessKeyId);
        }
        // The arguments follow the AccessToken constructor order, which matches the SELECT *
        // column order read above.
        _result = new AccessToken(_tmpId,_tmpSerial,_tmpResourceId,_tmpResourceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpApiAccessKeyId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when building the model throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The pooled statement is reused on every rerun of the callable. That is why it is released in
  // finalize rather than after each query.
  @Override
  public LiveData<AccessToken> getLive() {
    final String _sql = "SELECT * FROM accesstoken LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each recomputation outside a transaction. The query reruns after any
    // change to accesstoken, including drop.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accesstoken"}, false, new Callable<AccessToken>() {
      @Override
      public AccessToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfApiAccessKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiAccessKeyId");
          final AccessToken _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSerial;
            _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final Integer _tmpApiAccessKeyId;
            if (_cursor.isNull(_cursorIndexOfApiAccessKeyId)) {
              _tmpApiAccessKeyId = null;
            } else {
              _tmpApiAccessKeyId = _cursor.getInt(_cursorIndexOfApiAccessKeyId);
            }
            _result = new AccessToken(_tmpId,_tmpSerial,_tmpResourceId,_tmpResourceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpApiAccessKeyId);
          } else {
            // After drop empties the table, observers receive null, not a stale token.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the statement back to the pool only once the callable is garbage-collected, which
      // follows the LiveData becoming unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getCurrentResourceId() {
    // Reads the center table, as the interface declares, not the token. Nothing calls it.
    // With no center stored the result is null.
    final String _sql = "SELECT id FROM center";
    // The query has no LIMIT, so only the first row the cursor yields is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Returns null both when the table is empty and when the first id is NULL. Callers cannot
      // tell the two apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<String> getCurrentUserId() {
    // The table has no user_id column. The token's resourceId is the signed-in
    // user's id (setupSession loads users/{resourceId}), so it stands for user_id.
    final String _sql = "SELECT resourceId FROM accesstoken";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns when accesstoken changes. For example, an insert after drop takes the emitted value
    // from null to the new resourceId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accesstoken"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          // Only the first row is read. With several tokens stored, which resourceId is emitted is
          // up to SQLite.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  @Override
  public LiveData<Integer> hasAny() {
    // count(*) always yields one row, so the LiveData emits 0 rather than null when
    // no token is stored.
    final String _sql = "SELECT count(*) FROM accesstoken LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each change to accesstoken triggers a recount. For example, the count goes 0 → 1 after an
    // insert into an empty table and back to 0 after drop.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accesstoken"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // For count(*) this branch is always taken.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Drop shares the same transaction wrapping as the writes above, so a failure leaves the table
  // unchanged.
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released after it ends, so the statement stays
    // held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned but ignored. An already empty table succeeds with
      // 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement so the next drop can reuse it instead of compiling again.
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
