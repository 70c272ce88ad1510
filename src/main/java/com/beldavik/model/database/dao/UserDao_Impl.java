/*
 * Maps User objects to and from the user table of a Room database and carries out the reads and
 * writes that UserDao declares. Writes go through adapters built once in the constructor. Each
 * adapter binds a User's fourteen fields to numbered placeholders, storing booleans as 1 or 0 and
 * turning avatar, birthday and timestamps into strings through the three converter fields, and
 * every write runs inside a transaction. Reads run SELECT statements and rebuild a User from the
 * first row, converting the same columns back. The LiveData reads run again whenever the user
 * table changes, while the Sync reads run once on the calling thread.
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
import com.beldavik.model.database.model.User;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.LocalDateTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The adapters and the shared statement receive this same database in the constructor, so every
  // read, write and transaction started here goes to one database.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE and is shared by all three insert overloads.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Deletes by primary key only, so every field of the passed User except the id is ignored.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Rewrites every column of the row whose id matches the passed User.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Compiled DELETE of all rows, reused across calls; drop acquires it and hands it back each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Converts between Avatar and the avatar column string: writes call getDBValue and reads call
  // getModelValue.
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  // Writes call getModelValue to turn a LocalDate into the birthday string, and reads call
  // getDBValue to turn it back. A date survives a save and reload only while the two calls undo
  // each other.
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  // Used in the same direction as the birthday converter, and shared by createdAt, updatedAt and
  // cachedAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Builds the three entity adapters and the shared DELETE once, so every later call reuses them
  // instead of building query text again.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `User`(`id`,`name`,`surname`,`email`,`phone`,`avatar`,`tosSigned`,`tosSignedAt`,`gender`,`birthday`,`emailVerified`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the fourteen placeholders in the column order of the INSERT above. Each null value
      // goes through bindNull, because bindLong takes a primitive and unboxing a null there would
      // throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Index 1 is the primary key, which REPLACE uses to find the old row it overwrites.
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
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        final String _tmp;
        // The avatar goes through the converter first, and whatever string comes back is bound; a
        // null return binds NULL.
        _tmp = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // A Boolean is stored as INTEGER 1 or 0, and a null Boolean stays NULL so a later read can
        // tell an unknown value from false. For example, TRUE binds 1, FALSE binds 0 and null
        // binds NULL.
        final Integer _tmp_1;
        if (value.getTosSigned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getTosSigned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTosSignedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTosSignedAt());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        final String _tmp_2;
        // Birthday is written through getModelValue, which here produces the column string; the
        // reads below use getDBValue for the reverse.
        _tmp_2 = __localDateTypeConverter.getModelValue(value.getBirthday());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Stored the same way as tosSigned: 1, 0 or NULL.
        final Integer _tmp_3;
        if (value.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final String _tmp_4;
        // The three timestamps share one converter and fill indexes 12 to 14, the last three
        // columns in the INSERT list.
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
      }
    };
    // Only the id is bound. A User with a null id binds NULL, and because id = NULL is never true
    // in SQL, that delete removes no row.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // If no row has the User's id, nothing is written, so unlike insert this never adds a row. OR
    // REPLACE only matters when the new values break a uniqueness constraint; the conflicting row
    // is then deleted.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `User` SET `id` = ?,`name` = ?,`surname` = ?,`email` = ?,`phone` = ?,`avatar` = ?,`tosSigned` = ?,`tosSignedAt` = ?,`gender` = ?,`birthday` = ?,`emailVerified` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      // Binds the same fourteen values at the same indexes as the insert adapter, and adds the
      // WHERE key last.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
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
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        final String _tmp;
        _tmp = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getTosSigned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getTosSigned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTosSignedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTosSignedAt());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        final String _tmp_2;
        _tmp_2 = __localDateTypeConverter.getModelValue(value.getBirthday());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        // Index 15 fills WHERE id = ? with the same id as index 1, so the SET leaves the key as it
        // is and the match uses the object's current id.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Has no WHERE clause. SQLite matches table names without regard to case, so this empties the
    // same table the adapters quote as `User`.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if the adapter returns normally. An exception skips
  // it, and endTransaction in the finally block then rolls the write back.
  @Override
  public void insert(final User item) {
    // This check runs before the transaction opens, so a rejected call never leaves a transaction
    // begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items are written in one transaction, so if any row throws, none of the rows stays. An
  // empty array writes nothing and still commits.
  @Override
  public void insert(final User... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule as the array overload, applied to the items in list order.
  @Override
  public void insert(final List<? extends User> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wrapped in a transaction like the inserts, so a failing delete leaves the table as it was.
  @Override
  public void delete(final User item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns how many rows changed, but that count is dropped here, so a caller cannot tell
  // an id that matched from one that didn't.
  @Override
  public void update(final User item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData for the row with this primary key. It emits null when no row matches and a
  // fresh User after each change to the table.
  @Override
  public LiveData<User> get(final String userId) {
    final String _sql = "SELECT * FROM user WHERE id = ?";
    // Takes a pooled query with room for one argument. It is bound once here and reused by every
    // later run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL. Since id = NULL never matches, the LiveData then only ever emits
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Listing "user" makes Room run call() again after any committed write to that table. false
    // means the query is not wrapped in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name, so the order the table's columns come in under
          // SELECT * doesn't matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSigned");
          final int _cursorIndexOfTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSignedAt");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final User _result;
          // An empty result, for example after drop, produces null rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final Avatar _tmpAvatar;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp);
            final Boolean _tmpTosSigned;
            final Integer _tmp_1;
            // isNull is checked first because getInt returns 0 for a NULL column, which would turn
            // an unknown value into false.
            if (_cursor.isNull(_cursorIndexOfTosSigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
            }
            if (_tmp_1 == null) {
              _tmpTosSigned = null;
            } else {
              // Any nonzero value reads as true. Stored 1 gives TRUE and 0 gives FALSE, and a
              // stored 2 would also give TRUE.
              _tmpTosSigned = _tmp_1 != 0;
            }
            final String _tmpTosSignedAt;
            _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            // getDBValue turns the stored string back into a LocalDate, the reverse of the
            // getModelValue call used on write.
            _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_3 == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp_3 != 0;
            }
            // The constructor takes the first eleven values. The three timestamps are set on the
            // built object afterwards, so a new column added to the constructor must be dropped
            // from these setter steps, and the reverse.
            _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when a converter throws, while the
          // statement stays open for the next run.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is garbage collected, because
      // every rerun up to that point needs its bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<User> byEmail(final String emailId) {
    final String _sql = "SELECT * FROM user WHERE email LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (emailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound as written, without escaping, so any wildcard characters in it still
      // take effect.
      _statement.bindString(_argIndex, emailId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSigned");
          final int _cursorIndexOfTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSignedAt");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final User _result;
          // Builds the User the same way as get, column by column, and emits null when nothing
          // matches.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final Avatar _tmpAvatar;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp);
            final Boolean _tmpTosSigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTosSigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
            }
            if (_tmp_1 == null) {
              _tmpTosSigned = null;
            } else {
              _tmpTosSigned = _tmp_1 != 0;
            }
            final String _tmpTosSignedAt;
            _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_3 == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp_3 != 0;
            }
            // Same split as in get: eleven constructor values, then three setters for the
            // timestamps.
            _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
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

  // Uses no filter and reads the first row of the table, so with exactly one stored user this
  // always gives that user. With more than one row, which row comes first is left to SQLite.
  @Override
  public LiveData<User> getCurrent() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // Zero arguments, so nothing is bound and the same statement can run again unchanged on every
    // change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSigned");
          final int _cursorIndexOfTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSignedAt");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final User _result;
          // Emits null while the table is empty, and a User as soon as an insert commits.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final Avatar _tmpAvatar;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp);
            final Boolean _tmpTosSigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTosSigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
            }
            if (_tmp_1 == null) {
              _tmpTosSigned = null;
            } else {
              _tmpTosSigned = _tmp_1 != 0;
            }
            final String _tmpTosSignedAt;
            _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_3 == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp_3 != 0;
            }
            // Timestamps are applied after construction, as in the other reads.
            _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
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

  // Runs once on the calling thread and blocks until SQLite answers. It returns null both when the
  // table is empty and when the stored id is NULL.
  @Override
  public String getCurrentIdSync() {
    final String _sql = "SELECT id FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected, so no lookup by name is needed.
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
      // Released right away because no callable keeps this statement for later runs.
      _statement.release();
    }
  }

  // The one-shot form of getCurrent. It gives the first row as a User, or null for an empty table,
  // without observing later changes.
  @Override
  public User getCurrentSync() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSigned");
      final int _cursorIndexOfTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tosSignedAt");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final User _result;
      // Same mapping and null-for-empty rule as the LiveData reads.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Avatar _tmpAvatar;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAvatar);
        _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp);
        final Boolean _tmpTosSigned;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTosSigned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
        }
        if (_tmp_1 == null) {
          _tmpTosSigned = null;
        } else {
          _tmpTosSigned = _tmp_1 != 0;
        }
        final String _tmpTosSignedAt;
        _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final LocalDate _tmpBirthday;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
        _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_2);
        final Boolean _tmpEmailVerified;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        if (_tmp_3 == null) {
          _tmpEmailVerified = null;
        } else {
          _tmpEmailVerified = _tmp_3 != 0;
        }
        // The three timestamps follow through setters, as in the LiveData reads.
        _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
        final DateTime _tmpCreatedAt;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpCachedAt;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
        _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
        _result.setCachedAt(_tmpCachedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool, both in the finally block
      // so they run even when mapping throws.
      _statement.release();
    }
  }

  // Emits the first row's id, or null when the table is empty or the id is NULL, and runs again
  // after each change to the table.
  @Override
  public LiveData<String> getCurrentId() {
    final String _sql = "SELECT id FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Reads the single selected column by position, as getCurrentIdSync does.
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

      // The pooled statement is held until this callable is collected, as in the other LiveData
      // reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empties the user table inside a transaction. The shared statement is acquired before the
  // transaction begins and handed back in the finally block, so the next drop can reuse it even
  // after a failure.
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped. Zero rows on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Committing the delete marks the user table as changed, so the LiveData reads above run
      // again and emit null.
      __db.endTransaction();
      // Handed back after endTransaction, so the statement is never reused while this delete is
      // still open.
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
