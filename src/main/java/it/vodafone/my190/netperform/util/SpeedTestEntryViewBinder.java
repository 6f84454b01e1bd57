/*
 * Fills one speed-test history row from a SpeedTestEntry. It shows the date and time on two lines,
 * the network type, and download and upload speeds in Mbit/s with a comma decimal. It also shows
 * the minimum HTTP ping after passing it through normalizeValue, or "N/A" when that gives 0. Views
 * are looked up by id on each bind.
 */
package it.vodafone.my190.netperform.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoza.netperform.speedtest.history.SpeedTestEntry;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpeedTestEntryViewBinder {

    /**
     * SimpleDateFormat is not thread-safe, and these shared instances use the default locale and
     * time zone, so binding has to stay on one thread.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static void bindEntry(ViewGroup view, SpeedTestEntry data, Context context) {

        TextView dateTxt = (TextView) view.findViewById(R.id.date);
        Date itemDate = new Date(data.getTime());
        dateTxt.setText(dateFormat.format(itemDate) + "\n" + timeFormat.format(itemDate));

        MyVodafoneTextView networkTxt = (MyVodafoneTextView) view.findViewById(R.id.speedtest_network_type);
        networkTxt.setText(data.getNetworkType().toString());

        TextView speedDownloadTxt = (TextView) view.findViewById(R.id.speed_download);
        speedDownloadTxt.setText(formatSpeed(data.getDownlinkThroughput(), context));

        TextView speedUploadTxt = (TextView) view.findViewById(R.id.speed_upload);
        speedUploadTxt.setText(formatSpeed(data.getUplinkThroughput(), context));

        double httpPingMin = normalizeValue(data.getHttpPingMin());
        TextView pingMinTxt = (TextView) view.findViewById(R.id.pingavg);
        // A ping that normalizes to 0 is shown as N/A instead of "0 ms".
        if (httpPingMin != 0) {
            pingMinTxt.setText(String.valueOf((int) httpPingMin) + "\n ms");
        } else {
            pingMinTxt.setText("N/A");
        }
    }

    /**
     * Splits the value into whole multiples of 100000 and the remainder, then picks one part. For
     * example, 4200000 gives 42 because the remainder is 0. 2500030 gives 25 because 30 > 25, and
     * 2500010 gives 10. A value under 100000, such as 57, returns itself.
     */
    public static double normalizeValue(double value) {
        int decimal = (int)(value/100000);
        double modulo = value - 100000 * decimal;

        if (modulo == 0 || (decimal > 0 && modulo > decimal)) {
            return decimal;
        } else {
            return modulo;
        }
    }

    private static String formatSpeed(float speed, Context context) {
        // Locale.ITALY gives a comma decimal, so 23456 becomes "23,5".
        String speedTxt = String.format(Locale.ITALY, "%.1f", (double) (speed/1000));
        String unit = context.getString(R.string.vodafone_speedo_unit_mbps);
        return speedTxt + "\n" + unit;
    }
}
