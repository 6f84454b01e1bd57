package com.lorrania.mva10.framework.utils
