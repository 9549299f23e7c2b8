/*
 * Gives the offset along one edge between an outer and an inner rect stored in Bundles. It is the
 * outer value minus the inner value for the key, plus half the size difference for LEFT or TOP,
 * and 0 when the inner value is 0.
 */
package com.selvavio.deeplink;

import android.os.Bundle;

public abstract class RectOffsets {

  public static float getOffset(Bundle out, Bundle inner, String _ltrb) {
    float outOff = out.getInt(_ltrb);
    float innerOff = inner.getInt(_ltrb);
    float align2Centre = 0;
    if ("LEFT".equals(_ltrb)) {
      align2Centre = (float) (out.getInt("WIDTH") - inner.getInt("WIDTH")) / 2;
    } else if ("TOP".equals(_ltrb)) {
      align2Centre = (float) (out.getInt("HEIGHT") - inner.getInt("HEIGHT")) / 2;
    }
    if (innerOff == 0) {
      return 0;
    }
    // Example for LEFT: outer LEFT 100, WIDTH 300; inner LEFT 40, WIDTH 200. That gives 100 - 40 +
    // 50 = 110.
    return outOff - innerOff + align2Centre;
  }
}
