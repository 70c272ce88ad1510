/*
 * Offers the admission screen a set of static navigation factories. Every method forwards its
 * arguments, in the same order, to the method of the same name on NavGraphMainDirections and
 * returns that method's result unchanged.
 */
package com.beldavik.view.section.admission;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

public class AdmissionFragmentDirections {
  /**
   * The constructor is private because the class has only static members and is never
   * instantiated.
   */
  private AdmissionFragmentDirections() {
  }

  /**
   * The gallery array is passed on as the same reference, without a copy or a null check.
   */
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      GallerySlide[] gallery) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallery);
  }

  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int page, String filterId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(page, filterId);
  }

  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      String url, String title, String subTitle) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, subTitle);
  }

  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      String paymentId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
  }

  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  /**
   * This is the only factory with no parameters, so its result carries no arguments from this
   * class.
   */
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      String storyId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(storyId);
  }

  /**
   * The ids are passed in the order branchBuildingId, admissionId, ticketId, the same order that
   * AdmissionFragmentArgs.Builder's three-string constructor takes them.
   */
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      String branchBuildingId, String admissionId, String ticketId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(branchBuildingId, admissionId, ticketId);
  }

  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      String ranking, String group) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(ranking, group);
  }
}
