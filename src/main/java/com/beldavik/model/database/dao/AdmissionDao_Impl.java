/*
 * Maps Admission objects to rows of the admission table and back. The constructor builds an insert
 * adapter, a delete adapter, an update adapter and a shared delete-all statement, all over one
 * RoomDatabase. Each write method wraps its statement in a transaction. Each read builds a query,
 * walks the cursor and rebuilds Admission objects column by column, using the same three
 * converters the writes use. Deletes and updates find rows by idForPhantom, getSync finds by id,
 * get matches either column, and getList filters by activity and day; the two LiveData reads rerun
 * whenever the admission table is invalidated.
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

import com.beldavik.model.database.model.Admission;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.MapStringTypeConverter;
import com.beldavik.model.database.typeconverter.StringListTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * The adapter fields are declared with raw types, so calling them with Admission values raises
 * unchecked warnings, which this annotation silences for the whole class.
 */
@SuppressWarnings("unchecked")
public final class AdmissionDao_Impl implements AdmissionDao {
  /**
   * The single database behind every transaction, query and invalidation-tracked LiveData here;
   * all four statements below are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 19 columns in one statement; a row that clashes on a key or unique constraint is
   * replaced, not rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdmission;

  /**
   * Removes rows by idForPhantom alone, so two Admission objects with equal idForPhantom delete
   * the same rows whatever their other fields.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdmission;

  /**
   * Rewrites all 19 columns of the rows whose idForPhantom equals the object's, which means id
   * itself can be changed by an update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdmission;

  /**
   * A delete-all statement that is acquired and released around each drop call rather than rebuilt
   * from its SQL text every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  /**
   * In this class getModelValue turns a DateTime into the stored String and getDBValue turns the
   * String back, as the variable types at each call show.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Used the other way round from the DateTime converter: getDBValue produces the stored String
   * from a List and getModelValue rebuilds the List.
   */
  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  /**
   * Same direction as the list converter: getDBValue flattens the map into one text column,
   * getModelValue rebuilds a Map<String, String>.
   */
  private final MapStringTypeConverter __mapStringTypeConverter = new MapStringTypeConverter();

