/*
 * Builds the navigation requests that lead away from the branch building screen: each static
 * method returns an object that carries an action id and the named string arguments, and the
 * Navigation library reads both when the object is passed to a navigate call. Actions that start
 * on this screen are built by private nested classes that keep their arguments in a map, check
 * non-null ones on the way in, and turn them into a fresh Bundle on request. Global actions are
 * handed on to NavGraphMainDirections with their parameters unchanged. Each nested class also
 * defines value equality, hashing and a readable string over its action id and stored arguments.
 */
package com.beldavik.view.section.branch_building;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

/**
 * The class-wide unchecked suppression covers the raw HashMap puts in the nested classes, where
 * keys and values are stored as Object and cast back to String on read.
 */
@SuppressWarnings("unchecked")
public class BranchBuildingFragmentDirections {
    /**
     * The private constructor leaves the static factory methods as the only way in; nothing here
     * holds state, so no instance is ever needed.
     */
    private BranchBuildingFragmentDirections() {
    }

    /**
     * Passes all three strings straight to the private constructor, which checks them in order
     * resourceId, resourceType, branchBuildingId and throws IllegalArgumentException at the first
     * null, so the annotation is enforced at run time as well.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToActivityListFragment actionBranchBuildingFragmentToActivityListFragment(
            @NonNull String resourceId, @NonNull String resourceType,
            @NonNull String branchBuildingId) {
        return new ActionBranchBuildingFragmentToActivityListFragment(resourceId, resourceType, branchBuildingId);
    }

    /**
     * A single required branchBuildingId; a null reaches the constructor's check and ends in
     * IllegalArgumentException rather than a navigation with a missing argument.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToLeaderboardListFragment actionBranchBuildingFragmentToLeaderboardListFragment(
            @NonNull String branchBuildingId) {
        return new ActionBranchBuildingFragmentToLeaderboardListFragment(branchBuildingId);
    }

    /**
     * Same shape as the leaderboard list factory: one checked branchBuildingId, and the returned
     * object can still be changed through its setter before it is used.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToCenterItemListFragment actionBranchBuildingFragmentToCenterItemListFragment(
            @NonNull String branchBuildingId) {
        return new ActionBranchBuildingFragmentToCenterItemListFragment(branchBuildingId);
    }

    /**
     * Both ids are required; branchBuildingId is checked and stored before activityGroupId is
     * checked, so a null activityGroupId fails after the first put, but the half-built object is
     * thrown away with the exception.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToActivityGroupFragment actionBranchBuildingFragmentToActivityGroupFragment(
            @NonNull String branchBuildingId, @NonNull String activityGroupId) {
        return new ActionBranchBuildingFragmentToActivityGroupFragment(branchBuildingId, activityGroupId);
    }

    /**
     * Takes the building id first and the leaderboard id second, the reverse of the global
     * leaderboard action further down, so arguments must be passed by position with care.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToLeaderboardFragment actionBranchBuildingFragmentToLeaderboardFragment(
            @NonNull String branchBuildingId, @NonNull String leaderboardId) {
        return new ActionBranchBuildingFragmentToLeaderboardFragment(branchBuildingId, leaderboardId);
    }

    /**
     * Builds the local action to a single center item; both strings are required and are checked
     * in the order given.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToCenterItemFragment actionBranchBuildingFragmentToCenterItemFragment(
            @NonNull String branchBuildingId, @NonNull String centerItemId) {
        return new ActionBranchBuildingFragmentToCenterItemFragment(branchBuildingId, centerItemId);
    }

    /**
     * Delegates to the app-wide graph, so the result is the same type a caller would get from
     * NavGraphMainDirections directly; this method passes the slide array on without checking or
     * copying it.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
            @NonNull GallerySlide[] gallerySlides) {
        return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlides);
    }

    /**
     * Only the building id is taken here; the center story id is not part of this call and is
     * stored later only if setCenterStoryId is called on the returned object.
     */
    @NonNull
    public static ActionBranchBuildingFragmentToCenterStoryFragment actionBranchBuildingFragmentToCenterStoryFragment(
            @NonNull String branchBuildingId) {
        return new ActionBranchBuildingFragmentToCenterStoryFragment(branchBuildingId);
    }

