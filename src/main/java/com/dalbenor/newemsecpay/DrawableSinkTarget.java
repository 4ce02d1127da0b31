/*
 * Receives a Glide-loaded Drawable and paints it as the background of whatever view this target
 * was built with. onResourceReady hands the drawable to applyDrawable, which picks the cast by
 * kind: kind 6 treats view as a RelativeLayout, and all other kinds, including any past 28 or
 * below 0, treat it as an ActionBar. The kind and view pair must match, or the cast throws when
 * the image arrives rather than when the target is made.
 */
package com.dalbenor.newemsecpay;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableSinkTarget extends CustomTarget<Drawable> {

    /**
     * Fixed at construction and read on each delivery, so one target keeps painting the same type
     * of view.
     */
    public final int kind;
    public final Object owner;
    /**
     * Typed as Object so one class can carry either an ActionBar or a RelativeLayout; its real
     * type is checked only by the cast in applyDrawable.
     */
    public final Object view;

    /**
     * Does nothing, so when Glide clears the load the last drawable stays on the view rather than
     * being removed.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * The transition argument is ignored; the drawable is applied at once with no animation.
     */
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        applyDrawable((Drawable) obj);
    }

    // kind tells which screen created this target; only kind 6 paints a layout background
    public final void applyDrawable(Drawable drawable) {
        int kind = this.kind;
        switch (kind) {
            // ActionBar.setBackgroundDrawable replaces the bar's whole background, so a second
            // load into the same bar overwrites the first.
            case 0: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 1: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 2: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 3: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 4: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 5: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            // View.setBackground replaces the layout's background; a RelativeLayout passed with
            // any other kind would fail the ActionBar cast instead.
            case 6: {
                ((RelativeLayout) this.view).setBackground(drawable);
                return;
            }
            case 7: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 8: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 9: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 10: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 11: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 12: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 13: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 14: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 15: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 16: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 17: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 18: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 19: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 20: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 21: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 22: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 23: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 24: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 25: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 26: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 27: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            case 28: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
            // Catches every kind not listed, such as 29 or -1, and paints an ActionBar just like
            // kinds 0 to 5 and 7 to 28.
            default: {
                ((ActionBar) this.view).setBackgroundDrawable(drawable);
                return;
            }
        }
    }

    public DrawableSinkTarget(Object owner, int kind, Object view) {
        // CustomTarget's no-argument constructor asks Glide for the image at its original size,
        // since no width or height is given.
        super();
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }
}
