/*
 * Holds display measurements as strings; Lombok adds an empty constructor and one taking all seven
 * fields in declaration order.
 */
package com.teltatec.signalssdk.model.metadata;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class DisplayMetadata implements Serializable {

    private String density;
    private String densityDpi;
    private String heightPixels;
    private String scaledDensity;
    private String widthPixels;
    private String xdpi;
    private String ydpi;

}
