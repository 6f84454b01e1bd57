package com.lorrania.mva10.framework;

public final class BuildConfig {
}
