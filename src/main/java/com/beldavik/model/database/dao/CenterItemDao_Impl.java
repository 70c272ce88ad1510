/*
 * Persists CenterItem rows in a Room-managed SQLite table and reads them back, either as one
 * observable row or as a paged list ordered by a separate pagination index table. The constructor
 * builds reusable statements for insert, delete, update and clearing the table, and every write
 * method wraps one of them in a transaction that is committed only when the statement finishes
 * without throwing. Reads map each cursor column back into a CenterItem, turning 0/1 integers into
 * Booleans and passing the image and timestamp columns through the shared type converters. Writes
 * and reads must use the same converters so that what is stored can be parsed back.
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

import com.beldavik.model.database.model.Avatar;
import com.beldavik.model.database.model.CenterItem;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CenterItemDao_Impl implements CenterItemDao {
  // Database every statement, transaction and invalidation query in this class runs against; it is
  // fixed at construction.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement used by all three insert overloads.
  private final EntityInsertionAdapter __insertionAdapterOfCenterItem;

  // Reusable DELETE statement matched on the id column only.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCenterItem;

  // Reusable UPDATE statement that rewrites all sixteen columns of the row with a matching id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCenterItem;

  // One converter instance shared by the write binders and the read mappers, so the image column
  // is written and read the same way.
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  // Shared by the binders and both read paths for the createdAt, updatedAt and cachedAt columns.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Compiled once and handed out by acquire/release, so repeated drop calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // All statement objects are built here but hold only their SQL text; they are bound and run by
  // the public methods below.
  public CenterItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCenterItem = new EntityInsertionAdapter<CenterItem>(__db) {
      public String createQuery() {
        // OR REPLACE means inserting an item whose id already exists deletes the old row and
        // writes the new one rather than failing. The column order here fixes the bind positions 1
        // to 16 used below.
        return "INSERT OR REPLACE INTO `CenterItem`(`id`,`name`,`removed`,`highlighted`,`prepayPrice`,`vat`,`captionForCustomers`,`description`,`currencyCode`,`stock`,`branchBuildingId`,`centerCategoryId`,`image`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field becomes SQL NULL when absent; otherwise it is bound by type, as
      // string, 0/1 long, double or long.
      public void bind(SupportSQLiteStatement stmt, CenterItem value) {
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
        // Booleans are stored as integers: true is 1, false is 0, and a null Boolean stays NULL so
        // the three states survive a round trip.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHighlighted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHighlighted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The price is bound with bindDouble, while both read paths fetch it with getFloat into a
        // Float.
        if (value.getPrepayPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrepayPrice());
        }
        if (value.getVat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVat());
        }
        if (value.getCaptionForCustomers() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaptionForCustomers());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrencyCode());
        }
        // Stock is bound as a long and read back with getInt.
        if (value.getStock() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStock());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBranchBuildingId());
        }
        if (value.getCenterCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCenterCategoryId());
        }
        // The image object is turned into a string with getDBValue; the read paths reverse it with
        // getModelValue, and a null result is stored as NULL.
        final String _tmp_2;
        _tmp_2 = __avatarTypeConverter.getDBValue(value.getImage());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // Timestamps are written with getModelValue, which yields the stored string, and read back
        // with getDBValue; the same pairing applies to positions 15 and 16.
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfCenterItem = new EntityDeletionOrUpdateAdapter<CenterItem>(__db) {
      public String createQuery() {
        // Only the id is bound, so every other field of the passed item is ignored; an item whose
        // id matches no row deletes nothing.
        return "DELETE FROM `CenterItem` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CenterItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Uses the same bind layout as the insert adapter for positions 1 to 16, plus the id again at
    // 17 for the WHERE clause.
    this.__updateAdapterOfCenterItem = new EntityDeletionOrUpdateAdapter<CenterItem>(__db) {
      public String createQuery() {
        // Because the id is both set and matched, an update can never move a row to a new key; a
        // missing id updates no row, and OR REPLACE resolves any unique-constraint conflict by
        // deleting the conflicting row.
        return "UPDATE OR REPLACE `CenterItem` SET `id` = ?,`name` = ?,`removed` = ?,`highlighted` = ?,`prepayPrice` = ?,`vat` = ?,`captionForCustomers` = ?,`description` = ?,`currencyCode` = ?,`stock` = ?,`branchBuildingId` = ?,`centerCategoryId` = ?,`image` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CenterItem value) {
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
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHighlighted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHighlighted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getPrepayPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrepayPrice());
        }
        if (value.getVat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVat());
        }
        if (value.getCaptionForCustomers() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaptionForCustomers());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrencyCode());
        }
        if (value.getStock() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStock());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBranchBuildingId());
        }
        if (value.getCenterCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCenterCategoryId());
        }
        final String _tmp_2;
        _tmp_2 = __avatarTypeConverter.getDBValue(value.getImage());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        // Position 17 fills the WHERE id = ? placeholder with the same id bound at position 1.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // A shared statement with no parameters, so acquire can hand out the same compiled statement
    // each time.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Deletes every row of the table; the pagination index table is left untouched.
        final String _query = "DELETE FROM centeritem";
        return _query;
      }
    };
  }

  @Override
  public void insert(CenterItem item) {
    // Checks that the caller is not inside a suspending transaction before opening a blocking one
    // on this thread.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction around a single insert keeps the pattern uniform and lets a failure
    // roll everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCenterItem.insert(item);
      // Without this call endTransaction would roll the insert back; it is skipped when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed and any exception
      // still propagates to the caller.
      __db.endTransaction();
    }
  }

  // All items go in one transaction, so either every one is written or, if any bind or insert
  // throws, none is.
  @Override
  public void insert(CenterItem... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCenterItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behaviour as the varargs overload; an empty list commits an empty
  // transaction.
  @Override
  public void insert(List<? extends CenterItem> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCenterItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The deletion adapter returns the number of rows removed, but this method discards it.
  @Override
  public void delete(CenterItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCenterItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on the item's id; an item not yet stored leaves the table unchanged rather than
  // inserting it.
  @Override
  public void update(CenterItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCenterItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table inside a transaction so that observers see one change.
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so it is
    // always returned to the shared slot even when the delete throws.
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

  // Returns LiveData that re-runs the query whenever the centeritem table is invalidated, emitting
  // the row with this id or null when none exists.
  @Override
  public LiveData<CenterItem> get(String id) {
    // At most one row is expected, since only the first cursor row is read below.
    final String _sql = "SELECT * FROM centeritem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; because id = NULL is never true in SQL, the LiveData then always
    // emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The false flag makes the query run outside a transaction; the Callable runs on each
    // invalidation and its result is posted to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"centeritem"}, false, new Callable<CenterItem>() {
      @Override
      public CenterItem call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement, and the finally block
        // closes it even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
          final int _cursorIndexOfPrepayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayPrice");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfCaptionForCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "captionForCustomers");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfCenterCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerCategoryId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final CenterItem _result;
          // Only the first row is mapped; an empty result leaves the LiveData value null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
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
              // Any non-zero stored integer reads as true, so a stored 2 would also become true.
              _tmpRemoved = _tmp != 0;
            }
            final Boolean _tmpHighlighted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHighlighted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHighlighted);
            }
            if (_tmp_1 == null) {
              _tmpHighlighted = null;
            } else {
              _tmpHighlighted = _tmp_1 != 0;
            }
            final Float _tmpPrepayPrice;
            if (_cursor.isNull(_cursorIndexOfPrepayPrice)) {
              _tmpPrepayPrice = null;
            } else {
              // A NULL price stays null instead of becoming 0.0, which is what getFloat would
              // return.
              _tmpPrepayPrice = _cursor.getFloat(_cursorIndexOfPrepayPrice);
            }
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            final String _tmpCaptionForCustomers;
            _tmpCaptionForCustomers = _cursor.getString(_cursorIndexOfCaptionForCustomers);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpCenterCategoryId;
            _tmpCenterCategoryId = _cursor.getString(_cursorIndexOfCenterCategoryId);
            final Avatar _tmpImage;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfImage);
            // The image string is parsed back into an Avatar by the same converter instance that
            // serialised it on write.
            _tmpImage = __avatarTypeConverter.getModelValue(_tmp_2);
            // The constructor takes thirteen fields; the three timestamps are not constructor
            // arguments and are applied by setters afterwards.
            _result = new CenterItem(_tmpId,_tmpName,_tmpRemoved,_tmpHighlighted,_tmpPrepayPrice,_tmpVat,_tmpCaptionForCustomers,_tmpDescription,_tmpCurrencyCode,_tmpStock,_tmpBranchBuildingId,_tmpCenterCategoryId,_tmpImage);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // The stored string is turned back into the timestamp type by getDBValue, the inverse
            // of the getModelValue used when binding.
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
          _cursor.close();
        }
      }

      // The query object is pooled, so it is returned to the pool only when this Callable is
      // garbage collected, after the LiveData can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a paged source of items belonging to one pagination key, in the order recorded by the
  // pagination index table.
  @Override
  public DataSource.Factory<Integer, CenterItem> getAll(String paginationKey) {
    // The inner join keeps only items that have an index entry for this key, and ordering by
    // paginationIndex ascending gives the page order. DISTINCT removes duplicate joined rows, and
    // the result also carries the index table's columns.
    final String _sql = "SELECT DISTINCT * FROM centeritem INNER JOIN paginationindex ON paginationIndex.id = centeritem.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    return new DataSource.Factory<Integer, CenterItem>() {
      @Override
      public LimitOffsetDataSource<CenterItem> create() {
        // Every create call wraps the same bound statement in a new data source, which pages it
        // with LIMIT and OFFSET and is invalidated when either named table changes, prompting the
        // factory to create a fresh one.
        return new LimitOffsetDataSource<CenterItem>(__db, _statement, false, "centeritem","paginationindex") {
          @Override
          protected List<CenterItem> convertRows(Cursor cursor) {
            // Names are resolved per page; because the join yields two columns called id, the
            // lookup returns whichever one the cursor reports for that name.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
            final int _cursorIndexOfPrepayPrice = CursorUtil.getColumnIndexOrThrow(cursor, "prepayPrice");
            final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            final int _cursorIndexOfCaptionForCustomers = CursorUtil.getColumnIndexOrThrow(cursor, "captionForCustomers");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(cursor, "stock");
            final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(cursor, "branchBuildingId");
            final int _cursorIndexOfCenterCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "centerCategoryId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Capacity comes from the number of rows in this page's cursor, so the list does not
            // grow while it is filled.
            final List<CenterItem> _result = new ArrayList<CenterItem>(cursor.getCount());
            // Rows are read from the cursor's current position forward, and each one becomes
            // exactly one item in page order.
            while(cursor.moveToNext()) {
              final CenterItem _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final Boolean _tmpRemoved;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfRemoved)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfRemoved);
              }
              if (_tmp == null) {
                _tmpRemoved = null;
              } else {
                _tmpRemoved = _tmp != 0;
              }
              final Boolean _tmpHighlighted;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfHighlighted)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfHighlighted);
              }
              if (_tmp_1 == null) {
                _tmpHighlighted = null;
              } else {
                _tmpHighlighted = _tmp_1 != 0;
              }
              final Float _tmpPrepayPrice;
              if (cursor.isNull(_cursorIndexOfPrepayPrice)) {
                _tmpPrepayPrice = null;
              } else {
                _tmpPrepayPrice = cursor.getFloat(_cursorIndexOfPrepayPrice);
              }
              final String _tmpVat;
              _tmpVat = cursor.getString(_cursorIndexOfVat);
              final String _tmpCaptionForCustomers;
              _tmpCaptionForCustomers = cursor.getString(_cursorIndexOfCaptionForCustomers);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final String _tmpCurrencyCode;
              _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
              final Integer _tmpStock;
              if (cursor.isNull(_cursorIndexOfStock)) {
                _tmpStock = null;
              } else {
                _tmpStock = cursor.getInt(_cursorIndexOfStock);
              }
              final String _tmpBranchBuildingId;
              _tmpBranchBuildingId = cursor.getString(_cursorIndexOfBranchBuildingId);
              final String _tmpCenterCategoryId;
              _tmpCenterCategoryId = cursor.getString(_cursorIndexOfCenterCategoryId);
              final Avatar _tmpImage;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfImage);
              _tmpImage = __avatarTypeConverter.getModelValue(_tmp_2);
              final String _tmpId_1;
              _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
              // Built from the same thirteen fields as the single-row read, with the timestamps
              // applied after construction.
              _item = new CenterItem(_tmpId,_tmpName,_tmpRemoved,_tmpHighlighted,_tmpPrepayPrice,_tmpVat,_tmpCaptionForCustomers,_tmpDescription,_tmpCurrencyCode,_tmpStock,_tmpBranchBuildingId,_tmpCenterCategoryId,_tmpImage);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              // Same timestamp conversion as the single-row read, so items from both paths carry
              // equal timestamp values for the same stored row.
              _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
              final String _tmpCachedAt;
              _tmpCachedAt = cursor.getString(_cursorIndexOfCachedAt);
              _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
              _result.add(_item);
            }
            // A page with no rows yields an empty list rather than null.
            return _result;
          }
        };
      }
    };
  }
}
