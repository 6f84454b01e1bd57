package it.vodafone.mynews;

public final class BuildConfig {
}
