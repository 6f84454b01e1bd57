package com.lorrania.foundation.utils
