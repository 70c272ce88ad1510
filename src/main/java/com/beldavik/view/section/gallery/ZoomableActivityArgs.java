/*
 * Holds the arguments for the zoomable gallery screen in a map keyed by argument name: a required,
 * non-null array of GallerySlide under "slides" and an optional int under "index". fromBundle
 * reads and checks a Bundle to make an instance, and toBundle writes the stored entries back under
 * the same keys. Builder makes an instance in code, either from a slide array or by copying
 * another instance's map, and build hands the collected map to the private constructor. equals and
 * hashCode compare the slide arrays element by element together with the index value.
 */
package com.beldavik.view.section.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.beldavik.model.helper.GallerySlide;

import java.util.Arrays;
import java.util.HashMap;

public class ZoomableActivityArgs implements NavArgs {
  /**
   * Keys match the Bundle keys exactly, so an entry maps one to one between the two forms; whether
   * a key is present matters on its own, because toBundle and equals both check it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty for fromBundle, which fills the map itself.
   */
  private ZoomableActivityArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries into this instance's own map, so later
   * Builder setter calls do not change it, although the slide array object itself is shared.
   */
  @SuppressWarnings("unchecked")
  private ZoomableActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads "slides" before "index". A missing or null slide array throws IllegalArgumentException,
   * while a missing index is simply not stored, so getIndex later returns 0.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ZoomableActivityArgs fromBundle(@NonNull Bundle bundle) {
    ZoomableActivityArgs __result = new ZoomableActivityArgs();
    // The class loader is set before any read so the Bundle can rebuild GallerySlide objects,
    // which belong to the app rather than the platform.
    bundle.setClassLoader(ZoomableActivityArgs.class.getClassLoader());
    if (bundle.containsKey("slides")) {
      GallerySlide[] slides;
      // getParcelableArray returns Parcelable[], which cannot be cast to GallerySlide[]; copying
      // into a new typed array of the same length fixes the type, and arraycopy throws
      // ArrayStoreException if any element is not a GallerySlide.
      Parcelable[] __array = bundle.getParcelableArray("slides");
      if (__array != null) {
        slides = new GallerySlide[__array.length];
        System.arraycopy(__array, 0, slides, 0, __array.length);
      } else {
        slides = null;
      }
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slides", slides);
    } else {
      throw new IllegalArgumentException("Required argument \"slides\" is missing and does not have an android:defaultValue");
    }
    // Optional argument: when the key is absent nothing is stored under "index".
    if (bundle.containsKey("index")) {
      int index;
      index = bundle.getInt("index");
      __result.arguments.put("index", index);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public GallerySlide[] getSlides() {
    return (GallerySlide[]) arguments.get("slides");
  }

  /**
   * An index that was never stored reads as 0.
   */
  @SuppressWarnings("unchecked")
  public int getIndex() {
    Object index = arguments.get("index");
    return index != null ? (int) index : 0;
  }

  /**
   * Writes only the keys present in the map, so an instance without an index gives a Bundle
   * without one, and fromBundle on that Bundle yields an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("slides")) {
      GallerySlide[] slides = (GallerySlide[]) arguments.get("slides");
      __result.putParcelableArray("slides", slides);
    }
    if (arguments.containsKey("index")) {
      int index = (int) arguments.get("index");
      __result.putInt("index", index);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZoomableActivityArgs that = (ZoomableActivityArgs) object;
    // Key presence is compared as well as value: an instance with no index and one with index 0
    // both return 0 from getIndex, yet they are unequal because of the presence check before the
    // index comparison.
    if (arguments.containsKey("slides") != that.arguments.containsKey("slides")) {
      return false;
    }
    // Arrays.equals compares length and then each slide pairwise with GallerySlide.equals, rather
    // than comparing array identity.
    if (!Arrays.equals(getSlides(), that.getSlides())) {
      return false;
    }
    if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
      return false;
    }
    if (getIndex() != that.getIndex()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the fields with multiplier 31: with slide hash h and index 2 the result is 31 * (31 + h)
   * + 2. A missing index adds 0, the same as index 0, which equals still tells apart.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + Arrays.hashCode(getSlides());
    result = 31 * result + getIndex();
    return result;
  }

  @Override
  public String toString() {
    return "ZoomableActivityArgs{"
        + "slides=" + getSlides()
        + ", index=" + getIndex()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so setters can change single values
     * without touching the original.
     */
    public Builder(ZoomableActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Slides are the only required argument, so this constructor alone demands them; index is left
     * out unless setIndex is called.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull GallerySlide[] slides) {
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slides", slides);
    }

    @NonNull
    public ZoomableActivityArgs build() {
      ZoomableActivityArgs result = new ZoomableActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSlides(@NonNull GallerySlide[] slides) {
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slides", slides);
      return this;
    }

    @NonNull
    public Builder setIndex(int index) {
      // The int is boxed to Integer for storage in the map.
      this.arguments.put("index", index);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GallerySlide[] getSlides() {
      return (GallerySlide[]) arguments.get("slides");
    }

    /**
     * Unboxes the stored value directly, with no 0 default as in the outer class's getIndex.
     */
    @SuppressWarnings("unchecked")
    public int getIndex() {
      return (int) arguments.get("index");
    }
  }
}
