package com.fl.saas;

/** The cache key (file name) for a url. */
public interface KeyGenerator {
    String generate(String url);
}
