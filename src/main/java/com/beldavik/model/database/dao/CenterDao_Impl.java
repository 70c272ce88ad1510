/*
 * Maps `Center` objects to rows of the `center` table in Room and back again. The constructor
 * builds four statement helpers, which all share the `db` handle: the insert, delete and update
 * adapters and a shared delete-all statement. The helpers and the write methods both take the same
 * three converter instances. Each write method runs its helper inside a transaction that commits
 * only if no exception is thrown. The reads bind an id into a pooled query, copy the first
 * matching row into a new `Center`, and either return it at once or wrap the query in a `LiveData`
 * that re-runs whenever the `center` table changes.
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

import com.beldavik.model.database.model.Avatar;
import com.beldavik.model.database.model.Center;
import com.beldavik.model.database.model.Image;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.ImageTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CenterDao_Impl implements CenterDao {
  // Database handle shared by all adapters and queries. Every transaction and cursor in this class
  // goes through it.
  private final RoomDatabase db;

  // Writes a whole `Center` as a row with INSERT OR REPLACE. Its 14 placeholders are filled in by
  // the `bind` override in the constructor.
  private final EntityInsertionAdapter __insertionAdapterOfCenter;

  // Deletes one row, matched only on the entity's `id`.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCenter;

  // Rewrites every column of the row whose `id` equals the entity's `id`.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCenter;

  // Pooled statement that empties the table. Callers must pair each `acquire` with a `release`.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // The three converters turn `Avatar`, `Image` and the timestamp fields into strings for storage.
  // They are created once and used by both the write adapters and the read methods.
  private final AvatarTypeConverter avatarTypeConverter = new AvatarTypeConverter();

  private final ImageTypeConverter imageTypeConverter = new ImageTypeConverter();

  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  // Builds all four statement helpers up front, so no write method creates SQL at call time. Each
  // helper's query text is fixed, and only its bound values change per call.
  public CenterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCenter = new EntityInsertionAdapter<Center>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the bind positions used below: id=1 up to cachedAt=14. Under OR
        // REPLACE, a uniqueness or primary-key conflict deletes the old row before the insert,
        // rather than failing the insert.
        return "INSERT OR REPLACE INTO `Center`(`id`,`name`,`avatar`,`moduleSignup`,`appsShowBookButton`,`appsShowMyTokensButton`,`vatName`,`appsShowNextSessions`,`moduleInboxMessages`,`image`,`visibleAtAppBranchBuildingsCount`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Center value) {
        // Every nullable field is bound as SQL NULL instead of being skipped, so each of the 14
        // placeholders always receives a value.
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
        final String _tmp;
        // The avatar is stored as whatever string the converter returns. A null result from the
        // converter becomes a NULL column.
        _tmp = avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Boolean flags are stored as 1 or 0, and a null flag is stored as NULL, so three states
        // survive a round trip. For example, TRUE is bound as 1, FALSE as 0 and null as NULL. The
        // same pattern repeats for the other four flags.
        final Integer _tmp_1;
        if (value.getModuleSignup() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getModuleSignup() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAppsShowBookButton() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAppsShowBookButton() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAppsShowMyTokensButton() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAppsShowMyTokensButton() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getVatName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVatName());
        }
        final Integer _tmp_4;
        if (value.getAppsShowNextSessions() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAppsShowNextSessions() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getModuleInboxMessages() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getModuleInboxMessages() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = imageTypeConverter.getDBValue(value.getImage());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        // The count is bound as a long, which widens the Integer without loss.
        if (value.getVisibleAtAppBranchBuildingsCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVisibleAtAppBranchBuildingsCount());
        }
        final String _tmp_7;
        // Timestamps are written as the String that `getModelValue` returns for each field. Reads
        // turn the stored string back through `getDBValue`, so both methods must stay inverse to
        // each other for the values to survive a round trip.
        _tmp_7 = dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfCenter = new EntityDeletionOrUpdateAdapter<Center>(__db) {
      @Override
      public String createQuery() {
        // Only `id` identifies the row to delete, so the entity's other fields play no part.
        return "DELETE FROM `Center` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Center value) {
        // A null id is bound as NULL, and `id = NULL` is never true in SQL, so deleting a Center
        // without an id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCenter = new EntityDeletionOrUpdateAdapter<Center>(__db) {
      @Override
      public String createQuery() {
        // The 15th placeholder is the WHERE key. OR REPLACE means that if the new values break a
        // unique constraint, the conflicting row is removed, rather than the update being aborted.
        return "UPDATE OR REPLACE `Center` SET `id` = ?,`name` = ?,`avatar` = ?,`moduleSignup` = ?,`appsShowBookButton` = ?,`appsShowMyTokensButton` = ?,`vatName` = ?,`appsShowNextSessions` = ?,`moduleInboxMessages` = ?,`image` = ?,`visibleAtAppBranchBuildingsCount` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Center value) {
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
        final String _tmp;
        _tmp = avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getModuleSignup() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getModuleSignup() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAppsShowBookButton() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAppsShowBookButton() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAppsShowMyTokensButton() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAppsShowMyTokensButton() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getVatName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVatName());
        }
        final Integer _tmp_4;
        if (value.getAppsShowNextSessions() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAppsShowNextSessions() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getModuleInboxMessages() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getModuleInboxMessages() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = imageTypeConverter.getDBValue(value.getImage());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        if (value.getVisibleAtAppBranchBuildingsCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVisibleAtAppBranchBuildingsCount());
        }
        final String _tmp_7;
        _tmp_7 = dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        // The id is bound a second time for the WHERE clause. Because positions 1 and 15 take the
        // same value, an update never changes a row's id; a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is deleted.
        final String _query = "DELETE FROM center";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Center center) {
    // Makes Room reject this blocking call when the current thread is inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    // If the adapter throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
    // back. Without the `finally`, the transaction would stay open.
    db.beginTransaction();
    try {
      __insertionAdapterOfCenter.insert(center);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final Center... center) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All the varargs entities are inserted in one transaction. If one fails, none are kept; for
      // example, with three entities and an error on the second, the first is rolled back too.
      __insertionAdapterOfCenter.insert(center);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Center> centerList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same all-or-nothing rule as the varargs form. An empty list runs an empty transaction and
      // writes nothing.
      __insertionAdapterOfCenter.insert(centerList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Center center) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // `handle` binds the entity's id and runs the DELETE. A Center with no matching row leaves
      // the table unchanged, without an error.
      __deletionAdapterOfCenter.handle(center);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Center center) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the update for this one entity. If no row has its id, nothing is inserted, so a new
      // row must go through `insert` instead.
      __updateAdapterOfCenter.handle(center);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void drop() {
    db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction begins and is returned only
    // after the transaction ends, so it is not handed out again while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after `endTransaction` in the same `finally`, so the statement returns to
      // the pool even when the delete throws.
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  @Override
  public Center getSync(final String id) {
    // Blocking lookup of a single row by id. `RoomSQLiteQuery.acquire` takes a pooled query sized
    // for one argument, which must be released in the `finally`.
    final String _sql = "SELECT * FROM center WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and `id = NULL` never matches, so `getSync(null)` returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Column positions are resolved by name, not by order. If a column is missing from the
      // result, these calls throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfModuleSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleSignup");
      final int _cursorIndexOfAppsShowBookButton = CursorUtil.getColumnIndexOrThrow(_cursor, "appsShowBookButton");
      final int _cursorIndexOfAppsShowMyTokensButton = CursorUtil.getColumnIndexOrThrow(_cursor, "appsShowMyTokensButton");
      final int _cursorIndexOfVatName = CursorUtil.getColumnIndexOrThrow(_cursor, "vatName");
      final int _cursorIndexOfAppsShowNextSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "appsShowNextSessions");
      final int _cursorIndexOfModuleInboxMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleInboxMessages");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVisibleAtAppBranchBuildingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAtAppBranchBuildingsCount");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final Center _result;
      // Only the first row is used. An empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Avatar _tmpAvatar;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAvatar);
        _tmpAvatar = avatarTypeConverter.getModelValue(_tmp);
        final Boolean _tmpModuleSignup;
        final Integer _tmp_1;
        // The NULL check runs before `getInt`, so a NULL column stays null instead of being read
        // as some integer.
        if (_cursor.isNull(_cursorIndexOfModuleSignup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfModuleSignup);
        }
        // Any nonzero stored value reads as true. For example, 1 becomes TRUE, 0 becomes FALSE and
        // NULL stays null.
        _tmpModuleSignup = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpAppsShowBookButton;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAppsShowBookButton)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAppsShowBookButton);
        }
        _tmpAppsShowBookButton = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpAppsShowMyTokensButton;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAppsShowMyTokensButton)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAppsShowMyTokensButton);
        }
        _tmpAppsShowMyTokensButton = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpVatName;
        _tmpVatName = _cursor.getString(_cursorIndexOfVatName);
        final Boolean _tmpAppsShowNextSessions;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAppsShowNextSessions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAppsShowNextSessions);
        }
        _tmpAppsShowNextSessions = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpModuleInboxMessages;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModuleInboxMessages)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfModuleInboxMessages);
        }
        _tmpModuleInboxMessages = _tmp_5 == null ? null : _tmp_5 != 0;
        final Image _tmpImage;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfImage);
        _tmpImage = imageTypeConverter.getModelValue(_tmp_6);
        final Integer _tmpVisibleAtAppBranchBuildingsCount;
        if (_cursor.isNull(_cursorIndexOfVisibleAtAppBranchBuildingsCount)) {
          _tmpVisibleAtAppBranchBuildingsCount = null;
        } else {
          // A stored count such as 7 comes back as Integer 7, and a NULL column gives null, never
          // 0.
          _tmpVisibleAtAppBranchBuildingsCount = _cursor.getInt(_cursorIndexOfVisibleAtAppBranchBuildingsCount);
        }
        // The constructor takes the eleven non-timestamp fields. The three timestamps are then
        // filled in through setters, after the object exists.
        _result = new Center(_tmpId,_tmpName,_tmpAvatar,_tmpModuleSignup,_tmpAppsShowBookButton,_tmpAppsShowMyTokensButton,_tmpVatName,_tmpAppsShowNextSessions,_tmpModuleInboxMessages,_tmpImage,_tmpVisibleAtAppBranchBuildingsCount);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        // Each stored timestamp string is turned back into the model's value by `getDBValue`. A
        // NULL column passes null into the converter.
        _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
        final String _tmpCachedAt;
        _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmpCachedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Center> get(final String id) {
    final String _sql = "SELECT * FROM center WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query is bound once, and Room runs the `Callable` again each time the `center` table is
    // invalidated. Because the whole table is watched, a write to any row triggers a re-run, even
    // if this id is untouched.
    return db.getInvalidationTracker().createLiveData(new String[]{"center"}, false, new Callable<Center>() {
      @Override
      public Center call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement. The statement is not released
        // here, so it stays usable for later runs.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfModuleSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleSignup");
          final int _cursorIndexOfAppsShowBookButton = CursorUtil.getColumnIndexOrThrow(_cursor, "appsShowBookButton");
          final int _cursorIndexOfAppsShowMyTokensButton = CursorUtil.getColumnIndexOrThrow(_cursor, "appsShowMyTokensButton");
          final int _cursorIndexOfVatName = CursorUtil.getColumnIndexOrThrow(_cursor, "vatName");
          final int _cursorIndexOfAppsShowNextSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "appsShowNextSessions");
          final int _cursorIndexOfModuleInboxMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleInboxMessages");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVisibleAtAppBranchBuildingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAtAppBranchBuildingsCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Center _result;
          // Maps the row the same way as `getSync`. Observers receive null while no row with this
          // id exists.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Avatar _tmpAvatar;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = avatarTypeConverter.getModelValue(_tmp);
            final Boolean _tmpModuleSignup;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModuleSignup)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfModuleSignup);
            }
            _tmpModuleSignup = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpAppsShowBookButton;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAppsShowBookButton)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAppsShowBookButton);
            }
            _tmpAppsShowBookButton = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpAppsShowMyTokensButton;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAppsShowMyTokensButton)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAppsShowMyTokensButton);
            }
            _tmpAppsShowMyTokensButton = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpVatName;
            _tmpVatName = _cursor.getString(_cursorIndexOfVatName);
            final Boolean _tmpAppsShowNextSessions;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAppsShowNextSessions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAppsShowNextSessions);
            }
            _tmpAppsShowNextSessions = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpModuleInboxMessages;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModuleInboxMessages)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfModuleInboxMessages);
            }
            _tmpModuleInboxMessages = _tmp_5 == null ? null : _tmp_5 != 0;
            final Image _tmpImage;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfImage);
            _tmpImage = imageTypeConverter.getModelValue(_tmp_6);
            final Integer _tmpVisibleAtAppBranchBuildingsCount;
            if (_cursor.isNull(_cursorIndexOfVisibleAtAppBranchBuildingsCount)) {
              _tmpVisibleAtAppBranchBuildingsCount = null;
            } else {
              _tmpVisibleAtAppBranchBuildingsCount = _cursor.getInt(_cursorIndexOfVisibleAtAppBranchBuildingsCount);
            }
            _result = new Center(_tmpId,_tmpName,_tmpAvatar,_tmpModuleSignup,_tmpAppsShowBookButton,_tmpAppsShowMyTokensButton,_tmpVatName,_tmpAppsShowNextSessions,_tmpModuleInboxMessages,_tmpImage,_tmpVisibleAtAppBranchBuildingsCount);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement outlives it for the life of
          // the callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned when the callable is garbage-collected, since the
        // `LiveData` may run the query any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public int moduleSignUpCount() {
    // Counts only rows whose flag is exactly 1. NULL and 0 rows are excluded; the write adapters
    // store TRUE as 1, so this count matches the rows that read back as TRUE.
    final String _sql = "SELECT COUNT(*) FROM center WHERE moduleSignup = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so an empty table gives 0 from the cursor.
      // The else branch covers a result with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
