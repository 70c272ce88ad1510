/*
 * Stores Activity objects as rows of the activity table in SQLite through Room and reads them
 * back. Writes go through adapters and shared statements that the constructor builds once, and
 * every write method runs inside its own transaction that is ended in a finally block, so a write
 * that throws is rolled back. Nullable Boolean fields are stored as 1, 0 or NULL. The two list
 * fields and the three timestamps pass through the converter fields as strings. Every read
 * rebuilds an Activity from the cursor by column name and sets the timestamps after construction.
 * getSync queries at once on the calling thread, while the other reads return LiveData that
 * re-runs its bound query whenever the activity table is reported changed.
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

import com.beldavik.model.database.model.Activity;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.IntegerArrayListTypeConverter;
import com.beldavik.model.database.typeconverter.StringListTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ActivityDao against one RoomDatabase. Every field is final and set during
 * construction, so the converters, adapters and shared statements are reused by all calls on this
 * instance instead of being rebuilt per call.
 */
@SuppressWarnings("unchecked")
public final class ActivityDao_Impl implements ActivityDao {
  /**
   * Database that every statement, transaction and query here runs against. It also supplies the
   * invalidation tracker that decides when the LiveData reads re-run.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE. All three insert overloads share it, so the column
   * list and its bind order exist only in this one adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfActivity;

  /**
   * Turns the datesAvailableCache list into the string stored in its column with getDBValue, and
   * turns the stored string back into a list with getModelValue.
   */
  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  /**
   * Does the same for the wdays list of integers: getDBValue when binding a write, getModelValue
   * when mapping a read.
   */
  private final IntegerArrayListTypeConverter __integerArrayListTypeConverter = new IntegerArrayListTypeConverter();

