/*
 * Maps between the app language codes kept in the Acache "language" entry and Java Locales, and
 * applies them. getAppLanguage reads the stored code and falls back to the system language.
 * getSystemLanguage turns Android's codes bn, km and in into bd, kh and id, and toLocale turns app
 * codes back into Locales. initLocal stores the system code on first run and sets the JVM default
 * locale. attachBaseContext and changeAppLanguage then apply a code to a Context or to the app's
 * Resources.
 */
package com.ww.tram.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.wanway.utils.common.Acache;

import java.util.Locale;

/**
 * 应用语言：代码保存在 Acache "language"（zh、en、vi、…、bd 孟加拉语、kh 高棉语、id 印尼语）
 */
public class LanguageUtil {

    /** 以 lang 的语言创建 Context，lang 为空时不变 */
    public static Context attachBaseContext(Context context, String lang) {
        if (TextUtils.isEmpty(lang)) {
            return context;
        }
        // Copying the configuration leaves the original Context untouched; only the returned
        // Context carries the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(toLocale(lang));
        return context.createConfigurationContext(configuration);
    }

    /** 应用内选择的语言是否为中文 */
    public static boolean isInnerAppChina() {
        return "zh".equals(getAppLanguage());
    }

    /** 系统语言是否为中文 */
    public static boolean isChina() {
        return "zh".equals(getSystemLanguage());
    }

    /** lang 与当前应用语言不同 */
    public static boolean isChange(String lang) {
        return !TextUtils.equals(lang, getAppLanguage());
    }

    public static void changeAppLanguage(Context context, String lang) {
        Locale locale = toLocale(lang);
        // Sets both the JVM default, used by Locale-based formatting, and the Resources
        // configuration, which is changed in place for this Context's resources.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** 系统语言的应用代码 */
    public static String getSystemLanguage() {
        // Only the first of the system's preferred locales counts.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        switch (locale.getLanguage()) {
            case "bn":
                return "bd";
            case "km":
                return "kh";
            // "in" is the legacy code Java reports for Indonesian; it is mapped to "id" so it
            // matches the stored app code.
            case "in":
                return "id";
            default:
                return locale.getLanguage();
        }
    }

    /** 首次启动时以系统语言为应用语言 */
    public static void initLocal() {
        if (TextUtils.isEmpty(Acache.get().getString("language"))) {
            Acache.get().setCache("language", getSystemLanguage());
        }
        // Example: on a Bengali device with nothing stored, "bd" is stored here and toLocale("bd")
        // gives bn_BD.
        Locale.setDefault(toLocale(getAppLanguage()));
    }

    private static String getAppLanguage() {
        String lang = Acache.get().getString("language");
        return TextUtils.isEmpty(lang) ? getSystemLanguage() : lang;
    }

    private static Locale toLocale(String lang) {
        switch (lang) {
            case "zh":
                return Locale.SIMPLIFIED_CHINESE;
            case "bd":
                return new Locale("bn", "BD");
            case "kh":
                return new Locale("km", "KH");
            default:
                // Other codes such as "en" or "vi" go to forLanguageTag as they are.
                return Locale.forLanguageTag(lang);
        }
    }
}
