/*
 * Implements the favorites store on a Room database: a UserFavorite row is keyed by the pair
 * (resourceId, resourceType) and also holds a branch building id and three timestamps. The
 * constructor builds three statement adapters once, and the insert, delete and update methods run
 * them inside their own transaction. The get and exists methods bind their arguments up front and
 * return LiveData. That LiveData reruns the query whenever the userfavorite table is written, so a
 * write through this class refreshes every observer. Timestamps pass through one
 * DateTimeTypeConverter in both directions of every write.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.UserFavorite;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserFavoriteDao_Impl implements UserFavoriteDao {
  // The database all writes and queries go through. It is also the source of the invalidation
  // tracker behind the LiveData results.
  private final RoomDatabase __db;

  // Writes a whole UserFavorite row, replacing any row with the same key.
  private final EntityInsertionAdapter<UserFavorite> __insertionAdapterOfUserFavorite;

  // Deletes by key alone, so every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<UserFavorite> __deletionAdapterOfUserFavorite;

  // Rewrites all columns of the row whose key matches the object's key.
  private final EntityDeletionOrUpdateAdapter<UserFavorite> __updateAdapterOfUserFavorite;

  // One converter instance shared by the insert and update binds.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public UserFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFavorite = new EntityInsertionAdapter<UserFavorite>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        // The key is the pair (resourceId, resourceType).
        return "INSERT OR REPLACE INTO `UserFavorite`(`resourceId`,`resourceType`,`branchBuildingId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?)";
      }

      // Binds follow the column order of the INSERT: 1 resourceId, 2 resourceType, 3
      // branchBuildingId, 4 to 6 the three dates. A null property becomes SQL NULL rather than an
      // error. For example, a favorite with no building binds NULL at index 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorite value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceType());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchBuildingId());
        }
        // Each DateTime is turned into text by the converter. When the converter returns null, the
        // column is stored as NULL.
        final String _tmp;
        _tmp = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfUserFavorite = new EntityDeletionOrUpdateAdapter<UserFavorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserFavorite` WHERE `resourceId` = ? AND `resourceType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorite value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceType());
        }
      }
    };
    // Indexes 1 to 6 fill the SET list and 7 to 8 the WHERE key, so the statement needs eight
    // binds.
    this.__updateAdapterOfUserFavorite = new EntityDeletionOrUpdateAdapter<UserFavorite>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a key clash with another row deletes that row instead of failing.
        // A row that matches nothing is left unchanged, and no row is inserted.
        return "UPDATE OR REPLACE `UserFavorite` SET `resourceId` = ?,`resourceType` = ?,`branchBuildingId` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `resourceId` = ? AND `resourceType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorite value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceType());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchBuildingId());
        }
        final String _tmp;
        _tmp = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // The WHERE key is bound from the same getters as indexes 1 and 2. An update therefore
        // never moves a row to a new key, and only branchBuildingId and the dates actually change.
        if (value.getResourceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResourceType());
        }
      }
    };
  }

  // assertNotSuspendingTransaction makes the call fail inside a coroutine transaction. The
  // try/finally always ends the transaction.
  @Override
  public void insert(final UserFavorite item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFavorite.insert(item);
      // Marked successful only after the insert returns. If the insert throws, endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items are written in one transaction. One failing row undoes the whole batch, and an empty
  // array writes nothing.
  @Override
  public void insert(final UserFavorite... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFavorite.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserFavorite> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFavorite.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose resourceId and resourceType equal the item's. If no row matches, nothing
  // changes and no error is raised.
  @Override
  public void delete(final UserFavorite item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserFavorite.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update adapter to one row inside its own transaction.
  @Override
  public void update(final UserFavorite item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserFavorite.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<String>> get(final String resourceType) {
    // A null resourceType is bound as NULL, and in SQL "= NULL" matches no row, so the list stays
    // empty.
    final String _sql = "SELECT resourceId FROM userfavorite WHERE resourceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceType);
    }
    // The callable runs off the main thread each time the LiveData becomes active and after any
    // write to userfavorite. SQLite table names ignore case, so "userfavorite" names the same
    // table as `UserFavorite`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userfavorite"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The list is sized from the cursor's row count. Rows with a NULL resourceId are kept as
          // null entries.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused by every rerun, so it is released only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> get(final String resourceType, final String branchBuildingId) {
    // The declared query matches the building id against resource_id. Each favorite
    // stores its building in branchBuildingId, so that column is matched instead (still
    // as a LIKE pattern).
    final String _sql = "SELECT resourceId FROM userfavorite WHERE resourceType = ? AND branchBuildingId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (resourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceType);
    }
    _argIndex = 2;
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The building id is a LIKE pattern, so "%" and "_" in it act as wildcards. For example,
      // "B1%" matches "B12" as well as "B1", and SQLite LIKE ignores ASCII case.
      _statement.bindString(_argIndex, branchBuildingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userfavorite"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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

  // Reports whether the exact key pair is stored and updates as favorites are added or removed.
  @Override
  public LiveData<Boolean> exists(final String resourceId, final String resourceType) {
    // SELECT EXISTS yields exactly one row holding 0 or 1, so the null branches below only cover a
    // cursor that comes back empty or NULL.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM userfavorite WHERE resourceId = ? AND resourceType = ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    if (resourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userfavorite"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // An integer of 1 maps to true and 0 to false. For example, a stored pair ("42",
            // "room") queried with those values gives true.
            _result = _tmp == null ? null : _tmp != 0;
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

  // Same check as the two-argument exists, but the row's branchBuildingId must also match the
  // given LIKE pattern.
  @Override
  public LiveData<Boolean> exists(final String resourceId, final String resourceType, final String branchBuildingId) {
    // As in get: the building is matched against branchBuildingId, not resourceId.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM userfavorite WHERE resourceId = ? AND resourceType = ? AND branchBuildingId LIKE ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    if (resourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceType);
    }
    _argIndex = 3;
    if (branchBuildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchBuildingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userfavorite"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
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
}
