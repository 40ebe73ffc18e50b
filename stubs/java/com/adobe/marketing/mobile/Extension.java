/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, which Maven Central does not
 * serve). Analytics and targeting are not rebuilt: nothing is sent out of the process. The base type of the SDK's
 * extensions, which the app registers by class.
 */
package com.adobe.marketing.mobile;

public abstract class Extension {
}
