/*
 * Implements the ActivityGroup data access object on Room, turning model objects into rows of the
 * activitygroup table and back. Inserts, deletes and updates each go through a prebuilt statement
 * adapter inside their own transaction, and drop clears the whole table with one shared statement.
 * Every read runs SELECT * and maps each row the same way: columns found by name, the flag and
 * order index kept nullable, and the avatar and the three timestamps passed through the two
 * converter fields. The LiveData reads rerun their query whenever the table changes, while getSync
 * runs once on the calling thread and returns directly.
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

import com.beldavik.model.database.model.ActivityGroup;
import com.beldavik.model.database.model.Avatar;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Room's statement and cursor helpers used below are partly raw-typed or deprecated, so these
 * warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityGroupDao_Impl implements ActivityGroupDao {
  // The one database all adapters, statements and queries run on; every write and blocking read
  // begins, ends and checks its transactions through it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and the field-to-index binding for all eleven
  // columns; shared by the three insert overloads.
  private final EntityInsertionAdapter<ActivityGroup> __insertionAdapterOfActivityGroup;

  // Binds only the id, so a delete removes the row with that id whatever the other fields of the
  // passed object hold.
  private final EntityDeletionOrUpdateAdapter<ActivityGroup> __deletionAdapterOfActivityGroup;

  // Rewrites every column of the row whose id matches the object's id; the id is bound twice, as a
  // new value and as the match key.
  private final EntityDeletionOrUpdateAdapter<ActivityGroup> __updateAdapterOfActivityGroup;

  // A single reusable statement for drop, compiled once on first acquire and handed back with
  // release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Turns an Avatar into its stored text with getDBValue when writing and back with getModelValue
  // when reading.
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  // Used the other way round from the avatar converter: getModelValue gives the stored text for a
  // DateTime, getDBValue parses it back. Keep both directions in step when changing either.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only builds the adapters and the shared statement here; no SQL runs until one of them is used.
  public ActivityGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityGroup = new EntityInsertionAdapter<ActivityGroup>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `ActivityGroup`(`id`,`name`,`branchBuildingId`,`removed`,`description`,`orderIndex`,`parentActivitiesGroupId`,`avatar`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each column is bound by the index it has in the INSERT text above, nullable fields as SQL
      // NULL. Adding or reordering a column means changing the query and these indexes together.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityGroup value) {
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
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchBuildingId());
        }
        // The Boolean is stored as an integer: true as 1, false as 0, and null stays NULL so an
        // unset flag is still told apart from false when read back.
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
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // The order index is bound as a long; a null index is written as NULL rather than 0, so it
        // reads back as null.
        if (value.getOrderIndex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrderIndex());
        }
        if (value.getParentActivitiesGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentActivitiesGroupId());
        }
        final String _tmp_1;
        // The converter's result may be null, and then the column gets NULL instead of a string.
        _tmp_1 = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        // Timestamps are stored as strings made by the date converter; a null DateTime is expected
        // to come back as null and is bound as NULL.
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
      }
    };
    // Deleting a row whose id matches nothing removes nothing and raises no error.
    this.__deletionAdapterOfActivityGroup = new EntityDeletionOrUpdateAdapter<ActivityGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ActivityGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityGroup value) {
        // With a null id the WHERE clause becomes id = NULL, which SQL never counts as true, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Updates only; an object whose id has no row is not inserted by this adapter.
    this.__updateAdapterOfActivityGroup = new EntityDeletionOrUpdateAdapter<ActivityGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a uniqueness conflict caused by the new values delete the conflicting
        // rows instead of failing the update. The twelfth placeholder is the match key.
        return "UPDATE OR REPLACE `ActivityGroup` SET `id` = ?,`name` = ?,`branchBuildingId` = ?,`removed` = ?,`description` = ?,`orderIndex` = ?,`parentActivitiesGroupId` = ?,`avatar` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityGroup value) {
        // Indexes 1 to 11 follow the SET list in order, the same as in the insert binding.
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
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchBuildingId());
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
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getOrderIndex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrderIndex());
        }
        if (value.getParentActivitiesGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentActivitiesGroupId());
        }
        final String _tmp_1;
        _tmp_1 = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // The same id is bound as the WHERE key, so an update can never change a row's id;
        // changing an id needs a delete and an insert.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    // SQLite table names ignore case, so activitygroup here is the same table as `ActivityGroup`
    // in the adapters.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activitygroup";
        return _query;
      }
    };
  }

  // The transaction makes the write all-or-nothing: setTransactionSuccessful is reached only if
  // the insert returns, and endTransaction rolls back otherwise.
  @Override
  public void insert(final ActivityGroup item) {
    // Room's guard that this blocking call isn't made from within a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityGroup.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, so the transaction is always closed and a
      // thrown exception still reaches the caller after the rollback.
      __db.endTransaction();
    }
  }

  // All items go in one transaction, so if one of them fails to insert, none of the earlier ones
  // in the call are kept.
  @Override
  public void insert(final ActivityGroup... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityGroup.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule as the varargs form; an empty list commits an empty transaction and
  // changes nothing.
  @Override
  public void insert(final List<? extends ActivityGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityGroup.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matching is by id only, through the deletion adapter; the count of removed rows is not
  // returned.
  @Override
  public void delete(final ActivityGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivityGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of changed rows from handle is dropped, so a caller cannot tell whether any row
  // matched the id.
  @Override
  public void update(final ActivityGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActivityGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData holding the group with this id, or null when no row matches; the value is
  // recomputed after each change to the table while the LiveData is observed.
  @Override
  public LiveData<ActivityGroup> get(final String activityGroupId) {
    final String _sql = "SELECT * FROM activitygroup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and id = NULL matches no row, so the LiveData then always holds
    // null.
    if (activityGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityGroupId);
    }
    // The table list tells the invalidation tracker which changes should rerun the query; false
    // means the query isn't wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activitygroup"}, false, new Callable<ActivityGroup>() {
      @Override
      public ActivityGroup call() throws Exception {
        // The bound statement is reused on every rerun of call, so it is neither rebound nor
        // released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name because SELECT * gives no fixed order; a missing column
          // throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final ActivityGroup _result;
          // Only the first row is read; any further rows matching the id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            // isNull is checked first because getInt would give 0 for NULL, and the flag must stay
            // null rather than become false.
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              // Any non-zero value counts as true, so a stored 1 and a stored 2 both read back as
              // true, and only 0 reads as false.
              _tmpRemoved = _tmp != 0;
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpOrderIndex;
            // Without this check a NULL order index would come back as 0 and take a real position
            // in any ordering by it.
            if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
              _tmpOrderIndex = null;
            } else {
              _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            }
            final String _tmpParentActivitiesGroupId;
            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            // The stored text goes through the avatar converter, which also gets the value when
            // the column is NULL.
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            // The constructor takes eight of the eleven columns; the three timestamps are filled
            // in by setters right after, so the object is complete only once all three have run.
            _result = new ActivityGroup(_tmpId,_tmpName,_tmpBranchBuildingId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
            final DateTime _tmpCreatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
            // Parsing is left to the converter, which receives the raw string and also gets the
            // value when the column is NULL.
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            // No matching row gives null rather than an exception, so observers must handle an
            // empty value.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter or column lookup throws
          // halfway through the row.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this callable is garbage collected, since
      // each change to the table may rerun the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of the groups whose parent is the given group, empty when there are none;
  // the list is rebuilt on every change to the table.
  @Override
  public LiveData<List<ActivityGroup>> getByActivityGroupId(final String activityGroupId) {
    // There is no activity_group_id column. The groups listed under a group are its
    // children, so the filter is on parentActivitiesGroupId.
    final String _sql = "SELECT * FROM activitygroup WHERE parentActivitiesGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and parentActivitiesGroupId = NULL matches nothing, so a
    // null id yields an empty list rather than the top-level groups.
    if (activityGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityGroupId);
    }
    // Observes the whole table, so a change to any group, not only a child of this one, rebuilds
    // the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activitygroup"}, false, new Callable<List<ActivityGroup>>() {
      @Override
      public List<ActivityGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // The row count sizes the list up front; rows come in the order SQLite returns them,
          // since the query has no ORDER BY.
          final List<ActivityGroup> _result = new ArrayList<ActivityGroup>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and adds
          // nothing for an empty result.
          while(_cursor.moveToNext()) {
            final ActivityGroup _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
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
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpOrderIndex;
            if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
              _tmpOrderIndex = null;
            } else {
              _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            }
            final String _tmpParentActivitiesGroupId;
            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            _item = new ActivityGroup(_tmpId,_tmpName,_tmpBranchBuildingId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
            final DateTime _tmpCreatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing any earlier would let Room's pool reuse the statement while this LiveData can
      // still run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same lookup as get once, on the calling thread, and returns the group or null; the
  // caller must not be on a thread where blocking database work is refused.
  @Override
  public ActivityGroup getSync(final String activityGroupId) {
    final String _sql = "SELECT * FROM activitygroup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityGroupId);
    }
    // The check comes after binding but before the query, so a call from a suspending transaction
    // throws without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final ActivityGroup _result;
      // As in get, the first matching row is used and an empty result returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBranchBuildingId;
        _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Integer _tmpOrderIndex;
        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
          _tmpOrderIndex = null;
        } else {
          _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        }
        final String _tmpParentActivitiesGroupId;
        _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
        final Avatar _tmpAvatar;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
        _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
        _result = new ActivityGroup(_tmpId,_tmpName,_tmpBranchBuildingId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
        final DateTime _tmpCreatedAt;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpCachedAt;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
        _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
        _result.setCachedAt(_tmpCachedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when mapping
      // throws.
      _cursor.close();
      // Unlike the LiveData reads, this query runs once, so its pooled statement can be released
      // right away.
      _statement.release();
    }
  }

  // Returns a live list of the branch building's groups that have no parent, rebuilt after each
  // change to the table.
  @Override
  public LiveData<List<ActivityGroup>> getOrphanByBranchBuildingId(final String branchBuildingId) {
    // There is no activity_id column. An orphan group is a top-level one, with no
    // parent group, the same way orphan activities are those without a group.
    final String _sql = "SELECT * FROM activitygroup WHERE branchBuildingId = ? AND parentActivitiesGroupId IS null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null branch building id matches no row, since branchBuildingId = NULL is never true, so
    // the list stays empty.
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    // Observes the same table as the other reads, so changing a group's parent moves it into or
    // out of this list on the next rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activitygroup"}, false, new Callable<List<ActivityGroup>>() {
      @Override
      public List<ActivityGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // The list is built fresh on each run, so observers get a new list object after every
          // change.
          final List<ActivityGroup> _result = new ArrayList<ActivityGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityGroup _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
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
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpOrderIndex;
            if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
              _tmpOrderIndex = null;
            } else {
              _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            }
            final String _tmpParentActivitiesGroupId;
            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            _item = new ActivityGroup(_tmpId,_tmpName,_tmpBranchBuildingId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
            final DateTime _tmpCreatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Tied to this LiveData's lifetime, as in the other live queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every group of the branch building, top-level and nested alike, rebuilt after each
  // change to the table.
  @Override
  public LiveData<List<ActivityGroup>> getByBranchBuildingId(final String branchBuildingId) {
    // No filter on removed, so groups whose removed flag is true are included.
    final String _sql = "SELECT * FROM activitygroup WHERE branchBuildingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"activitygroup"}, false, new Callable<List<ActivityGroup>>() {
      @Override
      public List<ActivityGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Rows are in SQLite's order; callers needing orderIndex order must sort themselves.
          final List<ActivityGroup> _result = new ArrayList<ActivityGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityGroup _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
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
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpOrderIndex;
            if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
              _tmpOrderIndex = null;
            } else {
              _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            }
            final String _tmpParentActivitiesGroupId;
            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
            final Avatar _tmpAvatar;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_1);
            _item = new ActivityGroup(_tmpId,_tmpName,_tmpBranchBuildingId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
            final DateTime _tmpCreatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only once the callable can no longer run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every row of the table in one transaction; anything observing the live queries above
  // is then given null or an empty list on its next rerun.
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; taking it before the transaction means the
    // matching release in finally always has a statement to return.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by the call but dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement after the transaction has ended, whether the delete succeeded
      // or threw, so the next drop can reuse it.
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
