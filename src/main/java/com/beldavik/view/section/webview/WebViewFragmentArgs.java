/*
 * Reads the web view screen's arguments from a Bundle into a map and exposes them through typed
 * getters. fromBundle checks each key in turn. It throws IllegalArgumentException if url, title or
 * resourceType is missing, or if url or title is null. resourceType may be null when its key is
 * present, and sendLogin falls back to false when its key is absent. The getters cast the map
 * values back, so they rely on fromBundle having filled every key.
 */
package com.beldavik.view.section.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the web view screen: url (or the purchase id when resourceType is "Purchase"), the
 * toolbar title, the optional resourceType, and sendLogin (default false) to send the session token.
 */
public class WebViewFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; only fromBundle writes it, and the private constructor sends
   * every instance through it.
   */
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // The class loader is set before any reads, so the bundle unparcels with this app's classes.
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // The key has to be present even though its value may be null, so callers must pass
    // resourceType explicitly, as null when it is unused.
    if (bundle.containsKey("resourceType")) {
      String resourceType;
      resourceType = bundle.getString("resourceType");
      __result.arguments.put("resourceType", resourceType);
    } else {
      throw new IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sendLogin")) {
      boolean sendLogin;
      sendLogin = bundle.getBoolean("sendLogin");
      __result.arguments.put("sendLogin", sendLogin);
    } else {
      // The default is stored as a Boolean, so getSendLogin's unboxing finds a value.
      __result.arguments.put("sendLogin", false);
    }
    return __result;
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
    // Unboxes the stored Boolean; a map without the key would throw NullPointerException, which
    // fromBundle rules out.
    return (boolean) arguments.get("sendLogin");
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "url=" + getUrl()
        + ", title=" + getTitle()
        + ", resourceType=" + getResourceType()
        + ", sendLogin=" + getSendLogin()
        + "}";
  }
}
