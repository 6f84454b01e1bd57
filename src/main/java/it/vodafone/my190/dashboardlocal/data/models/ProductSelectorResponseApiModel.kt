package it.vodafone.my190.dashboardlocal.data.models
