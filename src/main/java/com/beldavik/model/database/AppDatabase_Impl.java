/*
 * Defines the concrete database for the app: it builds the SQLite open helper, describes the
 * 28-table schema, clears data and hands out one instance of each DAO. Room calls createOpenHelper
 * and createInvalidationTracker while the database object is being built, but no file is opened
 * yet. When the helper first opens the file, RoomOpenHelper does one of two things. On a new file
 * it runs createAllTables. On an older file it runs migrations, then validateMigration. Either way
 * it then calls onOpen, which stores the connection and starts change tracking. Each DAO accessor
 * creates its implementation on first use, passes it this database, and caches it in a volatile
 * field. The table names in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables have to stay in step.
 */
package com.beldavik.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.beldavik.model.database.dao.AccessTokenDao;
import com.beldavik.model.database.dao.AccessTokenDao_Impl;
import com.beldavik.model.database.dao.ActivityDao;
import com.beldavik.model.database.dao.ActivityDao_Impl;
import com.beldavik.model.database.dao.ActivityGroupDao;
import com.beldavik.model.database.dao.ActivityGroupDao_Impl;
import com.beldavik.model.database.dao.AdminDao;
import com.beldavik.model.database.dao.AdminDao_Impl;
import com.beldavik.model.database.dao.AdmissionDao;
import com.beldavik.model.database.dao.AdmissionDao_Impl;
import com.beldavik.model.database.dao.AgreementDao;
import com.beldavik.model.database.dao.AgreementDao_Impl;
import com.beldavik.model.database.dao.AppConfigDao;
import com.beldavik.model.database.dao.AppConfigDao_Impl;
import com.beldavik.model.database.dao.AutoTicketDao;
import com.beldavik.model.database.dao.AutoTicketDao_Impl;
import com.beldavik.model.database.dao.BranchBuildingDao;
import com.beldavik.model.database.dao.BranchBuildingDao_Impl;
import com.beldavik.model.database.dao.CenterDao;
import com.beldavik.model.database.dao.CenterDao_Impl;
import com.beldavik.model.database.dao.CenterItemCategoryDao;
import com.beldavik.model.database.dao.CenterItemCategoryDao_Impl;
import com.beldavik.model.database.dao.CenterItemDao;
import com.beldavik.model.database.dao.CenterItemDao_Impl;
import com.beldavik.model.database.dao.CenterStoryDao;
import com.beldavik.model.database.dao.CenterStoryDao_Impl;
import com.beldavik.model.database.dao.CreditCardDao;
import com.beldavik.model.database.dao.CreditCardDao_Impl;
import com.beldavik.model.database.dao.InboxMessageDao;
import com.beldavik.model.database.dao.InboxMessageDao_Impl;
import com.beldavik.model.database.dao.LeaderboardDao;
import com.beldavik.model.database.dao.LeaderboardDao_Impl;
import com.beldavik.model.database.dao.LeaderboardRowDao;
import com.beldavik.model.database.dao.LeaderboardRowDao_Impl;
import com.beldavik.model.database.dao.NotificationDao;
import com.beldavik.model.database.dao.NotificationDao_Impl;
import com.beldavik.model.database.dao.NotificationSettingsDao;
import com.beldavik.model.database.dao.NotificationSettingsDao_Impl;
import com.beldavik.model.database.dao.PaginationIndexDao;
import com.beldavik.model.database.dao.PaginationIndexDao_Impl;
import com.beldavik.model.database.dao.ProfessionalBioDao;
import com.beldavik.model.database.dao.ProfessionalBioDao_Impl;
import com.beldavik.model.database.dao.ProfessionalDao;
import com.beldavik.model.database.dao.ProfessionalDao_Impl;
import com.beldavik.model.database.dao.PurchaseDao;
import com.beldavik.model.database.dao.PurchaseDao_Impl;
import com.beldavik.model.database.dao.SuscriptionDao;
import com.beldavik.model.database.dao.SuscriptionDao_Impl;
import com.beldavik.model.database.dao.SuscriptionPaymentDao;
import com.beldavik.model.database.dao.SuscriptionPaymentDao_Impl;
import com.beldavik.model.database.dao.TicketDao;
import com.beldavik.model.database.dao.TicketDao_Impl;
import com.beldavik.model.database.dao.UserDao;
import com.beldavik.model.database.dao.UserDao_Impl;
import com.beldavik.model.database.dao.UserFavoriteDao;
import com.beldavik.model.database.dao.UserFavoriteDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. It supplies the open helper, invalidation tracker, table
 * clearing and the 28 DAO accessors that the parent class leaves abstract. Each accessor below
 * fills exactly one of the volatile fields that follow. Nothing else in this class assigns those
 * fields, so after the first non-null assignment each field keeps the same instance for the life
 * of the database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for the AccessTokenDao_Impl created by accessTokenDao(). Null means no caller has asked
  // for it yet. It is volatile so the unlocked first read in the accessor sees a fully published
  // reference, not a half-built one.
  private volatile AccessTokenDao _accessTokenDao;

  // Cache for the ActivityDao_Impl that activityDao() creates on first request. It is null until
  // then.
  private volatile ActivityDao _activityDao;

  // Cache for the ActivityGroupDao_Impl filled lazily by activityGroupDao(). It is read without
  // the lock, hence volatile.
  private volatile ActivityGroupDao _activityGroupDao;

  // Cache for the AgreementDao_Impl returned by agreementDao(). It is set once under the database
  // lock.
  private volatile AgreementDao _agreementDao;

  // Cache for the AppConfigDao_Impl that appConfigDao() builds on its first call.
  private volatile AppConfigDao _appConfigDao;

  // Cache for the AdminDao_Impl handed out by adminDao(). It stays null until that method runs.
  private volatile AdminDao _adminDao;

  // Cache for the AdmissionDao_Impl created by admissionDao().
  private volatile AdmissionDao _admissionDao;

  // Cache for the AutoTicketDao_Impl filled in by autoTicketDao() on first use.
  private volatile AutoTicketDao _autoTicketDao;

  // Cache for the BranchBuildingDao_Impl returned by branchBuildingDao().
  private volatile BranchBuildingDao _branchBuildingDao;

  // Cache for the CenterDao_Impl that centerDao() creates once and then reuses.
  private volatile CenterDao _centerDao;

  // Cache for the CenterItemDao_Impl handed out by centerItemDao().
  private volatile CenterItemDao _centerItemDao;

  // Cache for the CenterItemCategoryDao_Impl filled by centerItemCategoryDao().
  private volatile CenterItemCategoryDao _centerItemCategoryDao;

  // Cache for the CenterStoryDao_Impl created lazily by centerStoryDao().
  private volatile CenterStoryDao _centerStoryDao;

  // Cache for the CreditCardDao_Impl returned by creditCardDao(). It is null until the first call.
  private volatile CreditCardDao _creditCardDao;

  // Cache for the InboxMessageDao_Impl that inboxMessageDao() builds on demand.
  private volatile InboxMessageDao _inboxMessageDao;

  // Cache for the LeaderboardDao_Impl set by leaderboardDao().
  private volatile LeaderboardDao _leaderboardDao;

  // Cache for the LeaderboardRowDao_Impl set by leaderboardRowDao().
  private volatile LeaderboardRowDao _leaderboardRowDao;

  // Cache for the NotificationDao_Impl that notificationDao() creates once.
  private volatile NotificationDao _notificationDao;

  // Cache for the NotificationSettingsDao_Impl handed out by notificationSettingsDao().
  private volatile NotificationSettingsDao _notificationSettingsDao;

  // Cache for the PaginationIndexDao_Impl filled by paginationIndexDao().
  private volatile PaginationIndexDao _paginationIndexDao;

  // Cache for the ProfessionalDao_Impl created by professionalDao().
  private volatile ProfessionalDao _professionalDao;

  // Cache for the ProfessionalBioDao_Impl created by professionalBioDao().
  private volatile ProfessionalBioDao _professionalBioDao;

  // Cache for the PurchaseDao_Impl returned by purchaseDao() after its first call.
  private volatile PurchaseDao _purchaseDao;

  // Cache for the SuscriptionDao_Impl set lazily by suscriptionDao().
  private volatile SuscriptionDao _suscriptionDao;

  // Cache for the SuscriptionPaymentDao_Impl set lazily by suscriptionPaymentDao().
  private volatile SuscriptionPaymentDao _suscriptionPaymentDao;

  // Cache for the TicketDao_Impl that ticketDao() builds on demand.
  private volatile TicketDao _ticketDao;

  // Cache for the UserDao_Impl handed out by userDao().
  private volatile UserDao _userDao;

  // Cache for the UserFavoriteDao_Impl filled by userFavoriteDao(). It is the last of the lazily
  // created DAO fields.
  private volatile UserFavoriteDao _userFavoriteDao;

  // Builds the helper but does not open the database. It wires an anonymous
  // RoomOpenHelper.Delegate into a RoomOpenHelper callback, puts that callback and the configured
  // name into a SupportSQLiteOpenHelper configuration, and asks the configured factory for a
  // helper. Schema creation, upgrade and validation all run later, inside the callback, when
  // something first asks the helper for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 20, which RoomOpenHelper compares with the version
    // stored in the file to choose between create and upgrade. The first of the two strings passed
    // after the delegate is the same value that createAllTables writes into room_master_table.
    // When opening an existing file, RoomOpenHelper checks the stored value against these strings
    // and refuses to open a file whose stored hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only when RoomOpenHelper finds a file with no schema yet, or after dropAllTables
      // during a destructive fallback. Every NOT NULL column here is part of a primary key, so
      // every other column may hold NULL. Column names, types, nullability and key order must
      // match the TableInfo objects in validateMigration exactly, or the next migrated open will
      // throw.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AccessToken has no cachedAt column, unlike most tables here. apiAccessKeyId is the only
        // INTEGER column in it; every other column, including the key, is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccessToken` (`id` TEXT NOT NULL, `serial` TEXT, `resourceId` TEXT, `resourceType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `apiAccessKeyId` INTEGER, PRIMARY KEY(`id`))");
        // Activity is keyed by a TEXT id. Columns such as wdays and datesAvailableCache are TEXT,
        // so structured values are stored as strings, and whatever writes them must encode them
        // into one string per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Activity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `removed` INTEGER, `cancelMaxHours` INTEGER, `showAvailability` INTEGER, `showCenterRooms` INTEGER, `branchBuildingId` TEXT, `showProfessionals` INTEGER, `activitiesGroupId` TEXT, `showTicketsCount` INTEGER, `allowCustomersToManageAutopurchaseSettings` INTEGER, `preorderHours` INTEGER, `requireMessage` INTEGER, `warningText` TEXT, `preorderHoursLimit` INTEGER, `datesAvailableCache` TEXT, `admissionDurationMinutes` INTEGER, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityGroup` (`id` TEXT NOT NULL, `name` TEXT, `branchBuildingId` TEXT, `removed` INTEGER, `description` TEXT, `orderIndex` INTEGER, `parentActivitiesGroupId` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Agreement` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `name` TEXT, `fulfilledAt` TEXT, `removed` INTEGER, `viewUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`id` TEXT NOT NULL, `name` TEXT, `appName` TEXT, `slug` TEXT, `removed` INTEGER, `deprecated` INTEGER, `appleBundle` TEXT, `appleId` TEXT, `androidBundle` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `appLogoSplash` TEXT, `minVersionRequired` TEXT, `googleClientId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Admin` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // Admission is keyed by idForPhantom, not id. The id column is nullable and has no unique
        // constraint, so several rows may share the same id or have none. Lookups by id can
        // therefore return more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Admission` (`id` TEXT, `idForPhantom` TEXT NOT NULL, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `professionalId` TEXT, `removed` INTEGER, `linkedAdmissionId` TEXT, `capacityTotalCache` INTEGER, `validLinkedTicketsCache` INTEGER, `atQueueTicketsCache` INTEGER, `details` TEXT, `branchBuildingId` TEXT, `userDetails` TEXT, `fullLinkedAdmissionsIdsCache` TEXT, `centerRooms` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`idForPhantom`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoTicket` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `startingAt` TEXT, `startingTimeString` TEXT, `endingTimeString` TEXT, `activityId` TEXT, `professionalId` TEXT, `endingAt` TEXT, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // BranchBuilding stores latitude and longitude as REAL. It is the widest table here, with
        // 26 columns, and the validation block for it must list all 26.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BranchBuilding` (`id` TEXT NOT NULL, `name` TEXT, `centerId` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `main` INTEGER, `removed` INTEGER, `stripePublishableKey` TEXT, `avatar` TEXT, `avatarLight` TEXT, `phone` TEXT, `website` TEXT, `email` TEXT, `description` TEXT, `allowAppSignup` INTEGER, `timeZone` TEXT, `invoiceName` TEXT, `invoiceVatNumber` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `moduleCustom` INTEGER, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Center` (`id` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `moduleSignup` INTEGER, `appsShowBookButton` INTEGER, `appsShowMyTokensButton` INTEGER, `vatName` TEXT, `appsShowNextSessions` INTEGER, `moduleInboxMessages` INTEGER, `image` TEXT, `visibleAtAppBranchBuildingsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // CenterItem mixes a REAL prepayPrice with a TEXT vat and an INTEGER stock. Readers must
        // use the cursor getter that matches each declared affinity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CenterItem` (`id` TEXT NOT NULL, `name` TEXT, `removed` INTEGER, `highlighted` INTEGER, `prepayPrice` REAL, `vat` TEXT, `captionForCustomers` TEXT, `description` TEXT, `currencyCode` TEXT, `stock` INTEGER, `branchBuildingId` TEXT, `centerCategoryId` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CenterItemCategory` (`id` TEXT NOT NULL, `branchBuildingId` TEXT, `name` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CenterStory` (`id` TEXT NOT NULL, `centerId` TEXT, `branchBuildingId` TEXT, `title` TEXT, `content` TEXT, `youtubeId` TEXT, `publishAt` TEXT, `shareUrl` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreditCard` (`id` TEXT NOT NULL, `last4` TEXT, `expireYear` TEXT, `expireMonth` TEXT, `brand` TEXT, `holder` TEXT, `suscriptionId` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InboxMessage` (`id` TEXT NOT NULL, `fromResourceId` TEXT, `fromResourceType` TEXT, `toResourceId` TEXT, `toResourceType` TEXT, `centerId` TEXT, `untilDate` TEXT, `title` TEXT, `message` TEXT, `removed` INTEGER, `readAt` TEXT, `pinUp` INTEGER, `modifier` INTEGER, `attachments` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // The values column name is wrapped in backquotes because VALUES is an SQL keyword. Any
        // hand-written query that touches this column must quote it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Leaderboard` (`id` TEXT NOT NULL, `branchBuildingId` TEXT, `name` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `removed` INTEGER, `suscriptionsCanAddRow` INTEGER, `values` TEXT, `sortBy` TEXT, `leaderboardRowsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // LeaderboardRow stores its user inline. The 14 user_ prefixed columns carry exactly the
        // names of the 14 User table columns, so a row holds its own copy of the user rather than
        // a link that must be joined. It also has a backquoted values column, like Leaderboard.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeaderboardRow` (`id` TEXT NOT NULL, `leaderboardId` TEXT, `suscriptionId` TEXT, `values` TEXT, `removed` INTEGER, `positionAtLeaderboard` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `user_id` TEXT, `user_name` TEXT, `user_surname` TEXT, `user_email` TEXT, `user_phone` TEXT, `user_avatar` TEXT, `user_tosSigned` INTEGER, `user_tosSignedAt` TEXT, `user_gender` TEXT, `user_birthday` TEXT, `user_emailVerified` INTEGER, `user_createdAt` TEXT, `user_updatedAt` TEXT, `user_cachedAt` TEXT, PRIMARY KEY(`id`))");
        // Notification keeps notificationMessageId and recipientId as INTEGER, while resourceId
        // stays TEXT. Ids here do not share one storage type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` TEXT NOT NULL, `resourceId` TEXT, `resourceType` TEXT, `resource` TEXT, `action` TEXT, `sentAt` TEXT, `seenAt` TEXT, `expiresAt` TEXT, `text` TEXT, `sendPush` INTEGER, `centerId` TEXT, `asleep` INTEGER, `notificationMessageId` INTEGER, `recipientId` INTEGER, `recipientType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSettings` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `purchaseConfirmPush` INTEGER, `purchaseConfirmEmail` INTEGER, `queueAlertPush` INTEGER, `queueAlertEmail` INTEGER, `cancelationAlertPush` INTEGER, `cancelationAlertEmail` INTEGER, `promoPush` INTEGER, `promoEmail` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // PaginationIndex has no id primary key. Its key is the pair (paginationKey,
        // paginationIndex), so each key can hold one row per position. For example, key k can have
        // rows at positions 0, 1 and 2, but inserting a second row at (k, 1) breaks the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaginationIndex` (`paginationKey` TEXT NOT NULL, `paginationIndex` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`paginationKey`, `paginationIndex`))");
        // The unique index stops the same id from appearing twice under one key. With rows
        // (k,0,a), (k,1,b) and (k,2,c), inserting (k,3,a) fails. Inserting (j,0,a) under another
        // key succeeds. SQLite treats NULLs as distinct in unique indexes, so several positions
        // under one key may have a NULL id.
        _db.execSQL("CREATE UNIQUE INDEX `index_PaginationIndex_paginationKey_id` ON `PaginationIndex` (`paginationKey`, `id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Professional` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // ProfessionalBio uses professionalId as its only key, so each professional id can have at
        // most one bio row. Inserting a second row for the same id conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfessionalBio` (`professionalId` TEXT NOT NULL, `bio` TEXT, `twitter` TEXT, `linkedin` TEXT, `instagram` TEXT, `facebook` TEXT, `youtube` TEXT, `position` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`professionalId`))");
        // Purchase keeps finalPrice as TEXT but priceForAutopurchase and discountForAutopurchase
        // as REAL. With 30 columns it is the largest entity, and the TableInfo map for it is sized
        // to 30 to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`id` TEXT NOT NULL, `paymentMethod` TEXT, `finalPrice` TEXT, `tokensTypeCaption` TEXT, `tokensTypeId` TEXT, `validFrom` TEXT, `endOfTermAt` TEXT, `quantity` INTEGER, `paidAt` TEXT, `customCaption` TEXT, `voucherUsedRate` INTEGER, `tokensCount` INTEGER, `extraDays` INTEGER, `captionCache` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `priceForAutopurchase` REAL, `discountForAutopurchase` REAL, `branchBuildingId` TEXT, `resourceId` TEXT, `resourceType` TEXT, `perTokenTypeAvailabilityDates` TEXT, `tokensTypes` TEXT, `suscriptionId` TEXT, `autopurchaseAtEndOfTerm` INTEGER, `vat` TEXT, `refunded` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Suscription` (`id` TEXT NOT NULL, `centerId` TEXT, `userId` TEXT, `removed` INTEGER, `branchBuildingId` TEXT, `avatar` TEXT, `name` TEXT, `surname` TEXT, `phone` TEXT, `birthday` TEXT, `email` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // SuscriptionPayment keeps price as TEXT and paid as INTEGER, next to TEXT timestamps such
        // as paidAt and refundedAt.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SuscriptionPayment` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `price` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `paid` INTEGER, `vat` TEXT, `paidAt` TEXT, `refundedAt` TEXT, `caption` TEXT, `resourceId` TEXT, `resourceType` TEXT, `stripeId` TEXT, `stripeSecret` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ticket` (`id` TEXT NOT NULL, `admissionId` TEXT, `atQueue` INTEGER, `canceled` INTEGER, `suscriptionId` TEXT, `paid` INTEGER, `confirmed` INTEGER, `userDetails` TEXT, `centerId` TEXT, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `cancelMaxTime` TEXT, `branchBuildingId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `email` TEXT, `phone` TEXT, `avatar` TEXT, `tosSigned` INTEGER, `tosSignedAt` TEXT, `gender` TEXT, `birthday` TEXT, `emailVerified` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        // UserFavorite is keyed by (resourceId, resourceType). The same resourceId can be a
        // favourite under two different types, but not twice under one type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavorite` (`resourceId` TEXT NOT NULL, `resourceType` TEXT NOT NULL, `branchBuildingId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`resourceId`, `resourceType`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads on later opens. IF
        // NOT EXISTS matters here because dropAllTables does not drop this table, so after a
        // destructive rebuild it is still present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at its fixed id. A rebuild after dropAllTables
        // overwrites the stored hash instead of failing on a duplicate key or adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24634ff7b86144a632cfcd77c9c72ce1')");
      }

      // RoomOpenHelper calls this on a destructive fallback, followed by createAllTables. It drops
      // the 28 entity tables but leaves room_master_table alone; createAllTables then rewrites
      // that table's single row. Each DROP uses IF EXISTS, so a file missing some of these tables
      // is still cleared without error.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AccessToken`");
        _db.execSQL("DROP TABLE IF EXISTS `Activity`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `Agreement`");
        _db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Admin`");
        _db.execSQL("DROP TABLE IF EXISTS `Admission`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoTicket`");
        _db.execSQL("DROP TABLE IF EXISTS `BranchBuilding`");
        _db.execSQL("DROP TABLE IF EXISTS `Center`");
        _db.execSQL("DROP TABLE IF EXISTS `CenterItem`");
        _db.execSQL("DROP TABLE IF EXISTS `CenterItemCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `CenterStory`");
        _db.execSQL("DROP TABLE IF EXISTS `CreditCard`");
        _db.execSQL("DROP TABLE IF EXISTS `InboxMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `Leaderboard`");
        _db.execSQL("DROP TABLE IF EXISTS `LeaderboardRow`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationSettings`");
        // Dropping PaginationIndex also removes its unique index, because SQLite drops a table's
        // indexes with it. That is why no separate DROP INDEX is needed before createAllTables
        // recreates the index.
        _db.execSQL("DROP TABLE IF EXISTS `PaginationIndex`");
        _db.execSQL("DROP TABLE IF EXISTS `Professional`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfessionalBio`");
        _db.execSQL("DROP TABLE IF EXISTS `Purchase`");
        _db.execSQL("DROP TABLE IF EXISTS `Suscription`");
        _db.execSQL("DROP TABLE IF EXISTS `SuscriptionPayment`");
        _db.execSQL("DROP TABLE IF EXISTS `Ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `UserFavorite`");
      }

      // Called by RoomOpenHelper after createAllTables on a brand-new file. It forwards to each
      // RoomDatabase.Callback registered on the builder, in registration order, so those callbacks
      // can seed data into the just-created tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is inherited and stays null when the builder got no callbacks. The loop then
        // never runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after create or migration has finished. It publishes the connection,
      // starts change tracking, and only then hands the connection to user callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited field that the rest of RoomDatabase reads.
        // This must happen before callbacks run, so code they trigger sees an open database.
        mDatabase = _db;
        // Prepares the InvalidationTracker on this connection before any callback runs. Writes
        // made from a callback are then seen by observers, not missed.
        internalInitInvalidationTracker(_db);
        // Same null guard as onCreate: with no registered callbacks, open finishes after tracker
        // setup.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the triggers Room uses
      // to keep FTS tables in sync, so migration statements do not fire them. None of the tables
      // created above is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations have upgraded an existing file. For each of the 28 tables, in order,
      // it builds the expected TableInfo from the column map, an empty foreign-key set and an
      // index set, reads the real shape with TableInfo.read, and compares the two. The first
      // mismatch throws IllegalStateException with both shapes, and no later table is checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, declared type, a not-null flag and a primary-key position.
        // Position 0 means the column is not in the key; 1, 2 and so on give its place in the key.
        // For example, ("id", "TEXT", true, 1) matches `id` TEXT NOT NULL with PRIMARY KEY(`id`),
        // and ("serial", "TEXT", false, 0) matches a nullable column outside the key. The map
        // capacity of 7 equals the column count here.
        final HashMap<String, TableInfo.Column> _columnsAccessToken = new HashMap<String, TableInfo.Column>(7);
        _columnsAccessToken.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAccessToken.put("serial", new TableInfo.Column("serial", "TEXT", false, 0));
        _columnsAccessToken.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0));
        _columnsAccessToken.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0));
        _columnsAccessToken.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAccessToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAccessToken.put("apiAccessKeyId", new TableInfo.Column("apiAccessKeyId", "INTEGER", false, 0));
        // No table in this schema declares foreign keys, so every expected foreign-key set is
        // empty. A migration that adds a foreign key to any table makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessToken = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty, so an index that a migration creates on AccessToken
        // also makes validation fail.
        final HashSet<TableInfo.Index> _indicesAccessToken = new HashSet<TableInfo.Index>(0);
        // The table name given here is the one TableInfo.read looks up. It must match the name
        // used in CREATE TABLE and in the invalidation tracker list.
        final TableInfo _infoAccessToken = new TableInfo("AccessToken", _columnsAccessToken, _foreignKeysAccessToken, _indicesAccessToken);
        // Reads the actual columns, foreign keys and indices of the named table from the migrated
        // file. If the migration never created the table, the result has no columns and the
        // comparison fails.
        final TableInfo _existingAccessToken = TableInfo.read(_db, "AccessToken");
        // equals compares the whole description: name, every column entry, foreign keys and
        // indices. A column that a migration declared with the wrong nullability or key position
        // fails here as surely as a missing column.
        if (!_infoAccessToken.equals(_existingAccessToken)) {
          // The message includes both the expected and the found TableInfo, so the first differing
          // column can be spotted by comparing the two printouts. Throwing here stops the database
          // from opening.
          throw new IllegalStateException("Migration didn't properly handle AccessToken(com.beldavik.model.database.model.AccessToken).\n"
                  + " Expected:\n" + _infoAccessToken + "\n"
                  + " Found:\n" + _existingAccessToken);
        }
        // Activity expects 22 columns with only id in the key. A migration that adds a column to
        // Activity must add it nullable and with the same affinity, or this block throws.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(22);
        _columnsActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsActivity.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsActivity.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsActivity.put("cancelMaxHours", new TableInfo.Column("cancelMaxHours", "INTEGER", false, 0));
        _columnsActivity.put("showAvailability", new TableInfo.Column("showAvailability", "INTEGER", false, 0));
        _columnsActivity.put("showCenterRooms", new TableInfo.Column("showCenterRooms", "INTEGER", false, 0));
        _columnsActivity.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsActivity.put("showProfessionals", new TableInfo.Column("showProfessionals", "INTEGER", false, 0));
        _columnsActivity.put("activitiesGroupId", new TableInfo.Column("activitiesGroupId", "TEXT", false, 0));
        _columnsActivity.put("showTicketsCount", new TableInfo.Column("showTicketsCount", "INTEGER", false, 0));
        _columnsActivity.put("allowCustomersToManageAutopurchaseSettings", new TableInfo.Column("allowCustomersToManageAutopurchaseSettings", "INTEGER", false, 0));
        _columnsActivity.put("preorderHours", new TableInfo.Column("preorderHours", "INTEGER", false, 0));
        _columnsActivity.put("requireMessage", new TableInfo.Column("requireMessage", "INTEGER", false, 0));
        _columnsActivity.put("warningText", new TableInfo.Column("warningText", "TEXT", false, 0));
        _columnsActivity.put("preorderHoursLimit", new TableInfo.Column("preorderHoursLimit", "INTEGER", false, 0));
        _columnsActivity.put("datesAvailableCache", new TableInfo.Column("datesAvailableCache", "TEXT", false, 0));
        _columnsActivity.put("admissionDurationMinutes", new TableInfo.Column("admissionDurationMinutes", "INTEGER", false, 0));
        _columnsActivity.put("wdays", new TableInfo.Column("wdays", "TEXT", false, 0));
        _columnsActivity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsActivity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsActivity.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("Activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        final TableInfo _existingActivity = TableInfo.read(_db, "Activity");
        if (!_infoActivity.equals(_existingActivity)) {
          throw new IllegalStateException("Migration didn't properly handle Activity(com.beldavik.model.database.model.Activity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        // ActivityGroup expects 11 columns, keyed by id alone. orderIndex is the only INTEGER
        // column besides removed.
        final HashMap<String, TableInfo.Column> _columnsActivityGroup = new HashMap<String, TableInfo.Column>(11);
        _columnsActivityGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsActivityGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsActivityGroup.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsActivityGroup.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsActivityGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsActivityGroup.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", false, 0));
        _columnsActivityGroup.put("parentActivitiesGroupId", new TableInfo.Column("parentActivitiesGroupId", "TEXT", false, 0));
        _columnsActivityGroup.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsActivityGroup.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsActivityGroup.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsActivityGroup.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityGroup = new TableInfo("ActivityGroup", _columnsActivityGroup, _foreignKeysActivityGroup, _indicesActivityGroup);
        final TableInfo _existingActivityGroup = TableInfo.read(_db, "ActivityGroup");
        if (!_infoActivityGroup.equals(_existingActivityGroup)) {
          throw new IllegalStateException("Migration didn't properly handle ActivityGroup(com.beldavik.model.database.model.ActivityGroup).\n"
                  + " Expected:\n" + _infoActivityGroup + "\n"
                  + " Found:\n" + _existingActivityGroup);
        }
        // Agreement expects 9 columns keyed by id, with no indices, matching its CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsAgreement = new HashMap<String, TableInfo.Column>(9);
        _columnsAgreement.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAgreement.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsAgreement.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAgreement.put("fulfilledAt", new TableInfo.Column("fulfilledAt", "TEXT", false, 0));
        _columnsAgreement.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsAgreement.put("viewUrl", new TableInfo.Column("viewUrl", "TEXT", false, 0));
        _columnsAgreement.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAgreement.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAgreement.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgreement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgreement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgreement = new TableInfo("Agreement", _columnsAgreement, _foreignKeysAgreement, _indicesAgreement);
        final TableInfo _existingAgreement = TableInfo.read(_db, "Agreement");
        if (!_infoAgreement.equals(_existingAgreement)) {
          throw new IllegalStateException("Migration didn't properly handle Agreement(com.beldavik.model.database.model.Agreement).\n"
                  + " Expected:\n" + _infoAgreement + "\n"
                  + " Found:\n" + _existingAgreement);
        }
        // AppConfig expects 17 columns, all nullable except the id key. Any column a migration
        // adds must appear here with the same flags.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(17);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAppConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppConfig.put("appName", new TableInfo.Column("appName", "TEXT", false, 0));
        _columnsAppConfig.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsAppConfig.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsAppConfig.put("deprecated", new TableInfo.Column("deprecated", "INTEGER", false, 0));
        _columnsAppConfig.put("appleBundle", new TableInfo.Column("appleBundle", "TEXT", false, 0));
        _columnsAppConfig.put("appleId", new TableInfo.Column("appleId", "TEXT", false, 0));
        _columnsAppConfig.put("androidBundle", new TableInfo.Column("androidBundle", "TEXT", false, 0));
        _columnsAppConfig.put("customColor", new TableInfo.Column("customColor", "TEXT", false, 0));
        _columnsAppConfig.put("customColorAccent", new TableInfo.Column("customColorAccent", "TEXT", false, 0));
        _columnsAppConfig.put("appLogoSplash", new TableInfo.Column("appLogoSplash", "TEXT", false, 0));
        _columnsAppConfig.put("minVersionRequired", new TableInfo.Column("minVersionRequired", "TEXT", false, 0));
        _columnsAppConfig.put("googleClientId", new TableInfo.Column("googleClientId", "TEXT", false, 0));
        _columnsAppConfig.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAppConfig.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAppConfig.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(_db, "AppConfig");
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          throw new IllegalStateException("Migration didn't properly handle AppConfig(com.beldavik.model.database.model.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // Admin expects 7 columns. It has the same column names as Professional, but it is
        // validated separately as its own table.
        final HashMap<String, TableInfo.Column> _columnsAdmin = new HashMap<String, TableInfo.Column>(7);
        _columnsAdmin.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAdmin.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdmin.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        _columnsAdmin.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsAdmin.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAdmin.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAdmin.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdmin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdmin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdmin = new TableInfo("Admin", _columnsAdmin, _foreignKeysAdmin, _indicesAdmin);
        final TableInfo _existingAdmin = TableInfo.read(_db, "Admin");
        if (!_infoAdmin.equals(_existingAdmin)) {
          throw new IllegalStateException("Migration didn't properly handle Admin(com.beldavik.model.database.model.Admin).\n"
                  + " Expected:\n" + _infoAdmin + "\n"
                  + " Found:\n" + _existingAdmin);
        }
        // Admission is the one table where id is not the key. Its map lists id as nullable with
        // position 0, and idForPhantom as not null with position 1, matching PRIMARY
        // KEY(`idForPhantom`).
        final HashMap<String, TableInfo.Column> _columnsAdmission = new HashMap<String, TableInfo.Column>(19);
        // A migration that makes id NOT NULL or puts it into the key changes this column's flags,
        // and validation rejects the table.
        _columnsAdmission.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        // idForPhantom must be NOT NULL and the sole key column. If a migration reverses the roles
        // of id and idForPhantom, this check throws.
        _columnsAdmission.put("idForPhantom", new TableInfo.Column("idForPhantom", "TEXT", true, 1));
        _columnsAdmission.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0));
        _columnsAdmission.put("startingAt", new TableInfo.Column("startingAt", "TEXT", false, 0));
        _columnsAdmission.put("endingAt", new TableInfo.Column("endingAt", "TEXT", false, 0));
        _columnsAdmission.put("professionalId", new TableInfo.Column("professionalId", "TEXT", false, 0));
        _columnsAdmission.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsAdmission.put("linkedAdmissionId", new TableInfo.Column("linkedAdmissionId", "TEXT", false, 0));
        _columnsAdmission.put("capacityTotalCache", new TableInfo.Column("capacityTotalCache", "INTEGER", false, 0));
        _columnsAdmission.put("validLinkedTicketsCache", new TableInfo.Column("validLinkedTicketsCache", "INTEGER", false, 0));
        _columnsAdmission.put("atQueueTicketsCache", new TableInfo.Column("atQueueTicketsCache", "INTEGER", false, 0));
        _columnsAdmission.put("details", new TableInfo.Column("details", "TEXT", false, 0));
        _columnsAdmission.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsAdmission.put("userDetails", new TableInfo.Column("userDetails", "TEXT", false, 0));
        _columnsAdmission.put("fullLinkedAdmissionsIdsCache", new TableInfo.Column("fullLinkedAdmissionsIdsCache", "TEXT", false, 0));
        _columnsAdmission.put("centerRooms", new TableInfo.Column("centerRooms", "TEXT", false, 0));
        _columnsAdmission.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAdmission.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAdmission.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdmission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdmission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdmission = new TableInfo("Admission", _columnsAdmission, _foreignKeysAdmission, _indicesAdmission);
        final TableInfo _existingAdmission = TableInfo.read(_db, "Admission");
        if (!_infoAdmission.equals(_existingAdmission)) {
          throw new IllegalStateException("Migration didn't properly handle Admission(com.beldavik.model.database.model.Admission).\n"
                  + " Expected:\n" + _infoAdmission + "\n"
                  + " Found:\n" + _existingAdmission);
        }
        // AutoTicket expects 12 columns, among them TEXT startingTimeString, endingTimeString and
        // wdays, and is keyed by id.
        final HashMap<String, TableInfo.Column> _columnsAutoTicket = new HashMap<String, TableInfo.Column>(12);
        _columnsAutoTicket.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAutoTicket.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsAutoTicket.put("startingAt", new TableInfo.Column("startingAt", "TEXT", false, 0));
        _columnsAutoTicket.put("startingTimeString", new TableInfo.Column("startingTimeString", "TEXT", false, 0));
        _columnsAutoTicket.put("endingTimeString", new TableInfo.Column("endingTimeString", "TEXT", false, 0));
        _columnsAutoTicket.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0));
        _columnsAutoTicket.put("professionalId", new TableInfo.Column("professionalId", "TEXT", false, 0));
        _columnsAutoTicket.put("endingAt", new TableInfo.Column("endingAt", "TEXT", false, 0));
        _columnsAutoTicket.put("wdays", new TableInfo.Column("wdays", "TEXT", false, 0));
        _columnsAutoTicket.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAutoTicket.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAutoTicket.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoTicket = new TableInfo("AutoTicket", _columnsAutoTicket, _foreignKeysAutoTicket, _indicesAutoTicket);
        final TableInfo _existingAutoTicket = TableInfo.read(_db, "AutoTicket");
        if (!_infoAutoTicket.equals(_existingAutoTicket)) {
          throw new IllegalStateException("Migration didn't properly handle AutoTicket(com.beldavik.model.database.model.AutoTicket).\n"
                  + " Expected:\n" + _infoAutoTicket + "\n"
                  + " Found:\n" + _existingAutoTicket);
        }
        // BranchBuilding expects 26 columns; latitude and longitude must read back as REAL, not
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsBranchBuilding = new HashMap<String, TableInfo.Column>(26);
        _columnsBranchBuilding.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBranchBuilding.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBranchBuilding.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0));
        _columnsBranchBuilding.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsBranchBuilding.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsBranchBuilding.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsBranchBuilding.put("main", new TableInfo.Column("main", "INTEGER", false, 0));
        _columnsBranchBuilding.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsBranchBuilding.put("stripePublishableKey", new TableInfo.Column("stripePublishableKey", "TEXT", false, 0));
        _columnsBranchBuilding.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsBranchBuilding.put("avatarLight", new TableInfo.Column("avatarLight", "TEXT", false, 0));
        _columnsBranchBuilding.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsBranchBuilding.put("website", new TableInfo.Column("website", "TEXT", false, 0));
        _columnsBranchBuilding.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsBranchBuilding.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsBranchBuilding.put("allowAppSignup", new TableInfo.Column("allowAppSignup", "INTEGER", false, 0));
        _columnsBranchBuilding.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsBranchBuilding.put("invoiceName", new TableInfo.Column("invoiceName", "TEXT", false, 0));
        _columnsBranchBuilding.put("invoiceVatNumber", new TableInfo.Column("invoiceVatNumber", "TEXT", false, 0));
        _columnsBranchBuilding.put("customColor", new TableInfo.Column("customColor", "TEXT", false, 0));
        _columnsBranchBuilding.put("customColorAccent", new TableInfo.Column("customColorAccent", "TEXT", false, 0));
        _columnsBranchBuilding.put("moduleCustom", new TableInfo.Column("moduleCustom", "INTEGER", false, 0));
        _columnsBranchBuilding.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsBranchBuilding.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsBranchBuilding.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsBranchBuilding.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranchBuilding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBranchBuilding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranchBuilding = new TableInfo("BranchBuilding", _columnsBranchBuilding, _foreignKeysBranchBuilding, _indicesBranchBuilding);
        final TableInfo _existingBranchBuilding = TableInfo.read(_db, "BranchBuilding");
        if (!_infoBranchBuilding.equals(_existingBranchBuilding)) {
          throw new IllegalStateException("Migration didn't properly handle BranchBuilding(com.beldavik.model.database.model.BranchBuilding).\n"
                  + " Expected:\n" + _infoBranchBuilding + "\n"
                  + " Found:\n" + _existingBranchBuilding);
        }
        // Center expects 14 columns keyed by id, with counts and switches held as nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCenter = new HashMap<String, TableInfo.Column>(14);
        _columnsCenter.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCenter.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCenter.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsCenter.put("moduleSignup", new TableInfo.Column("moduleSignup", "INTEGER", false, 0));
        _columnsCenter.put("appsShowBookButton", new TableInfo.Column("appsShowBookButton", "INTEGER", false, 0));
        _columnsCenter.put("appsShowMyTokensButton", new TableInfo.Column("appsShowMyTokensButton", "INTEGER", false, 0));
        _columnsCenter.put("vatName", new TableInfo.Column("vatName", "TEXT", false, 0));
        _columnsCenter.put("appsShowNextSessions", new TableInfo.Column("appsShowNextSessions", "INTEGER", false, 0));
        _columnsCenter.put("moduleInboxMessages", new TableInfo.Column("moduleInboxMessages", "INTEGER", false, 0));
        _columnsCenter.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsCenter.put("visibleAtAppBranchBuildingsCount", new TableInfo.Column("visibleAtAppBranchBuildingsCount", "INTEGER", false, 0));
        _columnsCenter.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsCenter.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsCenter.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCenter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCenter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCenter = new TableInfo("Center", _columnsCenter, _foreignKeysCenter, _indicesCenter);
        final TableInfo _existingCenter = TableInfo.read(_db, "Center");
        if (!_infoCenter.equals(_existingCenter)) {
          throw new IllegalStateException("Migration didn't properly handle Center(com.beldavik.model.database.model.Center).\n"
                  + " Expected:\n" + _infoCenter + "\n"
                  + " Found:\n" + _existingCenter);
        }
        // CenterItem expects 16 columns; prepayPrice must be REAL and stock INTEGER for the
        // comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsCenterItem = new HashMap<String, TableInfo.Column>(16);
        _columnsCenterItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCenterItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCenterItem.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsCenterItem.put("highlighted", new TableInfo.Column("highlighted", "INTEGER", false, 0));
        _columnsCenterItem.put("prepayPrice", new TableInfo.Column("prepayPrice", "REAL", false, 0));
        _columnsCenterItem.put("vat", new TableInfo.Column("vat", "TEXT", false, 0));
        _columnsCenterItem.put("captionForCustomers", new TableInfo.Column("captionForCustomers", "TEXT", false, 0));
        _columnsCenterItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCenterItem.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0));
        _columnsCenterItem.put("stock", new TableInfo.Column("stock", "INTEGER", false, 0));
        _columnsCenterItem.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsCenterItem.put("centerCategoryId", new TableInfo.Column("centerCategoryId", "TEXT", false, 0));
        _columnsCenterItem.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsCenterItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsCenterItem.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsCenterItem.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCenterItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCenterItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCenterItem = new TableInfo("CenterItem", _columnsCenterItem, _foreignKeysCenterItem, _indicesCenterItem);
        final TableInfo _existingCenterItem = TableInfo.read(_db, "CenterItem");
        if (!_infoCenterItem.equals(_existingCenterItem)) {
          throw new IllegalStateException("Migration didn't properly handle CenterItem(com.beldavik.model.database.model.CenterItem).\n"
                  + " Expected:\n" + _infoCenterItem + "\n"
                  + " Found:\n" + _existingCenterItem);
        }
        // CenterItemCategory expects 7 columns: the key, branchBuildingId, name, removed and three
        // timestamps.
        final HashMap<String, TableInfo.Column> _columnsCenterItemCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsCenterItemCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCenterItemCategory.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsCenterItemCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCenterItemCategory.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsCenterItemCategory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsCenterItemCategory.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsCenterItemCategory.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCenterItemCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCenterItemCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCenterItemCategory = new TableInfo("CenterItemCategory", _columnsCenterItemCategory, _foreignKeysCenterItemCategory, _indicesCenterItemCategory);
        final TableInfo _existingCenterItemCategory = TableInfo.read(_db, "CenterItemCategory");
        if (!_infoCenterItemCategory.equals(_existingCenterItemCategory)) {
          throw new IllegalStateException("Migration didn't properly handle CenterItemCategory(com.beldavik.model.database.model.CenterItemCategory).\n"
                  + " Expected:\n" + _infoCenterItemCategory + "\n"
                  + " Found:\n" + _existingCenterItemCategory);
        }
        // CenterStory expects 12 columns keyed by id, all TEXT.
        final HashMap<String, TableInfo.Column> _columnsCenterStory = new HashMap<String, TableInfo.Column>(12);
        _columnsCenterStory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCenterStory.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0));
        _columnsCenterStory.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsCenterStory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCenterStory.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsCenterStory.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", false, 0));
        _columnsCenterStory.put("publishAt", new TableInfo.Column("publishAt", "TEXT", false, 0));
        _columnsCenterStory.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
        _columnsCenterStory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsCenterStory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsCenterStory.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsCenterStory.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCenterStory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCenterStory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCenterStory = new TableInfo("CenterStory", _columnsCenterStory, _foreignKeysCenterStory, _indicesCenterStory);
        final TableInfo _existingCenterStory = TableInfo.read(_db, "CenterStory");
        if (!_infoCenterStory.equals(_existingCenterStory)) {
          throw new IllegalStateException("Migration didn't properly handle CenterStory(com.beldavik.model.database.model.CenterStory).\n"
                  + " Expected:\n" + _infoCenterStory + "\n"
                  + " Found:\n" + _existingCenterStory);
        }
        // CreditCard expects 11 columns. last4, expireYear and expireMonth are TEXT, not INTEGER,
        // and must stay so in any migration.
        final HashMap<String, TableInfo.Column> _columnsCreditCard = new HashMap<String, TableInfo.Column>(11);
        _columnsCreditCard.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCreditCard.put("last4", new TableInfo.Column("last4", "TEXT", false, 0));
        _columnsCreditCard.put("expireYear", new TableInfo.Column("expireYear", "TEXT", false, 0));
        _columnsCreditCard.put("expireMonth", new TableInfo.Column("expireMonth", "TEXT", false, 0));
        _columnsCreditCard.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsCreditCard.put("holder", new TableInfo.Column("holder", "TEXT", false, 0));
        _columnsCreditCard.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsCreditCard.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsCreditCard.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsCreditCard.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsCreditCard.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditCard = new TableInfo("CreditCard", _columnsCreditCard, _foreignKeysCreditCard, _indicesCreditCard);
        final TableInfo _existingCreditCard = TableInfo.read(_db, "CreditCard");
        if (!_infoCreditCard.equals(_existingCreditCard)) {
          throw new IllegalStateException("Migration didn't properly handle CreditCard(com.beldavik.model.database.model.CreditCard).\n"
                  + " Expected:\n" + _infoCreditCard + "\n"
                  + " Found:\n" + _existingCreditCard);
        }
        // InboxMessage expects 17 columns, with pinUp, modifier and removed as INTEGER, and no
        // index on any of them.
        final HashMap<String, TableInfo.Column> _columnsInboxMessage = new HashMap<String, TableInfo.Column>(17);
        _columnsInboxMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsInboxMessage.put("fromResourceId", new TableInfo.Column("fromResourceId", "TEXT", false, 0));
        _columnsInboxMessage.put("fromResourceType", new TableInfo.Column("fromResourceType", "TEXT", false, 0));
        _columnsInboxMessage.put("toResourceId", new TableInfo.Column("toResourceId", "TEXT", false, 0));
        _columnsInboxMessage.put("toResourceType", new TableInfo.Column("toResourceType", "TEXT", false, 0));
        _columnsInboxMessage.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0));
        _columnsInboxMessage.put("untilDate", new TableInfo.Column("untilDate", "TEXT", false, 0));
        _columnsInboxMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsInboxMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsInboxMessage.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsInboxMessage.put("readAt", new TableInfo.Column("readAt", "TEXT", false, 0));
        _columnsInboxMessage.put("pinUp", new TableInfo.Column("pinUp", "INTEGER", false, 0));
        _columnsInboxMessage.put("modifier", new TableInfo.Column("modifier", "INTEGER", false, 0));
        _columnsInboxMessage.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0));
        _columnsInboxMessage.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsInboxMessage.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsInboxMessage.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxMessage = new TableInfo("InboxMessage", _columnsInboxMessage, _foreignKeysInboxMessage, _indicesInboxMessage);
        final TableInfo _existingInboxMessage = TableInfo.read(_db, "InboxMessage");
        if (!_infoInboxMessage.equals(_existingInboxMessage)) {
          throw new IllegalStateException("Migration didn't properly handle InboxMessage(com.beldavik.model.database.model.InboxMessage).\n"
                  + " Expected:\n" + _infoInboxMessage + "\n"
                  + " Found:\n" + _existingInboxMessage);
        }
        // Leaderboard expects 13 columns, including the keyword-named values column as nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsLeaderboard = new HashMap<String, TableInfo.Column>(13);
        _columnsLeaderboard.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLeaderboard.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsLeaderboard.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLeaderboard.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0));
        _columnsLeaderboard.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0));
        _columnsLeaderboard.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsLeaderboard.put("suscriptionsCanAddRow", new TableInfo.Column("suscriptionsCanAddRow", "INTEGER", false, 0));
        _columnsLeaderboard.put("values", new TableInfo.Column("values", "TEXT", false, 0));
        _columnsLeaderboard.put("sortBy", new TableInfo.Column("sortBy", "TEXT", false, 0));
        _columnsLeaderboard.put("leaderboardRowsCount", new TableInfo.Column("leaderboardRowsCount", "INTEGER", false, 0));
        _columnsLeaderboard.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsLeaderboard.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsLeaderboard.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaderboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaderboard = new TableInfo("Leaderboard", _columnsLeaderboard, _foreignKeysLeaderboard, _indicesLeaderboard);
        final TableInfo _existingLeaderboard = TableInfo.read(_db, "Leaderboard");
        if (!_infoLeaderboard.equals(_existingLeaderboard)) {
          throw new IllegalStateException("Migration didn't properly handle Leaderboard(com.beldavik.model.database.model.Leaderboard).\n"
                  + " Expected:\n" + _infoLeaderboard + "\n"
                  + " Found:\n" + _existingLeaderboard);
        }
        // LeaderboardRow expects 23 columns: 9 of its own plus 14 user_ prefixed ones. A migration
        // that adds a column to User without adding the matching user_ column here leaves the two
        // out of step.
        final HashMap<String, TableInfo.Column> _columnsLeaderboardRow = new HashMap<String, TableInfo.Column>(23);
        _columnsLeaderboardRow.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLeaderboardRow.put("leaderboardId", new TableInfo.Column("leaderboardId", "TEXT", false, 0));
        _columnsLeaderboardRow.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsLeaderboardRow.put("values", new TableInfo.Column("values", "TEXT", false, 0));
        _columnsLeaderboardRow.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsLeaderboardRow.put("positionAtLeaderboard", new TableInfo.Column("positionAtLeaderboard", "INTEGER", false, 0));
        _columnsLeaderboardRow.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsLeaderboardRow.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsLeaderboardRow.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        // The user_ columns are plain nullable columns outside the key. user_id is not unique, so
        // several leaderboard rows can carry the same user.
        _columnsLeaderboardRow.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_surname", new TableInfo.Column("user_surname", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_phone", new TableInfo.Column("user_phone", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_tosSigned", new TableInfo.Column("user_tosSigned", "INTEGER", false, 0));
        _columnsLeaderboardRow.put("user_tosSignedAt", new TableInfo.Column("user_tosSignedAt", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_gender", new TableInfo.Column("user_gender", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_birthday", new TableInfo.Column("user_birthday", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_emailVerified", new TableInfo.Column("user_emailVerified", "INTEGER", false, 0));
        _columnsLeaderboardRow.put("user_createdAt", new TableInfo.Column("user_createdAt", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_updatedAt", new TableInfo.Column("user_updatedAt", "TEXT", false, 0));
        _columnsLeaderboardRow.put("user_cachedAt", new TableInfo.Column("user_cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaderboardRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaderboardRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaderboardRow = new TableInfo("LeaderboardRow", _columnsLeaderboardRow, _foreignKeysLeaderboardRow, _indicesLeaderboardRow);
        final TableInfo _existingLeaderboardRow = TableInfo.read(_db, "LeaderboardRow");
        if (!_infoLeaderboardRow.equals(_existingLeaderboardRow)) {
          throw new IllegalStateException("Migration didn't properly handle LeaderboardRow(com.beldavik.model.database.model.LeaderboardRow).\n"
                  + " Expected:\n" + _infoLeaderboardRow + "\n"
                  + " Found:\n" + _existingLeaderboardRow);
        }
        // Notification expects 18 columns; notificationMessageId and recipientId must stay INTEGER
        // while resourceId stays TEXT.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(18);
        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNotification.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0));
        _columnsNotification.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0));
        _columnsNotification.put("resource", new TableInfo.Column("resource", "TEXT", false, 0));
        _columnsNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0));
        _columnsNotification.put("sentAt", new TableInfo.Column("sentAt", "TEXT", false, 0));
        _columnsNotification.put("seenAt", new TableInfo.Column("seenAt", "TEXT", false, 0));
        _columnsNotification.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0));
        _columnsNotification.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsNotification.put("sendPush", new TableInfo.Column("sendPush", "INTEGER", false, 0));
        _columnsNotification.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0));
        _columnsNotification.put("asleep", new TableInfo.Column("asleep", "INTEGER", false, 0));
        _columnsNotification.put("notificationMessageId", new TableInfo.Column("notificationMessageId", "INTEGER", false, 0));
        _columnsNotification.put("recipientId", new TableInfo.Column("recipientId", "INTEGER", false, 0));
        _columnsNotification.put("recipientType", new TableInfo.Column("recipientType", "TEXT", false, 0));
        _columnsNotification.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsNotification.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsNotification.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle Notification(com.beldavik.model.database.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // NotificationSettings expects 13 columns. Each of its 8 push and email settings is a
        // nullable INTEGER, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsNotificationSettings = new HashMap<String, TableInfo.Column>(13);
        _columnsNotificationSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNotificationSettings.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsNotificationSettings.put("purchaseConfirmPush", new TableInfo.Column("purchaseConfirmPush", "INTEGER", false, 0));
        _columnsNotificationSettings.put("purchaseConfirmEmail", new TableInfo.Column("purchaseConfirmEmail", "INTEGER", false, 0));
        _columnsNotificationSettings.put("queueAlertPush", new TableInfo.Column("queueAlertPush", "INTEGER", false, 0));
        _columnsNotificationSettings.put("queueAlertEmail", new TableInfo.Column("queueAlertEmail", "INTEGER", false, 0));
        _columnsNotificationSettings.put("cancelationAlertPush", new TableInfo.Column("cancelationAlertPush", "INTEGER", false, 0));
        _columnsNotificationSettings.put("cancelationAlertEmail", new TableInfo.Column("cancelationAlertEmail", "INTEGER", false, 0));
        _columnsNotificationSettings.put("promoPush", new TableInfo.Column("promoPush", "INTEGER", false, 0));
        _columnsNotificationSettings.put("promoEmail", new TableInfo.Column("promoEmail", "INTEGER", false, 0));
        _columnsNotificationSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsNotificationSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsNotificationSettings.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationSettings = new TableInfo("NotificationSettings", _columnsNotificationSettings, _foreignKeysNotificationSettings, _indicesNotificationSettings);
        final TableInfo _existingNotificationSettings = TableInfo.read(_db, "NotificationSettings");
        if (!_infoNotificationSettings.equals(_existingNotificationSettings)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationSettings(com.beldavik.model.database.model.NotificationSettings).\n"
                  + " Expected:\n" + _infoNotificationSettings + "\n"
                  + " Found:\n" + _existingNotificationSettings);
        }
        // PaginationIndex is the only table whose expected index set is not empty. Its map holds 3
        // columns, two of which make up the composite key.
        final HashMap<String, TableInfo.Column> _columnsPaginationIndex = new HashMap<String, TableInfo.Column>(3);
        // Key positions follow the order inside PRIMARY KEY: paginationKey is 1 and
        // paginationIndex is 2. Swapping the order in a migrated table makes validation fail, even
        // though the columns are the same.
        _columnsPaginationIndex.put("paginationKey", new TableInfo.Column("paginationKey", "TEXT", true, 1));
        // paginationIndex is INTEGER and NOT NULL, being the second key part. A migration that
        // leaves it nullable is rejected here.
        _columnsPaginationIndex.put("paginationIndex", new TableInfo.Column("paginationIndex", "INTEGER", true, 2));
        _columnsPaginationIndex.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaginationIndex = new HashSet<TableInfo.ForeignKey>(0);
        // The set is sized for the one index this table declares.
        final HashSet<TableInfo.Index> _indicesPaginationIndex = new HashSet<TableInfo.Index>(1);
        // The expected index must match the created one by name, by the unique flag and by the
        // ordered column list (paginationKey then id). A migration that creates it under another
        // name, without UNIQUE, or with the columns reversed fails the table comparison.
        _indicesPaginationIndex.add(new TableInfo.Index("index_PaginationIndex_paginationKey_id", true, Arrays.asList("paginationKey","id")));
        final TableInfo _infoPaginationIndex = new TableInfo("PaginationIndex", _columnsPaginationIndex, _foreignKeysPaginationIndex, _indicesPaginationIndex);
        final TableInfo _existingPaginationIndex = TableInfo.read(_db, "PaginationIndex");
        if (!_infoPaginationIndex.equals(_existingPaginationIndex)) {
          throw new IllegalStateException("Migration didn't properly handle PaginationIndex(com.beldavik.model.database.model.PaginationIndex).\n"
                  + " Expected:\n" + _infoPaginationIndex + "\n"
                  + " Found:\n" + _existingPaginationIndex);
        }
        // Professional expects 7 columns keyed by id, the same names as Admin.
        final HashMap<String, TableInfo.Column> _columnsProfessional = new HashMap<String, TableInfo.Column>(7);
        _columnsProfessional.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProfessional.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfessional.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        _columnsProfessional.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsProfessional.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsProfessional.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsProfessional.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfessional = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfessional = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfessional = new TableInfo("Professional", _columnsProfessional, _foreignKeysProfessional, _indicesProfessional);
        final TableInfo _existingProfessional = TableInfo.read(_db, "Professional");
        if (!_infoProfessional.equals(_existingProfessional)) {
          throw new IllegalStateException("Migration didn't properly handle Professional(com.beldavik.model.database.model.Professional).\n"
                  + " Expected:\n" + _infoProfessional + "\n"
                  + " Found:\n" + _existingProfessional);
        }
        // ProfessionalBio is keyed by professionalId at position 1, not by an id column. A
        // migration that adds an id key to this table would not match.
        final HashMap<String, TableInfo.Column> _columnsProfessionalBio = new HashMap<String, TableInfo.Column>(11);
        _columnsProfessionalBio.put("professionalId", new TableInfo.Column("professionalId", "TEXT", true, 1));
        _columnsProfessionalBio.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsProfessionalBio.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0));
        _columnsProfessionalBio.put("linkedin", new TableInfo.Column("linkedin", "TEXT", false, 0));
        _columnsProfessionalBio.put("instagram", new TableInfo.Column("instagram", "TEXT", false, 0));
        _columnsProfessionalBio.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0));
        _columnsProfessionalBio.put("youtube", new TableInfo.Column("youtube", "TEXT", false, 0));
        _columnsProfessionalBio.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsProfessionalBio.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsProfessionalBio.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsProfessionalBio.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfessionalBio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfessionalBio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfessionalBio = new TableInfo("ProfessionalBio", _columnsProfessionalBio, _foreignKeysProfessionalBio, _indicesProfessionalBio);
        final TableInfo _existingProfessionalBio = TableInfo.read(_db, "ProfessionalBio");
        if (!_infoProfessionalBio.equals(_existingProfessionalBio)) {
          throw new IllegalStateException("Migration didn't properly handle ProfessionalBio(com.beldavik.model.database.model.ProfessionalBio).\n"
                  + " Expected:\n" + _infoProfessionalBio + "\n"
                  + " Found:\n" + _existingProfessionalBio);
        }
        // Purchase expects 30 columns. priceForAutopurchase and discountForAutopurchase must be
        // REAL while finalPrice stays TEXT.
        final HashMap<String, TableInfo.Column> _columnsPurchase = new HashMap<String, TableInfo.Column>(30);
        _columnsPurchase.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPurchase.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0));
        _columnsPurchase.put("finalPrice", new TableInfo.Column("finalPrice", "TEXT", false, 0));
        _columnsPurchase.put("tokensTypeCaption", new TableInfo.Column("tokensTypeCaption", "TEXT", false, 0));
        _columnsPurchase.put("tokensTypeId", new TableInfo.Column("tokensTypeId", "TEXT", false, 0));
        _columnsPurchase.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0));
        _columnsPurchase.put("endOfTermAt", new TableInfo.Column("endOfTermAt", "TEXT", false, 0));
        _columnsPurchase.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0));
        _columnsPurchase.put("paidAt", new TableInfo.Column("paidAt", "TEXT", false, 0));
        _columnsPurchase.put("customCaption", new TableInfo.Column("customCaption", "TEXT", false, 0));
        _columnsPurchase.put("voucherUsedRate", new TableInfo.Column("voucherUsedRate", "INTEGER", false, 0));
        _columnsPurchase.put("tokensCount", new TableInfo.Column("tokensCount", "INTEGER", false, 0));
        _columnsPurchase.put("extraDays", new TableInfo.Column("extraDays", "INTEGER", false, 0));
        _columnsPurchase.put("captionCache", new TableInfo.Column("captionCache", "TEXT", false, 0));
        _columnsPurchase.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0));
        _columnsPurchase.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0));
        _columnsPurchase.put("priceForAutopurchase", new TableInfo.Column("priceForAutopurchase", "REAL", false, 0));
        _columnsPurchase.put("discountForAutopurchase", new TableInfo.Column("discountForAutopurchase", "REAL", false, 0));
        _columnsPurchase.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsPurchase.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0));
        _columnsPurchase.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0));
        _columnsPurchase.put("perTokenTypeAvailabilityDates", new TableInfo.Column("perTokenTypeAvailabilityDates", "TEXT", false, 0));
        _columnsPurchase.put("tokensTypes", new TableInfo.Column("tokensTypes", "TEXT", false, 0));
        _columnsPurchase.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsPurchase.put("autopurchaseAtEndOfTerm", new TableInfo.Column("autopurchaseAtEndOfTerm", "INTEGER", false, 0));
        _columnsPurchase.put("vat", new TableInfo.Column("vat", "TEXT", false, 0));
        _columnsPurchase.put("refunded", new TableInfo.Column("refunded", "INTEGER", false, 0));
        _columnsPurchase.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsPurchase.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsPurchase.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchase = new TableInfo("Purchase", _columnsPurchase, _foreignKeysPurchase, _indicesPurchase);
        final TableInfo _existingPurchase = TableInfo.read(_db, "Purchase");
        if (!_infoPurchase.equals(_existingPurchase)) {
          throw new IllegalStateException("Migration didn't properly handle Purchase(com.beldavik.model.database.model.Purchase).\n"
                  + " Expected:\n" + _infoPurchase + "\n"
                  + " Found:\n" + _existingPurchase);
        }
        // Suscription expects 14 columns keyed by id, holding its own name, surname, phone,
        // birthday and email copies.
        final HashMap<String, TableInfo.Column> _columnsSuscription = new HashMap<String, TableInfo.Column>(14);
        _columnsSuscription.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSuscription.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0));
        _columnsSuscription.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsSuscription.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0));
        _columnsSuscription.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsSuscription.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsSuscription.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSuscription.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        _columnsSuscription.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsSuscription.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsSuscription.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsSuscription.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsSuscription.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsSuscription.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuscription = new TableInfo("Suscription", _columnsSuscription, _foreignKeysSuscription, _indicesSuscription);
        final TableInfo _existingSuscription = TableInfo.read(_db, "Suscription");
        if (!_infoSuscription.equals(_existingSuscription)) {
          throw new IllegalStateException("Migration didn't properly handle Suscription(com.beldavik.model.database.model.Suscription).\n"
                  + " Expected:\n" + _infoSuscription + "\n"
                  + " Found:\n" + _existingSuscription);
        }
        // SuscriptionPayment expects 17 columns, all nullable apart from the id key.
        final HashMap<String, TableInfo.Column> _columnsSuscriptionPayment = new HashMap<String, TableInfo.Column>(17);
        _columnsSuscriptionPayment.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSuscriptionPayment.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("paid", new TableInfo.Column("paid", "INTEGER", false, 0));
        _columnsSuscriptionPayment.put("vat", new TableInfo.Column("vat", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("paidAt", new TableInfo.Column("paidAt", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("refundedAt", new TableInfo.Column("refundedAt", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("stripeId", new TableInfo.Column("stripeId", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("stripeSecret", new TableInfo.Column("stripeSecret", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsSuscriptionPayment.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuscriptionPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuscriptionPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuscriptionPayment = new TableInfo("SuscriptionPayment", _columnsSuscriptionPayment, _foreignKeysSuscriptionPayment, _indicesSuscriptionPayment);
        final TableInfo _existingSuscriptionPayment = TableInfo.read(_db, "SuscriptionPayment");
        if (!_infoSuscriptionPayment.equals(_existingSuscriptionPayment)) {
          throw new IllegalStateException("Migration didn't properly handle SuscriptionPayment(com.beldavik.model.database.model.SuscriptionPayment).\n"
                  + " Expected:\n" + _infoSuscriptionPayment + "\n"
                  + " Found:\n" + _existingSuscriptionPayment);
        }
        // Ticket expects 17 columns; atQueue, canceled, paid and confirmed are nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(17);
        _columnsTicket.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTicket.put("admissionId", new TableInfo.Column("admissionId", "TEXT", false, 0));
        _columnsTicket.put("atQueue", new TableInfo.Column("atQueue", "INTEGER", false, 0));
        _columnsTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", false, 0));
        _columnsTicket.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0));
        _columnsTicket.put("paid", new TableInfo.Column("paid", "INTEGER", false, 0));
        _columnsTicket.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", false, 0));
        _columnsTicket.put("userDetails", new TableInfo.Column("userDetails", "TEXT", false, 0));
        _columnsTicket.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0));
        _columnsTicket.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0));
        _columnsTicket.put("startingAt", new TableInfo.Column("startingAt", "TEXT", false, 0));
        _columnsTicket.put("endingAt", new TableInfo.Column("endingAt", "TEXT", false, 0));
        _columnsTicket.put("cancelMaxTime", new TableInfo.Column("cancelMaxTime", "TEXT", false, 0));
        _columnsTicket.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsTicket.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsTicket.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsTicket.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicket = new TableInfo("Ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final TableInfo _existingTicket = TableInfo.read(_db, "Ticket");
        if (!_infoTicket.equals(_existingTicket)) {
          throw new IllegalStateException("Migration didn't properly handle Ticket(com.beldavik.model.database.model.Ticket).\n"
                  + " Expected:\n" + _infoTicket + "\n"
                  + " Found:\n" + _existingTicket);
        }
        // User expects 14 columns. These same 14 names also appear, with a user_ prefix, in
        // LeaderboardRow.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUser.put("tosSigned", new TableInfo.Column("tosSigned", "INTEGER", false, 0));
        _columnsUser.put("tosSignedAt", new TableInfo.Column("tosSignedAt", "TEXT", false, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0));
        _columnsUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsUser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsUser.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.beldavik.model.database.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // UserFavorite has no id column. Its 6 columns are keyed by the pair of resource columns.
        final HashMap<String, TableInfo.Column> _columnsUserFavorite = new HashMap<String, TableInfo.Column>(6);
        // resourceId is key position 1 and NOT NULL.
        _columnsUserFavorite.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1));
        // resourceType is key position 2 and also NOT NULL. Both must keep this order for the
        // composite key to match.
        _columnsUserFavorite.put("resourceType", new TableInfo.Column("resourceType", "TEXT", true, 2));
        _columnsUserFavorite.put("branchBuildingId", new TableInfo.Column("branchBuildingId", "TEXT", false, 0));
        _columnsUserFavorite.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsUserFavorite.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsUserFavorite.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFavorite = new TableInfo("UserFavorite", _columnsUserFavorite, _foreignKeysUserFavorite, _indicesUserFavorite);
        final TableInfo _existingUserFavorite = TableInfo.read(_db, "UserFavorite");
        if (!_infoUserFavorite.equals(_existingUserFavorite)) {
          throw new IllegalStateException("Migration didn't properly handle UserFavorite(com.beldavik.model.database.model.UserFavorite).\n"
                  + " Expected:\n" + _infoUserFavorite + "\n"
                  + " Found:\n" + _existingUserFavorite);
        }
      }

      // Nothing runs after migrations; validateMigration has already checked the result by this
      // point, and onOpen follows.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "24634ff7b86144a632cfcd77c9c72ce1", "03bcb41be4131c793539d81794062900");
    // The name comes from the database configuration; a null name gives an in-memory database
    // instead of a file. The callback built above is what makes the helper run create, migrate and
    // open logic.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a custom SupportSQLiteOpenHelper factory given
    // to the builder is used here. The helper is returned unopened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can be told about. A table missing from this list
  // cannot be observed, so any table added to createAllTables also belongs here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS content table with a shadow table to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views that would need to be linked to their base
    // tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 28 names match the tables created in createAllTables, in the same order. The tracker
    // records changes against these names, and queries that observe data use them to decide when
    // to re-run.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccessToken","Activity","ActivityGroup","Agreement","AppConfig","Admin","Admission","AutoTicket","BranchBuilding","Center","CenterItem","CenterItemCategory","CenterStory","CreditCard","InboxMessage","Leaderboard","LeaderboardRow","Notification","NotificationSettings","PaginationIndex","Professional","ProfessionalBio","Purchase","Suscription","SuscriptionPayment","Ticket","User","UserFavorite");
  }

  // Deletes every row from all 28 entity tables in one transaction, then compacts the file.
  // room_master_table is not touched, so the schema identity survives and the next open still
  // matches.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    // Deleting and vacuuming can take long.
    super.assertNotMainThread();
    // Opening the writable database here may itself trigger create or migration if nothing has
    // opened it yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The finally block runs the checkpoint and VACUUM even if a DELETE throws. In that case
    // endTransaction has already rolled the deletes back.
    try {
      // The RoomDatabase wrapper is used rather than _db.beginTransaction, so the invalidation
      // tracker syncs its triggers first and later learns which tables changed.
      super.beginTransaction();
      // No foreign keys are declared, so the order of these deletes does not matter. DELETE
      // without WHERE removes every row but keeps table structure and indexes.
      _db.execSQL("DELETE FROM `AccessToken`");
      _db.execSQL("DELETE FROM `Activity`");
      _db.execSQL("DELETE FROM `ActivityGroup`");
      _db.execSQL("DELETE FROM `Agreement`");
      _db.execSQL("DELETE FROM `AppConfig`");
      _db.execSQL("DELETE FROM `Admin`");
      _db.execSQL("DELETE FROM `Admission`");
      _db.execSQL("DELETE FROM `AutoTicket`");
      _db.execSQL("DELETE FROM `BranchBuilding`");
      _db.execSQL("DELETE FROM `Center`");
      _db.execSQL("DELETE FROM `CenterItem`");
      _db.execSQL("DELETE FROM `CenterItemCategory`");
      _db.execSQL("DELETE FROM `CenterStory`");
      _db.execSQL("DELETE FROM `CreditCard`");
      _db.execSQL("DELETE FROM `InboxMessage`");
      _db.execSQL("DELETE FROM `Leaderboard`");
      _db.execSQL("DELETE FROM `LeaderboardRow`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `NotificationSettings`");
      _db.execSQL("DELETE FROM `PaginationIndex`");
      _db.execSQL("DELETE FROM `Professional`");
      _db.execSQL("DELETE FROM `ProfessionalBio`");
      _db.execSQL("DELETE FROM `Purchase`");
      _db.execSQL("DELETE FROM `Suscription`");
      _db.execSQL("DELETE FROM `SuscriptionPayment`");
      _db.execSQL("DELETE FROM `Ticket`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `UserFavorite`");
      // Only reached if all 28 deletes succeed. Otherwise endTransaction rolls everything back,
      // and no table ends up half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Through the RoomDatabase wrapper, it also lets the invalidation
      // tracker notify observers of the cleared tables once the outermost transaction ends.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, the nested endTransaction leaves it open, and this check skips the compaction
      // rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give the space freed by the deletes back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy initialisation with double-checked locking. The first check reads the volatile field
  // without locking, so calls after the first one cost a single read. The lock is the database
  // object itself, which every accessor here shares. That means the first creation of different
  // DAOs happens one at a time.
  @Override
  public AccessTokenDao accessTokenDao() {
    // Fast path: once set, the field never changes, so the cached instance is returned without
    // taking the lock.
    if (_accessTokenDao != null) {
      return _accessTokenDao;
    } else {
      // Example: two threads call at the same moment and both see null. Thread A enters, creates
      // and stores the DAO. Thread B waits, enters, sees the field already set, and returns A's
      // instance, so only one DAO_Impl is built.
      synchronized(this) {
        // The second null check inside the lock is what keeps a waiting thread from building a
        // second instance after the first thread has set the field.
        if(_accessTokenDao == null) {
          // The DAO receives this database. It therefore runs its statements through the same open
          // helper, transactions and invalidation tracker as the rest of the database.
          _accessTokenDao = new AccessTokenDao_Impl(this);
        }
        // The return is inside the lock, so the thread that created the instance hands back the
        // same reference it just stored.
        return _accessTokenDao;
      }
    }
  }

  // Same lazy pattern as accessTokenDao, for the Activity DAO. The instance is built once under
  // the database lock and reused on later calls.
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // Returns the single ActivityGroupDao_Impl. The unlocked read serves later calls; the locked
  // recheck handles concurrent first calls.
  @Override
  public ActivityGroupDao activityGroupDao() {
    if (_activityGroupDao != null) {
      return _activityGroupDao;
    } else {
      synchronized(this) {
        if(_activityGroupDao == null) {
          _activityGroupDao = new ActivityGroupDao_Impl(this);
        }
        return _activityGroupDao;
      }
    }
  }

  // Lazily builds and caches the AgreementDao_Impl, locking on the database only while the field
  // is still null.
  @Override
  public AgreementDao agreementDao() {
    if (_agreementDao != null) {
      return _agreementDao;
    } else {
      synchronized(this) {
        if(_agreementDao == null) {
          _agreementDao = new AgreementDao_Impl(this);
        }
        return _agreementDao;
      }
    }
  }

  // Returns the shared AppConfigDao_Impl. The first caller creates it under the lock, and every
  // later caller reads the volatile field directly.
  @Override
  public AppConfigDao appConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  // Lazy, lock-guarded creation of the AdminDao_Impl. Concurrent first calls receive the same
  // object.
  @Override
  public AdminDao adminDao() {
    if (_adminDao != null) {
      return _adminDao;
    } else {
      synchronized(this) {
        if(_adminDao == null) {
          _adminDao = new AdminDao_Impl(this);
        }
        return _adminDao;
      }
    }
  }

  // Returns the single AdmissionDao_Impl, built on first request. The recheck inside the lock
  // stops a duplicate from being built.
  @Override
  public AdmissionDao admissionDao() {
    if (_admissionDao != null) {
      return _admissionDao;
    } else {
      synchronized(this) {
        if(_admissionDao == null) {
          _admissionDao = new AdmissionDao_Impl(this);
        }
        return _admissionDao;
      }
    }
  }

  // Lazily creates the AutoTicketDao_Impl, passing this database so it shares the connection and
  // tracker.
  @Override
  public AutoTicketDao autoTicketDao() {
    if (_autoTicketDao != null) {
      return _autoTicketDao;
    } else {
      synchronized(this) {
        if(_autoTicketDao == null) {
          _autoTicketDao = new AutoTicketDao_Impl(this);
        }
        return _autoTicketDao;
      }
    }
  }

  // Returns the cached BranchBuildingDao_Impl, creating it under the shared database lock the
  // first time.
  @Override
  public BranchBuildingDao branchBuildingDao() {
    if (_branchBuildingDao != null) {
      return _branchBuildingDao;
    } else {
      synchronized(this) {
        if(_branchBuildingDao == null) {
          _branchBuildingDao = new BranchBuildingDao_Impl(this);
        }
        return _branchBuildingDao;
      }
    }
  }

  // Same double-checked pattern for the Center DAO. After the first call, no lock is taken.
  @Override
  public CenterDao centerDao() {
    if (_centerDao != null) {
      return _centerDao;
    } else {
      synchronized(this) {
        if(_centerDao == null) {
          _centerDao = new CenterDao_Impl(this);
        }
        return _centerDao;
      }
    }
  }

  // Builds the CenterItemDao_Impl once. Callers racing on the first call wait on the database lock
  // and get the same instance.
  @Override
  public CenterItemDao centerItemDao() {
    if (_centerItemDao != null) {
      return _centerItemDao;
    } else {
      synchronized(this) {
        if(_centerItemDao == null) {
          _centerItemDao = new CenterItemDao_Impl(this);
        }
        return _centerItemDao;
      }
    }
  }

  // Returns the lazily created CenterItemCategoryDao_Impl, cached in its volatile field.
  @Override
  public CenterItemCategoryDao centerItemCategoryDao() {
    if (_centerItemCategoryDao != null) {
      return _centerItemCategoryDao;
    } else {
      synchronized(this) {
        if(_centerItemCategoryDao == null) {
          _centerItemCategoryDao = new CenterItemCategoryDao_Impl(this);
        }
        return _centerItemCategoryDao;
      }
    }
  }

  // Creates the CenterStoryDao_Impl on first use and then reuses it.
  @Override
  public CenterStoryDao centerStoryDao() {
    if (_centerStoryDao != null) {
      return _centerStoryDao;
    } else {
      synchronized(this) {
        if(_centerStoryDao == null) {
          _centerStoryDao = new CenterStoryDao_Impl(this);
        }
        return _centerStoryDao;
      }
    }
  }

  // Lazily builds the CreditCardDao_Impl under the database lock and returns the cached instance
  // afterwards.
  @Override
  public CreditCardDao creditCardDao() {
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      synchronized(this) {
        if(_creditCardDao == null) {
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        return _creditCardDao;
      }
    }
  }

  // Returns the single InboxMessageDao_Impl; the first call constructs it with this database.
  @Override
  public InboxMessageDao inboxMessageDao() {
    if (_inboxMessageDao != null) {
      return _inboxMessageDao;
    } else {
      synchronized(this) {
        if(_inboxMessageDao == null) {
          _inboxMessageDao = new InboxMessageDao_Impl(this);
        }
        return _inboxMessageDao;
      }
    }
  }

  // Lazy, lock-guarded creation of the LeaderboardDao_Impl.
  @Override
  public LeaderboardDao leaderboardDao() {
    if (_leaderboardDao != null) {
      return _leaderboardDao;
    } else {
      synchronized(this) {
        if(_leaderboardDao == null) {
          _leaderboardDao = new LeaderboardDao_Impl(this);
        }
        return _leaderboardDao;
      }
    }
  }

  // Returns the shared LeaderboardRowDao_Impl, created once on first request.
  @Override
  public LeaderboardRowDao leaderboardRowDao() {
    if (_leaderboardRowDao != null) {
      return _leaderboardRowDao;
    } else {
      synchronized(this) {
        if(_leaderboardRowDao == null) {
          _leaderboardRowDao = new LeaderboardRowDao_Impl(this);
        }
        return _leaderboardRowDao;
      }
    }
  }

  // Builds the NotificationDao_Impl once and hands the same reference to every caller.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Lazily creates the NotificationSettingsDao_Impl; the locked recheck avoids a second
  // construction.
  @Override
  public NotificationSettingsDao notificationSettingsDao() {
    if (_notificationSettingsDao != null) {
      return _notificationSettingsDao;
    } else {
      synchronized(this) {
        if(_notificationSettingsDao == null) {
          _notificationSettingsDao = new NotificationSettingsDao_Impl(this);
        }
        return _notificationSettingsDao;
      }
    }
  }

  // Returns the single PaginationIndexDao_Impl, built under the shared lock on first call.
  @Override
  public PaginationIndexDao paginationIndexDao() {
    if (_paginationIndexDao != null) {
      return _paginationIndexDao;
    } else {
      synchronized(this) {
        if(_paginationIndexDao == null) {
          _paginationIndexDao = new PaginationIndexDao_Impl(this);
        }
        return _paginationIndexDao;
      }
    }
  }

  // Same pattern for the Professional DAO, cached in its volatile field.
  @Override
  public ProfessionalDao professionalDao() {
    if (_professionalDao != null) {
      return _professionalDao;
    } else {
      synchronized(this) {
        if(_professionalDao == null) {
          _professionalDao = new ProfessionalDao_Impl(this);
        }
        return _professionalDao;
      }
    }
  }

  // Lazily builds the ProfessionalBioDao_Impl and reuses it on later calls.
  @Override
  public ProfessionalBioDao professionalBioDao() {
    if (_professionalBioDao != null) {
      return _professionalBioDao;
    } else {
      synchronized(this) {
        if(_professionalBioDao == null) {
          _professionalBioDao = new ProfessionalBioDao_Impl(this);
        }
        return _professionalBioDao;
      }
    }
  }

  // Returns the single PurchaseDao_Impl, creating it the first time under the database lock.
  @Override
  public PurchaseDao purchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  // Lazy, lock-guarded creation of the SuscriptionDao_Impl.
  @Override
  public SuscriptionDao suscriptionDao() {
    if (_suscriptionDao != null) {
      return _suscriptionDao;
    } else {
      synchronized(this) {
        if(_suscriptionDao == null) {
          _suscriptionDao = new SuscriptionDao_Impl(this);
        }
        return _suscriptionDao;
      }
    }
  }

  // Returns the cached SuscriptionPaymentDao_Impl, built once with this database.
  @Override
  public SuscriptionPaymentDao suscriptionPaymentDao() {
    if (_suscriptionPaymentDao != null) {
      return _suscriptionPaymentDao;
    } else {
      synchronized(this) {
        if(_suscriptionPaymentDao == null) {
          _suscriptionPaymentDao = new SuscriptionPaymentDao_Impl(this);
        }
        return _suscriptionPaymentDao;
      }
    }
  }

  // Creates the TicketDao_Impl on first request; later calls take the unlocked fast path.
  @Override
  public TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  // Returns the single UserDao_Impl, built lazily under the shared lock.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Last of the DAO accessors, with the same double-checked pattern. The UserFavoriteDao_Impl is
  // built once and shared by every caller.
  @Override
  public UserFavoriteDao userFavoriteDao() {
    if (_userFavoriteDao != null) {
      return _userFavoriteDao;
    } else {
      synchronized(this) {
        if(_userFavoriteDao == null) {
          _userFavoriteDao = new UserFavoriteDao_Impl(this);
        }
        return _userFavoriteDao;
      }
    }
  }
}
