package com.bralazo.yday

import android.app.Application
import android.util.Log
import app.data.AppModel
import app.data.Preferences
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * HappyApplication - אפליקציה ראשית שמנהלת:
 * 1. Preferences
 * 2. Firebase Analytics
 * 3. טעינת המועדפים מה-Preferences אל ה-AppModel בעת onCreate
 */
class HappyApplication : Application() {

    /**
     * אובייקט ה-Preferences של האפליקציה.
     */
    lateinit var prefs: Preferences
        private set

    /**
     * עוטף נתונים (levels, favorites, shareText וכו') ב-AppModel.
     */
    val dataCacheManager = AppModel()

    /**
     * Google Analytics (Firebase) – לשלוח אירועים/שימוש.
     */
    lateinit var analytics: FirebaseAnalytics
        private set

    override fun onCreate() {
        // This runs before any activity starts, so activities can rely on prefs, analytics and
        // favorites being set.
        super.onCreate()

        // 1) אתחול Preferences
        prefs = Preferences(this)

        // 2) אתחול SDK
        FirebaseApp.initializeApp(this)

        // 3) Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this)

        // 4) הגדרת Device ID באנליטיקה
        analytics.setUserId(prefs.getDeviceId())

        // 5) חיבור ה-Preferences ל-AppModel
        dataCacheManager.preferences = prefs

        // 6) טוען את המועדפים מה-Preferences ושומר אותם ב-AppModel
        val localFavorites = prefs.getFavorites()
        // This may be null; the model then holds null and the log below is skipped.
        dataCacheManager.favorites = localFavorites

        // מדפיס ל-Log כמה מועדפים יש
        localFavorites?.let {
            Log.e("dev", "favorites:${it.size}")
        }

    }
}
