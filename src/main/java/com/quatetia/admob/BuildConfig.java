package com.quatetia.admob;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
