/*
 * Holds a token string, read through its Lombok getter and null until set.
 */
package com.teltatec.signalssdk.model.pong;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class PongResponse implements Serializable {
    private String token;
}
