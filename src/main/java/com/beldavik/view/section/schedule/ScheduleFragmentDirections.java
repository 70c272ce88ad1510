/*
 * Builds the navigation actions available from the schedule screen. There is one local action, to
 * the activity destination, which carries an activity id, a branch building id and a selected
 * DateTime. The main graph's global actions are also offered, forwarded unchanged to
 * NavGraphMainDirections. The local action keeps its arguments in a map keyed by argument name and
 * lets callers replace them through chained setters. It turns them into a Bundle in getArguments,
 * which the Navigation library calls when the action is used. Its action id comes from the R.id
 * resource, and equals and hashCode combine that id with the three arguments.
 */
package com.beldavik.view.section.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class ScheduleFragmentDirections {
    private ScheduleFragmentDirections() {
    }

    /**
     * This factory is the only way to create the local action, because its constructor is private.
     */
    @NonNull
    public static ActionScheduleFragmentToActivityFragment actionScheduleFragmentToActivityFragment(@NonNull String activityId,
            @NonNull String branchBuildingId, @NonNull DateTime selectedDate) {
        // The three values go to the constructor in this order, and the constructor checks the two
        // strings for null.
        return new ActionScheduleFragmentToActivityFragment(activityId, branchBuildingId, selectedDate);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(@NonNull GallerySlide[] images) {
        // Global actions like this one are built by the shared main-graph factory, so the result
        // matches what other screens return.
        return NavGraphMainDirections.actionGlobalZoomableActivity(images);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(int listKey, @NonNull String companyId) {
        // listKey is forwarded as a plain int, with no range check here.
        return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(listKey, companyId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String title, @NonNull String url,
            @NonNull String toolbarTitle) {
        return NavGraphMainDirections.actionGlobalWebViewFragment(title, url, toolbarTitle);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(@NonNull String suscriptionId) {
        return NavGraphMainDirections.actionGlobalPaymentFragment(suscriptionId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(@NonNull String branchBuildingId) {
        return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
        return NavGraphMainDirections.actionGlobalNotificationListFragment();
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(@NonNull String suscriptionId) {
        return NavGraphMainDirections.actionGlobalCenterStoryFragment(suscriptionId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(@NonNull String admissionId,
            @NonNull String categoryPrivate, @NonNull String suscriptionId) {
        return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, categoryPrivate, suscriptionId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(@NonNull String suscriptionId,
            @NonNull String sessionScoringId) {
        return NavGraphMainDirections.actionGlobalLeaderboardFragment(suscriptionId, sessionScoringId);
    }

    public static class ActionScheduleFragmentToActivityFragment implements NavDirections {
        /**
         * The constructor puts all three keys, so every key is present in the map from the start.
         * Only the two strings are guaranteed non-null.
         */
        private final HashMap arguments = new HashMap();

        private ActionScheduleFragmentToActivityFragment(@NonNull String activityId, @NonNull String branchBuildingId,
                @NonNull DateTime selectedDate) {
            // The two strings are checked for null and throw IllegalArgumentException. The date is
            // stored without a check.
            if (activityId == null) {
                throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("activityId", activityId);
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            this.arguments.put("selectedDate", selectedDate);
        }

        @NonNull
        public ActionScheduleFragmentToActivityFragment setActivityId(@NonNull String activityId) {
            if (activityId == null) {
                throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("activityId", activityId);
            return this;
        }

        @NonNull
        public ActionScheduleFragmentToActivityFragment setBranchBuildingId(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        @NonNull
        public ActionScheduleFragmentToActivityFragment setSelectedDate(@NonNull DateTime selectedDate) {
            this.arguments.put("selectedDate", selectedDate);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call from the current map, so it reflects any setter
            // calls made before navigation.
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
                // The null test sends a null date to putParcelable, storing null under the key. A
                // non-null Joda DateTime is not Parcelable but is Serializable, so it is stored
                // with putSerializable, and the destination has to read it back as Serializable.
                // The final branch throws for a type that is neither.
                if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
                    __result.putParcelable("selectedDate", (Parcelable) Parcelable.class.cast(selectedDate));
                } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
                    __result.putSerializable("selectedDate", (Serializable) Serializable.class.cast(selectedDate));
                } else {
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
            ActionScheduleFragmentToActivityFragment that = (ActionScheduleFragmentToActivityFragment) object;
            // Each field is compared by key presence first and then by value, because the getter
            // returns null for an absent key and for a null value alike.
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
            if (arguments.containsKey("selectedDate") != that.arguments.containsKey("selectedDate")) {
                return false;
            }
            if (getSelectedDate() != null ? !getSelectedDate().equals(that.getSelectedDate()) : that.getSelectedDate() != null) {
                return false;
            }
            // Two actions with equal arguments still differ if their action ids differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folding in order with hashes a, b, c and action id d gives 923521 + 29791a + 961b +
            // 31c + d, wrapping on int overflow. A null field contributes 0.
            result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionScheduleFragmentToActivityFragment(actionId=" + getActionId() + "){"
                    + "activityId=" + getActivityId()
                    + ", branchBuildingId=" + getBranchBuildingId()
                    + ", selectedDate=" + getSelectedDate()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The NavController looks up the destination by this resource id when navigating with
            // this action. The same id also feeds equals, hashCode and toString.
            return R.id.action_scheduleFragment_to_activityFragment;
        }
    }
}
