package com.quatetia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
