/*
 * Stores and reads CenterStory rows in a Room database, mapping twelve model fields to columns:
 * timestamps pass through DateTimeTypeConverter and the image through ImageTypeConverter. The
 * constructor builds adapters for replace-insert, delete by id and update by id, plus a shared
 * DELETE statement that drop uses to empty the table, and each write runs in its own transaction.
 * get returns LiveData that re-runs after the story table changes, and getAll returns a paging
 * factory whose data sources read the stories joined to paginationindex rows for one key. Rows are
 * rebuilt through a nine-argument constructor followed by three timestamp setters.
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

import com.beldavik.model.database.model.CenterStory;
import com.beldavik.model.database.model.Image;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.ImageTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CenterStoryDao_Impl implements CenterStoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CenterStory> __insertionAdapterOfCenterStory;

  private final EntityDeletionOrUpdateAdapter<CenterStory> __deletionAdapterOfCenterStory;

  private final EntityDeletionOrUpdateAdapter<CenterStory> __updateAdapterOfCenterStory;

  // Statement for drop, built once and reused; SharedSQLiteStatement hands out the same compiled
  // statement while no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  // Shared by every bind and read callback here; it handles publishAt as well as the three
  // bookkeeping timestamps.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Converts the Image field to and from stored text. Writing uses getDBValue and reading uses
  // getModelValue, the opposite pairing of the date converter, so a change to either side must
  // keep the two in step.
  private final ImageTypeConverter __imageTypeConverter = new ImageTypeConverter();

  public CenterStoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCenterStory = new EntityInsertionAdapter<CenterStory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row with the same key and writes this one in full, so
        // saving a model again refreshes it. The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `CenterStory`(`id`,`centerId`,`branchBuildingId`,`title`,`content`,`youtubeId`,`publishAt`,`shareUrl`,`image`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterStory value) {
        // Twelve placeholders are filled in the order of the INSERT column list; each nullable
        // value binds NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenterId());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchBuildingId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getYoutubeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYoutubeId());
        }
        final String _tmp;
        // publishAt goes through the same converter as the other timestamps, so a null date is
        // also written as NULL.
        _tmp = __dateTimeTypeConverter.getModelValue(value.getPublishAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        final String _tmp_1;
        // For the image, getDBValue gives the stored text; a null result is written as NULL.
        _tmp_1 = __imageTypeConverter.getDBValue(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfCenterStory = new EntityDeletionOrUpdateAdapter<CenterStory>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone; a null id binds NULL, which equals no row, so nothing is deleted.
        return "DELETE FROM `CenterStory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterStory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCenterStory = new EntityDeletionOrUpdateAdapter<CenterStory>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve for SET and one for WHERE. UPDATE OR REPLACE has SQLite
        // remove a conflicting row instead of aborting the update.
        return "UPDATE OR REPLACE `CenterStory` SET `id` = ?,`centerId` = ?,`branchBuildingId` = ?,`title` = ?,`content` = ?,`youtubeId` = ?,`publishAt` = ?,`shareUrl` = ?,`image` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterStory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenterId());
        }
        if (value.getBranchBuildingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchBuildingId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getYoutubeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYoutubeId());
        }
        final String _tmp;
        _tmp = __dateTimeTypeConverter.getModelValue(value.getPublishAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        final String _tmp_1;
        _tmp_1 = __imageTypeConverter.getDBValue(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // Slot 13 is the WHERE key; the same id also fills SET slot 1, so the key itself never
        // changes.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every story row is deleted; rows in paginationindex are not touched
        // by this statement.
        final String _query = "DELETE FROM centerstory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CenterStory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCenterStory.insert(item);
      // Commit happens only if insert returned; an exception skips this line and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CenterStory... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole batch: a failure on any row rolls all of them back, and an
      // empty array commits with no change.
      __insertionAdapterOfCenterStory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends CenterStory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as the varargs form, for list callers.
      __insertionAdapterOfCenterStory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CenterStory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with this item's id; an id not in the table changes nothing and raises no
      // error.
      __deletionAdapterOfCenterStory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CenterStory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update for an id not in the table changes nothing and inserts nothing.
      __updateAdapterOfCenterStory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CenterStory> get(final String centerStoryId) {
    // SQLite matches table names without regard to case, so this reads the table the adapters
    // write as CenterStory.
    final String _sql = "SELECT * FROM centerstory WHERE id = ?";
    // Bound once here and reused on every LiveData re-run, so it is released only when the
    // callback is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (centerStoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerStoryId);
    }
    // Watches centerstory only: while observed, writes to that table re-run call and post a fresh
    // value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"centerstory"}, false, new Callable<CenterStory>() {
      @Override
      public CenterStory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchBuildingId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
          final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          // The image column's text is turned back into an Image with getModelValue below.
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final CenterStory _result;
          // Only the first matching row is used; with none the LiveData value becomes null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpBranchBuildingId;
            _tmpBranchBuildingId = _cursor.getString(_cursorIndexOfBranchBuildingId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpYoutubeId;
            _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
            final DateTime _tmpPublishAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPublishAt);
            _tmpPublishAt = __dateTimeTypeConverter.getDBValue(_tmp);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final Image _tmpImage;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            _tmpImage = __imageTypeConverter.getModelValue(_tmp_1);
            // The constructor receives publishAt and image already converted; the three
            // bookkeeping timestamps follow through setters.
            _result = new CenterStory(_tmpId,_tmpCenterId,_tmpBranchBuildingId,_tmpTitle,_tmpContent,_tmpYoutubeId,_tmpPublishAt,_tmpShareUrl,_tmpImage);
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
  public DataSource.Factory<Integer, CenterStory> getAll(final String paginationKey) {
    // Stories carry no pagination_key column; the page a story belongs to is kept in
    // paginationindex, as for the other paged lists. Rows come in page order.
    final String _sql = "SELECT DISTINCT * FROM centerstory INNER JOIN paginationindex ON paginationIndex.id = centerstory.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // One argument, the pagination key. A null key binds NULL, and paginationKey = NULL is never
    // true, so the list comes back empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paginationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paginationKey);
    }
    // The factory makes a new data source each time the previous one is invalidated, and every one
    // of them shares this single bound statement.
    return new DataSource.Factory<Integer, CenterStory>() {
      @Override
      public LimitOffsetDataSource<CenterStory> create() {
        // LimitOffsetDataSource counts the query's rows for the total and runs it with LIMIT and
        // OFFSET per page. Naming both centerstory and paginationindex invalidates the source when
        // either table changes, for example after drop or after new index rows are written.
        return new LimitOffsetDataSource<CenterStory>(__db, _statement, false, "centerstory", "paginationindex") {
          @Override
          protected List<CenterStory> convertRows(Cursor cursor) {
            // SELECT * over the join returns the columns of both tables. Both have an id, but the
            // ON clause makes them equal, so whichever id column is found yields the story's id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
            final int _cursorIndexOfBranchBuildingId = CursorUtil.getColumnIndexOrThrow(cursor, "branchBuildingId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeId");
            final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(cursor, "publishAt");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            // Sized to the rows of this page's cursor, not to the whole list.
            final List<CenterStory> _result = new ArrayList<CenterStory>(cursor.getCount());
            // Each row of the page becomes one story, kept in the cursor's order, which follows
            // paginationIndex ascending.
            while(cursor.moveToNext()) {
              final CenterStory _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpCenterId;
              _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
              final String _tmpBranchBuildingId;
              _tmpBranchBuildingId = cursor.getString(_cursorIndexOfBranchBuildingId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              final String _tmpYoutubeId;
              _tmpYoutubeId = cursor.getString(_cursorIndexOfYoutubeId);
              final DateTime _tmpPublishAt;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfPublishAt);
              _tmpPublishAt = __dateTimeTypeConverter.getDBValue(_tmp);
              final String _tmpShareUrl;
              _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
              final Image _tmpImage;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfImage);
              _tmpImage = __imageTypeConverter.getModelValue(_tmp_1);
              // Same construction as in get: nine converted fields first, then the timestamps
              // through setters.
              _item = new CenterStory(_tmpId,_tmpCenterId,_tmpBranchBuildingId,_tmpTitle,_tmpContent,_tmpYoutubeId,_tmpPublishAt,_tmpShareUrl,_tmpImage);
              final DateTime _tmpCreatedAt;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateTimeTypeConverter.getDBValue(_tmp_2);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateTimeTypeConverter.getDBValue(_tmp_3);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpCachedAt;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfCachedAt);
              _tmpCachedAt = __dateTimeTypeConverter.getDBValue(_tmp_4);
              _item.setCachedAt(_tmpCachedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void drop() {
    // Checked before acquiring, so a rejected call never claims the shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE; the count of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the compiled statement returns for reuse even
      // when the delete throws.
      __preparedStmtOfDrop.release(_stmt);
    }
  }
}
