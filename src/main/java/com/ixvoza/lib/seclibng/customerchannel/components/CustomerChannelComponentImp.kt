/*
 * Wires up the customer channel features when start is called. It opens the bug report and
 * attachment DAOs, wraps them in one storage manager, and creates one network manager that both
 * features share. The bug report managers are built only when the bug report configuration is
 * present, and the app rate managers only when the app rate configuration is present. The lateinit
 * fields logger, utilitiesComponent, customerChannelConfiguration, coreSdkVersion and application
 * must be set before start, because start and both builders read them. Public calls go through the
 * two private getters, so a feature that was not built logs an exception and does nothing, and its
 * boolean queries return false.
 */
package com.ixvoza.lib.seclibng.customerchannel.components

import android.app.Application
import android.content.Context
import android.hardware.SensorManager

import com.ixvoza.lib.seclibng.common.dp.DatabaseCreator
import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.customerchannel.components.configration.CustomerChannelConfiguration
import com.ixvoza.lib.seclibng.customerchannel.db.CustomerChannelDatabase
import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.BugReportManager
import com.ixvoza.lib.seclibng.customerchannel.managers.CustomerDatabaseManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.CustomerNetworkManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.CustomerStorageManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.appRate.AppRateDialogManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.appRate.AppRateManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.appRate.RateDialogShowTimeHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.appRate.SubmitAppRateHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.BugReportManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.ImageCompressionHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.InvocationEventHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.SaveAttachmentsHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.SaveBugReportHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.ShakeDetectorHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.SubmitBugReportHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.UploadAttachmentsHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.WelcomeMessageHandlerImp
import com.ixvoza.lib.seclibng.customerchannel.utils.CustomStrings
import com.ixvoza.lib.seclibng.customerchannel.utils.LocaleService
import com.ixvoza.lib.seclibng.utilities.components.UtilitiesComponent
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

import java.util.Locale

/**
 * All state lives in one object for the whole process. Calling start again builds new managers and
 * replaces the earlier ones.
 */
internal object CustomerChannelComponentImp : CustomerChannelComponent {

    /**
     * Assigned only in start. Calling setCustomStrings before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customStrings: CustomStrings
    lateinit var logger: Logger
    lateinit var utilitiesComponent: UtilitiesComponent
    lateinit var customerChannelConfiguration: CustomerChannelConfiguration
    lateinit var coreSdkVersion: String
    lateinit var application: Application
    /**
     * One instance is shared by the bug report and app rate handlers, so both features read and
     * write through the same database manager.
     */
    lateinit var customerStorageManager: CustomerStorageManagerImp
    /**
     * Assigned only in buildBugReportComponents. If no bug report configuration was given, this
     * field stays uninitialized and reading it throws.
     */
    lateinit var saveBugReportHandlerImp: SaveBugReportHandlerImp
    /**
     * Stays null until its builder runs. The getters treat null as "feature not configured".
     */
    var bugReportManagerImp: BugReportManager? = null
    var appRateManagerImp: AppRateManager? = null

    override fun start(baseManager: BaseManager) {
        // Only the bug report DAO gets the clearData flag from the encryption handler. The
        // attachment DAO always passes false, although both DAOs come from the same database name.
        val bugReportDao = getBugReportDao(utilitiesComponent.dataEncryptionHandler.clearData)
        val attachmentDao = getAttachmentDao()
        // This single network manager is passed to both the bug report and app rate handlers.
        val customerNetworkManagerImp = CustomerNetworkManagerImp(baseManager)
        customStrings = CustomStrings()
        customerStorageManager = CustomerStorageManagerImp(
            baseManager,
            CustomerDatabaseManagerImp(
                bugReportDao, attachmentDao,
                dataEncryptionHandler = utilitiesComponent.dataEncryptionHandler
            )
        )
        // Runs before either builder, so LocaleService has the activity details manager before any
        // dialog or welcome message can be built.
        LocaleService.lifeCycleGetter = utilitiesComponent.activityDetailsManager

        // The lambda ignores its argument. The builder reads the configuration again with !!, and
        // that relies on this null check.
        customerChannelConfiguration.bugReportConfiguration?.let {
            buildBugReportComponents(customerNetworkManagerImp, customerStorageManager)
        }

        customerChannelConfiguration.appRateConfiguration?.let {
            buildAppRateComponent(customerNetworkManagerImp, customerStorageManager)
        }
    }


