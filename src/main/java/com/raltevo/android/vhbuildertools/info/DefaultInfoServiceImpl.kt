/*
 * Empty implementation of DefaultInfoService, whose interface declares nothing.
 */
package com.raltevo.android.vhbuildertools.info

class DefaultInfoServiceImpl : DefaultInfoService
