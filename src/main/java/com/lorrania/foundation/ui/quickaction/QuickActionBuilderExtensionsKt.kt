package com.lorrania.foundation.ui.quickaction
