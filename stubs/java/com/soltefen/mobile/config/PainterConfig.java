// Stand-in (session-recording SDK core, not served): how a screen snapshot is scaled down and compressed.
package com.soltefen.mobile.config;

public interface PainterConfig {
    int getScale();

    int getQuality();
}
