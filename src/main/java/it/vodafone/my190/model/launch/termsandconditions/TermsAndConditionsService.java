package it.vodafone.my190.model.launch.termsandconditions;

import b.b.k;

import d.c.f;
import d.c.x;
import http.call.m;

/**
 * getPage receives the complete URL built by TermsAndConditionsLoader.loadPage.
 */
public interface TermsAndConditionsService {

	/**
	 * Gets the terms and conditions
	 */
	@f
	k<m<TermsAndConditionsResponse>> getPage(@x String url);


}
