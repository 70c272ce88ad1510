/*
 * Stores, changes and observes NotificationSettings rows in a Room database. The constructor
 * builds three entity adapters and one shared delete-all statement on the same RoomDatabase:
 * insert-or-replace, delete by id, and update-or-replace by id. Each write method wraps its
 * adapter or statement in a transaction that commits only if no exception escapes. The two reads
 * return LiveData from the database's invalidation tracker, which reruns a Callable that maps the
 * first matching row into a NotificationSettings. Nullable flags are stored as 0/1 integers, and
 * timestamps go through one DateTimeTypeConverter instance used for both writing and reading.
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

import com.beldavik.model.database.model.NotificationSettings;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NotificationSettingsDao_Impl implements NotificationSettingsDao {
  /**
   * The database that every adapter, shared statement and query below runs against; every
   * transaction begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so a row that conflicts on a key is replaced instead
   * of making the insert fail.
   */
  private final EntityInsertionAdapter<NotificationSettings> __insertionAdapterOfNotificationSettings;

  /**
   * Deletes by matching only the id column of the given entity.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationSettings> __deletionAdapterOfNotificationSettings;

  /**
   * Rewrites all thirteen columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationSettings> __updateAdapterOfNotificationSettings;

  /**
   * Holds the delete-all statement; drop() acquires it and hands it back after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  /**
   * Single converter for the three timestamp columns: getModelValue is applied to entity values
   * before binding, and getDBValue to column text after reading.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public NotificationSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indices 1 to 13 follow the column order of the INSERT text exactly, so adding or
    // reordering a column means changing both places together.
    this.__insertionAdapterOfNotificationSettings = new EntityInsertionAdapter<NotificationSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationSettings`(`id`,`suscriptionId`,`purchaseConfirmPush`,`purchaseConfirmEmail`,`queueAlertPush`,`queueAlertEmail`,`cancelationAlertPush`,`cancelationAlertEmail`,`promoPush`,`promoEmail`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSettings value) {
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
        // Boolean flags are stored as integers; for example true binds 1, false binds 0 and null
        // binds NULL. The same pattern repeats for the other seven flag columns at indices 4 to
        // 10.
        final Integer _tmp;
        if (value.getPurchaseConfirmPush() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPurchaseConfirmPush() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getPurchaseConfirmEmail() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPurchaseConfirmEmail() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getQueueAlertPush() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getQueueAlertPush() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getQueueAlertEmail() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getQueueAlertEmail() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getCancelationAlertPush() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCancelationAlertPush() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCancelationAlertEmail() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCancelationAlertEmail() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getPromoPush() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getPromoPush() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getPromoEmail() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPromoEmail() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_7);
        }
        // Timestamps are bound as converter text, and a null from the converter is stored as NULL
        // at indices 11 to 13.
        final String _tmp_8;
        _tmp_8 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_10);
        }
      }
    };
    // Only the id is bound. A null id binds NULL, and in SQL `id = NULL` is never true, so
    // deleting an entity whose id is null removes no row.
    this.__deletionAdapterOfNotificationSettings = new EntityDeletionOrUpdateAdapter<NotificationSettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSettings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR REPLACE means that if the new values clash with another row's key, that other row is
    // removed instead of the update failing.
    this.__updateAdapterOfNotificationSettings = new EntityDeletionOrUpdateAdapter<NotificationSettings>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `NotificationSettings` SET `id` = ?,`suscriptionId` = ?,`purchaseConfirmPush` = ?,`purchaseConfirmEmail` = ?,`queueAlertPush` = ?,`queueAlertEmail` = ?,`cancelationAlertPush` = ?,`cancelationAlertEmail` = ?,`promoPush` = ?,`promoEmail` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      // Binds indices 1 to 13 exactly as the insert adapter does, then binds index 14 for the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSettings value) {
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
        final Integer _tmp;
        if (value.getPurchaseConfirmPush() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPurchaseConfirmPush() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getPurchaseConfirmEmail() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPurchaseConfirmEmail() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getQueueAlertPush() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getQueueAlertPush() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getQueueAlertEmail() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getQueueAlertEmail() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getCancelationAlertPush() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCancelationAlertPush() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCancelationAlertEmail() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCancelationAlertEmail() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getPromoPush() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getPromoPush() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getPromoEmail() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPromoEmail() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_10);
        }
        // The WHERE clause uses the entity's current id. If a caller changes the id on an object,
        // the update looks for a row under the new id, finds none, and leaves the old row as it
        // was.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    // Removes every row without dropping the table. SQLite table names ignore case, so this
    // lowercase name refers to the same table the adapters write.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so the statement needs no binding before it runs.
        final String _query = "DELETE FROM notificationsettings";
        return _query;
      }
    };
  }

  /**
   * Fails fast if called from inside a suspending transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
   */
  @Override
  public void insert(final NotificationSettings notificationSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationSettings.insert(notificationSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All given entities share one transaction: a failure on any of them rolls back every row of the
   * call. An empty array commits nothing.
   */
  @Override
  public void insert(final NotificationSettings... notificationSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationSettings.insert(notificationSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as the varargs form, applied to the list's entities in
   * iteration order.
   */
  @Override
  public void insert(final List<? extends NotificationSettings> notificationSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationSettings.insert(notificationSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count returned by handle is discarded, so deleting an absent row is silent
   * rather than an error.
   */
  @Override
  public void delete(final NotificationSettings notificationSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationSettings.handle(notificationSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A row count of zero, meaning no row had that id, is not reported. The method returns normally
   * and inserts nothing.
   */
  @Override
  public void update(final NotificationSettings notificationSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationSettings.handle(notificationSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction begins. It is released in finally only
   * after endTransaction, so it goes back for reuse whether the delete committed or rolled back.
   */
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
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  /**
   * The id is bound once, when get is called. The returned LiveData reruns the same bound query
   * each time the tracker reports a change to the notificationsettings table, and it emits null
   * when no row matches.
   */
  @Override
  public LiveData<NotificationSettings> get(final String id) {
    final String _sql = "SELECT * FROM notificationsettings WHERE id = ?";
    // Takes a pooled query object sized for one argument. It stays held for as long as the
    // LiveData can rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which `id = ?` never matches, so observers of get(null) always receive
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list decides which writes retrigger the query. Because it names the whole table, a
    // write to any row reruns the query, not only writes to the row with this id. The false flag
    // means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notificationsettings"}, false, new Callable<NotificationSettings>() {
      @Override
      public NotificationSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on every run. If the table lacks any of these
          // thirteen columns, the lookup throws instead of reading a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPurchaseConfirmPush = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmPush");
          final int _cursorIndexOfPurchaseConfirmEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmEmail");
          final int _cursorIndexOfQueueAlertPush = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAlertPush");
          final int _cursorIndexOfQueueAlertEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAlertEmail");
          final int _cursorIndexOfCancelationAlertPush = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelationAlertPush");
          final int _cursorIndexOfCancelationAlertEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelationAlertEmail");
          final int _cursorIndexOfPromoPush = CursorUtil.getColumnIndexOrThrow(_cursor, "promoPush");
          final int _cursorIndexOfPromoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "promoEmail");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final NotificationSettings _result;
          // Only the first row is mapped. An empty result leaves _result null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPurchaseConfirmPush;
            final Integer _tmp;
            // isNull is checked before getInt so that a NULL column stays null instead of being
            // read as a number.
            if (_cursor.isNull(_cursorIndexOfPurchaseConfirmPush)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPurchaseConfirmPush);
            }
            // Any nonzero integer maps to true, for example 1 or 2 gives true and 0 gives false.
            // The other seven flags below follow the same rule.
            _tmpPurchaseConfirmPush = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpPurchaseConfirmEmail;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPurchaseConfirmEmail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPurchaseConfirmEmail);
            }
            _tmpPurchaseConfirmEmail = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpQueueAlertPush;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueueAlertPush)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfQueueAlertPush);
            }
            _tmpQueueAlertPush = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpQueueAlertEmail;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQueueAlertEmail)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfQueueAlertEmail);
            }
            _tmpQueueAlertEmail = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpCancelationAlertPush;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCancelationAlertPush)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCancelationAlertPush);
            }
            _tmpCancelationAlertPush = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpCancelationAlertEmail;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCancelationAlertEmail)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCancelationAlertEmail);
            }
            _tmpCancelationAlertEmail = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpPromoPush;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPromoPush)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfPromoPush);
            }
            _tmpPromoPush = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpPromoEmail;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPromoEmail)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPromoEmail);
            }
            _tmpPromoEmail = _tmp_7 == null ? null : _tmp_7 != 0;
            // The constructor takes the id, the subscription id and the eight flags. The three
            // timestamps are not constructor arguments and are set through setters afterwards.
            _result = new NotificationSettings(_tmpId,_tmpSuscriptionId,_tmpPurchaseConfirmPush,_tmpPurchaseConfirmEmail,_tmpQueueAlertPush,_tmpQueueAlertEmail,_tmpCancelationAlertPush,_tmpCancelationAlertEmail,_tmpPromoPush,_tmpPromoEmail);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            // getString returns null for a NULL column, and that null is passed to getDBValue as
            // it is. The same holds for updatedAt and cachedAt.
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_10));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or the mapping
          // throws.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is finalized. It cannot be released
      // after the first run, because the LiveData keeps calling it whenever the table changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same LiveData query shape as get, but filtered on suscriptionId. It also watches the whole
   * table, so a write to any row reruns it.
   */
  @Override
  public LiveData<NotificationSettings> getBySuscriptionId(final String suscriptionId) {
    final String _sql = "SELECT * FROM notificationsettings WHERE suscriptionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in get, a null argument binds NULL and never matches, so the LiveData emits null.
    if (suscriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suscriptionId);
    }
    // Observes the notificationsettings table outside a transaction; the Callable reuses the
    // statement bound above on every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notificationsettings"}, false, new Callable<NotificationSettings>() {
      @Override
      public NotificationSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each column is resolved by name and throws if missing, so a schema that lacks a column
          // fails on the first emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPurchaseConfirmPush = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmPush");
          final int _cursorIndexOfPurchaseConfirmEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmEmail");
          final int _cursorIndexOfQueueAlertPush = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAlertPush");
          final int _cursorIndexOfQueueAlertEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAlertEmail");
          final int _cursorIndexOfCancelationAlertPush = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelationAlertPush");
          final int _cursorIndexOfCancelationAlertEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelationAlertEmail");
          final int _cursorIndexOfPromoPush = CursorUtil.getColumnIndexOrThrow(_cursor, "promoPush");
          final int _cursorIndexOfPromoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "promoEmail");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final NotificationSettings _result;
          // Nothing in this query limits how many rows share a suscriptionId. If several rows
          // match, only the one the cursor returns first is mapped and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpPurchaseConfirmPush;
            final Integer _tmp;
            // NULL is kept as a null Boolean, and any nonzero value reads as true, the same as in
            // get.
            if (_cursor.isNull(_cursorIndexOfPurchaseConfirmPush)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPurchaseConfirmPush);
            }
            _tmpPurchaseConfirmPush = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpPurchaseConfirmEmail;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPurchaseConfirmEmail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPurchaseConfirmEmail);
            }
            _tmpPurchaseConfirmEmail = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpQueueAlertPush;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueueAlertPush)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfQueueAlertPush);
            }
            _tmpQueueAlertPush = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpQueueAlertEmail;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQueueAlertEmail)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfQueueAlertEmail);
            }
            _tmpQueueAlertEmail = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpCancelationAlertPush;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCancelationAlertPush)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCancelationAlertPush);
            }
            _tmpCancelationAlertPush = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpCancelationAlertEmail;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCancelationAlertEmail)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCancelationAlertEmail);
            }
            _tmpCancelationAlertEmail = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpPromoPush;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPromoPush)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfPromoPush);
            }
            _tmpPromoPush = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpPromoEmail;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPromoEmail)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPromoEmail);
            }
            _tmpPromoEmail = _tmp_7 == null ? null : _tmp_7 != 0;
            // As in get, only the id, the subscription id and the eight flags go to the
            // constructor; the timestamps follow through setters.
            _result = new NotificationSettings(_tmpId,_tmpSuscriptionId,_tmpPurchaseConfirmPush,_tmpPurchaseConfirmEmail,_tmpQueueAlertPush,_tmpQueueAlertEmail,_tmpCancelationAlertPush,_tmpCancelationAlertEmail,_tmpPromoPush,_tmpPromoEmail);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            // Stored text, or null from a NULL column, is turned back into a timestamp by
            // getDBValue before it is set.
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_10));
          } else {
            // No matching row gives null, which the LiveData passes on to observers.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal path and the exception path.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the Callable itself is finalized, since every
      // table change reruns it with the same binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
