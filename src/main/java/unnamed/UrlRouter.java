package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlRouter {
    /** Opens the URL in a browser; the title is the page's, which a browser shows itself. */
    public static void open(Context context, String url, String title) {
        // Throws ActivityNotFoundException when no app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
