/*
 * Hilt module installed in the singleton component that supplies two tracking maps, one fixed
 * string and a welcome-page mapper to the eSIM UI. None of the providers is scoped, so every
 * injection calls the method again and gets a new HashMap or mapper rather than a shared one. Both
 * maps have the same HashMap<String, String> type, so the qualifier annotations are what tell Hilt
 * which one a caller wants. Without them the two bindings would clash as duplicates.
 */
package it.vodafone.my190.iservices.esimswap.ui.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper

@Module
@InstallIn(SingletonComponent::class)
class ESimUiModule {

    /**
     * Ten keys holding page and state names for the summary, success and error screens. The SPID
     * map uses exactly the same ten keys, so a reader of either map looks up the same names.
     */
    @DocumentSummaryTaggingData
    @Provides
    fun getSummaryTrackingData() = hashMapOf(
            "pageName" to "eSIM:Riepilogo Dati",
            "state" to "eSIM:Riepilogo Dati",
            "successScreenPageName" to "eSIM:Richiesta:TYP",
            "successScreenState" to "eSIM:Richiesta:TYP",
            "page.category.subCategory2summary" to "Riepilogo Dati",
            "page.category.subCategory2success" to "TYP",
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Richiesta",
            "errorPageName" to "eSIM:Riepilogo Dati:Error",
            "errorPageState" to "eSIM:Riepilogo Dati:Error",
            )

    /**
     * Same keys as the summary map. Only primaryCategory and subCategory1 carry the same values
     * there; every other value names a SPID screen instead.
     */
    @SPIDSummaryTaggingData
    @Provides
    fun getSpidTrackingData() = hashMapOf(
        "pageName" to "eSIM:SPID:Verifica Dati",
        "state" to "eSIM:SPID:Verifica Dati",
        "successScreenPageName" to "eSIM:SPID:Success",
        "successScreenState" to "eSIM:SPID:Success",
        "page.category.subCategory2summary" to "SPID",
        "page.category.subCategory2success" to "SPID",
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "eSIM Richiesta",
        "errorPageName" to "eSIM:SPID:Error",
        "errorPageState" to "eSIM:SPID:Error",
    )

    /**
     * The string is returned unchanged. A caller can reach this binding only by asking for a
     * String marked with the ScanDocumentSDKLicense qualifier.
     */
    @ScanDocumentSDKLicense
    @Provides
    fun getEncodedConfig(): String {
        return "eyJzaWduYXR1cmUiOiJta3BjVWFseXR5dE5PWHh6Wmh1OGRJZjRBRmxNVG1BWUlJWHlXQTh5bHdDYXNRWE5PajJlcjJDaVBYSmJtMU1TVzIxQnZwN05QUEZ6bTFjelQwMURLeUV0MGZkUUJUQWs5Y3VTaWpDTFp2T2VURjBZWis0NnZhODlIRDRlTG9tTTdEM2E4K3pxWkdFWmZrMjZaMUEyY01mS2RRZDFRYW9udVIraGhyNTZBT1hsY3VIS3hQR05lak9RVTBodWFnd1lEYm5ETnRzbFE3TUUzeHJxZWx3OVVDbG1PSWZseEVJRHEyYXJodUVkOXhVQlcvd2hCbFNValVWSTAxK2xyYnJNR2hEUk5QODBJaVRncVlNdmE1a2lUZkhJc0U1M3FReUdHRHlnNXhjUVNsVkg4NitUZlJUdlEraFhPKzlhTHlpaU82L2lpcXNFQTh4SkhpTTVyU3BIaGc9PSIsInNpZ25lZCI6eyJleHBpcnkiOiIyMDI2LTAxLTAxIiwiZmVhdHVyZXMiOlsiZ2VuZXJpYyIsImlkIiwibmZjIiwib2RjIiwib2RlIiwiZW0iXSwiYXBwbGljYXRpb25JZGVudGlmaWVyIjp7ImFuZHJvaWQiOlsiY29tLmFtZG9jcy52Zml0LnJldGFpbC5kZXYiLCJpdC52b2RhZm9uZS5yZXRhaWwiLCJpdC52b2RhZm9uZS5teTE5MCIsIml0LnZvZGFmb25lLm15MTkwLmRlYnVnIl0sImlvcyI6WyJjb20uYW1kb2NzLnZmaXQucmV0YWlsLmRldiIsIml0LnZvZGFmb25lLnJldGFpbCIsImNvbS52b2RhZm9uZS5teTE5MCIsImNvbS52b2RhZm9uZS5teXZmYXBwIl19LCJncG8iOiIxNmQiLCJvcmdhbml6YXRpb24iOiJNaXRlayBTeXN0ZW1zIEluYy4iLCJ2ZXJzaW9uIjoiMS4wIn19"
    }

    /**
     * Unqualified and unscoped, so each injection point receives a new mapper built with the
     * no-argument constructor.
     */
    @Provides
    fun provideWelcomePageMapper() = WelcomePageDataModelToUiStateMapper()

}
