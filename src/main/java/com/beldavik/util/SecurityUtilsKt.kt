package com.beldavik.util
