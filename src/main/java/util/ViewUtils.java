package util;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Small view and request helpers shared by the row holders, the requests and the forms.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Paints previous with the background colour style (a colour such as "#FFFFFF"; null or empty
     * leaves it as it is), then finds id in itemView. Holders chain these calls, each passing the
     * view the call before returned.
     */
    public static View findChildView(String style, View previous, View itemView, int id) {
        if (style != null && !style.isEmpty() && previous != null) {
            previous.setBackgroundColor(Color.parseColor(style));
        }
        return itemView.findViewById(id);
    }

    /** A request body with its first two form fields. */
    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** The text of an input field. */
    public static String j(EditText editText) {
        return editText.getText().toString();
    }
}
