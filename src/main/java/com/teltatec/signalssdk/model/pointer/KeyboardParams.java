/*
 * Keyboard capture settings with getters; both Booleans are boxed, so an unset value reads as
 * null.
 */
package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class KeyboardParams implements Serializable {

    private Boolean enabled;
    private Boolean passwordFieldEnabled;

}