  /**
   * Converts createdAt, updatedAt and cachedAt. The direction is the reverse of the two list
   * converters: writes call getModelValue to get the string to bind, and reads pass the stored
   * string to getDBValue before handing the result to the setters.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Deletes the single row whose id equals the given Activity's id. No other field of the object
   * affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfActivity;

  /**
   * Rewrites every column of the row matched by the Activity's id, with OR REPLACE conflict
   * handling.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfActivity;

  /**
   * Shared compiled statement behind deleteOrphanByBranchBuilding. It is borrowed with acquire and
   * handed back with release on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanByBranchBuilding;

  /**
   * Shared compiled statement behind deleteByActivityGroup, borrowed and returned the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActivityGroup;

  /**
   * Shared compiled statement behind drop. It has no placeholders, so nothing is bound between
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  /**
   * Only records the SQL text and the bind logic of each adapter and statement. The database
   * compiles a statement when acquire is first called on it, so constructing this class runs no
   * SQL.
   */
  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivity = new EntityInsertionAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-two columns and twenty-two placeholders, filled by position in bind below.
        // Adding, removing or reordering a column here must be mirrored in bind, in the update
        // adapter and in the read mapping. With OR REPLACE, inserting an Activity that collides
        // with an existing row on a unique key deletes the old row and writes the new one instead
        // of failing.
        return "INSERT OR REPLACE INTO `Activity`(`id`,`name`,`description`,`removed`,`cancelMaxHours`,`showAvailability`,`showCenterRooms`,`branchBuildingId`,`showProfessionals`,`activitiesGroupId`,`showTicketsCount`,`allowCustomersToManageAutopurchaseSettings`,`preorderHours`,`requireMessage`,`warningText`,`preorderHoursLimit`,`datesAvailableCache`,`admissionDurationMinutes`,`wdays`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields in the same order as the column list above. A null field is written as
      // SQL NULL, so an unset value comes back as null on read rather than as a default.
      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        // Bind positions start at 1, so index 1 is id, the first column named in the INSERT.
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // A nullable Boolean is encoded as 1 for true, 0 for false and NULL for null. Every flag
        // column uses this three-way encoding, and reads decode any nonzero value as true.
        final Integer _tmp;
        _tmp = value.getRemoved() == null ? null : (value.getRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Integer fields such as cancelMaxHours are widened to long for bindLong. The read side
        // gets them back with getInt.
        if (value.getCancelMaxHours() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCancelMaxHours());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getShowAvailability() == null ? null : (value.getShowAvailability() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getShowCenterRooms() == null ? null : (value.getShowCenterRooms() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // branchBuildingId and activitiesGroupId are plain strings here, but the delete and select
        // statements filter on them. A NULL activitiesGroupId is what marks a row as an orphan for
        // the orphan queries.
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBranchBuildingId());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getShowProfessionals() == null ? null : (value.getShowProfessionals() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getActivitiesGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivitiesGroupId());
        }
        final Integer _tmp_4;
        _tmp_4 = value.getShowTicketsCount() == null ? null : (value.getShowTicketsCount() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getAllowCustomersToManageAutopurchaseSettings() == null ? null : (value.getAllowCustomersToManageAutopurchaseSettings() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        if (value.getPreorderHours() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPreorderHours());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getRequireMessage() == null ? null : (value.getRequireMessage() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        if (value.getWarningText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWarningText());
        }
        if (value.getPreorderHoursLimit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPreorderHoursLimit());
        }
        // The converter serializes the list to one string. If it returns null, the column gets
        // NULL, and on read getModelValue receives that null unchanged.
        final String _tmp_7;
        _tmp_7 = __stringListTypeConverter.getDBValue(value.getDatesAvailableCache());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        if (value.getAdmissionDurationMinutes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAdmissionDurationMinutes());
        }
        // wdays is stored the same way, as the single string the integer-list converter produces.
        final String _tmp_8;
        _tmp_8 = __integerArrayListTypeConverter.getDBValue(value.getWdays());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        // The timestamps are written as strings produced by getModelValue. The constructor used on
        // read does not take them, which is why the read code sets them with setters afterwards.
        final String _tmp_9;
        _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
      }
    };
    this.__deletionAdapterOfActivity = new EntityDeletionOrUpdateAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. Deleting an Activity whose id is null binds NULL, and id = NULL is
        // never true in SQL, so no row is removed.
        return "DELETE FROM `Activity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfActivity = new EntityDeletionOrUpdateAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three placeholders: the first twenty-two set every column in the same order as
        // the insert, and the last one is the id in the WHERE clause. With OR REPLACE, if the new
        // values clash with another row on a unique constraint, that other row is deleted instead
        // of the update aborting.
        return "UPDATE OR REPLACE `Activity` SET `id` = ?,`name` = ?,`description` = ?,`removed` = ?,`cancelMaxHours` = ?,`showAvailability` = ?,`showCenterRooms` = ?,`branchBuildingId` = ?,`showProfessionals` = ?,`activitiesGroupId` = ?,`showTicketsCount` = ?,`allowCustomersToManageAutopurchaseSettings` = ?,`preorderHours` = ?,`requireMessage` = ?,`warningText` = ?,`preorderHoursLimit` = ?,`datesAvailableCache` = ?,`admissionDurationMinutes` = ?,`wdays` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        // Indexes 1 to 22 repeat the insert adapter's bindings exactly. A change to one adapter's
        // order needs the same change in the other.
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final Integer _tmp;
        _tmp = value.getRemoved() == null ? null : (value.getRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCancelMaxHours() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCancelMaxHours());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getShowAvailability() == null ? null : (value.getShowAvailability() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getShowCenterRooms() == null ? null : (value.getShowCenterRooms() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBranchBuildingId());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getShowProfessionals() == null ? null : (value.getShowProfessionals() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getActivitiesGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivitiesGroupId());
        }
        final Integer _tmp_4;
        _tmp_4 = value.getShowTicketsCount() == null ? null : (value.getShowTicketsCount() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getAllowCustomersToManageAutopurchaseSettings() == null ? null : (value.getAllowCustomersToManageAutopurchaseSettings() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        if (value.getPreorderHours() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPreorderHours());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getRequireMessage() == null ? null : (value.getRequireMessage() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        if (value.getWarningText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWarningText());
        }
        if (value.getPreorderHoursLimit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPreorderHoursLimit());
        }
        final String _tmp_7;
        _tmp_7 = __stringListTypeConverter.getDBValue(value.getDatesAvailableCache());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        if (value.getAdmissionDurationMinutes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAdmissionDurationMinutes());
        }
        final String _tmp_8;
        _tmp_8 = __integerArrayListTypeConverter.getDBValue(value.getWdays());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
        // Index 23 binds the id again for the WHERE clause. Because index 1 sets id to that same
        // value, the row keeps its key. An Activity whose id matches no row updates nothing and
        // inserts nothing.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOrphanByBranchBuilding = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the activities of one branch building that have no group. IS null is needed
        // because activitiesGroupId = NULL would match no row.
        final String _query = "DELETE FROM activity WHERE branchBuildingId = ? AND activitiesGroupId IS null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByActivityGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the activities of one group. Rows with a NULL group are never matched by =, so
        // they are only reachable through the orphan delete.
        final String _query = "DELETE FROM activity WHERE activitiesGroupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table but keeps it: the schema stays, and later inserts work as before.
        final String _query = "DELETE FROM activity";
        return _query;
      }
    };
  }

  /**
   * Inserts one Activity inside a transaction. setTransactionSuccessful is reached only if the
   * insert did not throw, and endTransaction in finally then commits, or rolls back otherwise.
   */
  @Override
  public void insert(final Activity activity) {
    // Checks before any work starts that this blocking call is not being made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivity.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Activity... activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written within one transaction, so a failure on any element also undoes
      // the elements written before it. An empty array commits a transaction that changes nothing.
      __insertionAdapterOfActivity.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List variant of the array insert, with the same single-transaction behaviour: all elements are
   * written, or none are.
   */
  @Override
  public void insert(final List<? extends Activity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivity.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the Activity's id. If no row has that id, nothing changes. The
   * affected-row count that handle returns is not passed back to the caller.
   */
  @Override
  public void delete(final Activity activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivity.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with the Activity's id using every field of the object. A null field clears
   * its column to NULL rather than leaving the old value in place.
   */
  @Override
  public void update(final Activity activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActivity.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Borrows the shared compiled statement, binds the branch building id, runs the delete in a
   * transaction, and then returns the statement with release in finally so the next call can reuse
   * it.
   */
  @Override
  public void deleteOrphanByBranchBuilding(final String branchBuildingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanByBranchBuilding.acquire();
    int _argIndex = 1;
    // A null branchBuildingId is bound as NULL. Since branchBuildingId = NULL is never true, that
    // call deletes nothing.
    if (branchBuildingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, branchBuildingId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but this method returns nothing,
      // so that count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction, so the statement is handed back only once the
      // transaction has finished, whether it committed or rolled back.
      __preparedStmtOfDeleteOrphanByBranchBuilding.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, transaction and release sequence as the orphan delete, against the
   * group-id statement.
   */
  @Override
  public void deleteByActivityGroup(final String activitiesGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityGroup.acquire();
    int _argIndex = 1;
    // deleteByActivityGroup(null) binds NULL and removes no rows. It does not delete the ungrouped
    // activities; that is the job of deleteOrphanByBranchBuilding.
    if (activitiesGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, activitiesGroupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByActivityGroup.release(_stmt);
    }
  }

  /**
   * Deletes every row in one transaction, using the shared statement the same way as the other
   * deletes. It takes no argument, so nothing is bound.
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
   * Reads the Activity with the given id on the calling thread. It returns that Activity, or null
   * when no row matches.
   */
  @Override
  public Activity getSync(final String id) {
    final String _sql = "SELECT * FROM activity WHERE id = ?";
    // Borrows a pooled query object sized for one argument. It is handed back with release in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. id = NULL matches nothing, so getSync(null) returns null rather than
    // failing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread. The returned cursor must be closed, which
    // the finally block does on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are found by name once, before any row is read, so the column order of
      // SELECT * does not matter. If a named column does not exist, getColumnIndexOrThrow throws
      // instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
      final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
      final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
      final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
      final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
      final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
      final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
      final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
      final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
      final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
      final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
      final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
      final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
      final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
      final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final Activity _result;
      // Only the first row is mapped. id is looked up by equality and any further rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // Text columns are taken straight from getString, with no isNull check.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // Each flag is read as an Integer first, and the isNull check keeps a NULL column as null
        // instead of relying on getInt for NULL. Then 0 decodes to false and any other value, such
        // as 1 or 2, decodes to true.
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        // Integer columns use the same isNull check, so a NULL cancelMaxHours reaches the
        // constructor as null rather than as a number.
        final Integer _tmpCancelMaxHours;
        if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
          _tmpCancelMaxHours = null;
        } else {
          _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
        }
        final Boolean _tmpShowAvailability;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
        }
        _tmpShowAvailability = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpShowCenterRooms;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
        }
        _tmpShowCenterRooms = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpBranchBuildingId;
        _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
        final Boolean _tmpShowProfessionals;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
        }
        _tmpShowProfessionals = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpActivitiesGroupId;
        _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
        final Boolean _tmpShowTicketsCount;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
        }
        _tmpShowTicketsCount = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
        }
        _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 == null ? null : _tmp_5 != 0;
        final Integer _tmpPreorderHours;
        if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
          _tmpPreorderHours = null;
        } else {
          _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
        }
        final Boolean _tmpRequireMessage;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
        }
        _tmpRequireMessage = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpWarningText;
        _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
        final Integer _tmpPreorderHoursLimit;
        if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
          _tmpPreorderHoursLimit = null;
        } else {
          _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
        }
        // The stored string goes to the list converter's getModelValue; a NULL column passes null
        // to it.
        final List<String> _tmpDatesAvailableCache;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
        _tmpDatesAvailableCache = __stringListTypeConverter.getModelValue(_tmp_7);
        final Integer _tmpAdmissionDurationMinutes;
        if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
          _tmpAdmissionDurationMinutes = null;
        } else {
          _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
        }
        // wdays is decoded from its string by the integer-list converter, the reverse of the
        // getDBValue call in bind.
        final List<Integer> _tmpWdays;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
        _tmpWdays = __integerArrayListTypeConverter.getModelValue(_tmp_8);
        // The constructor takes nineteen values in column order, from id through wdays. createdAt,
        // updatedAt and cachedAt are not constructor arguments, so they are filled by setters
        // right after.
        _result = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpBranchBuildingId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        // Each stored timestamp string goes through the date-time converter's getDBValue before
        // reaching its setter. The same pattern repeats for updatedAt and cachedAt.
        _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
        final String _tmpCachedAt;
        _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
      } else {
        // With no matching row, including a null id, the result is null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData for the Activity with the given id. The argument is bound now, but the query
   * runs only when the LiveData is active, and runs again each time a write invalidates the
   * activity table.
   */
  @Override
  public LiveData<Activity> get(final String id) {
    // Same SQL and binding as getSync. A null id gives a LiveData that emits null.
    final String _sql = "SELECT * FROM activity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list tells the invalidation tracker which writes trigger a rerun, and false means
    // the callable is not wrapped in a transaction. Every insert, update or delete in this class
    // touches activity, so each one re-runs this query for active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        // Each run reuses the statement bound when get was called, so every rerun looks up the
        // same id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Activity _result;
          // As in getSync, only the first row becomes the emitted value, and an empty result emits
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            _tmpShowAvailability = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            _tmpShowCenterRooms = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            _tmpShowProfessionals = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpActivitiesGroupId;
            _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            _tmpShowTicketsCount = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 == null ? null : _tmp_5 != 0;
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            _tmpRequireMessage = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpWarningText;
            _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            _tmpDatesAvailableCache = __stringListTypeConverter.getModelValue(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            _tmpWdays = __integerArrayListTypeConverter.getModelValue(_tmp_8);
            // Same nineteen-argument construction as getSync; the mapping must stay in step with
            // the column list of the insert adapter.
            _result = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpBranchBuildingId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object has to keep its binding for
          // later reruns, so it is not released here.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is finalized, because it is needed
      // for as long as the LiveData can re-run. Releasing it after the first run would hand a
      // bound object back to the pool while later runs still read from it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData holding the activities of one branch building that have no group. It is
   * re-run whenever the activity table is invalidated.
   */
  @Override
  public LiveData<List<Activity>> getOrphanByBranchBuilding(final String branchBuildingId) {
    // Same filter as the orphan delete, so the list shows exactly the rows
    // deleteOrphanByBranchBuilding would remove.
    final String _sql = "SELECT * FROM activity WHERE branchBuildingId = ? AND activitiesGroupId IS null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null branchBuildingId matches no row, so the LiveData emits an empty list.
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    // Any write to activity, including writes to other branch buildings, re-runs the whole query
    // and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // getCount sizes the list to the number of rows. An empty result gives an empty list,
          // not null.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. The SQL
          // has no ORDER BY, so the order of the list is whatever order SQLite returns.
          while(_cursor.moveToNext()) {
            final Activity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            _tmpShowAvailability = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            _tmpShowCenterRooms = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            _tmpShowProfessionals = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpActivitiesGroupId;
            _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            _tmpShowTicketsCount = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 == null ? null : _tmp_5 != 0;
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            _tmpRequireMessage = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpWarningText;
            _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            _tmpDatesAvailableCache = __stringListTypeConverter.getModelValue(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            _tmpWdays = __integerArrayListTypeConverter.getModelValue(_tmp_8);
            // Each row becomes a new Activity built the same way as in getSync, with the three
            // timestamps set after construction.
            _item = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpBranchBuildingId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
            // Items are appended in cursor order, so the list index follows the row order of this
            // run.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound query for the life of the callable and hands it back to the pool only on
      // finalization, as in get.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of all activities for one branch building, grouped or not. For example, with
   * rows (b1, g1), (b1, NULL) and (b2, g1), getByBranchBuilding("b1") yields the first two, while
   * getOrphanByBranchBuilding("b1") yields only the second.
   */
  @Override
  public LiveData<List<Activity>> getByBranchBuilding(final String branchBuildingId) {
    final String _sql = "SELECT * FROM activity WHERE branchBuildingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null branchBuildingId is bound as NULL and matches nothing, so the LiveData emits an empty
    // list.
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    // Re-run on every write to activity. The whole list is rebuilt each time rather than patched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from getCount; a branch building with no rows yields an empty list.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            _tmpShowAvailability = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            _tmpShowCenterRooms = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            _tmpShowProfessionals = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpActivitiesGroupId;
            _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            _tmpShowTicketsCount = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 == null ? null : _tmp_5 != 0;
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            _tmpRequireMessage = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpWarningText;
            _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            _tmpDatesAvailableCache = __stringListTypeConverter.getModelValue(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            _tmpWdays = __integerArrayListTypeConverter.getModelValue(_tmp_8);
            // Same row mapping as the other list reads. A change to the Activity constructor has
            // to be made here as well.
            _item = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpBranchBuildingId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the bound query back only when the callable is finalized, because each rerun uses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the activities in one group, re-run when the activity table is
   * invalidated.
   */
  @Override
  public LiveData<List<Activity>> getByActivityGroup(final String activitiesGroupId) {
    final String _sql = "SELECT * FROM activity WHERE activitiesGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activitiesGroupId binds NULL and matches no row. The ungrouped activities are listed
    // only through getOrphanByBranchBuilding.
    if (activitiesGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activitiesGroupId);
    }
    // Watches the same table as the other reads, so a write to any row, in any group, re-runs this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from getCount; a group with no activities yields an empty list.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            _tmpShowAvailability = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            _tmpShowCenterRooms = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            _tmpShowProfessionals = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpActivitiesGroupId;
            _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            _tmpShowTicketsCount = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 == null ? null : _tmp_5 != 0;
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            _tmpRequireMessage = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpWarningText;
            _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            _tmpDatesAvailableCache = __stringListTypeConverter.getModelValue(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            _tmpWdays = __integerArrayListTypeConverter.getModelValue(_tmp_8);
            // Same mapping again: nineteen constructor values, followed by the three timestamp
            // setters.
            _item = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpBranchBuildingId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData reads, the query object goes back to the pool only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
