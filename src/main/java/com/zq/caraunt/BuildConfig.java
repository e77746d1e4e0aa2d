package com.zq.caraunt;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
