/*
 * Declares the Room database for the listed entity tables and gives out one lazily built,
 * process-wide instance. Callers go through getInstance(), which builds the database once with the
 * application context and the shared executors. When Room first creates the database file, a
 * background task copies one access token from an older plain SQLite store into Room and then
 * empties that store's table. Later schema changes reach existing installs through
 * AppDatabaseMigrations.
 */
package com.beldavik.model.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.beldavik.Timp
import com.beldavik.model.database.dao.AccessTokenDao
import com.beldavik.model.database.dao.ActivityDao
import com.beldavik.model.database.dao.ActivityGroupDao
import com.beldavik.model.database.dao.AdminDao
import com.beldavik.model.database.dao.AdmissionDao
import com.beldavik.model.database.dao.AgreementDao
import com.beldavik.model.database.dao.AppConfigDao
import com.beldavik.model.database.dao.AutoTicketDao
import com.beldavik.model.database.dao.BranchBuildingDao
import com.beldavik.model.database.dao.CenterDao
import com.beldavik.model.database.dao.CenterItemCategoryDao
import com.beldavik.model.database.dao.CenterItemDao
import com.beldavik.model.database.dao.CenterStoryDao
import com.beldavik.model.database.dao.CreditCardDao
import com.beldavik.model.database.dao.InboxMessageDao
import com.beldavik.model.database.dao.LeaderboardDao
import com.beldavik.model.database.dao.LeaderboardRowDao
import com.beldavik.model.database.dao.NotificationDao
import com.beldavik.model.database.dao.NotificationSettingsDao
import com.beldavik.model.database.dao.PaginationIndexDao
import com.beldavik.model.database.dao.ProfessionalBioDao
import com.beldavik.model.database.dao.ProfessionalDao
import com.beldavik.model.database.dao.PurchaseDao
import com.beldavik.model.database.dao.SuscriptionDao
import com.beldavik.model.database.dao.SuscriptionPaymentDao
import com.beldavik.model.database.dao.TicketDao
import com.beldavik.model.database.dao.UserDao
import com.beldavik.model.database.dao.UserFavoriteDao
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.database.model.Admin
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.Agreement
import com.beldavik.model.database.model.AppConfig
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.database.model.CenterStory
import com.beldavik.model.database.model.CreditCard
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.database.model.Leaderboard
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.database.model.Notification
import com.beldavik.model.database.model.NotificationSettings
import com.beldavik.model.database.model.PaginationIndex
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.ProfessionalBio
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.Suscription
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.database.model.User
import com.beldavik.model.database.model.UserFavorite
import com.beldavik.model.manager.AppExecutors

/**
 * Room checks the version against the file on disk and runs the matching migrations on upgrade, so
 * a schema change to any entity here needs both a higher version and a migration; exportSchema =
 * false means no schema JSON is written.
 */
@Database(entities = [
    (InboxMessage::class),
    (Admission::class),
    (Activity::class),
    (ActivityGroup::class),
    (AutoTicket::class),
    (Leaderboard::class),
    (LeaderboardRow::class),
    (Admin::class),
    (AccessToken::class),
    (AppConfig::class),
    (Agreement::class),
    (BranchBuilding::class),
    (CreditCard::class),
    (Notification::class),
    (NotificationSettings::class),
    (PaginationIndex::class),
    (Center::class),
    (CenterItem::class),
    (CenterStory::class),
    (CenterItemCategory::class),
    (Professional::class),
    (ProfessionalBio::class),
    (User::class),
    (UserFavorite::class),
    (Ticket::class),
    (Suscription::class),
    (SuscriptionPayment::class),
    (Purchase::class)], version = 8, exportSchema = false)
