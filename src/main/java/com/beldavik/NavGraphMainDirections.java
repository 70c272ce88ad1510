/*
 * Defines the navigation actions that can be taken from anywhere in the main graph, each as a
 * NavDirections object pairing an action id with a typed set of arguments. A static factory takes
 * the required arguments and hands them to a private constructor, which rejects null for the
 * non-null ones with IllegalArgumentException. Optional arguments are added through chained
 * setters. Each object keeps its values in its own HashMap keyed by argument name, and
 * getArguments copies only the keys present into a new Bundle. Equality combines key presence, the
 * stored values and the action id.
 */
package com.beldavik;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.model.helper.GallerySlide;
import com.beldavik.view.helper.SectionScheme;
import com.beldavik.view.section.admission.AdmissionFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of nav_graph_main. Every fragment Directions class of the main graph re-exports
 * these factories and returns the nested classes below unchanged.
 *
 * purchaseId of actionGlobalPaymentFragment carries no nullability annotation, so Kotlin callers
 * holding a String? compile; a null value is still rejected at run time by the constructor.
 */
public class NavGraphMainDirections {
  /**
   * Private, so only the static factories and the nested classes are used.
   */
  private NavGraphMainDirections() {
  }

  /**
   * Requires only the slides array; setIndex on the returned object adds the optional start index.
   */
  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return new ActionGlobalZoomableActivity(slides);
  }

  /**
   * Both arguments are required here; nextActionId is stored as a plain int with no range check,
   * while a null title fails in the constructor.
   */
  @NonNull
  public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int nextActionId, @NonNull String title) {
    return new ActionGlobalBranchBuildingListFragment(nextActionId, title);
  }

  /**
   * url and title are required. resourceType may be null and is still stored, and sendLogin stays
   * unset until setSendLogin is called.
   */
  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @NonNull String title, @Nullable String resourceType) {
    return new ActionGlobalWebViewFragment(url, title, resourceType);
  }

  @NonNull
  public static ActionGlobalPaymentFragment actionGlobalPaymentFragment(String purchaseId) {
    return new ActionGlobalPaymentFragment(purchaseId);
  }

  /**
   * Single required id; a null value fails with IllegalArgumentException before any object is
   * returned.
   */
  @NonNull
  public static ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String branchBuildingId) {
    return new ActionGlobalBranchBuildingFragment(branchBuildingId);
  }

  /**
   * No required arguments; all three of this action's arguments are optional and are set
   * afterwards.
   */
  @NonNull
  public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    return new ActionGlobalNotificationListFragment();
  }

  /**
   * centerStoryId is required here, while branchBuildingId stays optional and is added only
   * through setBranchBuildingId.
   */
  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String centerStoryId) {
    return new ActionGlobalCenterStoryFragment(centerStoryId);
  }

  /**
   * All three ids may be null, but the constructor stores each one anyway, so their keys are
   * always present; action and sectionSchemeType can only be added through setters.
   */
  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @Nullable String branchBuildingId, @Nullable String admissionId, @Nullable String ticketId) {
    return new ActionGlobalAdmissionFragment(branchBuildingId, admissionId, ticketId);
  }

  /**
   * Both ids are required and forwarded to the constructor, which rejects null for either.
   */
  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String leaderboardId) {
    return new ActionGlobalLeaderboardFragment(branchBuildingId, leaderboardId);
  }

  /**
   * Same shape as the zoomable-screen action in NavGraphLoginDirections but a separate type;
   * because equals checks getClass, instances of the two never compare equal, even with the same
   * slides and action id.
   */
  public static class ActionGlobalZoomableActivity implements NavDirections {
    /**
     * Per-instance map from argument name to value; nothing here is static, so each direction
     * object carries its own arguments.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalZoomableActivity(@NonNull GallerySlide[] slides) {
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slides", slides);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalZoomableActivity setSlides(@NonNull GallerySlide[] slides) {
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slides", slides);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalZoomableActivity setIndex(int index) {
      // Boxed to Integer; no bounds check against the slides array is made here.
      this.arguments.put("index", index);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call from the current map, so a setter called after an earlier
      // getArguments changes the next Bundle but not the one already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("slides")) {
        GallerySlide[] slides = (GallerySlide[]) arguments.get("slides");
        // The array goes into the Bundle as a Parcelable[]; this compiles only because
        // GallerySlide is a Parcelable type.
        __result.putParcelableArray("slides", slides);
      }
      if (arguments.containsKey("index")) {
        int index = (int) arguments.get("index");
        __result.putInt("index", index);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_zoomableActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GallerySlide[] getSlides() {
      return (GallerySlide[]) arguments.get("slides");
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
      // Throws NullPointerException on unboxing unless setIndex has been called, because the map
      // then has no index entry.
      return (int) arguments.get("index");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalZoomableActivity that = (ActionGlobalZoomableActivity) object;
      if (arguments.containsKey("slides") != that.arguments.containsKey("slides")) {
        return false;
      }
      // Compares element by element through Arrays.equals, so equality depends on slide contents
      // and order rather than array identity; a null array cannot occur, since both the
      // constructor and setSlides reject it.
      if (!java.util.Arrays.equals(getSlides(), that.getSlides())) {
        return false;
      }
      if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
        return false;
      }
      if (arguments.containsKey("index") && getIndex() != that.getIndex()) {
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
      result = 31 * result + java.util.Arrays.hashCode(getSlides());
      // index contributes its own value, so an unset index and index 0 hash the same, while equals
      // still separates them by key presence.
      result = 31 * result + (arguments.containsKey("index") ? getIndex() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // slides is concatenated as an array, so the text shows the array reference rather than the
      // slides inside; index is read from the map and prints null when unset.
      return "ActionGlobalZoomableActivity(actionId=" + getActionId() + "){"
          + "slides=" + getSlides()
          + ", index=" + arguments.get("index")
          + "}";
    }
  }

  /**
   * Action to the branch building list, with both arguments required from construction; the
   * setters can replace them later under the same rules.
   */
  public static class ActionGlobalBranchBuildingListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalBranchBuildingListFragment(int nextActionId, @NonNull String title) {
      // nextActionId is stored before title is checked; if title is null, the exception abandons
      // the half-filled object, so no caller ever receives it.
      this.arguments.put("nextActionId", nextActionId);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBranchBuildingListFragment setNextActionId(int nextActionId) {
      // Replaces the stored int; the key already exists from construction, so this never changes
      // which keys are present.
      this.arguments.put("nextActionId", nextActionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBranchBuildingListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nextActionId")) {
        // Unboxing is safe here: the constructor always puts nextActionId, and setNextActionId can
        // only replace it with another int.
        int nextActionId = (int) arguments.get("nextActionId");
        __result.putInt("nextActionId", nextActionId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_branchBuildingListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNextActionId() {
      return (int) arguments.get("nextActionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalBranchBuildingListFragment that = (ActionGlobalBranchBuildingListFragment) object;
      if (arguments.containsKey("nextActionId") != that.arguments.containsKey("nextActionId")) {
        return false;
      }
      // Compared without a presence guard, which relies on the constructor having stored
      // nextActionId in every instance.
      if (getNextActionId() != that.getNextActionId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
      // Example: with nextActionId 5 and title "A" (hash 65), the fold runs 1, then 31 + 5 = 36,
      // then 36 * 31 + 65 = 1181, then 1181 * 31 plus the action id.
      result = 31 * result + getNextActionId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both getters are safe to call here because both keys are set in every instance.
      return "ActionGlobalBranchBuildingListFragment(actionId=" + getActionId() + "){"
          + "nextActionId=" + getNextActionId()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Action to the web view screen: url and title are required, resourceType is optional but always
   * present as a key, and sendLogin is optional.
   */
  public static class ActionGlobalWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalWebViewFragment(
        @NonNull String url, @NonNull String title, @Nullable String resourceType) {
      // url is checked and stored before title, so with both null the exception names url.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // resourceType is stored even when null, so getArguments always writes a resourceType entry,
      // possibly with a null value, and equals never finds a presence mismatch on it.
      this.arguments.put("resourceType", resourceType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWebViewFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWebViewFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWebViewFragment setResourceType(@Nullable String resourceType) {
      // Like the constructor, this accepts null and keeps the key present.
      this.arguments.put("resourceType", resourceType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWebViewFragment setSendLogin(boolean sendLogin) {
      // Boxed to Boolean; until this is called the sendLogin key is absent, and getArguments
      // leaves it out of the Bundle.
      this.arguments.put("sendLogin", sendLogin);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("resourceType")) {
        String resourceType = (String) arguments.get("resourceType");
        __result.putString("resourceType", resourceType);
      }
      if (arguments.containsKey("sendLogin")) {
        boolean sendLogin = (boolean) arguments.get("sendLogin");
        __result.putBoolean("sendLogin", sendLogin);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getResourceType() {
      return (String) arguments.get("resourceType");
    }

    @SuppressWarnings("unchecked")
    public boolean getSendLogin() {
      // Unboxes the stored Boolean, so it throws NullPointerException when setSendLogin has not
      // been called.
      return (boolean) arguments.get("sendLogin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalWebViewFragment that = (ActionGlobalWebViewFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // String.equals compares url, title and resourceType by value, and the ternaries cover null
      // on either side.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
        return false;
      }
      if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
        return false;
      }
      if (arguments.containsKey("sendLogin") != that.arguments.containsKey("sendLogin")) {
        return false;
      }
      if (getSendLogin() != that.getSendLogin()) {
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
      // In the fold, sendLogin adds 1 for true and 0 for false, placed between the resourceType
      // hash and the action id.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
      result = 31 * result + (getSendLogin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalWebViewFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", title=" + getTitle()
          + ", resourceType=" + getResourceType()
          + ", sendLogin=" + getSendLogin()
          + "}";
    }
  }

  /**
   * Action to the payment screen, with one required argument and no optional ones.
   */
  public static class ActionGlobalPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalPaymentFragment(String purchaseId) {
      if (purchaseId == null) {
        throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("purchaseId", purchaseId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalPaymentFragment setPurchaseId(@NonNull String purchaseId) {
      // The setter carries @NonNull and repeats the constructor's null check, so the purchaseId
      // key always maps to a non-null String.
      if (purchaseId == null) {
        throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("purchaseId", purchaseId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // purchaseId is present in every instance, so the Bundle always has exactly one entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("purchaseId")) {
        String purchaseId = (String) arguments.get("purchaseId");
        __result.putString("purchaseId", purchaseId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_paymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPurchaseId() {
      return (String) arguments.get("purchaseId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPaymentFragment that = (ActionGlobalPaymentFragment) object;
      if (arguments.containsKey("purchaseId") != that.arguments.containsKey("purchaseId")) {
        return false;
      }
      if (getPurchaseId() != null ? !getPurchaseId().equals(that.getPurchaseId()) : that.getPurchaseId() != null) {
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
      // With a purchaseId whose hash is h, the result is (31 + h) * 31 plus the action id.
      result = 31 * result + (getPurchaseId() != null ? getPurchaseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPaymentFragment(actionId=" + getActionId() + "){"
          + "purchaseId=" + getPurchaseId()
          + "}";
    }
  }

  /**
   * Action to a single branch building, identified by a required id that both the constructor and
   * the setter guard against null.
   */
  public static class ActionGlobalBranchBuildingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalBranchBuildingFragment(@NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBranchBuildingFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The id key exists in every instance, so this Bundle always holds exactly one
      // branchBuildingId string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_branchBuildingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionGlobalBranchBuildingFragment that = (ActionGlobalBranchBuildingFragment) object;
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
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalBranchBuildingFragment(actionId=" + getActionId() + "){"
          + "branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }

  /**
   * Action to the notification list, whose three string arguments are all optional and nullable;
   * with none set, getArguments returns an empty Bundle.
   */
  public static class ActionGlobalNotificationListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalNotificationListFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalNotificationListFragment setResourceType(@Nullable String resourceType) {
      // Null is stored as a present key, so the Bundle then carries a resourceType entry mapped to
      // null, unlike an unset key, which is left out.
      this.arguments.put("resourceType", resourceType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalNotificationListFragment setResourceId(@Nullable String resourceId) {
      this.arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalNotificationListFragment setAction(@Nullable String action) {
      // Here action is a plain nullable String, unlike the typed action argument of the admission
      // action below.
      this.arguments.put("action", action);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("resourceType")) {
        String resourceType = (String) arguments.get("resourceType");
        __result.putString("resourceType", resourceType);
      }
      if (arguments.containsKey("resourceId")) {
        String resourceId = (String) arguments.get("resourceId");
        __result.putString("resourceId", resourceId);
      }
      if (arguments.containsKey("action")) {
        String action = (String) arguments.get("action");
        __result.putString("action", action);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_notificationListFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getResourceType() {
      return (String) arguments.get("resourceType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getResourceId() {
      return (String) arguments.get("resourceId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAction() {
      return (String) arguments.get("action");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalNotificationListFragment that = (ActionGlobalNotificationListFragment) object;
      // Presence is compared first, so a direction with setResourceType(null) is not equal to one
      // where setResourceType was never called, although both hash the same.
      if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
        return false;
      }
      if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
        return false;
      }
      if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
        return false;
      }
      if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
        return false;
      }
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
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
      // With nothing set, each of the three steps adds 0, giving 31, 961 and 29791, and the last
      // step gives 923521 plus the action id.
      result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
      result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // All three getters return null for unset keys rather than throwing, so toString works on
      // any instance.
      return "ActionGlobalNotificationListFragment(actionId=" + getActionId() + "){"
          + "resourceType=" + getResourceType()
          + ", resourceId=" + getResourceId()
          + ", action=" + getAction()
          + "}";
    }
  }

  /**
   * Action to a center story: centerStoryId is required, and branchBuildingId is optional and
   * nullable.
   */
  public static class ActionGlobalCenterStoryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalCenterStoryFragment(@NonNull String centerStoryId) {
      if (centerStoryId == null) {
        throw new IllegalArgumentException("Argument \"centerStoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("centerStoryId", centerStoryId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalCenterStoryFragment setCenterStoryId(@NonNull String centerStoryId) {
      if (centerStoryId == null) {
        throw new IllegalArgumentException("Argument \"centerStoryId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the required id under the same non-null rule as the constructor.
      this.arguments.put("centerStoryId", centerStoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalCenterStoryFragment setBranchBuildingId(@Nullable String branchBuildingId) {
      // No null check: a null branchBuildingId is stored as a present key and passed on as a null
      // string in the Bundle.
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
    public int getActionId() {
      return R.id.action_global_centerStoryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionGlobalCenterStoryFragment that = (ActionGlobalCenterStoryFragment) object;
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
      // With only centerStoryId set, hashing to c, the unset branchBuildingId adds 0 and the
      // result is (31 + c) * 31 * 31 plus the action id.
      result = 31 * result + (getCenterStoryId() != null ? getCenterStoryId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalCenterStoryFragment(actionId=" + getActionId() + "){"
          + "centerStoryId=" + getCenterStoryId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }

  /**
   * Action to the admission screen. The three ids are always present as keys, possibly null, while
   * action and sectionSchemeType are present only after their setters, which reject null.
   */
  public static class ActionGlobalAdmissionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalAdmissionFragment(
        @Nullable String branchBuildingId, @Nullable String admissionId, @Nullable String ticketId) {
      // Each id is put even when null, so getArguments always writes all three id entries and
      // equals never finds a presence mismatch on them.
      this.arguments.put("branchBuildingId", branchBuildingId);
      this.arguments.put("admissionId", admissionId);
      this.arguments.put("ticketId", ticketId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalAdmissionFragment setBranchBuildingId(@Nullable String branchBuildingId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalAdmissionFragment setAdmissionId(@Nullable String admissionId) {
      this.arguments.put("admissionId", admissionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalAdmissionFragment setTicketId(@Nullable String ticketId) {
      this.arguments.put("ticketId", ticketId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalAdmissionFragment setAction(@NonNull AdmissionFragment.Action action) {
      // Because of this check, a present action key always holds a non-null value; an action that
      // was never set has no key at all.
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action", action);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalAdmissionFragment setSectionSchemeType(
        @NonNull SectionScheme.TYPE sectionSchemeType) {
      // sectionSchemeType follows the same non-null rule as action.
      if (sectionSchemeType == null) {
        throw new IllegalArgumentException("Argument \"sectionSchemeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sectionSchemeType", sectionSchemeType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      if (arguments.containsKey("admissionId")) {
        String admissionId = (String) arguments.get("admissionId");
        __result.putString("admissionId", admissionId);
      }
      if (arguments.containsKey("ticketId")) {
        String ticketId = (String) arguments.get("ticketId");
        __result.putString("ticketId", ticketId);
      }
      if (arguments.containsKey("action")) {
        AdmissionFragment.Action action = (AdmissionFragment.Action) arguments.get("action");
        // How the value is stored depends on the declared type: if AdmissionFragment.Action
        // implements Parcelable it goes in with putParcelable, otherwise with putSerializable if
        // it is Serializable, and a type implementing neither makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AdmissionFragment.Action.class) || action == null) {
          __result.putParcelable("action", Parcelable.class.cast(action));
        } else if (Serializable.class.isAssignableFrom(AdmissionFragment.Action.class)) {
          __result.putSerializable("action", Serializable.class.cast(action));
        } else {
          throw new UnsupportedOperationException(AdmissionFragment.Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("sectionSchemeType")) {
        SectionScheme.TYPE sectionSchemeType = (SectionScheme.TYPE) arguments.get("sectionSchemeType");
        // The same per-type choice applies to SectionScheme.TYPE; the check runs on each
        // getArguments call, so a type implementing neither interface fails when the Bundle is
        // built, not when setSectionSchemeType is called.
        if (Parcelable.class.isAssignableFrom(SectionScheme.TYPE.class) || sectionSchemeType == null) {
          __result.putParcelable("sectionSchemeType", Parcelable.class.cast(sectionSchemeType));
        } else if (Serializable.class.isAssignableFrom(SectionScheme.TYPE.class)) {
          __result.putSerializable("sectionSchemeType", Serializable.class.cast(sectionSchemeType));
        } else {
          throw new UnsupportedOperationException(SectionScheme.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_admissionFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAdmissionId() {
      return (String) arguments.get("admissionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTicketId() {
      return (String) arguments.get("ticketId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AdmissionFragment.Action getAction() {
      return (AdmissionFragment.Action) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SectionScheme.TYPE getSectionSchemeType() {
      return (SectionScheme.TYPE) arguments.get("sectionSchemeType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalAdmissionFragment that = (ActionGlobalAdmissionFragment) object;
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      if (arguments.containsKey("admissionId") != that.arguments.containsKey("admissionId")) {
        return false;
      }
      if (getAdmissionId() != null ? !getAdmissionId().equals(that.getAdmissionId()) : that.getAdmissionId() != null) {
        return false;
      }
      if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
        return false;
      }
      if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
        return false;
      }
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      // The action values are compared through their own equals; when neither side has the key,
      // both getters return null and the ternary treats them as equal.
      if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
        return false;
      }
      if (arguments.containsKey("sectionSchemeType") != that.arguments.containsKey("sectionSchemeType")) {
        return false;
      }
      if (getSectionSchemeType() != null ? !getSectionSchemeType().equals(that.getSectionSchemeType()) : that.getSectionSchemeType() != null) {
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
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + (getAdmissionId() != null ? getAdmissionId().hashCode() : 0);
      result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
      // The getters return null here when their setter was never called, and the ternaries turn
      // that into a contribution of 0.
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + (getSectionSchemeType() != null ? getSectionSchemeType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalAdmissionFragment(actionId=" + getActionId() + "){"
          + "branchBuildingId=" + getBranchBuildingId()
          + ", admissionId=" + getAdmissionId()
          + ", ticketId=" + getTicketId()
          + ", action=" + getAction()
          + ", sectionSchemeType=" + getSectionSchemeType()
          + "}";
    }
  }

  /**
   * Action to a leaderboard, with two required ids and no optional arguments.
   */
  public static class ActionGlobalLeaderboardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalLeaderboardFragment(
        @NonNull String branchBuildingId, @NonNull String leaderboardId) {
      // The checks run in parameter order and the first failure aborts construction, so with both
      // ids null the exception names branchBuildingId.
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalLeaderboardFragment setBranchBuildingId(@NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalLeaderboardFragment setLeaderboardId(@NonNull String leaderboardId) {
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys exist in every instance, so the Bundle always carries both id strings.
      Bundle __result = new Bundle();
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      if (arguments.containsKey("leaderboardId")) {
        String leaderboardId = (String) arguments.get("leaderboardId");
        __result.putString("leaderboardId", leaderboardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_leaderboardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeaderboardId() {
      return (String) arguments.get("leaderboardId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalLeaderboardFragment that = (ActionGlobalLeaderboardFragment) object;
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
        return false;
      }
      if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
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
      // For example, ids hashing to a and b give ((31 + a) * 31 + b) * 31 plus the action id.
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both getters are safe to call here because the constructor stores both keys in every
      // instance and the setters only replace them with non-null values.
      return "ActionGlobalLeaderboardFragment(actionId=" + getActionId() + "){"
          + "branchBuildingId=" + getBranchBuildingId()
          + ", leaderboardId=" + getLeaderboardId()
          + "}";
    }
  }
}
