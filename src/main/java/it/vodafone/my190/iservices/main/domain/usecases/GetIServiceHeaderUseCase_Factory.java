/*
 * Dagger factory for GetIServiceHeaderUseCase, built on seven providers: residual credit, anchors,
 * invoices, items, currency formatting, deep links and strings. get() draws one value from each
 * provider and passes them by position to newInstance, which calls the use case constructor.
 */
package it.vodafone.my190.iservices.main.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.CurrencyUtils;
import it.vodafone.common.StringProvider;
import it.vodafone.my190.anchors.domain.AnchorsUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetIServiceHeaderUseCase_Factory implements Factory<GetIServiceHeaderUseCase> {
    /**
     * The provider fields are private and not final; get() reads each one once per call.
     */
    private Provider<ResidualCreditRepository> residualCreditRepositoryProvider;

    private Provider<AnchorsUseCase> anchorsUseCaseProvider;

    private Provider<InvoiceRepository> invoiceRepositoryProvider;

    private Provider<ItemUseCase> itemUseCaseProvider;

    private Provider<CurrencyUtils> currencyUtilsProvider;

    private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

    private Provider<StringProvider> stringProvider;

    @Override
    public GetIServiceHeaderUseCase get() {
        // Each call pulls values from all seven providers in constructor order and builds a new
        // use case.
        return newInstance(residualCreditRepositoryProvider.get(), anchorsUseCaseProvider.get(), invoiceRepositoryProvider.get(), itemUseCaseProvider.get(), currencyUtilsProvider.get(), deepLinkExecutorProvider.get(), stringProvider.get());
    }

    /**
     * Calls the constructor directly with ready instances; no provider is touched, and the
     * argument order fixes what the constructor receives.
     */
    public static GetIServiceHeaderUseCase newInstance(
            ResidualCreditRepository residualCreditRepository, AnchorsUseCase anchorsUseCase,
            InvoiceRepository invoiceRepository, ItemUseCase itemUseCase,
            CurrencyUtils currencyUtils, DeepLinkExecutor deepLinkExecutor,
            StringProvider stringProvider) {
        return new GetIServiceHeaderUseCase(residualCreditRepository, anchorsUseCase, invoiceRepository, itemUseCase, currencyUtils, deepLinkExecutor, stringProvider);
    }
}
