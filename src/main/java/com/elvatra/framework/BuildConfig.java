package com.elvatra.framework;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
