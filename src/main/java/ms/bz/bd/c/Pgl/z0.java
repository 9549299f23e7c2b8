/*
 * Fills the pblz registry with providers under consecutive ids from 268435457 to 268435469,
 * thirteen in all. Most fetch the Context from pblw.bm().qu() and delegate to a helper (l1, k1,
 * m1, n1 or d1); one calls pblh with no Context, a few return a fixed empty string or null, and
 * one builds text from Wi-Fi connection info. No provider reads its what, executor or obj
 * argument.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public final class z0 {
    // Registers the value providers under their numeric ids.
    public static void bm() {
        pblz.bm(268435457, new pblz.pgla() {
            public Object bm(long what, String executor, Object obj) throws Throwable {
                return l1.bm(pblw.bm().qu());
            }
        });
        // Ids 268435458 and 268435459 always answer with an empty string.
        pblz.bm(268435458, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return "";
            }
        });
        pblz.bm(268435459, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return "";
            }
        });
        pblz.bm(268435460, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                // k1 supplies two values from the same Context: bm for id 268435460 and qu for id
                // 268435461.
                return k1.bm(pblw.bm().qu());
            }
        });
        pblz.bm(268435461, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return k1.qu(pblw.bm().qu());
            }
        });
        pblz.bm(268435462, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return pblh.bm();
            }
        });
        pblz.bm(268435463, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return n1.bm(pblw.bm().qu());
            }
        });

        // Reads three values from the current Wi-Fi connection info by reflection and joins them
        pblz.bm(268435464, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                Context context = pblw.bm().qu();
                String firstValue = null;
                String secondValue = null;
                String numberValue = null;
                // All three reads share one try block, so a failure at any step keeps the values
                // read before it, leaves the rest null, and the catch discards the error.
                try {
                    // A null manager or null connection info throws NullPointerException here,
                    // which the catch absorbs, leaving all three values null.
                    WifiManager wifiManager = (WifiManager) context.getSystemService("");
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    Method getter = connectionInfo.getClass().getDeclaredMethod(
                            new String(pblr.bm("")));
                    getter.setAccessible(true);
                    firstValue = (String) getter.invoke(connectionInfo);
                    getter = connectionInfo.getClass().getDeclaredMethod(
                            new String(pblr.bm("")));
                    getter.setAccessible(true);
                    secondValue = (String) getter.invoke(connectionInfo);
                    getter = connectionInfo.getClass().getDeclaredMethod(
                            new String(pblr.bm("")));
                    getter.setAccessible(true);
                    // The third getter returns an Integer that is turned into decimal text; a null
                    // result throws during unboxing and also lands in the catch.
                    Integer integer = (Integer) getter.invoke(connectionInfo);
                    numberValue = Integer.toString(integer);
                } catch (Throwable e) {
                }
                // Each raw value, possibly null, passes through v1.bm first; the checks below
                // treat a null or empty result as a missing part.
                final String secondText = v1.bm(secondValue);
                final String firstText = v1.bm(firstValue);
                final String numberText = v1.bm(numberValue);
                StringBuilder stringBuilder = new StringBuilder();
                // A present part is trimmed before it is appended; a missing part contributes the
                // else-branch literal instead.
                if (firstText != null && firstText.length() > 0) {
                    stringBuilder.append(firstText.trim());
                } else {
                    stringBuilder.append("");
                }
                stringBuilder.append("");
                if (secondText != null && secondText.length() > 0) {
                    stringBuilder.append(secondText.trim());
                } else {
                    stringBuilder.append("");
                }
                stringBuilder.append("");
                if (numberText != null && numberText.length() > 0) {
                    stringBuilder.append(numberText.trim());
                } else {
                    stringBuilder.append("");
                }
                stringBuilder.append("");
                // The joined text is trimmed once more as a whole before it is returned.
                return stringBuilder.toString().trim();
            }
        });

        pblz.bm(268435465, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return m1.bm(pblw.bm().qu());
            }
        });
        // Id 268435466 always yields null.
        pblz.bm(268435466, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return null;
            }
        });

        // Runs d1.bm with the Context only for its effect: its result is dropped and the provider
        // returns null.
        pblz.bm(268435467, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                Context context = pblw.bm().qu();
                d1.bm(context);
                return null;
            }
        });
        // Makes the same d1.bm call, but here the object it returns is asked for its own bm value,
        // which becomes the result.
        pblz.bm(268435468, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return d1.bm(pblw.bm().qu()).bm();
            }
        });

        // m1 serves two ids: bm for 268435465 and qu for 268435469.
        pblz.bm(268435469, new pblz.pgla() {
            public Object bm(final long what, final String executor, final Object obj) throws Throwable {
                return m1.qu(pblw.bm().qu());
            }
        });
    }
}
