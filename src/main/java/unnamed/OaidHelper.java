/*
 * Looks up a provider class by name once, at class load, and keeps its instance and its
 * getOAID(Context) method in static fields. getOaid invokes that method when instance and method
 * are present and wraps the string in a Result; isSupported and isProviderAvailable both report
 * whether all three lookups succeeded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads the OAID from the platform id provider, loaded by reflection.
 */
public final class OaidHelper implements IdProvider {
    public static Class<?> providerClass;
    public static Object providerInstance;
    public static Method oaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            // A failure part way through leaves earlier fields set, e.g. a found class with no
            // instance, so the checks below test all three fields.
            String tag = OaidConstants.LOG_TAG;
            String message = "Api#static reflect exception! " + e.getMessage();
            LogPrinter printer = LogSettings.printer;
            // Logged only when a printer is set and the configured level is ERROR or more verbose.
            if (printer != null && LogSettings.level <= Log.ERROR) {
                ((LogPrinter.Default) printer).error(tag, message, null);
            }
        }
    }

    public static boolean isProviderAvailable() {
        return providerClass != null && providerInstance != null
                && oaidMethod != null;
    }

    @Override
    public Result getOaid(Context context) {
        Result result = null;
        try {
            result = new Result();
            String oaid = null;
            // Copied to locals so the null check and the invoke use the same values even if the
            // public fields are reassigned meanwhile.
            Method oaidMethod = OaidHelper.oaidMethod;
            Object providerInstance = OaidHelper.providerInstance;
            if (providerInstance != null && oaidMethod != null) {
                try {
                    Object obj = oaidMethod.invoke(providerInstance, context);
                    // A null return, or a non-String result that fails the cast, leaves oaid null.
                    if (obj != null) {
                        oaid = (String) obj;
                    }
                } catch (Exception e) {
                    // oaid stays null
                }
            }
            result.oaid = oaid;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only if building the Result throws; otherwise a Result whose oaid may be null.
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        return providerClass != null && providerInstance != null
                && oaidMethod != null;
    }
}
