package it.vodafone.my190.iservices.deactivationsurvey.ui.utils
