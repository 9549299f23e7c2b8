package com.jalnotra.open;

/** The size asked of a splash ad. */
public class AdSize {
}