    //********************** AppRate Init Fun ********************//
    private fun buildAppRateComponent(
        customerNetworkManagerImp: CustomerNetworkManagerImp,
        customerStorageManager: CustomerStorageManagerImp
    ) {
        // The submit, dialog and show-time handlers all receive the shared storage manager, and
        // the submit handler also gets the shared network manager. AppRateManagerImp then ties
        // them together.
        val submitAppRateHandlerImp = SubmitAppRateHandlerImp(
            logger, coreSdkVersion, customerStorageManager,
            customerNetworkManagerImp
        )
        val appRateDialogManager =
            AppRateDialogManagerImp(utilitiesComponent.activityDetailsManager)
        val rateDialogShowTimeHandlerImp =
            RateDialogShowTimeHandlerImp(logger, customerStorageManager)
        appRateManagerImp = AppRateManagerImp(
            logger,
            customerChannelConfiguration.appRateConfiguration!!,
            submitAppRateHandlerImp,
            appRateDialogManager, customerStorageManager, rateDialogShowTimeHandlerImp
        )
    }


    //********************** BugReport Init Fun ********************//
    private fun buildBugReportComponents(
        customerNetworkManagerImp: CustomerNetworkManagerImp,
        customerStorageManager: CustomerStorageManagerImp
    ) {
        // Submitting a bug report and uploading attachments both go through the shared storage and
        // network managers.
        val submitBugReportHandlerImp =
            SubmitBugReportHandlerImp(logger, customerStorageManager, customerNetworkManagerImp)
        val welcomeMessageHandlerImp = WelcomeMessageHandlerImp(
            utilitiesComponent.activityDetailsManager
        )
        val uploadAttachmentsHandlerImp =
            UploadAttachmentsHandlerImp(
                logger, customerStorageManager,
                utilitiesComponent.applicationDetailsHandler, customerNetworkManagerImp
            )

        // The cast assumes SENSOR_SERVICE returns a SensorManager. One detector instance is given
        // both to the invocation handler and to BugReportManagerImp, so both refer to the same
        // detector.
        val shakingBrain = ShakeDetectorHandlerImp(
            application.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
            utilitiesComponent.activityDetailsManager
        )

        val invocationEventHandlerImp = InvocationEventHandlerImp(shakingBrain)
        val imageCompressionHandlerImp = ImageCompressionHandlerImp()
        // Saving attachments uses the image compression handler built just above and the
        // application details from utilitiesComponent.
        val saveAttachmentsHandlerImp = SaveAttachmentsHandlerImp(
            applicationDetailsHandler = utilitiesComponent.applicationDetailsHandler,
            imageCompressionHandlerImp
        )
        // Unlike the other handlers, this one is stored in a field, so code outside this builder
        // can reach it. It is not passed to BugReportManagerImp.
        saveBugReportHandlerImp = SaveBugReportHandlerImp(
            logger,
            coreSdkVersion,
            customerStorageManager,
            utilitiesComponent.deviceDetailsHandler,
            utilitiesComponent.applicationDetailsHandler,
            saveAttachmentsHandlerImp
        )
        bugReportManagerImp = BugReportManagerImp(
            logger,
            customerChannelConfiguration.bugReportConfiguration!!,
            customerStorageManager,
            submitBugReportHandlerImp,
            uploadAttachmentsHandlerImp,
            welcomeMessageHandlerImp,
            utilitiesComponent.activityDetailsManager,
            invocationEventHandlerImp, shakingBrain
        )
    }

