/*
 * Builds the navigation actions that leave the activity list screen. Three actions are its own: to
 * itself, to an activity screen and to a schedule screen. The rest are pass-through factories for
 * app-wide actions defined in NavGraphMainDirections. Each local action class stores its arguments
 * in a HashMap keyed by argument name and checks its non-null arguments in the constructor and
 * setters. It exposes those arguments as a Bundle through getArguments, together with a
 * destination action id from getActionId, which is what a NavDirections consumer such as
 * NavController.navigate reads. A caller gets an action from a static factory and may adjust it
 * with chained setters before navigating. equals and hashCode cover both the arguments and the
 * action id.
 */
package com.beldavik.view.section.activity_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class ActivityListFragmentDirections {
  /**
   * Never instantiated; the class only groups the static factories and the nested action types.
   */
  private ActivityListFragmentDirections() {
  }

  @NonNull
  public static ActionActivityListFragmentSelf actionActivityListFragmentSelf(
      @NonNull String resourceId, @NonNull String resourceType,
      @NonNull String branchBuildingId) {
    // Returns a fresh action on each call. A null for any of the three strings throws
    // IllegalArgumentException from the constructor.
    return new ActionActivityListFragmentSelf(resourceId, resourceType, branchBuildingId);
  }

  @NonNull
  public static ActionActivityListFragmentToActivityFragment actionActivityListFragmentToActivityFragment(
      @NonNull String activityId, @NonNull String branchBuildingId, DateTime selectedDate) {
    // selectedDate may be null, but activityId and branchBuildingId may not.
    return new ActionActivityListFragmentToActivityFragment(activityId, branchBuildingId, selectedDate);
  }

  @NonNull
  public static ActionActivityListFragmentToScheduleFragment actionActivityListFragmentToScheduleFragment(
      String activityGroupId, @NonNull String branchBuildingId) {
    // activityGroupId may be null and is still stored, so the target receives the key with a null
    // value rather than no key.
    return new ActionActivityListFragmentToScheduleFragment(activityGroupId, branchBuildingId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    // This and the global factories below only forward the same arguments to
    // NavGraphMainDirections and return its result unchanged. Their checks and argument keys
    // therefore live in that class.
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int userIndex, @NonNull String userId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(userIndex, userId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String title,
      @NonNull String url, @NonNull String privacyPolicyUrl) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(title, url, privacyPolicyUrl);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(String paymentId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String storyId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(storyId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(@NonNull String userId,
      @NonNull String userType, @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(userId, userType, branchBuildingId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String type) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, type);
  }

  public static class ActionActivityListFragmentSelf implements NavDirections {
    /**
     * Holds resourceId, resourceType and branchBuildingId under the same keys that
     * ActivityListFragmentArgs.fromBundle requires, so a Bundle from getArguments passes its
     * checks.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityListFragmentSelf(@NonNull String resourceId,
        @NonNull String resourceType, @NonNull String branchBuildingId) {
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceId", resourceId);
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceType", resourceType);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentSelf setResourceId(@NonNull String resourceId) {
      // Null is still rejected after construction, which keeps all three keys non-null for
      // getArguments.
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentSelf setResourceType(@NonNull String resourceType) {
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceType", resourceType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentSelf setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All three keys are always present here, so the Bundle always receives three strings.
      Bundle __result = new Bundle();
      if (arguments.containsKey("resourceId")) {
        String resourceId = (String) arguments.get("resourceId");
        __result.putString("resourceId", resourceId);
      }
      if (arguments.containsKey("resourceType")) {
        String resourceType = (String) arguments.get("resourceType");
        __result.putString("resourceType", resourceType);
      }
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This is the action id declared in the app's navigation resources; the navigation
      // controller uses it to find the destination, and it also takes part in equals and hashCode.
      return R.id.action_activityListFragment_self;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getResourceId() {
      return (String) arguments.get("resourceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getResourceType() {
      return (String) arguments.get("resourceType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionActivityListFragmentSelf that = (ActionActivityListFragmentSelf) object;
      // Presence of each key is compared before its value, so an absent key never matches a key
      // mapped to null.
      if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
        return false;
      }
      if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
        return false;
      }
      if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
        return false;
      }
      if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
        return false;
      }
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      // getActionId returns a constant, so two instances of this class always pass this test.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The three string hashes are folded with factor 31, then the action id is added. With
      // string hashes a, b, c and id d the result is 923521 + 29791a + 961b + 31c + d, wrapping on
      // int overflow.
      result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
      result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityListFragmentSelf(actionId=" + getActionId() + "){"
          + "resourceId=" + getResourceId()
          + ", resourceType=" + getResourceType()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }

  public static class ActionActivityListFragmentToActivityFragment implements NavDirections {
    /**
     * Holds activityId and branchBuildingId as non-null strings and selectedDate as a DateTime
     * that may be null. The constructor always puts all three keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityListFragmentToActivityFragment(@NonNull String activityId,
        @NonNull String branchBuildingId, DateTime selectedDate) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      // Stored without a check because selectedDate is optional; a null value still creates the
      // key.
      this.arguments.put("selectedDate", selectedDate);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentToActivityFragment setActivityId(
        @NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentToActivityFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    /**
     * Unlike the other setters this one accepts null, which clears the date but keeps the key.
     */
    @NonNull
    public ActionActivityListFragmentToActivityFragment setSelectedDate(
        DateTime selectedDate) {
      this.arguments.put("selectedDate", selectedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("activityId")) {
        String activityId = (String) arguments.get("activityId");
        __result.putString("activityId", activityId);
      }
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      if (arguments.containsKey("selectedDate")) {
        DateTime selectedDate = (DateTime) arguments.get("selectedDate");
        // The test is made on the DateTime class, not on the value, so only a null value changes
        // which branch runs. A null date takes the first branch and is stored with putParcelable
        // as null. Joda DateTime implements Serializable but not Parcelable, so a non-null date
        // goes to putSerializable. The last branch covers a type that implements neither.
        if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
          __result.putParcelable("selectedDate", Parcelable.class.cast(selectedDate));
        } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
          __result.putSerializable("selectedDate", Serializable.class.cast(selectedDate));
        } else {
          throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_activityListFragment_to_activityFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivityId() {
      return (String) arguments.get("activityId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    public DateTime getSelectedDate() {
      // May return null, since selectedDate is optional.
      return (DateTime) arguments.get("selectedDate");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionActivityListFragmentToActivityFragment that = (ActionActivityListFragmentToActivityFragment) object;
      if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
        return false;
      }
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
        return false;
      }
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      // As in the other actions, the key check comes before the value check. DateTime.equals
      // compares both the instant and the chronology, so equal instants in different time zones
      // compare unequal.
      if (arguments.containsKey("selectedDate") != that.arguments.containsKey("selectedDate")) {
        return false;
      }
      if (getSelectedDate() != null ? !getSelectedDate().equals(that.getSelectedDate()) : that.getSelectedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      // A null date adds 0 at this step, so it hashes the same as a date whose hash code is 0.
      result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityListFragmentToActivityFragment(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + ", selectedDate=" + getSelectedDate()
          + "}";
    }
  }

  public static class ActionActivityListFragmentToScheduleFragment implements NavDirections {
    /**
     * Holds a nullable activityGroupId and a required branchBuildingId. The constructor sets both
     * keys, so getArguments always writes both.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityListFragmentToScheduleFragment(String activityGroupId,
        @NonNull String branchBuildingId) {
      // There is no null check here, because a group is optional; a null still travels as a string
      // value under its key.
      this.arguments.put("activityGroupId", activityGroupId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentToScheduleFragment setActivityGroupId(
        String activityGroupId) {
      // Accepts null, so a caller can clear the group after construction.
      this.arguments.put("activityGroupId", activityGroupId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivityListFragmentToScheduleFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("activityGroupId")) {
        String activityGroupId = (String) arguments.get("activityGroupId");
        // putString with a null value still stores the key, so the receiver sees the key present
        // with a null string.
        __result.putString("activityGroupId", activityGroupId);
      }
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies the schedule action in the navigation resources. Because it is a constant, it
      // never differs between two instances of this class in equals.
      return R.id.action_activityListFragment_to_scheduleFragment;
    }

    @SuppressWarnings("unchecked")
    public String getActivityGroupId() {
      return (String) arguments.get("activityGroupId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionActivityListFragmentToScheduleFragment that = (ActionActivityListFragmentToScheduleFragment) object;
      if (arguments.containsKey("activityGroupId") != that.arguments.containsKey("activityGroupId")) {
        return false;
      }
      if (getActivityGroupId() != null ? !getActivityGroupId().equals(that.getActivityGroupId()) : that.getActivityGroupId() != null) {
        return false;
      }
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the group hash, the branch hash and the action id. With string hashes g and b and id
      // d the result is 29791 + 961g + 31b + d, and a null group contributes 0.
      result = 31 * result + (getActivityGroupId() != null ? getActivityGroupId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityListFragmentToScheduleFragment(actionId=" + getActionId() + "){"
          + "activityGroupId=" + getActivityGroupId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }
}
