/*
 * Gives the activity screen typed factories for the app's global navigation actions. Each method
 * hands its arguments, unchanged and in order, to the same-named factory on NavGraphMainDirections
 * and returns that result. The class keeps no state, checks nothing itself, and its methods may be
 * called in any order.
 */
package com.beldavik.view.section.activity;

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

public class ActivityFragmentDirections {
  /**
   * Private, so the class is never instantiated and is used only through its static methods.
   */
  private ActivityFragmentDirections() {
  }

  /**
   * The slides array is forwarded as given, with no copy or length check at this level.
   */
  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * type has no range check here, so any int, including zero or a negative value, reaches the
   * global factory.
   */
  @NonNull
  public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int type, @NonNull String category) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(type, category);
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url,
      @NonNull String headerTitle, @NonNull String tag) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, headerTitle, tag);
  }

  @NonNull
  public static ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String paymentCode) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentCode);
  }

  @NonNull
  public static ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String activityId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(activityId);
  }

  /**
   * Takes no arguments and returns whatever the global factory builds.
   */
  @NonNull
  public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(id);
  }

  /**
   * The values go through by position: id, title, then tag fill the global factory's three
   * parameters in that order.
   */
  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(@NonNull String id,
      @NonNull String title, @NonNull String tag) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(id, title, tag);
  }

  /**
   * branchBuildingTitle is passed by position as the second argument, whatever that parameter is
   * named in the global factory.
   */
  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingCode, @NonNull String branchBuildingTitle) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingCode, branchBuildingTitle);
  }
}
