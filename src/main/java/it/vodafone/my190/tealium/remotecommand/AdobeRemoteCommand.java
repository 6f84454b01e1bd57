/*
 * Handles the "getAdobeParameter" remote command. Each invocation stores the target delivery
 * request in StorageManager, replaces the sticky survey in CountersDataModel, and may parse an
 * encoded query string to pull out an MCMID value. onInvoke and getAdobeMid are both synchronized
 * on the instance, so a reader never sees adobeMid halfway through an update.
 */
package it.vodafone.my190.tealium.remotecommand;

import android.net.Uri;
import android.text.TextUtils;

import com.tealium.remotecommands.RemoteCommand;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.datamodels.CountersDataModel;
import it.vodafone.my190.stickyfeed.data.models.NativeSurveyData;
import it.vodafone.my190.storage.StorageManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdobeRemoteCommand extends RemoteCommand {

    private String  adobeMid;

    private void updateStickySurvey(String stickId, String stickDelay)
    {
        boolean stickyDataAvailable = false;
        try {
            stickyDataAvailable = !TextUtils.isEmpty(stickId) && !TextUtils.isEmpty(stickDelay);
            // A survey is posted only when both values are non-empty and the delay parses as a
            // long; for example "12" and "3000" post NativeSurveyData("12", 3000).
            CountersDataModel.INSTANCE.postSurvey(stickyDataAvailable ? new NativeSurveyData(stickId, Long.parseLong(stickDelay)) : null );
        } catch (NumberFormatException e) {
            stickyDataAvailable = false;
            MyVFLog.d("AdobeRemoteCommand", e.getMessage(), e);
        }

        // This also clears the survey when Long.parseLong threw, because the flag is reset in the
        // catch.
        if( !stickyDataAvailable ) // if not available, clean survey
        CountersDataModel.INSTANCE.postSurvey(null );
    }

    @Override
    protected synchronized void onInvoke(Response response) {
        JSONObject data = response.getRequestPayload();
        String paramToAppend = data.optString("param_to_append", "");
        String targetDeliveryRequest = data.optString("target_delivery_request", "");

        // An absent field is stored as the empty string, so each call overwrites the previous
        // value.
        StorageManager.getInstance().setAdobeTargetParameter(targetDeliveryRequest);

        updateStickySurvey( data.optString("sticky_id", "" ), data.optString("sticky_delay", "") );
        if (!TextUtils.isEmpty(paramToAppend)) {
            try {
                Map<String, String> articleParamsMap = new HashMap<>();
                // Wrapping the string as a query lets Uri split it on '&' and decode keys and
                // values; getQueryParameter keeps only the first value of a repeated key.
                Uri uri = new Uri.Builder().encodedQuery(paramToAppend).build();
                for (String key : uri.getQueryParameterNames()) {
                    articleParamsMap.put(key, uri.getQueryParameter(key));
                }

                // Lets extract the mid from article params (if any)
                if (articleParamsMap.size() > 0) {
                    // adobeMid is cleared only when at least one parameter was parsed, so an empty
                    // or missing param_to_append keeps the previous mid.
                    adobeMid = null;
                    String adobe_mc = articleParamsMap.get("adobe_mc");
                    if ( !TextUtils.isEmpty(adobe_mc) )
                    {
                        // The mid runs from just after "MCMID=" to the next '|' or the end;
                        // "TS=1|MCMID=abc|X=2" gives "abc".
                        int pos = adobe_mc.indexOf("MCMID=");
                        if ( pos >= 0 )
                        {
                            pos += "MCMID=".length();
                            int posEnd = adobe_mc.indexOf("|", pos);

                            if ( posEnd >= 0 )
                                adobeMid = adobe_mc.substring( pos, posEnd );
                            else
                                adobeMid = adobe_mc.substring( pos );

                        }

                    }

                    MyVFLog.debug("AdobeRemoteCommand", "onInvoke() mid = " + adobeMid);
                }

            } catch (Exception e) {
                MyVFLog.error("AdobeRemoteCommand", e.getMessage(), e);
            }
        }
    }

    public AdobeRemoteCommand() {
        super("getAdobeParameter", "Get the Adobe parameter to append to webviews");
    }

    public synchronized String getAdobeMid() {
        return adobeMid;
    }
}
