/*
 * Gives the payment method screen typed factories for the app's global navigation actions. Each
 * method forwards its arguments unchanged to the same-named factory in NavGraphMainDirections and
 * returns the action object built there, so argument checks and destinations are decided in that
 * class. The private constructor keeps the class a holder of static methods only.
 */
package com.beldavik.view.section.payment_method;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class PaymentMethodFragmentDirections {
  private PaymentMethodFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] galleryArr) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(galleryArr);
  }

  /**
   * showsploader is forwarded as a plain int with no range check here.
   */
  @NonNull
  public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int showsploader, @NonNull String name) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(showsploader, name);
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url,
      @NonNull String title, @NonNull String banner) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, banner);
  }

  @NonNull
  public static ActionGlobalPaymentFragment actionGlobalPaymentFragment(@Nullable String agreeId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(agreeId);
  }

  @NonNull
  public static ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String buildingid) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(buildingid);
  }

  /**
   * Needs no input; the action comes straight from NavGraphMainDirections.
   */
  @NonNull
  public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String buildingid) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(buildingid);
  }

  /**
   * Arguments are passed in the order branchid, room, call; since all three are Strings, swapping
   * them at the call site still compiles but sends the wrong values.
   */
  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String branchid, @NonNull String room, @NonNull String call) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(branchid, room, call);
  }

  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String challengeId, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(challengeId, title);
  }
}
