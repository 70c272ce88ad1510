/*
 * Offers navigation actions from the center-story list screen. One is a local action to the
 * center-story screen, built here with its own argument map, and nine global actions are forwarded
 * to NavGraphMainDirections. The local action implements NavDirections, so the navigation library
 * gets its target through getActionId and its arguments through getArguments. getArguments builds
 * a Bundle under the same keys that CenterStoryFragmentArgs.fromBundle reads. A caller creates the
 * action with a branch id, can add a story id through a setter, and then passes the action on.
 */
package com.beldavik.view.section.center_story_list;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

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
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class CenterStoryListFragmentDirections {
  /**
   * Prevents instances, since every member is static.
   */
  private CenterStoryListFragmentDirections() {
  }

  /**
   * The branch id may be null here. The target's fromBundle accepts a null value but requires the
   * key, and the constructor always stores the key, so the missing-key error is never reached.
   */
  @NonNull
  public static ActionCenterStoryListFragmentToCenterStoryFragment actionCenterStoryListFragmentToCenterStoryFragment(
      @Nullable String branchBuildingId) {
    return new ActionCenterStoryListFragmentToCenterStoryFragment(branchBuildingId);
  }

  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] gallerySlides) {
    // Forwarded unchanged, with no argument check here.
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlides);
  }

  @NonNull
  public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int type, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(type, title);
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url,
      @NonNull String title, @NonNull String subtitle) {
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
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String branchBuildingId) {
    // Unlike the local action above, this goes through the main graph's global action and returns
    // a different action type.
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(branchBuildingId);
  }

  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String branchBuildingId, @NonNull String title, @NonNull String description) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(branchBuildingId, title, description);
  }

  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, title);
  }

  public static class ActionCenterStoryListFragmentToCenterStoryFragment implements NavDirections {
    /**
     * branchBuildingId is present from construction onward, while centerStoryId appears only after
     * setCenterStoryId is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCenterStoryListFragmentToCenterStoryFragment(@Nullable String branchBuildingId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    public ActionCenterStoryListFragmentToCenterStoryFragment setCenterStoryId(
        @NonNull String centerStoryId) {
      // Rejecting null keeps centerStoryId either absent or non-null, the same rule
      // CenterStoryFragmentArgs.fromBundle applies when the Bundle arrives.
      if (centerStoryId == null) {
        throw new IllegalArgumentException("Argument \"centerStoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("centerStoryId", centerStoryId);
      // Returns this so calls can chain, as in
      // actionCenterStoryListFragmentToCenterStoryFragment(id).setCenterStoryId(storyId).
      return this;
    }

    @NonNull
    public ActionCenterStoryListFragmentToCenterStoryFragment setBranchBuildingId(
        @Nullable String branchBuildingId) {
      // Null is stored instead of removing the key, so getArguments still writes branchBuildingId
      // and the target's required-key check passes.
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the action afterwards does not alter a
      // Bundle returned earlier. Without a setCenterStoryId call, the Bundle holds only
      // branchBuildingId, and the target's getCenterStoryId then returns null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("centerStoryId")) {
        String centerStoryId = (String) arguments.get("centerStoryId");
        __result.putString("centerStoryId", centerStoryId);
      }
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The fixed id of this action in the navigation graph; equals and hashCode also use it.
      return R.id.action_centerStoryListFragment_to_centerStoryFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCenterStoryId() {
      return (String) arguments.get("centerStoryId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCenterStoryListFragmentToCenterStoryFragment that = (ActionCenterStoryListFragmentToCenterStoryFragment) object;
      // Presence is compared before value, so an action whose centerStoryId was never set differs
      // from one where it was set.
      if (arguments.containsKey("centerStoryId") != that.arguments.containsKey("centerStoryId")) {
        return false;
      }
      if (getCenterStoryId() != null ? !getCenterStoryId().equals(that.getCenterStoryId()) : that.getCenterStoryId() != null) {
        return false;
      }
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCenterStoryId() != null ? getCenterStoryId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      // Example: with no story id, branch id "b" and action id A, the result is
      // 31*(31*(31*1+0)+98)+A = 32829+A. The int arithmetic wraps on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id in the text, so printed actions show which navigation action they
      // hold.
      return "ActionCenterStoryListFragmentToCenterStoryFragment(actionId=" + getActionId() + "){"
          + "centerStoryId=" + getCenterStoryId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }
}
