package com.dalbenor.newemsecpay;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Every kind sets the same icon on item, so kind only tells the callers apart.
 */
public final class MenuIconTarget extends M0.f_2 {

    public final int kind;
    public final MenuItem item;

    @Override
    public final void g(Object obj) {
        applyIcon((Drawable) obj);
    }

    public final void applyIcon(Drawable drawable) {
        int kind = this.kind;
        // kind is not validated. Out-of-range values take default, which has the same effect.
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

    public MenuIconTarget(MenuItem menuItem, int kind) {
        this.kind = kind;
        this.item = menuItem;
    }
}
