/*
 * Stores Notification rows in a Room-managed SQLite table and reads them back, either as one
 * observable row looked up by id or as pages ordered by entries in a separate paginationindex
 * table. The constructor defines four reusable statements: insert-or-replace, delete by id, update
 * by id, and delete-all. Each public write method runs exactly one of them inside its own
 * transaction. Both the write and read paths send the six DateTime fields through one shared
 * DateTimeTypeConverter, which stores them as strings, and they store the two Boolean flags as 1
 * or 0, keeping null as SQL NULL. The read paths look up cursor columns by name and rebuild each
 * Notification through its constructor, then call the setters for createdAt, updatedAt and
 * cachedAt.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.Notification;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database passed to every adapter and statement below, and used for every transaction and query
  // in this class.
  private final RoomDatabase __db;

  // Writes all eighteen columns of a Notification at once; the same adapter serves the single,
  // varargs and list insert overloads.
  private final EntityInsertionAdapter __insertionAdapterOfNotification;

  // One converter instance shared by every bind and read in this class; getModelValue turns a
  // DateTime into the stored String, and getDBValue turns a stored String back into a DateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches rows by id alone, so every other field of the object passed in has no effect on which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotification;

  // Rewrites every column of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotification;

  // Statement with no arguments, reused across calls to drop(); every acquire must be paired with
  // a release.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Only defines the SQL text and the binding rules here; nothing runs against the database until
  // one of the DAO methods is called.
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The order of placeholders 1 to 18 must match the bind indices below exactly. A new
        // column needs an entry here and a matching bind call, or values land in the wrong
        // columns. OR REPLACE means a row that hits a uniqueness conflict, such as an existing id,
        // is overwritten instead of the insert failing.
        return "INSERT OR REPLACE INTO `Notification`(`id`,`resourceId`,`resourceType`,`resource`,`action`,`sentAt`,`seenAt`,`expiresAt`,`text`,`sendPush`,`centerId`,`asleep`,`notificationMessageId`,`recipientId`,`recipientType`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Android's bindString rejects a null value, so every nullable String is bound explicitly
        // as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceType());
        }
        if (value.getResource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource());
        }
        if (value.getAction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAction());
        }
        final String _tmp;
        // Timestamps are stored as the converter's String form; a null result from the converter
        // is stored as NULL rather than as text.
        _tmp = __dateTimeTypeConverter.getModelValue(value.getSentAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getSeenAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText());
        }
        // Three-state Boolean mapping: null becomes NULL, true becomes 1 and false becomes 0, so a
        // flag that was never set stays distinguishable from false when it is read back.
        final Integer _tmp_3;
        if (value.getSendPush() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSendPush() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCenterId());
        }
        final Integer _tmp_4;
        if (value.getAsleep() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAsleep() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        // The value is widened to a long for binding; SQLite stores every integer the same way
        // whatever its Java width.
        if (value.getNotificationMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNotificationMessageId());
        }
        if (value.getRecipientId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getRecipientId());
        }
        if (value.getRecipientType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecipientType());
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so two objects with the same id delete the same row.
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 18 set the columns and placeholder 19 selects the row. Both the new id
        // and the WHERE id come from getId(), so this statement cannot move a row to a different
        // id. If no row has that id, nothing changes.
        return "UPDATE OR REPLACE `Notification` SET `id` = ?,`resourceId` = ?,`resourceType` = ?,`resource` = ?,`action` = ?,`sentAt` = ?,`seenAt` = ?,`expiresAt` = ?,`text` = ?,`sendPush` = ?,`centerId` = ?,`asleep` = ?,`notificationMessageId` = ?,`recipientId` = ?,`recipientType` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Bind order mirrors the insert adapter for positions 1 to 18, so a column change must be
        // made in both places.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceType());
        }
        if (value.getResource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource());
        }
        if (value.getAction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAction());
        }
        final String _tmp;
        _tmp = __dateTimeTypeConverter.getModelValue(value.getSentAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getSeenAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText());
        }
        final Integer _tmp_3;
        if (value.getSendPush() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSendPush() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCenterId());
        }
        final Integer _tmp_4;
        if (value.getAsleep() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAsleep() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        if (value.getNotificationMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNotificationMessageId());
        }
        if (value.getRecipientId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getRecipientId());
        }
        if (value.getRecipientType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecipientType());
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // Fills the WHERE placeholder; when the id is null, `id = NULL` matches no row, so nothing
        // is updated.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this clears the same `Notification` table
        // the other statements use, and it leaves paginationindex untouched.
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  @Override
  public void insert(Notification notification) {
    // Room's guard against running this blocking transaction on a thread that currently holds a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Notification... notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the varargs items share one transaction, so one failing row undoes the rows inserted
      // before it in the same call.
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends Notification> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule for the list form; an empty list simply commits an empty
      // transaction.
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with a matching id. Finding no matching row is not an error and leaves the
      // table unchanged.
      __deletionAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not created here; use insert for new notifications.
      __updateAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block,
    // so it goes back to the shared pool even when the delete throws.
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

  @Override
  public DataSource.Factory<Integer, Notification> get(final String paginationKey) {
    // Returns only notifications that have a paginationindex row under the given key, in ascending
    // index order; for example, indexes 3, 1 and 2 come back in the order 1, 2, 3. Both joined
    // tables have an id column, but the join makes them equal, so reading either one gives the
    // same value.
    final String _sql = "SELECT DISTINCT * FROM notification INNER JOIN paginationindex ON paginationIndex.id = notification.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // Acquires a pooled query object sized for one argument; all data sources made by this factory
    // share it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null key the condition compares with NULL, which SQL never treats as true, so the
    // pages come back empty.
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    // Each create() builds a fresh data source over the same bound query, which lets the paging
    // library swap in a new source after invalidation.
    return new DataSource.Factory<Integer, Notification>() {
      @Override
      public LimitOffsetDataSource<Notification> create() {
        // The paging data source adds LIMIT and OFFSET to the query for each page. It is
        // invalidated when either named table changes, so edits to notifications or to their
        // pagination order both trigger a reload.
        return new LimitOffsetDataSource<Notification>(__db, _statement, false, "notification","paginationindex") {
          @Override
          protected List<Notification> convertRows(Cursor cursor) {
            // Column positions are found by name once for each page of rows. A column missing from
            // the result throws instead of reading the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(cursor, "resource");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(cursor, "sentAt");
            final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(cursor, "seenAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int _cursorIndexOfSendPush = CursorUtil.getColumnIndexOrThrow(cursor, "sendPush");
            final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
            final int _cursorIndexOfAsleep = CursorUtil.getColumnIndexOrThrow(cursor, "asleep");
            final int _cursorIndexOfNotificationMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationMessageId");
            final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(cursor, "recipientId");
            final int _cursorIndexOfRecipientType = CursorUtil.getColumnIndexOrThrow(cursor, "recipientType");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized to the cursor's row count, which for a page is at most the page limit.
            final List<Notification> _result = new ArrayList<Notification>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Notification _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpResourceId;
              _tmpResourceId = cursor.getString(_cursorIndexOfResourceId);
              final String _tmpResourceType;
              _tmpResourceType = cursor.getString(_cursorIndexOfResourceType);
              final String _tmpResource;
              _tmpResource = cursor.getString(_cursorIndexOfResource);
              final String _tmpAction;
              _tmpAction = cursor.getString(_cursorIndexOfAction);
              final DateTime _tmpSentAt;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfSentAt);
              _tmpSentAt = __dateTimeTypeConverter.getDBValue(_tmp);
              final DateTime _tmpSeenAt;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfSeenAt);
              _tmpSeenAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
              final DateTime _tmpExpiresAt;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
              _tmpExpiresAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
              final String _tmpText;
              _tmpText = cursor.getString(_cursorIndexOfText);
              final Boolean _tmpSendPush;
              final Integer _tmp_3;
              // Reverses the bind mapping: NULL gives null, 0 gives false, and any other integer,
              // such as 1 or 2, gives true.
              if (cursor.isNull(_cursorIndexOfSendPush)) {_tmp_3 = null;} else {_tmp_3 = cursor.getInt(_cursorIndexOfSendPush);}
              _tmpSendPush = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpCenterId;
              _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
              final Boolean _tmpAsleep;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfAsleep)) {_tmp_4 = null;} else {_tmp_4 = cursor.getInt(_cursorIndexOfAsleep);}
              _tmpAsleep = _tmp_4 == null ? null : _tmp_4 != 0;
              final Integer _tmpNotificationMessageId;
              if (cursor.isNull(_cursorIndexOfNotificationMessageId)) {
                _tmpNotificationMessageId = null;
              } else {
                // Integer columns are read with getInt into boxed Integers, with NULL checked
                // first so that it stays null instead of becoming 0.
                _tmpNotificationMessageId = cursor.getInt(_cursorIndexOfNotificationMessageId);
              }
              final Integer _tmpRecipientId;
              if (cursor.isNull(_cursorIndexOfRecipientId)) {
                _tmpRecipientId = null;
              } else {
                _tmpRecipientId = cursor.getInt(_cursorIndexOfRecipientId);
              }
              final String _tmpRecipientType;
              _tmpRecipientType = cursor.getString(_cursorIndexOfRecipientType);
              // The constructor takes fifteen values; the three audit timestamps are not among
              // them and are set through setters right after.
              _item = new Notification(_tmpId,_tmpResourceId,_tmpResourceType,_tmpResource,_tmpAction,_tmpSentAt,_tmpSeenAt,_tmpExpiresAt,_tmpText,_tmpSendPush,_tmpCenterId,_tmpAsleep,_tmpNotificationMessageId,_tmpRecipientId,_tmpRecipientType);
              final DateTime _tmpCreatedAt;
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
              // The converter is applied to createdAt, updatedAt and cachedAt exactly as to the
              // other dates, so a NULL column gives whatever getDBValue returns for null.
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpCachedAt;
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfCachedAt);
              _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_7);
              _item.setCachedAt(_tmpCachedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<Notification> byId(final String id) {
    // Returns an observable query instead of a single result, so observers receive the row again
    // each time the table changes.
    final String _sql = "SELECT * FROM notification WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The LiveData watches only the notification table; any write there reruns this callable, and
    // observers receive the fresh result or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<Notification>() {
      @Override
      public Notification call() throws Exception {
        // Runs the bound query on each call, reusing the statement bound when byId was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The columns are looked up by name because the query selects *, so the code does not
          // depend on the table's column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seenAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfSendPush = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPush");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfAsleep = CursorUtil.getColumnIndexOrThrow(_cursor, "asleep");
          final int _cursorIndexOfNotificationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMessageId");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
          final int _cursorIndexOfRecipientType = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Notification _result;
          // At most the first row is read; when no row has the id, the LiveData emits null, which
          // observers must handle.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            final DateTime _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            _tmpSentAt = __dateTimeTypeConverter.getDBValue(_tmp);
            final DateTime _tmpSeenAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSeenAt);
            _tmpSeenAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
            final DateTime _tmpExpiresAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
            _tmpExpiresAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final Boolean _tmpSendPush;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendPush)) {_tmp_3 = null;} else {_tmp_3 = _cursor.getInt(_cursorIndexOfSendPush);}
            _tmpSendPush = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final Boolean _tmpAsleep;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAsleep)) {_tmp_4 = null;} else {_tmp_4 = _cursor.getInt(_cursorIndexOfAsleep);}
            _tmpAsleep = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpNotificationMessageId;
            if (_cursor.isNull(_cursorIndexOfNotificationMessageId)) {
              _tmpNotificationMessageId = null;
            } else {
              _tmpNotificationMessageId = _cursor.getInt(_cursorIndexOfNotificationMessageId);
            }
            final Integer _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
            }
            final String _tmpRecipientType;
            _tmpRecipientType = _cursor.getString(_cursorIndexOfRecipientType);
            // Built the same way as in the paged path, so a change to the Notification constructor
            // must be made in both places.
            _result = new Notification(_tmpId,_tmpResourceId,_tmpResourceType,_tmpResource,_tmpAction,_tmpSentAt,_tmpSeenAt,_tmpExpiresAt,_tmpText,_tmpSendPush,_tmpCenterId,_tmpAsleep,_tmpNotificationMessageId,_tmpRecipientId,_tmpRecipientType);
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
          // Closes the cursor on both success and exception, because a new cursor is opened on
          // every rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query object to RoomSQLiteQuery's pool once this callable is
        // finalized; until then every rerun reuses it.
        _statement.release();
      }
    });
  }
}
