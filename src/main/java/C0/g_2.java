package C0;

import android.widget.TextView;

import ui.TextStyler;

/** The screens' text styler; see {@link TextStyler#applyStyle}. */
public final class g_2 {

    public static void x(TextView view, String text, String textColor, int textSize, int textStyle) {
        TextStyler.applyStyle(view, text, textColor, textSize, textStyle);
    }
}
