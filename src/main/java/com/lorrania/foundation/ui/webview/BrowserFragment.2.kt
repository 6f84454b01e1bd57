package com.lorrania.foundation.ui.webview
