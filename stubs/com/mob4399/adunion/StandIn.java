// A plain stand-in for the ad SDK, not the SDK itself: it shows no real ads.
package com.mob4399.adunion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/** What every ad kind of the stand-in shares: its load and its placeholder view. */
final class StandIn {

    /** Reports from the main looper, as a real load comes back later; offline, the load fails. */
    static void load(Activity activity, Runnable loaded, Consumer<String> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity.getActiveNetworkInfo() == null) {
                failed.accept("no network");
            } else {
                loaded.run();
            }
        });
    }

    /** One solid colour and a word per ad kind; a click reports clicked, Close hides it and reports closed. */
    static View placeholder(Context context, String kind, int color, Runnable clicked, Runnable closed) {
        LinearLayout ad = new LinearLayout(context);
        ad.setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText(kind);
        word.setTextColor(Color.WHITE);
        ad.addView(word);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ad.setVisibility(View.GONE);
            closed.run();
        });
        ad.addView(close);
        ad.setOnClickListener(v -> clicked.run());
        return ad;
    }
}
