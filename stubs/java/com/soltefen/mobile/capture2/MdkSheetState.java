// Stand-in (session-recording SDK core, not served): the recorder's configuration as DeviceFactory
// reads it. No configuration is fetched, so device data is not collected.
package com.soltefen.mobile.capture2;

public class MdkSheetState {
    public boolean isDeviceCollectionEnabled() {
        return false;
    }
}
