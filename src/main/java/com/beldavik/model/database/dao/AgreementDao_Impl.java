/*
 * Stores and loads Agreement rows in a Room database, implementing AgreementDao. Writes open a
 * transaction, pass the model to one of three statement adapters set up in the constructor
 * (insert-or-replace, delete by id, update by id) and commit, while drop clears the whole table
 * through a shared statement. Reads bind one string argument into a SELECT and rebuild Agreements
 * column by column. get returns at most one row by id and getBySuscription returns every row for a
 * suscriptionId, both as LiveData that reruns when the agreement table changes. Timestamps travel
 * as text through one converter, and the nullable removed flag is stored as 1, 0 or NULL.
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

import com.beldavik.model.database.model.Agreement;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgreementDao_Impl implements AgreementDao {
  // Database every statement runs against; its invalidation tracker reruns both LiveData queries
  // after writes to the agreement table.
  private final RoomDatabase __db;

  // Writes a whole Agreement row, replacing any row that already holds the same id.
  private final EntityInsertionAdapter<Agreement> __insertionAdapterOfAgreement;

  // Deletes the row whose id matches the model; no other field of the model is read.
  private final EntityDeletionOrUpdateAdapter<Agreement> __deletionAdapterOfAgreement;

  // Rewrites all nine columns of the row matched by the model's id.
  private final EntityDeletionOrUpdateAdapter<Agreement> __updateAdapterOfAgreement;

  // Holds one delete-all statement that drop acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Writes use getModelValue to turn each DateTime into text, and reads use getDBValue to turn it
  // back, so both directions must keep the same format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Builds all four statement holders against the given database; none of them runs SQL until a
  // DAO method uses it.
  public AgreementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgreement = new EntityInsertionAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `Agreement`(`id`,`suscriptionId`,`name`,`fulfilledAt`,`removed`,`viewUrl`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
        // Positions follow the column list. Each null field binds SQL NULL instead of passing null
        // to bindString.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // fulfilledAt is stored as converter text at position 4; a null result leaves the column
        // NULL.
        _tmp = __dateTimeTypeConverter.getModelValue(value.getFulfilledAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // removed is a nullable Boolean stored as an integer. true binds 1, false binds 0, and
        // null stays NULL, so all three states can be told apart when read back.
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
        // viewUrl is bound as plain text at position 6.
        if (value.getViewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getViewUrl());
        }
        final String _tmp_2;
        // The three bookkeeping timestamps fill positions 7 to 9 in the order of the column list.
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfAgreement = new EntityDeletionOrUpdateAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Agreement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
        // Only the id is bound; a null id binds NULL, which `id = ?` never matches, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAgreement = new EntityDeletionOrUpdateAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        // Ten parameters: nine SET values followed by the WHERE id. Both places take the model's
        // id, so the key stays the same.
        return "UPDATE OR REPLACE `Agreement` SET `id` = ?,`suscriptionId` = ?,`name` = ?,`fulfilledAt` = ?,`removed` = ?,`viewUrl` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        _tmp = __dateTimeTypeConverter.getModelValue(value.getFulfilledAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // This must stay in step with the read mapping in get and getBySuscription, where NULL
        // reads as null and any nonzero value reads as true.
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
        if (value.getViewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getViewUrl());
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // Position 10 is the WHERE id; a null id matches no row, so the update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each run removes every agreement row, whatever its
        // suscriptionId.
        final String _query = "DELETE FROM agreement";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Agreement item) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgreement.insert(item);
      // Commits only if insert returned normally; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Agreement... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so if any row fails none are kept; an empty array commits
      // nothing.
      __insertionAdapterOfAgreement.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Agreement> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the array form, applied in list order.
      __insertionAdapterOfAgreement.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Agreement item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only this model's id and deletes at most the matching row; an unknown id affects
      // zero rows.
      __deletionAdapterOfAgreement.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Agreement item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row changes nothing; the update never creates a row.
      __updateAdapterOfAgreement.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Agreement> get(final String agreementId) {
    // A null agreementId binds NULL, which matches no row, so the LiveData emits null.
    final String _sql = "SELECT * FROM agreement WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (agreementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agreementId);
    }
    // Reruns call() after any write to the agreement table while the LiveData is observed; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"agreement"}, false, new Callable<Agreement>() {
      @Override
      public Agreement call() throws Exception {
        // The same bound statement runs on every rerun, so it stays acquired until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFulfilledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfilledAt");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Agreement _result;
          // Reads only the first row; an empty result gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final DateTime _tmpFulfilledAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFulfilledAt);
            _tmpFulfilledAt = __dateTimeTypeConverter.getDBValue(_tmp);
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            // isNull is checked first because getInt has no way to report NULL. Without this
            // check, a NULL removed would come back as a definite Boolean instead of null.
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              // Any nonzero value reads as true: a stored 1 gives true, 0 gives false, and a value
              // such as 2 also gives true.
              _tmpRemoved = _tmp_1 != 0;
            }
            final String _tmpViewUrl;
            _tmpViewUrl = _cursor.getString(_cursorIndexOfViewUrl);
            // The constructor takes the six content fields; the three timestamps are set
            // afterwards through setters.
            _result = new Agreement(_tmpId,_tmpSuscriptionId,_tmpName,_tmpFulfilledAt,_tmpRemoved,_tmpViewUrl);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Agreement>> getBySuscription(final String suscriptionId) {
    final String _sql = "SELECT * FROM agreement WHERE suscriptionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (suscriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suscriptionId);
    }
    // Watches the whole agreement table, so a change to any agreement, not only one in this
    // subscription, reruns the query and emits a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"agreement"}, false, new Callable<List<Agreement>>() {
      @Override
      public List<Agreement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFulfilledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfilledAt");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from the row count; with no matching rows the result is an empty list.
          final List<Agreement> _result = new ArrayList<Agreement>(_cursor.getCount());
          // moveToNext starts before the first row, so each row, the first included, is added once
          // in cursor order.
          while(_cursor.moveToNext()) {
            final Agreement _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final DateTime _tmpFulfilledAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFulfilledAt);
            _tmpFulfilledAt = __dateTimeTypeConverter.getDBValue(_tmp);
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
            final String _tmpViewUrl;
            _tmpViewUrl = _cursor.getString(_cursorIndexOfViewUrl);
            // The constructor takes the six content fields in column order; the timestamps below
            // are applied through setters before the item is added.
            _item = new Agreement(_tmpId,_tmpSuscriptionId,_tmpName,_tmpFulfilledAt,_tmpRemoved,_tmpViewUrl);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an already empty table still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
