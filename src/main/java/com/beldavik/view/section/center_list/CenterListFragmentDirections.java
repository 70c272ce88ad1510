/*
 * Builds the navigation actions that the center list screen can follow. Two local actions each
 * carry one string id, branchBuildingId toward the branch building screen and centerId toward the
 * see-more screen, each through a NavDirections class that rejects null, packs its map into a
 * Bundle and reports its action id. The other factories forward their arguments unchanged to
 * NavGraphMainDirections. The local branch building action and actionGlobalBranchBuildingFragment
 * both take a branchBuildingId but return different action types, so callers choose the path by
 * which factory they call.
 */
package com.beldavik.view.section.center_list;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class CenterListFragmentDirections {
    /**
     * Private so the class only serves as a holder for static factory methods.
     */
    private CenterListFragmentDirections() {
    }

    /**
     * The id is checked in the action's constructor, so null fails here with
     * IllegalArgumentException.
     */
    @NonNull
    public static ActionDiscoveryFragmentToBranchBuildingFragment actionDiscoveryFragmentToBranchBuildingFragment(
            @NonNull String branchBuildingId) {
        return new ActionDiscoveryFragmentToBranchBuildingFragment(branchBuildingId);
    }

    /**
     * Takes a centerId, unlike the branch building action, and stores it under the key centerId.
     */
    @NonNull
    public static ActionDiscoveryFragmentToDiscoverySeeMoreFragment actionDiscoveryFragmentToDiscoverySeeMoreFragment(
            @NonNull String centerId) {
        return new ActionDiscoveryFragmentToDiscoverySeeMoreFragment(centerId);
    }

    /**
     * These global factories match those of CenterItemListFragmentDirections one for one and add
     * no checks of their own.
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

    public static class ActionDiscoveryFragmentToBranchBuildingFragment implements NavDirections {
        /**
         * Map keyed by the Bundle key name; the constructor always puts branchBuildingId and
         * nothing removes it, so the key stays present for the object's whole life.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionDiscoveryFragmentToBranchBuildingFragment(@NonNull String branchBuildingId) {
            // Rejecting null here keeps every stored value non-null, which getArguments and equals
            // rely on when they read it back.
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        /**
         * Returns this so calls can chain; a null id throws just as in the constructor and leaves
         * the stored value unchanged.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionDiscoveryFragmentToBranchBuildingFragment setBranchBuildingId(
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
            // Builds a fresh Bundle on each call; since the key is always present, the Bundle
            // always carries branchBuildingId.
            Bundle __result = new Bundle();
            if (arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) arguments.get("branchBuildingId");
                __result.putString("branchBuildingId", branchBuildingId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // NavDirections hands this id to the navigation controller to choose the action; it is
            // constant per class, so equal ids alone never make two instances equal.
            return R.id.action_discoveryFragment_to_branchBuildingFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The getClass check means a see-more action holding the same string is never equal to
            // this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDiscoveryFragmentToBranchBuildingFragment that = (ActionDiscoveryFragmentToBranchBuildingFragment) object;
            // Key presence is compared before values, then the action id; the first mismatch
            // returns false.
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
            // Folds the fields in the same order as equals; with branchBuildingId "a" (hash 97)
            // the value is 31 * (31 + 97) + actionId = 3968 + actionId.
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id so log lines tell this action apart from others carrying the
            // same argument.
            return "ActionDiscoveryFragmentToBranchBuildingFragment(actionId=" + getActionId() + "){" +
                    "branchBuildingId=" + getBranchBuildingId() +
                    "}";
        }
    }

    public static class ActionDiscoveryFragmentToDiscoverySeeMoreFragment implements NavDirections {
        /**
         * Map keyed by the Bundle key name; the constructor always puts centerId and nothing
         * removes it.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionDiscoveryFragmentToDiscoverySeeMoreFragment(@NonNull String centerId) {
            // Rejecting null here keeps the stored centerId non-null for getArguments and equals.
            if (centerId == null) {
                throw new IllegalArgumentException("Argument \"centerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerId", centerId);
        }

        /**
         * Returns this so calls can chain; a null id throws and leaves the stored value unchanged.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionDiscoveryFragmentToDiscoverySeeMoreFragment setCenterId(
                @NonNull String centerId) {
            if (centerId == null) {
                throw new IllegalArgumentException("Argument \"centerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerId", centerId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, holding centerId under the same key the
            // constructor used.
            Bundle __result = new Bundle();
            if (arguments.containsKey("centerId")) {
                String centerId = (String) arguments.get("centerId");
                __result.putString("centerId", centerId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Constant for the class; it follows the action toward the see-more destination rather
            // than the branch building one.
            return R.id.action_discoveryFragment_to_discoverySeeMoreFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCenterId() {
            return (String) arguments.get("centerId");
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
            ActionDiscoveryFragmentToDiscoverySeeMoreFragment that = (ActionDiscoveryFragmentToDiscoverySeeMoreFragment) object;
            // Compares centerId by key presence, then by value, then the action id; the first
            // mismatch returns false.
            if (arguments.containsKey("centerId") != that.arguments.containsKey("centerId")) {
                return false;
            }
            if (getCenterId() != null ? !getCenterId().equals(that.getCenterId()) : that.getCenterId() != null) {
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
            // A centerId of "a" also gives 31 * (31 + 97) + actionId = 3968 + actionId, the same
            // form as the branch building action, but equals still separates the two through its
            // getClass check.
            result = 31 * result + (getCenterId() != null ? getCenterId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id so log lines tell this action apart from others carrying a
            // centerId.
            return "ActionDiscoveryFragmentToDiscoverySeeMoreFragment(actionId=" + getActionId() + "){" +
                    "centerId=" + getCenterId() +
                    "}";
        }
    }
}
