/*
 * Stores and reads InboxMessage rows in the SQLite table inboxmessage through Room. Each write
 * binds up to 17 message fields in a fixed column order, and every read rebuilds messages from a
 * cursor in that same order, so the binders and the readers must stay in step. The two type
 * converters turn date-times and attachment lists into strings on the way in and back into objects
 * on the way out. Writes run inside a transaction on the shared RoomDatabase. A message can be
 * read by id once, as LiveData that re-queries when the table changes, or as pages ordered through
 * the paginationindex table.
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

import com.beldavik.model.database.model.InboxMessage;
import com.beldavik.model.database.typeconverter.AttachmentListTypeConverter;
import com.beldavik.model.database.typeconverter.DateTimeTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class InboxMessageDao_Impl implements InboxMessageDao {
    /**
     * Turns the attachment list into one string column and back: getDBValue serializes on write
     * and getModelValue parses on read. Both the binders and the row readers below use this one
     * instance.
     */
    private final AttachmentListTypeConverter attachmentListTypeConverter = new AttachmentListTypeConverter();
    /**
     * Here getModelValue turns a DateTime into the string that gets bound, and getDBValue parses a
     * column string back into a DateTime. It is used for readAt, createdAt, updatedAt and
     * cachedAt.
     */
    private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();
    /**
     * Every statement, query and transaction in this class runs against this database.
     */
    private final RoomDatabase db;
    /**
     * Built once in the constructor and reused by every delete call. It deletes by id only.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInboxMessage;
    /**
     * Built once and shared by all three insert overloads, so single, array and list inserts run
     * the same SQL and binding.
     */
    private final EntityInsertionAdapter __insertionAdapterOfInboxMessage;
    /**
     * Binds all 17 columns plus the id for its WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfInboxMessage;
    /**
     * Holds the SQL that clears the table. drop acquires a statement from it and releases it on
     * each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDrop;

    /**
     * Only builds the statement holders here; each holder keeps its SQL text and its binding
     * logic, and Room prepares the statement when the holder is used.
     */
    public InboxMessageDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.__insertionAdapterOfInboxMessage = new EntityInsertionAdapter<InboxMessage>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InboxMessage inboxMessage) {
                // Every nullable field is checked first and bound as SQL NULL when absent, because
                // bindString cannot take a null value.
                if (inboxMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inboxMessage.getId());
                }
                if (inboxMessage.getFromResourceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, inboxMessage.getFromResourceId());
                }
                if (inboxMessage.getFromResourceType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, inboxMessage.getFromResourceType());
                }
                if (inboxMessage.getToResourceId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, inboxMessage.getToResourceId());
                }
                if (inboxMessage.getToResourceType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, inboxMessage.getToResourceType());
                }
                if (inboxMessage.getCenterId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, inboxMessage.getCenterId());
                }
                if (inboxMessage.getUntilDate() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, inboxMessage.getUntilDate());
                }
                if (inboxMessage.getTitle() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, inboxMessage.getTitle());
                }
                if (inboxMessage.getMessage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, inboxMessage.getMessage());
                }
                // num is filled only for pinUp further down. removed is bound directly without it.
                Integer num = null;
                if (inboxMessage.getRemoved() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    // A Boolean is stored as an integer: TRUE binds 1, FALSE binds 0, and null
                    // binds NULL, so all three states come back apart when read.
                    supportSQLiteStatement.bindLong(10, inboxMessage.getRemoved().booleanValue() ? 1L : 0L);
                }
                // readAt is turned into a string by the date converter. A null result binds NULL.
                String stringValue = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getReadAt());
                if (stringValue == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, stringValue);
                }
                // pinUp takes the same 1/0/NULL mapping as removed, but goes through the Integer
                // num first. For example, FALSE gives num = 0 and binds 0, while null leaves num
                // null and binds NULL.
                if (inboxMessage.getPinUp() != null) {
                    num = Integer.valueOf(inboxMessage.getPinUp().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, num.intValue());
                }
                // modifier is an Integer widened to long for binding. A null modifier stays NULL.
                if (inboxMessage.getModifier() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, inboxMessage.getModifier().intValue());
                }
                // The whole attachment list is turned into one string. If the converter returns
                // null, the column gets NULL.
                String stringFromObject = InboxMessageDao_Impl.this.attachmentListTypeConverter.getDBValue(inboxMessage.getAttachments());
                if (stringFromObject == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, stringFromObject);
                }
                // The three timestamps go through the same DateTime-to-string conversion as
                // readAt, at positions 15, 16 and 17.
                String stringValue2 = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getCreatedAt());
                if (stringValue2 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stringValue2);
                }
                String stringValue3 = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getUpdatedAt());
                if (stringValue3 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, stringValue3);
                }
                String stringValue4 = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getCachedAt());
                if (stringValue4 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, stringValue4);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE means that when the new row breaks a uniqueness constraint, SQLite
                // deletes the conflicting row and writes this one, so insert also overwrites
                // existing rows.
                return "INSERT OR REPLACE INTO `InboxMessage`(`id`,`fromResourceId`,`fromResourceType`,`toResourceId`,`toResourceType`,`centerId`,`untilDate`,`title`,`message`,`removed`,`readAt`,`pinUp`,`modifier`,`attachments`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfInboxMessage = new EntityDeletionOrUpdateAdapter<InboxMessage>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InboxMessage inboxMessage) {
                if (inboxMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inboxMessage.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // When the id is null, the WHERE compares against NULL, which matches no row in
                // SQL, so nothing is deleted.
                return "DELETE FROM `InboxMessage` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfInboxMessage = new EntityDeletionOrUpdateAdapter<InboxMessage>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InboxMessage inboxMessage) {
                if (inboxMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inboxMessage.getId());
                }
                if (inboxMessage.getFromResourceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, inboxMessage.getFromResourceId());
                }
                if (inboxMessage.getFromResourceType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, inboxMessage.getFromResourceType());
                }
                if (inboxMessage.getToResourceId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, inboxMessage.getToResourceId());
                }
                if (inboxMessage.getToResourceType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, inboxMessage.getToResourceType());
                }
                if (inboxMessage.getCenterId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, inboxMessage.getCenterId());
                }
                if (inboxMessage.getUntilDate() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, inboxMessage.getUntilDate());
                }
                if (inboxMessage.getTitle() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, inboxMessage.getTitle());
                }
                if (inboxMessage.getMessage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, inboxMessage.getMessage());
                }
                // As in the insert binder, num is used only for pinUp.
                Integer num = null;
                if (inboxMessage.getRemoved() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, inboxMessage.getRemoved().booleanValue() ? 1L : 0L);
                }
                String stringValue = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getReadAt());
                if (stringValue == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, stringValue);
                }
                if (inboxMessage.getPinUp() != null) {
                    num = Integer.valueOf(inboxMessage.getPinUp().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, num.intValue());
                }
                if (inboxMessage.getModifier() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, inboxMessage.getModifier().intValue());
                }
                String stringFromObject = InboxMessageDao_Impl.this.attachmentListTypeConverter.getDBValue(inboxMessage.getAttachments());
                if (stringFromObject == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, stringFromObject);
                }
                String stringValue2 = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getCreatedAt());
                if (stringValue2 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stringValue2);
                }
                String stringValue3 = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getUpdatedAt());
                if (stringValue3 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, stringValue3);
                }
                String stringValue4 = InboxMessageDao_Impl.this.dateTimeTypeConverter.getModelValue(inboxMessage.getCachedAt());
                if (stringValue4 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, stringValue4);
                }
                // Position 18 is the WHERE id. Position 1 took the same value, so the row is
                // matched by its id and keeps it.
                if (inboxMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, inboxMessage.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE applies the same conflict rule as the insert. A row that clashes with
                // the new values on a uniqueness constraint is deleted so the update can go
                // through.
                return "UPDATE OR REPLACE `InboxMessage` SET `id` = ?,`fromResourceId` = ?,`fromResourceType` = ?,`toResourceId` = ?,`toResourceType` = ?,`centerId` = ?,`untilDate` = ?,`title` = ?,`message` = ?,`removed` = ?,`readAt` = ?,`pinUp` = ?,`modifier` = ?,`attachments` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDrop = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Deletes every row but keeps the table. The statement has no placeholders, so
                // nothing is bound before it runs.
                return "DELETE FROM inboxmessage";
            }
        };
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public void insert(InboxMessage inboxMessage) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfInboxMessage.insert(inboxMessage);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public void insert(InboxMessage... inboxMessageArr) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfInboxMessage.insert(inboxMessageArr);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public void insert(List<? extends InboxMessage> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfInboxMessage.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public void delete(InboxMessage inboxMessage) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfInboxMessage.handle(inboxMessage);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public void update(InboxMessage inboxMessage) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__updateAdapterOfInboxMessage.handle(inboxMessage);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public void drop() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDrop.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDrop.release(acquire);
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public InboxMessage get(String str) {
        Boolean bool;
        Boolean bool2;
        // The query object comes from Room's pool with one argument slot. It has to be released,
        // which happens in the finally below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inboxmessage WHERE id = ?", 1);
        // A null id binds NULL, and id = NULL matches no row, so the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.db.assertNotSuspendingTransaction();
        InboxMessage inboxMessage = null;
        // The placeholder is bound before the blocking-call check and the query.
        Cursor query = DBUtil.query(this.db, acquire, false);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws instead of reading the wrong index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "fromResourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fromResourceType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "toResourceId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "toResourceType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "centerId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "untilDate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "removed");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "readAt");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "pinUp");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "modifier");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "attachments");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "cachedAt");
            // Only the first row is mapped. If there is no row, inboxMessage stays null.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                String string5 = query.getString(columnIndexOrThrow5);
                String string6 = query.getString(columnIndexOrThrow6);
                String string7 = query.getString(columnIndexOrThrow7);
                String string8 = query.getString(columnIndexOrThrow8);
                String string9 = query.getString(columnIndexOrThrow9);
                // NULL in removed stays null, and any other integer becomes a Boolean by being
                // non-zero. For example, 1 gives true, 0 gives false, and 2 also gives true.
                Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                // readAt is parsed back into a DateTime and passed to the constructor, unlike the
                // other three timestamps.
                DateTime dBValue = this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow11));
                Integer valueOf2 = query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                // modifier is read as an Integer only when the column is not NULL, since getInt
                // would give 0 for NULL.
                Integer valueOf3 = query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13));
                // The constructor takes the first 14 columns in table order, with attachments
                // parsed back into a list. createdAt, updatedAt and cachedAt are set through
                // setters afterwards.
                inboxMessage = new InboxMessage(string, string2, string3, string4, string5, string6, string7, string8, string9, bool, dBValue, bool2, valueOf3, this.attachmentListTypeConverter.getModelValue(query.getString(columnIndexOrThrow14)));
                inboxMessage.setCreatedAt(this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow15)));
                inboxMessage.setUpdatedAt(this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow16)));
                inboxMessage.setCachedAt(this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow17)));
            }
            return inboxMessage;
        } finally {
            // The cursor is closed and the query released in finally, so both happen on a normal
            // return and when mapping throws.
            query.close();
            acquire.release();
        }
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public LiveData<InboxMessage> getLive(String str) {
        // This query is bound once here and reused by every run of the callable below, so it is
        // not released after each run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inboxmessage WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Only changes to inboxmessage trigger a re-query. false means the callable runs outside a
        // transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"inboxmessage"}, false, new Callable<InboxMessage>() {
            @Override // java.util.concurrent.Callable
            public InboxMessage call() throws Exception {
                Boolean bool;
                // Each run opens a new cursor over the same bound query and closes it in finally.
                Cursor query = DBUtil.query(InboxMessageDao_Impl.this.db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "fromResourceId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fromResourceType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "toResourceId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "toResourceType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "centerId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "untilDate");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "removed");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "readAt");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "pinUp");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "modifier");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "attachments");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "cachedAt");
                    InboxMessage inboxMessage = null;
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        String string5 = query.getString(columnIndexOrThrow5);
                        String string6 = query.getString(columnIndexOrThrow6);
                        String string7 = query.getString(columnIndexOrThrow7);
                        String string8 = query.getString(columnIndexOrThrow8);
                        String string9 = query.getString(columnIndexOrThrow9);
                        Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        // bool2 starts as null and gets a value only when pinUp is not NULL, which
                        // gives the same three-state mapping as in get.
                        Boolean bool2 = null;
                        if (valueOf == null) {
                            bool = null;
                        } else {
                            bool = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                        DateTime dBValue = InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow11));
                        Integer valueOf2 = query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12));
                        if (valueOf2 != null) {
                            bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                        }
                        // modifier is read inline here: NULL stays null, otherwise the integer is
                        // boxed. Only the first row is used, as in get.
                        inboxMessage = new InboxMessage(string, string2, string3, string4, string5, string6, string7, string8, string9, bool, dBValue, bool2, query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)), InboxMessageDao_Impl.this.attachmentListTypeConverter.getModelValue(query.getString(columnIndexOrThrow14)));
                        inboxMessage.setCreatedAt(InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow15)));
                        inboxMessage.setUpdatedAt(InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow16)));
                        inboxMessage.setCachedAt(InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(query.getString(columnIndexOrThrow17)));
                    }
                    // null here means no row matched, and LiveData observers receive that null.
                    return inboxMessage;
                } finally {
                    query.close();
                }
            }

            // The shared query is released only when this callable is finalized, because every
            // re-run of call needs it.
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.beldavik.model.database.dao.InboxMessageDao
    public DataSource.Factory<Integer, InboxMessage> getAll(String str) {
        // The join keeps only messages that have an index row for the key. For example, key "a"
        // with index rows (m2, 0) and (m1, 1) yields m2 and then m1. SELECT * returns the columns
        // of both tables.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM inboxmessage INNER JOIN paginationindex ON paginationIndex.id = inboxmessage.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // A new DataSource is created each time paging invalidates the old one, which keeps data
        // current after writes.
        return new DataSource.Factory<Integer, InboxMessage>() {
            @Override // androidx.paging.DataSource.Factory
            public LimitOffsetDataSource<InboxMessage> create() {
                // LimitOffsetDataSource pages the query with LIMIT and OFFSET. It is invalidated
                // when either listed table changes, so updating an index row refreshes the pages
                // as well.
                return new LimitOffsetDataSource<InboxMessage>(InboxMessageDao_Impl.this.db, acquire, false, new String[]{"inboxmessage", "paginationindex"}) {
                    @Override // androidx.room.paging.LimitOffsetDataSource
                    protected List<InboxMessage> convertRows(Cursor cursor) {
                        int i;
                        Boolean bool;
                        Boolean bool2;
                        Integer num;
                        Boolean bool3;
                        // Both joined tables have an id column. The join condition makes them
                        // equal, so whichever one the name lookup finds, it holds the message id.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "fromResourceId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fromResourceType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "toResourceId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "toResourceType");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "untilDate");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "pinUp");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "modifier");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        // Sized to the page's row count, so the list does not grow while rows are
                        // added.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        // moveToNext starts before the first row, so every row in the page is
                        // visited once.
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(columnIndexOrThrow);
                            String string2 = cursor.getString(columnIndexOrThrow2);
                            String string3 = cursor.getString(columnIndexOrThrow3);
                            String string4 = cursor.getString(columnIndexOrThrow4);
                            String string5 = cursor.getString(columnIndexOrThrow5);
                            String string6 = cursor.getString(columnIndexOrThrow6);
                            String string7 = cursor.getString(columnIndexOrThrow7);
                            String string8 = cursor.getString(columnIndexOrThrow8);
                            String string9 = cursor.getString(columnIndexOrThrow9);
                            Integer valueOf = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                            // i takes cachedAt's column index and is used for setCachedAt further
                            // down. The removed column maps NULL to null and non-zero to true, as
                            // in get.
                            if (valueOf == null) {
                                i = columnIndexOrThrow17;
                                bool = null;
                            } else {
                                i = columnIndexOrThrow17;
                                bool = Boolean.valueOf(valueOf.intValue() != 0);
                            }
                            DateTime dBValue = InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(cursor.getString(columnIndexOrThrow11));
                            Integer valueOf2 = cursor.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow12));
                            // pinUp maps the same way, and bool3 then carries this value into the
                            // constructor.
                            if (valueOf2 == null) {
                                bool2 = null;
                            } else {
                                bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                            }
                            // modifier stays null when the column is NULL, and is otherwise boxed
                            // from getInt.
                            if (cursor.isNull(columnIndexOrThrow13)) {
                                bool3 = bool2;
                                num = null;
                            } else {
                                bool3 = bool2;
                                num = Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                            }
                            // The first 14 columns build the message in the same order as in get.
                            InboxMessage inboxMessage = new InboxMessage(string, string2, string3, string4, string5, string6, string7, string8, string9, bool, dBValue, bool3, num, InboxMessageDao_Impl.this.attachmentListTypeConverter.getModelValue(cursor.getString(columnIndexOrThrow14)));
                            cursor.getString(columnIndexOrThrow18);
                            // The timestamps are set after construction, as in get, so paged
                            // messages match those returned by id.
                            inboxMessage.setCreatedAt(InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(cursor.getString(columnIndexOrThrow15)));
                            inboxMessage.setUpdatedAt(InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(cursor.getString(columnIndexOrThrow16)));
                            inboxMessage.setCachedAt(InboxMessageDao_Impl.this.dateTimeTypeConverter.getDBValue(cursor.getString(i)));
                            // Messages are appended in cursor order, which follows paginationIndex
                            // ascending within this page.
                            arrayList.add(inboxMessage);
                        }
                        return arrayList;
                    }
                };
            }
        };
    }
}
