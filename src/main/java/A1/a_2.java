package A1;

import android.graphics.Color;
import android.widget.TextView;

/** Badge text helper of the report rows. */
public final class a_2 {

    public static void v(String textColor, TextView view, String text) {
        view.setTextColor(Color.parseColor(textColor));
        view.setText(text);
    }
}
