/*
 * Defines the SQLite schema behind AppDatabase and wires it into Room: ten tables holding the
 * prison state, inmates, guards, facilities, schedule, research, achievements, contracts, event
 * records and gangs. createOpenHelper gives Room a delegate whose callbacks create or drop those
 * tables, pass lifecycle events to registered callbacks, and on open compare every live table with
 * the columns it expects. createInvalidationTracker names the same ten tables so observers hear
 * about writes, clearAllTables empties them in one transaction, and prisonDao lazily builds one
 * shared PrisonDao_Impl. The table list is repeated in five methods, so adding or renaming a table
 * means editing each of them in step.
 */
package com.dalroza.yuzhang.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Both warning kinds are suppressed for the whole class, so any code later added here will not
 * show them either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the one PrisonDao instance once prisonDao has built it; volatile so that a thread taking
  // the unlocked fast path sees a fully constructed object rather than a half-published reference.
  private volatile PrisonDao _prisonDao;

  // Builds the SupportSQLiteOpenHelper Room uses for every connection; the delegate passed to
  // RoomOpenHelper decides how the file is created, dropped, migrated and checked, and the factory
  // from the configuration supplies the actual helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 6 given to the Delegate is the schema version; RoomOpenHelper compares it with the
    // file's stored version to choose between creating, migrating or simply opening, and calls
    // back into the methods of this anonymous delegate accordingly.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs on a brand-new database file before onCreate; every statement uses IF NOT EXISTS, so
      // running it against a file that already holds some of these tables leaves those tables
      // untouched rather than failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The prison table has 81 columns, all NOT NULL with no DEFAULT, so an insert must supply
        // every one of them; flags such as isPaused and gameOver are stored as INTEGER, and id is
        // a plain primary key that the caller must set, not an autoincrement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prison` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `money` INTEGER NOT NULL, `reputation` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `totalDays` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `lastScheduleReportKey` TEXT NOT NULL, `nextTransferDay` INTEGER NOT NULL, `lastTransferOfferDay` INTEGER NOT NULL, `lastVisitorAlertDay` INTEGER NOT NULL, `lastInspectionWarningDay` INTEGER NOT NULL, `lastPerimeterAlertDay` INTEGER NOT NULL, `lastFacilityAlertDay` INTEGER NOT NULL, `lastNightIncidentDay` INTEGER NOT NULL, `lastSupplyDeliveryDay` INTEGER NOT NULL, `lastMedicalEmergencyDay` INTEGER NOT NULL, `lastInmateConflictDay` INTEGER NOT NULL, `maxInmates` INTEGER NOT NULL, `maxGuards` INTEGER NOT NULL, `totalPrisonersServed` INTEGER NOT NULL, `totalPrisonersReleased` INTEGER NOT NULL, `totalPrisonersEscaped` INTEGER NOT NULL, `totalFights` INTEGER NOT NULL, `totalRiots` INTEGER NOT NULL, `totalInspections` INTEGER NOT NULL, `perfectInspections` INTEGER NOT NULL, `totalMoneyEarned` INTEGER NOT NULL, `totalMoneySpent` INTEGER NOT NULL, `profitableDaysStreak` INTEGER NOT NULL, `currentMonthIncome` INTEGER NOT NULL, `escapesStopped` INTEGER NOT NULL, `laborRouteScore` INTEGER NOT NULL, `reformRouteScore` INTEGER NOT NULL, `securityRouteScore` INTEGER NOT NULL, `lenientRouteScore` INTEGER NOT NULL, `highRiskTransfersAccepted` INTEGER NOT NULL, `balanceGroup` TEXT NOT NULL, `latestAchievementNotice` TEXT NOT NULL, `nextInspectionDay` INTEGER NOT NULL, `inspectionsPassed` INTEGER NOT NULL, `highestReputation` INTEGER NOT NULL, `publicTrust` INTEGER NOT NULL, `contrabandLevel` INTEGER NOT NULL, `productionReputation` INTEGER NOT NULL, `reformCredits` INTEGER NOT NULL, `wardenPrestige` INTEGER NOT NULL, `supplyStockpile` INTEGER NOT NULL, `rawMaterials` INTEGER NOT NULL, `finishedGoods` INTEGER NOT NULL, `securityDrillScore` INTEGER NOT NULL, `mediaHeat` INTEGER NOT NULL, `totalContrabandFound` INTEGER NOT NULL, `totalReformGraduates` INTEGER NOT NULL, `totalWorkOrders` INTEGER NOT NULL, `prestigeMilestones` INTEGER NOT NULL, `nextContrabandSweepDay` INTEGER NOT NULL, `activeOperationType` TEXT NOT NULL, `activeOperationArea` TEXT NOT NULL, `activeOperationEndsAt` INTEGER NOT NULL, `lastOperationResult` TEXT NOT NULL, `nextMediaBriefingDay` INTEGER NOT NULL, `nextRehabClassDay` INTEGER NOT NULL, `daysWithoutIncident` INTEGER NOT NULL, `longestIncidentFreeStreak` INTEGER NOT NULL, `reformSuccessRate` REAL NOT NULL, `totalWorkOutput` INTEGER NOT NULL, `totalPrisoners` INTEGER NOT NULL, `totalGuards` INTEGER NOT NULL, `penaltyCosts` INTEGER NOT NULL, `operationalEfficiency` REAL NOT NULL, `gameSpeed` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `gameOver` INTEGER NOT NULL, `gameOverReason` TEXT NOT NULL, `goalsCompleted` TEXT NOT NULL, `canUpgrade` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The inmates table holds 58 columns; ids pointing at other rows, such as cellId and
        // gangId, are plain INTEGER NOT NULL values and relationshipIds is TEXT, with no foreign
        // key, so the database itself does not check that those rows exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inmates` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `personality` TEXT NOT NULL, `age` INTEGER NOT NULL, `morale` REAL NOT NULL, `health` REAL NOT NULL, `behavior` REAL NOT NULL, `education` REAL NOT NULL, `workSkill` REAL NOT NULL, `foodNeed` REAL NOT NULL, `hygieneNeed` REAL NOT NULL, `educationNeed` REAL NOT NULL, `workNeed` REAL NOT NULL, `entertainmentNeed` REAL NOT NULL, `socialNeed` REAL NOT NULL, `sentenceYears` INTEGER NOT NULL, `daysServed` INTEGER NOT NULL, `cellId` INTEGER NOT NULL, `isWorking` INTEGER NOT NULL, `workType` TEXT NOT NULL, `isSick` INTEGER NOT NULL, `isInSolitary` INTEGER NOT NULL, `solitaryDaysLeft` INTEGER NOT NULL, `incidents` INTEGER NOT NULL, `goodBehaviorDays` INTEGER NOT NULL, `warnings` INTEGER NOT NULL, `skills` TEXT NOT NULL, `relationshipIds` TEXT NOT NULL, `gangId` INTEGER NOT NULL, `gangLoyalty` REAL NOT NULL, `riskTag` TEXT NOT NULL, `storyArc` TEXT NOT NULL, `storyStage` INTEGER NOT NULL, `storyFlag` TEXT NOT NULL, `storyOutcome` TEXT NOT NULL, `storyChoiceTrail` TEXT NOT NULL, `visitorName` TEXT NOT NULL, `intakeDay` INTEGER NOT NULL, `intakeMonth` INTEGER NOT NULL, `intakeYear` INTEGER NOT NULL, `violenceTendency` REAL NOT NULL, `reformMaturity` REAL NOT NULL, `socialAbility` REAL NOT NULL, `mentalState` REAL NOT NULL, `physicalHealth` REAL NOT NULL, `familySupport` REAL NOT NULL, `backgroundStory` TEXT NOT NULL, `reformPotential` REAL NOT NULL, `loyalty` REAL NOT NULL, `discipline` REAL NOT NULL, `mentalHealth` REAL NOT NULL, `reformProgress` REAL NOT NULL, `skillLevel` INTEGER NOT NULL, `leadership` REAL NOT NULL, `supervisionLevel` INTEGER NOT NULL, `socialSkill` REAL NOT NULL, `personalityTraits` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The guards table has 31 columns; note that skillLevel is REAL here while the inmates
        // table declares a column of the same name as INTEGER, so code sharing values between the
        // two must respect each type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `guards` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `age` INTEGER NOT NULL, `morale` REAL NOT NULL, `skill` REAL NOT NULL, `fatigue` REAL NOT NULL, `salary` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `assignedArea` TEXT NOT NULL, `isOnDuty` INTEGER NOT NULL, `daysEmployed` INTEGER NOT NULL, `incidentsHandled` INTEGER NOT NULL, `complaints` INTEGER NOT NULL, `specialization` TEXT NOT NULL, `storyArc` TEXT NOT NULL, `storyStage` INTEGER NOT NULL, `storyFlag` TEXT NOT NULL, `storyOutcome` TEXT NOT NULL, `storyChoiceTrail` TEXT NOT NULL, `familyName` TEXT NOT NULL, `trainingDays` INTEGER NOT NULL, `loyalty` REAL NOT NULL, `skillLevel` REAL NOT NULL, `leadership` REAL NOT NULL, `stressResistance` REAL NOT NULL, `physicalStamina` REAL NOT NULL, `careerGoal` TEXT NOT NULL, `empathy` REAL NOT NULL, `professionalism` REAL NOT NULL, `personalityTraits` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The facilities table keeps assignedGuardIds as a single TEXT value rather than a join
        // table, so deleting a guard does not touch this column; condition is REAL while level,
        // capacity and securityLevel are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `facilities` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `level` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `currentUsage` INTEGER NOT NULL, `condition` REAL NOT NULL, `isOperational` INTEGER NOT NULL, `securityLevel` INTEGER NOT NULL, `assignedGuardIds` TEXT NOT NULL, `lastMaintenanceDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike most tables, schedule ids are assigned by SQLite with AUTOINCREMENT, which never
        // reuses the id of a deleted row; after rows 1 to 5 are inserted and row 5 deleted, the
        // next insert still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeSlot` INTEGER NOT NULL, `activityType` TEXT NOT NULL, `location` TEXT NOT NULL, `description` TEXT NOT NULL)");
        // Research rows are keyed by the TEXT nodeId, so inserting a second row with the same
        // nodeId conflicts with the first instead of creating a duplicate entry.
        db.execSQL("CREATE TABLE IF NOT EXISTS `research` (`nodeId` TEXT NOT NULL, `branch` TEXT NOT NULL, `isUnlocked` INTEGER NOT NULL, `isResearched` INTEGER NOT NULL, `progress` REAL NOT NULL, `costPaid` INTEGER NOT NULL, PRIMARY KEY(`nodeId`))");
        // Achievements are keyed by TEXT achievementId and store the unlock date as three separate
        // integers rather than one timestamp, mirroring the day, month and year columns of the
        // prison table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievements` (`achievementId` TEXT NOT NULL, `isUnlocked` INTEGER NOT NULL, `progress` REAL NOT NULL, `unlockedDay` INTEGER NOT NULL, `unlockedMonth` INTEGER NOT NULL, `unlockedYear` INTEGER NOT NULL, PRIMARY KEY(`achievementId`))");
        // Contracts are keyed by TEXT contractId; here progress is TEXT, whereas the research and
        // achievements tables store a column named progress as REAL, so the three are not
        // interchangeable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contracts` (`contractId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `objectives` TEXT NOT NULL, `progress` TEXT NOT NULL, `moneyReward` INTEGER NOT NULL, `reputationReward` INTEGER NOT NULL, `moneyPenalty` INTEGER NOT NULL, `reputationPenalty` INTEGER NOT NULL, `deadlineDays` INTEGER NOT NULL, `daysRemaining` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isFailed` INTEGER NOT NULL, `startDay` INTEGER NOT NULL, `startMonth` INTEGER NOT NULL, `startYear` INTEGER NOT NULL, PRIMARY KEY(`contractId`))");
        // Event records get AUTOINCREMENT ids like schedule, so they never repeat even after rows
        // are removed, and each row carries its own day, month and year.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `choiceText` TEXT NOT NULL, `moneyChange` INTEGER NOT NULL, `reputationChange` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL)");
        // Gangs refer to inmates through leaderId and the TEXT memberIds, and to each other
        // through rivalGangIds and alliedGangIds; none of these are foreign keys, so nothing in
        // SQLite keeps them consistent with the inmates table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gangs` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `leaderId` INTEGER NOT NULL, `memberIds` TEXT NOT NULL, `territory` TEXT NOT NULL, `resources` INTEGER NOT NULL, `power` INTEGER NOT NULL, `morale` REAL NOT NULL, `rivalGangIds` TEXT NOT NULL, `alliedGangIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created last and is not one of the ten entity tables, so it
        // is absent from the drop, clear and validation lists below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this fixed id; the hash written here must equal
        // the first string passed to RoomOpenHelper after the delegate, because on open Room
        // compares the stored value with that one and refuses a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa73a63bf58c15d3bf0e40621dcd3d3f')");
      }

      // Called when Room rebuilds the schema destructively; every entity table is dropped, all
      // data in them is lost, and only after the drops are the registered callbacks told through
      // onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `prison`");
        db.execSQL("DROP TABLE IF EXISTS `inmates`");
        db.execSQL("DROP TABLE IF EXISTS `guards`");
        db.execSQL("DROP TABLE IF EXISTS `facilities`");
        db.execSQL("DROP TABLE IF EXISTS `schedule`");
        db.execSQL("DROP TABLE IF EXISTS `research`");
        db.execSQL("DROP TABLE IF EXISTS `achievements`");
        db.execSQL("DROP TABLE IF EXISTS `contracts`");
        db.execSQL("DROP TABLE IF EXISTS `event_records`");
        db.execSQL("DROP TABLE IF EXISTS `gangs`");
        // The callback list is read once into a local before use; it may be null when no callbacks
        // were registered, in which case nothing is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once after createAllTables on a new file and only forwards the event; registered
      // callbacks can rely on all ten tables already existing here.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time the database is opened, after any create or migrate step, and prepares
      // Room's state for this connection before user callbacks see it.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is stored before the tracker is set up and callbacks run, so that
        // anything they trigger through RoomDatabase already sees this connection.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection, so writes to the ten tables named
        // in createInvalidationTracker can later be reported to observers; skipping it would leave
        // observers unaware of changes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before any migration runs; DBUtil.dropFtsSyncTriggers removes full-text search sync
      // triggers so they cannot interfere with the schema changes a migration makes.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, since this schema declares no full-text tables
      // whose triggers would have to be rebuilt.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the live schema against what the entities expect, one table at a time in creation
      // order, and returns at the first mismatch; if both prison and gangs differ, only prison is
      // reported. RoomOpenHelper turns a false result into an error instead of opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map's initial capacity equals the column count; a Column's arguments are name, SQL
        // type, not-null flag, position in the primary key (1 for the only key column, 0 for
        // others), default value (null means none) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsPrison = new HashMap<String, TableInfo.Column>(81);
        // Only id carries primary-key position 1, matching PRIMARY KEY(`id`) in createAllTables;
        // giving a second column a nonzero position would describe a composite key the real table
        // does not have.
        _columnsPrison.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("reputation", new TableInfo.Column("reputation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalDays", new TableInfo.Column("totalDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastScheduleReportKey", new TableInfo.Column("lastScheduleReportKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("nextTransferDay", new TableInfo.Column("nextTransferDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastTransferOfferDay", new TableInfo.Column("lastTransferOfferDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastVisitorAlertDay", new TableInfo.Column("lastVisitorAlertDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastInspectionWarningDay", new TableInfo.Column("lastInspectionWarningDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastPerimeterAlertDay", new TableInfo.Column("lastPerimeterAlertDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastFacilityAlertDay", new TableInfo.Column("lastFacilityAlertDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastNightIncidentDay", new TableInfo.Column("lastNightIncidentDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastSupplyDeliveryDay", new TableInfo.Column("lastSupplyDeliveryDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastMedicalEmergencyDay", new TableInfo.Column("lastMedicalEmergencyDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastInmateConflictDay", new TableInfo.Column("lastInmateConflictDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("maxInmates", new TableInfo.Column("maxInmates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("maxGuards", new TableInfo.Column("maxGuards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalPrisonersServed", new TableInfo.Column("totalPrisonersServed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalPrisonersReleased", new TableInfo.Column("totalPrisonersReleased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalPrisonersEscaped", new TableInfo.Column("totalPrisonersEscaped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalFights", new TableInfo.Column("totalFights", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalRiots", new TableInfo.Column("totalRiots", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalInspections", new TableInfo.Column("totalInspections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("perfectInspections", new TableInfo.Column("perfectInspections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalMoneyEarned", new TableInfo.Column("totalMoneyEarned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalMoneySpent", new TableInfo.Column("totalMoneySpent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("profitableDaysStreak", new TableInfo.Column("profitableDaysStreak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("currentMonthIncome", new TableInfo.Column("currentMonthIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("escapesStopped", new TableInfo.Column("escapesStopped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("laborRouteScore", new TableInfo.Column("laborRouteScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("reformRouteScore", new TableInfo.Column("reformRouteScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("securityRouteScore", new TableInfo.Column("securityRouteScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lenientRouteScore", new TableInfo.Column("lenientRouteScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("highRiskTransfersAccepted", new TableInfo.Column("highRiskTransfersAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns such as this one are declared not-null with no default, so the live column
        // must also lack a DEFAULT clause for the comparison to pass.
        _columnsPrison.put("balanceGroup", new TableInfo.Column("balanceGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("latestAchievementNotice", new TableInfo.Column("latestAchievementNotice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("nextInspectionDay", new TableInfo.Column("nextInspectionDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("inspectionsPassed", new TableInfo.Column("inspectionsPassed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("highestReputation", new TableInfo.Column("highestReputation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("publicTrust", new TableInfo.Column("publicTrust", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("contrabandLevel", new TableInfo.Column("contrabandLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("productionReputation", new TableInfo.Column("productionReputation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("reformCredits", new TableInfo.Column("reformCredits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("wardenPrestige", new TableInfo.Column("wardenPrestige", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("supplyStockpile", new TableInfo.Column("supplyStockpile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("rawMaterials", new TableInfo.Column("rawMaterials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("finishedGoods", new TableInfo.Column("finishedGoods", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("securityDrillScore", new TableInfo.Column("securityDrillScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("mediaHeat", new TableInfo.Column("mediaHeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalContrabandFound", new TableInfo.Column("totalContrabandFound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalReformGraduates", new TableInfo.Column("totalReformGraduates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalWorkOrders", new TableInfo.Column("totalWorkOrders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("prestigeMilestones", new TableInfo.Column("prestigeMilestones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("nextContrabandSweepDay", new TableInfo.Column("nextContrabandSweepDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("activeOperationType", new TableInfo.Column("activeOperationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("activeOperationArea", new TableInfo.Column("activeOperationArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("activeOperationEndsAt", new TableInfo.Column("activeOperationEndsAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("lastOperationResult", new TableInfo.Column("lastOperationResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("nextMediaBriefingDay", new TableInfo.Column("nextMediaBriefingDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("nextRehabClassDay", new TableInfo.Column("nextRehabClassDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("daysWithoutIncident", new TableInfo.Column("daysWithoutIncident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("longestIncidentFreeStreak", new TableInfo.Column("longestIncidentFreeStreak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL columns must be REAL in the live table too; a column created as INTEGER with the
        // same name would make the whole prison check fail.
        _columnsPrison.put("reformSuccessRate", new TableInfo.Column("reformSuccessRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalWorkOutput", new TableInfo.Column("totalWorkOutput", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalPrisoners", new TableInfo.Column("totalPrisoners", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("totalGuards", new TableInfo.Column("totalGuards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("penaltyCosts", new TableInfo.Column("penaltyCosts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("operationalEfficiency", new TableInfo.Column("operationalEfficiency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("gameSpeed", new TableInfo.Column("gameSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("gameOver", new TableInfo.Column("gameOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("gameOverReason", new TableInfo.Column("gameOverReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("goalsCompleted", new TableInfo.Column("goalsCompleted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrison.put("canUpgrade", new TableInfo.Column("canUpgrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the expected table has neither, matching the
        // CREATE statement, which declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrison = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrison = new HashSet<TableInfo.Index>(0);
        // The expected description ties the table name to the column map built above and the two
        // empty sets.
        final TableInfo _infoPrison = new TableInfo("prison", _columnsPrison, _foreignKeysPrison, _indicesPrison);
        // TableInfo.read queries the open database for the actual columns, keys and indices of the
        // named table, giving the Found side of the comparison.
        final TableInfo _existingPrison = TableInfo.read(db, "prison");
        // Equality covers column names, types, not-null flags, primary-key positions and defaults;
        // any single difference, such as an extra column added by hand, fails validation.
        if (!_infoPrison.equals(_existingPrison)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the exact differing column can be seen in the error.
          return new RoomOpenHelper.ValidationResult(false, "prison(com.dalroza.yuzhang.data.PrisonEntity).\n"
                  + " Expected:\n" + _infoPrison + "\n"
                  + " Found:\n" + _existingPrison);
        }
        // The inmates check follows the same pattern with 58 columns, equal to the number of
        // columns in its CREATE statement; the sizes must stay in step with the statement for the
        // comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsInmates = new HashMap<String, TableInfo.Column>(58);
        _columnsInmates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("personality", new TableInfo.Column("personality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("morale", new TableInfo.Column("morale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("health", new TableInfo.Column("health", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("behavior", new TableInfo.Column("behavior", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("education", new TableInfo.Column("education", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("workSkill", new TableInfo.Column("workSkill", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("foodNeed", new TableInfo.Column("foodNeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("hygieneNeed", new TableInfo.Column("hygieneNeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("educationNeed", new TableInfo.Column("educationNeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("workNeed", new TableInfo.Column("workNeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("entertainmentNeed", new TableInfo.Column("entertainmentNeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("socialNeed", new TableInfo.Column("socialNeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("sentenceYears", new TableInfo.Column("sentenceYears", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("daysServed", new TableInfo.Column("daysServed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("isWorking", new TableInfo.Column("isWorking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("isSick", new TableInfo.Column("isSick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("isInSolitary", new TableInfo.Column("isInSolitary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("solitaryDaysLeft", new TableInfo.Column("solitaryDaysLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("incidents", new TableInfo.Column("incidents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("goodBehaviorDays", new TableInfo.Column("goodBehaviorDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("warnings", new TableInfo.Column("warnings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("skills", new TableInfo.Column("skills", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("relationshipIds", new TableInfo.Column("relationshipIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("gangId", new TableInfo.Column("gangId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("gangLoyalty", new TableInfo.Column("gangLoyalty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("riskTag", new TableInfo.Column("riskTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("storyArc", new TableInfo.Column("storyArc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("storyStage", new TableInfo.Column("storyStage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("storyFlag", new TableInfo.Column("storyFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("storyOutcome", new TableInfo.Column("storyOutcome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("storyChoiceTrail", new TableInfo.Column("storyChoiceTrail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("visitorName", new TableInfo.Column("visitorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("intakeDay", new TableInfo.Column("intakeDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("intakeMonth", new TableInfo.Column("intakeMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("intakeYear", new TableInfo.Column("intakeYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("violenceTendency", new TableInfo.Column("violenceTendency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("reformMaturity", new TableInfo.Column("reformMaturity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("socialAbility", new TableInfo.Column("socialAbility", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("mentalState", new TableInfo.Column("mentalState", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("physicalHealth", new TableInfo.Column("physicalHealth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("familySupport", new TableInfo.Column("familySupport", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("backgroundStory", new TableInfo.Column("backgroundStory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("reformPotential", new TableInfo.Column("reformPotential", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("loyalty", new TableInfo.Column("loyalty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("discipline", new TableInfo.Column("discipline", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("mentalHealth", new TableInfo.Column("mentalHealth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("reformProgress", new TableInfo.Column("reformProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as INTEGER for inmates; the guards check below expects skillLevel as REAL, and
        // each table is compared on its own, so both are correct for their own table.
        _columnsInmates.put("skillLevel", new TableInfo.Column("skillLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("leadership", new TableInfo.Column("leadership", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("supervisionLevel", new TableInfo.Column("supervisionLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("socialSkill", new TableInfo.Column("socialSkill", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInmates.put("personalityTraits", new TableInfo.Column("personalityTraits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInmates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInmates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInmates = new TableInfo("inmates", _columnsInmates, _foreignKeysInmates, _indicesInmates);
        final TableInfo _existingInmates = TableInfo.read(db, "inmates");
        if (!_infoInmates.equals(_existingInmates)) {
          return new RoomOpenHelper.ValidationResult(false, "inmates(com.dalroza.yuzhang.data.InmateEntity).\n"
                  + " Expected:\n" + _infoInmates + "\n"
                  + " Found:\n" + _existingInmates);
        }
        // Guards expect 31 columns, all NOT NULL, with id the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsGuards = new HashMap<String, TableInfo.Column>(31);
        _columnsGuards.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("morale", new TableInfo.Column("morale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("skill", new TableInfo.Column("skill", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("fatigue", new TableInfo.Column("fatigue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("salary", new TableInfo.Column("salary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("assignedArea", new TableInfo.Column("assignedArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("isOnDuty", new TableInfo.Column("isOnDuty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("daysEmployed", new TableInfo.Column("daysEmployed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("incidentsHandled", new TableInfo.Column("incidentsHandled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("complaints", new TableInfo.Column("complaints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("specialization", new TableInfo.Column("specialization", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("storyArc", new TableInfo.Column("storyArc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("storyStage", new TableInfo.Column("storyStage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("storyFlag", new TableInfo.Column("storyFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("storyOutcome", new TableInfo.Column("storyOutcome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("storyChoiceTrail", new TableInfo.Column("storyChoiceTrail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("trainingDays", new TableInfo.Column("trainingDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("loyalty", new TableInfo.Column("loyalty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here, unlike the INTEGER skillLevel of inmates; changing either type means a schema
        // change for that table alone.
        _columnsGuards.put("skillLevel", new TableInfo.Column("skillLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("leadership", new TableInfo.Column("leadership", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("stressResistance", new TableInfo.Column("stressResistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("physicalStamina", new TableInfo.Column("physicalStamina", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("careerGoal", new TableInfo.Column("careerGoal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("empathy", new TableInfo.Column("empathy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("professionalism", new TableInfo.Column("professionalism", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuards.put("personalityTraits", new TableInfo.Column("personalityTraits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuards = new TableInfo("guards", _columnsGuards, _foreignKeysGuards, _indicesGuards);
        final TableInfo _existingGuards = TableInfo.read(db, "guards");
        if (!_infoGuards.equals(_existingGuards)) {
          return new RoomOpenHelper.ValidationResult(false, "guards(com.dalroza.yuzhang.data.GuardEntity).\n"
                  + " Expected:\n" + _infoGuards + "\n"
                  + " Found:\n" + _existingGuards);
        }
        // Facilities expect 10 columns; assignedGuardIds is checked only as TEXT, so its content
        // is never examined here.
        final HashMap<String, TableInfo.Column> _columnsFacilities = new HashMap<String, TableInfo.Column>(10);
        _columnsFacilities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("currentUsage", new TableInfo.Column("currentUsage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("condition", new TableInfo.Column("condition", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("isOperational", new TableInfo.Column("isOperational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("securityLevel", new TableInfo.Column("securityLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("assignedGuardIds", new TableInfo.Column("assignedGuardIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilities.put("lastMaintenanceDay", new TableInfo.Column("lastMaintenanceDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacilities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacilities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacilities = new TableInfo("facilities", _columnsFacilities, _foreignKeysFacilities, _indicesFacilities);
        final TableInfo _existingFacilities = TableInfo.read(db, "facilities");
        if (!_infoFacilities.equals(_existingFacilities)) {
          return new RoomOpenHelper.ValidationResult(false, "facilities(com.dalroza.yuzhang.data.FacilityEntity).\n"
                  + " Expected:\n" + _infoFacilities + "\n"
                  + " Found:\n" + _existingFacilities);
        }
        // Schedule expects 5 columns; the AUTOINCREMENT keyword from the CREATE statement is not
        // part of this description, so the check only covers id's type, not-null flag and key
        // position.
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(5);
        _columnsSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("timeSlot", new TableInfo.Column("timeSlot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("activityType", new TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(db, "schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule(com.dalroza.yuzhang.data.ScheduleEntity).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // Research is the first table keyed by TEXT: nodeId has primary-key position 1 and type
        // TEXT instead of INTEGER.
        final HashMap<String, TableInfo.Column> _columnsResearch = new HashMap<String, TableInfo.Column>(6);
        _columnsResearch.put("nodeId", new TableInfo.Column("nodeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResearch.put("branch", new TableInfo.Column("branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResearch.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResearch.put("isResearched", new TableInfo.Column("isResearched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResearch.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResearch.put("costPaid", new TableInfo.Column("costPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResearch = new TableInfo("research", _columnsResearch, _foreignKeysResearch, _indicesResearch);
        final TableInfo _existingResearch = TableInfo.read(db, "research");
        if (!_infoResearch.equals(_existingResearch)) {
          return new RoomOpenHelper.ValidationResult(false, "research(com.dalroza.yuzhang.data.ResearchEntity).\n"
                  + " Expected:\n" + _infoResearch + "\n"
                  + " Found:\n" + _existingResearch);
        }
        // Achievements expect 6 columns keyed by the TEXT achievementId.
        final HashMap<String, TableInfo.Column> _columnsAchievements = new HashMap<String, TableInfo.Column>(6);
        _columnsAchievements.put("achievementId", new TableInfo.Column("achievementId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievements.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievements.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievements.put("unlockedDay", new TableInfo.Column("unlockedDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievements.put("unlockedMonth", new TableInfo.Column("unlockedMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievements.put("unlockedYear", new TableInfo.Column("unlockedYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievements = new TableInfo("achievements", _columnsAchievements, _foreignKeysAchievements, _indicesAchievements);
        final TableInfo _existingAchievements = TableInfo.read(db, "achievements");
        if (!_infoAchievements.equals(_existingAchievements)) {
          return new RoomOpenHelper.ValidationResult(false, "achievements(com.dalroza.yuzhang.data.AchievementEntity).\n"
                  + " Expected:\n" + _infoAchievements + "\n"
                  + " Found:\n" + _existingAchievements);
        }
        // Contracts expect 17 columns keyed by TEXT contractId.
        final HashMap<String, TableInfo.Column> _columnsContracts = new HashMap<String, TableInfo.Column>(17);
        _columnsContracts.put("contractId", new TableInfo.Column("contractId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("objectives", new TableInfo.Column("objectives", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as TEXT here although other tables use REAL for a column of the same name; the
        // expected type must stay as it is declared for contracts.
        _columnsContracts.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("moneyReward", new TableInfo.Column("moneyReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("reputationReward", new TableInfo.Column("reputationReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("moneyPenalty", new TableInfo.Column("moneyPenalty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("reputationPenalty", new TableInfo.Column("reputationPenalty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("deadlineDays", new TableInfo.Column("deadlineDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("daysRemaining", new TableInfo.Column("daysRemaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("isFailed", new TableInfo.Column("isFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("startDay", new TableInfo.Column("startDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("startMonth", new TableInfo.Column("startMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContracts.put("startYear", new TableInfo.Column("startYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContracts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContracts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContracts = new TableInfo("contracts", _columnsContracts, _foreignKeysContracts, _indicesContracts);
        final TableInfo _existingContracts = TableInfo.read(db, "contracts");
        if (!_infoContracts.equals(_existingContracts)) {
          return new RoomOpenHelper.ValidationResult(false, "contracts(com.dalroza.yuzhang.data.ContractEntity).\n"
                  + " Expected:\n" + _infoContracts + "\n"
                  + " Found:\n" + _existingContracts);
        }
        // Event records expect 10 columns; like schedule, the AUTOINCREMENT id is described only
        // as an INTEGER primary key.
        final HashMap<String, TableInfo.Column> _columnsEventRecords = new HashMap<String, TableInfo.Column>(10);
        _columnsEventRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("choiceText", new TableInfo.Column("choiceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("moneyChange", new TableInfo.Column("moneyChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("reputationChange", new TableInfo.Column("reputationChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecords.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventRecords = new TableInfo("event_records", _columnsEventRecords, _foreignKeysEventRecords, _indicesEventRecords);
        final TableInfo _existingEventRecords = TableInfo.read(db, "event_records");
        if (!_infoEventRecords.equals(_existingEventRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "event_records(com.dalroza.yuzhang.data.EventRecordEntity).\n"
                  + " Expected:\n" + _infoEventRecords + "\n"
                  + " Found:\n" + _existingEventRecords);
        }
        // Gangs are checked last, so a mismatch here is reported only when all nine earlier tables
        // already matched.
        final HashMap<String, TableInfo.Column> _columnsGangs = new HashMap<String, TableInfo.Column>(10);
        _columnsGangs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("leaderId", new TableInfo.Column("leaderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("memberIds", new TableInfo.Column("memberIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("territory", new TableInfo.Column("territory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("resources", new TableInfo.Column("resources", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("morale", new TableInfo.Column("morale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("rivalGangIds", new TableInfo.Column("rivalGangIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGangs.put("alliedGangIds", new TableInfo.Column("alliedGangIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGangs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGangs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGangs = new TableInfo("gangs", _columnsGangs, _foreignKeysGangs, _indicesGangs);
        final TableInfo _existingGangs = TableInfo.read(db, "gangs");
        if (!_infoGangs.equals(_existingGangs)) {
          return new RoomOpenHelper.ValidationResult(false, "gangs(com.dalroza.yuzhang.data.GangEntity).\n"
                  + " Expected:\n" + _infoGangs + "\n"
                  + " Found:\n" + _existingGangs);
        }
        // Reached only when all ten tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa73a63bf58c15d3bf0e40621dcd3d3f", "1db2f2505b4b36dad735dc1872ced9ce");
    // The configuration carries the application context, the database name from Room's
    // configuration and the RoomOpenHelper callback, so every create, upgrade and open event is
    // routed through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper is built by whatever factory the Room configuration holds, so the underlying
    // SQLite implementation is chosen by the builder, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes are watched; no shadow tables or views are mapped, so only
  // direct writes to these ten names are tracked, and a new table left out here would never notify
  // its observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because the schema has no full-text shadow tables and no views built on
    // other tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prison","inmates","guards","facilities","schedule","research","achievements","contracts","event_records","gangs");
  }

  // Deletes every row from all ten tables in one transaction, keeping the tables themselves, then
  // checkpoints the write-ahead log and compacts the file.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM can take long on
    // a large file.
    super.assertNotMainThread();
    // Works on the writable connection from the open helper, opening the database first if it was
    // not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on the connection directly, so
      // Room's own transaction handling, including its invalidation bookkeeping, covers the
      // deletes.
      super.beginTransaction();
      // The order of the deletes does not matter, since no table has a foreign key; DELETE does
      // not reset AUTOINCREMENT counters, so if schedule once reached id 7, the next schedule row
      // still gets 8.
      _db.execSQL("DELETE FROM `prison`");
      _db.execSQL("DELETE FROM `inmates`");
      _db.execSQL("DELETE FROM `guards`");
      _db.execSQL("DELETE FROM `facilities`");
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `research`");
      _db.execSQL("DELETE FROM `achievements`");
      _db.execSQL("DELETE FROM `contracts`");
      _db.execSQL("DELETE FROM `event_records`");
      _db.execSQL("DELETE FROM `gangs`");
      // Marks the transaction as successful only after all ten deletes; if any delete throws, this
      // line is skipped and the deletes are rolled back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint moves logged changes into the main file; the returned cursor is closed
      // right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the connection is still in
      // one, for example when clearAllTables was called inside a caller's own open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO needs, so missing converters can be reported
  // when the database is built; PrisonDao is the only DAO listed.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from PrisonDao_Impl itself, so a converter that DAO starts using is
    // picked up here without editing this method.
    _typeConvertersMap.put(PrisonDao.class, PrisonDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new, empty set, meaning no auto-migration needs a spec class to be supplied by the
  // builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so this class adds no automatic migrations; the spec map it receives is
  // not read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the single PrisonDao_Impl with double-checked locking; every later call returns
  // the same object.
  @Override
  public PrisonDao prisonDao() {
    // Fast path without locking: once the field is set, its volatile read is enough to return the
    // finished instance.
    if (_prisonDao != null) {
      return _prisonDao;
    } else {
      // Locks on the database object so that threads racing past the first null check create the
      // DAO one at a time.
      synchronized(this) {
        // Second null check under the lock: if two threads both saw null, the first creates the
        // DAO and the second finds it already set and returns that one.
        if(_prisonDao == null) {
          _prisonDao = new PrisonDao_Impl(this);
        }
        return _prisonDao;
      }
    }
  }
}
