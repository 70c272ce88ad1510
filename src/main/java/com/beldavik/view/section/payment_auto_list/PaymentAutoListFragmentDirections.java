/*
 * Gives this screen static factories for the navigation actions defined in NavGraphMainDirections.
 * Each factory forwards its arguments unchanged to the method of the same name there and returns
 * the resulting action object. The class keeps no state and cannot be instantiated, so the
 * factories can be called in any order. It validates nothing itself, so whatever a null or empty
 * argument does is decided by the NavGraphMainDirections method that receives it.
 */
package com.beldavik.view.section.payment_auto_list;

import androidx.annotation.NonNull;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.NavGraphMainDirections.ActionGlobalAdmissionFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalBranchBuildingFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalBranchBuildingListFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalCenterStoryFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalLeaderboardFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalNotificationListFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalPaymentFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalWebViewFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalZoomableActivity;
import com.beldavik.model.helper.GallerySlide;

public class PaymentAutoListFragmentDirections {
    /**
     * Private with no body, leaving the static factories as the only use of this class.
     */
    private PaymentAutoListFragmentDirections() {
    }

    @NonNull
    public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
            GallerySlide[] gallery) {
        // The gallery array is handed over as the same reference the caller passed in.
        return NavGraphMainDirections.actionGlobalZoomableActivity(gallery);
    }

    @NonNull
    public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
            int id, String branchName) {
        // id stays a primitive int, so unlike the String parameters it can never be null here.
        return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(id, branchName);
    }

    @NonNull
    public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(String url, String title,
                                                                          String storyName) {
        // The three strings go through in the order url, title, storyName; swapping two of them
        // would still compile, since all are String.
        return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, storyName);
    }

    @NonNull
    public static ActionGlobalPaymentFragment actionGlobalPaymentFragment(String purchaseId) {
        return NavGraphMainDirections.actionGlobalPaymentFragment(purchaseId);
    }

    @NonNull
    public static ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
            String name) {
        return NavGraphMainDirections.actionGlobalBranchBuildingFragment(name);
    }

    @NonNull
    public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
        // Needs no input, so it can be called without any data from this screen.
        return NavGraphMainDirections.actionGlobalNotificationListFragment();
    }

    @NonNull
    public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(String storyId) {
        return NavGraphMainDirections.actionGlobalCenterStoryFragment(storyId);
    }

    @NonNull
    public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
            String admissionTicketId, String admissionAction, String admissionName) {
        // All three parameters are String, so the compiler cannot catch them being passed in the
        // wrong order.
        return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionTicketId, admissionAction, admissionName);
    }

    @NonNull
    public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(String leaderboardID,
                                                                                  String leaderboardName) {
        // leaderboardID and leaderboardName are forwarded in that order, which must match the
        // target method.
        return NavGraphMainDirections.actionGlobalLeaderboardFragment(leaderboardID, leaderboardName);
    }
}
