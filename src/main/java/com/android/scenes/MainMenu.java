/*
 * Main menu scene. loadImages builds four image items that start off-screen to the left and slide
 * in one after another to a centred column, each drawn over a frame image. A first press on an
 * item selects it and a second press on the same item sets clickPending; confirmMenuSelection sets
 * the flag too. The next updateGame acts on selectedIndex: it starts GameScene, calls proceed,
 * opens Help or finishes. While no click is pending, updateGame moves the items instead.
 * showLoginPrompt shows a dialog whose OK button leads to startLogin.
 */
package com.android.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lorrentz.ballpop.R;

import app.login.Scene;

import game.core.util.GameUtils;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MainMenu extends Scene {
    public Image background;
    public Image selectedImage;
    public Image title;
    public Image normalImage;
    /**
     * This array is null until loadImages runs, so draw, press and update all throw before then.
     */
    public MainMenu.MenuItem[] items;
    public int selectedIndex;
    /**
     * Set by a second press or by confirmMenuSelection, and consumed and cleared by the next
     * updateGame.
     */
    public boolean clickPending;
    public HashMap viewCache;

    @Override
    public void loadImages() {
        // Reset on every image load, so coming back to the menu highlights the first item again.
        this.selectedIndex = 0;

        try {
            this.background = Image.load("/img/bg-2.jpg");
            this.selectedImage = Image.load("/img/f-menu.png");
            this.title = Image.load("/img/gameName.png");
            this.normalImage = Image.load("/img/bg-menu.png");
            Image.load("/img/on.png");
            Image.load("/img/off.png");
        } catch (IOException e) {
            // load failures are ignored
        }

        // The array order fixes both each item's row and the selectedIndex value that updateGame
        // maps to an action.
        String[] list = new String[]{"mChoiMoi.png", "mDiemCao.png", "mHuongDan.png", "mThoat.png"};
        this.items = new MainMenu.MenuItem[list.length];

        for(int i = 0; i < list.length; ++i) {
            MainMenu.MenuItem[] items = this.items;
            if (items == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Rows are 96 apart: y is 688, 784, 880 and 976. Each item starts at x -268,
            // off-screen to the left, and aims for x 360, the centre.
            int offset = i * 96;
            // The constructor takes the target position first, then the start position, then the
            // image path.
            items[i] = new MainMenu.MenuItem(360, 688 + offset, -268, 688 + offset, "/img/" + list[i]);
        }
        this.clickPending = false;
    }

    @Override
    public void releaseImages() {
        this.background = null;
        this.selectedImage = null;
        this.title = null;
        this.normalImage = null;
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
                image = this.title;
                if (image == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    // The title sits at y 426, above the first menu row at 688.
                    g.drawImage(image, 360, 426, 33);
                    MainMenu.MenuItem[] items = this.items;
                    if (items == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    int length = items.length;
                    for(int i = 0; i < length; ++i) {
                        Image frame;
                        int itemX;
                        MainMenu.MenuItem item;
                        // The selected row gets the selectedImage frame and the others get
                        // normalImage. Both are drawn at the target position, so frames stay still
                        // while the labels slide in.
                        if (i == this.selectedIndex) {
                            frame = this.selectedImage;
                            if (frame == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            items = this.items;
                            if (items == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            item = items[i];
                            if (item == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            itemX = item.targetX;

                            item = items[i];
                            if (item == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            frame = this.normalImage;
                            if (frame == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            items = this.items;
                            if (items == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            item = items[i];
                            if (item == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            itemX = item.targetX;

                            item = items[i];
                            if (item == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }

                        g.drawImage(frame, itemX, item.targetY, 3);
                        MainMenu.MenuItem[] current = this.items;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        MainMenu.MenuItem menuItem = current[i];
                        if (menuItem == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Image itemImage = menuItem.image;
                        if (itemImage == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The label is drawn at its current animated x,y, which reaches the frame
                        // position only when its animation ends.
                        g.drawImage(itemImage, menuItem.x, menuItem.y, 3);
                    }

                }
            }
        }
    }

    @Override
    public void handlePointerPress(float x, float y) {
        MainMenu.MenuItem[] items = this.items;
        if (items == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            int length = items.length;

            for(int i = 0; i < length; ++i) {
                // Pointer coordinates are cut to whole numbers before hit testing.
                int pointerX = (int) x;
                int pointerY = (int) y;
                MainMenu.MenuItem[] current = this.items;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                MainMenu.MenuItem item = current[i];
                if (item == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                int itemX = item.targetX;
                item = current[i];
                if (item == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                int itemY = item.targetY;
                Image frame = this.selectedImage;
                if (frame == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                int frameWidth = frame.getWidth();
                frame = this.selectedImage;
                if (frame == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Every row is tested with the selected frame's width and height at its target
                // position, even while its label is still sliding. The pointer counts as a 1x1
                // box.
                if (GameUtils.hitTest(pointerX, pointerY, 1, 1, itemX, itemY, frameWidth, frame.getHeight())) {
                    // a second press on the selected item activates it
                    if (this.selectedIndex != i) {
                        this.selectedIndex = i;
                    } else {
                        this.clickPending = true;
                    }
                    // Stops at the first row hit in array order, so one press changes at most one
                    // item.
                    return;
                }
            }

        }
    }

    @Override
    public void confirmMenuSelection() {
        this.clickPending = true;
    }

    @Override
    public void updateGame() {
        if (this.clickPending) {
            // Index 0 starts the game and closes the menu; 1 calls proceed; 2 opens Help and keeps
            // the menu underneath; 3 closes the menu. Any other value does nothing.
            switch(this.selectedIndex) {
                case 0:
                    this.openScene(Reflection.getOrCreateKotlinClass(GameScene.class));
                    this.finish();
                    break;
                case 1:
                    this.proceed();
                    break;
                case 2:
                    this.openScene(Reflection.getOrCreateKotlinClass(Help.class));
                    break;
                case 3:
                    this.finish();
            }

            // Cleared so the chosen action runs only once per confirmation.
            this.clickPending = false;
        } else {
            MainMenu.MenuItem[] items = this.items;
            if (items == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            MainMenu.MenuItem item = items[0];
            if (item == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The first item is moved every tick; animate does nothing once it has arrived.
            item.animate();
            items = this.items;
            if (items == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            int len = items.length;

            // each item starts sliding in once the one above it has arrived
            for(int i = 1; i < len; ++i) {
                items = this.items;
                if (items == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                MainMenu.MenuItem previous = items[i - 1];
                if (previous == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Item i moves only after item i-1 has stopped. Item 0 needs 10 steps to cover 628
                // pixels, and item 1 starts in the same tick that item 0 arrives.
                if (!previous.moving) {
                    if (items == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    item = items[i];
                    if (item == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    item.animate();
                }
            }

        }
    }

    @Override
    public void showLoginPrompt(int pendingAction) {
        // The action is stored on the scene before the dialog opens.
        this.pendingAction = pendingAction;
        // The single OK button calls HandleLoginDismiss, which goes through onLoginConfirmed to
        // startLogin.
        new AlertDialog.Builder(this).setMessage(getString(R.string.please_login_first)).setNeutralButton(android.R.string.ok, new MainMenu.HandleLoginDismiss()).show();
    }

    /**
     * Static bridge that lets the inner dialog listener start the login on the menu instance.
     */
    public static final void onLoginConfirmed(MainMenu menu) {
        menu.startLogin();
    }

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

    @Override
    public boolean isPointerEnabled() {
        return false;
    }

    public final class MenuItem {
        public Image image;
        public int x;
        public int y;
        public int targetX;
        public int targetY;
        public boolean moving;

        /**
         * Moves x toward targetX by at most 64 per call. On the last step it moves only the
         * remaining distance, so x lands exactly on the target. For example, from 308 to a target
         * of 360, 308 + 64 = 372 is not below 360, so x gains 52 and becomes 360. y never changes.
         */
        public final void animate() {
            if (this.moving) {
                int tx = this.targetX;
                byte step = 64;
                if (tx > this.x) {
                    this.x += this.x + step < tx ? step : tx - this.x;
                } else {
                    // This branch also covers x already equal to targetX: it subtracts 0, and the
                    // check below then stops the movement.
                    this.x -= this.x - step > tx ? step : this.x - tx;
                }

                if (this.x == tx) {
                    this.moving = false;
                }

            }
        }

        public MenuItem(int targetX, int targetY, int x, int y, String path) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.x = x;
            this.y = y;

            try {
                // A null path throws at once. An IOException is printed and leaves image null, and
                // then the check below throws, so the item is never built.
                if (path != null) {
                    this.image = Image.load(path);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Image image = this.image;
            if (image == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            image.getWidth();
            image = this.image;
            if (image == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            image.getHeight();
            // Every item starts out moving. updateGame's cascade decides when each one actually
            // begins to advance.
            this.moving = true;
        }
    }

    /**
     * Listener for the login dialog's OK button; the dialog and button index are ignored.
     */
    private final class HandleLoginDismiss implements DialogInterface.OnClickListener {
        public final void onClick(DialogInterface dialog, int which) {
            MainMenu.onLoginConfirmed(MainMenu.this);
        }
    }
}