    /**
     * Forwards an int scope and a building id that may be null, unlike the local actions, whose
     * building id must be non-null.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
            int requestedScope, @Nullable String branchBuildingId) {
        return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(requestedScope, branchBuildingId);
    }

    /**
     * url and title must be non-null while resourceType may be null; all three are passed on as
     * given.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            @NonNull String url, @NonNull String title, @Nullable String resourceType) {
        return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, resourceType);
    }

    /**
     * Like the other global actions, any checking of paymentId happens in NavGraphMainDirections,
     * not here.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
            @NonNull String paymentId) {
        return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
    }

    /**
     * Returns the global action to another branch building screen, distinct from the local actions
     * above that also carry a branchBuildingId.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
            @NonNull String branchBuildingId) {
        return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
    }

    /**
     * Takes no arguments and simply returns what NavGraphMainDirections builds.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
        return NavGraphMainDirections.actionGlobalNotificationListFragment();
    }

    /**
     * Both the building id and the list title are required; title is stored as a plain string and
     * put into the Bundle under the key "title".
     */
    @NonNull
    public static ActionBranchBuildingFragmentToCenterStoryListFragment actionBranchBuildingFragmentToCenterStoryListFragment(
            @NonNull String branchBuildingId, @NonNull String title) {
        return new ActionBranchBuildingFragmentToCenterStoryListFragment(branchBuildingId, title);
    }

