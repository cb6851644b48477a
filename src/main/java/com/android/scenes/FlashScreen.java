/*
 * Splash scene. It notes the time when its images load, then draws a black 720x1280 frame with the
 * background and title at the centre. On the first update at least two seconds later, it opens
 * MainMenu and finishes itself. It also keeps a lazy id-to-View cache for view lookups.
 */
package com.android.scenes;

import android.view.View;

import app.login.Scene;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FlashScreen extends Scene {
    public long startTime;
    public Image background;
    public Image title;
    public HashMap viewCache;

    @Override
    public boolean isPointerEnabled() {
        return false;
    }

    @Override
    public void loadImages() {
        // The two-second timer starts when images load, not when the scene is built.
        this.startTime = System.currentTimeMillis();

        try {
            this.background = Image.load("/img/bg-2.jpg");
            this.title = Image.load("/img/gameName.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void releaseImages() {
        this.background = null;
        this.title = null;
    }

    @Override
    public void draw(Graphics g) {
        if (g == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            g.setColor(0);
            // The scene draws on a fixed 720x1280 canvas, and 360,640 is its centre.
            g.clipRect(0, 0, 720, 1280);
            g.fillRect(0, 0, 720, 1280);
            Image image = this.background;
            if (image == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                g.drawImage(image, 360, 640, 3);
                image = this.title;
                if (image == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    // The title is drawn at the same centre point as the background, with a
                    // different anchor value.
                    g.drawImage(image, 360, 640, 33);
                }
            }
        }
    }

    @Override
    public void updateGame() {
        // For example, if loading started at 10000 ms, the first update at 12000 ms or later
        // switches scenes. MainMenu is opened before this scene finishes.
        if (System.currentTimeMillis() - this.startTime >= 2000L) {
            this.openScene(Reflection.getOrCreateKotlinClass(MainMenu.class));
            this.finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use. A null lookup result is stored too, but get then
        // returns null, so that id is looked up again each time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Does nothing if no lookup ever created the cache.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
