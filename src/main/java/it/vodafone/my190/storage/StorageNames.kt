package it.vodafone.my190.storage
