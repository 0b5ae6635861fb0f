package com.quanonix.jdq.entity;

/**
 * Reply wrapper that also carries a success flag besides code, msg and data.
 */
public class RegisterNumEntity<T> extends ResponseEntity<T> {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
