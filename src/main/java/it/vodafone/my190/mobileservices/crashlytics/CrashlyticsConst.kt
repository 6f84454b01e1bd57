package it.vodafone.my190.mobileservices.crashlytics
