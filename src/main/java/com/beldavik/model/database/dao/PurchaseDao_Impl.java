/*
 * Stores and loads Purchase records in a Room database table named Purchase. Every write builds
 * one statement shape: insert-or-replace, delete by id, update by id, or delete all rows. Each
 * write runs inside its own transaction on the shared RoomDatabase. Reads rebuild Purchase objects
 * from cursor rows, in one of three ways: a blocking lookup by id, a LiveData lookup that re-runs
 * when the table changes, or a paged list joined with a paginationindex table. Four converter
 * instances turn dates, date-times and two list properties into strings and back. The same
 * converters are used on both the write and read paths.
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

import com.beldavik.model.database.model.PerTokenTypeAvailabilityDates;
import com.beldavik.model.database.model.Purchase;
import com.beldavik.model.database.model.TokenType;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.LocalDateTypeConverter;
import com.beldavik.model.database.typeconverter.PerTokenTypeAvailabilityDateListTypeConverter;
import com.beldavik.model.database.typeconverter.TokenTypeListTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Implements PurchaseDao over one RoomDatabase. The converters and statement adapters are created
 * once per instance and reused by every call. The column order in the INSERT and UPDATE strings
 * fixes the bind indexes used in the bind methods. It also fixes the positions read back by name
 * in the query methods, so adding or renaming a column means changing all of these places
 * together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  // Used only for the validFrom column: getModelValue turns the LocalDate into the stored string
  // when binding, and getDBValue turns that string back into a LocalDate when reading.
  private final LocalDateTypeConverter localDateTypeConverter = new LocalDateTypeConverter();

  // Shared by the four date-time columns paidAt, createdAt, updatedAt and cachedAt. getModelValue
  // yields the stored string on writes, and getDBValue rebuilds the DateTime on reads.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  // Packs the whole perTokenTypeAvailabilityDates list into a single string column with
  // getDBValue, and unpacks it with getModelValue when a row is read.
  private final PerTokenTypeAvailabilityDateListTypeConverter perTokenTypeAvailabilityDateListTypeConverter = new PerTokenTypeAvailabilityDateListTypeConverter();

  // Packs the tokensTypes list into one string column on writes and restores the List of TokenType
  // on reads, mirroring the other list converter.
  private final TokenTypeListTypeConverter tokenTypeListTypeConverter = new TokenTypeListTypeConverter();

  // The database every statement in this class runs against; all transactions are opened and
  // closed on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of all 30 columns, shared by the three
  // insert overloads.
  private final EntityInsertionAdapter<Purchase> __insertionAdapterOfPurchase;

  // Deletes by the id column alone; the other properties of the passed Purchase play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<Purchase> __deletionAdapterOfPurchase;

  // Rewrites every column of the row whose id matches the object's id; it uses the same 30-column
  // binding as the insert adapter plus one extra argument for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Purchase> __updateAdapterOfPurchase;

  // A reusable statement that empties the table. It is acquired and released around each drop call
  // rather than compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Builds the three entity adapters and the shared delete-all statement once. After construction,
  // each public method only opens a transaction and hands objects to one of them.
  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchase = new EntityInsertionAdapter<Purchase>(__db) {
      @Override
      public String createQuery() {
        // Thirty columns and thirty placeholders. When a new row conflicts with an existing one on
        // a unique or primary-key constraint, the old row is removed and the new one written, so
        // re-inserting a Purchase with a known id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Purchase`(`id`,`paymentMethod`,`finalPrice`,`tokensTypeCaption`,`tokensTypeId`,`validFrom`,`endOfTermAt`,`quantity`,`paidAt`,`customCaption`,`voucherUsedRate`,`tokensCount`,`extraDays`,`captionCache`,`currencySymbol`,`currencyCode`,`priceForAutopurchase`,`discountForAutopurchase`,`branchBuildingId`,`resourceId`,`resourceType`,`perTokenTypeAvailabilityDates`,`tokensTypes`,`suscriptionId`,`autopurchaseAtEndOfTerm`,`vat`,`refunded`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentMethod());
        }
        if (value.getFinalPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFinalPrice());
        }
        if (value.getTokensTypeCaption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokensTypeCaption());
        }
        if (value.getTokensTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTokensTypeId());
        }
        // validFrom is converted to a string before the null check, so NULL is written whenever
        // the converter returns null for this value.
        final String _tmp = localDateTypeConverter.getModelValue(value.getValidFrom());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getEndOfTermAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndOfTermAt());
        }
        // quantity is a boxed integer; a non-null value is widened to long for bindLong, so 3 is
        // stored as the integer 3.
        if (value.getQuantity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQuantity());
        }
        // paidAt goes through the date-time converter; the same pattern repeats below for
        // createdAt, updatedAt and cachedAt at indexes 28 to 30.
        final String _tmp_1 = dateTimeTypeConverter.getModelValue(value.getPaidAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getCustomCaption() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomCaption());
        }
        // voucherUsedRate, tokensCount and extraDays are all bound as integers at indexes 11 to
        // 13, each becoming NULL when the property is null.
        if (value.getVoucherUsedRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVoucherUsedRate());
        }
        if (value.getTokensCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTokensCount());
        }
        if (value.getExtraDays() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getExtraDays());
        }
        if (value.getCaptionCache() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCaptionCache());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrencySymbol());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrencyCode());
        }
        // The autopurchase price and discount are bound with bindDouble. When they are read back
        // with getFloat, a float widened to double and narrowed again returns the same float, so
        // these two values survive a round trip unchanged.
        if (value.getPriceForAutopurchase() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPriceForAutopurchase());
        }
        if (value.getDiscountForAutopurchase() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getDiscountForAutopurchase());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBranchBuildingId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getResourceType());
        }
        // The whole list becomes one string at index 22; when the converter yields null, the
        // column is stored as NULL.
        final String _tmp_2 = perTokenTypeAvailabilityDateListTypeConverter.getDBValue(value.getPerTokenTypeAvailabilityDates());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        // Same packing for tokensTypes at index 23; the list is not spread over several rows or
        // columns.
        final String _tmp_3 = tokenTypeListTypeConverter.getDBValue(value.getTokensTypes());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_3);
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSuscriptionId());
        }
        // SQLite has no boolean type, so the flag is stored as an integer. true becomes 1, false
        // becomes 0, and a null Boolean becomes NULL, keeping three distinct states in the column.
        final Integer _tmp_4;
        if (value.getAutopurchaseAtEndOfTerm() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAutopurchaseAtEndOfTerm() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        if (value.getVat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVat());
        }
        // refunded uses the same three-way encoding as autopurchaseAtEndOfTerm, at index 27.
        final Integer _tmp_5;
        if (value.getRefunded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getRefunded() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_5);
        }
        // The three bookkeeping timestamps are bound last, in the same order as the final three
        // column names in the INSERT string.
        final String _tmp_6 = dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_6);
        }
        final String _tmp_7 = dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_7);
        }
        final String _tmp_8 = dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_8);
        }
      }
    };
    this.__deletionAdapterOfPurchase = new EntityDeletionOrUpdateAdapter<Purchase>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder. A Purchase whose id is null binds NULL, and since `id = NULL` is
        // never true in SQL, such a delete removes no row.
        return "DELETE FROM `Purchase` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        // Binds just the key; this is the only value the DELETE statement needs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPurchase = new EntityDeletionOrUpdateAdapter<Purchase>(__db) {
      @Override
      public String createQuery() {
        // Thirty SET placeholders followed by a thirty-first in the WHERE clause, 31 bind
        // positions in all. The id appears both as a set value and as the row selector.
        return "UPDATE OR REPLACE `Purchase` SET `id` = ?,`paymentMethod` = ?,`finalPrice` = ?,`tokensTypeCaption` = ?,`tokensTypeId` = ?,`validFrom` = ?,`endOfTermAt` = ?,`quantity` = ?,`paidAt` = ?,`customCaption` = ?,`voucherUsedRate` = ?,`tokensCount` = ?,`extraDays` = ?,`captionCache` = ?,`currencySymbol` = ?,`currencyCode` = ?,`priceForAutopurchase` = ?,`discountForAutopurchase` = ?,`branchBuildingId` = ?,`resourceId` = ?,`resourceType` = ?,`perTokenTypeAvailabilityDates` = ?,`tokensTypes` = ?,`suscriptionId` = ?,`autopurchaseAtEndOfTerm` = ?,`vat` = ?,`refunded` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        // Indexes 1 to 30 are bound exactly as in the insert adapter, so any change to one binding
        // must be made in both places.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentMethod());
        }
        if (value.getFinalPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFinalPrice());
        }
        if (value.getTokensTypeCaption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokensTypeCaption());
        }
        if (value.getTokensTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTokensTypeId());
        }
        // Same validFrom conversion as on insert; the update writes the converted string or NULL
        // into the sixth placeholder.
        final String _tmp = localDateTypeConverter.getModelValue(value.getValidFrom());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getEndOfTermAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndOfTermAt());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQuantity());
        }
        final String _tmp_1 = dateTimeTypeConverter.getModelValue(value.getPaidAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getCustomCaption() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomCaption());
        }
        if (value.getVoucherUsedRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVoucherUsedRate());
        }
        if (value.getTokensCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTokensCount());
        }
        if (value.getExtraDays() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getExtraDays());
        }
        if (value.getCaptionCache() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCaptionCache());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrencySymbol());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrencyCode());
        }
        if (value.getPriceForAutopurchase() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPriceForAutopurchase());
        }
        if (value.getDiscountForAutopurchase() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getDiscountForAutopurchase());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBranchBuildingId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getResourceType());
        }
        // Both list properties are re-serialized on every update, so the stored strings are fully
        // replaced even if only one element changed.
        final String _tmp_2 = perTokenTypeAvailabilityDateListTypeConverter.getDBValue(value.getPerTokenTypeAvailabilityDates());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        final String _tmp_3 = tokenTypeListTypeConverter.getDBValue(value.getTokensTypes());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_3);
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSuscriptionId());
        }
        // The boolean-to-integer encoding for autopurchaseAtEndOfTerm matches the insert path: 1,
        // 0 or NULL.
        final Integer _tmp_4;
        if (value.getAutopurchaseAtEndOfTerm() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAutopurchaseAtEndOfTerm() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        if (value.getVat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVat());
        }
        final Integer _tmp_5;
        if (value.getRefunded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getRefunded() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_5);
        }
        final String _tmp_6 = dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_6);
        }
        final String _tmp_7 = dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_7);
        }
        final String _tmp_8 = dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_8);
        }
        // The WHERE argument at index 31 is the object's own id, so the update touches only the
        // row with that id. For example, updating a Purchase whose id "p1" has no stored row
        // changes nothing and does not insert it.
        if (value.getId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so PURCHASE refers to the same table the
        // adapters write as Purchase. The statement has no WHERE clause and removes every row.
        final String _query = "DELETE FROM PURCHASE";
        return _query;
      }
    };
  }

  @Override
  public void insert(Purchase... purchase) {
    // Room's check that the call is not made from inside a suspending transaction, done before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchase.insert(purchase);
      // Marking success is the last step inside try. Only when the insert completed without
      // throwing does endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Purchase purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchase.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends Purchase> purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchase.insert(purchases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Purchase purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchase.handle(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Purchase purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchase.handle(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be paired with the release in the
    // finally block, or later drop calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is computed by SQLite but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the statement goes back to its owner even when
      // the delete throws and the transaction rolls back.
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  @Override
  public Purchase getAsync(String _id) {
    final String _sql = "SELECT * FROM PURCHASE WHERE id = ?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and because `id = NULL` never matches, a null argument always
    // produces a null result.
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    // Checked before querying so that this blocking read is not issued from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before any row is read, and each lookup throws
      // if the result set lacks that column. Renaming a column in the table therefore fails here
      // rather than silently reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrice");
      final int _cursorIndexOfTokensTypeCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypeCaption");
      final int _cursorIndexOfTokensTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypeId");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfEndOfTermAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endOfTermAt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfCustomCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "customCaption");
      final int _cursorIndexOfVoucherUsedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUsedRate");
      final int _cursorIndexOfTokensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensCount");
      final int _cursorIndexOfExtraDays = CursorUtil.getColumnIndexOrThrow(_cursor, "extraDays");
      final int _cursorIndexOfCaptionCache = CursorUtil.getColumnIndexOrThrow(_cursor, "captionCache");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfPriceForAutopurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "priceForAutopurchase");
      final int _cursorIndexOfDiscountForAutopurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "discountForAutopurchase");
      final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfPerTokenTypeAvailabilityDates = CursorUtil.getColumnIndexOrThrow(_cursor, "perTokenTypeAvailabilityDates");
      final int _cursorIndexOfTokensTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypes");
      final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
      final int _cursorIndexOfAutopurchaseAtEndOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "autopurchaseAtEndOfTerm");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final Purchase _result;
      // Only the first matching row is used; if the cursor is empty the method returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        final String _tmpFinalPrice;
        _tmpFinalPrice = _cursor.getString(_cursorIndexOfFinalPrice);
        final String _tmpTokensTypeCaption;
        _tmpTokensTypeCaption = _cursor.getString(_cursorIndexOfTokensTypeCaption);
        final String _tmpTokensTypeId;
        _tmpTokensTypeId = _cursor.getString(_cursorIndexOfTokensTypeId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfValidFrom);
        // The stored string for validFrom is handed to getDBValue to rebuild the LocalDate; the
        // converter also receives the raw value when the column is NULL.
        final LocalDate _tmpValidFrom = localDateTypeConverter.getDBValue(_tmp);
        final String _tmpEndOfTermAt;
        _tmpEndOfTermAt = _cursor.getString(_cursorIndexOfEndOfTermAt);
        final Integer _tmpQuantity;
        // isNull is checked before getInt so that a NULL column becomes a null Integer instead of
        // whatever number getInt would report for it.
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
        final DateTime _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
        final String _tmpCustomCaption;
        _tmpCustomCaption = _cursor.getString(_cursorIndexOfCustomCaption);
        final Integer _tmpVoucherUsedRate;
        if (_cursor.isNull(_cursorIndexOfVoucherUsedRate)) {
          _tmpVoucherUsedRate = null;
        } else {
          _tmpVoucherUsedRate = _cursor.getInt(_cursorIndexOfVoucherUsedRate);
        }
        final Integer _tmpTokensCount;
        if (_cursor.isNull(_cursorIndexOfTokensCount)) {
          _tmpTokensCount = null;
        } else {
          _tmpTokensCount = _cursor.getInt(_cursorIndexOfTokensCount);
        }
        final Integer _tmpExtraDays;
        if (_cursor.isNull(_cursorIndexOfExtraDays)) {
          _tmpExtraDays = null;
        } else {
          _tmpExtraDays = _cursor.getInt(_cursorIndexOfExtraDays);
        }
        final String _tmpCaptionCache;
        _tmpCaptionCache = _cursor.getString(_cursorIndexOfCaptionCache);
        final String _tmpCurrencySymbol;
        _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        final String _tmpCurrencyCode;
        _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        // The price and discount columns are read as Float, mirroring the bindDouble writes, and
        // stay null when the column is NULL.
        final Float _tmpPriceForAutopurchase;
        if (_cursor.isNull(_cursorIndexOfPriceForAutopurchase)) {
          _tmpPriceForAutopurchase = null;
        } else {
          _tmpPriceForAutopurchase = _cursor.getFloat(_cursorIndexOfPriceForAutopurchase);
        }
        final Float _tmpDiscountForAutopurchase;
        if (_cursor.isNull(_cursorIndexOfDiscountForAutopurchase)) {
          _tmpDiscountForAutopurchase = null;
        } else {
          _tmpDiscountForAutopurchase = _cursor.getFloat(_cursorIndexOfDiscountForAutopurchase);
        }
        final String _tmpBranchBuildingId;
        _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        final String _tmpResourceType;
        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPerTokenTypeAvailabilityDates);
        // The single string column is expanded back into a List of PerTokenTypeAvailabilityDates
        // by the list converter.
        final List<PerTokenTypeAvailabilityDates> _tmpPerTokenTypeAvailabilityDates = perTokenTypeAvailabilityDateListTypeConverter.getModelValue(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTokensTypes);
        final List<TokenType> _tmpTokensTypes = tokenTypeListTypeConverter.getModelValue(_tmp_3);
        final String _tmpSuscriptionId;
        _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
        final Boolean _tmpAutopurchaseAtEndOfTerm;
        final Integer _tmp_4;
        // Decodes the stored flag: NULL gives null, 0 gives false, and any other integer gives
        // true. So a row holding 1 reads as true, and so would one holding 2.
        if (_cursor.isNull(_cursorIndexOfAutopurchaseAtEndOfTerm)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAutopurchaseAtEndOfTerm);
        }
        if (_tmp_4 == null) {
          _tmpAutopurchaseAtEndOfTerm = null;
        } else {
          _tmpAutopurchaseAtEndOfTerm = _tmp_4 != 0;
        }
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        final Boolean _tmpRefunded;
        final Integer _tmp_5;
        // refunded is decoded the same way as autopurchaseAtEndOfTerm, keeping null distinct from
        // false.
        if (_cursor.isNull(_cursorIndexOfRefunded)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRefunded);
        }
        if (_tmp_5 == null) {
          _tmpRefunded = null;
        } else {
          _tmpRefunded = _tmp_5 != 0;
        }
        // The constructor takes 27 values in the column order of the table up to refunded; the
        // argument order must line up with its parameters.
        _result = new Purchase(_tmpId,_tmpPaymentMethod,_tmpFinalPrice,_tmpTokensTypeCaption,_tmpTokensTypeId,_tmpValidFrom,_tmpEndOfTermAt,_tmpQuantity,_tmpPaidAt,_tmpCustomCaption,_tmpVoucherUsedRate,_tmpTokensCount,_tmpExtraDays,_tmpCaptionCache,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPriceForAutopurchase,_tmpDiscountForAutopurchase,_tmpBranchBuildingId,_tmpResourceId,_tmpResourceType,_tmpPerTokenTypeAvailabilityDates,_tmpTokensTypes,_tmpSuscriptionId,_tmpAutopurchaseAtEndOfTerm,_tmpVat,_tmpRefunded);
        // createdAt, updatedAt and cachedAt are not constructor parameters, so they are set on the
        // new object after it is built, each through the date-time converter.
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_8));
      } else {
        // No row with this id: the result is null rather than an empty Purchase.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether reading succeeded or threw, so
      // the query object is not reused by a later lookup while this cursor is open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Purchase> get(String _id) {
    final String _sql = "SELECT * FROM PURCHASE WHERE id = ?";
    // Unlike the blocking lookup, this query object is kept for the whole life of the LiveData,
    // because the same bound statement runs again on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    // The invalidation tracker watches the PURCHASE table and schedules the Callable again after
    // writes to it. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PURCHASE"}, false, new Callable<Purchase>() {
      @Override
      public Purchase call() throws Exception {
        // Each call opens a fresh cursor over the same bound statement and maps at most one row,
        // exactly as in the blocking lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrice");
          final int _cursorIndexOfTokensTypeCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypeCaption");
          final int _cursorIndexOfTokensTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypeId");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfEndOfTermAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endOfTermAt");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          final int _cursorIndexOfCustomCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "customCaption");
          final int _cursorIndexOfVoucherUsedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUsedRate");
          final int _cursorIndexOfTokensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensCount");
          final int _cursorIndexOfExtraDays = CursorUtil.getColumnIndexOrThrow(_cursor, "extraDays");
          final int _cursorIndexOfCaptionCache = CursorUtil.getColumnIndexOrThrow(_cursor, "captionCache");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfPriceForAutopurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "priceForAutopurchase");
          final int _cursorIndexOfDiscountForAutopurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "discountForAutopurchase");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfPerTokenTypeAvailabilityDates = CursorUtil.getColumnIndexOrThrow(_cursor, "perTokenTypeAvailabilityDates");
          final int _cursorIndexOfTokensTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypes");
          final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfAutopurchaseAtEndOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "autopurchaseAtEndOfTerm");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Purchase _result;
          // As in the blocking lookup, only the first row matters; an empty result posts null to
          // observers.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            final String _tmpFinalPrice;
            _tmpFinalPrice = _cursor.getString(_cursorIndexOfFinalPrice);
            final String _tmpTokensTypeCaption;
            _tmpTokensTypeCaption = _cursor.getString(_cursorIndexOfTokensTypeCaption);
            final String _tmpTokensTypeId;
            _tmpTokensTypeId = _cursor.getString(_cursorIndexOfTokensTypeId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfValidFrom);
            final LocalDate _tmpValidFrom = localDateTypeConverter.getDBValue(_tmp);
            final String _tmpEndOfTermAt;
            _tmpEndOfTermAt = _cursor.getString(_cursorIndexOfEndOfTermAt);
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
            final DateTime _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
            final String _tmpCustomCaption;
            _tmpCustomCaption = _cursor.getString(_cursorIndexOfCustomCaption);
            final Integer _tmpVoucherUsedRate;
            if (_cursor.isNull(_cursorIndexOfVoucherUsedRate)) {
              _tmpVoucherUsedRate = null;
            } else {
              _tmpVoucherUsedRate = _cursor.getInt(_cursorIndexOfVoucherUsedRate);
            }
            final Integer _tmpTokensCount;
            if (_cursor.isNull(_cursorIndexOfTokensCount)) {
              _tmpTokensCount = null;
            } else {
              _tmpTokensCount = _cursor.getInt(_cursorIndexOfTokensCount);
            }
            final Integer _tmpExtraDays;
            if (_cursor.isNull(_cursorIndexOfExtraDays)) {
              _tmpExtraDays = null;
            } else {
              _tmpExtraDays = _cursor.getInt(_cursorIndexOfExtraDays);
            }
            final String _tmpCaptionCache;
            _tmpCaptionCache = _cursor.getString(_cursorIndexOfCaptionCache);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            final Float _tmpPriceForAutopurchase;
            if (_cursor.isNull(_cursorIndexOfPriceForAutopurchase)) {
              _tmpPriceForAutopurchase = null;
            } else {
              _tmpPriceForAutopurchase = _cursor.getFloat(_cursorIndexOfPriceForAutopurchase);
            }
            final Float _tmpDiscountForAutopurchase;
            if (_cursor.isNull(_cursorIndexOfDiscountForAutopurchase)) {
              _tmpDiscountForAutopurchase = null;
            } else {
              _tmpDiscountForAutopurchase = _cursor.getFloat(_cursorIndexOfDiscountForAutopurchase);
            }
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPerTokenTypeAvailabilityDates);
            final List<PerTokenTypeAvailabilityDates> _tmpPerTokenTypeAvailabilityDates = perTokenTypeAvailabilityDateListTypeConverter.getModelValue(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTokensTypes);
            final List<TokenType> _tmpTokensTypes = tokenTypeListTypeConverter.getModelValue(_tmp_3);
            final String _tmpSuscriptionId;
            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            final Boolean _tmpAutopurchaseAtEndOfTerm;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAutopurchaseAtEndOfTerm)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAutopurchaseAtEndOfTerm);
            }
            if (_tmp_4 == null) {
              _tmpAutopurchaseAtEndOfTerm = null;
            } else {
              _tmpAutopurchaseAtEndOfTerm = _tmp_4 != 0;
            }
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            final Boolean _tmpRefunded;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRefunded)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRefunded);
            }
            if (_tmp_5 == null) {
              _tmpRefunded = null;
            } else {
              _tmpRefunded = _tmp_5 != 0;
            }
            // Builds the object from the 27 constructor values before attaching the three
            // timestamps, in the same order as the blocking lookup.
            _result = new Purchase(_tmpId,_tmpPaymentMethod,_tmpFinalPrice,_tmpTokensTypeCaption,_tmpTokensTypeId,_tmpValidFrom,_tmpEndOfTermAt,_tmpQuantity,_tmpPaidAt,_tmpCustomCaption,_tmpVoucherUsedRate,_tmpTokensCount,_tmpExtraDays,_tmpCaptionCache,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPriceForAutopurchase,_tmpDiscountForAutopurchase,_tmpBranchBuildingId,_tmpResourceId,_tmpResourceType,_tmpPerTokenTypeAvailabilityDates,_tmpTokensTypes,_tmpSuscriptionId,_tmpAutopurchaseAtEndOfTerm,_tmpVat,_tmpRefunded);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_7));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_8));
          } else {
            // When the row is deleted later, the next refresh reaches this branch and observers
            // receive null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for the next refresh, so it
          // is not released in this block.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released when the Callable itself is finalized, which ties its
        // lifetime to the LiveData that keeps re-running it.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, Purchase> getAll(String query) {
    // The inner join keeps only purchases that have an index row with the given key. For example,
    // index rows (key "q", id "a", position 0) and (key "q", id "b", position 1) yield purchase a
    // and then purchase b. DISTINCT drops rows that are identical across every selected column.
    final String _sql = "SELECT DISTINCT * FROM PURCHASE INNER JOIN paginationindex ON paginationIndex.id = PURCHASE.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which matches no paginationKey, so the resulting lists are empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Every create call returns a new data source, but all of them share the single statement
    // bound above.
    return new DataSource.Factory<Integer, Purchase>() {
      @Override
      public LimitOffsetDataSource<Purchase> create() {
        // The data source pages through the query with LIMIT and OFFSET. It watches both PURCHASE
        // and paginationindex, so a change to either table invalidates the current pages.
        return new LimitOffsetDataSource<Purchase>(__db, _statement, false, "PURCHASE","paginationindex") {
          @Override
          protected List<Purchase> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
            final int _cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "finalPrice");
            final int _cursorIndexOfTokensTypeCaption = CursorUtil.getColumnIndexOrThrow(cursor, "tokensTypeCaption");
            final int _cursorIndexOfTokensTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "tokensTypeId");
            final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
            final int _cursorIndexOfEndOfTermAt = CursorUtil.getColumnIndexOrThrow(cursor, "endOfTermAt");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(cursor, "paidAt");
            final int _cursorIndexOfCustomCaption = CursorUtil.getColumnIndexOrThrow(cursor, "customCaption");
            final int _cursorIndexOfVoucherUsedRate = CursorUtil.getColumnIndexOrThrow(cursor, "voucherUsedRate");
            final int _cursorIndexOfTokensCount = CursorUtil.getColumnIndexOrThrow(cursor, "tokensCount");
            final int _cursorIndexOfExtraDays = CursorUtil.getColumnIndexOrThrow(cursor, "extraDays");
            final int _cursorIndexOfCaptionCache = CursorUtil.getColumnIndexOrThrow(cursor, "captionCache");
            final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(cursor, "currencySymbol");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
            final int _cursorIndexOfPriceForAutopurchase = CursorUtil.getColumnIndexOrThrow(cursor, "priceForAutopurchase");
            final int _cursorIndexOfDiscountForAutopurchase = CursorUtil.getColumnIndexOrThrow(cursor, "discountForAutopurchase");
            final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(cursor, "branchBuildingId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            final int _cursorIndexOfPerTokenTypeAvailabilityDates = CursorUtil.getColumnIndexOrThrow(cursor, "perTokenTypeAvailabilityDates");
            final int _cursorIndexOfTokensTypes = CursorUtil.getColumnIndexOrThrow(cursor, "tokensTypes");
            final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
            final int _cursorIndexOfAutopurchaseAtEndOfTerm = CursorUtil.getColumnIndexOrThrow(cursor, "autopurchaseAtEndOfTerm");
            final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(cursor, "refunded");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized to the page's row count, so the loop below fills it without
            // growing.
            final List<Purchase> _result = new ArrayList<Purchase>(cursor.getCount());
            // The cursor starts before the first row; moveToNext visits each row of the page once
            // and stops after the last.
            while(cursor.moveToNext()) {
              final Purchase _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpPaymentMethod;
              _tmpPaymentMethod = cursor.getString(_cursorIndexOfPaymentMethod);
              final String _tmpFinalPrice;
              _tmpFinalPrice = cursor.getString(_cursorIndexOfFinalPrice);
              final String _tmpTokensTypeCaption;
              _tmpTokensTypeCaption = cursor.getString(_cursorIndexOfTokensTypeCaption);
              final String _tmpTokensTypeId;
              _tmpTokensTypeId = cursor.getString(_cursorIndexOfTokensTypeId);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfValidFrom);
              final LocalDate _tmpValidFrom = localDateTypeConverter.getDBValue(_tmp);
              final String _tmpEndOfTermAt;
              _tmpEndOfTermAt = cursor.getString(_cursorIndexOfEndOfTermAt);
              final Integer _tmpQuantity;
              if (cursor.isNull(_cursorIndexOfQuantity)) {
                _tmpQuantity = null;
              } else {
                _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity);
              }
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPaidAt);
              final DateTime _tmpPaidAt = dateTimeTypeConverter.getDBValue(_tmp_1);
              final String _tmpCustomCaption;
              _tmpCustomCaption = cursor.getString(_cursorIndexOfCustomCaption);
              final Integer _tmpVoucherUsedRate;
              if (cursor.isNull(_cursorIndexOfVoucherUsedRate)) {
                _tmpVoucherUsedRate = null;
              } else {
                _tmpVoucherUsedRate = cursor.getInt(_cursorIndexOfVoucherUsedRate);
              }
              final Integer _tmpTokensCount;
              if (cursor.isNull(_cursorIndexOfTokensCount)) {
                _tmpTokensCount = null;
              } else {
                _tmpTokensCount = cursor.getInt(_cursorIndexOfTokensCount);
              }
              final Integer _tmpExtraDays;
              if (cursor.isNull(_cursorIndexOfExtraDays)) {
                _tmpExtraDays = null;
              } else {
                _tmpExtraDays = cursor.getInt(_cursorIndexOfExtraDays);
              }
              final String _tmpCaptionCache;
              _tmpCaptionCache = cursor.getString(_cursorIndexOfCaptionCache);
              final String _tmpCurrencySymbol;
              _tmpCurrencySymbol = cursor.getString(_cursorIndexOfCurrencySymbol);
              final String _tmpCurrencyCode;
              _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
              final Float _tmpPriceForAutopurchase;
              if (cursor.isNull(_cursorIndexOfPriceForAutopurchase)) {
                _tmpPriceForAutopurchase = null;
              } else {
                _tmpPriceForAutopurchase = cursor.getFloat(_cursorIndexOfPriceForAutopurchase);
              }
              final Float _tmpDiscountForAutopurchase;
              if (cursor.isNull(_cursorIndexOfDiscountForAutopurchase)) {
                _tmpDiscountForAutopurchase = null;
              } else {
                _tmpDiscountForAutopurchase = cursor.getFloat(_cursorIndexOfDiscountForAutopurchase);
              }
              final String _tmpBranchBuildingId;
              _tmpBranchBuildingId = cursor.getString(_cursorIndexOfBranchBuildingId);
              final String _tmpResourceId;
              _tmpResourceId = cursor.getString(_cursorIndexOfResourceId);
              final String _tmpResourceType;
              _tmpResourceType = cursor.getString(_cursorIndexOfResourceType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfPerTokenTypeAvailabilityDates);
              final List<PerTokenTypeAvailabilityDates> _tmpPerTokenTypeAvailabilityDates = perTokenTypeAvailabilityDateListTypeConverter.getModelValue(_tmp_2);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfTokensTypes);
              final List<TokenType> _tmpTokensTypes = tokenTypeListTypeConverter.getModelValue(_tmp_3);
              final String _tmpSuscriptionId;
              _tmpSuscriptionId = cursor.getString(_cursorIndexOfSuscriptionId);
              final Boolean _tmpAutopurchaseAtEndOfTerm;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfAutopurchaseAtEndOfTerm)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfAutopurchaseAtEndOfTerm);
              }
              if (_tmp_4 == null) {
                _tmpAutopurchaseAtEndOfTerm = null;
              } else {
                _tmpAutopurchaseAtEndOfTerm = _tmp_4 != 0;
              }
              final String _tmpVat;
              _tmpVat = cursor.getString(_cursorIndexOfVat);
              final Boolean _tmpRefunded;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfRefunded)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfRefunded);
              }
              if (_tmp_5 == null) {
                _tmpRefunded = null;
              } else {
                _tmpRefunded = _tmp_5 != 0;
              }
              final String _tmpId_1;
              _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
              // Constructs each page item from the same 27 values and column order as the
              // single-row lookups.
              _item = new Purchase(_tmpId,_tmpPaymentMethod,_tmpFinalPrice,_tmpTokensTypeCaption,_tmpTokensTypeId,_tmpValidFrom,_tmpEndOfTermAt,_tmpQuantity,_tmpPaidAt,_tmpCustomCaption,_tmpVoucherUsedRate,_tmpTokensCount,_tmpExtraDays,_tmpCaptionCache,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPriceForAutopurchase,_tmpDiscountForAutopurchase,_tmpBranchBuildingId,_tmpResourceId,_tmpResourceType,_tmpPerTokenTypeAvailabilityDates,_tmpTokensTypes,_tmpSuscriptionId,_tmpAutopurchaseAtEndOfTerm,_tmpVat,_tmpRefunded);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfCreatedAt);
              // The three timestamps are attached after construction, each decoded by the
              // date-time converter.
              _item.setCreatedAt(dateTimeTypeConverter.getDBValue(_tmp_6));
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(dateTimeTypeConverter.getDBValue(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCachedAt);
              _item.setCachedAt(dateTimeTypeConverter.getDBValue(_tmp_8));
              // Items are appended in cursor order, which follows the ascending paginationIndex
              // order of the query.
              _result.add(_item);
            }
            // An empty page yields an empty list, never null.
            return _result;
          }
        };
      }
    };
  }
}
