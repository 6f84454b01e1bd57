package com.lorrania.foundation.extensions
