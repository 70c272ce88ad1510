/*
 * Stores and reads AppConfig rows in a SQLite table through Room, covering insert, delete, update
 * and two ways of reading. The constructor builds three statement adapters once; each binds the
 * seventeen entity fields to '?' placeholders in the same order as the column list in its SQL. The
 * Uri and date-time converters turn non-string fields into stored strings and back, and their
 * methods are used in matching pairs on write and read. Every write runs in its own transaction,
 * so a failing call leaves the table as it was. Reads take the first row only: getSync blocks and
 * returns it once, while get returns LiveData that re-runs the query whenever the table changes.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.AppConfig;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.UriTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDao_Impl implements AppConfigDao {
  // Database handle shared by every adapter and query here; all transactions and cursors are
  // opened through it.
  private final RoomDatabase __db;

  // Adapter for all three insert overloads; its statement replaces a row that collides on a unique
  // or primary key instead of failing.
  private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  // Adapter for delete; it binds only the id, so the other fields of the passed entity do not
  // affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<AppConfig> __deletionAdapterOfAppConfig;

  // Adapter for update; it rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<AppConfig> __updateAdapterOfAppConfig;

  // One converter instance per DAO, used on both the write path (Uri to string) and the read path
  // (string to Uri) for appLogoSplash.
  private final UriTypeConverter __uriTypeConverter = new UriTypeConverter();

  // Converts the three timestamp fields. Writes call getModelValue to get the stored string, and
  // reads call getDBValue to turn that string back into the entity's value, so the two methods
  // must stay inverses.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapters are built once in the constructor and reuse their compiled statement, so the
    // placeholder order in createQuery and the bind indexes must change together.
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns and seventeen placeholders. A new entity field needs a column name
        // here, a '?' and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `AppConfig`(`id`,`name`,`appName`,`slug`,`removed`,`deprecated`,`appleBundle`,`appleId`,`androidBundle`,`customColor`,`customColorAccent`,`appLogoSplash`,`minVersionRequired`,`googleClientId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final AppConfig value) {
        // Nullable fields bind SQL NULL rather than a string, so a null id is written as NULL
        // instead of failing in bindString.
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
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        // Boolean flags are stored as integers: true becomes 1, false becomes 0, and a null
        // Boolean stays NULL, keeping three distinct states in the column.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeprecated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeprecated() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getAppleBundle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppleBundle());
        }
        if (value.getAppleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppleId());
        }
        if (value.getAndroidBundle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAndroidBundle());
        }
        if (value.getCustomColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomColorAccent());
        }
        // The Uri is turned into its stored string before binding; if the converter returns null,
        // the column gets NULL.
        final String _tmp_2 = __uriTypeConverter.getDBValue(value.getAppLogoSplash());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getMinVersionRequired() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMinVersionRequired());
        }
        if (value.getGoogleClientId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGoogleClientId());
        }
        // Timestamps are stored as strings produced by the date converter; a null result from the
        // converter binds NULL for that column.
        final String _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    // Deletion matches on id alone. An entity whose id is null binds NULL, and because NULL = NULL
    // is never true in SQL, that call deletes nothing.
    this.__deletionAdapterOfAppConfig = new EntityDeletionOrUpdateAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppConfig` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final AppConfig value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update uses the same field order as insert at positions 1 to 17, plus the id again at
    // position 18 for the WHERE clause.
    this.__updateAdapterOfAppConfig = new EntityDeletionOrUpdateAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with another row's unique key, SQLite
        // removes that other row instead of failing the update.
        return "UPDATE OR REPLACE `AppConfig` SET `id` = ?,`name` = ?,`appName` = ?,`slug` = ?,`removed` = ?,`deprecated` = ?,`appleBundle` = ?,`appleId` = ?,`androidBundle` = ?,`customColor` = ?,`customColorAccent` = ?,`appLogoSplash` = ?,`minVersionRequired` = ?,`googleClientId` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final AppConfig value) {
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
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeprecated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeprecated() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getAppleBundle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppleBundle());
        }
        if (value.getAppleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppleId());
        }
        if (value.getAndroidBundle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAndroidBundle());
        }
        if (value.getCustomColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomColorAccent());
        }
        final String _tmp_2 = __uriTypeConverter.getDBValue(value.getAppLogoSplash());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getMinVersionRequired() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMinVersionRequired());
        }
        if (value.getGoogleClientId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGoogleClientId());
        }
        final String _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // Position 18 is the WHERE key. It is bound from the same getId as position 1, so the row
        // is matched by its current id, and an entity with a null id updates no row.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
  }

  // Single-row insert wrapped in a transaction; setTransactionSuccessful is reached only if the
  // insert does not throw, so a failure rolls back.
  @Override
  public void insert(final AppConfig appConfig) {
    // Room's guard against being called from inside a suspending transaction; it throws before any
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(appConfig);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if the transaction was marked successful and
      // otherwise rolls back; skipping it would leave the transaction open on the connection.
      __db.endTransaction();
    }
  }

  // All rows in the array are inserted in one transaction. If the third of five rows throws, the
  // first two are rolled back as well.
  @Override
  public void insert(final AppConfig... appConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(appConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the array form, for any list of AppConfig or its subtypes; an empty list opens and
  // commits a transaction that writes nothing.
  @Override
  public void insert(final List<? extends AppConfig> appConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(appConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's id inside a transaction; the count of affected rows that handle
  // returns is not passed back to the caller.
  @Override
  public void delete(final AppConfig appConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppConfig.handle(appConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id matches; if no row has that id, nothing changes and no error is
  // raised.
  @Override
  public void update(final AppConfig appConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppConfig.handle(appConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of the first AppConfig row, or null when the table is empty. It runs on the
  // calling thread, so the caller decides which thread does the work.
  @Override
  public AppConfig getSync() {
    // There is no WHERE or ORDER BY, so with several rows the one returned is whichever SQLite
    // yields first; rows after it are not read.
    final String _sql = "SELECT * FROM appconfig";
    // A query with zero bind arguments taken from Room's statement pool; it must be released in
    // the finally block below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before reading any row; a missing column
      // throws here instead of returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "deprecated");
      final int _cursorIndexOfAppleBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "appleBundle");
      final int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
      final int _cursorIndexOfAndroidBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "androidBundle");
      final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
      final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
      final int _cursorIndexOfAppLogoSplash = CursorUtil.getColumnIndexOrThrow(_cursor, "appLogoSplash");
      final int _cursorIndexOfMinVersionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersionRequired");
      final int _cursorIndexOfGoogleClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleClientId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final AppConfig _result;
      // moveToFirst returns false on an empty cursor, which is the only case that yields a null
      // result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final Boolean _tmpRemoved;
        final Integer _tmp;
        // isNull is checked first because getInt on a NULL column returns 0, which would turn an
        // unset flag into false.
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Any non-zero integer reads as true, so a stored 2 gives true, 0 gives false, and NULL
        // gives a null Boolean.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpDeprecated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeprecated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeprecated);
        }
        _tmpDeprecated = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpAppleBundle;
        _tmpAppleBundle = _cursor.getString(_cursorIndexOfAppleBundle);
        final String _tmpAppleId;
        _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
        final String _tmpAndroidBundle;
        _tmpAndroidBundle = _cursor.getString(_cursorIndexOfAndroidBundle);
        final String _tmpCustomColor;
        _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
        final String _tmpCustomColorAccent;
        _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
        final Uri _tmpAppLogoSplash;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAppLogoSplash);
        // The stored string is turned back into a Uri by the same converter instance used for
        // writing.
        _tmpAppLogoSplash = __uriTypeConverter.getModelValue(_tmp_2);
        final String _tmpMinVersionRequired;
        _tmpMinVersionRequired = _cursor.getString(_cursorIndexOfMinVersionRequired);
        final String _tmpGoogleClientId;
        _tmpGoogleClientId = _cursor.getString(_cursorIndexOfGoogleClientId);
        // The constructor takes only the first fourteen fields; the three timestamps are set
        // afterwards through setters, so they are absent while the object is being built.
        _result = new AppConfig(_tmpId,_tmpName,_tmpAppName,_tmpSlug,_tmpRemoved,_tmpDeprecated,_tmpAppleBundle,_tmpAppleId,_tmpAndroidBundle,_tmpCustomColor,_tmpCustomColorAccent,_tmpAppLogoSplash,_tmpMinVersionRequired,_tmpGoogleClientId);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
        // Timestamps are read as strings and converted with getDBValue, the reverse of the
        // getModelValue call used when binding.
        _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if a column lookup or
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of getSync. It returns LiveData immediately, and the query runs later, each
  // time the LiveData is active and the table has been marked changed.
  @Override
  public LiveData<AppConfig> get() {
    final String _sql = "SELECT * FROM appconfig";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the "appconfig" table, so any insert, update or delete
    // through this database makes the Callable run again. The false argument means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"appconfig"}, false, new Callable<AppConfig>() {
      @Override
      public AppConfig call() throws Exception {
        // Unlike getSync, the statement is not released after a run, because the same statement is
        // re-executed on every change; only the cursor is closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "deprecated");
          final int _cursorIndexOfAppleBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "appleBundle");
          final int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
          final int _cursorIndexOfAndroidBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "androidBundle");
          final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
          final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
          final int _cursorIndexOfAppLogoSplash = CursorUtil.getColumnIndexOrThrow(_cursor, "appLogoSplash");
          final int _cursorIndexOfMinVersionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersionRequired");
          final int _cursorIndexOfGoogleClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleClientId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final AppConfig _result;
          // Same row-to-entity mapping as getSync; a change to one mapping needs the same change
          // in the other, or the two reads will disagree.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpDeprecated;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeprecated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeprecated);
            }
            _tmpDeprecated = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpAppleBundle;
            _tmpAppleBundle = _cursor.getString(_cursorIndexOfAppleBundle);
            final String _tmpAppleId;
            _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            final String _tmpAndroidBundle;
            _tmpAndroidBundle = _cursor.getString(_cursorIndexOfAndroidBundle);
            final String _tmpCustomColor;
            _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
            final String _tmpCustomColorAccent;
            _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
            final Uri _tmpAppLogoSplash;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAppLogoSplash);
            _tmpAppLogoSplash = __uriTypeConverter.getModelValue(_tmp_2);
            final String _tmpMinVersionRequired;
            _tmpMinVersionRequired = _cursor.getString(_cursorIndexOfMinVersionRequired);
            final String _tmpGoogleClientId;
            _tmpGoogleClientId = _cursor.getString(_cursorIndexOfGoogleClientId);
            _result = new AppConfig(_tmpId,_tmpName,_tmpAppName,_tmpSlug,_tmpRemoved,_tmpDeprecated,_tmpAppleBundle,_tmpAppleId,_tmpAndroidBundle,_tmpCustomColor,_tmpCustomColorAccent,_tmpAppLogoSplash,_tmpMinVersionRequired,_tmpGoogleClientId);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_5));
          } else {
            // An empty table makes the LiveData emit null, so observers must handle a missing
            // config.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is finalized, which is after the
      // LiveData and its tracker entry are no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
