/*
 * Holds the Room schema steps that take an installed database from version 5 up to version 20,
 * with one Migration object per version step. Each step drops one or more tables and recreates
 * them with the column list that version expects, so the rows in those tables are discarded rather
 * than copied across. When the migrations array is handed to Room, it chains the steps by their
 * start and end versions: an install at version 12 runs 12 to 13, then 13 to 14, and so on through
 * 19 to 20. The steps share no state and work only through the SupportSQLiteDatabase passed to
 * migrate.
 */
package com.beldavik.model.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppDatabaseMigrations {

    /**
     * Equals the end version of the last step in the array, 20; a target above 20 would have no
     * migration path here.
     */
    const val version = 20

    /**
     * Version 5 to 6 rebuilds BranchBuilding and CenterItem. The two tables do not reference each
     * other, so their order inside the step does not matter.
     */
    private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE BranchBuilding")
            // Room checks each table after migration against the schema it expects, so a different
            // column name, type, nullability or primary key in this statement makes the upgrade
            // fail. In this table and in every other recreated table, id is the only NOT NULL
            // column and is the primary key, so a second row with the same id conflicts; all other
            // columns accept null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `BranchBuilding` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `centerId` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `main` INTEGER, `removed` INTEGER, `stripePublishableKey` TEXT, `avatar` TEXT, `avatarLight` TEXT, `phone` TEXT, `website` TEXT, `email` TEXT, `description` TEXT, `allowAppSignup` INTEGER, `timeZone` TEXT, `invoiceName` TEXT, `invoiceVatNumber` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `moduleCustom` INTEGER, `image` TEXT, PRIMARY KEY(`id`))");

            // CenterItem
            database.execSQL("DROP TABLE CenterItem")
            // CenterItem at version 6 has no vat column; the next step adds one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CenterItem` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `removed` INTEGER, `highlighted` INTEGER, `prepayPrice` REAL, `captionForCustomers` TEXT, `description` TEXT, `currencyCode` TEXT, `stock` INTEGER, `branchBuildingId` TEXT, `centerCategoryId` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // CenterItem
            database.execSQL("DROP TABLE CenterItem")
            // Same as the version 6 CenterItem layout, with vat TEXT inserted after prepayPrice.
            // The old table is dropped first, so the new column needs no default for existing
            // rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CenterItem` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `removed` INTEGER, `highlighted` INTEGER, `prepayPrice` REAL, `vat` TEXT, `captionForCustomers` TEXT, `description` TEXT, `currencyCode` TEXT, `stock` INTEGER, `branchBuildingId` TEXT, `centerCategoryId` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // LeaderboardRow
            database.execSQL("DROP TABLE LeaderboardRow")
            // The user_ columns repeat the User table's fields under a prefix, stored inline in
            // each leaderboard row. Here user_birthday is INTEGER; the 15 to 16 step rebuilds the
            // table with it as TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LeaderboardRow` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `leaderboardId` TEXT, `suscriptionId` TEXT, `values` TEXT, `removed` INTEGER, `positionAtLeaderboard` INTEGER, `user_createdAt` TEXT, `user_updatedAt` TEXT, `user_cachedAt` TEXT, `user_id` TEXT, `user_name` TEXT, `user_surname` TEXT, `user_email` TEXT, `user_phone` TEXT, `user_avatar` TEXT, `user_tosSigned` INTEGER, `user_tosSignedAt` TEXT, `user_gender` TEXT, `user_birthday` INTEGER, `user_emailVerified` INTEGER, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SuscriptionPayment
            database.execSQL("DROP TABLE SuscriptionPayment")
            // price and vat are TEXT here rather than REAL, unlike CenterItem's prepayPrice.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SuscriptionPayment` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `suscriptionId` TEXT, `price` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `paid` INTEGER, `vat` TEXT, `paidAt` TEXT, `refundedAt` TEXT, `caption` TEXT, `resourceId` TEXT, `resourceType` TEXT, `stripeId` TEXT, `stripeSecret` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // ActivityGroup
            database.execSQL("DROP TABLE ActivityGroup")
            // parentActivitiesGroupId is INTEGER here while id is TEXT; the 18 to 19 step
            // recreates the table with it as TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ActivityGroup` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `branchBuildingId` TEXT, `removed` INTEGER, `description` TEXT, `orderIndex` INTEGER, `parentActivitiesGroupId` INTEGER, `avatar` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AppConfig
            database.execSQL("DROP TABLE AppConfig")
            // The steps up to 11 to 12 put createdAt, updatedAt and cachedAt first; from 12 to 13
            // on, the recreated tables list them last.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `appName` TEXT, `slug` TEXT, `removed` INTEGER, `deprecated` INTEGER, `appleBundle` TEXT, `appleId` TEXT, `androidBundle` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `appLogoSplash` TEXT, `minVersionRequired` TEXT, `googleClientId` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Activities
            database.execSQL("DROP TABLE Activity")
            // This Activity layout lasts only until the 13 to 14 step, which recreates the table
            // with the same columns in a different order.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Activity` (`createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `removed` INTEGER, `cancelMaxHours` INTEGER, `showAvailability` INTEGER, `showCenterRooms` INTEGER, `branchBuildingId` TEXT, `showProfessionals` INTEGER, `activitiesGroupId` TEXT, `showTicketsCount` INTEGER, `allowCustomersToManageAutopurchaseSettings` INTEGER, `preorderHours` INTEGER, `requireMessage` INTEGER, `warningText` TEXT, `preorderHoursLimit` INTEGER, `datesAvailableCache` TEXT, `admissionDurationMinutes` INTEGER, `wdays` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Agreements
            database.execSQL("DROP TABLE Agreement")
            // Agreement is the first table in this file recreated with the timestamp columns at
            // the end.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Agreement` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `name` TEXT, `fulfilledAt` TEXT, `removed` INTEGER, `viewUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_13_14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // CenterItemCategory
            database.execSQL("DROP TABLE CenterItemCategory")
            // CenterItemCategory and Activity are rebuilt together in one step, so an install at
            // version 13 loses the cached rows of both tables.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CenterItemCategory` (`id` TEXT NOT NULL, `branchBuildingId` TEXT, `name` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");

            // Activity
            database.execSQL("DROP TABLE Activity")
            // Same columns as the 11 to 12 Activity layout, with the three timestamps moved to the
            // end.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Activity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `removed` INTEGER, `cancelMaxHours` INTEGER, `showAvailability` INTEGER, `showCenterRooms` INTEGER, `branchBuildingId` TEXT, `showProfessionals` INTEGER, `activitiesGroupId` TEXT, `showTicketsCount` INTEGER, `allowCustomersToManageAutopurchaseSettings` INTEGER, `preorderHours` INTEGER, `requireMessage` INTEGER, `warningText` TEXT, `preorderHoursLimit` INTEGER, `datesAvailableCache` TEXT, `admissionDurationMinutes` INTEGER, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // User
            database.execSQL("DROP TABLE User")
            // birthday is TEXT here. In the next step, LeaderboardRow's prefixed copy of the user
            // fields also switches user_birthday to TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `email` TEXT, `phone` TEXT, `avatar` TEXT, `tosSigned` INTEGER, `tosSignedAt` TEXT, `gender` TEXT, `birthday` TEXT, `emailVerified` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // LeaderboardRow
            database.execSQL("DROP TABLE LeaderboardRow")
            // Matches the 7 to 8 layout, apart from user_birthday, which is now TEXT, and the
            // timestamps, which now sit at the end of both the row and the user_ group.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LeaderboardRow` (`id` TEXT NOT NULL, `leaderboardId` TEXT, `suscriptionId` TEXT, `values` TEXT, `removed` INTEGER, `positionAtLeaderboard` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `user_id` TEXT, `user_name` TEXT, `user_surname` TEXT, `user_email` TEXT, `user_phone` TEXT, `user_avatar` TEXT, `user_tosSigned` INTEGER, `user_tosSignedAt` TEXT, `user_gender` TEXT, `user_birthday` TEXT, `user_emailVerified` INTEGER, `user_createdAt` TEXT, `user_updatedAt` TEXT, `user_cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_16_17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Suscription
            database.execSQL("DROP TABLE Suscription")
            // Besides userId, Suscription keeps its own name, surname, phone, birthday and email
            // columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Suscription` (`id` TEXT NOT NULL, `centerId` TEXT, `userId` TEXT, `removed` INTEGER, `branchBuildingId` TEXT, `avatar` TEXT, `name` TEXT, `surname` TEXT, `phone` TEXT, `birthday` TEXT, `email` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }
    private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Purchase
            database.execSQL("DROP TABLE Purchase")
            // tokensTypeId is INTEGER in this layout. The 18 to 19 step recreates Purchase with it
            // as TEXT, so a device upgrading from 17 to 19 in one go builds this table and then
            // drops it at once.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`id` TEXT NOT NULL, `paymentMethod` TEXT, `finalPrice` TEXT, `tokensTypeCaption` TEXT, `tokensTypeId` INTEGER, `validFrom` TEXT, `endOfTermAt` TEXT, `quantity` INTEGER, `paidAt` TEXT, `customCaption` TEXT, `voucherUsedRate` INTEGER, `tokensCount` INTEGER, `extraDays` INTEGER, `captionCache` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `priceForAutopurchase` REAL, `discountForAutopurchase` REAL, `branchBuildingId` TEXT, `resourceId` TEXT, `resourceType` TEXT, `perTokenTypeAvailabilityDates` TEXT, `tokensTypes` TEXT, `suscriptionId` TEXT, `autopurchaseAtEndOfTerm` INTEGER, `vat` TEXT, `refunded` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }
    /**
     * Version 18 to 19 rebuilds six tables in one step. Like every step, it runs inside the open
     * helper's upgrade transaction, so a statement that throws rolls back the drops already made.
     */
    private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Activity Group
            database.execSQL("DROP TABLE ActivityGroup")
            // parentActivitiesGroupId is now TEXT, the same type as id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ActivityGroup` (`id` TEXT NOT NULL, `name` TEXT, `branchBuildingId` TEXT, `removed` INTEGER, `description` TEXT, `orderIndex` INTEGER, `parentActivitiesGroupId` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
            // Auto Ticket
            database.execSQL("DROP TABLE AutoTicket")
            // wdays is one TEXT column, as in Activity.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AutoTicket` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `startingAt` TEXT, `startingTimeString` TEXT, `endingTimeString` TEXT, `activityId` TEXT, `professionalId` TEXT, `endingAt` TEXT, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
            // Center Story
            database.execSQL("DROP TABLE CenterStory")
            database.execSQL("CREATE TABLE IF NOT EXISTS `CenterStory` (`id` TEXT NOT NULL, `centerId` TEXT, `branchBuildingId` TEXT, `title` TEXT, `content` TEXT, `youtubeId` TEXT, `publishAt` TEXT, `shareUrl` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
            // Inbox Message
            database.execSQL("DROP TABLE InboxMessage")
            // The sender and the recipient each pair a resource id with a resource type, the same
            // pairing that Purchase and SuscriptionPayment use with resourceId and resourceType.
            database.execSQL("CREATE TABLE IF NOT EXISTS `InboxMessage` (`id` TEXT NOT NULL, `fromResourceId` TEXT, `fromResourceType` TEXT, `toResourceId` TEXT, `toResourceType` TEXT, `centerId` TEXT, `untilDate` TEXT, `title` TEXT, `message` TEXT, `removed` INTEGER, `readAt` TEXT, `pinUp` INTEGER, `modifier` INTEGER, `attachments` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
            // Purchase
            database.execSQL("DROP TABLE Purchase")
            // Identical to the 17 to 18 Purchase layout except for tokensTypeId, which is now
            // TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`id` TEXT NOT NULL, `paymentMethod` TEXT, `finalPrice` TEXT, `tokensTypeCaption` TEXT, `tokensTypeId` TEXT, `validFrom` TEXT, `endOfTermAt` TEXT, `quantity` INTEGER, `paidAt` TEXT, `customCaption` TEXT, `voucherUsedRate` INTEGER, `tokensCount` INTEGER, `extraDays` INTEGER, `captionCache` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `priceForAutopurchase` REAL, `discountForAutopurchase` REAL, `branchBuildingId` TEXT, `resourceId` TEXT, `resourceType` TEXT, `perTokenTypeAvailabilityDates` TEXT, `tokensTypes` TEXT, `suscriptionId` TEXT, `autopurchaseAtEndOfTerm` INTEGER, `vat` TEXT, `refunded` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
            // Ticket
            database.execSQL("DROP TABLE Ticket")
            // Ticket at version 19 has no cancelMaxTime; the 19 to 20 step adds it after endingAt.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Ticket` (`id` TEXT NOT NULL, `admissionId` TEXT, `atQueue` INTEGER, `canceled` INTEGER, `suscriptionId` TEXT, `paid` INTEGER, `confirmed` INTEGER, `userDetails` TEXT, `centerId` TEXT, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `branchBuildingId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }

    private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Ticket
            database.execSQL("DROP TABLE Ticket")
            // The final Ticket layout for version 20, with cancelMaxTime stored as TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Ticket` (`id` TEXT NOT NULL, `admissionId` TEXT, `atQueue` INTEGER, `canceled` INTEGER, `suscriptionId` TEXT, `paid` INTEGER, `confirmed` INTEGER, `userDetails` TEXT, `centerId` TEXT, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `cancelMaxTime` TEXT, `branchBuildingId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
        }
    }

    /**
     * The steps are listed in ascending order, and each one ends where the next begins, so any
     * version from 5 through 19 has a single path to 20. Leaving a step out of this array would
     * leave installs at its start version with no path to 20.
     */
    val migrations = arrayOf(
        MIGRATION_5_6,
        MIGRATION_6_7,
        MIGRATION_7_8,
        MIGRATION_8_9,
        MIGRATION_9_10,
        MIGRATION_10_11,
        MIGRATION_11_12,
        MIGRATION_12_13,
        MIGRATION_13_14,
        MIGRATION_14_15,
        MIGRATION_15_16,
        MIGRATION_16_17,
        MIGRATION_17_18,
        MIGRATION_18_19,
        MIGRATION_19_20,
    )
}
