/*
 * Help screen. It loads one image and draws it centred on a black 720x1280 frame. Any pointer
 * press finishes the scene, and updateGame does nothing, so the screen stays unchanged until
 * pressed. It uses the same lazy id-to-View cache as the other scenes.
 */
package com.android.scenes;

import android.view.View;

import app.login.Scene;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Help extends Scene {
    public Image background;
    public HashMap viewCache;

    @Override
    public boolean isPointerEnabled() {
        return false;
    }

    @Override
    public void loadImages() {
        try {
            this.background = Image.load("/img/help.jpg");
        } catch (IOException e) {
            // On failure the background stays null, and draw throws a NullPointerException.
            e.printStackTrace();
        }

    }

    @Override
    public void releaseImages() {
        this.background = null;
    }

    @Override
    public void draw(Graphics g) {
        if (g == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            g.setColor(0);
            g.clipRect(0, 0, 720, 1280);
            g.fillRect(0, 0, 720, 1280);
            Image image = this.background;
            if (image == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                g.drawImage(image, 360, 640, 3);
            }
        }
    }

    @Override
    public void handlePointerPress(float x, float y) {
        // A press anywhere on the screen closes Help. MainMenu opens Help without finishing
        // itself, so the menu is shown again.
        this.finish();
    }

    @Override
    public void updateGame() {
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use. A null lookup result is stored but read back as null,
        // so that id is looked up again.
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
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
