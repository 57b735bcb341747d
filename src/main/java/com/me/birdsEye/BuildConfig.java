package com.me.birdsEye;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
