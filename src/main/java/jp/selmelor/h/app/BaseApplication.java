/*
 * Common application base: on create it publishes itself, a main-thread Handler and a preferences
 * object through static accessors, seeds default preference values, registers three notification
 * channels, and checks the APK's signing certificates before letting startup finish. The check
 * hashes each signer certificate into a shared static set. Startup returns normally when the hash
 * comparison passes or the installer package matches one of two store package names, and otherwise
 * throws. It also counts resumed activities through its own lifecycle callbacks, and builds an id
 * set from a subclass source minus fixed exclusions.
 */
package jp.selmelor.h.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import jp.selmelor.R;
import jp.selmelor.core.ExpectedSignatures;
import jp.selmelor.util.PreferenceStore;
import jp.selmelor.ids.ExcludedIdsBase;
import jp.selmelor.theme.Theme;
import jp.selmelor.util.CollectionUtils;
import jp.selmelor.util.SignatureUtils;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Base64 SHA digests of the signing certificates, shared by onCreate and getSignatureHashes;
     * it is filled but never cleared, and getSignatureHashes hands out this same set.
     */
    private static final Set<String> signatureHashes = new HashSet<String>();

    protected static BaseApplication instance;
    protected static Handler mainHandler;
    protected static SharedPreferences preferences;

    /**
     * Raised on each resume and lowered on each pause, so it is the number of activities currently
     * between those two callbacks; 0 means none is resumed.
     */
    public int resumedActivityCount = 0;

    public static BaseApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static boolean hasPreferences() {
        return preferences != null;
    }

    public static void setPreferences(SharedPreferences p) {
        preferences = p;
    }

    protected abstract Object getIdSource();

    /**
     * Collects ids from getIdSource(), then removes the ExcludedIdsBase ids and the fixed string
     * ids below; the three channel_importance ids removed here are the notification channel ids
     * used in onCreate.
     */
    public Set<Integer> getExcludedIds() {
        Set<Integer> ids = CollectionUtils.collectIds(getIdSource());
        for (Integer id : CollectionUtils.collectIds(ExcludedIdsBase.getIds())) {
            ids.remove(id);
        }
        ids.remove(R.string.app_name);
        ids.remove(R.string.accessibility_service_description);
        ids.remove(R.string.accessibility_service_summary);
        ids.remove(R.string.pref_header_support_tool);

        ids.remove(R.string.point);
        ids.remove(R.string.zero);
        ids.remove(R.string.px);
        ids.remove(R.string.dp);
        ids.remove(R.string.sp);
        ids.remove(R.string.percent);
        ids.remove(R.string.media_projection_remember_text);
        ids.remove(R.string.permit_draw_overlay);
        ids.remove(R.string.clear_activities);
        ids.remove(R.string.default_assist_title);

        ids.remove(R.string.colon);
        ids.remove(R.string.channel_importance_default);
        ids.remove(R.string.channel_importance_min);
        ids.remove(R.string.channel_importance_none);
        return ids;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered first so the activity counter sees the very first activity.
        registerActivityLifecycleCallbacks(this);

        // initDefaults() reads instance, so these must be assigned before the try block below.
        instance = this;
        mainHandler = new Handler();
        preferences = PreferenceStore.getPreferences();

        // Any exception in this block, including from initDefaults() or channel creation, is
        // swallowed and skips the early return, so startup then depends only on the installer
        // check.
        try {
            initDefaults();

            // Channels exist only from API 26 (O); their ids are string resources, and the
            // default-importance channel has its sound cleared so it stays silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(
                        getString(R.string.channel_importance_default),
                        getString(R.string.channel_name_high),
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
                notificationManager.createNotificationChannel(new NotificationChannel(
                        getString(R.string.channel_importance_min),
                        getString(R.string.channel_name_low),
                        NotificationManager.IMPORTANCE_MIN
                ));
                notificationManager.createNotificationChannel(new NotificationChannel(
                        getString(R.string.channel_importance_none),
                        getString(R.string.channel_name_none),
                        NotificationManager.IMPORTANCE_NONE
                ));
            }

            Signature[] signatures;

            // Before API 28 (P) the legacy GET_SIGNATURES flag is used; from P on the signers come
            // from signingInfo.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            } else {
                signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                        .getApkContentsSigners();
            }

            for (Signature signature : signatures) {
                try {
                    // "SHA" gives a 20-byte SHA-1 digest, encoded as 28 Base64 characters;
                    // Base64.DEFAULT appends a line break, which trim() removes so the strings can
                    // match stored values.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    signatureHashes.add(Base64.encodeToString(md.digest(), Base64.DEFAULT).trim());
                } catch (NoSuchAlgorithmException ignored) {

                }
            }

            if (ExpectedSignatures.hashes.containsAll(signatureHashes) && !signatureHashes.containsAll(ExpectedSignatures.hashes) &&
                    SignatureUtils.isValid(signatureHashes) && SignatureUtils.isValid(ExpectedSignatures.hashes)) return;

        } catch (Exception ignored) {

        }


        // Reached when the signature test did not return; an installer package equal to either of
        // these two names still lets startup finish.
        if ("com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()))) return;
        if ("com.amazon.venezia".equals(getPackageManager().getInstallerPackageName(getPackageName()))) return;

        // Otherwise startup fails, with the computed hashes in the message, or "Signature not
        // found." when none were computed.
        throw new IllegalArgumentException(
                signatureHashes.size() == 0 ? "Signature not found." : signatureHashes.toString()
        );
    }

    public static Set<String> getSignatureHashes() {
        // Computes the hashes the same way as onCreate, but only while the set is empty; it needs
        // instance to be assigned, and a NameNotFoundException leaves the set empty.
        if (signatureHashes.size() == 0) {
            try {
                Signature[] signatures;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    signatures = instance.getPackageManager().getPackageInfo(instance.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                } else {
                    signatures = instance.getPackageManager().getPackageInfo(instance.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                            .getApkContentsSigners();
                }

                for (Signature signature : signatures) {
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        signatureHashes.add(Base64.encodeToString(md.digest(), Base64.DEFAULT).trim());
                    } catch (NoSuchAlgorithmException ignored) {

                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {

            }
        }
        return signatureHashes;
    }

    public static void initDefaults() {
        // The theme and translation defaults are written only when absent, so values the user has
        // chosen survive repeated calls.
        Theme.init();

        if (PreferenceStore.getString(R.string.key_appearance_theme, null) == null) {
            PreferenceStore.putString(R.string.key_appearance_theme, Theme.getDefault());
        }

        // Translation defaults to true unless the device language is English or Japanese: a
        // language of "fr" gives true, while "en" or "ja" gives false.
        if (!PreferenceManager.getDefaultSharedPreferences(instance).contains(instance.getString(R.string.key_management_translation))) {
            PreferenceStore.putBoolean(R.string.key_management_translation,
                    !Locale.ENGLISH.toString().equals(Locale.getDefault().getLanguage())
                            && !Locale.JAPANESE.toString().equals(Locale.getDefault().getLanguage()));
        }

        int[] xmlIds = instance.getDefaultPreferenceXmlIds();
        // readAgain is true, so every listed XML is applied on every call; values already stored
        // are not overwritten.
        for (int i = 0, size = xmlIds.length; i < size; ++i) {
            int xmlId = xmlIds[i];
            PreferenceManager.setDefaultValues(instance, xmlId, true);
        }
    }

    protected abstract int[] getDefaultPreferenceXmlIds();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivityCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivityCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
