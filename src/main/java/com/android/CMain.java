/*
 * Sets up the app process when it starts. It keeps this Application and its AssetManager in static
 * fields, loads three sound effects into SoundManager, and sets a default font for every view
 * inflated through ViewPump. It turns sound on when the stored preference allows it, and finally
 * hands the application to m.a.
 */
package com.android;

import android.app.Application;
import android.content.res.AssetManager;

import app.sound.SoundEffect;
import app.sound.SoundManager;
import app.util.Preferences;

import d.c.i0.m;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CMain extends Application {
    public static CMain instance;
    public static AssetManager assetManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first Application object is kept, so a second onCreate would not replace the
        // static reference.
        if (CMain.instance == null) {
            CMain.instance = this;
        }

        // Runs before the static assetManager is filled, so loadSounds reads assets through
        // getAssets itself.
        this.loadSounds();

        if (CMain.assetManager == null) {
            CMain.assetManager = this.getAssets();
        }

        ViewPump.Companion viewPump = ViewPump.Companion;
        ViewPump.Builder builder = viewPump.builder();
        // Any view inflated through ViewPump uses this font path unless that view sets its own
        // font.
        builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("font/NotoSansUI-Regular.ttf").build()));
        viewPump.init(builder.build());

        this.initLibraries();
    }

    public final void initLibraries() {
        m.a(this);
    }

    public final void loadSounds() {
        SoundManager soundManager = SoundManager.INSTANCE;

        SoundEffect[] listSound = { new SoundEffect("res/sou/pop.wav"), new SoundEffect("res/sou/kit_kit.wav"), new SoundEffect("res/sou/bravo.mp3")};

        List<SoundEffect> sounds = CollectionsKt.listOf(listSound);
        AssetManager assets = this.getAssets();
        Intrinsics.checkExpressionValueIsNotNull(assets, "assets");
        soundManager.initialize(sounds, assets);
        Preferences pref = Preferences.getInstance(this);
        // If Preferences.getInstance returns null, snd is null and the check below throws a
        // NullPointerException. A stored false skips the call, so SoundManager keeps whatever
        // enabled state it already has.
        Boolean snd = pref != null ? pref.getBoolean("recBallPop-Sound") : null;
        if (snd == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        if (snd) {
            SoundManager.setEnabled(true);
        }
    }
}