    /**
     * The global route to a center story takes the story id directly, where the local center story
     * action starts with only a building id.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
            @NonNull String centerStoryId) {
        return NavGraphMainDirections.actionGlobalCenterStoryFragment(centerStoryId);
    }

    /**
     * Three required strings are forwarded in the order admission id, admission type, building id.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
            @NonNull String admissionId, @NonNull String admissionType, @NonNull String branchBuildingId) {
        return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, admissionType, branchBuildingId);
    }

    /**
     * The order here is leaderboard id then building id, opposite to
     * actionBranchBuildingFragmentToLeaderboardFragment.
     */
    @NonNull
    public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
            @NonNull String leaderboardId, @NonNull String branchBuildingId) {
        return NavGraphMainDirections.actionGlobalLeaderboardFragment(leaderboardId, branchBuildingId);
    }

    /**
     * Action to the activity list that carries three string arguments; the Navigation library
     * reads getActionId to choose the route and getArguments for what the destination receives.
     */
    public static class ActionBranchBuildingFragmentToActivityListFragment implements NavDirections {
        /**
         * Map from argument name to value; the same names are used as Bundle keys, so they must
         * match the names the destination reads. A HashMap keeps at most one value per name, so a
         * later put replaces an earlier one.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so only the outer factory method can create it; every argument is checked just
         * before it is stored, which leaves all three keys present on any instance that is built.
         */
        private ActionBranchBuildingFragmentToActivityListFragment(@NonNull String resourceId,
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

        /**
         * Replaces the stored resourceId and returns this, so calls can be chained, for example
         * factory(...).setResourceId("r2").setResourceType("t2").
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToActivityListFragment setResourceId(
                @NonNull String resourceId) {
            if (resourceId == null) {
                throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("resourceId", resourceId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToActivityListFragment setResourceType(
                @NonNull String resourceType) {
            if (resourceType == null) {
                throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("resourceType", resourceType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToActivityListFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * A new Bundle is built on each call, so changes to one returned Bundle never reach the
         * map or later calls; each key is copied only when present in the map.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("resourceId")) {
                String resourceId = (String) this.arguments.get("resourceId");
                __outBundle.putString("resourceId", resourceId);
            }
            if (this.arguments.containsKey("resourceType")) {
                String resourceType = (String) this.arguments.get("resourceType");
                __outBundle.putString("resourceType", resourceType);
            }
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            return __outBundle;
        }

        /**
         * Reads and casts from the raw map; the constructor has always put this key, so the value
         * comes from the factory or the last setter call.
         */
        @NonNull
        public String getResourceId() {
            return (String) this.arguments.get("resourceId");
        }

        @NonNull
        public String getResourceType() {
            return (String) this.arguments.get("resourceType");
        }

        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * The route is chosen by this resource id, not by the class; equals and hashCode include
         * it as well.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_activityListFragment;
        }

        /**
         * Two actions are equal when they are the same class, hold the same keys and the same
         * values under them, and report the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToActivityListFragment that = (ActionBranchBuildingFragmentToActivityListFragment) object;
            // Key presence is compared before values, so a missing key and a key stored with a
            // null value are told apart even though both read back as null.
            if (this.arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
                return false;
            }
            // Null-aware string comparison: two nulls count as equal, and one null against a value
            // does not.
            if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
                return false;
            }
            if (this.arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
                return false;
            }
            if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
                return false;
            }
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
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
         * Folds each value's hash, or 0 for null, into a running total with multiplier 31, then
         * adds the action id; int overflow wraps silently, which only changes the spread of
         * hashes, not correctness.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
            result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Yields text such as
         * ActionBranchBuildingFragmentToActivityListFragment(actionId=<id>){resourceId=r1,
         * resourceType=t1, branchBuildingId=b1}, with null printed for any value that is null.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToActivityListFragment(actionId=" + getActionId() + "){"
                    + "resourceId=" + getResourceId()
                    + ", resourceType=" + getResourceType()
                    + ", branchBuildingId=" + getBranchBuildingId()
                    + "}";
        }
    }

    /**
     * Action to the leaderboard list with one string argument, branchBuildingId; its structure
     * matches the activity list action with two fewer arguments.
     */
    public static class ActionBranchBuildingFragmentToLeaderboardListFragment implements NavDirections {
        /**
         * Holds only the branchBuildingId entry, which the constructor always puts.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Reachable only through the outer factory; a null id stops construction with
         * IllegalArgumentException before the map is touched.
         */
        private ActionBranchBuildingFragmentToLeaderboardListFragment(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        /**
         * The setter repeats the constructor's null check, so no call sequence can store a null
         * here.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToLeaderboardListFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * The Bundle holds at most this one string; the containsKey guard always passes, because
         * the constructor guarantees the key.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            return __outBundle;
        }

        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * This resource id selects the route to the leaderboard list in the navigation graph.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_leaderboardListFragment;
        }

        /**
         * Equality rests on the building id and action id only; two objects built from equal id
         * strings compare equal even when they are different instances.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToLeaderboardListFragment that = (ActionBranchBuildingFragmentToLeaderboardListFragment) object;
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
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
         * Worked case: a building id "a" hashes to 97, so result = 31 * 1 + 97 = 128, then 128 *
         * 31 = 3968 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The class name and action id come first, then the single argument in braces.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToLeaderboardListFragment(actionId=" + getActionId() + "){"
                    + "branchBuildingId=" + getBranchBuildingId()
                    + "}";
        }
    }

    /**
     * Action to the center item list with the same single branchBuildingId argument and checks as
     * the leaderboard list action; only the action id differs.
     */
    public static class ActionBranchBuildingFragmentToCenterItemListFragment implements NavDirections {
        /**
         * One entry, keyed "branchBuildingId", always set by the constructor.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks before storing, so a successfully built object never holds a null id.
         */
        private ActionBranchBuildingFragmentToCenterItemListFragment(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        /**
         * Overwrites the id in place and returns the same object instead of a copy.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterItemListFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Copies the id into a new Bundle under the same key the destination reads.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            return __outBundle;
        }

        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * Only this id tells the route apart from the leaderboard list action, whose arguments are
         * the same.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_centerItemListFragment;
        }

        /**
         * getClass is compared rather than instanceof, so this action never equals a leaderboard
         * list action even when both hold the same id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToCenterItemListFragment that = (ActionBranchBuildingFragmentToCenterItemListFragment) object;
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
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
         * Two equal objects always give the same hash, since both read the same id and the same
         * action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the class name, action id and building id.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToCenterItemListFragment(actionId=" + getActionId() + "){"
                    + "branchBuildingId=" + getBranchBuildingId()
                    + "}";
        }
    }

    /**
     * Action to an activity group, carrying the building id and the group id; both are required
     * and each has its own setter.
     */
    public static class ActionBranchBuildingFragmentToActivityGroupFragment implements NavDirections {
        /**
         * Two entries, "branchBuildingId" and "activityGroupId", both always put by the
         * constructor.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores in order building id, then group id; a null at either step throws
         * IllegalArgumentException naming that argument.
         */
        private ActionBranchBuildingFragmentToActivityGroupFragment(@NonNull String branchBuildingId,
                @NonNull String activityGroupId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            if (activityGroupId == null) {
                throw new IllegalArgumentException("Argument \"activityGroupId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("activityGroupId", activityGroupId);
        }

        /**
         * Building id setter with the same null rule as the constructor; returns this for
         * chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToActivityGroupFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Replaces the group id; because the map keeps one value per key, the last call wins.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToActivityGroupFragment setActivityGroupId(
                @NonNull String activityGroupId) {
            if (activityGroupId == null) {
                throw new IllegalArgumentException("Argument \"activityGroupId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("activityGroupId", activityGroupId);
            return this;
        }

        /**
         * Puts both strings in the same order they were first stored, each under its own name.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            if (this.arguments.containsKey("activityGroupId")) {
                String activityGroupId = (String) this.arguments.get("activityGroupId");
                __outBundle.putString("activityGroupId", activityGroupId);
            }
            return __outBundle;
        }

        /**
         * Cast read of the building id from the raw map.
         */
        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * Cast read of the group id from the raw map.
         */
        @NonNull
        public String getActivityGroupId() {
            return (String) this.arguments.get("activityGroupId");
        }

        /**
         * Route id for the activity group destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_activityGroupFragment;
        }

        /**
         * Compares presence and value for each argument in turn and returns false at the first
         * difference, then compares action ids.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToActivityGroupFragment that = (ActionBranchBuildingFragmentToActivityGroupFragment) object;
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
                return false;
            }
            if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
                return false;
            }
            if (this.arguments.containsKey("activityGroupId") != that.arguments.containsKey("activityGroupId")) {
                return false;
            }
            if (getActivityGroupId() != null ? !getActivityGroupId().equals(that.getActivityGroupId()) : that.getActivityGroupId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Argument order matters here: swapping the building id and group id values gives a
         * different hash because each step multiplies the running total by 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + (getActivityGroupId() != null ? getActivityGroupId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the building id first and then the group id.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToActivityGroupFragment(actionId=" + getActionId() + "){"
                    + "branchBuildingId=" + getBranchBuildingId()
                    + ", activityGroupId=" + getActivityGroupId()
                    + "}";
        }
    }

    /**
     * Action to one leaderboard, carrying the building id and the leaderboard id.
     */
    public static class ActionBranchBuildingFragmentToLeaderboardFragment implements NavDirections {
        /**
         * Both keys are set at construction and can be replaced only through the two setters,
         * which refuse null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores in order building id, then leaderboard id; either null aborts
         * construction.
         */
        private ActionBranchBuildingFragmentToLeaderboardFragment(@NonNull String branchBuildingId,
                @NonNull String leaderboardId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            if (leaderboardId == null) {
                throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("leaderboardId", leaderboardId);
        }

        /**
         * Chained setter for the building id; a null throws before the old value is replaced, so
         * the previous id stays stored.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToLeaderboardFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Chained setter for the leaderboard id with the same rule: a failed call leaves the
         * stored value as it was.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToLeaderboardFragment setLeaderboardId(
                @NonNull String leaderboardId) {
            if (leaderboardId == null) {
                throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("leaderboardId", leaderboardId);
            return this;
        }

        /**
         * Builds a fresh two-entry Bundle on each call.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            if (this.arguments.containsKey("leaderboardId")) {
                String leaderboardId = (String) this.arguments.get("leaderboardId");
                __outBundle.putString("leaderboardId", leaderboardId);
            }
            return __outBundle;
        }

        /**
         * Reads the building id back as a String.
         */
        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * Reads the leaderboard id back as a String.
         */
        @NonNull
        public String getLeaderboardId() {
            return (String) this.arguments.get("leaderboardId");
        }

        /**
         * Route id for the leaderboard destination reached from this screen, separate from the
         * global leaderboard action.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_leaderboardFragment;
        }

        /**
         * Same field-by-field comparison as the other two-argument actions, ending with the action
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
            ActionBranchBuildingFragmentToLeaderboardFragment that = (ActionBranchBuildingFragmentToLeaderboardFragment) object;
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
                return false;
            }
            if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
                return false;
            }
            if (this.arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
                return false;
            }
            if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked case: ids "a" (97) and "b" (98) give 31 + 97 = 128, then 128 * 31 + 98 = 4066,
         * then 4066 * 31 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows both ids after the action id.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToLeaderboardFragment(actionId=" + getActionId() + "){"
                    + "branchBuildingId=" + getBranchBuildingId()
                    + ", leaderboardId=" + getLeaderboardId()
                    + "}";
        }
    }

    /**
     * Action to a single center item, carrying the building id and the center item id.
     */
    public static class ActionBranchBuildingFragmentToCenterItemFragment implements NavDirections {
        /**
         * Both entries are always present once construction succeeds.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks the building id before the center item id, so when both are null the message
         * names branchBuildingId.
         */
        private ActionBranchBuildingFragmentToCenterItemFragment(@NonNull String branchBuildingId,
                @NonNull String centerItemId) {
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
         * Changes the building id without touching the center item id.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterItemFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Changes the center item id without touching the building id.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterItemFragment setCenterItemId(
                @NonNull String centerItemId) {
            if (centerItemId == null) {
                throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerItemId", centerItemId);
            return this;
        }

        /**
         * Copies the two ids into a new Bundle under their own names.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            if (this.arguments.containsKey("centerItemId")) {
                String centerItemId = (String) this.arguments.get("centerItemId");
                __outBundle.putString("centerItemId", centerItemId);
            }
            return __outBundle;
        }

        /**
         * Read of the stored building id.
         */
        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * Read of the stored center item id.
         */
        @NonNull
        public String getCenterItemId() {
            return (String) this.arguments.get("centerItemId");
        }

        /**
         * Route id for the center item destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_centerItemFragment;
        }

        /**
         * Identity short-circuits first; otherwise class, both arguments and the action id must
         * all match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToCenterItemFragment that = (ActionBranchBuildingFragmentToCenterItemFragment) object;
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
                return false;
            }
            if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
                return false;
            }
            if (this.arguments.containsKey("centerItemId") != that.arguments.containsKey("centerItemId")) {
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

        /**
         * Mixes building id, center item id and action id in that fixed order.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + (getCenterItemId() != null ? getCenterItemId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Readable form listing both ids.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToCenterItemFragment(actionId=" + getActionId() + "){"
                    + "branchBuildingId=" + getBranchBuildingId()
                    + ", centerItemId=" + getCenterItemId()
                    + "}";
        }
    }

    /**
     * Action to a center story; unlike the other local actions, the building id may be null and
     * the story id is not a constructor argument.
     */
    public static class ActionBranchBuildingFragmentToCenterStoryFragment implements NavDirections {
        /**
         * Starts with only "branchBuildingId" and gains a "centerStoryId" entry once
         * setCenterStoryId is called.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores the building id with no null check; a null is kept as a real entry, so
         * containsKey is still true for it.
         */
        private ActionBranchBuildingFragmentToCenterStoryFragment(
                @Nullable String branchBuildingId) {
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        /**
         * Adds or replaces the story id, refusing null; this is the only place that creates the
         * centerStoryId key.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterStoryFragment setCenterStoryId(
                @NonNull String centerStoryId) {
            if (centerStoryId == null) {
                throw new IllegalArgumentException("Argument \"centerStoryId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerStoryId", centerStoryId);
            return this;
        }

        /**
         * Accepts null and stores it as is, so the building id entry never disappears once set.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterStoryFragment setBranchBuildingId(
                @Nullable String branchBuildingId) {
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Story id first, then building id; the story id is copied only when its key exists, and a
         * null building id is written into the Bundle as a null string under its key.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("centerStoryId")) {
                String centerStoryId = (String) this.arguments.get("centerStoryId");
                __outBundle.putString("centerStoryId", centerStoryId);
            }
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            return __outBundle;
        }

        /**
         * Reads whatever setCenterStoryId last stored under "centerStoryId".
         */
        @NonNull
        public String getCenterStoryId() {
            return (String) this.arguments.get("centerStoryId");
        }

        /**
         * May return null, matching the nullable constructor and setter.
         */
        @Nullable
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * Route id for the center story destination reached from this screen.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_centerStoryFragment;
        }

        /**
         * Here the presence checks matter: an object whose story id was set never equals one whose
         * story id was not, and a building id stored as null equals only another stored null.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToCenterStoryFragment that = (ActionBranchBuildingFragmentToCenterStoryFragment) object;
            // Story id presence is compared first, then its value, then the same pair for the
            // building id.
            if (this.arguments.containsKey("centerStoryId") != that.arguments.containsKey("centerStoryId")) {
                return false;
            }
            if (getCenterStoryId() != null ? !getCenterStoryId().equals(that.getCenterStoryId()) : that.getCenterStoryId() != null) {
                return false;
            }
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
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
         * A null value adds 0, so with both ids null the result is 31 * 31 = 961 plus the action
         * id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCenterStoryId() != null ? getCenterStoryId().hashCode() : 0);
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints null for a story id that was never set or a building id stored as null.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToCenterStoryFragment(actionId=" + getActionId() + "){"
                    + "centerStoryId=" + getCenterStoryId()
                    + ", branchBuildingId=" + getBranchBuildingId()
                    + "}";
        }
    }

    /**
     * Action to the center story list, carrying the building id and a title string.
     */
    public static class ActionBranchBuildingFragmentToCenterStoryListFragment implements NavDirections {
        /**
         * Two entries, "branchBuildingId" and "title", both always set by the constructor.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Both values are required; the building id is checked and stored first, then the title.
         */
        private ActionBranchBuildingFragmentToCenterStoryListFragment(
                @NonNull String branchBuildingId, @NonNull String title) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
        }

        /**
         * Replaces the building id; the title is kept.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterStoryListFragment setBranchBuildingId(
                @NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        /**
         * Replaces the title, refusing null, and returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionBranchBuildingFragmentToCenterStoryListFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        /**
         * Writes both strings into a new Bundle under the keys the destination reads.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("branchBuildingId")) {
                String branchBuildingId = (String) this.arguments.get("branchBuildingId");
                __outBundle.putString("branchBuildingId", branchBuildingId);
            }
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outBundle.putString("title", title);
            }
            return __outBundle;
        }

        /**
         * Cast read of the building id.
         */
        @NonNull
        public String getBranchBuildingId() {
            return (String) this.arguments.get("branchBuildingId");
        }

        /**
         * Cast read of the title.
         */
        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        /**
         * Route id for the center story list destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_branchBuildingFragment_to_centerStoryListFragment;
        }

        /**
         * Equal only with the same building id, the same title and the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBranchBuildingFragmentToCenterStoryListFragment that = (ActionBranchBuildingFragmentToCenterStoryListFragment) object;
            if (this.arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
                return false;
            }
            if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * The title takes part in the hash, so two list actions that differ only in title usually
         * hash apart, and always compare unequal.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the building id and then the title after the action id.
         */
        @Override
        public String toString() {
            return "ActionBranchBuildingFragmentToCenterStoryListFragment(actionId=" + getActionId() + "){"
                    + "branchBuildingId=" + getBranchBuildingId()
                    + ", title=" + getTitle()
                    + "}";
        }
    }
}