/**
 * Room generates the concrete subclass at build time, and every abstract accessor below is
 * implemented by that generated code.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each accessor returns the generated DAO for one entity; a new entity needs both an entry in
     * the list above and an accessor here.
     */
    abstract fun inboxMessageDao(): InboxMessageDao
    abstract fun admissionDao(): AdmissionDao
    abstract fun activityDao(): ActivityDao
    abstract fun activityGroupDao(): ActivityGroupDao
    abstract fun autoTicketDao(): AutoTicketDao
    abstract fun leaderboardDao(): LeaderboardDao
    abstract fun leaderboardRowDao(): LeaderboardRowDao
    abstract fun adminDao(): AdminDao
    abstract fun accessTokenDao(): AccessTokenDao
    abstract fun appConfigDao(): AppConfigDao
    abstract fun agreementDao(): AgreementDao
    abstract fun branchBuildingDao(): BranchBuildingDao
    abstract fun creditCardDao(): CreditCardDao
    abstract fun notificationSettingsDao(): NotificationSettingsDao
    abstract fun notificationDao(): NotificationDao
    abstract fun paginationIndexDao(): PaginationIndexDao
    abstract fun centerDao(): CenterDao
    abstract fun centerItemDao(): CenterItemDao
    abstract fun centerStoryDao(): CenterStoryDao
    abstract fun centerItemCategoryDao(): CenterItemCategoryDao
    abstract fun professionalDao(): ProfessionalDao
    abstract fun professionalBioDao(): ProfessionalBioDao
    abstract fun userDao(): UserDao
    abstract fun userFavoriteDao(): UserFavoriteDao
    abstract fun ticketDao(): TicketDao
    abstract fun suscriptionDao(): SuscriptionDao
    abstract fun suscriptionPaymentDao(): SuscriptionPaymentDao
    abstract fun purchaseDao(): PurchaseDao

    companion object {
        /**
         * Name of the database file; changing it makes Room open a new, empty file, which would
         * leave existing data behind and trigger onCreate again.
         */
        private var DATABASE_NAME = "RoomAppDatabase"

        /**
         * Volatile so a thread that skips the lock in getInstance() still sees a fully assigned
         * reference written by another thread.
         */
        @Volatile
        private var sInstance: AppDatabase? = null

        /**
         * Double-checked locking: the outer check avoids taking the lock once the instance exists,
         * and the inner check keeps two threads that both saw null from building two databases.
         */
        fun getInstance(): AppDatabase {
            if (sInstance == null) {
                synchronized(AppDatabase::class.java) {
                    if (sInstance == null) {
                        sInstance = buildDatabase(Timp.context, AppExecutors.getInstance())
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Wires the legacy-token copy into an onCreate callback and registers the migrations; Room
         * opens the file lazily, so the callback runs on first real use rather than inside
         * build().
         */
        private fun buildDatabase(appContext: Context, executors: AppExecutors): AppDatabase {
            val callback = object : RoomDatabase.Callback() {
                // Room calls this only when it creates the database file from scratch, not when it
                // opens an existing file or migrates it, so the copy runs at most once per new
                // file.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Moves the last access token from the legacy SQLite database into Room
                    executors.diskIO.execute {
                        // Declared outside the try so the catch block can close whatever was
                        // opened before a failure.
                        var legacyDb: SQLiteDatabase? = null
                        var legacyCursor: Cursor? = null
                        try {
                            val helper = FeedReaderDbHelper(Timp.context)
                            val db = helper.readableDatabase
                            legacyDb = db
                            val cursor = db.query("AccessToken", null, null, null, null, null, null)
                            legacyCursor = cursor
                            var accessToken: AccessToken? = null
                            // Each row overwrites accessToken, so only the row the cursor yields
                            // last is kept; with three rows, only the third is inserted.
                            while (cursor.moveToNext()) {
                                accessToken = AccessToken(
                                        cursor.getString(cursor.getColumnIndex("id")),
                                        cursor.getString(cursor.getColumnIndex("serial")),
                                        cursor.getString(cursor.getColumnIndex("resourceId")),
                                        cursor.getString(cursor.getColumnIndex("resourceType")),
                                        cursor.getString(cursor.getColumnIndex("createdAt")),
                                        cursor.getString(cursor.getColumnIndex("updatedAt")),
                                        cursor.getInt(cursor.getColumnIndex("apiAccessKeyId"))
                                )
                            }
                            cursor.close()
                            // An empty legacy table leaves accessToken null, so nothing is
                            // inserted, but the delete below still runs.
                            if (accessToken != null) {
                                // Inserts through the singleton instead of the
                                // SupportSQLiteDatabase passed to onCreate, so this relies on
                                // getInstance() already returning the instance being created.
                                getInstance().accessTokenDao().insert(accessToken)
                            }
                            // A null where clause deletes every row, so the same token is not
                            // found again by a later copy.
                            db.delete("AccessToken", null, null)
                            db.close()
                        } catch (exception: Exception) {
                            legacyCursor?.close()
                            legacyDb?.close()
                        }
                    }
                }
            }

            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing;
            // the migrations array is spread into the vararg parameter.
            return Room
                    .databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addMigrations(*AppDatabaseMigrations.migrations)
                    .addCallback(callback)
                    .build()
        }
    }
}
