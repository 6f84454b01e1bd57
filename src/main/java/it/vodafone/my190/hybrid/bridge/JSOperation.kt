package it.vodafone.my190.hybrid.bridge
