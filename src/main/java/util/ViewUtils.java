package util;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.dalbenor.newemsecpay.BaseActivity;

import java.util.HashMap;

/** Small view and request helpers. */
public final class ViewUtils {
    /** Paints previous with the background colour style (none when empty), then finds id in itemView. */
    public static View findChildView(String style, View previous, View itemView, int id) {
        if (style != null && !style.isEmpty() && previous != null) {
            previous.setBackgroundColor(Color.parseColor(style));
        }
        return itemView.findViewById(id);
    }

    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** A request body with the screen's stored login: username, password, androidid. */
    public static HashMap<String, String> session(BaseActivity screen) {
        HashMap<String, String> params = mapOf("username", screen.credentials.userName, "password", screen.credentials.password);
        params.put("androidid", screen.androidId);
        return params;
    }

    /** The text of an input field. */
    public static String textOf(EditText editText) {
        return editText.getText().toString();
    }
}
