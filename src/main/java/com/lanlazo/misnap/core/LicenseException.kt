package com.lanlazo.misnap.core

/** The licence is missing, invalid, expired or does not cover a feature, or it could not be verified. */
class LicenseException(message: String) : Exception(message)
