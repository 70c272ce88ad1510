/*
 * Maps BranchBuilding objects to and from rows of the branchbuilding table through Room on
 * Android. Writes go through three adapters and one shared statement, all built once in the
 * constructor. Each adapter binds the entity's getters to numbered statement parameters, and each
 * write runs in its own transaction that rolls back if binding or execution throws. Reads come in
 * four forms: a LiveData that re-runs its query when the table changes, a blocking single-row
 * lookup, a paged DataSource ordered by the paginationindex table, and a count. Every reader
 * decodes the cursor the same way, turning 0/1 integers into Booleans and stored strings into
 * Avatar, Image and timestamp values through the shared converter fields.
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
import com.beldavik.model.database.model.BranchBuilding;
import com.beldavik.model.database.model.Image;
import com.beldavik.model.database.typeconverter.AvatarTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.ImageTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BranchBuildingDao_Impl implements BranchBuildingDao {
  // The database every method runs against; it supplies the transactions, the cursors and the
  // invalidation tracker that drives the LiveData results.
  private final RoomDatabase __db;

  // Writes a full row of 26 columns and is shared by all three insert overloads, so a column
  // change here affects every insert path.
  private final EntityInsertionAdapter<BranchBuilding> __insertionAdapterOfBranchBuilding;

  // Removes a row matched on id alone.
  private final EntityDeletionOrUpdateAdapter<BranchBuilding> __deletionAdapterOfBranchBuilding;

  // Rewrites all 26 columns of the row whose id matches; the id is bound a second time as
  // parameter 27 for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<BranchBuilding> __updateAdapterOfBranchBuilding;

  // Reusable compiled statement for drop(); each use must acquire it and release it again so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Turns Avatar values into strings for the avatar and avatarLight columns and back; one instance
  // serves every read and write in this DAO.
  private final AvatarTypeConverter __avatarTypeConverter = new AvatarTypeConverter();

  // Converts the image column between Image and its stored string form.
  private final ImageTypeConverter __imageTypeConverter = new ImageTypeConverter();

  // Converts createdAt, updatedAt and cachedAt to and from strings; writes call getModelValue to
  // get the stored string and reads call getDBValue to turn it back, so both calls must stay
  // paired if the converter changes.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Builds the adapters and the shared statement once per DAO so every later call reuses them; the
  // database passed in must hold the branchbuilding and paginationindex tables that the queries
  // name.
  public BranchBuildingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBranchBuilding = new EntityInsertionAdapter<BranchBuilding>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, such as a second insert with an id already stored, SQLite
        // deletes the old row and inserts this one instead of failing, so insert behaves as an
        // upsert; the 26 placeholders follow the column list, which bind must match position by
        // position.
        return "INSERT OR REPLACE INTO `BranchBuilding`(`id`,`name`,`centerId`,`latitude`,`longitude`,`address`,`main`,`removed`,`stripePublishableKey`,`avatar`,`avatarLight`,`phone`,`website`,`email`,`description`,`allowAppSignup`,`timeZone`,`invoiceName`,`invoiceVatNumber`,`customColor`,`customColorAccent`,`moduleCustom`,`image`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 26 in the order of the column list; each getter that returns null
      // becomes SQL NULL, so a partly filled object is stored with NULL columns rather than
      // rejected.
      @Override
      public void bind(SupportSQLiteStatement stmt, BranchBuilding value) {
        // Column 1 is the id, the same value the delete and update statements match on.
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
        if (value.getCenterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenterId());
        }
        // Latitude and longitude are boxed Doubles, so a missing coordinate is stored as NULL
        // rather than 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL,
        // keeping three states, so a null main flag is not read back as false.
        final Integer _tmp;
        if (value.getMain() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMain() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          // bindLong widens the Integer 1 or 0 to a long for SQLite.
          stmt.bindLong(7, _tmp);
        }
        // removed uses the same 1/0/NULL encoding; count() only counts rows where this column is
        // exactly 0, so a null here keeps the row out of the count.
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getStripePublishableKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStripePublishableKey());
        }
        // Whatever string the Avatar converter returns is stored; a null result from it leaves
        // column 10 NULL.
        final String _tmp_2 = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // avatarLight goes through the same Avatar converter as column 10, so both columns share
        // one string format.
        final String _tmp_3 = __avatarTypeConverter.getDBValue(value.getAvatarLight());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebsite());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        // allowAppSignup, column 16, uses the same tri-state encoding as main.
        final Integer _tmp_4;
        if (value.getAllowAppSignup() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAllowAppSignup() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // The time zone text is stored exactly as given, with no conversion.
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getInvoiceName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInvoiceName());
        }
        if (value.getInvoiceVatNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoiceVatNumber());
        }
        if (value.getCustomColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustomColorAccent());
        }
        // moduleCustom, column 22, is encoded the same way: 1, 0 or NULL.
        final Integer _tmp_5;
        if (value.getModuleCustom() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getModuleCustom() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        // The Image converter produces the stored string; a null from it is stored as NULL.
        final String _tmp_6 = __imageTypeConverter.getDBValue(value.getImage());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        // The three timestamps fill columns 24 to 26 as strings from the date-time converter, with
        // a null result leaving the column NULL.
        final String _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfBranchBuilding = new EntityDeletionOrUpdateAdapter<BranchBuilding>(__db) {
      // The DELETE text needs one parameter, which bind below fills with the id.
      @Override
      public String createQuery() {
        // Because only id is compared, every other field of the passed object is ignored; an
        // object with a null id binds NULL, and since id = NULL is never true in SQL, nothing is
        // deleted.
        return "DELETE FROM `BranchBuilding` WHERE `id` = ?";
      }

      // Binds just parameter 1; the rest of the entity is not read.
      @Override
      public void bind(SupportSQLiteStatement stmt, BranchBuilding value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBranchBuilding = new EntityDeletionOrUpdateAdapter<BranchBuilding>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with another row on a uniqueness
        // constraint, that other row is deleted instead of the update failing; when no row has the
        // id, nothing is changed and no row is created.
        return "UPDATE OR REPLACE `BranchBuilding` SET `id` = ?,`name` = ?,`centerId` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`main` = ?,`removed` = ?,`stripePublishableKey` = ?,`avatar` = ?,`avatarLight` = ?,`phone` = ?,`website` = ?,`email` = ?,`description` = ?,`allowAppSignup` = ?,`timeZone` = ?,`invoiceName` = ?,`invoiceVatNumber` = ?,`customColor` = ?,`customColorAccent` = ?,`moduleCustom` = ?,`image` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 26 repeat the insert binding step for step; any column added to the query
      // needs a matching step here and in the insert adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, BranchBuilding value) {
        // The SET id value comes from the same getter as the WHERE id value, so an update can
        // never move a row to a new id.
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
        if (value.getCenterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenterId());
        }
        // Null coordinates are written as NULL here too, overwriting any stored value.
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        // Same 1/0/NULL Boolean encoding as in the insert adapter.
        final Integer _tmp;
        if (value.getMain() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMain() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getStripePublishableKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStripePublishableKey());
        }
        // Avatar strings come from the same converter as on insert, so a row written by update
        // reads back the same way.
        final String _tmp_2 = __avatarTypeConverter.getDBValue(value.getAvatar());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __avatarTypeConverter.getDBValue(value.getAvatarLight());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebsite());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        final Integer _tmp_4;
        if (value.getAllowAppSignup() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAllowAppSignup() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getInvoiceName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInvoiceName());
        }
        if (value.getInvoiceVatNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoiceVatNumber());
        }
        if (value.getCustomColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustomColorAccent());
        }
        final Integer _tmp_5;
        if (value.getModuleCustom() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getModuleCustom() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        final String _tmp_6 = __imageTypeConverter.getDBValue(value.getImage());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        // Timestamps are rewritten from the object on every update, so a null createdAt clears the
        // stored one.
        final String _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        // Parameter 27 fills the WHERE id = ? placeholder and must stay last to match the query
        // text.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
    // A shared statement is compiled once and handed out by acquire(); drop() returns it with
    // release() after each use.
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this deletes every row of the table, including rows whose removed
        // flag is 0.
        final String _query = "DELETE FROM branchbuilding";
        return _query;
      }
    };
  }

  // Runs the single insert in its own transaction; if the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final BranchBuilding item) {
    // Room check that this blocking method is not called while a suspending (coroutine)
    // transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBranchBuilding.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items are written in one transaction, so either every row is stored or, if one fails, none
  // are.
  @Override
  public void insert(final BranchBuilding... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBranchBuilding.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behavior as the varargs form; an empty list commits an empty transaction
  // and changes nothing.
  @Override
  public void insert(final List<? extends BranchBuilding> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBranchBuilding.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id through the deletion adapter; an id with no stored row is not an error, it
  // simply removes nothing.
  @Override
  public void delete(final BranchBuilding item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBranchBuilding.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row with the object's id; when no row matches, the call succeeds and the table is
  // unchanged.
  @Override
  public void update(final BranchBuilding item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBranchBuilding.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table inside a transaction.
  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  // Returns a LiveData that runs the lookup when observed and again each time the branchbuilding
  // table is invalidated; it delivers null whenever no row has that id.
  @Override
  public LiveData<BranchBuilding> get(final String id) {
    final String _sql = "SELECT * FROM branchbuilding WHERE id = ?";
    // The statement is bound once here and reused by every re-run of the callable, so it cannot be
    // released until the callable itself is discarded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches, so the LiveData then always yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list is what the invalidation tracker watches for changes; false means the query
    // is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"branchbuilding"}, false, new Callable<BranchBuilding>() {
      @Override
      public BranchBuilding call() throws Exception {
        // Queries afresh on every evaluation; the cursor is closed in finally so an exception
        // while decoding does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // instead of a wrong field being read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublishableKey");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLight");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAppSignup");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceName");
          final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceVatNumber");
          final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
          final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
          final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleCustom");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final BranchBuilding _result;
          // Only the first row is decoded; any further rows with the same id would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // getString returns null for a NULL column, so the text fields need no separate isNull
            // check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final Double _tmpLatitude;
            // isNull is checked first so a NULL latitude becomes null rather than whatever
            // getDouble gives for NULL.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Boolean _tmpMain;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMain)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMain);
            }
            // Any non-zero integer reads as true: a stored 2 gives true, 0 gives false and NULL
            // gives null.
            _tmpMain = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpStripePublishableKey;
            _tmpStripePublishableKey = _cursor.getString(_cursorIndexOfStripePublishableKey);
            final Avatar _tmpAvatar;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAvatar);
            // The converter receives the raw string, possibly null, and its result goes straight
            // into the entity.
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
            final Avatar _tmpAvatarLight;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAvatarLight);
            _tmpAvatarLight = __avatarTypeConverter.getModelValue(_tmp_3);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpAllowAppSignup;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowAppSignup)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowAppSignup);
            }
            _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpInvoiceName;
            _tmpInvoiceName = _cursor.getString(_cursorIndexOfInvoiceName);
            final String _tmpInvoiceVatNumber;
            _tmpInvoiceVatNumber = _cursor.getString(_cursorIndexOfInvoiceVatNumber);
            final String _tmpCustomColor;
            _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
            final String _tmpCustomColorAccent;
            _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
            final Boolean _tmpModuleCustom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModuleCustom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfModuleCustom);
            }
            _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
            final Image _tmpImage;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfImage);
            // The image column is decoded by the Image converter before the entity is built.
            _tmpImage = __imageTypeConverter.getModelValue(_tmp_6);
            // The constructor takes the first 23 columns; the three timestamps are not constructor
            // arguments and are set below.
            _result = new BranchBuilding(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // Timestamps are restored through setters after construction, each turned back from
            // its stored string by the converter.
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
          } else {
            // With no matching row the callable returns null, which the LiveData passes on to its
            // observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, since the
      // LiveData may re-run it at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every branch building with the given centerId, sorted by name ascending; it emits an
  // empty list when none match and re-queries each time the table changes.
  @Override
  public LiveData<List<BranchBuilding>> byCenterId(final String centerId) {
    final String _sql = "SELECT * FROM branchbuilding WHERE centerId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null centerId matches no rows because centerId = NULL is never true, so the list is then
    // always empty.
    if (centerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"branchbuilding"}, false, new Callable<List<BranchBuilding>>() {
      @Override
      public List<BranchBuilding> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublishableKey");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLight");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAppSignup");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceName");
          final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceVatNumber");
          final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
          final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
          final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleCustom");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized to the row count up front so the list does not grow while filling.
          final List<BranchBuilding> _result = new ArrayList<BranchBuilding>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row including
          // the first.
          while(_cursor.moveToNext()) {
            final BranchBuilding _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Boolean _tmpMain;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMain)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMain);
            }
            // Decodes the flag the way the write side encodes it: NULL to null, 0 to false,
            // anything else to true.
            _tmpMain = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpStripePublishableKey;
            _tmpStripePublishableKey = _cursor.getString(_cursorIndexOfStripePublishableKey);
            final Avatar _tmpAvatar;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAvatar);
            // Both avatar columns are decoded through the same converter used when writing.
            _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
            final Avatar _tmpAvatarLight;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAvatarLight);
            _tmpAvatarLight = __avatarTypeConverter.getModelValue(_tmp_3);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpAllowAppSignup;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowAppSignup)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowAppSignup);
            }
            _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpInvoiceName;
            _tmpInvoiceName = _cursor.getString(_cursorIndexOfInvoiceName);
            final String _tmpInvoiceVatNumber;
            _tmpInvoiceVatNumber = _cursor.getString(_cursorIndexOfInvoiceVatNumber);
            final String _tmpCustomColor;
            _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
            final String _tmpCustomColorAccent;
            _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
            final Boolean _tmpModuleCustom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModuleCustom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfModuleCustom);
            }
            _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
            final Image _tmpImage;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfImage);
            _tmpImage = __imageTypeConverter.getModelValue(_tmp_6);
            // Each item is built from the same 23 constructor columns as in get().
            _item = new BranchBuilding(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
            final String _tmpCachedAt;
            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
            // cachedAt is set last, after the constructor and the other two timestamps.
            _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
            // Items are appended in cursor order, which is the ORDER BY name order; SQLite sorts
            // NULL names before any text.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in get(), the query is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of get(): runs on the calling thread and returns the row or null at once,
  // without watching for later changes.
  @Override
  public BranchBuilding getSync(final String id) {
    final String _sql = "SELECT * FROM branchbuilding WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id again matches nothing, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check comes after binding but before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublishableKey");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLight");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAppSignup");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceName");
      final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceVatNumber");
      final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
      final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
      final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleCustom");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final BranchBuilding _result;
      // Decodes only the first row; null comes back when the id is absent or null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCenterId;
        _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final Boolean _tmpMain;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMain)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMain);
        }
        // Booleans are decoded with the same three-state rule as the LiveData readers.
        _tmpMain = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpStripePublishableKey;
        _tmpStripePublishableKey = _cursor.getString(_cursorIndexOfStripePublishableKey);
        final Avatar _tmpAvatar;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAvatar);
        _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
        final Avatar _tmpAvatarLight;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAvatarLight);
        _tmpAvatarLight = __avatarTypeConverter.getModelValue(_tmp_3);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpAllowAppSignup;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAllowAppSignup)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAllowAppSignup);
        }
        _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final String _tmpInvoiceName;
        _tmpInvoiceName = _cursor.getString(_cursorIndexOfInvoiceName);
        final String _tmpInvoiceVatNumber;
        _tmpInvoiceVatNumber = _cursor.getString(_cursorIndexOfInvoiceVatNumber);
        final String _tmpCustomColor;
        _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
        final String _tmpCustomColorAccent;
        _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
        final Boolean _tmpModuleCustom;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModuleCustom)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfModuleCustom);
        }
        _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
        final Image _tmpImage;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfImage);
        _tmpImage = __imageTypeConverter.getModelValue(_tmp_6);
        // Construction and the timestamp setters follow the same order as in get(), so both
        // readers yield equal objects for the same row.
        _result = new BranchBuilding(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage);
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
      _cursor.close();
      // Unlike the LiveData queries, the statement is released right after its single use, in
      // finally, so it returns to the pool even if decoding throws.
      _statement.release();
    }
  }

  // Returns a factory of paged sources for the buildings listed under one paginationKey, in their
  // stored pagination order; each source it creates loads pages with LIMIT and OFFSET over the
  // query.
  @Override
  public DataSource.Factory<Integer, BranchBuilding> branchBuildings(final String paginationKey) {
    // The inner join keeps only buildings that have a paginationindex row for the key; DISTINCT
    // drops fully identical joined rows, and paginationIndex ascending fixes the order of pages.
    final String _sql = "SELECT DISTINCT * FROM branchbuilding INNER JOIN paginationindex ON paginationIndex.id = branchbuilding.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // This one bound statement is captured and shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key matches no paginationindex row, so every page is empty.
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    return new DataSource.Factory<Integer, BranchBuilding>() {
      @Override
      public LimitOffsetDataSource<BranchBuilding> create() {
        // Both named tables are observed; a change to either invalidates the current source so a
        // new one must be made from this factory.
        return new LimitOffsetDataSource<BranchBuilding>(__db, _statement, false, "branchbuilding","paginationindex") {
          // Decodes one page of rows; SELECT * brings in the paginationindex columns too, and only
          // the branchbuilding fields are used to build each item.
          @Override
          protected List<BranchBuilding> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(cursor, "main");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(cursor, "stripePublishableKey");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLight");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(cursor, "allowAppSignup");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceName");
            final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceVatNumber");
            final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(cursor, "customColor");
            final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(cursor, "customColorAccent");
            final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(cursor, "moduleCustom");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Capacity equals the number of rows in this page.
            final List<BranchBuilding> _result = new ArrayList<BranchBuilding>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BranchBuilding _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpCenterId;
              _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
              final Double _tmpLatitude;
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              final String _tmpAddress;
              _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              final Boolean _tmpMain;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfMain)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfMain);
              }
              // Flags use the same NULL, 0 and non-zero decoding as the other readers.
              _tmpMain = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpRemoved;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfRemoved)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfRemoved);
              }
              _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpStripePublishableKey;
              _tmpStripePublishableKey = cursor.getString(_cursorIndexOfStripePublishableKey);
              final Avatar _tmpAvatar;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAvatar);
              // avatar and avatarLight are decoded by the shared Avatar converter.
              _tmpAvatar = __avatarTypeConverter.getModelValue(_tmp_2);
              final Avatar _tmpAvatarLight;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfAvatarLight);
              _tmpAvatarLight = __avatarTypeConverter.getModelValue(_tmp_3);
              final String _tmpPhone;
              _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              final String _tmpWebsite;
              _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
              final String _tmpEmail;
              _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final Boolean _tmpAllowAppSignup;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfAllowAppSignup)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfAllowAppSignup);
              }
              _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
              final String _tmpTimeZone;
              _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
              final String _tmpInvoiceName;
              _tmpInvoiceName = cursor.getString(_cursorIndexOfInvoiceName);
              final String _tmpInvoiceVatNumber;
              _tmpInvoiceVatNumber = cursor.getString(_cursorIndexOfInvoiceVatNumber);
              final String _tmpCustomColor;
              _tmpCustomColor = cursor.getString(_cursorIndexOfCustomColor);
              final String _tmpCustomColorAccent;
              _tmpCustomColorAccent = cursor.getString(_cursorIndexOfCustomColorAccent);
              final Boolean _tmpModuleCustom;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfModuleCustom)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfModuleCustom);
              }
              _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
              final Image _tmpImage;
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfImage);
              _tmpImage = __imageTypeConverter.getModelValue(_tmp_6);
              // The joined pagination id column is read but not used
              cursor.getString(_cursorIndexOfId_1);
              // Each item is built the same way as in the other readers, with timestamps set
              // afterwards.
              _item = new BranchBuilding(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmpCreatedAt));
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmpUpdatedAt));
              final String _tmpCachedAt;
              _tmpCachedAt = cursor.getString(_cursorIndexOfCachedAt);
              _item.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmpCachedAt));
              _result.add(_item);
            }
            // Returns the page's items in query order, which is pagination order.
            return _result;
          }
        };
      }
    };
  }

  // Counts rows whose removed column is exactly 0; for three rows with removed 0, 1 and NULL the
  // result is 1, since NULL = 0 is not true.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM branchbuilding WHERE removed = 0";
    // The query has no parameters, so the statement holds 0 bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because the query runs only once.
      _statement.release();
    }
  }
}
