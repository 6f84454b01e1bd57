/*
 * androidx.startup initializer that starts the Datadog SDK on the EU1 site with small batches,
 * frequent uploads and tracking consent already granted. It then enables the Logs feature and, if
 * the SDK reports that it is initialised, sends a confirmation log tagged with env "prodGms".
 */
package it.vodafone.my190.application.initializers

import android.content.Context
import androidx.startup.Initializer
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.BatchSize
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.UploadFrequency
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import it.vodafone.common.MyVFLog
import it.vodafone.my190.application.MyVodafoneApplication

class DataDogInitializer : Initializer<Datadog> {

    override fun create(context: Context): Datadog {
        try {

            Datadog.initialize(
                context = context,
                configuration = Configuration.Builder(
                    "YOUR_DATADOG_CLIENT_TOKEN",
                    "prod",
                    "prodGms"
                )
                    .setBatchSize(BatchSize.SMALL)
                    .setUploadFrequency(UploadFrequency.FREQUENT)
                    .useSite(DatadogSite.EU1)
                    .build(),
                trackingConsent = TrackingConsent.GRANTED
            )
            // Logs is enabled after Datadog.initialize, because the feature needs the SDK core to
            // exist.
            Logs.enable(LogsConfiguration.Builder().build())
            // The confirmation is sent only when initialisation actually succeeded.
            if (Datadog.isInitialized()) {
                MyVFLog.logWithAttributes(
                    message = "Datadog is initialized",
                    attributes = mapOf("env" to "prodGms")
                )
            }
        } catch (e: Exception) {
            // Any failure is logged and startup continues without Datadog.
            MyVFLog.error(MyVodafoneApplication.getLogTag(), e.message, e)
        }
        // The Datadog object is returned whether or not initialisation succeeded.
        return Datadog
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
