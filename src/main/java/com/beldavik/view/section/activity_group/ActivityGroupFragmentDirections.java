/*
 * Builds the navigation actions that leave the activity group screen, each a NavDirections object
 * pairing an action id from R.id with its arguments. For the three local actions, each static
 * factory passes its values to a private constructor of a nested class. That constructor rejects
 * null for required strings and stores the values in a map, and getArguments turns the map into a
 * Bundle when navigation runs. The other factories forward unchanged to NavGraphMainDirections and
 * return its types. Setters on the nested classes replace one value and return the same object, so
 * a caller can adjust arguments after creating an action and before navigating.
 */
package com.beldavik.view.section.activity_group;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Holder for static factories only; the private constructor prevents instances.
 */
public class ActivityGroupFragmentDirections {
  private ActivityGroupFragmentDirections() {
  }

  /**
   * Arguments go straight to the constructor, which checks them in parameter order, so a null
   * resourceId is reported before a null resourceType.
   */
  @NonNull
  public static ActionActivityGroupFragmentToActivityListFragment actionActivityGroupFragmentToActivityListFragment(
      @NonNull String resourceId, @NonNull String resourceType, @NonNull String branchBuildingId) {
    return new ActionActivityGroupFragmentToActivityListFragment(resourceId, resourceType, branchBuildingId);
  }

  /**
   * selectedDate may be null here and is stored as given; getArguments later decides how the date
   * is written into the Bundle.
   */
  @NonNull
  public static ActionActivityGroupFragmentToActivityFragment actionActivityGroupFragmentToActivityFragment(
      @NonNull String activityId, @NonNull String branchBuildingId, @Nullable DateTime selectedDate) {
    return new ActionActivityGroupFragmentToActivityFragment(activityId, branchBuildingId, selectedDate);
  }

  @NonNull
  public static ActionActivityGroupFragmentToProfessionalFragment actionActivityGroupFragmentToProfessionalFragment(
      @NonNull String professionalId, @NonNull String branchBuildingId) {
    return new ActionActivityGroupFragmentToProfessionalFragment(professionalId, branchBuildingId);
  }

