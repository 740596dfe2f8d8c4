/*
 * Stand-in for the ad service: no ad network is called. It puts a plain grey strip with the word
 * "Ad" into the container, to show where the banner goes.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdBanner {

    private static final int HEIGHT_DP = 50;

    private AdBanner() {
    }

    public static void load(Activity activity, RelativeLayout container) {
        TextView strip = new TextView(activity);
        strip.setText("Ad");
        strip.setGravity(Gravity.CENTER);
        strip.setBackgroundColor(Color.LTGRAY);
        strip.setTextColor(Color.BLACK);
        int height = Math.round(HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        container.addView(strip, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
