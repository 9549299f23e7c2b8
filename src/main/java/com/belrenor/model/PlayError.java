package com.belrenor.model;

public class PlayError {
    private final String message;

    public PlayError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
