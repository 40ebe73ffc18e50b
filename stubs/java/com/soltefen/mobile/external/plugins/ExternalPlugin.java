// Stand-in (session-recording SDK core, not served): a plug-in that hands the recorder an engine.
package com.soltefen.mobile.external.plugins;

import com.soltefen.mobile.Glassbox;

import java.util.Map;

public interface ExternalPlugin {
    Glassbox.ExternalPlatformEngine getExternalEngine();

    Map<Integer, String> getExternalParams();
}
