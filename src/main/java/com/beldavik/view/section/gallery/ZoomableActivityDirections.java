/*
 * Static factories that let code on the zoomable gallery screen build the app's global navigation
 * actions through its own Directions class. Each method passes its arguments unchanged to the
 * matching NavGraphMainDirections factory and returns that factory's action object. Nothing is
 * stored here, and the private constructor keeps the class from being created.
 */
package com.beldavik.view.section.gallery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

public class ZoomableActivityDirections {
  private ZoomableActivityDirections() {
  }

  /**
   * Slides are passed as given; any null check belongs to the called factory.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * The int and the nullable id are forwarded in the same order the NavGraphMainDirections factory
   * declares them.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int navGraphIndex, @Nullable String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(navGraphIndex, branchBuildingId);
  }

  /**
   * Only url is marked non-null; title and subtitle may be null.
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
   * admissionId must be non-null, while postId and inboxMessageId are optional and may be null.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String admissionId, @Nullable String postId, @Nullable String inboxMessageId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, postId, inboxMessageId);
  }

  /**
   * Argument order is branchBuildingId then leaderboardId, matching
   * LeaderboardFragmentArgs.Builder.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String leaderboardId) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, leaderboardId);
  }
}
