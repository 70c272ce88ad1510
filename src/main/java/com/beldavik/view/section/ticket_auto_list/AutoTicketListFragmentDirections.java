/*
 * Gives the automatic ticket list screen static factories for the main navigation graph's global
 * actions, so that screen builds its NavDirections from a class in its own package. Each method
 * passes its arguments unchanged to the method of the same name on NavGraphMainDirections and
 * returns that result. This class holds no state and adds no checks of its own.
 */
package com.beldavik.view.section.ticket_auto_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.model.helper.GallerySlide;

/**
 * AutoTicketListFragmentDirections Clase
 *
 * Contiene las direcciones para los elementos que pertenecen al fragmento de Lista de tiqueteras automaticas.
 *
 */

public class AutoTicketListFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private AutoTicketListFragmentDirections() {
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @Nullable GallerySlide[] slides) {
    // slides is nullable and is passed on as is, null included.
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int branchId, @NonNull String branchName) {
    // branchId is a primitive int and so cannot be null; only branchName carries a non-null
    // marker.
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(branchId, branchName);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @Nullable String headerColor, @NonNull String title) {
    // url and title are marked non-null and headerColor nullable; any enforcement happens in
    // NavGraphMainDirections, not here.
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, headerColor, title);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    // This global action takes no arguments.
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String code, @Nullable String text, @Nullable String userName) {
    // Only code is required; text and userName may be null.
    return NavGraphMainDirections.actionGlobalAdmissionFragment(code, text, userName);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String token, @Nullable String category) {
    // token is required and category optional, matching the graph's method signature.
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(token, category);
  }
}
