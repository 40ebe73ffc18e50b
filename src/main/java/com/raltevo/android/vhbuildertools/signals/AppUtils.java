/*
 * Static helpers for the signals code: geometry over PointInterface lists (step lengths, averages,
 * cropping a path near its start), timing over BaseEvent timestamps, copying screen size and
 * orientation into a TuningBuilder, and small string, hashing and context lookups. The methods
 * keep no state and are independent; only averageDistance calls another one, distance. Several
 * helpers catch failures, log them through PingLogger, and then return null or skip the value
 * instead of throwing.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.behavioral.BaseEvent;
import com.teltatec.signalssdk.model.behavioral.PointInterface;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Euclidean distance in the points' own x/y units; for (0,0) and (3,4) this is 5.
     */
    public static double distance(@NonNull PointInterface p1, @NonNull PointInterface p2) {
        return Math.sqrt(Math.pow((p1.getX() - p2.getX()), 2) + Math.pow((p1.getY() - p2.getY()), 2));
    }

    /**
     * Mean length of the steps between consecutive points, which is path length divided by step
     * count; zero or one point gives 0. For (0,0),(3,4),(3,10) the steps are 5 and 6, giving 5.5.
     */
    public static <T extends PointInterface> double averageDistance(@NonNull List<T> list) {
        double distance = 0.0;
        if (list.size() > 1) {
            for (int i = 1; i < list.size(); i++) {
                distance += distance(list.get(i - 1), list.get(i));
            }
            distance /= (list.size() - 1);
        }
        return distance;
    }

    /**
     * Metrics width and height go to setPriority and setRetryCount, the real screen x and y go to
     * setMaxSize and setMinSize, and the configuration orientation goes to setTimeout. A null
     * metrics object or display skips that pair, and a failing real-size or orientation step is
     * logged without affecting the other steps.
     */
    public static TuningBuilder buildScreenInfo(@NonNull final Context context) {
        TuningBuilder tuningBuilder = new TuningBuilder();
        DisplayInfo displayInfo = new DisplayInfo(context);

        if (displayInfo.getMetrics2() != null) {
            tuningBuilder.setPriority(displayInfo.getMetrics2().widthPixels)
                    .setRetryCount(displayInfo.getMetrics2().heightPixels);
        }

        try {
            if (displayInfo.getDisplay() != null) {
                Point size = new Point();
                displayInfo.getDisplay().getRealSize(size);
                tuningBuilder.setMaxSize(size.x)
                        .setMinSize(size.y);
            }
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "Failed to put real screen dimensions");
        }

        try {
            tuningBuilder.setTimeout(context.getResources().getConfiguration().orientation);
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "Failed to put device orientation");
        }

        return tuningBuilder;
    }

    @NonNull
    public static String generateId() {
        // A random UUID with an "Id-" prefix, so each call gives a fresh value.
        return "Id-" + UUID.randomUUID().toString();
    }

    /**
     * Cuts the full resource name up to and including ":id/", so "pkg:id/submit" becomes "submit".
     * View.NO_ID gives null, and a failed lookup, such as an unknown id, is logged and also gives
     * null.
     */
    @Nullable
    public static String getViewId(@NonNull final Context context, int id) {
        try {
            if (id != View.NO_ID) {
                String fullResourceId = context.getResources().getResourceName(id);
                return fullResourceId.substring(fullResourceId.indexOf(":id/") + 4);
            } else {
                return null;
            }
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "failed to get view ID");
            return null;
        }
    }

    @Nullable
    public static String toStringOrNull(@Nullable CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        return charSequence.toString();
    }

    @NonNull
    public static String ensureHttps(@NonNull final String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "https://" + url;
        }
        return url;
    }

    /**
     * ("abcdef", 3) gives "abc"; a negative maxLength or a string that is already short enough is
     * returned unchanged.
     */
    @NonNull
    public static String substringSafe(@NonNull String source, int maxLength) {
        try {
            return (maxLength >= 0 && source.length() > maxLength) ? source.substring(0, maxLength) : source;
        } catch (Exception ex) {
            PingLogger.logError("failed to get substring", ex);
        }
        return source;
    }

    /**
     * Appends the salt to the input and encodes the result as UTF-8. Returns the 32-byte SHA-256
     * digest as Base64 on one line, because NO_WRAP suppresses line breaks.
     */
    public static String sha256Base64(String input, String salt) throws NoSuchAlgorithmException {
        String string = input + salt;
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] hash = sha256.digest(string.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(hash,Base64.NO_WRAP);
    }

    @NonNull
    public static String regexReplace(@NonNull String source, @Nullable String regex, @NonNull String replacement) {
        // don't apply it if it's null
        if (regex == null) {
            return source;
        }
        return source.replaceAll(regex, replacement);
    }

    /**
     * Scans from index 1, below max, for the first point whose larger axis offset from the first
     * point reaches distance, and keeps everything up to and including that point. For x = 0,1,2,6
     * on a flat line with distance 5, min 2 and max 8, the scan stops at i = 3 and four points are
     * kept.
     */
    @NonNull
    public static <T extends PointInterface> List<T> truncateByDistance(@NonNull List<T> list, double distance, int min, int max) {
        if (list.size() <= min) {
            return list;
        }
        PointInterface origin = list.get(0);
        int i = 1;
        while(i < list.size() && i < max) {
            double dx = list.get(i).getX() - origin.getX();
            double dy = list.get(i).getY() - origin.getY();
            if (Math.max(Math.abs(dx), Math.abs(dy)) >= distance) {
                break;
            }
            i++;
        }
        // i + 1 includes the point that ended the scan, and min sets the floor; when the scan ran
        // out, the cap below stops the index from going past the list size.
        int index = Math.max(i + 1, min);
        // check if max index is actually larger than the list
        return list.subList(0, (index > list.size()) ? list.size() : index);
    }

    /**
     * Ten items with maxSize 3 give items 0, 1, 2 and 9, so the result holds maxSize + 1 items.
     * Lists no longer than maxSize come back as the same instance.
     */
    @NonNull
    public static <T> List<T> takeFirstAndLast(@NonNull List<T> data, int maxSize) {
        if (data.size() <= maxSize) {
            return data;
        }
        final List<T> result = new ArrayList<>(data.subList(0, maxSize));
        result.add(data.get(data.size() - 1));
        return result;
    }

    /**
     * The gaps sum to the last timestamp minus the first, so 100, 130, 190 gives 90 / 2 = 45. Zero
     * or one event gives 0.
     */
    public static <T extends BaseEvent> double averageTimeGap(@NonNull List<T> list) {
        if (list.size() <= 1) {
            return 0;
        }
        long lastTs = list.get(0).getEventTs();
        double sum = 0.;
        for (int i = 1; i < list.size(); i++) {
            sum += list.get(i).getEventTs() - lastTs;
            lastTs = list.get(i).getEventTs();
        }
        return sum / (list.size() - 1.);
    }

    /**
     * Tries the activity's application first, then the context itself, then its application
     * context; returns null when none of these is an Application.
     */
    @Nullable
    public static Application getApplication2(@NonNull Context context) {
        if (context instanceof Activity) {
            return ((Activity)context).getApplication();
        } else if (context instanceof Application) {
            return (Application)context;
        } else if (context.getApplicationContext() instanceof Application) {
            return (Application)context.getApplicationContext();
        }
        return null;
    }


    /**
     * Any exception from Looper.getMainLooper is logged and turned into null.
     */
    @Nullable
    public static Looper getMainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "failed to get Looper");
        }
        return null;
    }

    /**
     * returns the email's domain, if available
     */
    @Nullable
    public static String getEmailDomain(@Nullable final String email) {
        try {
            if (TextUtils.isEmpty(email)) {
                return null;
            }
            // Only a single "@" with text after it yields two parts. No "@", several "@", or
            // nothing after it (split drops trailing empty parts) all fall through to null.
            String elements[] = email.split("@");
            if (elements.length == 2) {
                return elements[1];
            }
        } catch (Exception e) {
            PingLogger.logErrorWithThrowable(e, "failed to get email domain");
        }
        return null;
    }

    /**
     * find() accepts a match anywhere in message, not only across the whole string. Empty inputs
     * give false, and so does an invalid pattern, whose exception is swallowed.
     */
    public static boolean matchesPattern(@Nullable String message, @Nullable String pattern) {
        try {
            if (!TextUtils.isEmpty(message)
                    && !TextUtils.isEmpty(pattern)
                    && Pattern.compile(pattern).matcher(message).find()) {
                return true;
            }
        } catch (Exception e) {
            // ignore and return false below
        }
        return false;
    }

    /**
     * hashCode % 1000 can be negative, so adding 1000 before the second modulo lifts it into 0 to
     * 999. For example, -1234 becomes -234 and then 766.
     */
    public static String hashBucket(@NonNull String input) {
        return String.valueOf((((input.hashCode() % 1000) + 1000) % 1000));
    }

    /**
     * Tests the debuggable bit in the application's flags.
     */
    public static boolean isDebuggable(Context context){
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) ) ;
    }

    @Nullable
    public static String trimOrNull(@Nullable String str) {
        return str != null ? str.trim() : null;
    }
}
