package it.vodafone.my190.model.net.sondafamily;

import d.c.f;
import d.c.i;
import d.c.k;
import d.c.o;
import http.call.m;

import it.vodafone.my190.model.net.sondafamily.dto.AgreementRequest;
import it.vodafone.my190.model.net.sondafamily.dto.AgreementResponse;
import it.vodafone.my190.model.net.sondafamily.dto.ConfigurationResponse;
import it.vodafone.my190.model.net.sondafamily.dto.GeoDataResponse;
import it.vodafone.my190.model.net.sondafamily.dto.SondaDataHolder;

/**
 * postAgreement and postGeoData send a fixed app-platform value and take a token id.
 * getConfiguration sends neither; it identifies the caller by installation id, username and msisdn
 * instead.
 */
public interface SondaFamilyApi {

    @k(a = "X-Bwb-AppPlatform: android")
    @o(a = "api/v3/sondaFamily/agreement")
    b.b.k<m<AgreementResponse>> postAgreement(@i(a = "X-Bwb-TokenId") String tokenId, @d.c.a_2 AgreementRequest id);

    @k(a = "X-Bwb-AppPlatform: android")
    @o(a = "api/v3/sondaFamily/geoData")
    b.b.k<m<GeoDataResponse>> postGeoData(@i(a = "X-Bwb-TokenId") String tokenId, @d.c.a_2 SondaDataHolder holder);

    @f(a = "api/v3/sondaFamily/configuration")
    b.b.k<m<ConfigurationResponse>> getConfiguration(@i(a = "X-Bwb-InstallationId") String installationId, @i(a = "X-Bwb-Username") String username, @i(a = "X-Bwb-Msisdn") String msisdn);
}
