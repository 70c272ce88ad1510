/*
 * Gives the notification settings screen access to the main graph's global navigation actions.
 * Every static method forwards its arguments unchanged to the NavGraphMainDirections factory of
 * the same name and returns the action that factory builds. No state is kept, and the private
 * constructor stops instantiation, so only the static methods are used. The returned actions are
 * the same types that any other screen's directions return for these global destinations.
 */
package com.beldavik.view.section.profile_notification_settings_list;

import androidx.annotation.NonNull;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

public class ProfileNotificationsFragmentDirections {
    private ProfileNotificationsFragmentDirections() {
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(@NonNull GallerySlide[] images) {
        // The array reference is passed through without copying or checking.
        return NavGraphMainDirections.actionGlobalZoomableActivity(images);
    }

    @NonNull
    public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(int listKey, @NonNull String companyId) {
        // listKey travels as a plain int, and no range is enforced in this method.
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
        // This takes no arguments, so the factory call is made with none.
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
        // Both strings go to the factory in the order received: suscriptionId first, then
        // sessionScoringId.
        return NavGraphMainDirections.actionGlobalLeaderboardFragment(suscriptionId, sessionScoringId);
    }
}
