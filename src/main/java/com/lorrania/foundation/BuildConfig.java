package com.lorrania.foundation;

public final class BuildConfig {
}
