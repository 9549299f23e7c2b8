package com.jalnotra.utils.gif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Byte helpers of the GIF loader. */
public class AppCacheUtils {
    /** Reads the stream to its end. */
    public static byte[] isToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