  /**
   * Every adapter and the shared statement receive the same database, so their statements run
   * inside the transactions that the methods below open on it.
   */
  public AdmissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdmission = new EntityInsertionAdapter<Admission>(__db) {
      public String createQuery() {
        // The column order here fixes the parameter positions 1 to 19 that bind fills; adding or
        // moving a column means shifting every index in bind to match.
        return "INSERT OR REPLACE INTO `Admission`(`id`,`idForPhantom`,`activityId`,`startingAt`,`endingAt`,`professionalId`,`removed`,`linkedAdmissionId`,`capacityTotalCache`,`validLinkedTicketsCache`,`atQueueTicketsCache`,`details`,`branchBuildingId`,`userDetails`,`fullLinkedAdmissionsIdsCache`,`centerRooms`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable property is bound as SQL NULL when null, otherwise as text or as a long, so
      // no property is skipped and every placeholder gets a value.
      public void bind(SupportSQLiteStatement stmt, Admission value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdForPhantom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdForPhantom());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityId());
        }
        final String _tmp;
        // Timestamps are stored as text from the converter; a null converter result becomes a NULL
        // column rather than an empty string.
        _tmp = __dateTimeTypeConverter.getModelValue(value.getStartingAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getEndingAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getProfessionalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfessionalId());
        }
        // Removed is three-state: null stays NULL, true is stored as 1 and false as 0, matching
        // the read side that maps any nonzero value back to true.
        final Integer _tmp_2;
        if (value.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getLinkedAdmissionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLinkedAdmissionId());
        }
        // The three cache counters are Integers widened to long for binding; a null counter is
        // stored as NULL, not as 0.
        if (value.getCapacityTotalCache() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCapacityTotalCache());
        }
        if (value.getValidLinkedTicketsCache() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getValidLinkedTicketsCache());
        }
        if (value.getAtQueueTicketsCache() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAtQueueTicketsCache());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDetails());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBranchBuildingId());
        }
        if (value.getUserDetails() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserDetails());
        }
        final String _tmp_3;
        // The whole list is flattened into a single text value at position 15; its format is up to
        // the converter.
        _tmp_3 = __stringListTypeConverter.getDBValue(value.getFullLinkedAdmissionsIdsCache());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __mapStringTypeConverter.getDBValue(value.getCenterRooms());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        // CreatedAt, updatedAt and cachedAt fill the last three positions, 17 to 19, in the same
        // order as the column list above.
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfAdmission = new EntityDeletionOrUpdateAdapter<Admission>(__db) {
      public String createQuery() {
        // SQLite table names ignore case, so `Admission` here and admission in the queries below
        // name the same table.
        return "DELETE FROM `Admission` WHERE `idForPhantom` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Admission value) {
        // A null idForPhantom binds NULL, and `= NULL` is never true in SQL, so such an object
        // deletes nothing.
        if (value.getIdForPhantom() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdForPhantom());
        }
      }
    };
    this.__updateAdapterOfAdmission = new EntityDeletionOrUpdateAdapter<Admission>(__db) {
      public String createQuery() {
        // Nineteen SET placeholders plus one in WHERE make 20 parameters; OR REPLACE means that if
        // the new values clash with a constraint, the clashing row is dropped so the update can
        // proceed.
        return "UPDATE OR REPLACE `Admission` SET `id` = ?,`idForPhantom` = ?,`activityId` = ?,`startingAt` = ?,`endingAt` = ?,`professionalId` = ?,`removed` = ?,`linkedAdmissionId` = ?,`capacityTotalCache` = ?,`validLinkedTicketsCache` = ?,`atQueueTicketsCache` = ?,`details` = ?,`branchBuildingId` = ?,`userDetails` = ?,`fullLinkedAdmissionsIdsCache` = ?,`centerRooms` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `idForPhantom` = ?";
      }

      // Positions 1 to 19 repeat the insert binding exactly; only position 20, the match key, is
      // extra.
      public void bind(SupportSQLiteStatement stmt, Admission value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdForPhantom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdForPhantom());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityId());
        }
        final String _tmp;
        _tmp = __dateTimeTypeConverter.getModelValue(value.getStartingAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getEndingAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getProfessionalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfessionalId());
        }
        final Integer _tmp_2;
        if (value.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getLinkedAdmissionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLinkedAdmissionId());
        }
        if (value.getCapacityTotalCache() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCapacityTotalCache());
        }
        if (value.getValidLinkedTicketsCache() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getValidLinkedTicketsCache());
        }
        if (value.getAtQueueTicketsCache() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAtQueueTicketsCache());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDetails());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBranchBuildingId());
        }
        if (value.getUserDetails() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserDetails());
        }
        final String _tmp_3;
        _tmp_3 = __stringListTypeConverter.getDBValue(value.getFullLinkedAdmissionsIdsCache());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __mapStringTypeConverter.getDBValue(value.getCenterRooms());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
        // Position 20 is the WHERE key; it takes the same idForPhantom as position 2, so with a
        // null value the update matches no row.
        if (value.getIdForPhantom() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIdForPhantom());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // No WHERE clause: every admission row is removed.
        final String _query = "DELETE FROM admission";
        return _query;
      }
    };
  }

  /**
   * The adapter throws on failure before setTransactionSuccessful is reached, so endTransaction in
   * finally then rolls back instead of committing.
   */
  @Override
  public void insert(Admission admission) {
    // Room checks here that this blocking call is not made from inside a suspending transaction,
    // and fails fast if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdmission.insert(admission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Admission... admission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdmission.insert(admission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends Admission> admissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdmission.insert(admissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matching is by idForPhantom only; see the deletion adapter for the null case.
   */
  @Override
  public void delete(Admission admission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdmission.handle(admission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows are found by the object's idForPhantom and all other columns overwritten, including id.
   */
  @Override
  public void update(Admission admission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdmission.handle(admission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction; observers of get and getList are notified through
   * invalidation.
   */
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back only after
    // endTransaction, so it is returned even if the delete throws.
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
   * Blocking one-shot lookup by id only, not idForPhantom; returns null when no row matches.
   */
  @Override
  public Admission getSync(String id) {
    final String _sql = "SELECT * FROM admission WHERE id = ?";
    // One placeholder; the pooled query is released in the finally below because nothing reuses it
    // after this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` matches no row, so getSync(null) always returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before reading rows; a missing column throws
      // here rather than yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdForPhantom = CursorUtil.getColumnIndexOrThrow(_cursor, "idForPhantom");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
      final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
      final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfLinkedAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedAdmissionId");
      final int _cursorIndexOfCapacityTotalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityTotalCache");
      final int _cursorIndexOfValidLinkedTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "validLinkedTicketsCache");
      final int _cursorIndexOfAtQueueTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueueTicketsCache");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
      final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
      final int _cursorIndexOfFullLinkedAdmissionsIdsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLinkedAdmissionsIdsCache");
      final int _cursorIndexOfCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "centerRooms");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final Admission _result;
      // Only the first row is read; an empty cursor gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdForPhantom;
        _tmpIdForPhantom = _cursor.getString(_cursorIndexOfIdForPhantom);
        final String _tmpActivityId;
        _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        final DateTime _tmpStartingAt;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartingAt);
        _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp);
        final DateTime _tmpEndingAt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEndingAt);
        _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
        final String _tmpProfessionalId;
        _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
        final Boolean _tmpRemoved;
        final Integer _tmp_2;
        // NULL maps to a null Boolean, any nonzero integer to true, 0 to false; a stored 5, for
        // example, reads back as true.
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpLinkedAdmissionId;
        _tmpLinkedAdmissionId = _cursor.getString(_cursorIndexOfLinkedAdmissionId);
        final Integer _tmpCapacityTotalCache;
        // Each counter checks isNull first because getInt would turn NULL into 0 and lose the
        // difference between unknown and zero.
        if (_cursor.isNull(_cursorIndexOfCapacityTotalCache)) {
          _tmpCapacityTotalCache = null;
        } else {
          _tmpCapacityTotalCache = _cursor.getInt(_cursorIndexOfCapacityTotalCache);
        }
        final Integer _tmpValidLinkedTicketsCache;
        if (_cursor.isNull(_cursorIndexOfValidLinkedTicketsCache)) {
          _tmpValidLinkedTicketsCache = null;
        } else {
          _tmpValidLinkedTicketsCache = _cursor.getInt(_cursorIndexOfValidLinkedTicketsCache);
        }
        final Integer _tmpAtQueueTicketsCache;
        if (_cursor.isNull(_cursorIndexOfAtQueueTicketsCache)) {
          _tmpAtQueueTicketsCache = null;
        } else {
          _tmpAtQueueTicketsCache = _cursor.getInt(_cursorIndexOfAtQueueTicketsCache);
        }
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpBranchBuildingId;
        _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
        final String _tmpUserDetails;
        _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
        final List<String> _tmpFullLinkedAdmissionsIdsCache;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFullLinkedAdmissionsIdsCache);
        // The stored text is handed to the converter as is, including when the column is NULL.
        _tmpFullLinkedAdmissionsIdsCache = __stringListTypeConverter.getModelValue(_tmp_3);
        final Map<String, String> _tmpCenterRooms;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCenterRooms);
        _tmpCenterRooms = __mapStringTypeConverter.getModelValue(_tmp_4);
        // The constructor takes the first 16 columns; the three timestamps are not among its
        // arguments and are set through setters right after.
        _result = new Admission(_tmpId,_tmpIdForPhantom,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpProfessionalId,_tmpRemoved,_tmpLinkedAdmissionId,_tmpCapacityTotalCache,_tmpValidLinkedTicketsCache,_tmpAtQueueTicketsCache,_tmpDetails,_tmpBranchBuildingId,_tmpUserDetails,_tmpFullLinkedAdmissionsIdsCache,_tmpCenterRooms);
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
      // The cursor is closed before the pooled query is released, on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData whose value is the admission whose idForPhantom or id equals the argument, or
   * null when none does.
   */
  @Override
  public LiveData<Admission> get(String id) {
    // One argument is matched against both columns, so a caller can pass either identifier.
    final String _sql = "SELECT * FROM admission WHERE idForPhantom = ? OR id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The same id is bound to the second placeholder so both sides of the OR compare against one
    // value; a null id matches nothing on either side.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches the admission table outside any transaction; each invalidation reruns call, which
    // rebuilds the Admission from the current rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"admission"}, false, new Callable<Admission>() {
      public Admission call() throws Exception {
        // Every rerun reuses the one bound _statement, which is why it is not released in the
        // finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdForPhantom = CursorUtil.getColumnIndexOrThrow(_cursor, "idForPhantom");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfLinkedAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedAdmissionId");
          final int _cursorIndexOfCapacityTotalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityTotalCache");
          final int _cursorIndexOfValidLinkedTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "validLinkedTicketsCache");
          final int _cursorIndexOfAtQueueTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueueTicketsCache");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfFullLinkedAdmissionsIdsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLinkedAdmissionsIdsCache");
          final int _cursorIndexOfCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "centerRooms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Admission _result;
          // With no ORDER BY, when one row matches by idForPhantom and another by id, whichever
          // SQLite returns first wins.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIdForPhantom;
            _tmpIdForPhantom = _cursor.getString(_cursorIndexOfIdForPhantom);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp);
            final DateTime _tmpEndingAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
            final String _tmpProfessionalId;
            _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
            final Boolean _tmpRemoved;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpLinkedAdmissionId;
            _tmpLinkedAdmissionId = _cursor.getString(_cursorIndexOfLinkedAdmissionId);
            final Integer _tmpCapacityTotalCache;
            if (_cursor.isNull(_cursorIndexOfCapacityTotalCache)) {
              _tmpCapacityTotalCache = null;
            } else {
              _tmpCapacityTotalCache = _cursor.getInt(_cursorIndexOfCapacityTotalCache);
            }
            final Integer _tmpValidLinkedTicketsCache;
            if (_cursor.isNull(_cursorIndexOfValidLinkedTicketsCache)) {
              _tmpValidLinkedTicketsCache = null;
            } else {
              _tmpValidLinkedTicketsCache = _cursor.getInt(_cursorIndexOfValidLinkedTicketsCache);
            }
            final Integer _tmpAtQueueTicketsCache;
            if (_cursor.isNull(_cursorIndexOfAtQueueTicketsCache)) {
              _tmpAtQueueTicketsCache = null;
            } else {
              _tmpAtQueueTicketsCache = _cursor.getInt(_cursorIndexOfAtQueueTicketsCache);
            }
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final List<String> _tmpFullLinkedAdmissionsIdsCache;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFullLinkedAdmissionsIdsCache);
            _tmpFullLinkedAdmissionsIdsCache = __stringListTypeConverter.getModelValue(_tmp_3);
            final Map<String, String> _tmpCenterRooms;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCenterRooms);
            _tmpCenterRooms = __mapStringTypeConverter.getModelValue(_tmp_4);
            // Same 16-argument construction as getSync, followed by the three timestamp setters.
            _result = new Admission(_tmpId,_tmpIdForPhantom,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpProfessionalId,_tmpRemoved,_tmpLinkedAdmissionId,_tmpCapacityTotalCache,_tmpValidLinkedTicketsCache,_tmpAtQueueTicketsCache,_tmpDetails,_tmpBranchBuildingId,_tmpUserDetails,_tmpFullLinkedAdmissionsIdsCache,_tmpCenterRooms);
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
          _cursor.close();
        }
      }

      // The query must outlive each run of call, so it goes back to the pool only when this
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the admissions for one activity starting on the given calendar day, one
   * per idForPhantom, earliest first.
   */
  @Override
  public LiveData<List<Admission>> getList(String activityId, String date) {
    // date() reduces both sides to the day, so any time of day on that day matches; text SQLite
    // can't parse gives NULL and never matches. GROUP BY keeps one row per idForPhantom, and the
    // rows are sorted by parsed start time, not raw text.
    final String _sql = "SELECT * FROM admission WHERE activityId = ? AND date(startingAt) = date(?) GROUP BY idForPhantom ORDER BY datetime(startingAt)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    _argIndex = 2;
    // A null date makes date(?) NULL, so the comparison never holds and the list comes back empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Like get, reruns on every invalidation of the admission table and emits a fresh list each
    // time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"admission"}, false, new Callable<List<Admission>>() {
      public List<Admission> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdForPhantom = CursorUtil.getColumnIndexOrThrow(_cursor, "idForPhantom");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfLinkedAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedAdmissionId");
          final int _cursorIndexOfCapacityTotalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityTotalCache");
          final int _cursorIndexOfValidLinkedTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "validLinkedTicketsCache");
          final int _cursorIndexOfAtQueueTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueueTicketsCache");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfFullLinkedAdmissionsIdsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLinkedAdmissionsIdsCache");
          final int _cursorIndexOfCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "centerRooms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from the row count up front; no matching row yields an empty list, never null.
          final List<Admission> _result = new ArrayList<Admission>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while(_cursor.moveToNext()) {
            final Admission _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIdForPhantom;
            _tmpIdForPhantom = _cursor.getString(_cursorIndexOfIdForPhantom);
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final DateTime _tmpStartingAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStartingAt);
            _tmpStartingAt = __dateTimeTypeConverter.getDBValue(_tmp);
            final DateTime _tmpEndingAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEndingAt);
            _tmpEndingAt = __dateTimeTypeConverter.getDBValue(_tmp_1);
            final String _tmpProfessionalId;
            _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
            final Boolean _tmpRemoved;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpLinkedAdmissionId;
            _tmpLinkedAdmissionId = _cursor.getString(_cursorIndexOfLinkedAdmissionId);
            final Integer _tmpCapacityTotalCache;
            if (_cursor.isNull(_cursorIndexOfCapacityTotalCache)) {
              _tmpCapacityTotalCache = null;
            } else {
              _tmpCapacityTotalCache = _cursor.getInt(_cursorIndexOfCapacityTotalCache);
            }
            final Integer _tmpValidLinkedTicketsCache;
            if (_cursor.isNull(_cursorIndexOfValidLinkedTicketsCache)) {
              _tmpValidLinkedTicketsCache = null;
            } else {
              _tmpValidLinkedTicketsCache = _cursor.getInt(_cursorIndexOfValidLinkedTicketsCache);
            }
            final Integer _tmpAtQueueTicketsCache;
            if (_cursor.isNull(_cursorIndexOfAtQueueTicketsCache)) {
              _tmpAtQueueTicketsCache = null;
            } else {
              _tmpAtQueueTicketsCache = _cursor.getInt(_cursorIndexOfAtQueueTicketsCache);
            }
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpUserDetails;
            _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            final List<String> _tmpFullLinkedAdmissionsIdsCache;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFullLinkedAdmissionsIdsCache);
            _tmpFullLinkedAdmissionsIdsCache = __stringListTypeConverter.getModelValue(_tmp_3);
            final Map<String, String> _tmpCenterRooms;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCenterRooms);
            _tmpCenterRooms = __mapStringTypeConverter.getModelValue(_tmp_4);
            _item = new Admission(_tmpId,_tmpIdForPhantom,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpProfessionalId,_tmpRemoved,_tmpLinkedAdmissionId,_tmpCapacityTotalCache,_tmpValidLinkedTicketsCache,_tmpAtQueueTicketsCache,_tmpDetails,_tmpBranchBuildingId,_tmpUserDetails,_tmpFullLinkedAdmissionsIdsCache,_tmpCenterRooms);
            final DateTime _tmpCreatedAt;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_5);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_6);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
            _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_7);
            _item.setCachedAt(_tmpCachedAt);
            // Items are appended in cursor order, so the list keeps the ORDER BY on start time.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays bound for every rerun of call and is returned to the pool only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
