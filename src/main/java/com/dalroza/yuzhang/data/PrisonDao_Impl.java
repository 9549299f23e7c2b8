/*
 * Persists and restores a prison simulation's saved state in ten SQLite tables through Room: one
 * prison row and lists of inmates, guards, facilities, schedule slots, research nodes,
 * achievements, contracts, event records and gangs. Per table, a save method binds entity getters
 * by position into an INSERT OR REPLACE, a load method maps SELECT * columns by name back into the
 * entity constructor, and a clear method runs a shared DELETE. Saves and clears run inside a
 * transaction; loads run as cancellable reads. Shared state is only the database handle and the
 * statement holders built in the constructor. Bind positions, SQL column lists and constructor
 * argument order must change together.
 */
package com.dalroza.yuzhang.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of PrisonDao. Every suspend method here takes a Continuation and returns
 * Object, because it hands its work to CoroutinesRoom or RoomDatabaseKt, which suspend the caller
 * until the database work finishes. Writes pass true as the transaction flag and reads pass false,
 * so a maintainer adding a method should copy the pattern of the nearest method of the same kind
 * rather than mixing the two.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrisonDao_Impl implements PrisonDao {
  // The one database every adapter, shared statement and query in this class is built against; its
  // beginTransaction, setTransactionSuccessful and endTransaction calls are what make each save
  // and clear commit or roll back as a unit.
  private final RoomDatabase __db;

  // Compiled insert for the prison table. It is created once in the constructor and reused by
  // savePrison, so the 81-column statement is not rebuilt on each save.
  private final EntityInsertionAdapter<PrisonEntity> __insertionAdapterOfPrisonEntity;

  // Insert adapter for the inmates table, reused by saveInmates for every entity in the list it is
  // given; it binds 58 values per row.
  private final EntityInsertionAdapter<InmateEntity> __insertionAdapterOfInmateEntity;

  // Insert adapter for the guards table, used by saveGuards; it binds 31 values per row.
  private final EntityInsertionAdapter<GuardEntity> __insertionAdapterOfGuardEntity;

  // Insert adapter for the facilities table, used by saveFacilities; 10 values per row.
  private final EntityInsertionAdapter<FacilityEntity> __insertionAdapterOfFacilityEntity;

  // Insert adapter for the schedule table, used by saveSchedule; its SQL wraps the id in nullif,
  // so an id of 0 is stored as NULL rather than as a real key.
  private final EntityInsertionAdapter<ScheduleEntity> __insertionAdapterOfScheduleEntity;

  // Insert adapter for the research table, used by saveResearch; this row is keyed by a string
  // node id instead of a numeric id.
  private final EntityInsertionAdapter<ResearchEntity> __insertionAdapterOfResearchEntity;

  // Insert adapter for the achievements table, used by saveAchievements; rows are identified by a
  // string achievement id.
  private final EntityInsertionAdapter<AchievementEntity> __insertionAdapterOfAchievementEntity;

  // Insert adapter for the contracts table, used by saveContracts; rows are identified by a string
  // contract id.
  private final EntityInsertionAdapter<ContractEntity> __insertionAdapterOfContractEntity;

  // Insert adapter for the event_records table, used by saveEventRecords; like the schedule
  // adapter it turns an id of 0 into NULL through nullif.
  private final EntityInsertionAdapter<EventRecordEntity> __insertionAdapterOfEventRecordEntity;

  // Insert adapter for the gangs table, used by saveGangs; 10 values per row, several of them text
  // holding lists of ids.
  private final EntityInsertionAdapter<GangEntity> __insertionAdapterOfGangEntity;

  // Reusable DELETE for the prison table. A SharedSQLiteStatement hands out its compiled statement
  // through acquire and takes it back through release, so clearPrison must pair the two on every
  // path.
  private final SharedSQLiteStatement __preparedStmtOfClearPrison;

  // Reusable DELETE for the inmates table, borrowed and returned by clearInmates.
  private final SharedSQLiteStatement __preparedStmtOfClearInmates;

  // Reusable DELETE for the guards table, borrowed and returned by clearGuards.
  private final SharedSQLiteStatement __preparedStmtOfClearGuards;

  // Reusable DELETE for the facilities table, borrowed and returned by clearFacilities.
  private final SharedSQLiteStatement __preparedStmtOfClearFacilities;

  // Reusable DELETE for the schedule table, borrowed and returned by clearSchedule.
  private final SharedSQLiteStatement __preparedStmtOfClearSchedule;

  // Reusable DELETE for the research table, borrowed and returned by clearResearch.
  private final SharedSQLiteStatement __preparedStmtOfClearResearch;

  // Reusable DELETE for the achievements table, borrowed and returned by clearAchievements.
  private final SharedSQLiteStatement __preparedStmtOfClearAchievements;

  // Reusable DELETE for the contracts table, borrowed and returned by clearContracts.
  private final SharedSQLiteStatement __preparedStmtOfClearContracts;

  // Reusable DELETE for the event_records table, borrowed and returned by clearEventRecords.
  private final SharedSQLiteStatement __preparedStmtOfClearEventRecords;

  // Reusable DELETE for the gangs table, borrowed and returned by clearGangs.
  private final SharedSQLiteStatement __preparedStmtOfClearGangs;

  // Builds all ten insert adapters and all ten delete statements up front against the given
  // database. Each one only supplies SQL text and, for inserts, a bind routine; Room compiles the
  // SQL when the statement is first needed, so nothing touches the database here.
  public PrisonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The prison adapter's bind routine fills placeholders 1 to 81 in exactly the order of the
    // column list in createQuery below. SQLite placeholders are numbered from 1, so adding a
    // column means inserting it in both places and renumbering every later bind.
    this.__insertionAdapterOfPrisonEntity = new EntityInsertionAdapter<PrisonEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrisonEntity entity) {
        // Ints such as the id are widened to long by bindLong; SQLite stores them as INTEGER
        // either way, so no value is lost.
        statement.bindLong(1, entity.getId());
        // Nullable text follows one pattern throughout: a null getter result is bound as SQL NULL
        // rather than as an empty string, and the load methods read NULL back as null, so the two
        // states stay distinct.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLevel());
        // Money is a long on the entity and is read back with getLong, so balances above
        // 2147483647, such as 3000000000, survive a save and load without wrapping.
        statement.bindLong(4, entity.getMoney());
        statement.bindLong(5, entity.getReputation());
        statement.bindLong(6, entity.getDay());
        statement.bindLong(7, entity.getMonth());
        statement.bindLong(8, entity.getYear());
        statement.bindLong(9, entity.getTotalDays());
        statement.bindLong(10, entity.getHour());
        statement.bindLong(11, entity.getMinute());
        if (entity.getLastScheduleReportKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastScheduleReportKey());
        }
        // The next-day and last-day columns from here on are plain int counters; their meaning
        // lives in the code that sets them, and this adapter only copies them.
        statement.bindLong(13, entity.getNextTransferDay());
        statement.bindLong(14, entity.getLastTransferOfferDay());
        statement.bindLong(15, entity.getLastVisitorAlertDay());
        statement.bindLong(16, entity.getLastInspectionWarningDay());
        statement.bindLong(17, entity.getLastPerimeterAlertDay());
        statement.bindLong(18, entity.getLastFacilityAlertDay());
        statement.bindLong(19, entity.getLastNightIncidentDay());
        statement.bindLong(20, entity.getLastSupplyDeliveryDay());
        statement.bindLong(21, entity.getLastMedicalEmergencyDay());
        statement.bindLong(22, entity.getLastInmateConflictDay());
        statement.bindLong(23, entity.getMaxInmates());
        statement.bindLong(24, entity.getMaxGuards());
        statement.bindLong(25, entity.getTotalPrisonersServed());
        statement.bindLong(26, entity.getTotalPrisonersReleased());
        statement.bindLong(27, entity.getTotalPrisonersEscaped());
        statement.bindLong(28, entity.getTotalFights());
        statement.bindLong(29, entity.getTotalRiots());
        statement.bindLong(30, entity.getTotalInspections());
        statement.bindLong(31, entity.getPerfectInspections());
        statement.bindLong(32, entity.getTotalMoneyEarned());
        statement.bindLong(33, entity.getTotalMoneySpent());
        statement.bindLong(34, entity.getProfitableDaysStreak());
        statement.bindLong(35, entity.getCurrentMonthIncome());
        statement.bindLong(36, entity.getEscapesStopped());
        statement.bindLong(37, entity.getLaborRouteScore());
        statement.bindLong(38, entity.getReformRouteScore());
        statement.bindLong(39, entity.getSecurityRouteScore());
        statement.bindLong(40, entity.getLenientRouteScore());
        statement.bindLong(41, entity.getHighRiskTransfersAccepted());
        if (entity.getBalanceGroup() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getBalanceGroup());
        }
        if (entity.getLatestAchievementNotice() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getLatestAchievementNotice());
        }
        statement.bindLong(44, entity.getNextInspectionDay());
        statement.bindLong(45, entity.getInspectionsPassed());
        statement.bindLong(46, entity.getHighestReputation());
        statement.bindLong(47, entity.getPublicTrust());
        statement.bindLong(48, entity.getContrabandLevel());
        statement.bindLong(49, entity.getProductionReputation());
        statement.bindLong(50, entity.getReformCredits());
        statement.bindLong(51, entity.getWardenPrestige());
        statement.bindLong(52, entity.getSupplyStockpile());
        statement.bindLong(53, entity.getRawMaterials());
        statement.bindLong(54, entity.getFinishedGoods());
        statement.bindLong(55, entity.getSecurityDrillScore());
        statement.bindLong(56, entity.getMediaHeat());
        statement.bindLong(57, entity.getTotalContrabandFound());
        statement.bindLong(58, entity.getTotalReformGraduates());
        statement.bindLong(59, entity.getTotalWorkOrders());
        statement.bindLong(60, entity.getPrestigeMilestones());
        statement.bindLong(61, entity.getNextContrabandSweepDay());
        if (entity.getActiveOperationType() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.getActiveOperationType());
        }
        if (entity.getActiveOperationArea() == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, entity.getActiveOperationArea());
        }
        statement.bindLong(64, entity.getActiveOperationEndsAt());
        if (entity.getLastOperationResult() == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, entity.getLastOperationResult());
        }
        statement.bindLong(66, entity.getNextMediaBriefingDay());
        statement.bindLong(67, entity.getNextRehabClassDay());
        statement.bindLong(68, entity.getDaysWithoutIncident());
        statement.bindLong(69, entity.getLongestIncidentFreeStreak());
        // Float fields go through bindDouble, which widens them; for example 0.75f is stored as
        // 0.75 and a value like 0.7f as 0.699999988079071, and getFloat on load narrows it back to
        // exactly 0.7f.
        statement.bindDouble(70, entity.getReformSuccessRate());
        statement.bindLong(71, entity.getTotalWorkOutput());
        statement.bindLong(72, entity.getTotalPrisoners());
        statement.bindLong(73, entity.getTotalGuards());
        statement.bindLong(74, entity.getPenaltyCosts());
        statement.bindDouble(75, entity.getOperationalEfficiency());
        statement.bindLong(76, entity.getGameSpeed());
        // SQLite has no boolean type, so each flag is stored as the integer 1 for true and 0 for
        // false; the loader treats any non-zero value as true.
        final int _tmp = entity.isPaused() ? 1 : 0;
        statement.bindLong(77, _tmp);
        final int _tmp_1 = entity.getGameOver() ? 1 : 0;
        statement.bindLong(78, _tmp_1);
        if (entity.getGameOverReason() == null) {
          statement.bindNull(79);
        } else {
          statement.bindString(79, entity.getGameOverReason());
        }
        if (entity.getGoalsCompleted() == null) {
          statement.bindNull(80);
        } else {
          statement.bindString(80, entity.getGoalsCompleted());
        }
        final int _tmp_2 = entity.getCanUpgrade() ? 1 : 0;
        statement.bindLong(81, _tmp_2);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means saving a prison whose key already exists deletes the old row and
        // writes this one in its place, so savePrison acts as an upsert rather than failing on a
        // duplicate key. The list holds 81 columns and 81 placeholders, matching the 81 binds
        // above.
        return "INSERT OR REPLACE INTO `prison` (`id`,`name`,`level`,`money`,`reputation`,`day`,`month`,`year`,`totalDays`,`hour`,`minute`,`lastScheduleReportKey`,`nextTransferDay`,`lastTransferOfferDay`,`lastVisitorAlertDay`,`lastInspectionWarningDay`,`lastPerimeterAlertDay`,`lastFacilityAlertDay`,`lastNightIncidentDay`,`lastSupplyDeliveryDay`,`lastMedicalEmergencyDay`,`lastInmateConflictDay`,`maxInmates`,`maxGuards`,`totalPrisonersServed`,`totalPrisonersReleased`,`totalPrisonersEscaped`,`totalFights`,`totalRiots`,`totalInspections`,`perfectInspections`,`totalMoneyEarned`,`totalMoneySpent`,`profitableDaysStreak`,`currentMonthIncome`,`escapesStopped`,`laborRouteScore`,`reformRouteScore`,`securityRouteScore`,`lenientRouteScore`,`highRiskTransfersAccepted`,`balanceGroup`,`latestAchievementNotice`,`nextInspectionDay`,`inspectionsPassed`,`highestReputation`,`publicTrust`,`contrabandLevel`,`productionReputation`,`reformCredits`,`wardenPrestige`,`supplyStockpile`,`rawMaterials`,`finishedGoods`,`securityDrillScore`,`mediaHeat`,`totalContrabandFound`,`totalReformGraduates`,`totalWorkOrders`,`prestigeMilestones`,`nextContrabandSweepDay`,`activeOperationType`,`activeOperationArea`,`activeOperationEndsAt`,`lastOperationResult`,`nextMediaBriefingDay`,`nextRehabClassDay`,`daysWithoutIncident`,`longestIncidentFreeStreak`,`reformSuccessRate`,`totalWorkOutput`,`totalPrisoners`,`totalGuards`,`penaltyCosts`,`operationalEfficiency`,`gameSpeed`,`isPaused`,`gameOver`,`gameOverReason`,`goalsCompleted`,`canUpgrade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bind routine for one inmate row: 58 values in the same order as the column list in this
    // adapter's createQuery, mixing ints, floats, flags and nullable text.
    this.__insertionAdapterOfInmateEntity = new EntityInsertionAdapter<InmateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InmateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getPersonality() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPersonality());
        }
        statement.bindLong(5, entity.getAge());
        // The needs and stat values from here through socialNeed are floats, each widened by
        // bindDouble and narrowed again by getFloat when loaded.
        statement.bindDouble(6, entity.getMorale());
        statement.bindDouble(7, entity.getHealth());
        statement.bindDouble(8, entity.getBehavior());
        statement.bindDouble(9, entity.getEducation());
        statement.bindDouble(10, entity.getWorkSkill());
        statement.bindDouble(11, entity.getFoodNeed());
        statement.bindDouble(12, entity.getHygieneNeed());
        statement.bindDouble(13, entity.getEducationNeed());
        statement.bindDouble(14, entity.getWorkNeed());
        statement.bindDouble(15, entity.getEntertainmentNeed());
        statement.bindDouble(16, entity.getSocialNeed());
        statement.bindLong(17, entity.getSentenceYears());
        statement.bindLong(18, entity.getDaysServed());
        statement.bindLong(19, entity.getCellId());
        // isWorking, isSick and isInSolitary are each converted to 1 or 0 before binding, at
        // positions 20, 22 and 23.
        final int _tmp = entity.isWorking() ? 1 : 0;
        statement.bindLong(20, _tmp);
        if (entity.getWorkType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getWorkType());
        }
        final int _tmp_1 = entity.isSick() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        final int _tmp_2 = entity.isInSolitary() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        statement.bindLong(24, entity.getSolitaryDaysLeft());
        statement.bindLong(25, entity.getIncidents());
        statement.bindLong(26, entity.getGoodBehaviorDays());
        statement.bindLong(27, entity.getWarnings());
        // Skills and relationship ids are stored as single text values; whatever list format the
        // entity uses is kept as-is in the column, since no converter splits or joins it here.
        if (entity.getSkills() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSkills());
        }
        if (entity.getRelationshipIds() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getRelationshipIds());
        }
        statement.bindLong(30, entity.getGangId());
        statement.bindDouble(31, entity.getGangLoyalty());
        if (entity.getRiskTag() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getRiskTag());
        }
        if (entity.getStoryArc() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getStoryArc());
        }
        statement.bindLong(34, entity.getStoryStage());
        if (entity.getStoryFlag() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getStoryFlag());
        }
        if (entity.getStoryOutcome() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getStoryOutcome());
        }
        if (entity.getStoryChoiceTrail() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getStoryChoiceTrail());
        }
        if (entity.getVisitorName() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getVisitorName());
        }
        statement.bindLong(39, entity.getIntakeDay());
        statement.bindLong(40, entity.getIntakeMonth());
        statement.bindLong(41, entity.getIntakeYear());
        statement.bindDouble(42, entity.getViolenceTendency());
        statement.bindDouble(43, entity.getReformMaturity());
        statement.bindDouble(44, entity.getSocialAbility());
        statement.bindDouble(45, entity.getMentalState());
        statement.bindDouble(46, entity.getPhysicalHealth());
        statement.bindDouble(47, entity.getFamilySupport());
        if (entity.getBackgroundStory() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getBackgroundStory());
        }
        statement.bindDouble(49, entity.getReformPotential());
        statement.bindDouble(50, entity.getLoyalty());
        statement.bindDouble(51, entity.getDiscipline());
        statement.bindDouble(52, entity.getMentalHealth());
        statement.bindDouble(53, entity.getReformProgress());
        // Inmate skillLevel is an int bound with bindLong, while the guard adapter binds its
        // skillLevel as a float; the two columns are different types even though they share a
        // name.
        statement.bindLong(54, entity.getSkillLevel());
        statement.bindDouble(55, entity.getLeadership());
        statement.bindLong(56, entity.getSupervisionLevel());
        statement.bindDouble(57, entity.getSocialSkill());
        if (entity.getPersonalityTraits() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getPersonalityTraits());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for inmates with 58 columns; when saveInmates passes a list containing two
        // inmates with the same key, the later one replaces the earlier one inside the same
        // transaction, so only the last survives.
        return "INSERT OR REPLACE INTO `inmates` (`id`,`name`,`type`,`personality`,`age`,`morale`,`health`,`behavior`,`education`,`workSkill`,`foodNeed`,`hygieneNeed`,`educationNeed`,`workNeed`,`entertainmentNeed`,`socialNeed`,`sentenceYears`,`daysServed`,`cellId`,`isWorking`,`workType`,`isSick`,`isInSolitary`,`solitaryDaysLeft`,`incidents`,`goodBehaviorDays`,`warnings`,`skills`,`relationshipIds`,`gangId`,`gangLoyalty`,`riskTag`,`storyArc`,`storyStage`,`storyFlag`,`storyOutcome`,`storyChoiceTrail`,`visitorName`,`intakeDay`,`intakeMonth`,`intakeYear`,`violenceTendency`,`reformMaturity`,`socialAbility`,`mentalState`,`physicalHealth`,`familySupport`,`backgroundStory`,`reformPotential`,`loyalty`,`discipline`,`mentalHealth`,`reformProgress`,`skillLevel`,`leadership`,`supervisionLevel`,`socialSkill`,`personalityTraits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bind routine for one guard row: 31 values, including a long salary, float attributes, the
    // isOnDuty flag and several nullable story fields.
    this.__insertionAdapterOfGuardEntity = new EntityInsertionAdapter<GuardEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuardEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        statement.bindLong(4, entity.getAge());
        statement.bindDouble(5, entity.getMorale());
        statement.bindDouble(6, entity.getSkill());
        statement.bindDouble(7, entity.getFatigue());
        // Salary is a long, bound with bindLong and read back with getLong in loadGuards.
        statement.bindLong(8, entity.getSalary());
        statement.bindLong(9, entity.getExperience());
        if (entity.getAssignedArea() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAssignedArea());
        }
        // isOnDuty becomes 1 or 0 at position 11.
        final int _tmp = entity.isOnDuty() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, entity.getDaysEmployed());
        statement.bindLong(13, entity.getIncidentsHandled());
        statement.bindLong(14, entity.getComplaints());
        if (entity.getSpecialization() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSpecialization());
        }
        if (entity.getStoryArc() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStoryArc());
        }
        statement.bindLong(17, entity.getStoryStage());
        if (entity.getStoryFlag() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStoryFlag());
        }
        if (entity.getStoryOutcome() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getStoryOutcome());
        }
        if (entity.getStoryChoiceTrail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStoryChoiceTrail());
        }
        if (entity.getFamilyName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFamilyName());
        }
        statement.bindLong(22, entity.getTrainingDays());
        statement.bindDouble(23, entity.getLoyalty());
        // Guard skillLevel is a float here, unlike the inmate column of the same name, which is an
        // int.
        statement.bindDouble(24, entity.getSkillLevel());
        statement.bindDouble(25, entity.getLeadership());
        statement.bindDouble(26, entity.getStressResistance());
        statement.bindDouble(27, entity.getPhysicalStamina());
        if (entity.getCareerGoal() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCareerGoal());
        }
        statement.bindDouble(29, entity.getEmpathy());
        statement.bindDouble(30, entity.getProfessionalism());
        if (entity.getPersonalityTraits() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPersonalityTraits());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for guards with 31 columns matching the 31 binds above.
        return "INSERT OR REPLACE INTO `guards` (`id`,`name`,`type`,`age`,`morale`,`skill`,`fatigue`,`salary`,`experience`,`assignedArea`,`isOnDuty`,`daysEmployed`,`incidentsHandled`,`complaints`,`specialization`,`storyArc`,`storyStage`,`storyFlag`,`storyOutcome`,`storyChoiceTrail`,`familyName`,`trainingDays`,`loyalty`,`skillLevel`,`leadership`,`stressResistance`,`physicalStamina`,`careerGoal`,`empathy`,`professionalism`,`personalityTraits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bind routine for one facility row: 10 values, with condition as a float and isOperational as
    // a 1 or 0 flag.
    this.__insertionAdapterOfFacilityEntity = new EntityInsertionAdapter<FacilityEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacilityEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindLong(3, entity.getLevel());
        statement.bindLong(4, entity.getCapacity());
        statement.bindLong(5, entity.getCurrentUsage());
        statement.bindDouble(6, entity.getCondition());
        final int _tmp = entity.isOperational() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getSecurityLevel());
        // Assigned guard ids are kept as one nullable text value; the adapter does not parse or
        // check them against the guards table.
        if (entity.getAssignedGuardIds() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAssignedGuardIds());
        }
        statement.bindLong(10, entity.getLastMaintenanceDay());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for facilities; the 10 columns here must stay in the same order as the binds
        // above and the constructor call in loadFacilities.
        return "INSERT OR REPLACE INTO `facilities` (`id`,`type`,`level`,`capacity`,`currentUsage`,`condition`,`isOperational`,`securityLevel`,`assignedGuardIds`,`lastMaintenanceDay`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bind routine for one schedule row: id, time slot and three nullable text fields.
    this.__insertionAdapterOfScheduleEntity = new EntityInsertionAdapter<ScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScheduleEntity entity) {
        // The id is bound as given, but the SQL below turns a 0 into NULL before it reaches the
        // table.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimeSlot());
        if (entity.getActivityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getActivityType());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocation());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. So an entry
        // with id 0 brings no key of its own and is added as a new row, while an entry with id 7
        // replaces any row with id 7.
        return "INSERT OR REPLACE INTO `schedule` (`id`,`timeSlot`,`activityType`,`location`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    // Bind routine for one research row: string node id, branch, two flags, a float progress and a
    // long cost.
    this.__insertionAdapterOfResearchEntity = new EntityInsertionAdapter<ResearchEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResearchEntity entity) {
        // The node id is text rather than a number, so there is no nullif handling; a null id is
        // bound as NULL like any other nullable text.
        if (entity.getNodeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNodeId());
        }
        if (entity.getBranch() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBranch());
        }
        final int _tmp = entity.isUnlocked() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isResearched() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // Research progress is a float, unlike contract progress, which is stored as text.
        statement.bindDouble(5, entity.getProgress());
        statement.bindLong(6, entity.getCostPaid());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for research; saving a node id that already exists replaces that node's row.
        return "INSERT OR REPLACE INTO `research` (`nodeId`,`branch`,`isUnlocked`,`isResearched`,`progress`,`costPaid`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Bind routine for one achievement row: string id, unlocked flag, float progress and the day,
    // month and year it was unlocked.
    this.__insertionAdapterOfAchievementEntity = new EntityInsertionAdapter<AchievementEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AchievementEntity entity) {
        if (entity.getAchievementId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAchievementId());
        }
        final int _tmp = entity.isUnlocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindDouble(3, entity.getProgress());
        statement.bindLong(4, entity.getUnlockedDay());
        statement.bindLong(5, entity.getUnlockedMonth());
        statement.bindLong(6, entity.getUnlockedYear());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for achievements; saving an achievement id that is already stored overwrites its
        // progress and unlock date.
        return "INSERT OR REPLACE INTO `achievements` (`achievementId`,`isUnlocked`,`progress`,`unlockedDay`,`unlockedMonth`,`unlockedYear`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Bind routine for one contract row: five nullable text fields, long money amounts, int
    // reputation amounts, deadline counters, three flags and a start date.
    this.__insertionAdapterOfContractEntity = new EntityInsertionAdapter<ContractEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContractEntity entity) {
        if (entity.getContractId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContractId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getObjectives() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getObjectives());
        }
        // Contract progress is nullable text, unlike the float progress of research and
        // achievements, and loadContracts reads it back with getString.
        if (entity.getProgress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProgress());
        }
        statement.bindLong(6, entity.getMoneyReward());
        statement.bindLong(7, entity.getReputationReward());
        statement.bindLong(8, entity.getMoneyPenalty());
        statement.bindLong(9, entity.getReputationPenalty());
        statement.bindLong(10, entity.getDeadlineDays());
        statement.bindLong(11, entity.getDaysRemaining());
        // isActive, isCompleted and isFailed are stored as three independent 1 or 0 flags at
        // positions 12 to 14; nothing here stops more than one from being set.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(12, _tmp);
        final int _tmp_1 = entity.isCompleted() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        final int _tmp_2 = entity.isFailed() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        statement.bindLong(15, entity.getStartDay());
        statement.bindLong(16, entity.getStartMonth());
        statement.bindLong(17, entity.getStartYear());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for contracts with 17 columns; an existing contract id is replaced in full.
        return "INSERT OR REPLACE INTO `contracts` (`contractId`,`title`,`description`,`objectives`,`progress`,`moneyReward`,`reputationReward`,`moneyPenalty`,`reputationPenalty`,`deadlineDays`,`daysRemaining`,`isActive`,`isCompleted`,`isFailed`,`startDay`,`startMonth`,`startYear`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bind routine for one event record: id, four nullable text fields, a long money change, an
    // int reputation change and a day, month and year.
    this.__insertionAdapterOfEventRecordEntity = new EntityInsertionAdapter<EventRecordEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getEventType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEventType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getChoiceText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChoiceText());
        }
        // The money change is a long and may be negative; bindLong and getLong carry the sign
        // unchanged, so -500 saves and loads as -500.
        statement.bindLong(6, entity.getMoneyChange());
        statement.bindLong(7, entity.getReputationChange());
        statement.bindLong(8, entity.getDay());
        statement.bindLong(9, entity.getMonth());
        statement.bindLong(10, entity.getYear());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // As with the schedule table, nullif(?, 0) makes an id of 0 arrive as NULL, so new records
        // saved with id 0 are added rather than replacing an existing record.
        return "INSERT OR REPLACE INTO `event_records` (`id`,`eventType`,`title`,`description`,`choiceText`,`moneyChange`,`reputationChange`,`day`,`month`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bind routine for one gang row: id, name, leader id, member ids, territory, int resources and
    // power, float morale, and rival and allied id lists.
    this.__insertionAdapterOfGangEntity = new EntityInsertionAdapter<GangEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GangEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The leader id is a plain int; no check here ties it to a row in the inmates table.
        statement.bindLong(3, entity.getLeaderId());
        // Member ids, rival ids and allied ids are each stored as one text value in whatever form
        // the entity provides.
        if (entity.getMemberIds() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMemberIds());
        }
        if (entity.getTerritory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTerritory());
        }
        statement.bindLong(6, entity.getResources());
        statement.bindLong(7, entity.getPower());
        statement.bindDouble(8, entity.getMorale());
        if (entity.getRivalGangIds() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRivalGangIds());
        }
        if (entity.getAlliedGangIds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAlliedGangIds());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Upsert for gangs; the 10 columns match the 10 binds above and the constructor order in
        // loadGangs.
        return "INSERT OR REPLACE INTO `gangs` (`id`,`name`,`leaderId`,`memberIds`,`territory`,`resources`,`power`,`morale`,`rivalGangIds`,`alliedGangIds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete statement for the prison table, borrowed by clearPrison.
    this.__preparedStmtOfClearPrison = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so running it removes every row in the table; on an already empty table
        // it simply affects zero rows.
        final String _query = "DELETE FROM prison";
        return _query;
      }
    };
    // Delete statement for the inmates table; it removes every inmate row.
    this.__preparedStmtOfClearInmates = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM inmates";
        return _query;
      }
    };
    // Delete statement for the guards table; it removes every guard row.
    this.__preparedStmtOfClearGuards = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM guards";
        return _query;
      }
    };
    // Delete statement for the facilities table; it removes every facility row.
    this.__preparedStmtOfClearFacilities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM facilities";
        return _query;
      }
    };
    // Delete statement for the schedule table; it removes every schedule row.
    this.__preparedStmtOfClearSchedule = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
    // Delete statement for the research table; it removes every research row.
    this.__preparedStmtOfClearResearch = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM research";
        return _query;
      }
    };
    // Delete statement for the achievements table; it removes every achievement row.
    this.__preparedStmtOfClearAchievements = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM achievements";
        return _query;
      }
    };
    // Delete statement for the contracts table; it removes every contract row.
    this.__preparedStmtOfClearContracts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM contracts";
        return _query;
      }
    };
    // Delete statement for the event_records table; it removes every event record.
    this.__preparedStmtOfClearEventRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM event_records";
        return _query;
      }
    };
    // Delete statement for the gangs table; it removes every gang row.
    this.__preparedStmtOfClearGangs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gangs";
        return _query;
      }
    };
  }

  // Writes or replaces the single prison row. CoroutinesRoom.execute with true runs the callable
  // as transactional work and suspends the caller until it returns Unit or throws.
  @Override
  public Object savePrison(final PrisonEntity prison, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to treat this as a write inside a transaction; the callable also
    // opens its own transaction so the insert commits as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Beginning the transaction before the insert means a failure part way through leaves the
        // table as it was.
        __db.beginTransaction();
        try {
          // The adapter acquires its compiled statement, runs the bind routine for this prison,
          // executes the insert and releases the statement again.
          __insertionAdapterOfPrisonEntity.insert(prison);
          // Marking success is what lets endTransaction commit; if the insert throws, this line is
          // skipped and the finally block rolls back instead.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending in finally means the transaction is closed on both the success and the failure
          // path, so the connection is never left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a whole list of inmates in one transaction. The adapter inserts each entity in list
  // order, so either every row lands or, if one throws, none do; an empty list inserts nothing and
  // still commits.
  @Override
  public Object saveInmates(final List<InmateEntity> inmates, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload of insert loops over the entities and reuses one compiled statement
          // for all of them rather than compiling a new one per inmate.
          __insertionAdapterOfInmateEntity.insert(inmates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a list of guards in one transaction; one failing row rolls back the whole batch, and
  // rows whose keys already exist are replaced.
  @Override
  public Object saveGuards(final List<GuardEntity> guards, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each guard goes through the same 31-position bind routine; a duplicate key later in
          // the list overwrites the earlier row.
          __insertionAdapterOfGuardEntity.insert(guards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a list of facilities in one transaction, replacing rows whose key already exists.
  @Override
  public Object saveFacilities(final List<FacilityEntity> facilities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The facility list is inserted in order, so for two entries with the same key the later
          // one is what remains.
          __insertionAdapterOfFacilityEntity.insert(facilities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Saves schedule entries in one transaction. Because of the nullif on the id, entries with id 0
  // are added as new rows and do not overwrite earlier ones, so callers that want a fresh schedule
  // need to clear it first.
  @Override
  public Object saveSchedule(final List<ScheduleEntity> entries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entry is bound and inserted in list order; any exception rolls back every entry
          // in this call.
          __insertionAdapterOfScheduleEntity.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts research nodes keyed by node id in one transaction; a node id already present has its
  // row replaced.
  @Override
  public Object saveResearch(final List<ResearchEntity> entries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All nodes in the list are inserted under the one transaction opened above.
          __insertionAdapterOfResearchEntity.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts achievements keyed by achievement id in one transaction; an existing id is overwritten
  // with the new progress and unlock date.
  @Override
  public Object saveAchievements(final List<AchievementEntity> entries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All achievements in the list are inserted under the single transaction opened above.
          __insertionAdapterOfAchievementEntity.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts contracts keyed by contract id in one transaction; an existing contract is replaced in
  // full, including its flags and remaining days.
  @Override
  public Object saveContracts(final List<ContractEntity> entries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All contracts in the list are inserted under the single transaction opened above.
          __insertionAdapterOfContractEntity.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Saves event records in one transaction. Records with id 0 are appended because of the nullif
  // in the insert SQL, while records with a non-zero id replace any row with that id.
  @Override
  public Object saveEventRecords(final List<EventRecordEntity> entries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All records are inserted in list order under the single transaction opened above.
          __insertionAdapterOfEventRecordEntity.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts gangs in one transaction; a gang whose key already exists is replaced, along with its
  // stored member, rival and allied id text.
  @Override
  public Object saveGangs(final List<GangEntity> gangs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All gangs in the list are inserted under the single transaction opened above.
          __insertionAdapterOfGangEntity.insert(gangs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default clearAll body that PrisonDao itself declares, wrapped in one database
  // transaction by withTransaction, so everything that body does is committed together or rolled
  // back together.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The lambda receives the transaction's continuation and calls the interface's default body
    // with this DAO as the instance, so any DAO calls made inside it run against this
    // implementation within the same transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PrisonDao.DefaultImpls.clearAll(PrisonDao_Impl.this, __cont), $completion);
  }

  // Deletes every row of the prison table inside a transaction, suspending until the delete is
  // done; afterwards loadPrison returns null.
  @Override
  public Object clearPrison(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled DELETE; the outer finally gives it back even if beginning
        // the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPrison.acquire();
        try {
          // The transaction sits inside the borrow, so the statement is released only after the
          // transaction has been ended.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed; the count is not used here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing returns the statement to its holder so the next clearPrison call can reuse
          // it rather than compiling the DELETE again.
          __preparedStmtOfClearPrison.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every inmate row inside a transaction using the shared DELETE, with the same borrow,
  // transaction and release order as clearPrison.
  @Override
  public Object clearInmates(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The borrowed statement must be released in the finally below on every path, including
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearInmates.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all inmate rows; on an empty table this affects zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearInmates.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every guard row inside a transaction, borrowing and then releasing the shared DELETE.
  @Override
  public Object clearGuards(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGuards.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all guard rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearGuards.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every facility row inside a transaction, borrowing and then releasing the shared
  // DELETE.
  @Override
  public Object clearFacilities(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFacilities.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all facility rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearFacilities.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every schedule row inside a transaction. Since saveSchedule appends entries with id 0,
  // calling this before saving is what keeps old time slots from piling up beside new ones.
  @Override
  public Object clearSchedule(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSchedule.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all schedule rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSchedule.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every research row inside a transaction, borrowing and then releasing the shared
  // DELETE.
  @Override
  public Object clearResearch(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearResearch.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all research rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearResearch.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every achievement row inside a transaction, borrowing and then releasing the shared
  // DELETE.
  @Override
  public Object clearAchievements(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAchievements.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all achievement rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAchievements.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every contract row inside a transaction, borrowing and then releasing the shared
  // DELETE.
  @Override
  public Object clearContracts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContracts.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all contract rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearContracts.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every event record inside a transaction; like the schedule table, this is the way to
  // drop records that were appended with id 0.
  @Override
  public Object clearEventRecords(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEventRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all event records; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearEventRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every gang row inside a transaction, borrowing and then releasing the shared DELETE.
  @Override
  public Object clearGangs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGangs.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all gang rows; the row count returned is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearGangs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the prison row and returns it, or null when the table is empty. It is the only loader
  // that returns a single entity; the others return lists.
  @Override
  public Object loadPrison(final Continuation<? super PrisonEntity> $completion) {
    // LIMIT 1 stops after the first row; with no ORDER BY, which row comes first when several
    // exist is left to SQLite.
    final String _sql = "SELECT * FROM prison LIMIT 1";
    // Takes a pooled query object for SQL with zero arguments; it is handed back with release in
    // the finally block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute so the read is tied to the calling coroutine
    // and can be cancelled along with it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: this is a plain read, and the callable returns the entity or
    // null as the suspended result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrisonEntity>() {
      @Override
      @Nullable
      public PrisonEntity call() throws Exception {
        // Opens a cursor over the SELECT * result; every column read below comes from this cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read.
          // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of the 81
          // expected columns fails the load instead of building a half-filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfReputation = CursorUtil.getColumnIndexOrThrow(_cursor, "reputation");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfTotalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDays");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfLastScheduleReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lastScheduleReportKey");
          final int _cursorIndexOfNextTransferDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTransferDay");
          final int _cursorIndexOfLastTransferOfferDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTransferOfferDay");
          final int _cursorIndexOfLastVisitorAlertDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitorAlertDay");
          final int _cursorIndexOfLastInspectionWarningDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionWarningDay");
          final int _cursorIndexOfLastPerimeterAlertDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPerimeterAlertDay");
          final int _cursorIndexOfLastFacilityAlertDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFacilityAlertDay");
          final int _cursorIndexOfLastNightIncidentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNightIncidentDay");
          final int _cursorIndexOfLastSupplyDeliveryDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSupplyDeliveryDay");
          final int _cursorIndexOfLastMedicalEmergencyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMedicalEmergencyDay");
          final int _cursorIndexOfLastInmateConflictDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInmateConflictDay");
          final int _cursorIndexOfMaxInmates = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInmates");
          final int _cursorIndexOfMaxGuards = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGuards");
          final int _cursorIndexOfTotalPrisonersServed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrisonersServed");
          final int _cursorIndexOfTotalPrisonersReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrisonersReleased");
          final int _cursorIndexOfTotalPrisonersEscaped = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrisonersEscaped");
          final int _cursorIndexOfTotalFights = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFights");
          final int _cursorIndexOfTotalRiots = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRiots");
          final int _cursorIndexOfTotalInspections = CursorUtil.getColumnIndexOrThrow(_cursor, "totalInspections");
          final int _cursorIndexOfPerfectInspections = CursorUtil.getColumnIndexOrThrow(_cursor, "perfectInspections");
          final int _cursorIndexOfTotalMoneyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoneyEarned");
          final int _cursorIndexOfTotalMoneySpent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoneySpent");
          final int _cursorIndexOfProfitableDaysStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "profitableDaysStreak");
          final int _cursorIndexOfCurrentMonthIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMonthIncome");
          final int _cursorIndexOfEscapesStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "escapesStopped");
          final int _cursorIndexOfLaborRouteScore = CursorUtil.getColumnIndexOrThrow(_cursor, "laborRouteScore");
          final int _cursorIndexOfReformRouteScore = CursorUtil.getColumnIndexOrThrow(_cursor, "reformRouteScore");
          final int _cursorIndexOfSecurityRouteScore = CursorUtil.getColumnIndexOrThrow(_cursor, "securityRouteScore");
          final int _cursorIndexOfLenientRouteScore = CursorUtil.getColumnIndexOrThrow(_cursor, "lenientRouteScore");
          final int _cursorIndexOfHighRiskTransfersAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "highRiskTransfersAccepted");
          final int _cursorIndexOfBalanceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceGroup");
          final int _cursorIndexOfLatestAchievementNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "latestAchievementNotice");
          final int _cursorIndexOfNextInspectionDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextInspectionDay");
          final int _cursorIndexOfInspectionsPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionsPassed");
          final int _cursorIndexOfHighestReputation = CursorUtil.getColumnIndexOrThrow(_cursor, "highestReputation");
          final int _cursorIndexOfPublicTrust = CursorUtil.getColumnIndexOrThrow(_cursor, "publicTrust");
          final int _cursorIndexOfContrabandLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "contrabandLevel");
          final int _cursorIndexOfProductionReputation = CursorUtil.getColumnIndexOrThrow(_cursor, "productionReputation");
          final int _cursorIndexOfReformCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "reformCredits");
          final int _cursorIndexOfWardenPrestige = CursorUtil.getColumnIndexOrThrow(_cursor, "wardenPrestige");
          final int _cursorIndexOfSupplyStockpile = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyStockpile");
          final int _cursorIndexOfRawMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "rawMaterials");
          final int _cursorIndexOfFinishedGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedGoods");
          final int _cursorIndexOfSecurityDrillScore = CursorUtil.getColumnIndexOrThrow(_cursor, "securityDrillScore");
          final int _cursorIndexOfMediaHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaHeat");
          final int _cursorIndexOfTotalContrabandFound = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContrabandFound");
          final int _cursorIndexOfTotalReformGraduates = CursorUtil.getColumnIndexOrThrow(_cursor, "totalReformGraduates");
          final int _cursorIndexOfTotalWorkOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWorkOrders");
          final int _cursorIndexOfPrestigeMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "prestigeMilestones");
          final int _cursorIndexOfNextContrabandSweepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextContrabandSweepDay");
          final int _cursorIndexOfActiveOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOperationType");
          final int _cursorIndexOfActiveOperationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOperationArea");
          final int _cursorIndexOfActiveOperationEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOperationEndsAt");
          final int _cursorIndexOfLastOperationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOperationResult");
          final int _cursorIndexOfNextMediaBriefingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMediaBriefingDay");
          final int _cursorIndexOfNextRehabClassDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextRehabClassDay");
          final int _cursorIndexOfDaysWithoutIncident = CursorUtil.getColumnIndexOrThrow(_cursor, "daysWithoutIncident");
          final int _cursorIndexOfLongestIncidentFreeStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "longestIncidentFreeStreak");
          final int _cursorIndexOfReformSuccessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "reformSuccessRate");
          final int _cursorIndexOfTotalWorkOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWorkOutput");
          final int _cursorIndexOfTotalPrisoners = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrisoners");
          final int _cursorIndexOfTotalGuards = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGuards");
          final int _cursorIndexOfPenaltyCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyCosts");
          final int _cursorIndexOfOperationalEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "operationalEfficiency");
          final int _cursorIndexOfGameSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpeed");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final int _cursorIndexOfGameOver = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOver");
          final int _cursorIndexOfGameOverReason = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOverReason");
          final int _cursorIndexOfGoalsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "goalsCompleted");
          final int _cursorIndexOfCanUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpgrade");
          final PrisonEntity _result;
          // moveToFirst is false on an empty result, which sends the method to the null branch;
          // otherwise the single row is converted field by field.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Int columns are read with getInt, which matches the int getters the adapter bound,
            // so values written by savePrison come back unchanged.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Nullable text is checked with isNull first so that a stored NULL becomes null on the
            // entity rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpMoney;
            // Money is read with getLong to match the long the adapter bound; getInt here would
            // cut off balances above 2147483647.
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            final int _tmpReputation;
            _tmpReputation = _cursor.getInt(_cursorIndexOfReputation);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpTotalDays;
            _tmpTotalDays = _cursor.getInt(_cursorIndexOfTotalDays);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final String _tmpLastScheduleReportKey;
            if (_cursor.isNull(_cursorIndexOfLastScheduleReportKey)) {
              _tmpLastScheduleReportKey = null;
            } else {
              _tmpLastScheduleReportKey = _cursor.getString(_cursorIndexOfLastScheduleReportKey);
            }
            final int _tmpNextTransferDay;
            _tmpNextTransferDay = _cursor.getInt(_cursorIndexOfNextTransferDay);
            final int _tmpLastTransferOfferDay;
            _tmpLastTransferOfferDay = _cursor.getInt(_cursorIndexOfLastTransferOfferDay);
            final int _tmpLastVisitorAlertDay;
            _tmpLastVisitorAlertDay = _cursor.getInt(_cursorIndexOfLastVisitorAlertDay);
            final int _tmpLastInspectionWarningDay;
            _tmpLastInspectionWarningDay = _cursor.getInt(_cursorIndexOfLastInspectionWarningDay);
            final int _tmpLastPerimeterAlertDay;
            _tmpLastPerimeterAlertDay = _cursor.getInt(_cursorIndexOfLastPerimeterAlertDay);
            final int _tmpLastFacilityAlertDay;
            _tmpLastFacilityAlertDay = _cursor.getInt(_cursorIndexOfLastFacilityAlertDay);
            final int _tmpLastNightIncidentDay;
            _tmpLastNightIncidentDay = _cursor.getInt(_cursorIndexOfLastNightIncidentDay);
            final int _tmpLastSupplyDeliveryDay;
            _tmpLastSupplyDeliveryDay = _cursor.getInt(_cursorIndexOfLastSupplyDeliveryDay);
            final int _tmpLastMedicalEmergencyDay;
            _tmpLastMedicalEmergencyDay = _cursor.getInt(_cursorIndexOfLastMedicalEmergencyDay);
            final int _tmpLastInmateConflictDay;
            _tmpLastInmateConflictDay = _cursor.getInt(_cursorIndexOfLastInmateConflictDay);
            final int _tmpMaxInmates;
            _tmpMaxInmates = _cursor.getInt(_cursorIndexOfMaxInmates);
            final int _tmpMaxGuards;
            _tmpMaxGuards = _cursor.getInt(_cursorIndexOfMaxGuards);
            final int _tmpTotalPrisonersServed;
            _tmpTotalPrisonersServed = _cursor.getInt(_cursorIndexOfTotalPrisonersServed);
            final int _tmpTotalPrisonersReleased;
            _tmpTotalPrisonersReleased = _cursor.getInt(_cursorIndexOfTotalPrisonersReleased);
            final int _tmpTotalPrisonersEscaped;
            _tmpTotalPrisonersEscaped = _cursor.getInt(_cursorIndexOfTotalPrisonersEscaped);
            final int _tmpTotalFights;
            _tmpTotalFights = _cursor.getInt(_cursorIndexOfTotalFights);
            final int _tmpTotalRiots;
            _tmpTotalRiots = _cursor.getInt(_cursorIndexOfTotalRiots);
            final int _tmpTotalInspections;
            _tmpTotalInspections = _cursor.getInt(_cursorIndexOfTotalInspections);
            final int _tmpPerfectInspections;
            _tmpPerfectInspections = _cursor.getInt(_cursorIndexOfPerfectInspections);
            final long _tmpTotalMoneyEarned;
            _tmpTotalMoneyEarned = _cursor.getLong(_cursorIndexOfTotalMoneyEarned);
            final long _tmpTotalMoneySpent;
            _tmpTotalMoneySpent = _cursor.getLong(_cursorIndexOfTotalMoneySpent);
            final int _tmpProfitableDaysStreak;
            _tmpProfitableDaysStreak = _cursor.getInt(_cursorIndexOfProfitableDaysStreak);
            final long _tmpCurrentMonthIncome;
            _tmpCurrentMonthIncome = _cursor.getLong(_cursorIndexOfCurrentMonthIncome);
            final int _tmpEscapesStopped;
            _tmpEscapesStopped = _cursor.getInt(_cursorIndexOfEscapesStopped);
            final int _tmpLaborRouteScore;
            _tmpLaborRouteScore = _cursor.getInt(_cursorIndexOfLaborRouteScore);
            final int _tmpReformRouteScore;
            _tmpReformRouteScore = _cursor.getInt(_cursorIndexOfReformRouteScore);
            final int _tmpSecurityRouteScore;
            _tmpSecurityRouteScore = _cursor.getInt(_cursorIndexOfSecurityRouteScore);
            final int _tmpLenientRouteScore;
            _tmpLenientRouteScore = _cursor.getInt(_cursorIndexOfLenientRouteScore);
            final int _tmpHighRiskTransfersAccepted;
            _tmpHighRiskTransfersAccepted = _cursor.getInt(_cursorIndexOfHighRiskTransfersAccepted);
            final String _tmpBalanceGroup;
            if (_cursor.isNull(_cursorIndexOfBalanceGroup)) {
              _tmpBalanceGroup = null;
            } else {
              _tmpBalanceGroup = _cursor.getString(_cursorIndexOfBalanceGroup);
            }
            final String _tmpLatestAchievementNotice;
            if (_cursor.isNull(_cursorIndexOfLatestAchievementNotice)) {
              _tmpLatestAchievementNotice = null;
            } else {
              _tmpLatestAchievementNotice = _cursor.getString(_cursorIndexOfLatestAchievementNotice);
            }
            final int _tmpNextInspectionDay;
            _tmpNextInspectionDay = _cursor.getInt(_cursorIndexOfNextInspectionDay);
            final int _tmpInspectionsPassed;
            _tmpInspectionsPassed = _cursor.getInt(_cursorIndexOfInspectionsPassed);
            final int _tmpHighestReputation;
            _tmpHighestReputation = _cursor.getInt(_cursorIndexOfHighestReputation);
            final int _tmpPublicTrust;
            _tmpPublicTrust = _cursor.getInt(_cursorIndexOfPublicTrust);
            final int _tmpContrabandLevel;
            _tmpContrabandLevel = _cursor.getInt(_cursorIndexOfContrabandLevel);
            final int _tmpProductionReputation;
            _tmpProductionReputation = _cursor.getInt(_cursorIndexOfProductionReputation);
            final int _tmpReformCredits;
            _tmpReformCredits = _cursor.getInt(_cursorIndexOfReformCredits);
            final int _tmpWardenPrestige;
            _tmpWardenPrestige = _cursor.getInt(_cursorIndexOfWardenPrestige);
            final int _tmpSupplyStockpile;
            _tmpSupplyStockpile = _cursor.getInt(_cursorIndexOfSupplyStockpile);
            final int _tmpRawMaterials;
            _tmpRawMaterials = _cursor.getInt(_cursorIndexOfRawMaterials);
            final int _tmpFinishedGoods;
            _tmpFinishedGoods = _cursor.getInt(_cursorIndexOfFinishedGoods);
            final int _tmpSecurityDrillScore;
            _tmpSecurityDrillScore = _cursor.getInt(_cursorIndexOfSecurityDrillScore);
            final int _tmpMediaHeat;
            _tmpMediaHeat = _cursor.getInt(_cursorIndexOfMediaHeat);
            final int _tmpTotalContrabandFound;
            _tmpTotalContrabandFound = _cursor.getInt(_cursorIndexOfTotalContrabandFound);
            final int _tmpTotalReformGraduates;
            _tmpTotalReformGraduates = _cursor.getInt(_cursorIndexOfTotalReformGraduates);
            final int _tmpTotalWorkOrders;
            _tmpTotalWorkOrders = _cursor.getInt(_cursorIndexOfTotalWorkOrders);
            final int _tmpPrestigeMilestones;
            _tmpPrestigeMilestones = _cursor.getInt(_cursorIndexOfPrestigeMilestones);
            final int _tmpNextContrabandSweepDay;
            _tmpNextContrabandSweepDay = _cursor.getInt(_cursorIndexOfNextContrabandSweepDay);
            final String _tmpActiveOperationType;
            if (_cursor.isNull(_cursorIndexOfActiveOperationType)) {
              _tmpActiveOperationType = null;
            } else {
              _tmpActiveOperationType = _cursor.getString(_cursorIndexOfActiveOperationType);
            }
            final String _tmpActiveOperationArea;
            if (_cursor.isNull(_cursorIndexOfActiveOperationArea)) {
              _tmpActiveOperationArea = null;
            } else {
              _tmpActiveOperationArea = _cursor.getString(_cursorIndexOfActiveOperationArea);
            }
            final int _tmpActiveOperationEndsAt;
            _tmpActiveOperationEndsAt = _cursor.getInt(_cursorIndexOfActiveOperationEndsAt);
            final String _tmpLastOperationResult;
            if (_cursor.isNull(_cursorIndexOfLastOperationResult)) {
              _tmpLastOperationResult = null;
            } else {
              _tmpLastOperationResult = _cursor.getString(_cursorIndexOfLastOperationResult);
            }
            final int _tmpNextMediaBriefingDay;
            _tmpNextMediaBriefingDay = _cursor.getInt(_cursorIndexOfNextMediaBriefingDay);
            final int _tmpNextRehabClassDay;
            _tmpNextRehabClassDay = _cursor.getInt(_cursorIndexOfNextRehabClassDay);
            final int _tmpDaysWithoutIncident;
            _tmpDaysWithoutIncident = _cursor.getInt(_cursorIndexOfDaysWithoutIncident);
            final int _tmpLongestIncidentFreeStreak;
            _tmpLongestIncidentFreeStreak = _cursor.getInt(_cursorIndexOfLongestIncidentFreeStreak);
            final float _tmpReformSuccessRate;
            // Float columns such as this rate are read with getFloat, narrowing the double that
            // bindDouble stored back to the original float.
            _tmpReformSuccessRate = _cursor.getFloat(_cursorIndexOfReformSuccessRate);
            final long _tmpTotalWorkOutput;
            _tmpTotalWorkOutput = _cursor.getLong(_cursorIndexOfTotalWorkOutput);
            final int _tmpTotalPrisoners;
            _tmpTotalPrisoners = _cursor.getInt(_cursorIndexOfTotalPrisoners);
            final int _tmpTotalGuards;
            _tmpTotalGuards = _cursor.getInt(_cursorIndexOfTotalGuards);
            final long _tmpPenaltyCosts;
            _tmpPenaltyCosts = _cursor.getLong(_cursorIndexOfPenaltyCosts);
            final float _tmpOperationalEfficiency;
            _tmpOperationalEfficiency = _cursor.getFloat(_cursorIndexOfOperationalEfficiency);
            final int _tmpGameSpeed;
            _tmpGameSpeed = _cursor.getInt(_cursorIndexOfGameSpeed);
            final boolean _tmpIsPaused;
            final int _tmp;
            // The flag is read as an int and turned into a boolean by != 0, so 1 gives true, 0
            // gives false and any other non-zero value also gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp != 0;
            final boolean _tmpGameOver;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGameOver);
            _tmpGameOver = _tmp_1 != 0;
            final String _tmpGameOverReason;
            if (_cursor.isNull(_cursorIndexOfGameOverReason)) {
              _tmpGameOverReason = null;
            } else {
              _tmpGameOverReason = _cursor.getString(_cursorIndexOfGameOverReason);
            }
            final String _tmpGoalsCompleted;
            if (_cursor.isNull(_cursorIndexOfGoalsCompleted)) {
              _tmpGoalsCompleted = null;
            } else {
              _tmpGoalsCompleted = _cursor.getString(_cursorIndexOfGoalsCompleted);
            }
            final boolean _tmpCanUpgrade;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanUpgrade);
            _tmpCanUpgrade = _tmp_2 != 0;
            // The 81 values are passed positionally, so this argument order must match the
            // PrisonEntity constructor; swapping two int arguments would compile and silently
            // store data in the wrong fields.
            _result = new PrisonEntity(_tmpId,_tmpName,_tmpLevel,_tmpMoney,_tmpReputation,_tmpDay,_tmpMonth,_tmpYear,_tmpTotalDays,_tmpHour,_tmpMinute,_tmpLastScheduleReportKey,_tmpNextTransferDay,_tmpLastTransferOfferDay,_tmpLastVisitorAlertDay,_tmpLastInspectionWarningDay,_tmpLastPerimeterAlertDay,_tmpLastFacilityAlertDay,_tmpLastNightIncidentDay,_tmpLastSupplyDeliveryDay,_tmpLastMedicalEmergencyDay,_tmpLastInmateConflictDay,_tmpMaxInmates,_tmpMaxGuards,_tmpTotalPrisonersServed,_tmpTotalPrisonersReleased,_tmpTotalPrisonersEscaped,_tmpTotalFights,_tmpTotalRiots,_tmpTotalInspections,_tmpPerfectInspections,_tmpTotalMoneyEarned,_tmpTotalMoneySpent,_tmpProfitableDaysStreak,_tmpCurrentMonthIncome,_tmpEscapesStopped,_tmpLaborRouteScore,_tmpReformRouteScore,_tmpSecurityRouteScore,_tmpLenientRouteScore,_tmpHighRiskTransfersAccepted,_tmpBalanceGroup,_tmpLatestAchievementNotice,_tmpNextInspectionDay,_tmpInspectionsPassed,_tmpHighestReputation,_tmpPublicTrust,_tmpContrabandLevel,_tmpProductionReputation,_tmpReformCredits,_tmpWardenPrestige,_tmpSupplyStockpile,_tmpRawMaterials,_tmpFinishedGoods,_tmpSecurityDrillScore,_tmpMediaHeat,_tmpTotalContrabandFound,_tmpTotalReformGraduates,_tmpTotalWorkOrders,_tmpPrestigeMilestones,_tmpNextContrabandSweepDay,_tmpActiveOperationType,_tmpActiveOperationArea,_tmpActiveOperationEndsAt,_tmpLastOperationResult,_tmpNextMediaBriefingDay,_tmpNextRehabClassDay,_tmpDaysWithoutIncident,_tmpLongestIncidentFreeStreak,_tmpReformSuccessRate,_tmpTotalWorkOutput,_tmpTotalPrisoners,_tmpTotalGuards,_tmpPenaltyCosts,_tmpOperationalEfficiency,_tmpGameSpeed,_tmpIsPaused,_tmpGameOver,_tmpGameOverReason,_tmpGoalsCompleted,_tmpCanUpgrade);
          } else {
            // Null here is the empty-table result that callers of loadPrison must handle.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both run even if a read
          // above throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every inmate row into a list, in whatever order SQLite returns them since the query has
  // no ORDER BY; an empty table gives an empty list, never null.
  @Override
  public Object loadInmates(final Continuation<? super List<InmateEntity>> $completion) {
    final String _sql = "SELECT * FROM inmates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InmateEntity>>() {
      @Override
      @NonNull
      public List<InmateEntity> call() throws Exception {
        // Opens a cursor over all inmate rows; the 58 column positions are resolved once below and
        // reused for every row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfMorale = CursorUtil.getColumnIndexOrThrow(_cursor, "morale");
          final int _cursorIndexOfHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "health");
          final int _cursorIndexOfBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "behavior");
          final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
          final int _cursorIndexOfWorkSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "workSkill");
          final int _cursorIndexOfFoodNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "foodNeed");
          final int _cursorIndexOfHygieneNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "hygieneNeed");
          final int _cursorIndexOfEducationNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "educationNeed");
          final int _cursorIndexOfWorkNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "workNeed");
          final int _cursorIndexOfEntertainmentNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "entertainmentNeed");
          final int _cursorIndexOfSocialNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "socialNeed");
          final int _cursorIndexOfSentenceYears = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceYears");
          final int _cursorIndexOfDaysServed = CursorUtil.getColumnIndexOrThrow(_cursor, "daysServed");
          final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "cellId");
          final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
          final int _cursorIndexOfIsSick = CursorUtil.getColumnIndexOrThrow(_cursor, "isSick");
          final int _cursorIndexOfIsInSolitary = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSolitary");
          final int _cursorIndexOfSolitaryDaysLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "solitaryDaysLeft");
          final int _cursorIndexOfIncidents = CursorUtil.getColumnIndexOrThrow(_cursor, "incidents");
          final int _cursorIndexOfGoodBehaviorDays = CursorUtil.getColumnIndexOrThrow(_cursor, "goodBehaviorDays");
          final int _cursorIndexOfWarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "warnings");
          final int _cursorIndexOfSkills = CursorUtil.getColumnIndexOrThrow(_cursor, "skills");
          final int _cursorIndexOfRelationshipIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipIds");
          final int _cursorIndexOfGangId = CursorUtil.getColumnIndexOrThrow(_cursor, "gangId");
          final int _cursorIndexOfGangLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "gangLoyalty");
          final int _cursorIndexOfRiskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskTag");
          final int _cursorIndexOfStoryArc = CursorUtil.getColumnIndexOrThrow(_cursor, "storyArc");
          final int _cursorIndexOfStoryStage = CursorUtil.getColumnIndexOrThrow(_cursor, "storyStage");
          final int _cursorIndexOfStoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "storyFlag");
          final int _cursorIndexOfStoryOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "storyOutcome");
          final int _cursorIndexOfStoryChoiceTrail = CursorUtil.getColumnIndexOrThrow(_cursor, "storyChoiceTrail");
          final int _cursorIndexOfVisitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorName");
          final int _cursorIndexOfIntakeDay = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeDay");
          final int _cursorIndexOfIntakeMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeMonth");
          final int _cursorIndexOfIntakeYear = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeYear");
          final int _cursorIndexOfViolenceTendency = CursorUtil.getColumnIndexOrThrow(_cursor, "violenceTendency");
          final int _cursorIndexOfReformMaturity = CursorUtil.getColumnIndexOrThrow(_cursor, "reformMaturity");
          final int _cursorIndexOfSocialAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "socialAbility");
          final int _cursorIndexOfMentalState = CursorUtil.getColumnIndexOrThrow(_cursor, "mentalState");
          final int _cursorIndexOfPhysicalHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalHealth");
          final int _cursorIndexOfFamilySupport = CursorUtil.getColumnIndexOrThrow(_cursor, "familySupport");
          final int _cursorIndexOfBackgroundStory = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundStory");
          final int _cursorIndexOfReformPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "reformPotential");
          final int _cursorIndexOfLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty");
          final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
          final int _cursorIndexOfMentalHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "mentalHealth");
          final int _cursorIndexOfReformProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "reformProgress");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfLeadership = CursorUtil.getColumnIndexOrThrow(_cursor, "leadership");
          final int _cursorIndexOfSupervisionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisionLevel");
          final int _cursorIndexOfSocialSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "socialSkill");
          final int _cursorIndexOfPersonalityTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "personalityTraits");
          // The list is sized from the row count up front so it does not grow while the loop adds
          // rows; with 0 rows it starts and stays empty.
          final List<InmateEntity> _result = new ArrayList<InmateEntity>(_cursor.getCount());
          // moveToNext advances one row per pass and returns false after the last row, ending the
          // loop; on an empty cursor the body never runs.
          while (_cursor.moveToNext()) {
            final InmateEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPersonality;
            if (_cursor.isNull(_cursorIndexOfPersonality)) {
              _tmpPersonality = null;
            } else {
              _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final float _tmpMorale;
            _tmpMorale = _cursor.getFloat(_cursorIndexOfMorale);
            final float _tmpHealth;
            _tmpHealth = _cursor.getFloat(_cursorIndexOfHealth);
            final float _tmpBehavior;
            _tmpBehavior = _cursor.getFloat(_cursorIndexOfBehavior);
            final float _tmpEducation;
            _tmpEducation = _cursor.getFloat(_cursorIndexOfEducation);
            final float _tmpWorkSkill;
            _tmpWorkSkill = _cursor.getFloat(_cursorIndexOfWorkSkill);
            final float _tmpFoodNeed;
            _tmpFoodNeed = _cursor.getFloat(_cursorIndexOfFoodNeed);
            final float _tmpHygieneNeed;
            _tmpHygieneNeed = _cursor.getFloat(_cursorIndexOfHygieneNeed);
            final float _tmpEducationNeed;
            _tmpEducationNeed = _cursor.getFloat(_cursorIndexOfEducationNeed);
            final float _tmpWorkNeed;
            _tmpWorkNeed = _cursor.getFloat(_cursorIndexOfWorkNeed);
            final float _tmpEntertainmentNeed;
            _tmpEntertainmentNeed = _cursor.getFloat(_cursorIndexOfEntertainmentNeed);
            final float _tmpSocialNeed;
            _tmpSocialNeed = _cursor.getFloat(_cursorIndexOfSocialNeed);
            final int _tmpSentenceYears;
            _tmpSentenceYears = _cursor.getInt(_cursorIndexOfSentenceYears);
            final int _tmpDaysServed;
            _tmpDaysServed = _cursor.getInt(_cursorIndexOfDaysServed);
            final int _tmpCellId;
            _tmpCellId = _cursor.getInt(_cursorIndexOfCellId);
            final boolean _tmpIsWorking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWorking);
            // isWorking is rebuilt from its 1 or 0 column with != 0, the reverse of the conversion
            // in the inmate bind routine.
            _tmpIsWorking = _tmp != 0;
            final String _tmpWorkType;
            if (_cursor.isNull(_cursorIndexOfWorkType)) {
              _tmpWorkType = null;
            } else {
              _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
            }
            final boolean _tmpIsSick;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSick);
            _tmpIsSick = _tmp_1 != 0;
            final boolean _tmpIsInSolitary;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInSolitary);
            _tmpIsInSolitary = _tmp_2 != 0;
            final int _tmpSolitaryDaysLeft;
            _tmpSolitaryDaysLeft = _cursor.getInt(_cursorIndexOfSolitaryDaysLeft);
            final int _tmpIncidents;
            _tmpIncidents = _cursor.getInt(_cursorIndexOfIncidents);
            final int _tmpGoodBehaviorDays;
            _tmpGoodBehaviorDays = _cursor.getInt(_cursorIndexOfGoodBehaviorDays);
            final int _tmpWarnings;
            _tmpWarnings = _cursor.getInt(_cursorIndexOfWarnings);
            final String _tmpSkills;
            if (_cursor.isNull(_cursorIndexOfSkills)) {
              _tmpSkills = null;
            } else {
              _tmpSkills = _cursor.getString(_cursorIndexOfSkills);
            }
            final String _tmpRelationshipIds;
            if (_cursor.isNull(_cursorIndexOfRelationshipIds)) {
              _tmpRelationshipIds = null;
            } else {
              _tmpRelationshipIds = _cursor.getString(_cursorIndexOfRelationshipIds);
            }
            final int _tmpGangId;
            _tmpGangId = _cursor.getInt(_cursorIndexOfGangId);
            final float _tmpGangLoyalty;
            _tmpGangLoyalty = _cursor.getFloat(_cursorIndexOfGangLoyalty);
            final String _tmpRiskTag;
            if (_cursor.isNull(_cursorIndexOfRiskTag)) {
              _tmpRiskTag = null;
            } else {
              _tmpRiskTag = _cursor.getString(_cursorIndexOfRiskTag);
            }
            final String _tmpStoryArc;
            if (_cursor.isNull(_cursorIndexOfStoryArc)) {
              _tmpStoryArc = null;
            } else {
              _tmpStoryArc = _cursor.getString(_cursorIndexOfStoryArc);
            }
            final int _tmpStoryStage;
            _tmpStoryStage = _cursor.getInt(_cursorIndexOfStoryStage);
            final String _tmpStoryFlag;
            if (_cursor.isNull(_cursorIndexOfStoryFlag)) {
              _tmpStoryFlag = null;
            } else {
              _tmpStoryFlag = _cursor.getString(_cursorIndexOfStoryFlag);
            }
            final String _tmpStoryOutcome;
            if (_cursor.isNull(_cursorIndexOfStoryOutcome)) {
              _tmpStoryOutcome = null;
            } else {
              _tmpStoryOutcome = _cursor.getString(_cursorIndexOfStoryOutcome);
            }
            final String _tmpStoryChoiceTrail;
            if (_cursor.isNull(_cursorIndexOfStoryChoiceTrail)) {
              _tmpStoryChoiceTrail = null;
            } else {
              _tmpStoryChoiceTrail = _cursor.getString(_cursorIndexOfStoryChoiceTrail);
            }
            final String _tmpVisitorName;
            if (_cursor.isNull(_cursorIndexOfVisitorName)) {
              _tmpVisitorName = null;
            } else {
              _tmpVisitorName = _cursor.getString(_cursorIndexOfVisitorName);
            }
            final int _tmpIntakeDay;
            _tmpIntakeDay = _cursor.getInt(_cursorIndexOfIntakeDay);
            final int _tmpIntakeMonth;
            _tmpIntakeMonth = _cursor.getInt(_cursorIndexOfIntakeMonth);
            final int _tmpIntakeYear;
            _tmpIntakeYear = _cursor.getInt(_cursorIndexOfIntakeYear);
            final float _tmpViolenceTendency;
            _tmpViolenceTendency = _cursor.getFloat(_cursorIndexOfViolenceTendency);
            final float _tmpReformMaturity;
            _tmpReformMaturity = _cursor.getFloat(_cursorIndexOfReformMaturity);
            final float _tmpSocialAbility;
            _tmpSocialAbility = _cursor.getFloat(_cursorIndexOfSocialAbility);
            final float _tmpMentalState;
            _tmpMentalState = _cursor.getFloat(_cursorIndexOfMentalState);
            final float _tmpPhysicalHealth;
            _tmpPhysicalHealth = _cursor.getFloat(_cursorIndexOfPhysicalHealth);
            final float _tmpFamilySupport;
            _tmpFamilySupport = _cursor.getFloat(_cursorIndexOfFamilySupport);
            final String _tmpBackgroundStory;
            if (_cursor.isNull(_cursorIndexOfBackgroundStory)) {
              _tmpBackgroundStory = null;
            } else {
              _tmpBackgroundStory = _cursor.getString(_cursorIndexOfBackgroundStory);
            }
            final float _tmpReformPotential;
            _tmpReformPotential = _cursor.getFloat(_cursorIndexOfReformPotential);
            final float _tmpLoyalty;
            _tmpLoyalty = _cursor.getFloat(_cursorIndexOfLoyalty);
            final float _tmpDiscipline;
            _tmpDiscipline = _cursor.getFloat(_cursorIndexOfDiscipline);
            final float _tmpMentalHealth;
            _tmpMentalHealth = _cursor.getFloat(_cursorIndexOfMentalHealth);
            final float _tmpReformProgress;
            _tmpReformProgress = _cursor.getFloat(_cursorIndexOfReformProgress);
            final int _tmpSkillLevel;
            // skillLevel is read with getInt here to match the inmate adapter's bindLong, unlike
            // the guard loader, which reads its skillLevel with getFloat.
            _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
            final float _tmpLeadership;
            _tmpLeadership = _cursor.getFloat(_cursorIndexOfLeadership);
            final int _tmpSupervisionLevel;
            _tmpSupervisionLevel = _cursor.getInt(_cursorIndexOfSupervisionLevel);
            final float _tmpSocialSkill;
            _tmpSocialSkill = _cursor.getFloat(_cursorIndexOfSocialSkill);
            final String _tmpPersonalityTraits;
            if (_cursor.isNull(_cursorIndexOfPersonalityTraits)) {
              _tmpPersonalityTraits = null;
            } else {
              _tmpPersonalityTraits = _cursor.getString(_cursorIndexOfPersonalityTraits);
            }
            // The 58 values are passed positionally in the same order as the inmate column list,
            // so adding a field means updating the bind routine, the SQL and this call together.
            _item = new InmateEntity(_tmpId,_tmpName,_tmpType,_tmpPersonality,_tmpAge,_tmpMorale,_tmpHealth,_tmpBehavior,_tmpEducation,_tmpWorkSkill,_tmpFoodNeed,_tmpHygieneNeed,_tmpEducationNeed,_tmpWorkNeed,_tmpEntertainmentNeed,_tmpSocialNeed,_tmpSentenceYears,_tmpDaysServed,_tmpCellId,_tmpIsWorking,_tmpWorkType,_tmpIsSick,_tmpIsInSolitary,_tmpSolitaryDaysLeft,_tmpIncidents,_tmpGoodBehaviorDays,_tmpWarnings,_tmpSkills,_tmpRelationshipIds,_tmpGangId,_tmpGangLoyalty,_tmpRiskTag,_tmpStoryArc,_tmpStoryStage,_tmpStoryFlag,_tmpStoryOutcome,_tmpStoryChoiceTrail,_tmpVisitorName,_tmpIntakeDay,_tmpIntakeMonth,_tmpIntakeYear,_tmpViolenceTendency,_tmpReformMaturity,_tmpSocialAbility,_tmpMentalState,_tmpPhysicalHealth,_tmpFamilySupport,_tmpBackgroundStory,_tmpReformPotential,_tmpLoyalty,_tmpDiscipline,_tmpMentalHealth,_tmpReformProgress,_tmpSkillLevel,_tmpLeadership,_tmpSupervisionLevel,_tmpSocialSkill,_tmpPersonalityTraits);
            _result.add(_item);
          }
          // The filled list is returned as the suspended result of loadInmates.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every guard row into a list in the order SQLite returns them; an empty table gives an
  // empty list.
  @Override
  public Object loadGuards(final Continuation<? super List<GuardEntity>> $completion) {
    final String _sql = "SELECT * FROM guards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GuardEntity>>() {
      @Override
      @NonNull
      public List<GuardEntity> call() throws Exception {
        // Opens a cursor over all guard rows; the 31 column positions are resolved once below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfMorale = CursorUtil.getColumnIndexOrThrow(_cursor, "morale");
          final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfAssignedArea = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedArea");
          final int _cursorIndexOfIsOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnDuty");
          final int _cursorIndexOfDaysEmployed = CursorUtil.getColumnIndexOrThrow(_cursor, "daysEmployed");
          final int _cursorIndexOfIncidentsHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "incidentsHandled");
          final int _cursorIndexOfComplaints = CursorUtil.getColumnIndexOrThrow(_cursor, "complaints");
          final int _cursorIndexOfSpecialization = CursorUtil.getColumnIndexOrThrow(_cursor, "specialization");
          final int _cursorIndexOfStoryArc = CursorUtil.getColumnIndexOrThrow(_cursor, "storyArc");
          final int _cursorIndexOfStoryStage = CursorUtil.getColumnIndexOrThrow(_cursor, "storyStage");
          final int _cursorIndexOfStoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "storyFlag");
          final int _cursorIndexOfStoryOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "storyOutcome");
          final int _cursorIndexOfStoryChoiceTrail = CursorUtil.getColumnIndexOrThrow(_cursor, "storyChoiceTrail");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfTrainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingDays");
          final int _cursorIndexOfLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfLeadership = CursorUtil.getColumnIndexOrThrow(_cursor, "leadership");
          final int _cursorIndexOfStressResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "stressResistance");
          final int _cursorIndexOfPhysicalStamina = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalStamina");
          final int _cursorIndexOfCareerGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "careerGoal");
          final int _cursorIndexOfEmpathy = CursorUtil.getColumnIndexOrThrow(_cursor, "empathy");
          final int _cursorIndexOfProfessionalism = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalism");
          final int _cursorIndexOfPersonalityTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "personalityTraits");
          // Sized from the row count so the list does not grow during the loop.
          final List<GuardEntity> _result = new ArrayList<GuardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GuardEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final float _tmpMorale;
            _tmpMorale = _cursor.getFloat(_cursorIndexOfMorale);
            final float _tmpSkill;
            _tmpSkill = _cursor.getFloat(_cursorIndexOfSkill);
            final float _tmpFatigue;
            _tmpFatigue = _cursor.getFloat(_cursorIndexOfFatigue);
            final long _tmpSalary;
            // Salary is read with getLong to match the long the guard adapter bound.
            _tmpSalary = _cursor.getLong(_cursorIndexOfSalary);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final String _tmpAssignedArea;
            if (_cursor.isNull(_cursorIndexOfAssignedArea)) {
              _tmpAssignedArea = null;
            } else {
              _tmpAssignedArea = _cursor.getString(_cursorIndexOfAssignedArea);
            }
            final boolean _tmpIsOnDuty;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnDuty);
            // isOnDuty is rebuilt from its stored 1 or 0 with != 0.
            _tmpIsOnDuty = _tmp != 0;
            final int _tmpDaysEmployed;
            _tmpDaysEmployed = _cursor.getInt(_cursorIndexOfDaysEmployed);
            final int _tmpIncidentsHandled;
            _tmpIncidentsHandled = _cursor.getInt(_cursorIndexOfIncidentsHandled);
            final int _tmpComplaints;
            _tmpComplaints = _cursor.getInt(_cursorIndexOfComplaints);
            final String _tmpSpecialization;
            if (_cursor.isNull(_cursorIndexOfSpecialization)) {
              _tmpSpecialization = null;
            } else {
              _tmpSpecialization = _cursor.getString(_cursorIndexOfSpecialization);
            }
            final String _tmpStoryArc;
            if (_cursor.isNull(_cursorIndexOfStoryArc)) {
              _tmpStoryArc = null;
            } else {
              _tmpStoryArc = _cursor.getString(_cursorIndexOfStoryArc);
            }
            final int _tmpStoryStage;
            _tmpStoryStage = _cursor.getInt(_cursorIndexOfStoryStage);
            final String _tmpStoryFlag;
            if (_cursor.isNull(_cursorIndexOfStoryFlag)) {
              _tmpStoryFlag = null;
            } else {
              _tmpStoryFlag = _cursor.getString(_cursorIndexOfStoryFlag);
            }
            final String _tmpStoryOutcome;
            if (_cursor.isNull(_cursorIndexOfStoryOutcome)) {
              _tmpStoryOutcome = null;
            } else {
              _tmpStoryOutcome = _cursor.getString(_cursorIndexOfStoryOutcome);
            }
            final String _tmpStoryChoiceTrail;
            if (_cursor.isNull(_cursorIndexOfStoryChoiceTrail)) {
              _tmpStoryChoiceTrail = null;
            } else {
              _tmpStoryChoiceTrail = _cursor.getString(_cursorIndexOfStoryChoiceTrail);
            }
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final int _tmpTrainingDays;
            _tmpTrainingDays = _cursor.getInt(_cursorIndexOfTrainingDays);
            final float _tmpLoyalty;
            _tmpLoyalty = _cursor.getFloat(_cursorIndexOfLoyalty);
            final float _tmpSkillLevel;
            // Guard skillLevel is read as a float, matching the bindDouble in the guard adapter.
            _tmpSkillLevel = _cursor.getFloat(_cursorIndexOfSkillLevel);
            final float _tmpLeadership;
            _tmpLeadership = _cursor.getFloat(_cursorIndexOfLeadership);
            final float _tmpStressResistance;
            _tmpStressResistance = _cursor.getFloat(_cursorIndexOfStressResistance);
            final float _tmpPhysicalStamina;
            _tmpPhysicalStamina = _cursor.getFloat(_cursorIndexOfPhysicalStamina);
            final String _tmpCareerGoal;
            if (_cursor.isNull(_cursorIndexOfCareerGoal)) {
              _tmpCareerGoal = null;
            } else {
              _tmpCareerGoal = _cursor.getString(_cursorIndexOfCareerGoal);
            }
            final float _tmpEmpathy;
            _tmpEmpathy = _cursor.getFloat(_cursorIndexOfEmpathy);
            final float _tmpProfessionalism;
            _tmpProfessionalism = _cursor.getFloat(_cursorIndexOfProfessionalism);
            final String _tmpPersonalityTraits;
            if (_cursor.isNull(_cursorIndexOfPersonalityTraits)) {
              _tmpPersonalityTraits = null;
            } else {
              _tmpPersonalityTraits = _cursor.getString(_cursorIndexOfPersonalityTraits);
            }
            // The 31 values must follow the GuardEntity constructor order, which is also the order
            // of the guard column list.
            _item = new GuardEntity(_tmpId,_tmpName,_tmpType,_tmpAge,_tmpMorale,_tmpSkill,_tmpFatigue,_tmpSalary,_tmpExperience,_tmpAssignedArea,_tmpIsOnDuty,_tmpDaysEmployed,_tmpIncidentsHandled,_tmpComplaints,_tmpSpecialization,_tmpStoryArc,_tmpStoryStage,_tmpStoryFlag,_tmpStoryOutcome,_tmpStoryChoiceTrail,_tmpFamilyName,_tmpTrainingDays,_tmpLoyalty,_tmpSkillLevel,_tmpLeadership,_tmpStressResistance,_tmpPhysicalStamina,_tmpCareerGoal,_tmpEmpathy,_tmpProfessionalism,_tmpPersonalityTraits);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every facility row into a list in the order SQLite returns them; an empty table gives an
  // empty list.
  @Override
  public Object loadFacilities(final Continuation<? super List<FacilityEntity>> $completion) {
    final String _sql = "SELECT * FROM facilities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FacilityEntity>>() {
      @Override
      @NonNull
      public List<FacilityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfCurrentUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUsage");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
          final int _cursorIndexOfIsOperational = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperational");
          final int _cursorIndexOfSecurityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "securityLevel");
          final int _cursorIndexOfAssignedGuardIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedGuardIds");
          final int _cursorIndexOfLastMaintenanceDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintenanceDay");
          // Sized from the row count so the list does not grow during the loop.
          final List<FacilityEntity> _result = new ArrayList<FacilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FacilityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final int _tmpCurrentUsage;
            _tmpCurrentUsage = _cursor.getInt(_cursorIndexOfCurrentUsage);
            final float _tmpCondition;
            // Condition is a float column, widened on save and narrowed back here by getFloat.
            _tmpCondition = _cursor.getFloat(_cursorIndexOfCondition);
            final boolean _tmpIsOperational;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOperational);
            // isOperational is rebuilt from its stored 1 or 0 with != 0.
            _tmpIsOperational = _tmp != 0;
            final int _tmpSecurityLevel;
            _tmpSecurityLevel = _cursor.getInt(_cursorIndexOfSecurityLevel);
            final String _tmpAssignedGuardIds;
            if (_cursor.isNull(_cursorIndexOfAssignedGuardIds)) {
              _tmpAssignedGuardIds = null;
            } else {
              _tmpAssignedGuardIds = _cursor.getString(_cursorIndexOfAssignedGuardIds);
            }
            final int _tmpLastMaintenanceDay;
            _tmpLastMaintenanceDay = _cursor.getInt(_cursorIndexOfLastMaintenanceDay);
            // The 10 values must follow the FacilityEntity constructor order, which matches the
            // facility column list.
            _item = new FacilityEntity(_tmpId,_tmpType,_tmpLevel,_tmpCapacity,_tmpCurrentUsage,_tmpCondition,_tmpIsOperational,_tmpSecurityLevel,_tmpAssignedGuardIds,_tmpLastMaintenanceDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads all schedule entries, sorted by time slot, into a list; an empty table gives an empty
  // list.
  @Override
  public Object loadSchedule(final Continuation<? super List<ScheduleEntity>> $completion) {
    // ORDER BY timeSlot returns entries in ascending slot order, for example slots 8, 12 and 20
    // come back as 8, 12, 20 whatever order they were saved in; entries sharing a slot have no set
    // order among themselves.
    final String _sql = "SELECT * FROM schedule ORDER BY timeSlot";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScheduleEntity>>() {
      @Override
      @NonNull
      public List<ScheduleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlot");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized from the row count so the list does not grow during the loop.
          final List<ScheduleEntity> _result = new ArrayList<ScheduleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScheduleEntity _item;
            final int _tmpId;
            // The id read back is the key the row actually holds, so an entry saved with id 0
            // comes back with the key the database gave it.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTimeSlot;
            _tmpTimeSlot = _cursor.getInt(_cursorIndexOfTimeSlot);
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The five values must follow the ScheduleEntity constructor order, which matches the
            // schedule column list.
            _item = new ScheduleEntity(_tmpId,_tmpTimeSlot,_tmpActivityType,_tmpLocation,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every research node into a list in the order SQLite returns them; an empty table gives
  // an empty list.
  @Override
  public Object loadResearch(final Continuation<? super List<ResearchEntity>> $completion) {
    final String _sql = "SELECT * FROM research";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ResearchEntity>>() {
      @Override
      @NonNull
      public List<ResearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final int _cursorIndexOfIsResearched = CursorUtil.getColumnIndexOrThrow(_cursor, "isResearched");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCostPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "costPaid");
          // Sized from the row count so the list does not grow during the loop.
          final List<ResearchEntity> _result = new ArrayList<ResearchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResearchEntity _item;
            final String _tmpNodeId;
            // The node id is text and is read with an isNull check like any other nullable string,
            // even though it identifies the row.
            if (_cursor.isNull(_cursorIndexOfNodeId)) {
              _tmpNodeId = null;
            } else {
              _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            }
            final String _tmpBranch;
            if (_cursor.isNull(_cursorIndexOfBranch)) {
              _tmpBranch = null;
            } else {
              _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            }
            final boolean _tmpIsUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp != 0;
            final boolean _tmpIsResearched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsResearched);
            // isResearched and isUnlocked are separate flags, each rebuilt with != 0 from its own
            // column.
            _tmpIsResearched = _tmp_1 != 0;
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final long _tmpCostPaid;
            // costPaid is read with getLong, matching the long the research adapter bound.
            _tmpCostPaid = _cursor.getLong(_cursorIndexOfCostPaid);
            // The six values must follow the ResearchEntity constructor order, which matches the
            // research column list.
            _item = new ResearchEntity(_tmpNodeId,_tmpBranch,_tmpIsUnlocked,_tmpIsResearched,_tmpProgress,_tmpCostPaid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every achievement row into a list in the order SQLite returns them; an empty table gives
  // an empty list.
  @Override
  public Object loadAchievements(final Continuation<? super List<AchievementEntity>> $completion) {
    final String _sql = "SELECT * FROM achievements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntity>>() {
      @Override
      @NonNull
      public List<AchievementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfUnlockedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedDay");
          final int _cursorIndexOfUnlockedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedMonth");
          final int _cursorIndexOfUnlockedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedYear");
          // Sized from the row count so the list does not grow during the loop.
          final List<AchievementEntity> _result = new ArrayList<AchievementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntity _item;
            final String _tmpAchievementId;
            if (_cursor.isNull(_cursorIndexOfAchievementId)) {
              _tmpAchievementId = null;
            } else {
              _tmpAchievementId = _cursor.getString(_cursorIndexOfAchievementId);
            }
            final boolean _tmpIsUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnlocked);
            // isUnlocked is rebuilt from its stored 1 or 0 with != 0.
            _tmpIsUnlocked = _tmp != 0;
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final int _tmpUnlockedDay;
            _tmpUnlockedDay = _cursor.getInt(_cursorIndexOfUnlockedDay);
            final int _tmpUnlockedMonth;
            _tmpUnlockedMonth = _cursor.getInt(_cursorIndexOfUnlockedMonth);
            final int _tmpUnlockedYear;
            _tmpUnlockedYear = _cursor.getInt(_cursorIndexOfUnlockedYear);
            // The six values must follow the AchievementEntity constructor order, which matches
            // the achievements column list.
            _item = new AchievementEntity(_tmpAchievementId,_tmpIsUnlocked,_tmpProgress,_tmpUnlockedDay,_tmpUnlockedMonth,_tmpUnlockedYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every contract row into a list in the order SQLite returns them; an empty table gives an
  // empty list.
  @Override
  public Object loadContracts(final Continuation<? super List<ContractEntity>> $completion) {
    final String _sql = "SELECT * FROM contracts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContractEntity>>() {
      @Override
      @NonNull
      public List<ContractEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfObjectives = CursorUtil.getColumnIndexOrThrow(_cursor, "objectives");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfMoneyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyReward");
          final int _cursorIndexOfReputationReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reputationReward");
          final int _cursorIndexOfMoneyPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyPenalty");
          final int _cursorIndexOfReputationPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "reputationPenalty");
          final int _cursorIndexOfDeadlineDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDays");
          final int _cursorIndexOfDaysRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "daysRemaining");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfIsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFailed");
          final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDay");
          final int _cursorIndexOfStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "startMonth");
          final int _cursorIndexOfStartYear = CursorUtil.getColumnIndexOrThrow(_cursor, "startYear");
          // Sized from the row count so the list does not grow during the loop.
          final List<ContractEntity> _result = new ArrayList<ContractEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContractEntity _item;
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpObjectives;
            if (_cursor.isNull(_cursorIndexOfObjectives)) {
              _tmpObjectives = null;
            } else {
              _tmpObjectives = _cursor.getString(_cursorIndexOfObjectives);
            }
            final String _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              // Contract progress is read as text with getString, matching the bindString in the
              // contract adapter rather than the float progress used elsewhere.
              _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
            }
            final long _tmpMoneyReward;
            // Money reward and money penalty are read with getLong, while the reputation amounts
            // next to them are ints read with getInt, mirroring how each was bound.
            _tmpMoneyReward = _cursor.getLong(_cursorIndexOfMoneyReward);
            final int _tmpReputationReward;
            _tmpReputationReward = _cursor.getInt(_cursorIndexOfReputationReward);
            final long _tmpMoneyPenalty;
            _tmpMoneyPenalty = _cursor.getLong(_cursorIndexOfMoneyPenalty);
            final int _tmpReputationPenalty;
            _tmpReputationPenalty = _cursor.getInt(_cursorIndexOfReputationPenalty);
            final int _tmpDeadlineDays;
            _tmpDeadlineDays = _cursor.getInt(_cursorIndexOfDeadlineDays);
            final int _tmpDaysRemaining;
            _tmpDaysRemaining = _cursor.getInt(_cursorIndexOfDaysRemaining);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final boolean _tmpIsFailed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
            // The three status flags are each rebuilt with != 0 from their own columns, so any
            // combination that was saved comes back as saved.
            _tmpIsFailed = _tmp_2 != 0;
            final int _tmpStartDay;
            _tmpStartDay = _cursor.getInt(_cursorIndexOfStartDay);
            final int _tmpStartMonth;
            _tmpStartMonth = _cursor.getInt(_cursorIndexOfStartMonth);
            final int _tmpStartYear;
            _tmpStartYear = _cursor.getInt(_cursorIndexOfStartYear);
            // The 17 values must follow the ContractEntity constructor order, which matches the
            // contracts column list.
            _item = new ContractEntity(_tmpContractId,_tmpTitle,_tmpDescription,_tmpObjectives,_tmpProgress,_tmpMoneyReward,_tmpReputationReward,_tmpMoneyPenalty,_tmpReputationPenalty,_tmpDeadlineDays,_tmpDaysRemaining,_tmpIsActive,_tmpIsCompleted,_tmpIsFailed,_tmpStartDay,_tmpStartMonth,_tmpStartYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every event record into a list in the order SQLite returns them, since there is no ORDER
  // BY; an empty table gives an empty list.
  @Override
  public Object loadEventRecords(final Continuation<? super List<EventRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM event_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventRecordEntity>>() {
      @Override
      @NonNull
      public List<EventRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChoiceText = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceText");
          final int _cursorIndexOfMoneyChange = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyChange");
          final int _cursorIndexOfReputationChange = CursorUtil.getColumnIndexOrThrow(_cursor, "reputationChange");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          // Sized from the row count so the list does not grow during the loop.
          final List<EventRecordEntity> _result = new ArrayList<EventRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpChoiceText;
            if (_cursor.isNull(_cursorIndexOfChoiceText)) {
              _tmpChoiceText = null;
            } else {
              _tmpChoiceText = _cursor.getString(_cursorIndexOfChoiceText);
            }
            final long _tmpMoneyChange;
            // The money change is read with getLong, so negative amounts and values beyond int
            // range come back intact.
            _tmpMoneyChange = _cursor.getLong(_cursorIndexOfMoneyChange);
            final int _tmpReputationChange;
            _tmpReputationChange = _cursor.getInt(_cursorIndexOfReputationChange);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            // The ten values must follow the EventRecordEntity constructor order, which matches
            // the event_records column list.
            _item = new EventRecordEntity(_tmpId,_tmpEventType,_tmpTitle,_tmpDescription,_tmpChoiceText,_tmpMoneyChange,_tmpReputationChange,_tmpDay,_tmpMonth,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every gang row into a list in the order SQLite returns them; an empty table gives an
  // empty list.
  @Override
  public Object loadGangs(final Continuation<? super List<GangEntity>> $completion) {
    final String _sql = "SELECT * FROM gangs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GangEntity>>() {
      @Override
      @NonNull
      public List<GangEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderId");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIds");
          final int _cursorIndexOfTerritory = CursorUtil.getColumnIndexOrThrow(_cursor, "territory");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
          final int _cursorIndexOfMorale = CursorUtil.getColumnIndexOrThrow(_cursor, "morale");
          final int _cursorIndexOfRivalGangIds = CursorUtil.getColumnIndexOrThrow(_cursor, "rivalGangIds");
          final int _cursorIndexOfAlliedGangIds = CursorUtil.getColumnIndexOrThrow(_cursor, "alliedGangIds");
          // Sized from the row count so the list does not grow during the loop.
          final List<GangEntity> _result = new ArrayList<GangEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GangEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLeaderId;
            // The leader id comes back as the plain int that was stored; nothing here looks it up
            // among the inmates.
            _tmpLeaderId = _cursor.getInt(_cursorIndexOfLeaderId);
            final String _tmpMemberIds;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMemberIds = null;
            } else {
              _tmpMemberIds = _cursor.getString(_cursorIndexOfMemberIds);
            }
            final String _tmpTerritory;
            if (_cursor.isNull(_cursorIndexOfTerritory)) {
              _tmpTerritory = null;
            } else {
              _tmpTerritory = _cursor.getString(_cursorIndexOfTerritory);
            }
            final int _tmpResources;
            _tmpResources = _cursor.getInt(_cursorIndexOfResources);
            final int _tmpPower;
            _tmpPower = _cursor.getInt(_cursorIndexOfPower);
            final float _tmpMorale;
            // Gang morale is a float column, narrowed back from the stored double by getFloat.
            _tmpMorale = _cursor.getFloat(_cursorIndexOfMorale);
            final String _tmpRivalGangIds;
            if (_cursor.isNull(_cursorIndexOfRivalGangIds)) {
              _tmpRivalGangIds = null;
            } else {
              _tmpRivalGangIds = _cursor.getString(_cursorIndexOfRivalGangIds);
            }
            final String _tmpAlliedGangIds;
            if (_cursor.isNull(_cursorIndexOfAlliedGangIds)) {
              _tmpAlliedGangIds = null;
            } else {
              _tmpAlliedGangIds = _cursor.getString(_cursorIndexOfAlliedGangIds);
            }
            // The ten values must follow the GangEntity constructor order, which matches the gangs
            // column list.
            _item = new GangEntity(_tmpId,_tmpName,_tmpLeaderId,_tmpMemberIds,_tmpTerritory,_tmpResources,_tmpPower,_tmpMorale,_tmpRivalGangIds,_tmpAlliedGangIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Tells Room this DAO needs no type converters, which holds because every column above is bound
  // and read directly as an integer, a real number or text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
