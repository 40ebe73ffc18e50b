/*
 * Per-element filter settings, stored as map values by String key in UIModelingConfig; every field
 * is nullable, so callers must handle unset values.
 */
package com.teltatec.signalssdk.model.pointer;

import androidx.annotation.Nullable;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class UIElementConfig implements Serializable {

    @Nullable
    private Boolean enabled;

    @Nullable
    private String filterRegex;

    @Nullable
    private Integer maxLength;

}
