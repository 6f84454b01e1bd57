package it.vodafone.common;

public final class BuildConfig {
}