  /**
   * This and each factory below delegate without change, so their argument checks and Bundle
   * handling are those of NavGraphMainDirections.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int listType, @Nullable String selectedId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(listType, selectedId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @Nullable String html, @Nullable String imageURL) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, html, imageURL);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String paymentId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String centerStoryId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(centerStoryId);
  }

  /**
   * All three ids are accepted as null here; any handling of null happens in
   * NavGraphMainDirections.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @Nullable String admissionId, @Nullable String professionalId,
      @Nullable String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, professionalId, branchBuildingId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @Nullable String leaderboardId, @Nullable String promotionId) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(leaderboardId, promotionId);
  }

  /**
   * Action to the professional screen, carrying two required strings.
   */
  public static class ActionActivityGroupFragmentToProfessionalFragment implements NavDirections {
    /**
     * Argument name to value. Key presence is part of equality and of what getArguments writes, so
     * only values put in through the constructor or setters count.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityGroupFragmentToProfessionalFragment(@NonNull String professionalId,
        @NonNull String branchBuildingId) {
      // Checks run in parameter order; the first null raises IllegalArgumentException and no
      // object is returned.
      if (professionalId == null) {
        throw new IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("professionalId", professionalId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToProfessionalFragment setProfessionalId(
        @NonNull String professionalId) {
      // The check comes before the put, so a null argument throws and leaves the previous id in
      // place on this same object.
      if (professionalId == null) {
        throw new IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("professionalId", professionalId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToProfessionalFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      // Same rule as setProfessionalId: a null throws and leaves the old value stored.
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
      // A new Bundle is built on each call, so values changed through setters after an earlier
      // call appear in the next result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("professionalId")) {
        String professionalId = (String) arguments.get("professionalId");
        __result.putString("professionalId", professionalId);
      }
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfessionalId() {
      return (String) arguments.get("professionalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActivityGroupFragmentToProfessionalFragment that = (ActionActivityGroupFragmentToProfessionalFragment) object;
      if (arguments.containsKey("professionalId") != that.arguments.containsKey("professionalId")) {
        return false;
      }
      if (getProfessionalId() != null ? !getProfessionalId().equals(that.getProfessionalId()) : that.getProfessionalId() != null) {
        return false;
      }
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      // getActionId returns a constant, so two instances of this class always pass this check, and
      // equality rests on the two strings.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProfessionalId() != null ? getProfessionalId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      // Mixing in the action id ties the hash to the destination as well as the values. For
      // example, with both strings empty, result is 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961, then
      // 29791 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityGroupFragmentToProfessionalFragment(actionId=" + getActionId() + "){"
          + "professionalId=" + getProfessionalId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, which NavController uses to find the destination and
      // transition.
      return R.id.action_activityGroupFragment_to_professionalFragment;
    }
  }

  /**
   * Action to the activity screen, carrying two required strings and a Joda DateTime.
   */
  public static class ActionActivityGroupFragmentToActivityFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityGroupFragmentToActivityFragment(@NonNull String activityId,
        @NonNull String branchBuildingId, @NonNull DateTime selectedDate) {
      // The strings are checked in order, and the first null raises IllegalArgumentException.
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      // The date gets no null check, so the selectedDate key is always present after construction,
      // even when its value is null.
      this.arguments.put("selectedDate", selectedDate);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToActivityFragment setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToActivityFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToActivityFragment setSelectedDate(
        @NonNull DateTime selectedDate) {
      // Stored as given, with no null check, unlike the two string setters.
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
      // The constructor always puts this key, so this block runs on every call.
      if (arguments.containsKey("selectedDate")) {
        DateTime selectedDate = (DateTime) arguments.get("selectedDate");
        // Chooses how the date goes into the Bundle. A null value takes the first branch because
        // casting null succeeds, which stores a null entry. A non-null Joda DateTime is
        // Serializable but not Parcelable, so it reaches putSerializable.
        if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
          __result.putParcelable("selectedDate", (Parcelable) Parcelable.class.cast(selectedDate));
        } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
          __result.putSerializable("selectedDate", (Serializable) Serializable.class.cast(selectedDate));
        } else {
          // Reached only for a non-null value whose type is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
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
    @NonNull
    public DateTime getSelectedDate() {
      // Returns null when the action was created or set with a null date.
      return (DateTime) arguments.get("selectedDate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActivityGroupFragmentToActivityFragment that = (ActionActivityGroupFragmentToActivityFragment) object;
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
      // Both instances always hold this key, since the constructor puts it, so the real comparison
      // is the value check below.
      if (arguments.containsKey("selectedDate") != that.arguments.containsKey("selectedDate")) {
        return false;
      }
      // Uses DateTime.equals for non-null dates, and two null dates count as equal.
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
      // A null date contributes 0, the same as an empty string would in the slots before it.
      result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityGroupFragmentToActivityFragment(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + ", selectedDate=" + getSelectedDate()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action, which is also part of equals and hashCode.
      return R.id.action_activityGroupFragment_to_activityFragment;
    }
  }

  /**
   * Action to the activity list screen, carrying three required strings. The order resourceId,
   * resourceType, branchBuildingId is kept in getArguments, equals, hashCode and toString.
   */
  public static class ActionActivityGroupFragmentToActivityListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityGroupFragmentToActivityListFragment(@NonNull String resourceId,
        @NonNull String resourceType, @NonNull String branchBuildingId) {
      // The strings are checked in parameter order, and the first null raises
      // IllegalArgumentException before the object is returned.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToActivityListFragment setResourceId(
        @NonNull String resourceId) {
      // A null throws before the put, so the earlier resourceId stays stored.
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceId", resourceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToActivityListFragment setResourceType(
        @NonNull String resourceType) {
      // Same rule as setResourceId, applied to resourceType.
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceType", resourceType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionActivityGroupFragmentToActivityListFragment setBranchBuildingId(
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
      // Each present key is copied as a string under the same name as its parameter. After
      // construction all three keys are always present.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActivityGroupFragmentToActivityListFragment that = (ActionActivityGroupFragmentToActivityListFragment) object;
      // Presence and then value are compared for each key in turn, and the first difference
      // returns false.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
      result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      // Mixing in the action id keeps the hash tied to this destination. For example, with all
      // three strings empty, result is 31, then 961, then 29791, then 31 * 29791 + actionId =
      // 923521 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityGroupFragmentToActivityListFragment(actionId=" + getActionId() + "){"
          + "resourceId=" + getResourceId()
          + ", resourceType=" + getResourceType()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant resource id, so every instance of this class reports the same action.
      return R.id.action_activityGroupFragment_to_activityListFragment;
    }
  }
}
