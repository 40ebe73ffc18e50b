// Stand-in (session-recording SDK core, not served): a screen that gives the recorder its name.
package com.soltefen.mobile;

public interface GlassboxDisplayable {
    String displayName();
}
