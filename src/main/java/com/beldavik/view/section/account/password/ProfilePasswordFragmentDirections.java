/*
 * Gives the profile password screen typed factories for the global navigation actions. Each method
 * forwards its arguments unchanged, in the same order, to the same-named factory on
 * NavGraphMainDirections and returns that object. No state is held, nothing is checked here, and
 * the calls can come in any order.
 */
package com.beldavik.view.section.account.password;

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

public class ProfilePasswordFragmentDirections {
  /**
   * Private, so the class is never instantiated and is reached only through its static factories.
   */
  private ProfilePasswordFragmentDirections() {
  }

  /**
   * The array is passed on as given, with no copy or emptiness check here.
   */
  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * type goes through without a range check, so zero or negative values reach the global factory
   * as they are.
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

  @NonNull
  public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  /**
   * The value is passed by position, so whatever the parameter is called here, it fills the global
   * factory's single argument.
   */
  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String title) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(title);
  }

  /**
   * The values are passed by position, so the third value, named tag here, fills the global
   * factory's third parameter.
   */
  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(@NonNull String id,
      @NonNull String title, @NonNull String tag) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(id, title, tag);
  }

  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingCode, @NonNull String branchBuildingName) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingCode, branchBuildingName);
  }
}
