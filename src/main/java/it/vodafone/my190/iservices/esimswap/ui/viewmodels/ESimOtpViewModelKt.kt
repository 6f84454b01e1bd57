package it.vodafone.my190.iservices.esimswap.ui.viewmodels
