/*
 * Builds the navigation actions that the center item list screen can follow. One local action
 * carries branchBuildingId and centerItemId toward the center item screen through its own
 * NavDirections class, which checks both ids, packs them into a Bundle and reports its action id.
 * The remaining factories pass their arguments unchanged to NavGraphMainDirections and return its
 * action objects, so this screen reaches the graph's global destinations through the same class.
 * All members are static and the class cannot be instantiated.
 */
package com.beldavik.view.section.center_item_list;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class CenterItemListFragmentDirections {
    /**
     * Private so the class only serves as a holder for static factory methods.
     */
    private CenterItemListFragmentDirections() {
    }

    /**
     * Both ids are checked in the action's constructor, so a null id throws
     * IllegalArgumentException here rather than later at navigation time.
     */
    @NonNull
    public static ActionCenterItemListFragmentToCenterItemFragment actionCenterItemListFragmentToCenterItemFragment(@NonNull String branchBuildingId, @NonNull String centerItemId) {
        return new ActionCenterItemListFragmentToCenterItemFragment(branchBuildingId, centerItemId);
    }

    /**
     * Each global factory below forwards its arguments as given and adds no checks of its own.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
            @NonNull GallerySlide[] gallerySlide) {
        return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlide);
    }

    /**
     * The int when goes through unchanged; no range is enforced in this class.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
            int when, @NonNull String title) {
        return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(when, title);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            @NonNull String url, @NonNull String title, @NonNull String intention) {
        return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, intention);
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
    public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
        return NavGraphMainDirections.actionGlobalNotificationListFragment();
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
            @NonNull String centerId) {
        return NavGraphMainDirections.actionGlobalCenterStoryFragment(centerId);
    }

    /**
     * All three ids are Strings forwarded in the order admissionId, centerId, branchBuildingId, so
     * swapped arguments still compile and reach the wrong parameters.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
            @NonNull String admissionId, @NonNull String centerId, @NonNull String branchBuildingId) {
        return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, centerId, branchBuildingId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
            @NonNull String branchBuildingId, @NonNull String prospectId) {
        return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, prospectId);
    }

    public static class ActionCenterItemListFragmentToCenterItemFragment implements NavDirections {
        /**
         * Holds both ids under their Bundle key names; entries are only added or replaced, never
         * removed, so both keys stay present after construction.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionCenterItemListFragmentToCenterItemFragment(@NonNull String branchBuildingId,
                @NonNull String centerItemId) {
            // Checks run in parameter order, so when both ids are null the exception names
            // branchBuildingId.
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            if (centerItemId == null) {
                throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerItemId", centerItemId);
        }

        /**
         * Setters return this so calls can chain, and they reject null just like the constructor,
         * which keeps null values out of the map.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCenterItemListFragmentToCenterItemFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCenterItemListFragmentToCenterItemFragment setCenterItemId(
                @NonNull String centerItemId) {
            if (centerItemId == null) {
                throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerItemId", centerItemId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on every call, so changes made to the returned Bundle do not
            // feed back into this action.
            Bundle __result = new Bundle();
            if (arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) arguments.get("branchBuildingId");
                __result.putString("branchBuildingId", branchBuildingId);
            }
            if (arguments.containsKey("centerItemId")) {
                String centerItemId = (String) arguments.get("centerItemId");
                __result.putString("centerItemId", centerItemId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // NavDirections hands this id to the navigation controller to pick the action; it is
            // the same for every instance, so it never tells two instances apart in equals but
            // still enters the hash.
            return R.id.action_centerItemListFragment_to_centerItemFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCenterItemId() {
            return (String) arguments.get("centerItemId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCenterItemListFragmentToCenterItemFragment that = (ActionCenterItemListFragmentToCenterItemFragment) object;
            // Compares branchBuildingId, then centerItemId, then the action id, each by key
            // presence first and then by value; the first mismatch returns false.
            if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
                return false;
            }
            if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
                return false;
            }
            if (arguments.containsKey("centerItemId") != that.arguments.containsKey("centerItemId")) {
                return false;
            }
            if (getCenterItemId() != null ? !getCenterItemId().equals(that.getCenterItemId()) : that.getCenterItemId() != null) {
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
            // Folds the fields in the same order as equals; with ids "a" (97) and "b" (98) the
            // value is 31 * (31 * (31 + 97) + 98) + actionId = 126046 + actionId.
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + (getCenterItemId() != null ? getCenterItemId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id so log lines tell this action apart from others that carry
            // arguments of the same names.
            return "ActionCenterItemListFragmentToCenterItemFragment(actionId=" + getActionId() + "){" +
                    "branchBuildingId=" + getBranchBuildingId() +
                    ", centerItemId=" + getCenterItemId() +
                    "}";
        }
    }
}
