/*
 * Stores, changes and reads CreditCard rows in the Room database passed to the constructor,
 * turning each CreditCard property into one SQL parameter or cursor column and back. The
 * constructor builds every insert, delete, update and bulk-delete statement once and keeps it in a
 * final field. Each write method checks the calling context, opens a transaction, runs one of
 * those statements and ends the transaction in a finally block. The two lookups return LiveData
 * that run their SELECT lazily and run it again whenever the creditcard table is invalidated. Date
 * fields go through one shared DateTimeTypeConverter in both directions, so stored strings and
 * model values stay in the same format.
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

import com.beldavik.model.database.model.CreditCard;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, covering the generic adapter
 * subclasses and the Room utility calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditCardDao_Impl implements CreditCardDao {
  // Database every statement, transaction and invalidation tracker in this class is tied to; it is
  // set once in the constructor.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so a row whose id already exists is replaced
  // instead of causing a conflict error.
  private final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard;

  // Deletes by primary key only; the other properties of the passed card are not used in the
  // match.
  private final EntityDeletionOrUpdateAdapter<CreditCard> __deletionAdapterOfCreditCard;

  // Rewrites all eleven columns of the row whose id equals the card's id.
  private final EntityDeletionOrUpdateAdapter<CreditCard> __updateAdapterOfCreditCard;

  // Compiled once and reused: acquire() hands out the statement and release() must give it back.
  private final SharedSQLiteStatement __preparedStmtOfRemoveBySuscriptionId;

  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Single converter instance used by both the bind code and the read code, so dates are stored
  // and parsed with the same rules.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // The adapters and shared statements are only defined here and compile their SQL later, when
  // first used; nothing runs against the database during construction.
  public CreditCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(__db) {
      @Override
      public String createQuery() {
        // The eleven ? placeholders match bind indexes 1 to 11 below in column order; adding a
        // column means changing this list, the bind code and both readers together.
        return "INSERT OR REPLACE INTO `CreditCard`(`id`,`last4`,`expireYear`,`expireMonth`,`brand`,`holder`,`suscriptionId`,`removed`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCard value) {
        // Each nullable property binds SQL NULL when null, because a null String cannot be passed
        // to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLast4() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLast4());
        }
        if (value.getExpireYear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpireYear());
        }
        if (value.getExpireMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpireMonth());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getHolder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHolder());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuscriptionId());
        }
        final Integer _tmp;
        // Boolean to integer: true is stored as 1, false as 0, and null stays NULL, giving three
        // distinct states in the column.
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // The converter turns the date value into a string; a null result is bound as NULL.
        final String _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(__db) {
      @Override
      public String createQuery() {
        // The WHERE value comes only from the id bound at index 1; a card with a null id binds
        // NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `CreditCard` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(__db) {
      @Override
      public String createQuery() {
        // The twelfth placeholder, in the WHERE clause, takes the card's id, so the row is found
        // by its own id and `id` is set to the same value; if no row has that id nothing is
        // written, unlike the insert adapter.
        return "UPDATE OR REPLACE `CreditCard` SET `id` = ?,`last4` = ?,`expireYear` = ?,`expireMonth` = ?,`brand` = ?,`holder` = ?,`suscriptionId` = ?,`removed` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLast4() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLast4());
        }
        if (value.getExpireYear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpireYear());
        }
        if (value.getExpireMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpireMonth());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getHolder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHolder());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuscriptionId());
        }
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // Index 12 repeats the id for the WHERE clause; leaving it out would leave that
        // placeholder unbound.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveBySuscriptionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so lowercase creditcard is the same table as
        // `CreditCard` in the adapter queries.
        final String _query = "DELETE FROM creditcard WHERE suscriptionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this deletes every row but keeps the table and its schema.
        final String _query = "DELETE FROM creditcard";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CreditCard creditCard) {
    // Room throws here if the call happens inside a suspending transaction, where a blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write and setTransactionSuccessful run inside try, so an exception skips the commit
      // mark and endTransaction in finally rolls the change back.
      __insertionAdapterOfCreditCard.insert(creditCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CreditCard... creditCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every card in the varargs array is written in the same transaction, so if one insert
      // throws, none of them is kept.
      __insertionAdapterOfCreditCard.insert(creditCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends CreditCard> creditCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array form: the whole list commits together or not at all; an empty list opens
      // and commits a transaction that changes nothing.
      __insertionAdapterOfCreditCard.insert(creditCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CreditCard creditCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the card's id and runs the DELETE.
      __deletionAdapterOfCreditCard.handle(creditCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CreditCard creditCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the card and runs the UPDATE; rows not matched by id are left untouched.
      __updateAdapterOfCreditCard.handle(creditCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeBySuscriptionId(final String suscriptionId) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction starts; a null id binds NULL, which matches no
    // row because `suscriptionId = NULL` is never true.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBySuscriptionId.acquire();
    int _argIndex = 1;
    if (suscriptionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, suscriptionId);
    }
    __db.beginTransaction();
    try {
      // Deletes every row with that subscription id, whatever its removed value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back for
      // reuse even when the delete throws.
      __preparedStmtOfRemoveBySuscriptionId.release(_stmt);
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // This statement has no parameters, so nothing is bound between acquire and execute.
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
  public LiveData<CreditCard> get(final String id) {
    // The query is prepared and bound now, but runs only when the LiveData is active and the
    // Callable is called.
    final String _sql = "SELECT * FROM creditcard WHERE id = ?";
    // Takes a pooled RoomSQLiteQuery with one argument slot; it is handed back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The tracker watches the creditcard table; any committed write to it, including the ones in
    // this class, makes the Callable run again and post a new value. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"creditcard"}, false, new Callable<CreditCard>() {
      @Override
      public CreditCard call() throws Exception {
        // Runs on the tracker's background thread; the cursor is closed in finally even if a
        // column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name, so the code does not depend on the column order
          // of SELECT *; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last4");
          final int _cursorIndexOfExpireYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expireYear");
          final int _cursorIndexOfExpireMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expireMonth");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final CreditCard _result;
          // Only the first row is read. With no match the LiveData emits null instead of throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLast4;
            if (_cursor.isNull(_cursorIndexOfLast4)) {
              _tmpLast4 = null;
            } else {
              _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
            }
            final String _tmpExpireYear;
            if (_cursor.isNull(_cursorIndexOfExpireYear)) {
              _tmpExpireYear = null;
            } else {
              _tmpExpireYear = _cursor.getString(_cursorIndexOfExpireYear);
            }
            final String _tmpExpireMonth;
            if (_cursor.isNull(_cursorIndexOfExpireMonth)) {
              _tmpExpireMonth = null;
            } else {
              _tmpExpireMonth = _cursor.getString(_cursorIndexOfExpireMonth);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpHolder;
            if (_cursor.isNull(_cursorIndexOfHolder)) {
              _tmpHolder = null;
            } else {
              _tmpHolder = _cursor.getString(_cursorIndexOfHolder);
            }
            final String _tmpSuscriptionId;
            if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
              _tmpSuscriptionId = null;
            } else {
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            }
            // Integer back to Boolean: NULL gives null, 0 gives false, and any other number gives
            // true, so a stored 1 or 2 both read as true.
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
            // The constructor takes the first eight columns; the three dates are set afterwards
            // through setters.
            _result = new CreditCard(_tmpId,_tmpLast4,_tmpExpireYear,_tmpExpireMonth,_tmpBrand,_tmpHolder,_tmpSuscriptionId,_tmpRemoved);
            final String _tmpCreatedAt;
            // The date columns are read with getString without a separate null check, and the raw
            // string goes straight to the converter.
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            // An empty result is a normal state, for example after drop() or delete() removes the
            // card.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is garbage-collected; the query is run again
        // on each refresh, so it cannot be released after the first call.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<CreditCard> getBySuscriptionId(final String suscriptionId) {
    // `removed = 0` keeps only rows whose removed column is false: a row with removed 1 is
    // skipped, and so is a row with removed NULL, because NULL = 0 is not true in SQL.
    final String _sql = "SELECT * FROM creditcard WHERE suscriptionId = ? AND removed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (suscriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suscriptionId);
    }
    // Observes the same table as get(), so setting a card's removed value to 1 through update()
    // makes this LiveData emit null when no other active card has that subscription.
    return __db.getInvalidationTracker().createLiveData(new String[] {"creditcard"}, false, new Callable<CreditCard>() {
      @Override
      public CreditCard call() throws Exception {
        // Same reading steps as get(); only the WHERE clause is different.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last4");
          final int _cursorIndexOfExpireYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expireYear");
          final int _cursorIndexOfExpireMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expireMonth");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final CreditCard _result;
          // If several active rows share the subscription id, only the first one returned is used,
          // and the query gives no ORDER BY to fix which one that is.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLast4;
            if (_cursor.isNull(_cursorIndexOfLast4)) {
              _tmpLast4 = null;
            } else {
              _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
            }
            final String _tmpExpireYear;
            if (_cursor.isNull(_cursorIndexOfExpireYear)) {
              _tmpExpireYear = null;
            } else {
              _tmpExpireYear = _cursor.getString(_cursorIndexOfExpireYear);
            }
            final String _tmpExpireMonth;
            if (_cursor.isNull(_cursorIndexOfExpireMonth)) {
              _tmpExpireMonth = null;
            } else {
              _tmpExpireMonth = _cursor.getString(_cursorIndexOfExpireMonth);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpHolder;
            if (_cursor.isNull(_cursorIndexOfHolder)) {
              _tmpHolder = null;
            } else {
              _tmpHolder = _cursor.getString(_cursorIndexOfHolder);
            }
            final String _tmpSuscriptionId;
            if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
              _tmpSuscriptionId = null;
            } else {
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            }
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
            // The removed value here is always false when read, because the WHERE clause lets
            // through only rows with removed = 0.
            _result = new CreditCard(_tmpId,_tmpLast4,_tmpExpireYear,_tmpExpireMonth,_tmpBrand,_tmpHolder,_tmpSuscriptionId,_tmpRemoved);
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
            // Null both when the subscription has no card and when all of its cards are marked
            // removed.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back once the Callable and its LiveData are no longer reachable.
        _statement.release();
      }
    });
  }
}
