package it.vodafone.my190.utils.security
