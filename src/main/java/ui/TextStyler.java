package ui;

import android.graphics.Color;
import android.widget.TextView;

/** Gives a text view its text (unless empty), colour, size (sp) and typeface style. */
public final class TextStyler {
    public static void applyStyle(TextView view, String text, String textColor, int textSize, int textStyle) {
        if (text != null && !text.isEmpty()) {
            view.setText(text);
        }
        try {
            view.setTextColor(Color.parseColor(textColor));
            view.setTextSize((float) textSize);
            view.setTypeface(view.getTypeface(), textStyle);
        } catch (Exception e) {
            // an invalid colour keeps the default look
        }
    }

    /** Gives a text view its text colour and text (the status and badge labels of the report rows). */
    public static void setColoredText(String textColor, TextView view, String text) {
        view.setTextColor(Color.parseColor(textColor));
        view.setText(text);
    }
}
