/*
 * Stores and loads Admin rows in a Room database, implementing AdminDao. Each write method opens a
 * transaction, passes the model to one of three statement adapters built in the constructor
 * (insert-or-replace, delete by id, update by id) and commits. drop empties the table the same
 * way. Reads bind an id into a SELECT and rebuild an Admin column by column, either once on the
 * calling thread (getSync) or as LiveData that reruns the query whenever the admin table changes.
 * The avatar and the three timestamps pass to and from text through two converter instances shared
 * by every read and write.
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

import com.beldavik.model.database.model.Admin;
import com.beldavik.model.database.model.Avatar;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminDao_Impl implements AdminDao {
  // Database every statement runs against; its transaction calls wrap each write, and its
  // invalidation tracker drives the LiveData query in get.
  private final RoomDatabase __db;

  // Writes a whole Admin row, replacing any row that already holds the same id.
  private final EntityInsertionAdapter<Admin> __insertionAdapterOfAdmin;

  // Deletes the row whose id matches the given model; no other field of the model is read.
  private final EntityDeletionOrUpdateAdapter<Admin> __deletionAdapterOfAdmin;

  // Rewrites every column of the row matched by the model's id.
  private final EntityDeletionOrUpdateAdapter<Admin> __updateAdapterOfAdmin;

  // Holds one delete-all statement that drop acquires and releases on each call, so repeated drops
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Turns an Avatar into text for binding with getDBValue, and turns stored text back into an
  // Avatar with getModelValue.
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  // Writes use getModelValue to turn a DateTime into text, and reads use getDBValue to turn it
  // back, so any change to the stored format has to keep both directions in step.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Builds all four statement holders up front against the given database; none of them runs SQL
  // until a DAO method uses it.
  public AdminDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdmin = new EntityInsertionAdapter<Admin>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `Admin`(`id`,`name`,`surname`,`avatar`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Admin value) {
        // Binding is by 1-based position and must match the column order in the query. A null
        // field binds SQL NULL instead of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        final String _tmp;
        // The avatar is stored as the converter's text. A null from the converter leaves the
        // column NULL.
        _tmp = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Each timestamp is bound as converter text; the same pattern fills updatedAt at position
        // 6 and cachedAt at position 7.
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
    this.__deletionAdapterOfAdmin = new EntityDeletionOrUpdateAdapter<Admin>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Admin` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Admin value) {
        // Only the id is bound. A null id binds NULL, and since `id = NULL` is never true in SQL,
        // no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAdmin = new EntityDeletionOrUpdateAdapter<Admin>(__db) {
      @Override
      public String createQuery() {
        // All seven columns, id included, are set on the row whose id equals the eighth parameter.
        // Both places take the model's id, so the key itself stays the same.
        return "UPDATE OR REPLACE `Admin` SET `id` = ?,`name` = ?,`surname` = ?,`avatar` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Admin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        final String _tmp;
        _tmp = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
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
        // Position 8 is the WHERE id. As with delete, a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    // Has no WHERE clause, so each run removes every admin row; SQLite matches the lowercase table
    // name to Admin case-insensitively.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM admin";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Admin item) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdmin.insert(item);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Admin... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so if any row fails none of them are kept; an empty array
      // commits nothing.
      __insertionAdapterOfAdmin.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Admin> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the array form, applied to the list in iteration order.
      __insertionAdapterOfAdmin.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Admin item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this model's id and runs the delete; an id with no row simply affects zero
      // rows.
      __deletionAdapterOfAdmin.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Admin item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, the update changes nothing and does not insert one.
      __updateAdapterOfAdmin.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Admin> get(final String adminId) {
    // When adminId is null, the bound NULL matches no row, so the LiveData emits null.
    final String _sql = "SELECT * FROM admin WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (adminId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adminId);
    }
    // Because the admin table is watched, every insert, update, delete or drop on it makes the
    // tracker rerun call() while the LiveData is observed; false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"admin"}, false, new Callable<Admin>() {
      @Override
      public Admin call() throws Exception {
        // The same bound statement runs on every rerun, which is why it is not released after this
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Admin _result;
          // Only the first row is read, and an empty result gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final Avatar _tmpAvatar;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp);
            // The constructor takes id, name, surname and avatar; the three timestamps are set
            // afterwards through setters.
            _result = new Admin(_tmpId,_tmpName,_tmpSurname,_tmpAvatar);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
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
  public Admin getSync(final String adminId) {
    final String _sql = "SELECT * FROM admin WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (adminId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adminId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final Admin _result;
      // Reads only the first matching row; no row gives null, as in get.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        final Avatar _tmpAvatar;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAvatar);
        _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp);
        _result = new Admin(_tmpId,_tmpName,_tmpSurname,_tmpAvatar);
        final DateTime _tmpCreatedAt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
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
      // Releasing here is possible because the statement is used once, unlike in get. The finally
      // block frees the cursor and the statement even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded; an empty table still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
