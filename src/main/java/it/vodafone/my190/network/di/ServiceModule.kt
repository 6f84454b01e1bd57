/*
 * Hilt bindings that turn the Retrofit instances from NetworkModule into service interfaces, plus
 * one binding for InAppReviewManager. Most services come from the unqualified Retrofit. The
 * authentication, MFA and residual credit services also have @Widget variants built from the
 * @Widget Retrofit, so the same interface can be injected with either network chain. Every
 * provider is unscoped, so each injection builds a new proxy with Retrofit.create.
 */
package it.vodafone.my190.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.anchors.data.source.AnchorsService
import it.vodafone.my190.authentication.data.source.AuthenticationService
import it.vodafone.my190.banner.data.sources.remote.BannerService
import it.vodafone.my190.catalog.data.source.remote.CatalogService
import it.vodafone.my190.consentsoppositions.data.datasources.remote.ConsentsOppositionsService
import it.vodafone.my190.deeplinking.data.source.remote.DeepLinkService
import it.vodafone.my190.device.data.source.DeviceService
import it.vodafone.my190.inappreview.InAppReviewManager
import it.vodafone.my190.invoice.data.source.InvoiceService
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderService
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpService
import it.vodafone.my190.model.net.simProfileMenuNotification.ProfileService
import it.vodafone.my190.multifactorauth.data.remote.api.MFAService
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsService
import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditService
import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupService
import it.vodafone.my190.tutorial.data.datasources.remote.GenericTutorialService
import it.vodafone.my190.user.item.data.source.remote.ItemService
import it.vodafone.my190.useritem.data.source.UserItemService
import it.vodafone.my190.zerorating.data.source.ZeroRatingService
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object ServiceModule {

    /**
     * Retrofit.create returns a proxy whose method calls become HTTP requests through this
     * Retrofit's client, converter and call adapters.
     */
    @Provides
    fun provideInvoiceService(retrofitBuilder: Retrofit): InvoiceService {
        return retrofitBuilder.create<InvoiceService>(InvoiceService::class.java)
    }

    @Provides
    fun provideItemService(retrofitBuilder: Retrofit): ItemService {
        return retrofitBuilder.create<ItemService>(ItemService::class.java)
    }


    @Provides
    fun provideMfaService(retrofitBuilder: Retrofit): MFAService {
        return retrofitBuilder.create<MFAService>(MFAService::class.java)
    }

    @Provides
    fun provideAnchorsService(retrofitBuilder: Retrofit): AnchorsService {
        return retrofitBuilder.create<AnchorsService>(AnchorsService::class.java)
    }

    @Provides
    fun provideAuthenticationService(retrofitBuilder: Retrofit): AuthenticationService {
        return retrofitBuilder.create<AuthenticationService>(AuthenticationService::class.java)
    }

    @Provides
    fun provideBannerService(retrofitBuilder: Retrofit): BannerService {
        return retrofitBuilder.create<BannerService>(BannerService::class.java)
    }

    @Provides
    fun provideCatalogService(retrofitBuilder: Retrofit): CatalogService {
        return retrofitBuilder.create<CatalogService>(CatalogService::class.java)
    }

    @Provides
    fun provideConsentsOppositionsService(retrofitBuilder: Retrofit): ConsentsOppositionsService {
        return retrofitBuilder.create<ConsentsOppositionsService>(ConsentsOppositionsService::class.java)
    }

    @Provides
    fun provideDeviceService(retrofitBuilder: Retrofit): DeviceService {
        return retrofitBuilder.create<DeviceService>(DeviceService::class.java)
    }


    @Provides
    fun provideESimOrderService(retrofitBuilder: Retrofit): ESimOrderService {
        return retrofitBuilder.create<ESimOrderService>(ESimOrderService::class.java)
    }

    @Provides
    fun provideESimOtpService(retrofitBuilder: Retrofit): ESimOtpService {
        return retrofitBuilder.create<ESimOtpService>(ESimOtpService::class.java)
    }

    @Provides
    fun provideNewsService(retrofitBuilder: Retrofit): NewsService {
        return retrofitBuilder.create<NewsService>(NewsService::class.java)
    }

    @Provides
    fun provideProfileService(retrofitBuilder: Retrofit): ProfileService {
        return retrofitBuilder.create<ProfileService>(ProfileService::class.java)
    }

    @Provides
    fun provideDeepLinkService(retrofitBuilder: Retrofit): DeepLinkService {
        return retrofitBuilder.create<DeepLinkService>(DeepLinkService::class.java)
    }

    @Provides
    fun provideGenericTutorialService(retrofitBuilder: Retrofit): GenericTutorialService {
        return retrofitBuilder.create<GenericTutorialService>(GenericTutorialService::class.java)
    }

    /**
     * Not a Retrofit service: InAppReviewManager is built directly from the injected
     * OnActivityPerformer.
     */
    @Provides
    fun provideInAppReviewManager(activityPerformer: OnActivityPerformer): InAppReviewManager {
        return InAppReviewManager(activityPerformer)
    }

    @Provides
    fun provideResidualCreditService(retrofitBuilder: Retrofit): ResidualCreditService {
        return retrofitBuilder.create<ResidualCreditService>(ResidualCreditService::class.java)
    }

    @Provides
    fun provideSmartBackupService(retrofitBuilder: Retrofit): SmartBackupService {
        return retrofitBuilder.create<SmartBackupService>(SmartBackupService::class.java)
    }


    @Provides
    fun provideUserItemService(retrofitBuilder: Retrofit): UserItemService {
        return retrofitBuilder.create<UserItemService>(UserItemService::class.java)
    }

    @Provides
    @Widget
    fun provideSecondaryAuthenticationService(@Widget retrofitBuilder: Retrofit): AuthenticationService {
        return retrofitBuilder.create<AuthenticationService>(AuthenticationService::class.java)
    }

    /**
     * The widget MFAService shares its interface with the unqualified binding but not its client
     * or header interceptor.
     */
    @Provides
    @Widget
    fun provideSecondaryMfaService(@Widget retrofitBuilder: Retrofit): MFAService {
        return retrofitBuilder.create<MFAService>(MFAService::class.java)
    }

    @Provides
    @Widget
    fun provideSecondaryResidualCreditService(@Widget retrofitBuilder: Retrofit): ResidualCreditService {
        return retrofitBuilder.create<ResidualCreditService>(ResidualCreditService::class.java)
    }

    /**
     * Takes the unqualified Retrofit, so ZeroRatingService has no widget counterpart.
     */
    @Provides
    fun provideZeroRatingService(retrofit: Retrofit): ZeroRatingService {
        return retrofit.create<ZeroRatingService>(ZeroRatingService::class.java)
    }

}
