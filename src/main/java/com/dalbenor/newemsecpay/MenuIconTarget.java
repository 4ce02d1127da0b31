/*
 * A Glide target that puts a loaded Drawable on a MenuItem as its icon; every kind, listed or not,
 * takes the same path, so kind has no effect on the result.
 */
package com.dalbenor.newemsecpay;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MenuIconTarget extends CustomTarget<Drawable> {

    public final int kind;
    public final MenuItem item;

    /**
     * Ignores the transition and sets the icon at once.
     */
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        applyIcon((Drawable) obj);
    }

    /**
     * Nothing is undone when Glide clears the load, so the last icon stays on the item.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public final void applyIcon(Drawable drawable) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                this.item.setIcon(drawable);
                return;
            }
            case 1: {
                this.item.setIcon(drawable);
                return;
            }
            case 2: {
                this.item.setIcon(drawable);
                return;
            }
            case 3: {
                this.item.setIcon(drawable);
                return;
            }
            case 4: {
                this.item.setIcon(drawable);
                return;
            }
            case 5: {
                this.item.setIcon(drawable);
                return;
            }
            case 6: {
                this.item.setIcon(drawable);
                return;
            }
            case 7: {
                this.item.setIcon(drawable);
                return;
            }
            default: {
                this.item.setIcon(drawable);
                return;
            }
        }
    }

    /**
     * No size is passed to CustomTarget, so Glide loads the image at its original size.
     */
    public MenuIconTarget(MenuItem menuItem, int kind) {
        this.kind = kind;
        this.item = menuItem;
    }
}
