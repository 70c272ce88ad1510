/*
 * Static factories that let code on the inbox message list screen build the app's global
 * navigation actions through its own Directions class. Each method forwards its arguments
 * unchanged to the matching NavGraphMainDirections factory and returns that action object. The
 * class holds no state, and its private constructor prevents instances.
 */
package com.beldavik.view.section.inbox_message_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

public class InboxMessageListFragmentDirections {
  private InboxMessageListFragmentDirections() {
  }

  /**
   * The slide array goes to the global zoomable action as given.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * Forwards the int first, then the nullable id, in the order the called factory declares.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int navGraphIndex, @Nullable String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(navGraphIndex, branchBuildingId);
  }

  /**
   * url is required; title and subtitle may be null.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @Nullable String title, @Nullable String subtitle) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, subtitle);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String paymentId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @Nullable String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  /**
   * Takes no arguments, so the action it returns carries none.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String partnerStoryId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(partnerStoryId);
  }

  /**
   * admissionId is required; postId and inboxMessageId may be null.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String admissionId, @Nullable String postId, @Nullable String inboxMessageId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, postId, inboxMessageId);
  }

  /**
   * Order is branchBuildingId then leaderboardId, the reverse of the leaderboard screen's local
   * row edit action.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String leaderboardId) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, leaderboardId);
  }
}
