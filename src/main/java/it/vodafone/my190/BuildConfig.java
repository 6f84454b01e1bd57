package it.vodafone.my190;

public final class BuildConfig {
}
