package com.android.scenes;

import android.view.View;

import app.login.Scene;

import h.b.a.a;
import h.b.a.b_2;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static help page; any press closes it and returns to the scene below.
 */
public final class Help extends Scene {
    public b_2 background;
    public HashMap viewCache;

    @Override
    public boolean isPointerEnabled() {
        return false;
    }

    @Override
    public void loadImages() {
        try {
            // A failed load is only printed, leaving background null so draw throws.
            this.background = b_2.a("/img/help.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void releaseImages() {
        this.background = (b_2)null;
    }

    @Override
    public void draw(a g) {
        if (g == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            g.a(0);
            g.b(0, 0, 720, 1280);
            g.a(0, 0, 720, 1280);
            b_2 image = this.background;
            if (image == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // Centred on the 720 by 1280 area at 360, 640.
                g.a(image, 360, 640, 3);
            }
        }
    }

    @Override
    public void handlePointerPress(float x, float y) {
        // Any press position closes the page; coordinates are ignored.
        this.finish();
    }

    @Override
    public void updateGame() {
    }

    /**
     * Same lazily created view cache as the other scenes; null lookups are retried.
     */
    @Override
    public View _$_findCachedViewById(int id) {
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
