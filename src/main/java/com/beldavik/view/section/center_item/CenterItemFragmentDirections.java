/*
 * Lists the navigation actions reachable from a center-item screen. Each factory forwards its
 * parameters to the same-named method in NavGraphMainDirections and returns that object unchanged.
 * Unlike the branch-building list directions, no action is defined here, and nothing here checks
 * or alters the parameters.
 */
package com.beldavik.view.section.center_item;

import androidx.annotation.NonNull;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

public class CenterItemFragmentDirections {
    /**
     * Private because the class holds only static methods and is never instantiated.
     */
    private CenterItemFragmentDirections() {
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
            @NonNull GallerySlide[] data) {
        return NavGraphMainDirections.actionGlobalZoomableActivity(data);
    }

    /**
     * categoryPosition is an int and needs no null check. The centerId string is passed on as
     * given.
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
     * All three admission parameters, including the String isTrial, are handed on in the same
     * order.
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
}
