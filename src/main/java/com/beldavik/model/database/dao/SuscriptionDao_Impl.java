/*
 * Maps `Suscription` objects to and from rows of the `Suscription` table through Room. The
 * constructor builds one prepared-statement adapter each for insert, delete and update, plus a
 * shared statement that clears the table; the write methods run those inside a transaction. Reads
 * either run once on the calling thread and return a value, or return LiveData that re-runs its
 * query whenever Room reports a change to the suscription table. Avatar, birthday and the three
 * timestamps pass through type converters, which turn them into strings on write and back into
 * objects on read.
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
import com.beldavik.model.database.model.Suscription;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.LocalDateTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Each `Suscription` field maps to one of 14 columns. All four statement adapters and the read
 * paths depend on that column set and on its order; a change to the entity must be made in every
 * one of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuscriptionDao_Impl implements SuscriptionDao {
  // The database that owns every statement, transaction and invalidation-tracker call below; all
  // queries run against it.
  private final RoomDatabase __db;

  // Used by the three insert overloads. It binds all 14 columns in the order the INSERT lists
  // them.
  private final EntityInsertionAdapter<Suscription> __insertionAdapterOfSuscription;

  // Deletes by id alone; no other field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<Suscription> __deletionAdapterOfSuscription;

  // Rewrites all 14 columns of the row whose id matches; used by update.
  private final EntityDeletionOrUpdateAdapter<Suscription> __updateAdapterOfSuscription;

  // Shared statement that deletes every row. It is acquired and released around each drop call so
  // it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Reads and writes both call this one instance. Stored and loaded avatars go through the same
  // conversion pair, getDBValue on write and getModelValue on read.
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  // Here the method names run the other way from the avatar converter: getModelValue turns a
  // LocalDate into the stored string, and getDBValue parses it back, as the declared types at the
  // call sites show.
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  // Shared by createdAt, updatedAt and cachedAt. As with birthday, getModelValue yields the stored
  // string and getDBValue rebuilds the DateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only builds the statement adapters; no SQL runs here. Each adapter compiles its SQL text when
  // it is first used.
  public SuscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuscription = new EntityInsertionAdapter<Suscription>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `Suscription`(`id`,`centerId`,`userId`,`removed`,`branchBuildingId`,`avatar`,`name`,`surname`,`phone`,`birthday`,`email`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes start at 1 and must match the column order in the INSERT text. A null field
      // binds SQL NULL instead of calling bindString with null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Suscription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenterId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. This keeps "unknown" apart from "not removed" in storage.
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
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBranchBuildingId());
        }
        // The converter result is checked for null, so a converter that returns null for a missing
        // avatar leads to a NULL column rather than a failed bind.
        final String _tmp_1;
        _tmp_1 = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        // Birthday is written as the string the LocalDate converter produces; a null result binds
        // NULL.
        final String _tmp_2;
        _tmp_2 = __localDateTypeConverter.getModelValue(value.getBirthday());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        // The three timestamps are bound in the same way as birthday, at indexes 12, 13 and 14,
        // matching createdAt, updatedAt and cachedAt in the INSERT.
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
      }
    };
    // Only the primary key is bound. A null id binds NULL, and `id = NULL` is never true in SQL,
    // so such an object deletes nothing.
    this.__deletionAdapterOfSuscription = new EntityDeletionOrUpdateAdapter<Suscription>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Suscription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suscription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR REPLACE means that if the new values conflict with a uniqueness constraint held by
    // another row, SQLite removes that other row instead of failing the update.
    this.__updateAdapterOfSuscription = new EntityDeletionOrUpdateAdapter<Suscription>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Suscription` SET `id` = ?,`centerId` = ?,`userId` = ?,`removed` = ?,`branchBuildingId` = ?,`avatar` = ?,`name` = ?,`surname` = ?,`phone` = ?,`birthday` = ?,`email` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 14 fill the SET list in the same order as the insert adapter; index 15 fills
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Suscription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenterId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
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
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBranchBuildingId());
        }
        final String _tmp_1;
        _tmp_1 = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        final String _tmp_2;
        _tmp_2 = __localDateTypeConverter.getModelValue(value.getBirthday());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        // The id is bound a second time for WHERE. SET writes the same id back, so this update can
        // never move a row to a new key; if no row has this id, nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Table names in SQLite are case-insensitive, so lowercase `suscription` names the same table
    // the adapters write to.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suscription";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. If the bind or the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insert(final Suscription item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuscription.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items share a single transaction, so either every row is written or, if any one throws,
  // none are. With INSERT OR REPLACE, two items with the same id leave only the later one.
  @Override
  public void insert(final Suscription... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuscription.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behaviour as the varargs overload. An empty list opens and commits a
  // transaction that writes nothing.
  @Override
  public void insert(final List<? extends Suscription> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuscription.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows deleted, but that count is dropped here, so callers cannot
  // tell whether a row existed.
  @Override
  public void delete(final Suscription item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuscription.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Like delete, the affected-row count from handle is not returned. An update for an id that is
  // not stored passes silently and does not insert a row.
  @Override
  public void update(final Suscription item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSuscription.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getId() {
    // The table has no status column. The nearest stored sign of an active suscription
    // is that it is not removed; NULL counts as not removed.
    final String _sql = "SELECT id FROM suscription WHERE removed IS NOT 1 LIMIT 1";
    // Zero arguments are bound. The statement is released in the finally block after the cursor
    // closes, which returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // The query has no ORDER BY, so when several rows qualify, which one comes back is not
      // fixed. Null is returned both when no row qualifies and when the matching row's id is NULL.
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

  // Binding happens once here, so the LiveData always watches the id passed in this call. A null
  // id binds NULL, matches no row, and the LiveData emits null.
  @Override
  public LiveData<Suscription> get(final String suscriptionId) {
    final String _sql = "SELECT * FROM suscription WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (suscriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suscriptionId);
    }
    // The table list tells the invalidation tracker to re-run call after any write to the
    // suscription table, including writes to other rows. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"suscription"}, false, new Callable<Suscription>() {
      @Override
      public Suscription call() throws Exception {
        // Runs on the LiveData's background executor each time it becomes active or the table
        // changes. The cursor is closed in finally, but the statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so the order of columns in SELECT * does not matter.
          // The lookup throws if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Suscription _result;
          // Only the first row is read. With id as the key there is at most one row; when there is
          // none, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            // Reverses the write mapping. Any nonzero integer reads as true, so a stored 2 gives
            // true, 0 gives false, and NULL gives null.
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
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            // The avatar string, which may be null, goes straight to the converter; what a null
            // string becomes is decided there.
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            // The constructor takes 11 values; the three timestamps are applied afterwards through
            // setters because the constructor has no parameters for them.
            _result = new Suscription(_tmpId,_tmpCenterId,_tmpUserId,_tmpRemoved,_tmpBranchBuildingId,_tmpAvatar,_tmpName,_tmpSurname,_tmpPhone,_tmpBirthday,_tmpEmail);
            final DateTime _tmpCreatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is kept for the life of the Callable so every re-run can reuse it. It
      // is released only when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Built the same way as get, but filtered on branchBuildingId. That column is not the key, so
  // several rows can match; only the first one the cursor returns is emitted, and the query does
  // not fix its order.
  @Override
  public LiveData<Suscription> getByBranchBuilding(final String branchBuildingId) {
    final String _sql = "SELECT * FROM suscription WHERE branchBuildingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"suscription"}, false, new Callable<Suscription>() {
      @Override
      public Suscription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Suscription _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result = new Suscription(_tmpId,_tmpCenterId,_tmpUserId,_tmpRemoved,_tmpBranchBuildingId,_tmpAvatar,_tmpName,_tmpSurname,_tmpPhone,_tmpBirthday,_tmpEmail);
            final DateTime _tmpCreatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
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

  // Filters on centerId and, like getByBranchBuilding, emits only the first matching row, or null
  // when none match or centerId is null.
  @Override
  public LiveData<Suscription> getByCenter(final String centerId) {
    final String _sql = "SELECT * FROM suscription WHERE centerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (centerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"suscription"}, false, new Callable<Suscription>() {
      @Override
      public Suscription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Suscription _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result = new Suscription(_tmpId,_tmpCenterId,_tmpUserId,_tmpRemoved,_tmpBranchBuildingId,_tmpAvatar,_tmpName,_tmpSurname,_tmpPhone,_tmpBirthday,_tmpEmail);
            final DateTime _tmpCreatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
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

  // Emits just the id of one row for the branch building. It re-runs on every change to the table,
  // so a new insert for that branch can change the value emitted.
  @Override
  public LiveData<String> getIdByBranchBuilding(final String branchBuildingId) {
    // LIMIT 1 without ORDER BY, so with several rows for the same branch building, which id comes
    // back is not fixed by the query.
    final String _sql = "SELECT id FROM suscription WHERE branchBuildingId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"suscription"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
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

  // Runs once on the calling thread and returns a snapshot; it does not update when the table
  // changes.
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM suscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // count(*) always yields exactly one row, so the 0 fallback is reached only if the cursor
      // cannot move to it.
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

  // Removes every row in one transaction; observers of the LiveData queries then re-run and emit
  // null.
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement for the next drop call,
      // whether the delete succeeded or threw.
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
