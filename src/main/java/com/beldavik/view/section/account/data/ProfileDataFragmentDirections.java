/*
 * Gives the profile data screen typed factories for the app's global navigation actions. Each
 * static method passes its arguments unchanged, in the same order, to the same-named factory on
 * NavGraphMainDirections and returns that result. No state is held, nothing is validated here, and
 * the calls can come in any order.
 */
package com.beldavik.view.section.account.data;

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

public class ProfileDataFragmentDirections {
  /**
   * Private, so the class is never instantiated and is reached only through its static factories.
   */
  private ProfileDataFragmentDirections() {
  }

  /**
   * The slides array is handed on as given, with no copy or length check at this level, so an
   * empty array passes through unchanged.
   */
  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * type is a plain int with no range check here, so any value, including zero or a negative
   * number, reaches the global factory.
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
   * The arguments keep their order: id, title and branchBuildingCode fill the global factory's
   * first, second and third parameters.
   */
  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(@NonNull String id,
      @NonNull String title, @NonNull String branchBuildingCode) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(id, title, branchBuildingCode);
  }

  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingCode, @NonNull String branchBuildingName) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingCode, branchBuildingName);
  }
}
