/*
 * Stores and loads LeaderboardRow records through Room in the SQLite table LeaderboardRow, with
 * each row's optional User flattened into fourteen columns prefixed user_. Writes go through three
 * statement adapters built once in the constructor: an insert-or-replace, a delete by id and an
 * update-or-replace. Each public write method wraps its adapter call in its own transaction. Reads
 * map cursor columns back by name into LeaderboardRow and User objects, converting the map,
 * avatar, date and date-time columns through four shared converter instances, and storing nullable
 * booleans as 1, 0 or NULL. get runs once on the calling thread, while getAll and getByUser return
 * LiveData whose query Room re-runs each time the leaderboardrow table changes.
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

import com.beldavik.model.database.model.Avatar;
import com.beldavik.model.database.model.LeaderboardRow;
import com.beldavik.model.database.model.User;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.LocalDateTypeConverter;
import com.beldavik.model.database.typeconverter.MapStringTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

/**
 * Every method works against the RoomDatabase passed to the constructor; the adapters and
 * converters are created once per instance and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class LeaderboardRowDao_Impl implements LeaderboardRowDao {
  /**
   * Database whose transactions wrap every write and whose invalidation tracker drives the two
   * LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 23 columns of a row into the INSERT OR REPLACE statement; all three insert overloads
   * go through it.
   */
  private final EntityInsertionAdapter<LeaderboardRow> __insertionAdapterOfLeaderboardRow;

  /**
   * Binds only the id, for DELETE ... WHERE id = ?; the row's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<LeaderboardRow> __deletionAdapterOfLeaderboardRow;

  /**
   * Binds the 23 column values, then the id again at position 24 for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<LeaderboardRow> __updateAdapterOfLeaderboardRow;

  /**
   * Turns the values map into one String column when writing (getDBValue) and back when reading
   * (getModelValue).
   */
  private final MapStringTypeConverter __mapStringTypeConverter = new MapStringTypeConverter();

  /**
   * Converts the createdAt, updatedAt and cachedAt values of both the row and its user:
   * getModelValue yields the String that is bound, getDBValue rebuilds the value from the cursor
   * String.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Converts the user's Avatar to the user_avatar String with getDBValue and back with
   * getModelValue.
   */
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  /**
   * Converts the user's LocalDate birthday: getModelValue when binding, getDBValue when reading.
   */
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  /**
   * Builds the three statement adapters against the given database; nothing is written until one
   * of the write methods below runs.
   */
  public LeaderboardRowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter; its createQuery and bind must agree on the order of the 23 placeholders.
    this.__insertionAdapterOfLeaderboardRow = new EntityInsertionAdapter<LeaderboardRow>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 23 follow this column list in order, and bind below uses the same
        // numbering. If the new row conflicts with an existing one on a unique or primary key,
        // SQLite deletes the old row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `LeaderboardRow`(`id`,`leaderboardId`,`suscriptionId`,`values`,`removed`,`positionAtLeaderboard`,`createdAt`,`updatedAt`,`cachedAt`,`user_id`,`user_name`,`user_surname`,`user_email`,`user_phone`,`user_avatar`,`user_tosSigned`,`user_tosSignedAt`,`user_gender`,`user_birthday`,`user_emailVerified`,`user_createdAt`,`user_updatedAt`,`user_cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderboardRow value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLeaderboardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLeaderboardId());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSuscriptionId());
        }
        // The whole map is stored as a single String; a null result from the converter leaves the
        // column NULL.
        final String _tmp = __mapStringTypeConverter.getDBValue(value.getValues());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // A nullable Boolean is written as 1 for true, 0 for false and NULL for null, so "false"
        // and "unknown" stay distinct in the table.
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The position is bound as a long; null keeps the column NULL rather than 0, so "no
        // position" differs from position 0.
        if (value.getPositionAtLeaderboard() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPositionAtLeaderboard());
        }
        // Each row timestamp is turned into a String by the date-time converter before it is
        // bound.
        final String _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // The user fills positions 10 to 23. Without a user all fourteen are bound NULL, which the
        // read methods turn back into a null User.
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getName());
          }
          if (_tmpUser.getSurname() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getSurname());
          }
          if (_tmpUser.getEmail() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getEmail());
          }
          if (_tmpUser.getPhone() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUser.getPhone());
          }
          // The avatar is stored as the String the avatar converter produces.
          final String _tmp_5 = __avatarTypeConverter.getDBValue(_tmpUser.getAvatar());
          if (_tmp_5 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_5);
          }
          // Same 1, 0 or NULL encoding as removed, for the terms-of-service flag.
          final Integer _tmp_6;
          if (_tmpUser.getTosSigned() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpUser.getTosSigned() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_6);
          }
          // The sign-off time is already a String and is stored as given, with no converter.
          if (_tmpUser.getTosSignedAt() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUser.getTosSignedAt());
          }
          if (_tmpUser.getGender() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUser.getGender());
          }
          // The birthday LocalDate becomes a String through its own converter.
          final String _tmp_7 = __localDateTypeConverter.getModelValue(_tmpUser.getBirthday());
          if (_tmp_7 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_7);
          }
          // Same 1, 0 or NULL encoding for the email-verified flag.
          final Integer _tmp_8;
          if (_tmpUser.getEmailVerified() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpUser.getEmailVerified() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_8);
          }
          // The user's timestamps go through the same date-time converter as the row's own.
          final String _tmp_9 = __dateTimeTypeConverter.getModelValue(_tmpUser.getCreatedAt());
          if (_tmp_9 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_9);
          }
          final String _tmp_10 = __dateTimeTypeConverter.getModelValue(_tmpUser.getUpdatedAt());
          if (_tmp_10 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_10);
          }
          final String _tmp_11 = __dateTimeTypeConverter.getModelValue(_tmpUser.getCachedAt());
          if (_tmp_11 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_11);
          }
        } else {
          // All fourteen user positions are still bound, so the statement always receives a value
          // for each of its 23 placeholders whether or not a user is present.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // Delete adapter; it matches on id alone, so a row object whose other fields are stale still
    // deletes the stored row.
    this.__deletionAdapterOfLeaderboardRow = new EntityDeletionOrUpdateAdapter<LeaderboardRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LeaderboardRow` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderboardRow value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a row deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter; it rewrites every column of the matched row, not only the ones that changed.
    this.__updateAdapterOfLeaderboardRow = new EntityDeletionOrUpdateAdapter<LeaderboardRow>(__db) {
      @Override
      public String createQuery() {
        // The id fills both position 1 and position 24, so the row keeps its id and only its other
        // columns change. If no row has that id, nothing is written and no row is added. OR
        // REPLACE removes a row that would conflict on a unique constraint instead of aborting the
        // update.
        return "UPDATE OR REPLACE `LeaderboardRow` SET `id` = ?,`leaderboardId` = ?,`suscriptionId` = ?,`values` = ?,`removed` = ?,`positionAtLeaderboard` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ?,`user_id` = ?,`user_name` = ?,`user_surname` = ?,`user_email` = ?,`user_phone` = ?,`user_avatar` = ?,`user_tosSigned` = ?,`user_tosSignedAt` = ?,`user_gender` = ?,`user_birthday` = ?,`user_emailVerified` = ?,`user_createdAt` = ?,`user_updatedAt` = ?,`user_cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderboardRow value) {
        // Positions 1 to 23 are bound exactly as in the insert adapter, so a change to the column
        // list must be made in both createQuery strings and both bind methods.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLeaderboardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLeaderboardId());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSuscriptionId());
        }
        final String _tmp = __mapStringTypeConverter.getDBValue(value.getValues());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getPositionAtLeaderboard() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPositionAtLeaderboard());
        }
        final String _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getName());
          }
          if (_tmpUser.getSurname() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getSurname());
          }
          if (_tmpUser.getEmail() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getEmail());
          }
          if (_tmpUser.getPhone() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUser.getPhone());
          }
          final String _tmp_5 = __avatarTypeConverter.getDBValue(_tmpUser.getAvatar());
          if (_tmp_5 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpUser.getTosSigned() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpUser.getTosSigned() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_6);
          }
          if (_tmpUser.getTosSignedAt() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUser.getTosSignedAt());
          }
          if (_tmpUser.getGender() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUser.getGender());
          }
          final String _tmp_7 = __localDateTypeConverter.getModelValue(_tmpUser.getBirthday());
          if (_tmp_7 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpUser.getEmailVerified() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpUser.getEmailVerified() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_8);
          }
          final String _tmp_9 = __dateTimeTypeConverter.getModelValue(_tmpUser.getCreatedAt());
          if (_tmp_9 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_9);
          }
          final String _tmp_10 = __dateTimeTypeConverter.getModelValue(_tmpUser.getUpdatedAt());
          if (_tmp_10 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_10);
          }
          final String _tmp_11 = __dateTimeTypeConverter.getModelValue(_tmpUser.getCachedAt());
          if (_tmp_11 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_11);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Position 24 is the WHERE id. With a null id no row matches, so the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
      }
    };
  }

  /**
   * Runs the insert inside its own transaction. endTransaction commits only if
   * setTransactionSuccessful was reached, so an exception from the adapter rolls the write back.
   * If the caller already holds a transaction, this one nests inside it.
   */
  @Override
  public void insert(final LeaderboardRow model) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboardRow.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every given row in one transaction, so if one fails none are kept. An empty array
   * begins and commits a transaction that writes nothing.
   */
  @Override
  public void insert(final LeaderboardRow... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboardRow.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing behaviour for a List. Rows are written in list order, so if two of them
   * conflict on a unique key the later one replaces the earlier.
   */
  @Override
  public void insert(final List<? extends LeaderboardRow> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboardRow.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching model's id inside a transaction. The affected-row count from handle
   * is discarded, so the caller cannot tell whether a row existed.
   */
  @Override
  public void delete(final LeaderboardRow model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLeaderboardRow.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row with model's values inside a transaction. As with delete, the count of
   * changed rows is discarded; an id with no row leads to no write and no error.
   */
  @Override
  public void update(final LeaderboardRow model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLeaderboardRow.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads the row with the given id synchronously on the calling thread, or returns null when none
   * matches. The pooled statement and the cursor are both released in the finally block, so
   * neither outlives the call.
   */
  @Override
  public LeaderboardRow get(final String id) {
    // A null id binds NULL, and id = NULL never matches, so get(null) returns null.
    final String _sql = "SELECT * FROM leaderboardrow WHERE id = ?";
    // Takes a statement with one argument slot from Room's shared pool; release at the end hands
    // it back for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory; this cursor is read in place and
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are looked up by name from the SELECT * result, so the table's column order does
      // not matter, but a column missing from the table makes this throw instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeaderboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardId");
      final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfPositionAtLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "positionAtLeaderboard");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
      final int _cursorIndexOfUserTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tosSigned");
      final int _cursorIndexOfUserTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tosSignedAt");
      final int _cursorIndexOfUserGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfUserBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_birthday");
      final int _cursorIndexOfUserEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_emailVerified");
      final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_createdAt");
      final int _cursorIndexOfUserUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_updatedAt");
      final int _cursorIndexOfUserCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cachedAt");
      final LeaderboardRow _result;
      // Only the first row is read; an empty result skips straight to returning null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpLeaderboardId;
        _tmpLeaderboardId = _cursor.getString(_cursorIndexOfLeaderboardId);
        final String _tmpSuscriptionId;
        _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
        final Map<String, String> _tmpValues;
        final String _tmp;
        // getString gives null for a NULL column, and the converter receives that null as well;
        // whether the map then comes back null depends on the converter.
        _tmp = _cursor.getString(_cursorIndexOfValues);
        _tmpValues = __mapStringTypeConverter.getModelValue(_tmp);
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        // Reverses the 1, 0 or NULL encoding: NULL gives null, and any non-zero integer gives
        // true, so a stored 1 reads as true and 0 as false.
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        final Integer _tmpPositionAtLeaderboard;
        // isNull is checked first because getInt cannot report NULL; without the check a missing
        // position could not be told apart from a real value.
        if (_cursor.isNull(_cursorIndexOfPositionAtLeaderboard)) {
          _tmpPositionAtLeaderboard = null;
        } else {
          _tmpPositionAtLeaderboard = _cursor.getInt(_cursorIndexOfPositionAtLeaderboard);
        }
        final User _tmpUser;
        // A User is built when at least one of the fourteen user_ columns is non-NULL, and the row
        // gets a null user only when all of them are NULL. A user saved with every field null
        // therefore reads back as no user, while a row with only user_name set yields a User whose
        // other fields are all null.
        if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserSurname) && _cursor.isNull(_cursorIndexOfUserEmail) && _cursor.isNull(_cursorIndexOfUserPhone) && _cursor.isNull(_cursorIndexOfUserAvatar) && _cursor.isNull(_cursorIndexOfUserTosSigned) && _cursor.isNull(_cursorIndexOfUserTosSignedAt) && _cursor.isNull(_cursorIndexOfUserGender) && _cursor.isNull(_cursorIndexOfUserBirthday) && _cursor.isNull(_cursorIndexOfUserEmailVerified) && _cursor.isNull(_cursorIndexOfUserCreatedAt) && _cursor.isNull(_cursorIndexOfUserUpdatedAt) && _cursor.isNull(_cursorIndexOfUserCachedAt))) {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfUserName);
          final String _tmpSurname;
          _tmpSurname = _cursor.getString(_cursorIndexOfUserSurname);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfUserEmail);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfUserPhone);
          final Avatar _tmpAvatar;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfUserAvatar);
          // The avatar String is turned back into an Avatar by the converter's getModelValue.
          _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
          final Boolean _tmpTosSigned;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUserTosSigned)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserTosSigned);
          }
          if (_tmp_3 == null) {
            _tmpTosSigned = null;
          } else {
            _tmpTosSigned = _tmp_3 != 0;
          }
          final String _tmpTosSignedAt;
          _tmpTosSignedAt = _cursor.getString(_cursorIndexOfUserTosSignedAt);
          final String _tmpGender;
          _tmpGender = _cursor.getString(_cursorIndexOfUserGender);
          final LocalDate _tmpBirthday;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfUserBirthday);
          // The birthday String becomes a LocalDate through the LocalDate converter's getDBValue.
          _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_4);
          final Boolean _tmpEmailVerified;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfUserEmailVerified)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfUserEmailVerified);
          }
          if (_tmp_5 == null) {
            _tmpEmailVerified = null;
          } else {
            _tmpEmailVerified = _tmp_5 != 0;
          }
          final LocalDate _tmpBirthday_1;
          _tmpBirthday_1 = _tmpBirthday;
          final Boolean _tmpEmailVerified_1;
          _tmpEmailVerified_1 = _tmpEmailVerified;
          // The User constructor takes eleven fields. The three user timestamps are not among
          // them, so the setters below apply them straight after construction.
          _tmpUser = new User(_tmpId_1,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday_1,_tmpEmailVerified_1);
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfUserCreatedAt);
          _tmpUser.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_6));
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfUserUpdatedAt);
          _tmpUser.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_7));
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfUserCachedAt);
          _tmpUser.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_8));
        }  else  {
          _tmpUser = null;
        }
        // The row constructor takes seven fields, including the user built above; the row's three
        // timestamps are likewise applied afterwards through setters.
        _result = new LeaderboardRow(_tmpId,_tmpLeaderboardId,_tmpSuscriptionId,_tmpValues,_tmpRemoved,_tmpPositionAtLeaderboard,_tmpUser);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_11));
      } else {
        // No matching row: the method returns null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns observable rows of one leaderboard, leaving out the ones marked removed. The query
   * does not run here: Room runs call() on a background executor when the LiveData becomes active,
   * and again each time the leaderboardrow table changes.
   */
  @Override
  public LiveData<List<LeaderboardRow>> getAll(final String leaderboardId) {
    // removed IS NOT 1 keeps rows whose removed is 0 or NULL and drops those written with true.
    // Unlike removed != 1 it also keeps NULL rows, since NULL != 1 yields NULL and would filter
    // them out. With no ORDER BY, the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM leaderboardrow WHERE leaderboardId = ? AND removed IS NOT 1";
    // The statement is bound once here and reused by every re-run of call(), so it is released
    // only in finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null leaderboardId binds NULL, and leaderboardId = NULL never matches, so every emitted
    // list would be empty.
    if (leaderboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leaderboardId);
    }
    // The table name array tells the tracker which table's changes trigger a re-query; false means
    // call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboardrow"}, false, new Callable<List<LeaderboardRow>>() {
      @Override
      public List<LeaderboardRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLeaderboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardId");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfPositionAtLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "positionAtLeaderboard");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
          final int _cursorIndexOfUserTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tosSigned");
          final int _cursorIndexOfUserTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tosSignedAt");
          final int _cursorIndexOfUserGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
          final int _cursorIndexOfUserBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_birthday");
          final int _cursorIndexOfUserEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_emailVerified");
          final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_createdAt");
          final int _cursorIndexOfUserUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_updatedAt");
          final int _cursorIndexOfUserCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cachedAt");
          // Sized from the cursor's row count. An empty result gives an empty list, never null, so
          // observers see an empty list rather than null.
          final List<LeaderboardRow> _result = new ArrayList<LeaderboardRow>(_cursor.getCount());
          // The cursor starts before its first row, so moveToNext visits each row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final LeaderboardRow _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLeaderboardId;
            _tmpLeaderboardId = _cursor.getString(_cursorIndexOfLeaderboardId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Map<String, String> _tmpValues;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfValues);
            _tmpValues = __mapStringTypeConverter.getModelValue(_tmp);
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Integer _tmpPositionAtLeaderboard;
            if (_cursor.isNull(_cursorIndexOfPositionAtLeaderboard)) {
              _tmpPositionAtLeaderboard = null;
            } else {
              _tmpPositionAtLeaderboard = _cursor.getInt(_cursorIndexOfPositionAtLeaderboard);
            }
            final User _tmpUser;
            // Same rule as in get: a null User only when all fourteen user_ columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserSurname) && _cursor.isNull(_cursorIndexOfUserEmail) && _cursor.isNull(_cursorIndexOfUserPhone) && _cursor.isNull(_cursorIndexOfUserAvatar) && _cursor.isNull(_cursorIndexOfUserTosSigned) && _cursor.isNull(_cursorIndexOfUserTosSignedAt) && _cursor.isNull(_cursorIndexOfUserGender) && _cursor.isNull(_cursorIndexOfUserBirthday) && _cursor.isNull(_cursorIndexOfUserEmailVerified) && _cursor.isNull(_cursorIndexOfUserCreatedAt) && _cursor.isNull(_cursorIndexOfUserUpdatedAt) && _cursor.isNull(_cursorIndexOfUserCachedAt))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpSurname;
              _tmpSurname = _cursor.getString(_cursorIndexOfUserSurname);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfUserEmail);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfUserPhone);
              final Avatar _tmpAvatar;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfUserAvatar);
              _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
              final Boolean _tmpTosSigned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserTosSigned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserTosSigned);
              }
              if (_tmp_3 == null) {
                _tmpTosSigned = null;
              } else {
                _tmpTosSigned = _tmp_3 != 0;
              }
              final String _tmpTosSignedAt;
              _tmpTosSignedAt = _cursor.getString(_cursorIndexOfUserTosSignedAt);
              final String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfUserGender);
              final LocalDate _tmpBirthday;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfUserBirthday);
              _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_4);
              final Boolean _tmpEmailVerified;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUserEmailVerified)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfUserEmailVerified);
              }
              if (_tmp_5 == null) {
                _tmpEmailVerified = null;
              } else {
                _tmpEmailVerified = _tmp_5 != 0;
              }
              final LocalDate _tmpBirthday_1;
              _tmpBirthday_1 = _tmpBirthday;
              final Boolean _tmpEmailVerified_1;
              _tmpEmailVerified_1 = _tmpEmailVerified;
              // Same construction as in get: eleven constructor fields, then the three user
              // timestamps through setters.
              _tmpUser = new User(_tmpId_1,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday_1,_tmpEmailVerified_1);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfUserCreatedAt);
              _tmpUser.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_6));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfUserUpdatedAt);
              _tmpUser.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_7));
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfUserCachedAt);
              _tmpUser.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_8));
            }  else  {
              _tmpUser = null;
            }
            // The row is built with the user and then given its own three timestamps, in the same
            // way as in get.
            _item = new LeaderboardRow(_tmpId,_tmpLeaderboardId,_tmpSuscriptionId,_tmpValues,_tmpRemoved,_tmpPositionAtLeaderboard,_tmpUser);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_10));
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfCachedAt);
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_11));
            // Rows are appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool once this callable is garbage-collected, which
      // can only happen after the LiveData that holds it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes one user's row on one leaderboard, emitting null when no row that is not removed
   * matches. Like getAll it re-runs whenever any row of the leaderboardrow table changes, not only
   * the matching one.
   */
  @Override
  public LiveData<LeaderboardRow> getByUser(final String userId, final String leaderboardId) {
    // The SQL names leaderboardId before user_id, so leaderboardId fills slot 1 and userId slot 2,
    // the reverse of the parameter order. Swapping the bindings would search for the user id in
    // the leaderboardId column.
    final String _sql = "SELECT * FROM leaderboardrow WHERE leaderboardId = ? AND user_id = ? AND removed IS NOT 1";
    // Two argument slots, matching the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (leaderboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leaderboardId);
    }
    _argIndex = 2;
    // A null userId binds NULL, and user_id = NULL never matches, so the LiveData would emit only
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboardrow"}, false, new Callable<LeaderboardRow>() {
      @Override
      public LeaderboardRow call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLeaderboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardId");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfPositionAtLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "positionAtLeaderboard");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
          final int _cursorIndexOfUserTosSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tosSigned");
          final int _cursorIndexOfUserTosSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tosSignedAt");
          final int _cursorIndexOfUserGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
          final int _cursorIndexOfUserBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_birthday");
          final int _cursorIndexOfUserEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_emailVerified");
          final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_createdAt");
          final int _cursorIndexOfUserUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_updatedAt");
          final int _cursorIndexOfUserCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cachedAt");
          final LeaderboardRow _result;
          // If several rows match, only the first is used; with no ORDER BY, which one comes first
          // is not fixed.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLeaderboardId;
            _tmpLeaderboardId = _cursor.getString(_cursorIndexOfLeaderboardId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Map<String, String> _tmpValues;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfValues);
            _tmpValues = __mapStringTypeConverter.getModelValue(_tmp);
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Integer _tmpPositionAtLeaderboard;
            if (_cursor.isNull(_cursorIndexOfPositionAtLeaderboard)) {
              _tmpPositionAtLeaderboard = null;
            } else {
              _tmpPositionAtLeaderboard = _cursor.getInt(_cursorIndexOfPositionAtLeaderboard);
            }
            final User _tmpUser;
            // Same rule as in get: a null User only when all fourteen user_ columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserSurname) && _cursor.isNull(_cursorIndexOfUserEmail) && _cursor.isNull(_cursorIndexOfUserPhone) && _cursor.isNull(_cursorIndexOfUserAvatar) && _cursor.isNull(_cursorIndexOfUserTosSigned) && _cursor.isNull(_cursorIndexOfUserTosSignedAt) && _cursor.isNull(_cursorIndexOfUserGender) && _cursor.isNull(_cursorIndexOfUserBirthday) && _cursor.isNull(_cursorIndexOfUserEmailVerified) && _cursor.isNull(_cursorIndexOfUserCreatedAt) && _cursor.isNull(_cursorIndexOfUserUpdatedAt) && _cursor.isNull(_cursorIndexOfUserCachedAt))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpSurname;
              _tmpSurname = _cursor.getString(_cursorIndexOfUserSurname);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfUserEmail);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfUserPhone);
              final Avatar _tmpAvatar;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfUserAvatar);
              _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
              final Boolean _tmpTosSigned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserTosSigned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserTosSigned);
              }
              if (_tmp_3 == null) {
                _tmpTosSigned = null;
              } else {
                _tmpTosSigned = _tmp_3 != 0;
              }
              final String _tmpTosSignedAt;
              _tmpTosSignedAt = _cursor.getString(_cursorIndexOfUserTosSignedAt);
              final String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfUserGender);
              final LocalDate _tmpBirthday;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfUserBirthday);
              _tmpBirthday = __localDateTypeConverter.getDBValue(_tmp_4);
              final Boolean _tmpEmailVerified;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUserEmailVerified)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfUserEmailVerified);
              }
              if (_tmp_5 == null) {
                _tmpEmailVerified = null;
              } else {
                _tmpEmailVerified = _tmp_5 != 0;
              }
              final LocalDate _tmpBirthday_1;
              _tmpBirthday_1 = _tmpBirthday;
              final Boolean _tmpEmailVerified_1;
              _tmpEmailVerified_1 = _tmpEmailVerified;
              _tmpUser = new User(_tmpId_1,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday_1,_tmpEmailVerified_1);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfUserCreatedAt);
              _tmpUser.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_6));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfUserUpdatedAt);
              _tmpUser.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_7));
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfUserCachedAt);
              _tmpUser.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_8));
            }  else  {
              _tmpUser = null;
            }
            // The row is built with the user and then given its own three timestamps through
            // setters, as in get.
            _result = new LeaderboardRow(_tmpId,_tmpLeaderboardId,_tmpSuscriptionId,_tmpValues,_tmpRemoved,_tmpPositionAtLeaderboard,_tmpUser);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_10));
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_11));
          } else {
            // Null here reaches observers as a null value. For example, once update stores this
            // row with removed true, the table change re-runs the query, the filter drops the row,
            // and observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement is kept for later re-runs until finalize.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool once this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
