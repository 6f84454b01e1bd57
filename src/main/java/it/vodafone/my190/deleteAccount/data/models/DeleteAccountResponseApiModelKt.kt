package it.vodafone.my190.deleteAccount.data.models
