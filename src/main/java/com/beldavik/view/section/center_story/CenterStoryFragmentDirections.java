/*
 * Offers nine static factory methods, one for each global navigation action that the center-story
 * screen can start. Each method forwards its arguments unchanged to the NavGraphMainDirections
 * method of the same name and returns that action object as it is. The class holds no state, and
 * its private constructor prevents instances, so callers use only the static methods.
 */
package com.beldavik.view.section.center_story;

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

public class CenterStoryFragmentDirections {
  /**
   * Prevents instances, since every member is static.
   */
  private CenterStoryFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] gallerySlides) {
    // No argument is checked here, so the @NonNull annotations only document what callers must
    // pass.
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlides);
  }

  @NonNull
  public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int type, @NonNull String title) {
    // The int type is passed through without any range check.
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(type, title);
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url,
      @NonNull String title, @NonNull String subtitle) {
    // All three parameters are Strings, so swapping url, title and subtitle still compiles but
    // sends the wrong values.
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, subtitle);
  }

  @NonNull
  public static ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(branchBuildingId);
  }

  @NonNull
  public static ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  @NonNull
  public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    // This is the only forwarded action that takes no arguments.
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(branchBuildingId);
  }

  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String branchBuildingId, @NonNull String title, @NonNull String description) {
    // Title and description are both Strings, so passing them in the wrong order compiles but
    // swaps what the target receives.
    return NavGraphMainDirections.actionGlobalAdmissionFragment(branchBuildingId, title, description);
  }

  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String title) {
    // Forwards the branch id first and the title second, the same order as the callee.
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, title);
  }
}
