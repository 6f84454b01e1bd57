package it.vodafone.common
