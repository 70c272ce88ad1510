/*
 * Provides the navigation actions available from a center's branch-building list screen, each as
 * an object that pairs an action id with a Bundle of arguments. Most factory methods forward their
 * parameters to the matching NavGraphMainDirections factory and return its result unchanged. The
 * one action defined here, ActionDiscoverySeeMoreFragmentToBranchBuildingFragment, keeps a
 * required branchBuildingId in a private map. It rejects null in both its constructor and its
 * setter, and builds a new Bundle whenever getArguments is called.
 */
package com.beldavik.view.section.center_branch_building_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class CenterBranchBuildingListFragmentDirections {
    /**
     * Private because the class is used only through its static factory methods.
     */
    private CenterBranchBuildingListFragmentDirections() {
    }

    /**
     * The only factory here that builds a locally defined action instead of delegating. The
     * returned object can still be changed with setBranchBuildingId before it is handed to
     * navigation.
     */
    @NonNull
    public static ActionDiscoverySeeMoreFragmentToBranchBuildingFragment actionDiscoverySeeMoreFragmentToBranchBuildingFragment(
            @NonNull String branchBuildingId) {
        return new ActionDiscoverySeeMoreFragmentToBranchBuildingFragment(branchBuildingId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
            @NonNull GallerySlide[] data) {
        return NavGraphMainDirections.actionGlobalZoomableActivity(data);
    }

    /**
     * categoryPosition is a primitive int, so unlike the String parameters it cannot be null.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
            int categoryPosition, @NonNull String centerId) {
        return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(categoryPosition, centerId);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            @NonNull String url, @NonNull String toolbarTitle, @NonNull String toolbarColor) {
        return NavGraphMainDirections.actionGlobalWebViewFragment(url, toolbarTitle, toolbarColor);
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
            @NonNull String centerId) {
        return NavGraphMainDirections.actionGlobalCenterStoryFragment(centerId);
    }

    /**
     * isTrial is a String rather than a boolean, and it is passed on unchanged along with the two
     * ids in the same order.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
            @NonNull String centerId, @NonNull String admissionId, @NonNull String isTrial) {
        return NavGraphMainDirections.actionGlobalAdmissionFragment(centerId, admissionId, isTrial);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
            @NonNull String centerId, @NonNull String schoolId) {
        return NavGraphMainDirections.actionGlobalLeaderboardFragment(centerId, schoolId);
    }

    /**
     * Pairs the action id for moving to the branch-building fragment with its branchBuildingId
     * argument. Instances come only from the factory above, because the constructor is private.
     */
    public static class ActionDiscoverySeeMoreFragmentToBranchBuildingFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDiscoverySeeMoreFragmentToBranchBuildingFragment(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        /**
         * Returns this so calls can be chained. Because null is rejected here as in the
         * constructor, the stored id cannot become null.
         */
        @NonNull
        public ActionDiscoverySeeMoreFragmentToBranchBuildingFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Builds a fresh Bundle on every call, so a caller may change the result without affecting
         * this action. The key is the same one BranchBuildingFragmentArgs.fromBundle reads.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) arguments.get("branchBuildingId");
                __result.putString("branchBuildingId", branchBuildingId);
            }
            return __result;
        }

        /**
         * Resource id of this navigation action. equals, hashCode and toString all include it.
         */
        @Override
        public int getActionId() {
            return R.id.action_discoverySeeMoreFragment_to_branchBuildingFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }

        /**
         * Compares the stored id by presence and then by value, and finally compares the action
         * id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDiscoverySeeMoreFragmentToBranchBuildingFragment that = (ActionDiscoverySeeMoreFragmentToBranchBuildingFragment) object;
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

        /**
         * Mixes the id hash with the action id. For id "a" (hash 97) the result is 31 * (31 + 97)
         * + actionId = 3968 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDiscoverySeeMoreFragmentToBranchBuildingFragment(actionId=" + getActionId() + "){" +
                    "branchBuildingId=" + getBranchBuildingId() +
                    "}";
        }
    }
}
