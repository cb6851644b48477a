/*
 * Runs a balloon-pumping game screen. loadImages fetches the bitmaps, starts level 1 and shows the
 * pause key; after that, updateGame advances the board each tick and draw paints the board, the
 * HUD and whichever overlay is active. Pointer press and release switch the board's pumping off
 * and on, but in the pause or end menu they select and confirm rows instead. Progress is shared
 * through static flags in LevelState, LevelTransition, PauseMenuState and EndMenuState, and the
 * order in which updateGame and draw test those flags decides which mode takes effect. The level
 * number equals the dart count and is capped at 30.
 */
package com.android.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import com.lorrentz.ballpop.R;

import app.login.ClickListener;
import app.login.Scene;
import app.util.Preferences;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;
import app.sound.SoundManager;
import game.core.util.GameUtils;
import game.dart.EndMenuState;
import game.dart.LevelState;
import game.dart.LevelTransition;
import game.dart.PauseMenuState;
import game.dart.board.model.DartBoard;
import game.dart.font.NumberFont;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GameScene extends Scene {
    /**
     * Lazy id-to-View cache filled by _$_findCachedViewById; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * While true, updateGame freezes the board, and the next press, release or confirm only clears
     * the flag.
     */
    public boolean inputLocked;
    /**
     * Replaced by a fresh instance on each startLevel; draw and updateGame throw if it is still
     * null.
     */
    public DartBoard board;
    public Image dotsImage;
    /**
     * Highlighted end-menu row: 0 restarts, 1 saves the score and 2 exits in confirmMenuSelection.
     */
    public int endMenuIndex;
    public List<Image> endMenuItems;
    public List<Image> endMenuSelectionItems;
    public Image endGameImage;
    public Image extraImage;
    /**
     * Tick counter that updateGame cycles through 0 to 20; draw shows the dots image only while it
     * lies in 6..19.
     */
    public int frameCounter;
    /**
     * Chooses the win or lose title in the end menu; it is set when level 30 is cleared or a
     * balloon pops.
     */
    public boolean gameWon;
    /**
     * Top of the HUD row, computed in loadImages from the display density.
     */
    public int hudY;
    public Image levelImage;
    /**
     * Wall-clock time in ms when the level-passed banner appeared; updateGame waits more than 1000
     * ms past it before building the next level.
     */
    public long levelStartTime;
    public Image loseImage;
    public Image backgroundImage;
    public Image menuBackgroundImage;
    public List<Image> pauseMenuItems;
    /**
     * Highlighted pause row, reset to 0 by openPauseMenu; its value 0, 1 or 2 picks resume, sound
     * toggle or exit in confirmMenuSelection.
     */
    public int pauseMenuIndex;
    public List<Image> pauseSelectionItems;
    public Image passLevelImage;
    public Image pauseTitleImage;
    public Image soundOnImage;
    public Image soundOffImage;
    /**
     * Vertical pitch of menu rows in pixels, shared by draw and handlePointerPress so that drawn
     * rows and tap targets line up.
     */
    public final int itemSpacing = 64;
    public Image winImage;

    @Override
    public final boolean isPointerEnabled() {
        return false;
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves the scene directly; it goes through openPauseMenu, which ignores it
        // during the end menu or a level transition.
        openPauseMenu();
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View _$_findCachedViewById(int i) {
        // The map is created on first use and emptied by _$_clearFindViewByIdCache.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss, including a stored null, falls back to findViewById and caches whatever that
        // returns.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Paints one frame in layers: background and HUD, then board and darts, then the balloon and
     * result number, then at most one overlay. It also writes dart angles and positions back into
     * the board, so it changes board state as well as reading it.
     */
    @Override
    public final void draw(Graphics graphics) {
        // A null Graphics aborts through Kotlin's Intrinsics before anything is painted; the same
        // guard pattern protects most image reads below.
        if (graphics == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Everything is laid out on a fixed 720 by 1280 logical surface, and the black fill clears
        // the previous frame first.
        graphics.setColor(0);
        graphics.clipRect(0, 0, 720, 1280);
        graphics.fillRect(0, 0, 720, 1280);
        Image image = this.backgroundImage;
        if (image == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        graphics.drawImage(image, 360, 1280, 33);
        Image image2 = this.menuBackgroundImage;
        if (image2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The HUD strip, the level label and its blinking dots all share hudY as their vertical
        // position.
        graphics.drawImage(image2, 32, this.hudY, 6);
        Image image3 = this.levelImage;
        if (image3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        graphics.drawImage(image3, 64, this.hudY, 6);
        int i1 = this.frameCounter;
        // frameCounter runs 0..20, so the dots appear for 14 of its 21 values, which makes them
        // blink.
        if (6 <= i1 && 19 >= i1) {
            Image image4 = this.dotsImage;
            if (image4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Image image5 = this.levelImage;
            if (image5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            graphics.drawImage(image4, 64 + image5.getWidth() + 8, this.hudY, 6);
        }
        int i2 = LevelState.level;
        Image image6 = this.levelImage;
        if (image6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The level number starts 32 pixels right of where the dots start: 32 + label width + 64 +
        // 8, against 64 + label width + 8 for the dots.
        int width = 32 + image6.getWidth() + 64 + 8;
        int i3 = this.hudY;
        NumberFont.drawNumber(graphics, i2, width, i3, 6, false);
        DartBoard dartBoard = this.board;
        if (dartBoard == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Board layer order: the base, then the static pump part pumpImages[0], then the moving
        // part pumpImages[1].
        Image image7 = dartBoard.baseImage;
        if (image7 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        graphics.drawImage(image7, 340, 1280, 36);
        Image[] pumpImages = dartBoard.pumpImages;
        Image image8 = pumpImages != null ? pumpImages[0] : null;
        if (image8 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        graphics.drawImage(image8, 570, 1280, 33);
        // Saving before the clip lets the restore below lift the 1065-pixel limit again, so the
        // darts and overlays drawn later are not cut off; with no canvas, neither call happens.
        Canvas canvas10 = graphics.canvas;
        if (canvas10 != null) {
            canvas10.save();
        }
        graphics.clipRect(0, 0, 720, 1065);
        Image[] pumpImages2 = dartBoard.pumpImages;
        if (pumpImages2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Image image9 = pumpImages2[1];
        if (image9 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // updateGame steps pumpOffset by 20 and resets it to 0 once it would pass 60, so this part
        // cycles through offsets 0, 20, 40 and 60.
        graphics.drawImage(image9, 580, dartBoard.pumpOffset + 1070, 33);
        Canvas canvas11 = graphics.canvas;
        if (canvas11 != null) {
            canvas11.restore();
        }
        int i4 = dartBoard.dartCount;
        // Darts whose dartR is 0 have already been hit and are skipped; each remaining dart is
        // rotated to face the balloon centre.
        for (int i5 = 0; i5 < i4; i5++) {
            int[] iArr = dartBoard.dartR;
            if (iArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartR");
                throw null;
            }
            if (iArr[i5] != 0) {
                Canvas canvas12 = graphics.canvas;
                if (canvas12 != null) {
                    canvas12.save();
                }
                float[] fArr = dartBoard.dartAngle;
                if (fArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartAngle");
                    throw null;
                }
                int[] initY = dartBoard.dartInitY;
                if (initY == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                    throw null;
                }
                // dx and dy point from the dart to the balloon centre.
                double dy = (double) dartBoard.centerY - initY[i5];
                int[] initX = dartBoard.dartInitX;
                if (initX == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                    throw null;
                }
                double dx = (double) dartBoard.centerX - initX[i5];
                // polynomial approximation of atan2(dy, dx)
                double absDy = Math.abs(dy) + 1e-10F;
                double ratio;
                double baseAngle;
                if (dx >= 0.0) {
                    ratio = (dx - absDy) / (dx + absDy);
                    baseAngle = 0.7853981633974483;
                } else {
                    ratio = (dx + absDy) / (absDy - dx);
                    baseAngle = 2.356194490192345;
                }
                double angle = (0.1963F * ratio * ratio - 0.9817F) * ratio + baseAngle;
                // The approximation is built on |dy|, so the sign of dy is restored here,
                // mirroring the angle into the lower half-plane.
                if (dy < 0.0F) {
                    angle = -angle;
                }
                // Adding 180 degrees turns the direction toward the centre into the rotation
                // applied to the dart image; updateGame also adds dart speed to this stored value
                // when it repositions the darts.
                fArr[i5] = 180.0f + (float) Math.toDegrees(angle);
                Canvas canvas13 = graphics.canvas;
                if (canvas13 != null) {
                    float[] fArr2 = dartBoard.dartAngle;
                    if (fArr2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dartAngle");
                        throw null;
                    }
                    float f = fArr2[i5];
                    int[] iArr2 = dartBoard.dartInitX;
                    if (iArr2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                        throw null;
                    }
                    float f2 = iArr2[i5];
                    int[] iArr3 = dartBoard.dartInitY;
                    if (iArr3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                        throw null;
                    }
                    // Rotating about the dart's own position spins the image in place, and the
                    // restore after drawing keeps the rotation from affecting later draws.
                    canvas13.rotate(f, f2, iArr3[i5]);
                }
                Image image10 = dartBoard.dartImage;
                if (image10 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int[] iArr4 = dartBoard.dartInitX;
                if (iArr4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                    throw null;
                }
                int i6 = iArr4[i5];
                int[] iArr5 = dartBoard.dartInitY;
                if (iArr5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                    throw null;
                }
                graphics.drawImage(image10, i6, iArr5[i5], 6);
                Canvas canvas14 = graphics.canvas;
                if (canvas14 != null) {
                    canvas14.restore();
                }
                int[] iArr6 = dartBoard.dartCurrentX;
                if (iArr6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartCurrentX");
                    throw null;
                }
                int[] iArr7 = dartBoard.dartInitX;
                if (iArr7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                    throw null;
                }
                double i7 = iArr7[i5];
                float[] fArr3 = dartBoard.dartAngle;
                if (fArr3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartAngle");
                    throw null;
                }
                iArr6[i5] = (int) (Math.cos(Math.toRadians(fArr3[i5])) + i7);
                int[] iArr8 = dartBoard.dartCurrentY;
                if (iArr8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartCurrentY");
                    throw null;
                }
                int[] iArr9 = dartBoard.dartInitY;
                if (iArr9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                    throw null;
                }
                double i8 = iArr9[i5];
                float[] fArr4 = dartBoard.dartAngle;
                if (fArr4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dartAngle");
                    throw null;
                }
                iArr8[i5] = (int) (Math.sin(Math.toRadians(fArr4[i5])) + i8);
            }
        }
        Image[] imageArr = dartBoard.balloonFrames;
        if (imageArr == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Image image11 = imageArr[dartBoard.frameIndex];
        if (image11 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Bitmap bitmap = image11.bitmap;
        if (bitmap == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The balloon is rescaled every frame to a 2*radius square so that it follows the growing
        // radius. Example: radius 50 gives a 100 by 100 bitmap drawn from (centerX-50,
        // centerY-50), which centres it on the board centre.
        int i9 = dartBoard.radius * 2;
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i9, i9, false);
        dartBoard.balloonBitmap = createScaledBitmap;
        Canvas canvas15 = graphics.canvas;
        // Unlike the save and restore calls above, a missing canvas here throws instead of being
        // skipped.
        if (canvas15 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (createScaledBitmap == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        canvas15.drawBitmap(createScaledBitmap, dartBoard.centerX - dartBoard.radius, dartBoard.centerY - dartBoard.radius, graphics.paint);
        // While a result is shown, the fill level is printed at the centre as 100*radius/dartR;
        // radius 80 against a dart at distance 100 prints 80.
        if (dartBoard.showingResult) {
            int i10 = 100 * dartBoard.radius;
            int[] iArr10 = dartBoard.dartR;
            if (iArr10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartR");
                throw null;
            }
            int i11 = i10 / iArr10[dartBoard.currentDart];
            int i12 = dartBoard.centerX;
            int i13 = dartBoard.centerY;
            NumberFont.drawNumber(graphics, i11, i12, i13, 3, false);
        }
        // Only one overlay is drawn per frame, in this priority: transition banner, pause menu,
        // end menu.
        if (LevelTransition.active) {
            Image image12 = this.passLevelImage;
            if (image12 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            graphics.drawImage(image12, 360, 640, 3);
        } else if (PauseMenuState.active) {
            graphics.setColor(0);
            // Black at alpha 80 dims the game behind the panel, and alpha is set back to 255
            // because the same paint draws every later image.
            graphics.paint.setAlpha(80);
            graphics.fillRect(0, 0, 720, 1280);
            graphics.paint.setAlpha(255);
            Image image13 = this.endGameImage;
            if (image13 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            graphics.drawImage(image13, 360, 640, 3);
            Image image14 = this.pauseTitleImage;
            if (image14 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int i14 = 640;
            Image image15 = this.endGameImage;
            if (image15 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The title is centred on the top edge of the panel, half the panel height above its
            // centre at 640.
            graphics.drawImage(image14, 360, i14 - (image15.getHeight() / 2), 3);
            List<Image> list = this.pauseMenuItems;
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size = list.size();
            // Rows are centred on y 640. With three items the first row is at 640 - 96 + 32 = 576,
            // followed by 640 and 704. handlePointerPress repeats this formula for hit testing.
            int i15 = 640 - (this.itemSpacing * size) / 2;
            int i16 = this.itemSpacing / 2;
            int i17 = i15 + i16;
            for (int i18 = 0; i18 < size; i18++) {
                if (i18 == this.pauseMenuIndex) {
                    List<Image> list2 = this.pauseSelectionItems;
                    if (list2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The highlight is drawn under the selected row's item using element 0 of the
                    // selection list, so f-menu.png must have loaded.
                    graphics.drawImage(list2.get(0), 360, (this.itemSpacing * this.pauseMenuIndex) + i17, 3);
                }
                List<Image> list3 = this.pauseMenuItems;
                if (list3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                graphics.drawImage(list3.get(i18), 360, (this.itemSpacing * i18) + i17, 3);
            }
            if (SoundManager.enabled) {
                Image image16 = this.soundOnImage;
                if (image16 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The sound icon sits on row 1, the sound item; the method returns here because
                // this is the last thing drawn.
                graphics.drawImage(image16, 432, this.itemSpacing + i17, 6);
                return;
            }
            Image image17 = this.soundOffImage;
            if (image17 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            graphics.drawImage(image17, 432, this.itemSpacing + i17, 6);
        } else if (EndMenuState.active) {
            graphics.setColor(0);
            graphics.paint.setAlpha(80);
            graphics.fillRect(0, 0, 720, 1280);
            graphics.paint.setAlpha(255);
            Image image18 = this.endGameImage;
            if (image18 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            graphics.drawImage(image18, 360, 640, 3);
            if (this.gameWon) {
                Image image19 = this.winImage;
                if (image19 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int i19 = 640;
                Image image20 = this.endGameImage;
                if (image20 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                graphics.drawImage(image19, 360, i19 - (image20.getHeight() / 2), 3);
            } else {
                Image image21 = this.loseImage;
                if (image21 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int i20 = 640;
                Image image22 = this.endGameImage;
                if (image22 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                graphics.drawImage(image21, 360, i20 - (image22.getHeight() / 2), 3);
            }
            List<Image> list4 = this.endMenuItems;
            if (list4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size2 = list4.size();
            // Same row layout as the pause menu, so taps map to rows with the same formula.
            int i21 = 640 - (this.itemSpacing * size2) / 2;
            int i22 = this.itemSpacing / 2;
            int i23 = i21 + i22;
            for (int i24 = 0; i24 < size2; i24++) {
                if (i24 == this.endMenuIndex) {
                    List<Image> list5 = this.endMenuSelectionItems;
                    if (list5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    graphics.drawImage(list5.get(0), 360, (this.itemSpacing * this.endMenuIndex) + i23, 3);
                }
                List<Image> list6 = this.endMenuItems;
                if (list6 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                graphics.drawImage(list6.get(i24), 360, (this.itemSpacing * i24) + i23, 3);
            }
        }
    }

    /**
     * Rebuilds the board for level i1 and lays out its darts. It is called by loadImages, by
     * updateGame after the banner, and by the end-menu restart.
     */
    public final void startLevel(int i1) {
        // The level also sets how many darts there are, so level n puts n darts around the
        // balloon.
        LevelState.level = i1;
        // Each call builds a new board, so no dart state carries over from the previous level.
        DartBoard dartBoard = new DartBoard();
        this.board = dartBoard;
        if (dartBoard == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dartBoard.currentDart = 0;
        dartBoard.frameIndex = 0;
        dartBoard.radius = 50;
        int i2 = LevelState.level;
        dartBoard.dartCount = i2;
        // Levels above 30 are rejected because the gap and speed tables below hold 30 entries;
        // sneakyThrow raises the checked Exception without a throws clause.
        if (i2 > 30) {
            throw sneakyThrow(new Exception("Should not > 30"));
        }
        dartBoard.dartR = new int[i2];
        dartBoard.dartAngle = new float[i2];
        dartBoard.dartCurrentX = new int[i2];
        dartBoard.dartCurrentY = new int[i2];
        dartBoard.dartInitX = new int[i2];
        dartBoard.dartInitY = new int[i2];
        // Per-dart gap above the balloon's top edge: dart i starts at x 360 and y centerY - radius
        // - gap[i], so dart 0 sits 50 pixels above the edge.
        int[] iArr = {50, 50, 60, 70, 80, 90, 90, 100, 110, 120, 130, 140, 150, 150, 160, 170, 180, 190, 200, 210, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300};
        for (int i3 = 0; i3 < i2; i3++) {
            int[] iArr2 = dartBoard.dartInitX;
            if (iArr2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                throw null;
            }
            iArr2[i3] = 360;
            int[] iArr3 = dartBoard.dartInitY;
            if (iArr3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                throw null;
            }
            iArr3[i3] = (dartBoard.centerY - dartBoard.radius) - iArr[i3];
        }
        // Each dartR is the dart's distance from the centre, later used as its orbit radius and as
        // the size the balloon must not exceed. If centerX is 360, dart 0 gets 50 + 50 = 100.
        int i4 = dartBoard.dartCount;
        int i5 = 0;
        while (i5 < i4) {
            int[] iArr4 = dartBoard.dartR;
            if (iArr4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartR");
                throw null;
            }
            int i6 = dartBoard.centerX;
            int[] iArr5 = dartBoard.dartInitX;
            if (iArr5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                throw null;
            }
            int i7 = (i6 - iArr5[i5]) * (i6 - iArr5[i5]);
            int i8 = dartBoard.centerY;
            int[] iArr6 = dartBoard.dartInitY;
            if (iArr6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                throw null;
            }
            iArr4[i5] = (int) Math.sqrt(i7 + ((i8 - iArr6[i5]) * (i8 - iArr6[i5])));
            i5++;
        }
        // Thirty starting speeds, which updateGame adds in degrees to each dart's angle when it
        // repositions the darts; the array itself is passed to GameUtils.randomizeSpeeds, and this
        // happens again every 10 ticks.
        int[] iArr7 = {1, 2, 3, 4, 5, 6, -1, -2, -3, -4, -5, -6, 1, 2, 3, 4, 5, 6, -1, -2, -3, -4, -5, -6, -3, 1, 2, 3, 4, 5};
        dartBoard.dartSpeed = iArr7;
        GameUtils.randomizeSpeeds(iArr7);
    }

    public final void loadEndMenuImages() throws IOException {
        // listOfNotNull drops any image that fails to load, which shortens the menu and shifts the
        // row indices that confirmMenuSelection relies on.
        this.endMenuItems = CollectionsKt.listOfNotNull(new Image[]{Image.load("/img/meChoiLai.png"), Image.load("/img/meLuuDiem.png"), Image.load("/img/meThoat.png")});
        Image load4 = Image.load("/img/f-menu.png");
        // Without f-menu.png the selection list is empty, yet draw and handlePointerPress read its
        // element 0.
        this.endMenuSelectionItems = load4 != null ? CollectionsKt.listOf(load4) : CollectionsKt.emptyList();
        this.winImage = Image.load("/img/win.png");
        this.loseImage = Image.load("/img/lose.png");
    }

    public final void loadPauseMenuImages() throws IOException {
        // The row order here (resume, sound, exit) matches indices 0, 1 and 2 in
        // confirmMenuSelection.
        this.pauseMenuItems = CollectionsKt.listOfNotNull(new Image[]{Image.load("/img/meChoiTiep.png"), Image.load("/img/meAmThanh.png"), Image.load("/img/meThoat.png")});
        Image load4 = Image.load("/img/f-menu.png");
        this.pauseSelectionItems = load4 != null ? CollectionsKt.listOf(load4) : CollectionsKt.emptyList();
        this.pauseTitleImage = Image.load("/img/pause.png");
        this.soundOnImage = Image.load("/img/on.png");
        this.soundOffImage = Image.load("/img/off.png");
    }

    @Override
    public final void releaseImages() {
        // Drops every bitmap reference so that loadImages can reload them; the board keeps its
        // dart state but loses its images.
        this.backgroundImage = null;
        this.menuBackgroundImage = null;
        this.passLevelImage = null;
        this.pauseSelectionItems = null;
        this.pauseMenuItems = null;
        this.soundOnImage = null;
        this.soundOffImage = null;
        this.pauseTitleImage = null;
        this.endGameImage = null;
        this.endMenuSelectionItems = null;
        this.winImage = null;
        this.loseImage = null;
        this.endMenuItems = null;
        this.levelImage = null;
        this.extraImage = null;
        this.dotsImage = null;
        // The mode flags are static, so they are cleared here to keep a stale pause, end menu or
        // transition from carrying into the next load.
        LevelTransition.active = false;
        EndMenuState.active = false;
        PauseMenuState.active = false;
        DartBoard dartBoard = this.board;
        if (dartBoard != null) {
            dartBoard.balloonFrames = null;
            dartBoard.pumpImages = null;
            dartBoard.dartImage = null;
            dartBoard.baseImage = null;
        }
        // NumberFont.image is shared static state; clearing it makes loadImages reload number.png
        // next time.
        NumberFont.image = null;
    }

    @Override
    public final void loadImages() {
        try {
            // An IOException from any load here skips the remaining loads and the hudY setup, but
            // not startLevel(1) or the pause key setup, which run outside the try.
            this.backgroundImage = Image.load("/img/bg.jpg");
            this.passLevelImage = Image.load("/img/inPassLv.png");
            this.endGameImage = Image.load("/img/inEndGame.png");
            this.menuBackgroundImage = Image.load("/img/bg-menu.png");
            loadPauseMenuImages();
            loadEndMenuImages();
            this.levelImage = Image.load("/img/level.png");
            this.dotsImage = Image.load("/img/dots.png");
            try {
                // The digit strip is loaded once and kept until releaseImages clears it.
                if (NumberFont.image == null) {
                    NumberFont.image = Image.load("/img/number.png");
                }
                Image numberImage = NumberFont.image;
                if (numberImage == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Sizes are stored as bytes, so a strip taller than 127 pixels or digits wider
                // than 127 pixels would wrap to negative values.
                NumberFont.digitHeight = (byte) numberImage.getHeight();
                Image numberImage2 = NumberFont.image;
                if (numberImage2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // the number strip holds ten digits side by side
                NumberFont.digitWidth = (byte) (numberImage2.getWidth() / 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // hudY is 50 dp in pixels plus 32. At density 2.0
            // that is 132.
            this.hudY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, resources.getDisplayMetrics()) + 32;
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        startLevel(1);
        // The pause key is shown only after the board exists, because
        // its listener can open the pause menu.
        View keyPause = findViewById(R.id.key_pause);
        Intrinsics.checkExpressionValueIsNotNull(keyPause, "keyPause");
        keyPause.setVisibility(View.VISIBLE);
        keyPause.setOnClickListener(new ClickListener(this));
    }

    @Override
    public final void updateGame() {
        // Branch order sets priority: a cleared or failed level is handled first, then a pending
        // transition, and the board advances only when no menu, transition or lock is active.
        if (LevelState.levelCleared) {
            LevelState.levelCleared = false;
            int i = LevelState.level;
            // Clearing levels 1 to 29 shows the level-passed banner; clearing level 30 ends the
            // game as a win.
            if (i + 1 <= 30) {
                LevelTransition.active = true;
                this.levelStartTime = System.currentTimeMillis();
                return;
            }
            EndMenuState.active = true;
            this.gameWon = true;
        } else if (LevelState.levelFailed) {
            LevelState.levelFailed = false;
            EndMenuState.active = true;
            this.gameWon = false;
        } else if (LevelTransition.active) {
            // After more than a second the next level is built and the banner is cleared;
            // startLevel stores the new level number.
            if (System.currentTimeMillis() - this.levelStartTime > 1000) {
                startLevel(LevelState.level + 1);
                LevelTransition.active = false;
            }
        } else if (PauseMenuState.active || EndMenuState.active || this.inputLocked) {
        } else {
            // Post-increment with a reset past 20, so the stored values run 0..20 and one cycle
            // takes 21 ticks.
            int i2 = this.frameCounter;
            this.frameCounter = i2 + 1;
            if (i2 >= 20) {
                this.frameCounter = 0;
            }
            DartBoard dartBoard = this.board;
            if (dartBoard == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A result stays on screen for 10 ticks. Reaching targetPercent removes the current
            // dart by zeroing its dartR and moves on to the next dart, while falling short retries
            // the same dart. Either way the balloon shrinks back to radius 50.
            if (dartBoard.showingResult) {
                dartBoard.resultTimer++;
                int i3 = dartBoard.resultTimer;
                if (i3 >= 10) {
                    dartBoard.resultTimer = 0;
                    if (dartBoard.percent >= dartBoard.targetPercent) {
                        int[] iArr = dartBoard.dartR;
                        if (iArr == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartR");
                            throw null;
                        }
                        iArr[dartBoard.currentDart] = 0;
                        dartBoard.currentDart++;
                        // Once every dart is used, the level is flagged as cleared for the next
                        // tick.
                        if (dartBoard.currentDart >= dartBoard.dartCount) {
                            LevelState.levelCleared = true;
                        }
                    }
                    dartBoard.radius = 50;
                    dartBoard.showingResult = false;
                    return;
                }
                return;
            }
            // The pop animation advances one frame per tick, then holds the last frame and flags
            // the level as failed.
            if (dartBoard.popping) {
                dartBoard.frameIndex++;
                int i4 = dartBoard.frameIndex;
                Image[] imageArr = dartBoard.balloonFrames;
                if (imageArr == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (i4 >= imageArr.length) {
                    dartBoard.frameIndex = imageArr.length - 1;
                    dartBoard.popping = false;
                    LevelState.levelFailed = true;
                }
            } else {
                // While pumping, the balloon grows by growStep per tick. Overtaking the current
                // dart's distance from the centre starts the pop and skips both the dart update
                // and the speed timer.
                if (dartBoard.pumping) {
                    int i5 = dartBoard.radius + dartBoard.growStep;
                    dartBoard.radius = i5;
                    int i6 = dartBoard.pumpOffset + 20;
                    dartBoard.pumpOffset = i6;
                    int[] iArr2 = dartBoard.dartR;
                    if (iArr2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dartR");
                        throw null;
                    }
                    if (iArr2[dartBoard.currentDart] - i5 < 0) {
                        SoundManager.setSoundParams(0, 100, 0);
                        dartBoard.popping = true;
                        return;
                    }
                    // Offsets 20, 40 and 60 pass, but the fourth step to 80 plays sound 1 and
                    // resets the offset to 0, so the pump sound repeats every fourth tick.
                    if (i6 > 60) {
                        SoundManager.setSoundParams(1, 100, 0);
                        dartBoard.pumpOffset = 0;
                    }
                    int i7 = dartBoard.dartCount;
                    // Every dart, including ones already zeroed, is placed on a circle of radius
                    // dartR around the centre at angle dartAngle + dartSpeed degrees; a zeroed
                    // dart lands on the centre, and draw skips it.
                    for (int i8 = 0; i8 < i7; i8++) {
                        int[] iArr3 = dartBoard.dartInitX;
                        if (iArr3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartInitX");
                            throw null;
                        }
                        int i9 = dartBoard.centerX;
                        int[] iArr4 = dartBoard.dartR;
                        if (iArr4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartR");
                            throw null;
                        }
                        double d2 = iArr4[i8];
                        int[] iArr5 = dartBoard.dartSpeed;
                        if (iArr5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartSpeed");
                            throw null;
                        }
                        double d3 = iArr5[i8];
                        float[] fArr = dartBoard.dartAngle;
                        if (fArr == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartAngle");
                            throw null;
                        }
                        iArr3[i8] = i9 + ((int) (d2 * Math.cos(Math.toRadians(d3 + fArr[i8]))));
                        int[] iArr6 = dartBoard.dartInitY;
                        if (iArr6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartInitY");
                            throw null;
                        }
                        int i10 = dartBoard.centerY;
                        int[] iArr7 = dartBoard.dartR;
                        if (iArr7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartR");
                            throw null;
                        }
                        double d4 = iArr7[i8];
                        int[] iArr8 = dartBoard.dartSpeed;
                        if (iArr8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartSpeed");
                            throw null;
                        }
                        double d5 = iArr8[i8];
                        float[] fArr2 = dartBoard.dartAngle;
                        if (fArr2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartAngle");
                            throw null;
                        }
                        iArr6[i8] = i10 + ((int) (d4 * Math.sin(Math.toRadians(d5 + fArr2[i8]))));
                    }
                } else {
                    // With pumping off, a balloon larger than its starting radius 50 is scored.
                    // Example: radius 80 over dartR 100 gives percent 80, and sound 2 plays if
                    // that meets targetPercent.
                    int i11 = dartBoard.radius;
                    if (i11 > 50) {
                        int i12 = i11 * 100;
                        int[] iArr9 = dartBoard.dartR;
                        if (iArr9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dartR");
                            throw null;
                        }
                        int i13 = i12 / iArr9[dartBoard.currentDart];
                        dartBoard.percent = i13;
                        if (i13 >= dartBoard.targetPercent) {
                            SoundManager.setSoundParams(2, 100, 0);
                        } else if (dartBoard.pumpOffset > 0) {
                            SoundManager.setSoundParams(1, 100, 0);
                            dartBoard.pumpOffset = 0;
                        }
                        dartBoard.showingResult = true;
                    }
                }
                // Every 10 ticks outside the pop animation, the speed array is passed again to
                // GameUtils.randomizeSpeeds.
                int i14 = dartBoard.speedTimer + 1;
                dartBoard.speedTimer = i14;
                if (i14 >= 10) {
                    dartBoard.speedTimer = 0;
                    int[] iArr10 = dartBoard.dartSpeed;
                    if (iArr10 != null) {
                        GameUtils.randomizeSpeeds(iArr10);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dartSpeed");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void handlePointerPress(float x, float y) {
        // In a menu, the first tap on a row selects it and a second tap on the already selected
        // row confirms it; taps outside every row do nothing.
        if (PauseMenuState.active) {
            List<Image> list = this.pauseMenuItems;
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size = list.size();
            // Row centres use the same formula as draw, so the tap boxes match the drawn rows.
            int i1 = 640 - (size * this.itemSpacing) / 2;
            int i2 = this.itemSpacing / 2;
            int i3 = i1 + i2;
            List<Image> list2 = this.pauseMenuItems;
            if (list2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size2 = list2.size();
            for (int i4 = 0; i4 < size2; i4++) {
                int i5 = (this.itemSpacing * i4) + i3;
                int i6 = (int) x;
                int i7 = (int) y;
                int i8 = 360;
                List<Image> list3 = this.pauseSelectionItems;
                if (list3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int width = list3.get(0).getWidth();
                List<Image> list4 = this.pauseSelectionItems;
                if (list4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The touch point is tested as a 1 by 1 box against a box at x 360 and the row's
                // y, sized like the selection highlight.
                if (GameUtils.hitTest(i6, i7, 1, 1, i8, i5, width, list4.get(0).getHeight())) {
                    if (this.pauseMenuIndex != i4) {
                        this.pauseMenuIndex = i4;
                        return;
                    } else {
                        confirmMenuSelection();
                        return;
                    }
                }
            }
        } else if (EndMenuState.active) {
            List<Image> list5 = this.endMenuItems;
            if (list5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size3 = list5.size();
            int i9 = 640 - (size3 * this.itemSpacing) / 2;
            int i10 = this.itemSpacing / 2;
            int i11 = i9 + i10;
            List<Image> list6 = this.endMenuItems;
            if (list6 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size4 = list6.size();
            for (int i12 = 0; i12 < size4; i12++) {
                int i13 = (this.itemSpacing * i12) + i11;
                int i14 = (int) x;
                int i15 = (int) y;
                int i16 = 360;
                List<Image> list7 = this.endMenuSelectionItems;
                if (list7 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int width2 = list7.get(0).getWidth();
                List<Image> list8 = this.endMenuSelectionItems;
                if (list8 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (GameUtils.hitTest(i14, i15, 1, 1, i16, i13, width2, list8.get(0).getHeight())) {
                    if (this.endMenuIndex != i12) {
                        this.endMenuIndex = i12;
                        return;
                    } else {
                        confirmMenuSelection();
                        return;
                    }
                }
            }
        } else if (LevelTransition.active) {
        } else {
            // A locked board spends one press on unlocking instead of changing the pump.
            if (this.inputLocked) {
                this.inputLocked = false;
                return;
            }
            DartBoard dartBoard = this.board;
            if (dartBoard != null) {
                // A press turns pumping off and a release turns it on; updateGame scores the
                // balloon on the first tick it finds pumping off with a radius above 50.
                dartBoard.setPumping(false);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public final void handlePointerRelease(float x, float y) {
        if (PauseMenuState.active) {
            return;
        }
        if (EndMenuState.active) {
            return;
        }
        if (LevelTransition.active) {
            return;
        }
        // As with a press, a release while locked only clears the lock.
        if (this.inputLocked) {
            this.inputLocked = false;
            return;
        }
        DartBoard dartBoard = this.board;
        if (dartBoard != null) {
            dartBoard.setPumping(true);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public final void confirmMenuSelection() {
        if (PauseMenuState.active) {
            // Row 0 resumes, row 1 flips sound and saves the new setting, and row 2 finishes the
            // activity.
            int i = this.pauseMenuIndex;
            if (i == 0) {
                PauseMenuState.active = false;
            } else if (i == 1) {
                SoundManager.setEnabled(!SoundManager.enabled);
                // The setting is written only when a Preferences instance is returned, and
                // SharedPreferences apply saves it asynchronously.
                Preferences prefsHelper = Preferences.getInstance(this);
                if (prefsHelper != null) {
                    boolean enabled = SoundManager.enabled;
                    SharedPreferences.Editor editor = prefsHelper.prefs.edit();
                    editor.putBoolean("recBallPop-Sound", enabled);
                    editor.apply();
                }
            } else if (i == 2) {
                finish();
            }
        } else if (EndMenuState.active) {
            int i2 = this.endMenuIndex;
            if (i2 == 0) {
                // Restart rebuilds level 1 before hiding the menu, so the next update sees a fresh
                // board.
                startLevel(1);
                EndMenuState.active = false;
            } else if (i2 == 1) {
                // The score saved is the level reached, widened to long, and the end menu stays
                // open afterwards.
                saveScore((long) LevelState.level);
            } else if (i2 == 2) {
                finish();
            }
        } else {
            if (LevelTransition.active) {
                return;
            }
            // Outside any menu or transition, confirming only clears the input lock.
            if (this.inputLocked) {
                this.inputLocked = false;
            }
        }
    }

    @Override
    public final void openPauseMenu() {
        // Opening is refused during the end menu or the level banner and when the game is already
        // paused; each opening starts with row 0 highlighted.
        if (EndMenuState.active) {
            return;
        }
        if (LevelTransition.active) {
            return;
        }
        if (PauseMenuState.active) {
            return;
        }
        PauseMenuState.active = true;
        this.pauseMenuIndex = 0;
    }

    @Override
    public final void showLoginPrompt(int pendingAction) {
        // The requested action is kept in the inherited pendingAction field; the dialog's single
        // OK button then calls startLogin through onLoginConfirmed.
        this.pendingAction = pendingAction;
        new AlertDialog.Builder(this).setMessage(getString(R.string.please_login_first)).setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                GameScene.onLoginConfirmed(GameScene.this);
            }
        }).show();
    }

    /**
     * Static bridge that the dialog listener uses to call startLogin on the scene.
     */
    public static final void onLoginConfirmed(GameScene gameScene) {
        gameScene.startLogin();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the exception leaves as thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