    /**
     * Returns the manager when start built it. Otherwise it logs an exception under the
     * AppRateManagerImp tag and returns null, so callers use ?. and do nothing.
     */
    private fun getAppRateManager(): AppRateManager? {
        return if (appRateManagerImp == null) {
            logger.logException(
                AppRateManagerImp.TAG,
                "This component has been not setup ,Setup the component by adding it's configurations via Json file or SeclibConfiguration"
            )
            null
        } else
            appRateManagerImp
    }

    /**
     * Works the same way as getAppRateManager, but logs under the BugReportManagerImp tag.
     */
    private fun getBugReportManager(): BugReportManager? {
        return if (bugReportManagerImp == null) {
            logger.logException(
                BugReportManagerImp.TAG,
                "This component has been not setup ,Setup the component by adding it's configurations via Json file or SeclibConfiguration"
            )
            null
        } else
            bugReportManagerImp
    }

    /**
     * When clearData is true, that value is passed to DatabaseCreator for the
     * "customer-channel-dp" database before the bug report DAO is taken from it.
     */
    private fun getBugReportDao(clearData: Boolean) =
        DatabaseCreator().createDatabase(
            application,
            CustomerChannelDatabase::class.java,
            "customer-channel-dp",
            clearData
        ).bugReportDao()

    private fun getAttachmentDao() =
        DatabaseCreator().createDatabase(
            application,
            CustomerChannelDatabase::class.java,
            "customer-channel-dp",
            false
        ).attachmentDao()

    override fun enableWelcomeMessage(shouldBeEnabled: Boolean) {
        getBugReportManager()?.enableWelcomeMessage(shouldBeEnabled)
    }

    override fun isWelcomeMessageEnabled(): Boolean {
        // If the bug report feature was not built, this returns false after the getter has logged.
        return getBugReportManager()?.isWelcomeMessageEnabled() ?: false
    }

    override fun showWelcomeMessage() {
        getBugReportManager()?.showWelcomeMessage()
    }

    override fun enableBugReport() {
        getBugReportManager()?.enableBugReport()
    }

    override fun disableBugReport() {
        getBugReportManager()?.disableBugReport()
    }

    override fun isBugReportEnabled() = getBugReportManager()?.isBugReportEnabled() ?: false

    override fun launchBugReport() {
        getBugReportManager()?.launchBugReport()
    }

    /**
     * Forwards the status to both features. If neither was built, two exceptions are logged, one
     * from each getter.
     */
    override fun onSmapiStatusChanged(isSmapiAccessible: Boolean) {
        getAppRateManager()?.onSmapiStatusChanged(isSmapiAccessible)
        getBugReportManager()?.onSmapiStatusChanged(isSmapiAccessible)
    }

    /**
     * Goes straight to LocaleService, with no null check, so it works whether or not either
     * feature was configured.
     */
    override fun setCustomLocale(locale: Locale?) {
        LocaleService.setCustomLocale(locale)
    }

    /**
     * Needs start to have run, because customStrings is created there.
     */
    override fun setCustomStrings(locale: String, values: Map<Int, String>) {
        customStrings.setStringValues(locale, values)
    }

    override fun setPrivacyPolicyUrl(url: String) {
        getBugReportManager()?.setPrivacyPolicyUrl(url)
    }

    //***************** AppRate API's ********************//
    override fun enableAppRate() {
        getAppRateManager()?.enableAppRate()
    }

    override fun disableAppRate() {
        getAppRateManager()?.disableAppRate()
    }

    /**
     * If the app rate feature was not built, this returns false, the same fallback as
     * isBugReportEnabled.
     */
    override fun isAppRateEnabled(): Boolean = getAppRateManager()?.isAppRateEnabled() ?: false

    override fun showRateDialog() {
        getAppRateManager()?.showRateDialog()
    }
}
