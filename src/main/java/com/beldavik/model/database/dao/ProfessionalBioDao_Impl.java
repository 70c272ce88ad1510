/*
 * Maps ProfessionalBio objects to and from rows of the ProfessionalBio SQLite table through Room.
 * The constructor builds three statement adapters on the same RoomDatabase: insert-or-replace,
 * delete by professionalId and update by professionalId. It also builds one shared delete-all
 * statement. Each write method wraps its adapter call in its own transaction. Uri fields pass
 * through UriTypeConverter, and the three timestamps pass through DateTimeTypeConverter and are
 * stored as text. get reads one row synchronously, while load returns LiveData that re-runs the
 * same query whenever the table is invalidated.
 */
package com.beldavik.model.database.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.model.database.model.ProfessionalBio;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;
import com.beldavik.model.database.typeconverter.UriTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProfessionalBioDao_Impl implements ProfessionalBioDao {
  /**
   * Database that every statement, transaction and query in this class runs against; all adapters
   * below are created with it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity; because its SQL is INSERT OR REPLACE, a conflicting row is replaced
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ProfessionalBio> __insertionAdapterOfProfessionalBio;

  private final EntityDeletionOrUpdateAdapter<ProfessionalBio> __deletionAdapterOfProfessionalBio;

  private final EntityDeletionOrUpdateAdapter<ProfessionalBio> __updateAdapterOfProfessionalBio;

  /**
   * Single reusable delete-all statement for drop(); every acquire there is paired with a release
   * in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDrop;

  /**
   * One converter instance per DAO, shared by the bind code of the adapters and by the read code
   * in get and load.
   */
  private final UriTypeConverter __uriTypeConverter = new UriTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public ProfessionalBioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfessionalBio = new EntityInsertionAdapter<ProfessionalBio>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind indexes used in bind below: professionalId
        // is 1, and so on through cachedAt at 11.
        return "INSERT OR REPLACE INTO `ProfessionalBio`(`professionalId`,`bio`,`twitter`,`linkedin`,`instagram`,`facebook`,`youtube`,`position`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfessionalBio value) {
        // Null Java values are bound as SQL NULL; bindString is only reached with a non-null
        // String.
        if (value.getProfessionalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfessionalId());
        }
        if (value.getBio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBio());
        }
        // Uri columns are stored as the String the converter returns; a null result is bound as
        // NULL rather than passed to bindString.
        final String _tmp = __uriTypeConverter.getDBValue(value.getTwitter());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __uriTypeConverter.getDBValue(value.getLinkedin());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __uriTypeConverter.getDBValue(value.getInstagram());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __uriTypeConverter.getDBValue(value.getFacebook());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __uriTypeConverter.getDBValue(value.getYoutube());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPosition());
        }
        // Timestamps are turned into text with getModelValue on write, and get/load turn them back
        // with getDBValue, so both calls must change together if the converter changes.
        final String _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfProfessionalBio = new EntityDeletionOrUpdateAdapter<ProfessionalBio>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed entity play no part in choosing
        // which row is deleted.
        return "DELETE FROM `ProfessionalBio` WHERE `professionalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfessionalBio value) {
        if (value.getProfessionalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfessionalId());
        }
      }
    };
    this.__updateAdapterOfProfessionalBio = new EntityDeletionOrUpdateAdapter<ProfessionalBio>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the eleven SET values, then the WHERE key at index 12; OR REPLACE
        // means a constraint conflict during the update replaces the conflicting row.
        return "UPDATE OR REPLACE `ProfessionalBio` SET `professionalId` = ?,`bio` = ?,`twitter` = ?,`linkedin` = ?,`instagram` = ?,`facebook` = ?,`youtube` = ?,`position` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `professionalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfessionalBio value) {
        if (value.getProfessionalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfessionalId());
        }
        if (value.getBio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBio());
        }
        final String _tmp = __uriTypeConverter.getDBValue(value.getTwitter());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __uriTypeConverter.getDBValue(value.getLinkedin());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __uriTypeConverter.getDBValue(value.getInstagram());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __uriTypeConverter.getDBValue(value.getFacebook());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __uriTypeConverter.getDBValue(value.getYoutube());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPosition());
        }
        final String _tmp_5 = __dateTimeTypeConverter.getModelValue(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.getModelValue(value.getUpdatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.getModelValue(value.getCachedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        // Index 12 binds the WHERE key from the entity's own id, so an entity whose id has no row
        // updates nothing.
        if (value.getProfessionalId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfessionalId());
        }
      }
    };
    this.__preparedStmtOfDrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name still matches ProfessionalBio, because SQLite compares table
        // names case-insensitively.
        final String _query = "DELETE FROM professionalbio";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfessionalBio model) {
    // Rejects the call when the thread is inside a suspending transaction, then writes in its own
    // transaction. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfessionalBio.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ProfessionalBio... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so either every row is stored or none is; an
      // empty array writes nothing.
      __insertionAdapterOfProfessionalBio.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ProfessionalBio> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfessionalBio.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProfessionalBio model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE; a model with no matching row leaves the table
      // unchanged.
      __deletionAdapterOfProfessionalBio.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProfessionalBio model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE bound from this model; a model whose id has no row changes nothing, and
      // the transaction still commits.
      __updateAdapterOfProfessionalBio.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void drop() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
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
  public ProfessionalBio get(final String professionalId) {
    final String _sql = "SELECT * FROM professionalbio WHERE professionalId = ?";
    // Query with one argument slot; it is released in finally after the cursor closes, on every
    // path out of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (professionalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, professionalId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once per query; a missing column throws instead of
      // reading the wrong column.
      final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final ProfessionalBio _result;
      // Only the first row is read and any further rows are ignored; an empty result returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpProfessionalId;
        _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        final Uri _tmpTwitter;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTwitter);
        _tmpTwitter = __uriTypeConverter.getModelValue(_tmp);
        final Uri _tmpLinkedin;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLinkedin);
        _tmpLinkedin = __uriTypeConverter.getModelValue(_tmp_1);
        final Uri _tmpInstagram;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfInstagram);
        _tmpInstagram = __uriTypeConverter.getModelValue(_tmp_2);
        final Uri _tmpFacebook;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFacebook);
        _tmpFacebook = __uriTypeConverter.getModelValue(_tmp_3);
        final Uri _tmpYoutube;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfYoutube);
        _tmpYoutube = __uriTypeConverter.getModelValue(_tmp_4);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        // The constructor takes the eight content fields, and the three timestamps are applied
        // afterwards through setters.
        _result = new ProfessionalBio(_tmpProfessionalId,_tmpBio,_tmpTwitter,_tmpLinkedin,_tmpInstagram,_tmpFacebook,_tmpYoutube,_tmpPosition);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
        // A NULL column makes getString return null, which is handed straight to the converter.
        _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
        _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_7));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ProfessionalBio> load(final String professionalId) {
    final String _sql = "SELECT * FROM professionalbio WHERE professionalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (professionalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, professionalId);
    }
    // The LiveData re-runs call each time the invalidation tracker reports a change to
    // "professionalbio" while it is observed; false means the query is not wrapped in a
    // transaction. The statement bound above is reused for every re-run, so this LiveData always
    // queries the same professionalId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"professionalbio"}, false, new Callable<ProfessionalBio>() {
      @Override
      public ProfessionalBio call() throws Exception {
        // Each re-run opens and closes its own cursor, but keeps the shared statement open for
        // later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final ProfessionalBio _result;
          if(_cursor.moveToFirst()) {
            final String _tmpProfessionalId;
            _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final Uri _tmpTwitter;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTwitter);
            _tmpTwitter = __uriTypeConverter.getModelValue(_tmp);
            final Uri _tmpLinkedin;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLinkedin);
            _tmpLinkedin = __uriTypeConverter.getModelValue(_tmp_1);
            final Uri _tmpInstagram;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInstagram);
            _tmpInstagram = __uriTypeConverter.getModelValue(_tmp_2);
            final Uri _tmpFacebook;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFacebook);
            _tmpFacebook = __uriTypeConverter.getModelValue(_tmp_3);
            final Uri _tmpYoutube;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfYoutube);
            _tmpYoutube = __uriTypeConverter.getModelValue(_tmp_4);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            // Same row mapping as in get: the content fields go through the constructor, then the
            // timestamps through setters.
            _result = new ProfessionalBio(_tmpProfessionalId,_tmpBio,_tmpTwitter,_tmpLinkedin,_tmpInstagram,_tmpFacebook,_tmpYoutube,_tmpPosition);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.getDBValue(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.getDBValue(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
            _result.setCachedAt(__dateTimeTypeConverter.getDBValue(_tmp_7));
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
        // The statement is released only when this Callable is finalized, because every re-run of
        // call needs it bound.
        _statement.release();
      }
    });
  }
}
