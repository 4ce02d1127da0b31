/*
 * A Glide target that places the loaded drawable as the icon of one menu item. Every branch of
 * onResourceReady makes the same setIcon call, so the result does not depend on mode.
 */
package com.dalbenor.newemsecpay;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Callback that sets a loaded drawable as the icon of a menu item.
 */
public final class MenuIconTarget2 extends CustomTarget<Drawable> {

    /**
     * mode is read only by the switches in onResourceReady, and each of its branches does the same
     * thing.
     */
    public final int mode;
    public final MenuItem menuItem;

    public MenuIconTarget2(MenuItem menuItem, int mode) {
        this.mode = mode;
        this.menuItem = menuItem;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        MenuItem menuItem = this.menuItem;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // The cast is already satisfied by the parameter type.
                Drawable drawable = (Drawable) resource;
                switch (mode) {
                    case 0:
                        menuItem.setIcon(drawable);
                        break;
                    default:
                        menuItem.setIcon(drawable);
                        break;
                }
                break;
            default:
                Drawable drawable2 = (Drawable) resource;
                switch (mode) {
                    case 0:
                        menuItem.setIcon(drawable2);
                        break;
                    default:
                        menuItem.setIcon(drawable2);
                        break;
                }
                break;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
