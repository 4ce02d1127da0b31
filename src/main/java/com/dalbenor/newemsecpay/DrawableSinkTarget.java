package com.dalbenor.newemsecpay;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

/**
 * Hands a loaded drawable to the view it was built for. Every kind but 6 casts view to d_2, so
 * view must be of that type for those kinds.
 */
public final class DrawableSinkTarget extends M0.c_2 {

    public final int kind;
    public final Object owner;
    public final Object view;

    /**
     * The body is empty, so this target makes no change to the view when f is called.
     */
    @Override
    public final void f(Drawable drawable) {
    }

    /**
     * The cast throws ClassCastException if anything other than a Drawable arrives here.
     */
    @Override
    public final void g(Object obj) {
        applyDrawable((Drawable) obj);
    }

    // kind tells which screen created this target; only kind 6 paints a layout background
    public final void applyDrawable(Drawable drawable) {
        // kind is never range-checked. Negative values and values above 28 fall to default and
        // take the d_2 route.
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 1: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 2: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 3: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 4: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 5: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            // kind 6 with a view that is not a RelativeLayout throws ClassCastException. A
            // RelativeLayout paired with any other kind fails the d_2 cast instead.
            case 6: {
                ((RelativeLayout) this.view).setBackground(drawable);
                return;
            }
            case 7: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 8: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 9: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 10: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 11: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 12: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 13: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 14: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 15: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 16: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 17: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 18: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 19: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 20: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 21: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 22: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 23: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 24: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 25: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 26: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 27: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            case 28: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
            default: {
                ((com.bumptech.glide.d_2) this.view).I(drawable);
                return;
            }
        }
    }

    /**
     * The arguments come in the order owner, kind, view, which differs from the other targets and
     * listeners in this package.
     */
    public DrawableSinkTarget(Object owner, int kind, Object view) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }
}
