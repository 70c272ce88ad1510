/*
 * Gives the leaderboard row edit screen static access to the graph-wide navigation actions. Each
 * method passes its arguments unchanged to the matching NavGraphMainDirections factory and returns
 * that object. This screen defines no action of its own, so every method is a pass-through with no
 * checks and no state.
 */
package com.beldavik.view.section.leaderboard_row_edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

public class LeaderboardRowEditFragmentDirections {
  /**
   * Private so the class is used only as a holder of static factories.
   */
  private LeaderboardRowEditFragmentDirections() {
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] gallerySlidesList) {
    // The array reference is passed on to NavGraphMainDirections as received.
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlidesList);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int category, @Nullable String search) {
    // category is forwarded untouched, with no range check at this level, and search may be null.
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(category, search);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @Nullable String url, @Nullable String title, @Nullable String article) {
    // All three strings are optional at this level and are forwarded in the same order.
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, article);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @Nullable String id) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @Nullable String id) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @Nullable String id) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @Nullable String flowId, @Nullable String spanish, @Nullable String flowName) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(flowId, spanish, flowName);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @Nullable String id, @Nullable String name) {
    // The second parameter is called name here, while the leaderboard list screen's version calls
    // it leaderboard; both are forwarded in the same position.
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(id, name);
  }
}
