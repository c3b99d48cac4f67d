/*
 * When Robolectric uses this shadow in place of SoLoader, both init overloads return at once and
 * touch no native code.
 */
package com.elvatra.threedistri;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's native loader can't load under Robolectric: these calls do nothing.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }

    @Implementation
    public static void init(Context context, boolean nativeExopackage) {
    }

    /**
     * Both loadLibrary overloads answer true, so callers carry on as though the named library had
     * loaded.
     */
    @Implementation
    public static boolean loadLibrary(String name) {
        return true;
    }

    @Implementation
    public static boolean loadLibrary(String name, int flags) {
        return true;
    }
}
