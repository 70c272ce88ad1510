/*
 * Stores and queries PaginationIndex rows in a Room-backed SQLite table, where each row ties a
 * pagination key and position to an id. The constructor prepares insert, delete and update
 * adapters plus two bulk-delete statements, all bound to the given database. Each write method
 * first asserts it is not inside a suspending transaction, then runs its statement in a
 * transaction that is marked successful only if no exception escapes. Reusable statements are
 * acquired before each use and released afterwards, and the single read returns the stored
 * position of an id under a key.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.PaginationIndex;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaginationIndexDao_Impl implements PaginationIndexDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaginationIndex> __insertionAdapterOfPaginationIndex;

  private final EntityDeletionOrUpdateAdapter<PaginationIndex> __deletionAdapterOfPaginationIndex;

  private final EntityDeletionOrUpdateAdapter<PaginationIndex> __updateAdapterOfPaginationIndex;

  private final SharedSQLiteStatement __preparedStmtOfRemovePaginationIndex;

  private final SharedSQLiteStatement __preparedStmtOfDrop;

  public PaginationIndexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaginationIndex = new EntityInsertionAdapter<PaginationIndex>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row overwrite it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `PaginationIndex`(`paginationKey`,`paginationIndex`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaginationIndex value) {
        // Null key or id is bound as SQL NULL; the position is a number and is always bound.
        if (value.getPaginationKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaginationKey());
        }
        stmt.bindLong(2, value.getPaginationIndex());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    this.__deletionAdapterOfPaginationIndex = new EntityDeletionOrUpdateAdapter<PaginationIndex>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by key and position only, so the id on the passed object has no effect
        // on which row is removed.
        return "DELETE FROM `PaginationIndex` WHERE `paginationKey` = ? AND `paginationIndex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaginationIndex value) {
        if (value.getPaginationKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaginationKey());
        }
        stmt.bindLong(2, value.getPaginationIndex());
      }
    };
    this.__updateAdapterOfPaginationIndex = new EntityDeletionOrUpdateAdapter<PaginationIndex>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 3 are the new values and 4 to 5 locate the row, all taken from the same
        // object, so key and position are matched and rewritten unchanged; in effect only id
        // changes.
        return "UPDATE OR REPLACE `PaginationIndex` SET `paginationKey` = ?,`paginationIndex` = ?,`id` = ? WHERE `paginationKey` = ? AND `paginationIndex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaginationIndex value) {
        if (value.getPaginationKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaginationKey());
        }
        stmt.bindLong(2, value.getPaginationIndex());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getPaginationKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaginationKey());
        }
        stmt.bindLong(5, value.getPaginationIndex());
      }
    };
    this.__preparedStmtOfRemovePaginationIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paginationindex WHERE paginationKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row regardless of key.
        final String _query = "DELETE FROM paginationindex";
        return _query;
      }
    };
  }

  @Override
  public void insert(PaginationIndex paginationIndex) {
    // Blocking database work must not run inside a suspending transaction, so this guard comes
    // before anything else.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaginationIndex.insert(paginationIndex);
      // Without this call, endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(PaginationIndex... paginationIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure partway through rolls back the rows already
      // written.
      __insertionAdapterOfPaginationIndex.insert(paginationIndex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends PaginationIndex> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaginationIndex.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PaginationIndex index) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPaginationIndex.handle(index);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PaginationIndex index) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPaginationIndex.handle(index);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removePaginationIndex(String paginationKey) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is reused between calls and must be released in the finally block so
    // it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePaginationIndex.acquire();
    int _argIndex = 1;
    // In SQL, comparing with NULL is never true, so a null key deletes no rows.
    if (paginationKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paginationKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemovePaginationIndex.release(_stmt);
    }
  }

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

  @Override
  public Integer getPaginationIndex(String paginationKey, String id) {
    final String _sql = "SELECT paginationindex FROM paginationindex WHERE paginationKey = ? AND id = ?";
    // Acquires a reusable query sized for exactly two bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As with removal, a null key or id makes the WHERE clause match nothing, so the method
    // returns null.
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Integer _result;
      // Only the first row is read; if the same key and id appear at several positions, the one
      // returned is whichever row SQLite yields first. With no match the result is null; a stored
      // position of 5 returns 5.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
