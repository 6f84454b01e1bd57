/*
 * Handles the "surveydata" remote command. It reads the sticky_id and sticky_delay strings from
 * the payload and posts a NativeSurveyData to CountersDataModel, with the delay parsed as a Long.
 * It posts null instead when either value is empty or the delay cannot be parsed.
 */
package it.vodafone.my190.tealium.remotecommand

import com.tealium.remotecommands.RemoteCommand

import it.vodafone.common.MyVFLog
import it.vodafone.my190.datamodels.CountersDataModel
import it.vodafone.my190.stickyfeed.data.models.NativeSurveyData

/**
 * A custom [RemoteCommand] which allows to set the Sticky trigger data
 * values and send them to the [CountersDataModel].
 */
class SurveyDataRemoteCommand : RemoteCommand(
    "surveydata", "Command to process survey data"
) {

    companion object {
    }

    private val stickyIdKey = "sticky_id"
    private val stickyDelayKey = "sticky_delay"

    private fun saveStickyData(stickyId: String, stickyDelay: String) {
        var dataExist = false
        try {
            dataExist = stickyId.isNotEmpty() && stickyDelay.isNotEmpty()

            val stickyData = if (dataExist) {
                NativeSurveyData(stickyId, stickyDelay.toLong())
            } else {
                null
            }
            CountersDataModel.postSurvey(stickyData)

        } catch (e:NumberFormatException) {
            MyVFLog.d("SurveyDataCommand", e.message, e)
            dataExist = false
        }

        if (!dataExist) {
            CountersDataModel.postSurvey(null)
        }
    }

    override fun onInvoke(response: Response?) {
        MyVFLog.info("SurveyDataCommand", response?.requestPayload.toString())
        response?.let {
            val data = it.requestPayload

            // Missing keys fall back to empty strings, which saveStickyData treats as no data.
            val stickyId = data.optString(stickyIdKey, "")
            val stickyDelay = data.optString(stickyDelayKey, "")

            saveStickyData(stickyId, stickyDelay)
        }
    }
}
