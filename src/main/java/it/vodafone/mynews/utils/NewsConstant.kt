package it.vodafone.mynews.utils
